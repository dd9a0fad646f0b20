/*
 * Gives SupportDevelopmentFragment its Hilt fragment component and fills its donationHost and
 * sharedRepository fields on first attach. generatedComponent builds the FragmentComponentManager
 * lazily under a lock. Both onAttach overloads call super.onAttach, build the wrapped context once
 * and call inject. getContext and onGetLayoutInflater return that wrapper, so inflated views and
 * lookups resolve through the fragment's component. The injected flag stops a second attach from
 * injecting again.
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

import app.di.AppComponent;
import di.FragmentComponentImpl;

import donation.DonationHost;

public abstract class Hilt_SupportDevelopmentFragment extends Fragment implements GeneratedComponentManager<Object> {

  /**
   * Volatile for the lock-free read in generatedComponent; written only inside the synchronized
   * block.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  /**
   * Set before the providers are called, so injection runs at most once per instance.
   */
  public boolean injected = false;
  public ViewComponentManager.FragmentContextWrapper componentContext;
  /**
   * Read from the base context together with building the wrapper, and used by getContext
   * afterwards.
   */
  public boolean disableGetContextFix;

  /**
   * Returns the Hilt/Dagger component for the Fragment.
   */
  @Override
  public final Object generatedComponent() {
    // Two null checks: the outer skips locking later, and the inner prevents a duplicate manager
    // under contention.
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
      // The base context must exist here, which is why both onAttach overloads call super.onAttach
      // first.
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null for a detached fragment unless the fix flag was read as disabled.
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
    // Throws if the fragment, already wrapped for one Activity, is attached to another.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      SupportDevelopmentFragment_GeneratedInjector injector = ((SupportDevelopmentFragment_GeneratedInjector) generatedComponent());
      SupportDevelopmentFragment fragment = (SupportDevelopmentFragment) this;
      // The component is cast to FragmentComponentImpl to reach appComponent, the source of both
      // fields.
      AppComponent appComponent = ((FragmentComponentImpl) injector).appComponent;
      // donationHost is assigned before sharedRepository; each provider's get() runs once.
      fragment.donationHost = ((DonationHost) appComponent.donationHostProvider.get());
      fragment.sharedRepository = ((SharedRepository) appComponent.sharedRepositoryProvider.get());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The returned inflater uses a wrapper bound to this fragment instead of the base context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
