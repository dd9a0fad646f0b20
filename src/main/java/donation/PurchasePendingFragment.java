/*
 * Shows a pending-purchase dialog whose okay button dismisses it, and reports the screen to an
 * injected screen tracker once the view exists. The first attach, through either onAttach
 * overload, builds a Hilt context wrapper and fetches the tracker from the singleton component.
 * The Dagger component is created lazily under componentManagerLock, and layout inflation goes
 * through a wrapped context.
 */
package donation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import analytics.ScreenTracker;
import analytics.ScreenTrackerEntryPoint;

import app.di.AppComponentImpl;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import com.github.solvania.noice.R;

import common.MessageDialogBinding;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.JvmClassMappingKt;

public final class PurchasePendingFragment extends DialogFragment implements GeneratedComponentManager<Object> {

  public static final int ID = 0;

  /**
   * Created once in initializeComponentContext and then returned by getContext from that point on.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * When true, getContext returns the wrapper even while the base context is null.
   */
  public boolean disableGetContextFix;

  /**
   * volatile so that a thread which sees a non-null manager outside the lock also sees it fully
   * built.
   */
  public volatile FragmentComponentManager componentManager;

  public ScreenTrackerEntryPoint screenTracker;

  public MessageDialogBinding binding;

  public final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads so the tracker is fetched only on the first attach.
   */
  public boolean injected = false;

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
    // Before attachment this returns null unless the fix flag says otherwise.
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
    if (!injected) {
      injected = true;
      screenTracker = ((AppComponentImpl) generatedComponent()).singletonComponent.screenTrackerProvider.get();
    }
  }

  @Override
  public final View onCreateView(
    LayoutInflater inflater,
    ViewGroup viewGroup,
    Bundle savedInstanceState
  ) {
    // attachToRoot is false; the view this method returns is added by the fragment framework, not
    // by this inflate call.
    View view = inflater.inflate(R.layout.google_play_donation_purchase_pending_fragment, viewGroup, false);
    Button button = ViewBindings.findChildViewById(view, R.id.okay);
    // A layout with no okay button fails at once, and the message names the missing resource id.
    if (button == null) {
      throw new NullPointerException(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.okay)));
    }
    binding = new MessageDialogBinding((LinearLayout) view, button, 10);
    return view;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    // binding is only set in onCreateView, so this guards onViewCreated against running without
    // it.
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    binding.button.setOnClickListener(
      v -> dismiss()
    );
    if (screenTracker != null) {
      ((ScreenTracker) screenTracker).trackScreen(
        JvmClassMappingKt.getKotlinClass(PurchasePendingFragment.class)
      );
    }
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      // Wraps the base context only once, so later calls keep the first wrapper.
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects an attach to a different Activity than the one the existing wrapper was built for.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      screenTracker = ((AppComponentImpl) generatedComponent()).singletonComponent.screenTrackerProvider.get();
    }
  }
}
