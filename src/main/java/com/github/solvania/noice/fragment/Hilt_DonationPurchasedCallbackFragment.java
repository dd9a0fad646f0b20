/*
 * Sets up Hilt dependency injection for a bottom sheet dialog fragment. On attach it wraps the
 * host context, lazily builds one FragmentComponentManager through f(), and casts that component
 * to call its no-argument inject method at most once per instance. getContext builds the same
 * wrapper on demand once a base context exists. The inflater and the default view-model factory
 * are also swapped for Hilt-aware versions, so inflated views and view models can reach this
 * fragment's component.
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

public abstract class Hilt_DonationPurchasedCallbackFragment
    extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Wraps the base context so lookups through it reach this fragment's component; it is built once
   * and kept for the life of the instance.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  /**
   * Volatile so the unlocked null check in f() sees a manager that another thread has fully
   * published.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;
  /**
   * Result of the context-fix flag check; when true, getContext keeps returning the wrapper even
   * after the base context becomes null.
   */
  public boolean contextInjected;

  public Hilt_DonationPurchasedCallbackFragment(int arg0) {
    super(arg0);
  }

  public Hilt_DonationPurchasedCallbackFragment() {
  }

  public final void initializeContext() {
    // Runs only while the wrapper is null, so the wrapper and the flag are captured from the first
    // non-null base context and never replaced.
    if (contextWrapper == null) {
      contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach, and after detach unless the flag was set, the base context is null and null
    // is returned instead of a wrapper.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a Hilt wrapper so views inflated for this fragment can resolve
    // bindings from its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // If an earlier attach already built a wrapper, the new activity must be the one it wraps;
    // otherwise checkState throws.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeContext();
    // The flag keeps injection to one run even when both onAttach overloads fire or the fragment
    // is attached again.
    if (!injected) {
      injected = true;
      ((DonationPurchasedCallbackFragment_GeneratedInjector) f()).inject();
    }
  }

  @Override
  public final void onAttach(Context context) {
    // Called after super.onAttach so that super.getContext() is already non-null when the wrapper
    // is built.
    super.onAttach(context);
    initializeContext();
    if (!injected) {
      injected = true;
      ((DonationPurchasedCallbackFragment_GeneratedInjector) f()).inject();
    }
  }

  @Override
  public final Object f() {
    // Double-checked locking: the lock lets only one thread create the manager, and later calls
    // skip the lock entirely.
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
    // Passes the superclass factory to Hilt as the delegate that the returned factory is built
    // around.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
