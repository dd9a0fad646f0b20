/*
 * Adds Hilt injection to a bottom sheet dialog fragment used for the subscription billing
 * callback. The lifecycle callbacks share one context wrapper and one lazily created
 * FragmentComponentManager: onAttach builds the wrapper from the attached context, then f()
 * supplies the component, which is cast to SubscriptionBillingCallbackFragment_GeneratedInjector
 * and asked to inject with no argument, guarded so that this happens only once. getContext,
 * inflation and view-model creation reuse the same component.
 */
package com.github.solvania.noice.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class Hilt_SubscriptionBillingCallbackFragment
    extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Wrapper over the base context that exposes this fragment's component; it is created once per
   * instance.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  /**
   * Volatile so the fast path in f() can skip the lock safely once the manager is published.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Set before the inject call, so a second onAttach cannot run injection again.
   */
  public boolean injected = false;
  /**
   * When true, getContext keeps returning the wrapper even once super.getContext() returns null.
   */
  public boolean contextInjected;

  /**
   * Forwards the int argument to the BottomSheetDialogFragment constructor.
   */
  public Hilt_SubscriptionBillingCallbackFragment(int arg0) {
    super(arg0);
  }

  public Hilt_SubscriptionBillingCallbackFragment() {
  }

  public final void initializeContext() {
    // The wrapper is built from the first non-null base context and kept; a second call changes
    // nothing.
    if (contextWrapper == null) {
      contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null before attach, or after detach while the flag is unset, since there is no base
    // context to wrap.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Gives inflated views a context that leads back to this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // A retained fragment that is reattached to a new activity fails this check, because its
    // wrapper still points at the old activity.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeContext();
    if (!injected) {
      injected = true;
      ((SubscriptionBillingCallbackFragment_GeneratedInjector) f()).inject();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    // Same injection path as the Activity overload, without the same-activity check.
    if (!injected) {
      injected = true;
      ((SubscriptionBillingCallbackFragment_GeneratedInjector) f()).inject();
    }
  }

  @Override
  public final Object f() {
    // Double-checked locking on componentLock, so concurrent first calls still create exactly one
    // manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is handed to Hilt as the delegate for the returned factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
