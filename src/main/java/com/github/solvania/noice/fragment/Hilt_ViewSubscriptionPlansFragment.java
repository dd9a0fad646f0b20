/*
 * Gives ViewSubscriptionPlansFragment its Hilt fragment component and fills its sharedRepository
 * field on the first attach. generatedComponent creates the FragmentComponentManager lazily behind
 * a double-checked lock. Each onAttach overload lets the base Fragment attach, builds the wrapped
 * context once, then calls inject. getContext and onGetLayoutInflater hand out that wrapper, so
 * views and lookups reach the component, and the injected flag keeps injection to a single run.
 */
package com.github.solvania.noice.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import core.SharedRepository;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import di.FragmentComponentImpl;

public abstract class Hilt_ViewSubscriptionPlansFragment extends Fragment implements GeneratedComponentManager<Object> {

  /**
   * Assigned once under componentManagerLock; volatile so the unlocked read sees the complete
   * manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  /**
   * Becomes true at the start of inject; later attaches leave sharedRepository untouched.
   */
  public boolean injected = false;
  public ViewComponentManager.FragmentContextWrapper componentContext;
  /**
   * Null until the first attach; after that every call to getContext returns this same wrapper.
   */
  public boolean disableGetContextFix;

  /**
   * Returns the Hilt/Dagger component for the Fragment.
   */
  @Override
  public final Object generatedComponent() {
    // Lock-free once set; the inner check keeps creation to one manager when threads race.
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
      // Must run after super.onAttach, because the wrapper is built around the base context.
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With no base context and the flag false, callers get null rather than the stored wrapper.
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
    // Fails only if an earlier wrapper belongs to a different Activity than this attach.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      // The next line casts the component to FragmentComponentImpl to read sharedRepository from
      // appComponent's provider.
      ViewSubscriptionPlansFragment_GeneratedInjector injector = ((ViewSubscriptionPlansFragment_GeneratedInjector) generatedComponent());
      ((ViewSubscriptionPlansFragment) this).sharedRepository = ((SharedRepository) ((FragmentComponentImpl) injector).appComponent.sharedRepositoryProvider.get());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated from the clone see a wrapper bound to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
