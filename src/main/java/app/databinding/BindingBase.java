/*
 * Abstract base for layout bindings that hands the root view, local field count and binding
 * component straight to the h_2 constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.h_2;

public abstract class BindingBase extends h_2 {
    public static final int NO_ID = 0;

    public BindingBase(View view, int localFieldCount, Object bindingComponent) {
        super(view, localFieldCount, bindingComponent);
    }
}
