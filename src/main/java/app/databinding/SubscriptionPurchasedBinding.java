/*
 * Binds the purchase confirmation screen to two values from its view model: an error and a loading
 * flag. The loading flag goes to the included progress layout and, negated, sets contentLayout's
 * visibility; the error chooses between the title and the subtitle. f snapshots and clears a
 * bitmask under the lock and writes only the views whose bits are set. It then always hands off to
 * the included progress binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.h_2;
import androidx.databinding.l_2;
import androidx.lifecycle.w_2;

import app.dao.MiscHolder;
import com.github.solvania.noice.R;
import kotlinx.coroutines.flow.o_2;
import visibility.VisibilityAdapters;

public final class SubscriptionPurchasedBinding extends AbstractSubscriptionPurchasedBinding {

    public static final MiscHolder INCLUDES;
    public static final SparseIntArray SPARSE_VIEW_IDS;
    /**
     * Bits: 0x1 error changed, 0x2 loading changed, 0x8 full rebind from k; 0x4 appears in both
     * value masks.
     */
    public long dirtyFlags;
    public final LinearLayout contentLayout;
    public final ProgressLayoutBinding mboundView0;
    public final TextView subtitleText;
    public final TextView titleText;

    static {
        // Slot 4 receives the included simple_progress_layout and slot 5 the okay button, matching
        // the constructor casts.
        INCLUDES = new MiscHolder(6);
        INCLUDES.setArrays(0, new String[]{"simple_progress_layout"}, new int[]{4}, new int[]{R.layout.simple_progress_layout});
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.okay, 5);
    }

    public SubscriptionPurchasedBinding(View view) {
        this(view, m(view, 6, INCLUDES, SPARSE_VIEW_IDS));
    }

    private SubscriptionPurchasedBinding(View view, Object[] mapBindings) {
        super(null, view, (Button) mapBindings[5]);
        // k replaces this with 0x8 at the end of the constructor.
        dirtyFlags = -1L;
        mboundView0 = (ProgressLayoutBinding) mapBindings[4];
        if (mboundView0 != null) {
            mboundView0.i = this;
        }
        ((FrameLayout) mapBindings[0]).setTag(null);
        contentLayout = (LinearLayout) mapBindings[1];
        contentLayout.setTag(null);
        titleText = (TextView) mapBindings[2];
        titleText.setTag(null);
        subtitleText = (TextView) mapBindings[3];
        subtitleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        k();
    }

    @Override
    public final void f() {
        boolean contentVisible;
        boolean subtitleVisible;
        long currentFlags;
        contentVisible = false;
        boolean titleVisible;
        Boolean isLoading = null;
        synchronized (this) {
            currentFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // 0xd (0x1, 0x4, 0x8) recomputes the error-driven title and subtitle; 0xe (0x2, 0x4, 0x8)
        // recomputes loading.
        if ((currentFlags & 0xf) != 0) {
            if ((currentFlags & 0xd) != 0) {
                o_2 errorFlow = null;
                if (viewModel != null) {
                    errorFlow = viewModel.error;
                }
                l_2.e(this, 0, errorFlow);
                Throwable error = null;
                if (errorFlow != null) {
                    error = (Throwable) errorFlow.getValue();
                }
                // Exactly one of the two is visible: a non-null Throwable shows only the subtitle,
                // and a null error shows only the title.
                subtitleVisible = error != null;
                titleVisible = error == null;
            } else {
                titleVisible = false;
                subtitleVisible = false;
            }
            if ((currentFlags & 0xe) != 0) {
                o_2 loadingFlow = null;
                if (viewModel != null)
                    loadingFlow = viewModel.isLoading;
                // Index 1 matches case 1 in n (bit 0x2), and index 0 above matches onChangeError
                // (bit 0x1).
                l_2.e(this, 1, loadingFlow);
                if (loadingFlow != null)
                    isLoading = (Boolean) loadingFlow.getValue();
                contentVisible = h_2.q(!h_2.q(isLoading));
            }
        } else {
            subtitleVisible = false;
            titleVisible = false;
        }
        // Example: with only 0x1 set, 0xe does not match, so contentVisible keeps its false
        // default but is never applied; only the title and subtitle change.
        if ((currentFlags & 0xe) != 0) {
            mboundView0.setLoading(isLoading);
            VisibilityAdapters.setVisible(contentLayout, contentVisible);
        }
        // The message is fixed, so it is set only on the 0x8 pass.
        if ((8L & currentFlags) != 0) {
            this.mboundView0.setMessage(d.getResources().getString(R.string.confirming_payment));
        }
        if ((currentFlags & 0xd) != 0) {
            VisibilityAdapters.setVisible(titleText, titleVisible);
            VisibilityAdapters.setVisible(subtitleText, subtitleVisible);
        }
        mboundView0.g();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        return (mboundView0.i());
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        // The included binding is reset in the same call so both rebind fully together.
        mboundView0.k();
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
        case 1:
            object = (o_2) object;
            // Any fieldId other than 0 breaks out to the final return false, leaving the mask
            // unchanged.
            if (fieldId != 0)
                break;
            synchronized (this) {
                dirtyFlags = 2L | dirtyFlags;
            }
            return true;
        default:
            return false;
        case 0:
            object = (o_2) object;
            return onChangeError(fieldId);
        }
        return false;
    }

    @Override
    public final void r(w_2 lifecycleowner) {
        super.r(lifecycleowner);
        mboundView0.r(lifecycleowner);
    }

    public final boolean onChangeError(int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            dirtyFlags = 1L | dirtyFlags;
        }
        return true;
    }

}
