/*
 * Wires SignInFormFragment into Hilt directly on top of the AndroidX Fragment. Attaching builds a
 * context wrapper tied to this fragment and then sets the subclass's cryptoStore from the
 * singleton component. b() lazily creates the FragmentComponentManager under componentLock.
 * getContext(), the layout inflater and the view-model factory go through Hilt so that views and
 * view models resolve against this fragment. Both onAttach overloads call
 * initializeComponentContext() then inject(), and repeat calls do nothing once the wrapper exists
 * and injected is true.
 */
package com.github.solvania.noice.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import di.FragmentComponentImpl;

import provider.CryptoStore;

public abstract class Hilt_SignInFormFragment extends Fragment implements
    GeneratedComponentManager<Object> {

  // Context wrapper returned by getContext() and used for layout inflation.
  public FragmentContextWrapper componentManager;

  /**
   * Written only with the wrapper, so before the first attach it is false and getContext() returns
   * null for a missing host context.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile so that the unlocked read in b() cannot see a half-built manager.
   */
  public volatile FragmentComponentManager component;

  public final Object componentLock = new Object();

  /**
   * Set before injecting, so a provider failure does not trigger a second attempt on a later
   * attach.
   */
  public boolean injected = false;

  @Override
  public final Object b() {
    // Checked twice, outside and inside the lock, so concurrent first calls share one manager.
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
    // If the host context is null here, the fix flag came from an earlier attach and the cached
    // wrapper is returned.
    initializeComponentContext();
    return componentManager;
  }

  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands this fragment and the superclass factory to DefaultViewModelFactories, which builds
    // the returned factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentManager == null) {
      // Built only on the first call, with that moment's host context. Later attaches reuse it, so
      // onAttach(Activity) compares activities.
      componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      // Casting this requires a SignInFormFragment instance. The component from b() is cast to
      // FragmentComponentImpl to reach the cryptoStore provider.
      SignInFormFragment_GeneratedInjector injector = (SignInFormFragment_GeneratedInjector) b();
      ((SignInFormFragment) this).cryptoStore =
          (CryptoStore) ((FragmentComponentImpl) injector).singletonComponent.cryptoStoreProvider.get();
    }
  }

  @Override
  public final void onAttach(Context context) {
    // The superclass attaches first so that super.getContext() is non-null when the wrapper is
    // built.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  // Inflates views with the component-aware context wrapper.
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation uses a clone carrying a fragment-scoped wrapper of the inflater's context; the
    // superclass inflater is unchanged.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper componentManager = this.componentManager;
    // IllegalStateException if a wrapper from an earlier attach belongs to another activity. A
    // first attach, with no wrapper, passes.
    Preconditions.checkState(
        componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    initializeComponentContext();
    inject();
  }
}
