/*
 * Wires SettingsFragment into Hilt on top of p_2. Attaching builds a context wrapper tied to this
 * fragment, then copies settingsRepository, presetRepository, cryptoStore and keyStore into the
 * subclass from the singleton component. b() lazily creates one FragmentComponentManager under
 * componentLock and returns its component. getContext(), onGetLayoutInflater() and the view-model
 * factory route through Hilt so that views and view models resolve against this fragment. Each
 * onAttach overload runs initializeComponentContext() before inject(), and the cached wrapper and
 * injected flag turn later calls into no-ops.
 */
package com.github.solvania.noice.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.github.solvania.noice.repository.PresetRepository;
import com.github.solvania.noice.repository.SettingsRepository;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import di.FragmentComponentImpl;
import di.SingletonComponentImpl;

import provider.CryptoStore;
import provider.KeyStore;

import v2.p_2;

public abstract class Hilt_SettingsFragment extends p_2 implements
    GeneratedComponentManager<Object> {

  // Context wrapper returned by getContext() and used for layout inflation.
  public FragmentContextWrapper componentManager;

  /**
   * False until initializeComponentContext() first runs. Before that, getContext() returns null
   * whenever the host context is null.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile so that a thread on the unlocked path of b() sees a completely constructed manager.
   */
  public volatile FragmentComponentManager component;

  public final Object componentLock = new Object();

  /**
   * Flipped before any provider is called, so injection happens at most once even if a provider
   * throws.
   */
  public boolean injected = false;

  @Override
  public final Object b() {
    // Double-checked locking: after creation no lock is taken, and during a race the inner check
    // lets only one thread create the manager.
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
    // With no host context this point is reached only after an earlier attach set the fix flag,
    // and the wrapper cached then is returned.
    initializeComponentContext();
    return componentManager;
  }

  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // DefaultViewModelFactories wraps the superclass factory for this fragment, and the result is
    // returned.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentManager == null) {
      // Created once, from the host context present at the first call. onAttach(Activity) checks
      // that later attaches use the same activity.
      componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    // super.onAttach must run before the wrapper is built, because the wrapper reads
    // super.getContext().
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  // Inflates views with the component-aware context wrapper.
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a fragment-scoped wrapper of its own context; the superclass
    // inflater stays as it was.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      // The component from b() is used both as the injector type and, through
      // FragmentComponentImpl, to reach the singleton providers.
      SettingsFragment_GeneratedInjector injector = (SettingsFragment_GeneratedInjector) b();
      SettingsFragment fragment = (SettingsFragment) this;
      SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
      // The two repositories pass through j7.c_2.k before assignment, while cryptoStore and
      // keyStore are assigned straight from their providers.
      SettingsRepository settingsRepository =
          (SettingsRepository) singletonComponent.settingsRepositoryProvider.get();
      j7.c_2.k("<set-?>", settingsRepository);
      fragment.settingsRepository = settingsRepository;
      PresetRepository presetRepository = (PresetRepository) singletonComponent.presetRepositoryProvider.get();
      j7.c_2.k("<set-?>", presetRepository);
      fragment.presetRepository = presetRepository;
      fragment.cryptoStore = (CryptoStore) singletonComponent.cryptoStoreProvider.get();
      fragment.keyStore = (KeyStore) singletonComponent.keyStoreProvider.get();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper componentManager = this.componentManager;
    // Passes on a first attach or when re-attaching to the same activity. A different activity
    // makes checkState throw IllegalStateException.
    Preconditions.checkState(
        componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    initializeComponentContext();
    inject();
  }
}
