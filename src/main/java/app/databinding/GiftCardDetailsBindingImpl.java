/*
 * Pushes a gift card view model into a layout by watching two state holders, the card and a
 * loading flag, and writing their values into buttons, texts and an included progress layout.
 * Change callbacks reaching n set bits in dirtyFlags, invalidateAll resets them to the
 * full-refresh bit, and executeBindings snapshots and clears the bits and updates only the views
 * they cover. Bit 1 tracks the card, bit 2 the loading flag and bit 8 a full refresh. The nested
 * progress binding is invalidated, given the lifecycle owner and flushed together with this one.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import adapters.BindingAdapters;
import com.github.solvania.noice.R;
import com.github.solvania.noice.fragment.GiftCardDetailsViewModel;
import com.github.solvania.noice.models.GiftCard;
import app.dao.MiscHolder;
import state.AccountState;
import state.ObservableFlag;
import views.ViewAdapters;

public final class GiftCardDetailsBindingImpl extends GiftCardDetailsBinding {
    public static final MiscHolder includes2;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 8, so the
     * first pass refreshes everything.
     */
    public long dirtyFlags = -1L;
    public final ProgressLayoutBinding progressLayout;
    public final LinearLayout buttonContainer;
    public final TextView titleText;

    static {
        // Setup included layouts
        MiscHolder inc1 = new MiscHolder(7);
        // Registers the simple progress layout as an include whose binding lands at index 6 of the
        // seven mapped views.
        inc1.setArrays(0, new String[]{"simple_progress_layout"}, new int[]{6}, new int[]{R.layout.simple_progress_layout});
        includes2 = inc1;
    }

    public GiftCardDetailsBindingImpl(View root) {
        // The array from m is indexed 0 to 6, and the private constructor casts each slot to its
        // view type.
        this(root, ViewDataBinding.m(root, 7, includes2, null));
    }

    // the views are mapped once and handed over together
    private GiftCardDetailsBindingImpl(View root, Object[] views) {
        // Slots 4, 3 and 5 are the cancel button, message text and okay button handed to the base
        // class.
        super(null, root, (Button) views[4], (TextView) views[3], (Button) views[5]);
        this.cancelButton.setTag(null);
        this.messageText.setTag(null);
        this.progressLayout = (ProgressLayoutBinding) views[6];
        ProgressLayoutBinding progress = this.progressLayout;
        if (progress != null) {
            // Set only when slot 6 produced a binding, giving the nested binding a reference back
            // to this one.
            progress.mContainingBinding = this;
        }
        ((FrameLayout) views[0]).setTag(null);
        this.buttonContainer = (LinearLayout) views[1];
        this.buttonContainer.setTag(null);
        this.titleText = (TextView) views[2];
        this.titleText.setTag(null);
        this.okayButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // rebind dirty flags
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long currentFlags;
        boolean isBusy = false;
        boolean pickBuyButtons = false;
        boolean pickRedeemedMessage = false;
        boolean showTitleString = false;
        String buyButtonTextRef = null;
        String titleTextRef = null;
        Boolean busy = null;
        // Snapshot and clear under the lock, so a change reported while views are updating sets
        // fresh bits for another pass instead of being lost.
        synchronized (this) {
            currentFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        GiftCardDetailsViewModel vm = this.viewModel;
        // 0xF is any of bits 1, 2, 4 and 8; 0xD (1, 4, 8) selects the card work and 0xE (2, 4, 8)
        // the loading work, so bit 8 alone runs both.
        if ((currentFlags & 0xFL) != 0) {
            if ((currentFlags & 0xDL) != 0) {
                AccountState price = vm != null ? vm.giftCard : null;
                // Ties local field id 0 to the card state so its changes reach n with localFieldId
                // 0; with no view model, null is passed.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, price);
                GiftCard card = price != null ? (GiftCard) price.state.getValue() : null;
                if (card != null) {
                    // With no view model or no card both flags stay false, giving the expired
                    // title, an okay label, and a hidden message and okay button.
                    pickBuyButtons = card.isRedeemable();
                    pickRedeemedMessage = card.isRedeemed();
                }
                currentFlags |= pickBuyButtons ? 0x80L : 0x40L;
                if ((currentFlags & 0xDL) != 0) {
                    currentFlags |= pickRedeemedMessage ? 0x20L : 0x10L;
                }

                showTitleString = pickBuyButtons;
                showTitleString = !showTitleString;

                // Example: a redeemable card gives the cancel label, shows message and okay button
                // and hides the title; an unredeemable, redeemed card shows the already-redeemed
                // title and labels the cancel button okay.
                buyButtonTextRef = !pickBuyButtons
                        ? this.cancelButton.getResources().getString(R.string.okay)
                        : this.cancelButton.getResources().getString(R.string.cancel);
                titleTextRef = pickRedeemedMessage
                        ? this.titleText.getResources().getString(R.string.gift_card_already_redeemed)
                        : this.titleText.getResources().getString(R.string.gift_card_expired);
            }

            if ((currentFlags & 0xEL) != 0) {
                AccountState isBusyAcc = vm != null ? vm.isLoading : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, isBusyAcc);
                if (isBusyAcc != null) {
                    busy = (Boolean) isBusyAcc.state.getValue();
                }
                // isBusy is the negation of the loading value with null read as false, so the
                // button row stays visible unless loading is true.
                isBusy = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(busy));
            }
        }

        if ((currentFlags & 0xDL) != 0) {
            BindingAdapters.setText(this.cancelButton, buyButtonTextRef);
            ViewAdapters.setVisible(this.messageText, pickBuyButtons);
            BindingAdapters.setText(this.titleText, titleTextRef);
            ViewAdapters.setVisible(this.titleText, showTitleString);
            ViewAdapters.setVisible(this.okayButton, pickBuyButtons);
        }

        if ((currentFlags & 0xEL) != 0) {
            this.progressLayout.setVisible(busy);
            ViewAdapters.setVisible(this.buttonContainer, isBusy);
        }

        // Bit 8 is set only by invalidateAll, so the loading message is written on a full refresh
        // and not on state changes.
        if ((currentFlags & 8L) != 0) {
            this.progressLayout.setMessage(this.mRoot.getResources().getString(R.string.loading));
        }

        // Flushes the nested progress binding on every pass, even when only this binding had dirty
        // bits.
        this.progressLayout.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work is either this binding's own bits or the nested binding's.
            if (this.dirtyFlags != 0L) return true;
        }
        return this.progressLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 8 lies in both the 0xD and 0xE masks and already
            // forces every view to refresh.
            this.dirtyFlags = 8L;
        }
        this.progressLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // each case checks the type of the observed object
        switch (localFieldId) {
            case 0: {
                ObservableFlag observableFlag = (ObservableFlag) object;
                return this.onChangeViewModelPrice(fieldId);
            }
            case 1: {
                ObservableFlag observableFlag = (ObservableFlag) object;
                boolean changed = false;
                // Only fieldId 0 marks the loading flag dirty with bit 2; any other id returns
                // false and schedules nothing.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner viewLifecycleOwner) {
        super.setLifecycleOwner(viewLifecycleOwner);
        // Hands the nested binding the same owner.
        this.progressLayout.setLifecycleOwner(viewLifecycleOwner);
    }

    /**
     * Marks the card dirty with bit 1 for fieldId 0 only, returning whether a rebind is needed.
     */
    public final boolean onChangeViewModelPrice(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }
}
