/*
 * Gives a plain AndroidX fragment Hilt injection. Attaching wraps the host context, f() lazily
 * creates one FragmentComponentManager, and the component is cast to
 * InAppDonationFragment_GeneratedInjector to inject this instance, cast to InAppDonationFragment,
 * a single time. getContext, the layout inflater and the default view-model factory all route
 * through Hilt-aware wrappers tied to the same component.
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

public abstract class Hilt_InAppDonationFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Lazily built wrapper around the base context; once set, it is never reassigned.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Volatile so that f() can read it without the lock and still see a fully constructed manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * When the flag check returned true, getContext keeps returning the wrapper even after the base
   * context goes away.
   */
  public boolean contextInjected;

  public final void initializeContext() {
    // The null guard ties the wrapper to the first base context seen; later calls are no-ops.
    if (contextWrapper == null) {
      this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // A null base context with the flag unset yields null rather than building a wrapper around
    // nothing.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloned inflaters carry the wrapper context, so inflated views can look up this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper =
        this.contextWrapper;
    // Throws if the fragment is attached again to a different activity than the one its existing
    // wrapper holds.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeContext();
    // The cast requires this instance to be an InAppDonationFragment; the flag stops a second
    // injection when both overloads run.
    if (!injected) {
      injected = true;
      ((InAppDonationFragment_GeneratedInjector) f())
          .inject((InAppDonationFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    if (!injected) {
      injected = true;
      ((InAppDonationFragment_GeneratedInjector) f())
          .inject((InAppDonationFragment) this);
    }
  }

  @Override
  public final Object f() {
    // Only the first caller to find no manager takes the lock and creates it; a second check
    // inside the lock stops a duplicate.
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
    // Returns Hilt's fragment factory, built around the superclass default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
