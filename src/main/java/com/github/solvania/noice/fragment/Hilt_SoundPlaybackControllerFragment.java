/*
 * Gives SoundPlaybackControllerFragment its Hilt fragment component without injecting any fields.
 * generatedComponent creates the FragmentComponentManager lazily with a double-checked lock. Each
 * onAttach overload lets the base Fragment attach, builds the wrapped context once, and on the
 * first attach requests the component and checks its type, inline instead of through a separate
 * method. getContext and onGetLayoutInflater supply the wrapper so views and lookups reach the
 * component.
 */
package com.github.solvania.noice.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_SoundPlaybackControllerFragment extends Fragment implements GeneratedComponentManager<Object> {

  /**
   * Published through the volatile field once the lock-protected creation in generatedComponent
   * finishes.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  /**
   * Checked and set in both onAttach overloads, so the component cast runs only on the first
   * attach.
   */
  public boolean injected = false;
  public ViewComponentManager.FragmentContextWrapper componentContext;
  /**
   * Stays false until initializeComponentContext runs, which makes getContext return null while
   * the base context is null.
   */
  public boolean disableGetContextFix;

  /**
   * Returns the Hilt/Dagger component for the Fragment.
   */
  @Override
  public final Object generatedComponent() {
    // Outer check is lock-free after creation; the inner check under the lock stops a second
    // manager being built by a racing thread.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // Relies on super.getContext() being non-null, so it runs after super.onAttach in both
      // overloads.
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // When the base context is gone and the flag is false, null is returned instead of the stored
    // wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base factory so ViewModels created with the default factory can come from Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Same one-time guard as in the Activity overload; whichever overload runs first does the
    // component request.
    if (!injected) {
      injected = true;
      // Resolves the component; this fragment has no fields to inject.
      SoundPlaybackControllerFragment_GeneratedInjector injector = ((SoundPlaybackControllerFragment_GeneratedInjector) generatedComponent());
      SoundPlaybackControllerFragment fragment = (SoundPlaybackControllerFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // An existing wrapper must belong to this same Activity, or the check throws.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Skipped if the Context overload already ran the component request for this instance.
    if (!injected) {
      injected = true;
      // Resolves the component; this fragment has no fields to inject.
      SoundPlaybackControllerFragment_GeneratedInjector injector = ((SoundPlaybackControllerFragment_GeneratedInjector) generatedComponent());
      SoundPlaybackControllerFragment fragment = (SoundPlaybackControllerFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper tied to this fragment, so inflated views reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
