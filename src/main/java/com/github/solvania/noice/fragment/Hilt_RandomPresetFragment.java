/*
 * Wires RandomPresetFragment into Hilt on top of BaseFragment. Attaching creates a context wrapper
 * tied to this fragment, then fills cryptoStore, metricsCollector and playbackController on the
 * subclass from the singleton component. b() lazily creates a single FragmentComponentManager
 * under componentLock and returns its component. getContext(), the layout inflater and the
 * view-model factory go through Hilt so that inflated views and view models resolve against this
 * fragment. Each onAttach overload runs initializeComponentContext() before inject(), and once the
 * wrapper exists and injected is true, later calls change nothing.
 */
package com.github.solvania.noice.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;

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

public abstract class Hilt_RandomPresetFragment extends BaseFragment implements
    GeneratedComponentManager<Object> {

  // Context wrapper returned by getContext() and used for layout inflation.
  public FragmentContextWrapper componentManager;

  /**
   * Remains false until the wrapper is first built, so getContext() yields null before attach
   * whenever the host context is null.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile so that the fast path in b() never reads a manager that another thread has not
   * finished constructing.
   */
  public volatile FragmentComponentManager component;

  public final Object componentLock = new Object();

  /**
   * Turned on before the providers are called, so a throwing provider is not retried on a later
   * attach.
   */
  public boolean injected = false;

  @Override
  public final Object b() {
    // Outer check skips locking once the manager exists; the inner check under the lock ensures
    // only one manager is ever created.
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
    // For a detached fragment this is reached only after an earlier attach set the fix flag, and
    // the cached wrapper is returned.
    initializeComponentContext();
    return componentManager;
  }

  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Returns the factory that DefaultViewModelFactories builds from this fragment and the
    // superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
    // Creates a wrapper from the inflater's context for this fragment and clones the inflater with
    // it; the original inflater is unchanged.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initializeComponentContext() {
    if (componentManager == null) {
      // Built only on the first call, with that call's host context. Because later attaches reuse
      // it, onAttach(Activity) checks the activity.
      componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      // The component from b() is cast to the injector type and to FragmentComponentImpl, whose
      // singletonComponent supplies the providers used below.
      RandomPresetFragment_GeneratedInjector injector = (RandomPresetFragment_GeneratedInjector) b();
      RandomPresetFragment fragment = (RandomPresetFragment) this;
      SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
      // cryptoStore is stored as returned, while metricsCollector and playbackController each go
      // through j7.c_2.k before being stored.
      fragment.cryptoStore = (CryptoStore) singletonComponent.cryptoStoreProvider.get();
      MetricsCollector metricsCollector = (MetricsCollector) singletonComponent.metricsCollectorProvider.get();
      j7.c_2.k("<set-?>", metricsCollector);
      fragment.metricsCollector = metricsCollector;
      PlaybackController playbackController =
          (PlaybackController) singletonComponent.playbackControllerProvider.get();
      j7.c_2.k("<set-?>", playbackController);
      fragment.playbackController = playbackController;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper componentManager = this.componentManager;
    // Passes when no wrapper exists yet or the wrapper belongs to this activity. Otherwise
    // checkState throws IllegalStateException.
    Preconditions.checkState(
        componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    initializeComponentContext();
    inject();
  }
}
