/*
 * Holds the redeem and cancel buttons and a view model slot for the gift card form. The
 * constructor takes redeemButton before cancelButton, the reverse of the field order, and both are
 * Buttons, so a swap would compile.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.h_2;

import com.github.solvania.noice.fragment.RedeemGiftCardFormViewModel;

public abstract class AbstractRedeemGiftCardFormBinding extends h_2 {
    public static final int NO_ID = 0;
    public final Button cancelButton;
    public final Button redeemButton;

    public RedeemGiftCardFormViewModel viewModel;

    public AbstractRedeemGiftCardFormBinding(Object bindingComponent, View root, Button redeemButton,
                                             Button cancelButton) {
        super(root, 2, bindingComponent);
        this.redeemButton = redeemButton;
        this.cancelButton = cancelButton;
    }
}
