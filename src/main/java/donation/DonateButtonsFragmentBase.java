package donation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.AppComponentImpl;

import checks.Checks;

import com.github.solvania.noice.billing.GooglePlayBillingProvider;
import com.github.solvania.noice.billing.GooglePlayDonateButtonsFragment;

import common.RoomPresetCallbacks;

import components.ComponentHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import factories.SnackbarUtils;

/**
 * injectBillingManager casts this to GooglePlayDonateButtonsFragment, so any other subclass fails
 * with ClassCastException on attach.
 */
public abstract class DonateButtonsFragmentBase extends Fragment implements ComponentHolder {

  /** Context wrapper used by Hilt for this fragment. */
  public dagger.hilt.android.internal.managers.l_2 hiltManager;

  public boolean hiltInjected;

  /** Manages component generation and retrieval. */
  public volatile FragmentComponentManager componentManager;

  /** The lock for component manager creation. */
  public final Object LOCK = new Object();

  /** Flag that indicates whether the component injection is completed. */
  public boolean injectedOnAttach = false;

  /** Returns the Dagger component for this fragment, created lazily with double-checked locking. */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (LOCK) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Before attach this returns null unless hiltInjected is set. Otherwise it returns the wrapper
    // context, creating it first if needed.
    if (super.getContext() == null && !hiltInjected) {
      return null;
    }
    ensureInjected();
    return hiltManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return SnackbarUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Creates the wrapper once. hiltInjected stores the isContextFixDisabled result, not whether
   * injection has happened.
   */
  public final void ensureInjected() {
    if (hiltManager == null) {
      Context context = super.getContext();
      hiltManager = new dagger.hilt.android.internal.managers.l_2(context, this);
      hiltInjected = Checks.isContextFixDisabled(super.getContext());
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
    ensureInjected();
    injectBillingManager();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
    // Clones the inflater so views inflate with the wrapper context.
    return onGetLayoutInflater.cloneInContext(new dagger.hilt.android.internal.managers.l_2(onGetLayoutInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    dagger.hilt.android.internal.managers.l_2 contextWrapper = hiltManager;
    // Rejects a later attach to a different Activity than the one hiltManager was built for.
    RoomPresetCallbacks.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureInjected();
    injectBillingManager();
  }
}
