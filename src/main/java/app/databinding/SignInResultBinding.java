/*
 * Base binding for the sign-in result layout that holds its message text and okay button, plus a
 * public view model field for the concrete binding to read when it rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.solvania.noice.fragment.SignInResultViewModel;

public abstract class SignInResultBinding extends ViewDataBinding {
    public final TextView messageText;
    /**
     * The view model for the displayed layout.
     */
    public SignInResultViewModel viewModel;
    public final Button okayButton;

    public SignInResultBinding(Object lifecycleOwner, View view, TextView messageText, Button okayButton) {
        super(view, 2, lifecycleOwner);
        this.messageText = messageText;
        this.okayButton = okayButton;
    }

    public static final int includes = 0;
}
