/*
 * Wires LibraryFragment into Hilt directly on top of the AndroidX Fragment. On attach it builds a
 * fragment-scoped context wrapper, then copies cryptoStore, metricsCollector and
 * playbackController from the singleton component into the subclass. b() lazily creates one
 * FragmentComponentManager per fragment under componentLock and hands out its component.
 * getContext(), onGetLayoutInflater() and the view-model factory route through Hilt so that
 * inflated views and view models resolve against this fragment. Both onAttach overloads call
 * initializeComponentContext() and then inject(), and the null wrapper check and injected flag
 * make every later call a no-op.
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

public abstract class Hilt_LibraryFragment extends Fragment implements GeneratedComponentManager<Object> {

  // Context wrapper returned by getContext() and used for layout inflation.
  public FragmentContextWrapper componentManager;

  /**
   * Starts false and is set only together with the wrapper. Until the first attach, getContext()
   * therefore returns null whenever the host context is null.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile so that a thread taking the fast path in b() never sees a half-built manager.
   */
  public volatile FragmentComponentManager component;

  public final Object componentLock = new Object();

  /**
   * Marked true before any provider is called, so a failing provider is not retried on the next
   * attach.
   */
  public boolean injected = false;

  @Override
  public final Object b() {
    // Double-checked locking: the outer test avoids the lock once the manager exists, and the
    // inner test prevents two threads from each creating one.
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
    // A detached fragment only reaches here after an earlier attach set the fix flag. In that case
    // the wrapper cached then is returned instead of null.
    initializeComponentContext();
    return componentManager;
  }

  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is handed to DefaultViewModelFactories along with this fragment, and
    // the returned factory is built around it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentManager == null) {
      // Created only on the first call, from the host context at that time. Later attaches reuse
      // it, so onAttach(Activity) compares its activity first.
      componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      // The component from b() serves both as the injector type and, through
      // FragmentComponentImpl, as the path to the singleton component's providers.
      LibraryFragment_GeneratedInjector injector = (LibraryFragment_GeneratedInjector) b();
      LibraryFragment fragment = (LibraryFragment) this;
      SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
      // cryptoStore is stored directly, while metricsCollector and playbackController below each
      // pass through j7.c_2.k before being assigned.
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
  public final void onAttach(Context context) {
    // super.onAttach must come first, because the wrapper is built from super.getContext(), which
    // is null until the superclass has attached.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  // Inflates views with the component-aware context wrapper.
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone inflates with a wrapper made from the inflater's context for this fragment, and
    // the superclass inflater is left as it was.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper componentManager = this.componentManager;
    // Passes on the first attach (no wrapper yet) and when re-attaching to the same activity. Any
    // other activity makes checkState throw IllegalStateException.
    Preconditions.checkState(
        componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    );
    initializeComponentContext();
    inject();
  }
}
