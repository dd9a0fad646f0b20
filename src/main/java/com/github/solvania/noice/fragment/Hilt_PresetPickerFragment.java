/*
 * Wires PresetPickerFragment into Hilt on top of BaseFragment. Attaching builds a context wrapper
 * scoped to this fragment and then sets the subclass's cryptoStore from the singleton component.
 * b() lazily creates the FragmentComponentManager, guarded by componentLock. getContext(), the
 * layout inflater and the view-model factory route through Hilt so that views and view models
 * resolve against this fragment. Each onAttach overload calls initializeComponentContext() before
 * inject(), and repeat calls do nothing once the wrapper exists and injected is true.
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

public abstract class Hilt_PresetPickerFragment extends BaseFragment implements
    GeneratedComponentManager<Object> {

  // Context wrapper returned by getContext() and used for layout inflation.
  public FragmentContextWrapper componentManager;

  /**
   * False until the first initializeComponentContext() call. Before that, getContext() returns
   * null whenever the host context is null.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile so that the lock-free read at the top of b() sees a completely built manager.
   */
  public volatile FragmentComponentManager component;

  public final Object componentLock = new Object();

  /**
   * Flipped before injecting, so a provider exception does not lead to a second attempt on a later
   * attach.
   */
  public boolean injected = false;

  @Override
  public final Object b() {
    // Checked once without the lock for speed and again inside it, so that concurrent first calls
    // create only one manager.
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
    // With no host context this point is reached only after an earlier attach set the fix flag.
    // The cached wrapper is then returned.
    initializeComponentContext();
    return componentManager;
  }

  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Builds the returned factory from this fragment and the superclass factory through
    // DefaultViewModelFactories.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    // Attaching the superclass first gives super.getContext() a value before the wrapper is built
    // from it.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  // Inflates views with the component-aware context wrapper.
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a fragment-scoped wrapper of its own context; the superclass
    // inflater is not modified.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initializeComponentContext() {
    if (componentManager == null) {
      // Only the first call builds the wrapper, so it keeps the host context seen then.
      // onAttach(Activity) checks that later attaches match it.
      componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      // Casting this requires the concrete instance to be a PresetPickerFragment. The component
      // from b() is cast to FragmentComponentImpl to reach the cryptoStore provider.
      PresetPickerFragment_GeneratedInjector injector = (PresetPickerFragment_GeneratedInjector) b();
      ((PresetPickerFragment) this).cryptoStore =
          (CryptoStore) ((FragmentComponentImpl) injector).singletonComponent.cryptoStoreProvider.get();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper componentManager = this.componentManager;
    // IllegalStateException if an earlier wrapper's activity differs from the one now attaching.
    // With no wrapper yet, the check always passes.
    Preconditions.checkState(
        componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    initializeComponentContext();
    inject();
  }
}
