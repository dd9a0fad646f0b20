/*
 * Keeps the delete-account views in step with a DeleteAccountViewModel through dirty bits. Changes
 * reported through n() set bits 1 and 2, and k() sets the full-rebind bit and invalidates the
 * included progress layout. f() then takes all pending bits at once and reads, and observes again,
 * only the view-model values those bits can affect. It writes the cancel button's enabled state,
 * the checkbox, the content visibility and the progress layout. The included ProgressLayoutBinding
 * shares this binding's lifecycle owner, pending state and execution pass.
 */
package app.databinding;

import android.support.v4.media.e_2;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.h_2;
import androidx.lifecycle.w_2;

import com.github.solvania.noice.R;
import com.github.solvania.noice.fragment.DeleteAccountViewModel;

import flows.AccountState;
import flows.ObservableFlag;
import layouts.LayoutIncludes;
import listeners.CheckedChangeListener;
import views.ViewBindingAdapter;

/**
 * Binds the delete-account layout. Dirty bits: 1 is the confirmed flow, 2 the delete state, 8 a
 * full rebind. Masks 13 and 14 also take bit 4.
 */
public final class DeleteAccountBindingImpl extends DeleteAccountBinding {

    public static final LayoutIncludes includes;
    public static final SparseIntArray viewIds;
    public final ProgressLayoutBinding simpleProgressLayout;
    public final LinearLayout mboundView1;
    public final CheckBox mboundView2;
    // Writes the checkbox state back to the view model
    public final e_2 checkedListener;
    public long dirtyFlags;

    static {
        // Six bound views. Slot 4 holds the included progress layout, placed under the root at
        // slot 0.
        includes = new LayoutIncludes(6);
        includes.setArrays(0, new String[]{"simple_progress_layout"}, new int[]{4}, new int[]{R.layout.simple_progress_layout});
        viewIds = new SparseIntArray();
        // The cancel view has no binding expression, so it is found by id and lands in slot 5.
        viewIds.put(R.id.cancel, 5);
    }

    public DeleteAccountBindingImpl(View view) {
        // The 6 must agree with LayoutIncludes(6) above, because the constructor reads slots 0 to
        // 5 of the returned array.
        this(view, h_2.m(view, 6, includes, viewIds));
    }

    // Bound views, indexed by their position in the layout
    private DeleteAccountBindingImpl(View view, Object[] objArr) {
        super(null, view, (Button) objArr[5], (Button) objArr[3]);
        // checkedListener is final and built here; f() wraps it in a new CheckedChangeListener on
        // each full rebind.
        this.checkedListener = new e_2(24, this);
        // All bits stay set until k() below narrows them to the full-rebind bit.
        this.dirtyFlags = -1L;
        this.cancelButton.setTag((Object) null);
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        frameLayout.setTag((Object) null);
        ProgressLayoutBinding progressLayoutBinding = (ProgressLayoutBinding) objArr[4];
        this.simpleProgressLayout = progressLayoutBinding;
        if (progressLayoutBinding != null) {
            progressLayoutBinding.i = this;
        }
        LinearLayout linearLayout = (LinearLayout) objArr[1];
        this.mboundView1 = linearLayout;
        linearLayout.setTag((Object) null);
        CheckBox checkBox = (CheckBox) objArr[2];
        this.mboundView2 = checkBox;
        checkBox.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // k() invalidates simpleProgressLayout, so this call has to stay after that field is
        // assigned above; any earlier and the field would still be null.
        k();
    }

    /**
     * Requests a full rebind. The value 8 replaces any pending bits rather than adding to them,
     * and the included layout is invalidated too.
     */
    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        this.simpleProgressLayout.k();
        p();
    }

    @Override
    public final boolean i() {
        // Pending means this binding still has bits set or the included progress layout reports
        // pending work of its own.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.simpleProgressLayout.i();
    }

    /**
     * Local ids 0 and 1 must match the ids used when the observers are registered in f(). Only
     * field id 0 marks anything dirty.
     */
    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // Returns whether a bit was set: id 0 reaches bit 1 through onChangeViewModelIsConfirmed,
        // id 1 sets bit 2 below, and any other id returns false.
        if (localFieldId == 0) {
            kotlinx.coroutines.flow.o_2 confirmedField = (kotlinx.coroutines.flow.o_2) object;
            return onChangeViewModelIsConfirmed(fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        ObservableFlag deleteStateField = (ObservableFlag) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 makes the next f() pass read the delete state again under mask 14.
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void r(w_2 lifecycleOwner) {
        super.r(lifecycleOwner);
        // The included progress layout receives the same owner as this binding.
        this.simpleProgressLayout.r(lifecycleOwner);
    }

    @Override
    public final void f() {
        long dirty;
        boolean confirmed;
        boolean contentVisible;
        Boolean deleting;
        // Flags are copied and cleared under the lock, so a change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The view model is read once into a local; when it is null, both l_2.e calls still run,
        // with null values.
        DeleteAccountViewModel deleteAccountViewModel = this.viewModel;
        // 15 is bits 1, 2, 4 and 8. Mask 13 leaves out the delete-state bit and 14 the confirmed
        // bit, so each value is read and observed only when it could have changed.
        if ((15 & dirty) != 0) {
            // Example: only bit 2 is set because the delete state changed. 2 & 13 is 0, so
            // confirmed is not read and the cancel button and checkbox are left as they are. 2 &
            // 14 is 2, so the delete state is read and the progress layout and content visibility
            // are rewritten.
            if ((dirty & 13) != 0) {
                kotlinx.coroutines.flow.o_2 confirmedFlow = deleteAccountViewModel != null ? deleteAccountViewModel.isConfirmed : null;
                androidx.databinding.l_2.e(this, 0, confirmedFlow);
                Boolean value = confirmedFlow != null ? (Boolean) confirmedFlow.getValue() : null;
                confirmed = h_2.q(value);
            } else {
                confirmed = false;
            }
            if ((dirty & 14) != 0) {
                AccountState accountState;
                if (deleteAccountViewModel != null) {
                    accountState = deleteAccountViewModel.deleteState;
                } else {
                    accountState = null;
                }
                androidx.databinding.l_2.e(this, 1, accountState);
                deleting = accountState != null ? (Boolean) accountState.state.getValue() : null;
                // XOR with true negates the h_2.q result, so the content layout's visibility is
                // the opposite of what that value gives.
                contentVisible = h_2.q(Boolean.valueOf(h_2.q(deleting))) ^ true;
            } else {
                deleting = null;
                contentVisible = false;
            }
        } else {
            deleting = null;
            confirmed = false;
            contentVisible = false;
        }
        if ((13 & dirty) != 0) {
            // The cancel button follows the same confirmed value that the checkbox shows, so it is
            // enabled only while confirmed is true.
            this.cancelButton.setEnabled(confirmed);
            CompoundButton compoundButton = this.mboundView2;
            // Setting only on a difference keeps a value that came from the checkbox from being
            // pushed straight back onto it.
            if (compoundButton.isChecked() != confirmed) {
                compoundButton.setChecked(confirmed);
            }
        }
        if ((dirty & 14) != 0) {
            // setLoading receives the boxed delete state, which is null when the view model or its
            // delete state is null.
            this.simpleProgressLayout.setLoading(deleting);
            ViewBindingAdapter.setVisible(this.mboundView1, contentVisible);
        }
        // The message and listener do not depend on the view model, so they are set only on a full
        // rebind.
        if ((dirty & 8) != 0) {
            this.simpleProgressLayout.setMessage(this.d.getResources().getString(R.string.deleting_account));
            CheckBox checkBox = this.mboundView2;
            e_2 inverseTextWatcher = this.checkedListener;
            if (inverseTextWatcher == null) {
                checkBox.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
            } else {
                checkBox.setOnCheckedChangeListener(new CheckedChangeListener(inverseTextWatcher));
            }
        }
        // g() on the included layout is called on every pass, whatever bits were set.
        this.simpleProgressLayout.g();
    }

    /**
     * Called from n() for local id 0; only field id 0 marks bit 1, and the return value tells the
     * caller whether anything was marked.
     */
    public final boolean onChangeViewModelIsConfirmed(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
