/*
 * Abstract binding base that passes its three constructor arguments unchanged to the superclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.h_2;

public abstract class SubscriptionBindingBase extends h_2 {

    public static final int NONE;

    static {
        NONE = 0;
    }

    public SubscriptionBindingBase(View view, int i, Object component) {
        super(view, i, component);
    }

}
