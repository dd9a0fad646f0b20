/*
 * Wires PresetsFragment into Hilt directly on top of the AndroidX Fragment. Attaching builds a
 * context wrapper tied to this fragment, then fills playbackController, cryptoStore and
 * metricsCollector on the subclass from the singleton component. b() lazily and thread-safely
 * creates one FragmentComponentManager and returns its component. getContext(),
 * onGetLayoutInflater() and the view-model factory route through Hilt so that views and view
 * models use this fragment's component. Both onAttach overloads run initializeComponentContext()
 * then inject(), and the wrapper null check plus the injected flag make repeat calls do nothing.
 */
package com.github.solvania.noice.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.github.solvania.noice.service.PlaybackController;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import di.FragmentComponentImpl;
import di.SingletonComponentImpl;

import provider.CryptoStore;
import provider.MetricsCollector;

public abstract class Hilt_PresetsFragment extends Fragment implements
    GeneratedComponentManager<Object> {

  // Context wrapper returned by getContext() and used for layout inflation.
  public FragmentContextWrapper componentManager;

  /**
   * Assigned only alongside the wrapper, so it is false before the first attach and getContext()
   * then returns null if the host context is null.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile so that the unlocked read in b() cannot observe a partly constructed manager.
   */
  public volatile FragmentComponentManager component;

  public final Object componentLock = new Object();

  /**
   * Set before any provider runs, so injection is never repeated, even after a provider failure.
   */
  public boolean injected = false;

  @Override
  public final Object b() {
    // Double-checked locking: the cheap check avoids the lock after creation, and the locked check
    // keeps racing threads from building two managers.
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
    // If the host context is null here, the fix flag came from an earlier attach and the wrapper
    // cached then is returned.
    initializeComponentContext();
    return componentManager;
  }

  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // DefaultViewModelFactories receives this fragment and the superclass factory, and returns a
    // factory built around them.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentManager == null) {
      // Runs only once, capturing the host context of the first call. onAttach(Activity) verifies
      // that later attaches use the same activity.
      componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      // b() returns the fragment component, which this code uses as both the injector type and a
      // FragmentComponentImpl holding the singleton providers.
      PresetsFragment_GeneratedInjector injector = (PresetsFragment_GeneratedInjector) b();
      PresetsFragment fragment = (PresetsFragment) this;
      SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
      // playbackController and metricsCollector each pass through j7.c_2.k before assignment,
      // while cryptoStore is assigned straight from its provider.
      PlaybackController playbackController =
          (PlaybackController) singletonComponent.playbackControllerProvider.get();
      j7.c_2.k("<set-?>", playbackController);
      fragment.playbackController = playbackController;
      fragment.cryptoStore = (CryptoStore) singletonComponent.cryptoStoreProvider.get();
      MetricsCollector metricsCollector = (MetricsCollector) singletonComponent.metricsCollectorProvider.get();
      j7.c_2.k("<set-?>", metricsCollector);
      fragment.metricsCollector = metricsCollector;
    }
  }

  @Override
  public final void onAttach(Context context) {
    // The superclass attaches first so that super.getContext() is available for building the
    // wrapper.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  // Inflates views with the component-aware context wrapper.
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The returned clone inflates through a fragment-scoped wrapper of the inflater's context,
    // leaving the superclass inflater untouched.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper componentManager = this.componentManager;
    // Fails with IllegalStateException when an existing wrapper points to another activity. It
    // passes on a first attach, when the wrapper is still null.
    Preconditions.checkState(
        componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    initializeComponentContext();
    inject();
  }
}
