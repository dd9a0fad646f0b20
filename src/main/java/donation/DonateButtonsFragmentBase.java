package donation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.AppComponentImpl;

import com.github.solvania.noice.billing.GooglePlayBillingProvider;
import com.github.solvania.noice.billing.GooglePlayDonateButtonsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * injectBillingManager casts this to GooglePlayDonateButtonsFragment, so any other subclass fails
 * with ClassCastException on attach.
 */
public abstract class DonateButtonsFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

  /** Context wrapper used by Hilt for this fragment. */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public boolean disableGetContextFix;

  /** Manages component generation and retrieval. */
  public volatile FragmentComponentManager componentManager;

  /** The lock for component manager creation. */
  public final Object componentManagerLock = new Object();

  /** Flag that indicates whether the component injection is completed. */
  public boolean injectedOnAttach = false;

  /** Returns the Dagger component for this fragment, created lazily with double-checked locking. */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Before attach this returns null unless disableGetContextFix is set. Otherwise it returns the
    // wrapper context, creating it first if needed.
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

  /**
   * Creates the wrapper once, and reads the context-fix flag at the same moment.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void injectBillingManager() {
    // Both onAttach overloads call this, and the flag keeps the provider lookup to one run.
    if (injectedOnAttach) return;

    injectedOnAttach = true;
    DonateButtonsComponent component = (DonateButtonsComponent) generatedComponent();
    ((GooglePlayDonateButtonsFragment) this).billingProvider = (GooglePlayBillingProvider) ((AppComponentImpl) component)
      .singletonComponent.billingProviderProvider.get();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectBillingManager();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Clones the inflater so views inflate with the wrapper context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a later attach to a different Activity than the one componentContext was built for.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectBillingManager();
  }
}
