/*
 * Renders a sound's details into a dialog: the title, the markdown info, and the visibility of
 * four text views, all taken from the soundInfo value inherited from the superclass. k() sets
 * dirty bit 2, and f() takes and clears dirtyFlags under the lock, then refreshes every view when
 * bit 1 or bit 2 is set. Inside f(), bit 8 decides whether hasPremiumSegments() is queried. n()
 * reports every field change as unhandled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.h_2;

import com.github.solvania.noice.R;
import com.github.solvania.noice.models.SoundInfo;
import com.github.solvania.noice.widget.MarkdownTextView;

import adapters.BindingAdapters;
import views.ViewBindingAdapter;

public final class SoundInfoDialogBinding extends SoundDetailBinding {
    /**
     * Only the dismiss button is looked up by id, into slot 7; the constructor reads slots 0 to 6
     * as the root scroll view and the six content views.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final TextView titleText;
    public final TextView authorText;
    public final MarkdownTextView markdownText;
    public long dirtyFlags;
    public final TextView descriptionText;
    public final TextView licenseText;
    public final TextView linkText;

    public SoundInfoDialogBinding(View view) {
        // The eight slots are the root, the five text views, the markdown view and the dismiss
        // button.
        this(view, h_2.m(view, 8, null, VIEW_IDS));
    }

    // Views are mapped once and then handed to the superclass and the fields.
    private SoundInfoDialogBinding(View view, Object[] bindings) {
        // The dismiss button in slot 7 goes to the superclass; the other views are kept in this
        // class's own fields.
        super(null, view, (Button) bindings[7]);
        dirtyFlags = -1L;

        ((NestedScrollView) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.descriptionText = (TextView) bindings[2];
        this.descriptionText.setTag(null);
        this.authorText = (TextView) bindings[3];
        this.authorText.setTag(null);
        this.licenseText = (TextView) bindings[4];
        this.licenseText.setTag(null);
        this.linkText = (TextView) bindings[5];
        this.linkText.setTag(null);
        this.markdownText = (MarkdownTextView) bindings[6];
        this.markdownText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        k();
    }

    static {
        SoundInfoDialogBinding.VIEW_IDS.put(R.id.dismiss, 7);
    }

    @Override
    public final void f() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SoundInfo soundInfo = this.soundInfo;
        String info = null;
        boolean authorVisible = false;
        // Mask 3 covers bit 1 and the initial bit 2; for example, after k() flags is 2, so every
        // view is updated on the first pass.
        long soundInfoFlags = flags & 3L;
        boolean free;
        boolean premium;
        String name;
        boolean notFree;
        boolean notPremium;
        if (soundInfoFlags != 0L) {
            if (soundInfo != null) {
                free = soundInfo.isFree();
                premium = soundInfo.isPremium();
                info = soundInfo.getInfo();
                name = soundInfo.getName();
            } else {
                name = null;
                free = false;
                premium = false;
            }
            notFree = !free;
            notPremium = !premium;
            if (soundInfoFlags != 0L) {
                // Bit 8 is set only for a sound that is not premium, so hasPremiumSegments() is
                // queried only in that case.
                if (notPremium) {
                    flags |= 8L;
                } else {
                    flags |= 4L;
                }
            }
        } else {
            name = null;
            free = false;
            premium = false;
            notFree = false;
            notPremium = false;
        }
        boolean premiumSegments = (flags & 8L) != 0L && soundInfo != null ? soundInfo.hasPremiumSegments() : false;
        long updatedFlags = flags & 3L;
        // The author line shows only for a sound that is not premium but has premium segments; for
        // example, premium=false with hasPremiumSegments()=true gives true, while a premium sound
        // always leaves it false.
        if (updatedFlags != 0L && notPremium) {
            authorVisible = premiumSegments;
        }
        if (updatedFlags != 0L) {
            BindingAdapters.setText(this.titleText, name);
            // The description follows premium, the license follows free and the link follows
            // notFree, so exactly one of the license and link texts is visible.
            ViewBindingAdapter.setVisible(this.descriptionText, premium);
            ViewBindingAdapter.setVisible(this.authorText, authorVisible);
            ViewBindingAdapter.setVisible(this.licenseText, free);
            ViewBindingAdapter.setVisible(this.linkText, notFree);
            this.markdownText.setMarkdown(info);
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            return flags != 0L;
        }
    }
}
