/*
 * Gives SubscriptionPurchasesFragment its Hilt fragment component and fills its sharedRepository
 * and billingProvider fields on the first attach. generatedComponent lazily creates the
 * FragmentComponentManager with a double-checked lock. Each onAttach overload attaches the base
 * Fragment, builds the wrapped context once, then calls inject, which reads both fields from the
 * app component's providers. getContext and onGetLayoutInflater hand out the wrapper so views and
 * lookups reach the component.
 */
package com.github.solvania.noice.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.github.solvania.noice.billing.BillingProvider;

import core.SharedRepository;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.di.AppComponent;
import di.FragmentComponentImpl;

public abstract class Hilt_SubscriptionPurchasesFragment extends Fragment implements GeneratedComponentManager<Object> {

  /**
   * Created lazily and published through this volatile field; guarded by componentManagerLock
   * during creation.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  /**
   * One-way flag: once true, inject does nothing for the rest of this instance's life.
   */
  public boolean injected = false;
  public ViewComponentManager.FragmentContextWrapper componentContext;
  /**
   * Built once and reused across attaches; getContext returns it instead of the base context.
   */
  public boolean disableGetContextFix;

  /**
   * Returns the Hilt/Dagger component for the Fragment.
   */
  @Override
  public final Object generatedComponent() {
    // The second null check inside the lock stops two threads from each creating a manager.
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
      // Needs the base context, so it runs only after super.onAttach has attached the fragment.
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // A detached fragment gives null here unless the fix flag read from the base context is set.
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
    // Passes on the first attach or when the new Activity matches the wrapper's; otherwise it
    // throws.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      // The flag is already true here, so a re-entrant call during provider lookups cannot inject
      // twice.
      SubscriptionPurchasesFragment_GeneratedInjector injector = ((SubscriptionPurchasesFragment_GeneratedInjector) generatedComponent());
      SubscriptionPurchasesFragment fragment = (SubscriptionPurchasesFragment) this;
      // Both fields come from this appComponent, reached by casting the component to
      // FragmentComponentImpl.
      AppComponent appComponent = ((FragmentComponentImpl) injector).appComponent;
      fragment.sharedRepository = ((SharedRepository) appComponent.sharedRepositoryProvider.get());
      // sharedRepository is assigned before billingProvider; each get() is called once per
      // instance.
      fragment.billingProvider = ((BillingProvider) appComponent.billingProviderProvider.get());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a fragment-bound context so inflated views reach the component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
