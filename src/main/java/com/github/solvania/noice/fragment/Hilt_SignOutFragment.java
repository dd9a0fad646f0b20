/*
 * Gives SignOutFragment its Hilt fragment component and fills its sharedRepository field the first
 * time the fragment is attached. generatedComponent builds the FragmentComponentManager lazily.
 * Both onAttach overloads first let the base class attach, then build a wrapped context once and
 * call inject. getContext and onGetLayoutInflater hand out that wrapped context, so views and
 * lookups made through the fragment reach its component. The injected flag limits field injection
 * to one run per instance.
 */
package com.github.solvania.noice.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import core.SharedRepository;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import di.FragmentComponentImpl;

import ui.BaseFragment;

public abstract class Hilt_SignOutFragment extends BaseFragment implements GeneratedComponentManager<Object> {

  /**
   * Created once under componentManagerLock; volatile so the unlocked null check in
   * generatedComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  /**
   * Set before any dependency is fetched, so a repeated onAttach skips injection instead of
   * assigning the field again.
   */
  public boolean injected = false;
  public ViewComponentManager.FragmentContextWrapper componentContext;
  /**
   * Read only when the wrapper is first built; while it is false, getContext returns null whenever
   * the base fragment has no context.
   */
  public boolean disableGetContextFix;

  /**
   * Returns the Hilt/Dagger component for the Fragment.
   */
  @Override
  public final Object generatedComponent() {
    // The double check skips the lock once the manager exists, and the inner check stops two
    // racing threads from creating two managers.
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
      // Wraps super.getContext(), so it must run after super.onAttach; later attaches keep the
      // first wrapper.
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails only when a wrapper already exists and belongs to a different Activity; a first attach
    // or the same Activity passes.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      // The component is cast to the injector interface and then to FragmentComponentImpl to reach
      // appComponent's providers; any other component type throws ClassCastException.
      SignOutFragment_GeneratedInjector injector = ((SignOutFragment_GeneratedInjector) generatedComponent());
      ((SignOutFragment) this).sharedRepository = ((SharedRepository) ((FragmentComponentImpl) injector).appComponent.sharedRepositoryProvider.get());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a fragment-bound wrapper so views inflated from it can reach this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
