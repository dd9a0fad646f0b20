/*
 * Base binding for the gift card details layout that holds the cancel button, message text and
 * okay button, plus a public view model field that the concrete binding reads on each rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.solvania.noice.fragment.GiftCardDetailsViewModel;

public abstract class GiftCardDetailsBinding extends ViewDataBinding {
    public final Button cancelButton;
    /**
     * The view model for the displayed layout.
     */
    public GiftCardDetailsViewModel viewModel;
    public final TextView messageText;
    public final Button okayButton;

    public GiftCardDetailsBinding(Object lifecycleOwner, View view, Button cancelButton, TextView messageText, Button okayButton) {
        // The 2 matches the two local field ids, 0 and 1, that the implementation registers for
        // its observed state.
        super(view, 2, lifecycleOwner);
        this.cancelButton = cancelButton;
        this.messageText = messageText;
        this.okayButton = okayButton;
    }

    public static final int sDefault = 0;
}
