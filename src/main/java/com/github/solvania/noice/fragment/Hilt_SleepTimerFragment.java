/*
 * Gives SleepTimerFragment its Hilt fragment component and, on first attach, fills its
 * sharedRepository, timerRepository and playbackController fields from the app component's
 * providers. generatedComponent builds the FragmentComponentManager lazily under a lock. Each
 * onAttach overload lets the base Fragment attach, builds the wrapped context once, then calls
 * inject. getContext and onGetLayoutInflater expose that wrapper, so later lookups go through the
 * fragment's component. The injected flag keeps the three assignments to a single run per
 * instance.
 */
package com.github.solvania.noice.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.github.solvania.noice.service.PlaybackController;

import core.SharedRepository;
import core.TimerRepository;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.di.AppComponent;
import di.FragmentComponentImpl;

public abstract class Hilt_SleepTimerFragment extends Fragment implements GeneratedComponentManager<Object> {

  /**
   * Volatile and lock-guarded, so at most one manager is created even if generatedComponent races
   * across threads.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  /**
   * Guards inject; it is set before the providers are queried.
   */
  public boolean injected = false;
  public ViewComponentManager.FragmentContextWrapper componentContext;
  public boolean disableGetContextFix;

  /**
   * Returns the Hilt/Dagger component for the Fragment.
   */
  @Override
  public final Object generatedComponent() {
    // First check avoids locking after creation; the second, under the lock, prevents a duplicate
    // manager.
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
      // Must follow super.onAttach because it wraps the base context, which is null before
      // attachment.
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Decides whether getContext keeps returning the wrapper after the base context is gone.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With the flag false, a detached fragment reports null here rather than the old wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
    // Throws only if a wrapper from an earlier attach points at a different Activity than this
    // one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      SleepTimerFragment_GeneratedInjector injector = ((SleepTimerFragment_GeneratedInjector) generatedComponent());
      SleepTimerFragment fragment = (SleepTimerFragment) this;
      // Every field below comes from this one appComponent, reached by casting the component to
      // FragmentComponentImpl.
      AppComponent appComponent = ((FragmentComponentImpl) injector).appComponent;
      fragment.sharedRepository = ((SharedRepository) appComponent.sharedRepositoryProvider.get());
      fragment.timerRepository = ((TimerRepository) appComponent.timerRepositoryProvider.get());
      // Assignment order is sharedRepository, timerRepository, playbackController; each get() runs
      // once per instance.
      fragment.playbackController = ((PlaybackController) appComponent.playbackControllerProvider.get());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with the returned inflater see a context tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
