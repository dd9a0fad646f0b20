/*
 * Pushes the sign-in link view model into its layout, tracking a message resource id and a
 * signing-in flag, and shows either the positive button and title or the negative button and
 * message, with an included progress layout while signing in. Callbacks through n mark bit 1 for
 * the message state and bit 2 for the flag, invalidateAll resets the bits to 8 for a full refresh,
 * and executeBindings snapshots and clears the bits before updating the affected views. The nested
 * progress binding shares the lifecycle owner, is invalidated with this one and is flushed at the
 * end of each pass.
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

import com.github.solvania.noice.R;
import com.github.solvania.noice.activity.SignInLinkHandlerViewModel;
import app.dao.MiscHolder;
import state.AccountState;
import state.ObservableFlag;
import views.ViewAdapters;

public final class SignInLinkHandlerBindingImpl extends SignInLinkBinding {
    public static final MiscHolder includes = new MiscHolder(7);
    /**
     * All bits set until the constructor's invalidateAll narrows it to 8.
     */
    public long dirtyFlags = -1L;
    public final ProgressLayoutBinding progressLayout;
    public final LinearLayout buttonContainer;
    public final TextView titleText;
    public final TextView messageText;

    static {
        // The simple progress layout is included at index 6 of the seven mapped views.
        includes.setArrays(0, new String[]{"simple_progress_layout"}, new int[]{6}, new int[]{R.layout.simple_progress_layout});
    }

    public SignInLinkHandlerBindingImpl(View root) {
        this(root, ViewDataBinding.m(root, 7, includes, null));
    }

    // the views are mapped once and handed over together
    private SignInLinkHandlerBindingImpl(View root, Object[] views) {
        // Slots 4 and 5 become the positive and negative buttons held by the base class; slots 1
        // to 3 and 6 are kept here.
        super(null, root, (Button) views[4], (Button) views[5]);
        positiveButton.setTag(null);
        negativeButton.setTag(null);
        this.progressLayout = (ProgressLayoutBinding) views[6];
        ProgressLayoutBinding progress = this.progressLayout;
        if (progress != null) {
            // Set only when slot 6 produced a binding.
            progress.mContainingBinding = this;
        }
        ((FrameLayout) views[0]).setTag(null);
        this.buttonContainer = (LinearLayout) views[1];
        this.buttonContainer.setTag(null);
        this.titleText = (TextView) views[2];
        this.titleText.setTag(null);
        this.messageText = (TextView) views[3];
        this.messageText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // rebind dirty flags
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long currentFlags;
        boolean isBusy;
        boolean progressVisible = false;
        boolean hasMessage;
        Integer progressMessageId;
        Boolean busy;
        // Taken and cleared under the lock so bits set by a concurrent change start a new pass
        // rather than vanish.
        synchronized (this) {
            currentFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SignInLinkHandlerViewModel vm = this.viewModel;
        if ((currentFlags & 0xFL) != 0) {
            if ((currentFlags & 0xDL) != 0) {
                // Registers local field id 0 on the message state; null when there is no view
                // model.
                AccountState progressMessageIdBinding = vm != null ? vm.messageStrRes : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, progressMessageIdBinding);
                progressMessageId = progressMessageIdBinding != null ? (Integer) progressMessageIdBinding.state.getValue() : null;
                // The two flags are opposites: any message id, even 0, sets hasMessage, while a
                // null id sets progressVisible.
                hasMessage = progressMessageId != null;
                progressVisible = progressMessageId == null;
            } else {
                // These defaults are never applied, because the 0xD view block below is skipped in
                // the same case.
                progressMessageId = null;
                hasMessage = false;
                progressVisible = false;
            }
            if ((currentFlags & 0xEL) != 0) {
                AccountState isBusyBinding = vm != null ? vm.isSigningIn : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, isBusyBinding);
                busy = isBusyBinding != null ? (Boolean) isBusyBinding.state.getValue() : null;
                // A null flag counts as not signing in, so isBusy, which drives the button row, is
                // true unless the flag is true.
                isBusy = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(busy));
            } else {
                busy = null;
                isBusy = false;
            }
        } else {
            busy = null;
            progressMessageId = null;
            hasMessage = false;
            isBusy = false;
        }

        if ((currentFlags & 0xDL) != 0) {
            // Example: a message id present hides the positive button and title and shows the
            // negative button and message; a null id does the reverse.
            ViewAdapters.setVisible(this.positiveButton, progressVisible);
            ViewAdapters.setVisible(this.negativeButton, hasMessage);
            ViewAdapters.setVisible(this.titleText, progressVisible);
            TextView messageText = this.messageText;
            // A null id or 0 clears the text; any other value is looked up by setText(int) as a
            // string resource.
            if (progressMessageId != null && progressMessageId.intValue() != 0) {
                messageText.setText(progressMessageId.intValue());
            } else {
                messageText.setText(null);
            }
            ViewAdapters.setVisible(this.messageText, hasMessage);
        }

        if ((currentFlags & 0xEL) != 0) {
            // busy can be null when the view model or its flag is missing.
            this.progressLayout.setVisible(busy);
            ViewAdapters.setVisible(this.buttonContainer, isBusy);
        }

        if ((currentFlags & 8L) != 0) {
            // Written only on a full refresh with bit 8, never on state changes.
            this.progressLayout.setMessage(this.mRoot.getResources().getString(R.string.signing_in));
        }

        // Flushed every pass so the nested layout's own pending changes are applied too.
        this.progressLayout.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
        }
        return this.progressLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites existing bits; 8 falls within both the 0xD and 0xE masks, so the next
            // pass rebinds every view.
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
                return this.onChangeViewModelMessage(fieldId);
            }
            case 1: {
                ObservableFlag observableFlag = (ObservableFlag) object;
                boolean changed = false;
                // Bit 2 is the signing-in flag; only fieldId 0 counts as a change.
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
        // Gives the nested binding the same owner.
        this.progressLayout.setLifecycleOwner(viewLifecycleOwner);
    }

    /**
     * Sets bit 1 and reports true for fieldId 0; other ids are not treated as changes.
     */
    public final boolean onChangeViewModelMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }
}
