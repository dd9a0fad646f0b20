/*
 * Wires SignInResultFragment into Hilt directly on top of the AndroidX Fragment. Attaching creates
 * a context wrapper scoped to this fragment and then sets the subclass's cryptoStore from the
 * singleton component. b() lazily creates one FragmentComponentManager under componentLock.
 * getContext(), the layout inflater and the view-model factory route through Hilt so that views
 * and view models see this fragment's component. Each onAttach overload runs
 * initializeComponentContext() before inject(), and the cached wrapper and injected flag make
 * later calls no-ops.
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

public abstract class Hilt_SignInResultFragment extends Fragment implements
    GeneratedComponentManager<Object> {

  // Context wrapper returned by getContext() and used for layout inflation.
  public FragmentContextWrapper componentManager;

  /**
   * Stays false until the wrapper is first built, so before attach getContext() returns null
   * whenever the host context is null.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile so that the fast path in b() reads only a fully published manager.
   */
  public volatile FragmentComponentManager component;

  public final Object componentLock = new Object();

  /**
   * Marked before the provider is called, so injection is never retried, even after an exception.
   */
  public boolean injected = false;

  @Override
  public final Object b() {
    // The outer check avoids locking after creation, and the inner check keeps racing threads from
    // building two managers.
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
    // A detached fragment gets here only after an earlier attach set the fix flag, and it receives
    // the wrapper cached then.
    initializeComponentContext();
    return componentManager;
  }

  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Returns the factory DefaultViewModelFactories builds from this fragment and the superclass
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentManager == null) {
      // Only the first call builds the wrapper and keeps its host context, which is why
      // onAttach(Activity) checks later attaches.
      componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      // Casting this requires a SignInResultFragment instance. The component from b() is cast to
      // FragmentComponentImpl to reach the cryptoStore provider.
      SignInResultFragment_GeneratedInjector injector = (SignInResultFragment_GeneratedInjector) b();
      ((SignInResultFragment) this).cryptoStore =
          (CryptoStore) ((FragmentComponentImpl) injector).singletonComponent.cryptoStoreProvider.get();
    }
  }

  @Override
  public final void onAttach(Context context) {
    // super.onAttach runs first so that the wrapper can be built from a non-null
    // super.getContext().
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  // Inflates views with the component-aware context wrapper.
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Builds a fragment-scoped wrapper from the inflater's context and clones the inflater with
    // it, leaving the original unchanged.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper componentManager = this.componentManager;
    // Passes when there is no wrapper yet or it belongs to this activity. Otherwise checkState
    // throws IllegalStateException.
    Preconditions.checkState(
        componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    initializeComponentContext();
    inject();
  }
}
