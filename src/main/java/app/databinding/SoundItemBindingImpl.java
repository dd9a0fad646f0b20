/*
 * Shows an icon, a title and a subtitle in a list item. Each setter stores its value and ORs one
 * bit into dirtyFlags. f takes and clears the flags under the lock and writes only the views whose
 * bit is set, while the bit 0x8 that k sets forces all three.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.h_2;

import app.text.TextBindings;

import com.github.solvania.noice.R;

public final class SoundItemBindingImpl extends SoundItemBinding {

    public final TextView subtitleView;
    /**
     * Bits: 0x1 subtitle, 0x2 icon, 0x4 title, 0x8 full rebind; k replaces the initial all-set
     * value with 0x8.
     */
    public long dirtyFlags = -1L;

    public SoundItemBindingImpl(View view) {
        this(view, h_2.m(view, 4, null, null));
    }

    // Views are mapped once, before the super constructor runs.
    private SoundItemBindingImpl(View view, Object[] bindings) {
        // Slots: 0 root layout, 1 icon, 2 title, 3 subtitle.
        super(null, view, (ImageView) bindings[1], (TextView) bindings[2]);

        iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        subtitleView = (TextView) bindings[3];
        subtitleView.setTag(null);
        titleView.setTag(null);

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

        String subtitle = this.subtitle;
        Drawable icon = this.icon;
        String title = this.title;

        // Each mask pairs one value's bit with 0x8: 0xA icon, 0xC title, 0x9 subtitle. Example:
        // setTitle alone leaves 0x4, so only the title is rewritten.
        if ((currentFlags & 0xAL) != 0) {
            iconView.setImageDrawable(icon);
        }
        if ((currentFlags & 0xCL) != 0) {
            TextBindings.setText(titleView, title);
        }
        if ((currentFlags & 0x9L) != 0) {
            TextBindings.setText(subtitleView, subtitle);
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
            dirtyFlags = 0x8L;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Each field is written before its bit is set, so a pass that sees the bit reads the new
     * value.
     */
    @Override
    public final void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        d(3);
        p();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        d(13);
        p();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        d(1);
        p();
    }
}
