/*
 * Binds the random preset screen's loading state. One flow from RandomPresetViewModel sets both
 * the included progress layout's loading value and contentLayout's visibility. Bit 0x1 marks that
 * flow as changed and 0x4 requests a full rebind from k; f snapshots and clears them under the
 * lock. i, k and r also forward to the included progress binding so parent and child stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.h_2;
import androidx.databinding.l_2;
import androidx.lifecycle.w_2;

import app.dao.MiscHolder;
import com.github.solvania.noice.R;
import com.github.solvania.noice.fragment.RandomPresetViewModel;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import flows.AccountState;
import flows.ObservableFlag;
import visibility.VisibilityAdapters;

public final class RandomPresetBinding extends AbstractRandomPresetBinding {
    public static final MiscHolder INCLUDES;
    public static final SparseIntArray SPARSE_VIEW_IDS;
    public final LinearLayout contentLayout;
    public long dirtyFlags;
    public final ProgressLayoutBinding progressLayout;

    static {
        // Slot 3 receives the included simple_progress_layout, matching the ProgressLayoutBinding
        // cast in the constructor.
        INCLUDES = new MiscHolder(8);
        INCLUDES.setArrays(1, new String[]{"simple_progress_layout"}, new int[]{3}, new int[]{R.layout.simple_progress_layout});
        // Maps layout ids to slots 4 to 7, which the constructor casts to the ChipGroup, Slider
        // and two buttons it passes to the superclass.
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.tags, 4);
        SPARSE_VIEW_IDS.put(R.id.intensity, 5);
        SPARSE_VIEW_IDS.put(R.id.cancel_button, 6);
        SPARSE_VIEW_IDS.put(R.id.play_button, 7);
    }

    public RandomPresetBinding(View view) {
        this(view, m(view, 8, INCLUDES, SPARSE_VIEW_IDS));
    }

    private RandomPresetBinding(View view, Object[] bindings) {
        super(null, view, (Button) bindings[6], (Slider) bindings[5], (Button) bindings[7], (ChipGroup) bindings[4]);
        // k overwrites this with 0x4, the bit that also sets the loading message.
        dirtyFlags = -1L;
        ((NestedScrollView) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        progressLayout = (ProgressLayoutBinding) bindings[3];
        if (progressLayout != null) {
            progressLayout.i = this;
        }

        contentLayout = (LinearLayout) bindings[2];
        contentLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        k();
    }

    @Override
    public final void f() {
        long flags;
        AccountState state = null;
        Boolean value = null;
        boolean flag = false;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        RandomPresetViewModel viewmodel = viewModel;
        if ((flags & 7) != 0) {
            if (viewmodel != null) {
                state = viewmodel.isLoading;
            }
            // Index 0 matches case 0 in n, which sets bit 0x1.
            l_2.e(this, 0, state);
            if (state != null) {
                value = (Boolean) state.flow.getValue();
            }
            // The loading value is negated here, so contentLayout's visibility runs opposite to
            // the value handed to progressLayout.
            flag = h_2.q(!h_2.q(value));
        }
        if ((flags & 7) != 0) {
            progressLayout.setLoading(value);
            VisibilityAdapters.setVisible(contentLayout, flag);
        }
        // The message text never varies, so it is set only on the 0x4 pass.
        if ((flags & 4) != 0) {
            progressLayout.setMessage(d.getResources().getString(R.string.loading));
        }
        progressLayout.g();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // When no bits of its own are pending, the answer comes from the included progress
        // binding.
        return progressLayout.i();
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        // The child is reset in the same call so both bindings rebind fully together.
        progressLayout.k();
        p();
    }

    /**
     * Only index 0 with propertyID 0 marks bit 0x1; everything else returns false with no change.
     */
    @Override
    public final boolean n(int childBindingFieldID, int propertyID, Object object) {
        switch (childBindingFieldID) {
            default:
                return false;
            case 0:
                object = (ObservableFlag) object;
                if (propertyID != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags = 1L | dirtyFlags;
                }
                return true;
        }
    }

    @Override
    public final void r(w_2 lifecycleOwner) {
        super.r(lifecycleOwner);
        // The lifecycle owner is passed to the included binding too, so both observe under the
        // same owner.
        progressLayout.r(lifecycleOwner);
    }
}
