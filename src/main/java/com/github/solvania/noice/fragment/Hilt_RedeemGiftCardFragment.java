/*
 * Wires RedeemGiftCardFragment into Hilt on top of BaseFragment. Attaching builds a context
 * wrapper scoped to this fragment and then sets the subclass's cryptoStore from the singleton
 * component. b() lazily creates the FragmentComponentManager under componentLock. getContext(),
 * the layout inflater and the view-model factory route through Hilt so that views and view models
 * see this fragment's component. Both onAttach overloads call initializeComponentContext() then
 * inject(), and the cached wrapper and injected flag make repeat calls no-ops.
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

public abstract class Hilt_RedeemGiftCardFragment extends BaseFragment implements
    GeneratedComponentManager<Object> {

  // Context wrapper returned by getContext() and used for layout inflation.
  public FragmentContextWrapper componentManager;

  /**
   * Set only when the wrapper is built, so it is false before the first attach and getContext()
   * then returns null for a missing host context.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile so that the lock-free check in b() sees a fully built manager.
   */
  public volatile FragmentComponentManager component;

  public final Object componentLock = new Object();

  /**
   * Set first thing in inject(), so a provider that throws is never called again through this
   * path.
   */
  public boolean injected = false;

  @Override
  public final Object b() {
    // Checked outside the lock for speed and again inside it, so simultaneous first calls still
    // produce one manager.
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
    // Reaching this with a null host context means an earlier attach set the fix flag, so the
    // wrapper cached then is returned.
    initializeComponentContext();
    return componentManager;
  }

  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory and this fragment go to DefaultViewModelFactories, which builds the
    // returned factory around them.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    // Attaching the superclass first makes super.getContext() non-null for building the wrapper.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  // Inflates views with the component-aware context wrapper.
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflates through a clone that uses a fragment-scoped wrapper of the inflater's context, so
    // the superclass inflater is untouched.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initializeComponentContext() {
    if (componentManager == null) {
      // Only the first call creates the wrapper and keeps the host context seen then, which is why
      // onAttach(Activity) checks later attaches.
      componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      // Casting this requires a RedeemGiftCardFragment instance. The component is cast to
      // FragmentComponentImpl to reach the cryptoStore provider.
      RedeemGiftCardFragment_GeneratedInjector injector = (RedeemGiftCardFragment_GeneratedInjector) b();
      ((RedeemGiftCardFragment) this).cryptoStore =
          (CryptoStore) ((FragmentComponentImpl) injector).singletonComponent.cryptoStoreProvider.get();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper componentManager = this.componentManager;
    // Throws IllegalStateException when an earlier wrapper's activity differs from the attaching
    // one. A null wrapper always passes.
    Preconditions.checkState(
        componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    initializeComponentContext();
    inject();
  }
}
