/*
 * Wires LaunchSubscriptionFlowFragment into Hilt on top of BaseFragment. Attaching builds a
 * context wrapper tied to this fragment and then fills the subclass's cryptoStore field from the
 * component that b() returns. b() creates its FragmentComponentManager lazily under a lock.
 * getContext(), the layout inflater and the view-model factory all pass through Hilt, so views and
 * view models see this fragment's component. Each onAttach overload runs
 * initializeComponentContext() before inject(), and the componentManager and injected fields turn
 * repeat calls into no-ops.
 */
package com.github.solvania.noice.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import di.FragmentComponentImpl;

import provider.CryptoStore;

public abstract class Hilt_LaunchSubscriptionFlowFragment extends BaseFragment
    implements GeneratedComponentManager<Object> {

  // Context wrapper returned by getContext() and used for layout inflation.
  public FragmentContextWrapper componentManager;

  /**
   * Read from the attach context together with the wrapper. It stays false until the first
   * initializeComponentContext() call, so getContext() returns null before the first attach.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile so that the unlocked null check in b() sees a fully built manager even when another
   * thread created it.
   */
  public volatile FragmentComponentManager component;

  public final Object componentLock = new Object();

  /**
   * Set at the start of inject(), so injection is tried at most once, even if a provider call
   * throws.
   */
  public boolean injected = false;

  @Override
  public final Object b() {
    // Double-checked locking: the outer check skips the lock once a manager exists, and the inner
    // check stops two racing threads from each creating one.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = new FragmentComponentManager(this);
        }
      }
    }
    return component.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Before attach, return null unless the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Reached when the host context exists, or after an earlier attach set the fix flag. In that
    // second case the wrapper is already cached and is returned even while detached.
    initializeComponentContext();
    return componentManager;
  }

  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes this fragment and the superclass factory to DefaultViewModelFactories, which builds
    // the returned factory around them.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    // The superclass must attach first so that super.getContext() is non-null when
    // initializeComponentContext() builds the wrapper from it.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  // Inflates views with the component-aware context wrapper.
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Builds a wrapper from the inflater's context and clones the inflater with it, leaving the
    // superclass inflater unchanged.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initializeComponentContext() {
    if (componentManager == null) {
      // Built once, from whatever host context exists at the first call. Later attaches keep it,
      // which is why onAttach(Activity) checks the activity.
      componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      // The component from b() is cast both to the injector type and to FragmentComponentImpl to
      // reach the singleton cryptoStore provider. Casting this only works when the instance is a
      // LaunchSubscriptionFlowFragment.
      LaunchSubscriptionFlowFragment_GeneratedInjector injector =
          (LaunchSubscriptionFlowFragment_GeneratedInjector) b();
      ((LaunchSubscriptionFlowFragment) this).cryptoStore =
          (CryptoStore) ((FragmentComponentImpl) injector).singletonComponent.cryptoStoreProvider.get();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper componentManager = this.componentManager;
    // Throws IllegalStateException if a wrapper from an earlier attach belongs to a different
    // activity. A null wrapper means this is the first attach, so the check passes.
    Preconditions.checkState(
        componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    initializeComponentContext();
    inject();
  }
}
