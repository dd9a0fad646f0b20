/*
 * Binds two inherited values, presetSaved and presetName, to the container's visibility and the
 * title's text. Each setter stores its value and ORs its bit into dirtyFlags, and the next f pass
 * applies only the matching views. The bit 4 that k sets forces both.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.h_2;

import app.text.TextBindings;
import app.ui.ViewBindings;

import com.github.solvania.noice.R;

public final class PresetNameBinding extends ProgressLayoutBinding {

    public final LinearLayout container;
    public final TextView title;
    /**
     * Bits: 1 presetSaved, 2 presetName, 4 full rebind; k replaces the initial all-set value with
     * 4.
     */
    public long dirtyFlags = -1L;

    public PresetNameBinding(View view) {
        // Two slots: 0 the container, 1 the title; there are no included layouts or id-mapped
        // views.
        this(view, h_2.m(view, 2, null, null));
    }

    // Views are mapped once, before the super constructor runs.
    private PresetNameBinding(View view, Object[] bindings) {
        super(view, 0, null);

        container = (LinearLayout) bindings[0];
        container.setTag(null);
        title = (TextView) bindings[1];
        title.setTag(null);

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

        String subtitle = presetName;
        Boolean presetSaved = this.presetSaved;
        boolean visibility;
        boolean visibilityObs4 = false;

        // Mask 5 (1|4) covers visibility and mask 6 (2|4) the title; bits 16 and 8 only record the
        // null branch and are not read later.
        if ((currentFlags & 5L) != 0) {
            visibilityObs4 = (presetSaved == null);
            if ((currentFlags & 5L) != 0) {
                if (visibilityObs4) {
                    currentFlags |= 16L;
                } else {
                    currentFlags |= 8L;
                }
            }
        }
        if ((currentFlags & 5L) != 0) {
            // A missing value counts as visible.
            visibility = visibilityObs4 ? true : presetSaved;
        } else {
            visibility = false;
        }

        if ((currentFlags & 5L) != 0) {
            // Example: presetSaved FALSE hides the container, while TRUE or null shows it.
            ViewBindings.setVisible(container, visibility);
        }
        if ((currentFlags & 6L) != 0) {
            TextBindings.setText(title, subtitle);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so no change callback marks anything.
        return false;
    }

    /**
     * Stores the value before setting bit 1, so the f pass that reads the flag sees the new value.
     */
    @Override
    public final void setPresetSaved(Boolean presetSaved) {
        this.presetSaved = presetSaved;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        d(6);
        p();
    }

    /**
     * Same order as setPresetSaved: the value is stored first, then bit 2 is set.
     */
    @Override
    public final void setPresetName(String presetName) {
        this.presetName = presetName;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        d(8);
        p();
    }
}
