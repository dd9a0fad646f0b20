package com.github.solvania.noice.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import component.ComponentHolder;

import core.SharedRepository;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import data.RoomPresetCallbacks;

import di.FragmentComponentImpl;

import j7.c_2;

import ui.BaseFragment;

import util.SnackbarUtils;

/**
 * Base for SubscriptionPurchasedFragment. It fills sharedRepository once, on first attach, through
 * the Hilt component.
 */
public abstract class Hilt_SubscriptionPurchasedFragment extends BaseFragment implements ComponentHolder {

  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;
  public ViewComponentManager.FragmentContextWrapper componentContext;
  public boolean disableGetContextFix;

  /**
   * Returns the Hilt/Dagger component for the Fragment.
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked locking over the volatile field. The lock is only taken while the manager is
    // still null.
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
      // Runs only while componentContext is null, so a second attach keeps the first wrapper.
      componentContext = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = c_2.J(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Null while detached unless disableGetContextFix was set during an earlier init.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return SnackbarUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
    // Guards against reuse across activities. A first attach always passes because
    // componentContext is still null.
    RoomPresetCallbacks.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public final void inject() {
    // The flag makes injection one-shot, and both onAttach overloads may reach this.
    if (!injected) {
      injected = true;
      SubscriptionPurchasedFragment_GeneratedInjector injector = ((SubscriptionPurchasedFragment_GeneratedInjector) generatedComponent());
      ((SubscriptionPurchasedFragment) this).sharedRepository = ((SharedRepository) ((FragmentComponentImpl) injector).appComponent.sharedRepositoryProvider.get());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapper bound to this fragment.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }
}
