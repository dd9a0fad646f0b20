/*
 * Renders the preset picker by copying the view model's presetName flow value into the name field
 * and attaching a text watcher to that field. dirtyFlags drives rendering: k() sets bit 4 for the
 * first pass, onChangeViewmodelPresetName sets bit 1 when the flow reports field 0, and f() reads
 * and clears the bits under the lock before touching any view. i() reports whether any bit is
 * still pending.
 */
package app.databinding;

import android.support.v4.media.e_2;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.h_2;
import androidx.databinding.l_2;
import androidx.recyclerview.widget.RecyclerView;

import com.github.solvania.noice.R;
import com.github.solvania.noice.fragment.PresetPickerViewModel;
import com.google.android.material.textfield.TextInputEditText;

import adapters.BindingAdapters;
import kotlinx.coroutines.flow.o_2;

public final class PresetPickerBindingImpl extends PresetPickerBinding {
    /**
     * Only the list, cancel and random views are looked up by id, into slots 2, 3 and 4; the
     * constructor reads slot 0 as the root layout and slot 1 as the name field.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final e_2 textWatcher;
    public final TextInputEditText presetNameEdit;
    public long dirtyFlags;

    public PresetPickerBindingImpl(View view) {
        // The five slots are root, name field, list, cancel and random, matching the casts in the
        // private constructor.
        this(view, h_2.m(view, 5, null, VIEW_IDS));
    }

    // Views are mapped once and then handed to the superclass and the fields.
    private PresetPickerBindingImpl(View view, Object[] bindings) {
        super(null, view, (Button) bindings[3], (RecyclerView) bindings[2], (Button) bindings[4]);
        textWatcher = new e_2(26, this);
        // A value of -1 sets every bit, and k() at the end of this constructor then replaces it
        // with 4.
        dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        presetNameEdit = (TextInputEditText) bindings[1];
        presetNameEdit.setTag(null);
        view.setTag(R.id.dataBinding, this);
        k();
    }

    static {
        VIEW_IDS.put(R.id.list, 2);
        VIEW_IDS.put(R.id.cancel, 3);
        VIEW_IDS.put(R.id.random, 4);
    }

    @Override
    public final void f() {
        PresetPickerViewModel viewModel;
        long flags;
        o_2 presetNameFlow;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        presetNameFlow = null;
        // Mask 7 covers bits 1, 2 and 4; for example, right after k() flags is 4, and 4 & 7 = 4,
        // so the name is read and written on the first pass.
        final long presetNameFlags = flags & 7L;
        viewModel = this.viewModel;
        final long initialFlag = 4L;
        String ringtoneName = null;
        if (presetNameFlags != 0L) {
            if (viewModel != null) {
                presetNameFlow = viewModel.presetName;
            }
            // This call is made even when viewModel is null, in which case it receives a null
            // flow.
            l_2.e(this, 0, presetNameFlow);
            if (presetNameFlow != null) {
                ringtoneName = (String) presetNameFlow.getValue();
            }
        }
        if (presetNameFlags != 0L) {
            BindingAdapters.setText(this.presetNameEdit, ringtoneName);
        }
        // Bit 4 is set only by k(), so the watcher is attached on the initial pass but not when
        // only presetName changes (bit 1).
        if ((flags & initialFlag) != 0L) {
            BindingAdapters.setTextWatcher(this.presetNameEdit, this.textWatcher);
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // Only local field 0, the presetName flow, is observed; any other id returns false and
        // sets no bit.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewmodelPresetName((o_2) object, fieldId);
    }

    @Override
    public final boolean i() {
        // The same lock that f() uses to clear dirtyFlags is held here, so a set bit is reported
        // until f() consumes it.
        synchronized (this) {
            long flags = this.dirtyFlags;
            return flags != 0L;
        }
    }

    private boolean onChangeViewmodelPresetName(o_2 presetName, int fieldId) {
        // Only field id 0 sets bit 1 so that the next f() rewrites the name; other ids return
        // false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 1L;
            }
            return true;
        }
        return false;
    }
}
