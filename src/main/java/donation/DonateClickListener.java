/*
 * Dispatches a click to one of several behaviours chosen by the integer type fixed at
 * construction: launching a billing flow, running an action and then dismissing a dialog,
 * returning a picked preset as a fragment result, opening a preset popup menu, putting a
 * subscription plan into a Bundle, forwarding a snackbar action, or checking a selectable adapter
 * item. Each branch casts owner and data to its own types, so a pair that does not match the type
 * fails with ClassCastException on click.
 */
package donation;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;

import adapters.FastAdapter;
import adapters.ItemHolder;

import bars.BaseTransientBottomBar;
import bars.Snackbar;

import checks.Checks;

import clicks.ProductClickListener;

import collections.ValueCollection;
import collections.ValueIterator;

import com.github.solvania.noice.R;
import com.github.solvania.noice.billing.GooglePlayBillingProvider;
import com.github.solvania.noice.billing.GooglePlayBillingProviderException;
import com.github.solvania.noice.billing.GooglePlayDonateButtonsFragment;
import com.github.solvania.noice.fragment.DialogFragment;
import com.github.solvania.noice.fragment.OnPlanSelectedListener;
import com.github.solvania.noice.fragment.OnPlanSelectedListener2;
import com.github.solvania.noice.fragment.PresetPickerFragment;
import com.github.solvania.noice.fragment.PresetPickerFragmentArgs;
import com.github.solvania.noice.fragment.PresetPickerItemViewHolder;
import com.github.solvania.noice.fragment.PresetViewHolder;
import com.github.solvania.noice.fragment.ViewSubscriptionPlansFragment;
import com.github.solvania.noice.fragment.ViewSubscriptionPlansViewModel;
import com.github.solvania.noice.models.Preset;
import com.github.solvania.noice.models.Subscription;
import com.github.solvania.noice.models.SubscriptionPlan;

import common.FiamListener;
import common.UrlUtils;

import dialogs.BaseDialogFragment;

import feedback.Messages;

import functions.DismissAction;

import holders.ViewHolderUtils;

import inflater.MenuInflater;

import items.SelectableItem;

import menu.MenuBuilder;
import menu.MenuPopupHelper;

import popup.PopupMenu;

import products.ProductDetails;

import recycler.ItemViewHolder;

import java.io.Serializable;

import kotlin.Pair;

public final class DonateClickListener implements View.OnClickListener {

	/**
	 * Branch selector: values 0 to 6 pick a specific case, and any other value falls through to
	 * the default adapter-item branch.
	 */
	public final int type;

	/**
	 * First argument whose runtime class is set by type, for example a ProductClickListener for 0
	 * or a Snackbar for 5.
	 */
	public final Object owner;

	/**
	 * Second argument paired with owner, for example the ProductDetails for 0 or the
	 * SubscriptionPlan for 4.
	 */
	public final Object data;

	public DonateClickListener(Object owner, int type, Object data) {
		this.type = type;
		this.owner = owner;
		this.data = data;
	}

	@Override
	public final void onClick(View v) {
		switch (type) {
			case 0: {
				ProductClickListener clickListener = (ProductClickListener) owner;
				ProductDetails productDetails = (ProductDetails) data;
				GooglePlayDonateButtonsFragment fragment = (GooglePlayDonateButtonsFragment) clickListener.fragment;
				try {
					// When the fragment has no billing provider, the click does nothing.
					GooglePlayBillingProvider billingProvider = fragment.billingProvider;
					if (billingProvider != null) {
						// requireActivity throws IllegalStateException if the fragment is not
						// attached, and that exception is not caught here.
						FragmentActivity activity = fragment.requireActivity();
						billingProvider.launchBillingFlow(activity, productDetails, null, null, null);
					}
				} catch (GooglePlayBillingProviderException e) {
					// Only the billing provider's own exception is caught; it is logged and the
					// user sees the failed_to_purchase message instead of a crash.
					Log.w("GooglePlayDonateF", "onViewCreated: failed to launch billing flow", e);
					Messages.show(fragment, R.string.failed_to_purchase, null);
				}
				break;
			}
			case 1: {
				DismissAction onClick = (DismissAction) owner;
				BaseDialogFragment dialog = (DialogFragment) data;
				// The action runs before the dialog is dismissed, so it still runs while the
				// dialog is showing.
				onClick.invoke();
				dialog.dismiss();
				break;
			}
			case 2: {
				PresetPickerItemViewHolder holder = (PresetPickerItemViewHolder) owner;
				PresetPickerItemViewHolder.ViewController controller = (PresetPickerItemViewHolder.ViewController) data;
				// The checkable is toggled before the preset check, so it flips even when the
				// preset turns out to be missing.
				holder.checkable.toggle();
				Preset preset = holder.preset;
				if (preset == null) {
					Checks.throwUninitialized("preset");
					// Reached only if throwUninitialized returns; throw null then raises a
					// NullPointerException, so execution never goes on with a null preset.
					throw null;
				}
				PresetPickerFragment fragment = (PresetPickerFragment) controller;
				PresetPickerFragmentArgs args = (PresetPickerFragmentArgs) fragment.args.getValue();
				// Whoever listens on args.resultKey receives the preset under the key
				// "selectedPreset", and the picker closes right after delivering it.
				Bundle bundle = BundleKt.bundleOf(new Pair<>("selectedPreset", preset));
				FragmentKt.setFragmentResult(fragment, args.resultKey, bundle);
				fragment.dismiss();
				break;
			}
			case 3: {
				PresetViewHolder holder = (PresetViewHolder) owner;
				OnPlanSelectedListener2 menuItemClickListener = (OnPlanSelectedListener2) data;
				FiamListener binding = holder.binding;
				Context context = ((LinearLayout) binding.root).getContext();
				ImageButton anchor = (ImageButton) binding.anchor;
				PopupMenu popupMenu = new PopupMenu(context, anchor, null);
				// The menu is inflated afresh on each click, and exactly one of the create and
				// remove shortcut items is then made visible, chosen by the holder's current
				// hasAppShortcut.
				new MenuInflater((Context) popupMenu.context).inflate(R.menu.preset, (MenuBuilder) popupMenu.menu);
				((MenuBuilder) popupMenu.menu).findItem(R.id.action_create_app_shortcut).setVisible(!holder.hasAppShortcut);
				((MenuBuilder) popupMenu.menu).findItem(R.id.action_remove_app_shortcut).setVisible(holder.hasAppShortcut);
				popupMenu.menuItemClickListener = menuItemClickListener;
				MenuPopupHelper popupHelper = (MenuPopupHelper) popupMenu.popupHelper;
				// A click while the popup is already open does nothing instead of showing a second
				// popup.
				if (!popupHelper.isShowing()) {
					if (popupHelper.anchorView == null) {
						throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
					}
					popupHelper.showPopup(0, 0, false, false);
				}
				break;
			}
			case 4: {
				OnPlanSelectedListener listener = (OnPlanSelectedListener) owner;
				SubscriptionPlan plan = (SubscriptionPlan) data;
				ViewSubscriptionPlansFragment fragment = (ViewSubscriptionPlansFragment) ((OnPlanSelectedListener2) listener).owner;
				ViewSubscriptionPlansViewModel viewModel = fragment.getViewModel();
				androidx.navigation.d_2 controller = (androidx.navigation.d_2) fragment.navController.getValue();
				Bundle bundle = new Bundle();
				// The plan must be Parcelable or Serializable, checked in that order; if it is
				// neither, an UnsupportedOperationException naming the class is thrown.
				if (Parcelable.class.isAssignableFrom(SubscriptionPlan.class)) {
					bundle.putParcelable("plan", (Parcelable) (Object) plan);
				} else {
					if (!Serializable.class.isAssignableFrom(SubscriptionPlan.class)) {
						String message = SubscriptionPlan.class.getName()
								.concat(" must implement Parcelable or Serializable or must be an Enum.");
						throw new UnsupportedOperationException(message);
					}
					bundle.putSerializable("plan", (Serializable) (Object) plan);
				}
				Subscription activeSubscription = viewModel.activeSubscription;
				// Unlike the plan, an active subscription of neither kind is left out of the
				// bundle with no error.
				if (Parcelable.class.isAssignableFrom(Subscription.class)) {
					bundle.putParcelable("activeSubscription", (Parcelable) (Object) activeSubscription);
				} else if (Serializable.class.isAssignableFrom(Subscription.class)) {
					bundle.putSerializable("activeSubscription", (Serializable) (Object) activeSubscription);
				}
				controller.n(R.id.launch_subscription_flow, bundle, null);
				break;
			}
			case 5: {
				BaseTransientBottomBar bar = (Snackbar) owner;
				View.OnClickListener listener = (View.OnClickListener) data;
				// The caller's listener runs first, and only then is the snackbar dismissed.
				listener.onClick(v);
				bar.dispatchDismiss(1);
				break;
			}
			case 6:
				// This branch always fails.
				UrlUtils.fail(owner);
				throw null;
			default: {
				// The item view's tag under fastadapter_item_adapter must hold a FastAdapter; if
				// it holds anything else or nothing, the click is ignored.
				ItemViewHolder viewHolder = (ItemViewHolder) owner;
				Object tag = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter);
				FastAdapter adapter;
				if (tag instanceof FastAdapter) {
					adapter = (FastAdapter) tag;
				} else {
					adapter = null;
				}
				if (adapter != null) {
					int position = viewHolder.getBindingPosition();
					// -1 is RecyclerView's no-position value, meaning the holder is not bound to a
					// position; such clicks are ignored.
					if (position != -1) {
						ItemHolder item = ViewHolderUtils.getItem(viewHolder);
						if (item != null) {
							// Work goes on only for a selectable item that the adapter still holds
							// at that position, and only when the adapter has at least one
							// extension.
							if (((SelectableItem) item).selectable && adapter.getItem(position) != null) {
								ValueIterator iterator = (ValueIterator) ((ValueCollection) adapter.extensions.values()).iterator();
								if (iterator.hasNext()) {
									UrlUtils.fail(iterator.next());
									throw null;
								}
							}
						}
					}
				}
				break;
			}
		}
	}

}
