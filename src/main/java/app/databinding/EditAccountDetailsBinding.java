/*
 * Abstract holder for an account-editing form's views. The constructor stores the name and email
 * input layouts, the save button and a nested ErrorLayoutBinding kept as passwordLayout, and hands
 * the root view and binding component to h_2. viewModel is not set here and stays null until
 * assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.h_2;

import com.github.solvania.noice.fragment.EditAccountDetailsViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EditAccountDetailsBinding extends h_2 {
    public static final int NONE = 0;
    public final TextInputLayout emailLayout;
    public final TextInputLayout nameLayout;
    public final ErrorLayoutBinding passwordLayout;
    public final Button saveButton;
    public EditAccountDetailsViewModel viewModel;

    public EditAccountDetailsBinding(Object bindingComponent, View view, TextInputLayout nameLayout, ErrorLayoutBinding errorLayoutBinding, TextInputLayout emailLayout, Button saveButton) {
        super(view, 7, bindingComponent);
        this.nameLayout = nameLayout;
        this.passwordLayout = errorLayoutBinding;
        this.emailLayout = emailLayout;
        this.saveButton = saveButton;
    }
}
