/*
 * Supplies Hilt injection for an AndroidX fragment that lists subscription purchases. The first
 * attach creates a context wrapper from the host context; f() lazily creates and caches one
 * FragmentComponentManager; and the resulting component, cast to
 * SubscriptionPurchaseListFragment_GeneratedInjector, injects this instance, cast to
 * SubscriptionPurchaseListFragment, once per instance. The same component backs getContext, layout
 * inflation and the default view-model factory.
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
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class Hilt_SubscriptionPurchaseListFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Context wrapper tied to this fragment's component; it is built the first time a base context
   * is available.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Volatile so a manager created under the lock is visible to the lock-free read in f().
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Copied from the context-fix flag; when true, getContext returns the wrapper even after the
   * fragment loses its base context.
   */
  public boolean contextInjected;

  public Hilt_SubscriptionPurchaseListFragment() {
  }

  /**
   * Passes the int to the AndroidX Fragment constructor, where it is the content layout id.
   */
  public Hilt_SubscriptionPurchaseListFragment(int arg0) {
    super(arg0);
  }

  public final void initializeContext() {
    // Guarded by the null check, so the wrapper and flag are computed once, from the first
    // non-null base context.
    if (contextWrapper == null) {
      this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Without a base context and with the flag unset, null is returned, as the plain Fragment
    // would return.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context so views it inflates can resolve bindings from this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper =
        this.contextWrapper;
    // Rejects reattachment to a different activity: the existing wrapper must resolve to the
    // activity now passed in.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeContext();
    // The cast needs this instance to be a SubscriptionPurchaseListFragment; the flag stops repeat
    // injection across both overloads.
    if (!injected) {
      injected = true;
      ((SubscriptionPurchaseListFragment_GeneratedInjector) f())
          .inject((SubscriptionPurchaseListFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    if (!injected) {
      injected = true;
      ((SubscriptionPurchaseListFragment_GeneratedInjector) f())
          .inject((SubscriptionPurchaseListFragment) this);
    }
  }

  @Override
  public final Object f() {
    // Only the first thread to find no manager creates it under the lock; the inner check prevents
    // a second instance.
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
    // Builds Hilt's fragment factory around the superclass default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
