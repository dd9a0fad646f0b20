/*
 * Abstract holder for a sign-in form's views. The constructor stores the email and name input
 * layouts and the sign-in button, and passes the root view and binding component to h_2. viewModel
 * stays null until assigned; SignInFormBindingImpl reads it on every binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.h_2;

import com.github.solvania.noice.fragment.SignInFormViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SignInFormBinding extends h_2 {
    public static final int NONE = 0;
    public final TextInputLayout emailLayout;
    public final TextInputLayout nameLayout;
    public final Button signInButton;
    public SignInFormViewModel viewModel;

    public SignInFormBinding(Object bindingComponent, View view, TextInputLayout emailLayout, TextInputLayout nameLayout, Button signInButton) {
        super(view, 4, bindingComponent);
        this.emailLayout = emailLayout;
        this.nameLayout = nameLayout;
        this.signInButton = signInButton;
    }
}
