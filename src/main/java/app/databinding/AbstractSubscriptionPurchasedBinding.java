/*
 * Base binding for the subscription-purchased layout: it passes the root view and binding
 * component to h_2 and keeps the continue button it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.h_2;

import com.github.solvania.noice.fragment.SubscriptionPurchasedViewModel;

public abstract class AbstractSubscriptionPurchasedBinding extends h_2 {
    public static final int NO_ID;
    /**
     * Set once in the constructor from the caller's view, so it cannot be replaced later.
     */
    public final Button continueButton;
    /**
     * This is a plain field with no setter here, so assigning it marks nothing for rebinding.
     */
    public SubscriptionPurchasedViewModel viewModel;

    static {
        NO_ID = 0;
    }

    public AbstractSubscriptionPurchasedBinding(Object bindingComponent, View view, Button continueButton) {
        super(view, 2, bindingComponent);
        this.continueButton = continueButton;
    }
}
