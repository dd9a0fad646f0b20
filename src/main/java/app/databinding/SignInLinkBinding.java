/*
 * Holds the views of a sign-in link screen for data binding: two final buttons fixed by the
 * constructor and a view model field that can be assigned later.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import com.github.solvania.noice.activity.SignInLinkHandlerViewModel;

public abstract class SignInLinkBinding extends androidx.databinding.h_2 {
    public static final int DEFAULT;
    /**
     * The constructor does not set this, so it stays null until a caller assigns it.
     */
    public SignInLinkHandlerViewModel viewModel;
    public final Button positiveButton;
    public final Button negativeButton;

    static {
        DEFAULT = 0;
    }

    public SignInLinkBinding(Object bindingComponent, View view, Button positiveButton, Button negativeButton) {
        super(view, 2, bindingComponent);

        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }
}
