/*
 * Shows an included progress layout inside a FrameLayout with the subscription-initialising text.
 * k sets bit 1 and calls k on the included binding. The f pass that sees bit 1 sets that string as
 * the included layout's preset name, and every pass calls g on it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.h_2;

import app.dao.MiscHolder;

import com.github.solvania.noice.R;

public final class SubscriptionProgressBindingImpl extends SubscriptionBindingBase {

    public static final MiscHolder includedLayouts;

    public final ProgressLayoutBinding data;
    public long dirtyFlags = -1L;

    static {
        includedLayouts = new MiscHolder(2);
        // Slot 1 holds simple_progress_layout and slot 0 the root frame.
        includedLayouts.setArrays(0, new String[]{"simple_progress_layout"}, new int[]{1}, new int[]{R.layout.simple_progress_layout});
    }

    public SubscriptionProgressBindingImpl(View view) {
        this(view, h_2.m(view, 2, includedLayouts, null));
    }

    // Views are mapped once, before the super constructor runs.
    private SubscriptionProgressBindingImpl(View view, Object[] bindings) {
        super(view, 0, null);

        data = (ProgressLayoutBinding) bindings[1];
        if (data != null) {
            data.i = this;
        }
        ((FrameLayout) bindings[0]).setTag(null);

        view.setTag(R.id.dataBinding, this);
        k();
    }

    @Override
    public final void f() {
        long currentFlags;
        synchronized (this) {
            currentFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        if ((currentFlags & 1L) != 0) {
            // Bit 1 comes only from k, so the text is set once per forced pass.
            data.setPresetName(d.getResources().getString(R.string.initialising_subscription));
        }

        data.g();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // Also reports pending work left in the included layout.
        if (data.i()) {
            return true;
        }

        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        data.k();
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so changes are never marked here.
        return false;
    }
}
