/*
 * Gives SubscriptionPurchasedFragment its Hilt fragment component and fills its sharedRepository
 * field on first attach. generatedComponent creates the FragmentComponentManager lazily under a
 * lock. Both onAttach overloads call super.onAttach, build the wrapped context once, and then call
 * inject. getContext and onGetLayoutInflater return that wrapper, so the fragment's views and
 * lookups resolve through its component, and the injected flag keeps injection to one run per
 * instance.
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

public abstract class Hilt_SubscriptionPurchasedFragment extends BaseFragment implements GeneratedComponentManager<Object> {

  /**
   * Volatile so a thread that sees it non-null also sees the finished manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  /**
   * Set at the start of inject, so later attaches leave sharedRepository as first assigned.
   */
  public boolean injected = false;
  public ViewComponentManager.FragmentContextWrapper componentContext;
  /**
   * Taken from the base context when the wrapper is built; it controls getContext after
   * detachment.
   */
  public boolean disableGetContextFix;

  /**
   * Returns the Hilt/Dagger component for the Fragment.
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked creation: no lock once set, and only one manager even when two threads arrive
    // together.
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
      // Depends on the base context, so super.onAttach must run before this; the null check makes
      // repeat calls no-ops.
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null while detached unless the flag says to keep returning the wrapper.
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
    // Throws when a later attach brings a different Activity than the one the existing wrapper was
    // built for.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      // A component not implementing this interface, or not a FragmentComponentImpl on the next
      // line, fails with ClassCastException.
      SubscriptionPurchasedFragment_GeneratedInjector injector = ((SubscriptionPurchasedFragment_GeneratedInjector) generatedComponent());
      ((SubscriptionPurchasedFragment) this).sharedRepository = ((SharedRepository) ((FragmentComponentImpl) injector).appComponent.sharedRepositoryProvider.get());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapper bound to this fragment instead of the plain base
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
