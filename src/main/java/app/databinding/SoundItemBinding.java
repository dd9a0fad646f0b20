/*
 * Abstract base for one sound list item. It keeps the icon and title views and the last icon,
 * title and subtitle values, and declares abstract setters that subclasses implement to mark which
 * value changed.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.h_2;

public abstract class SoundItemBinding extends h_2 {

    public final ImageView iconView;
    public final TextView titleView;
    public Drawable icon;
    public String subtitle;
    public String title;

    public SoundItemBinding(Object component, View view, ImageView iconView,
                            TextView titleView) {
        super(view, 0, component);
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public abstract void setIcon(Drawable icon);

    public abstract void setSubtitle(String label);

    public abstract void setTitle(String title);

}
