/*
 * Abstract binding for the delete-account layout that holds a DeleteAccountViewModel and its
 * cancel and confirm buttons, passing 2 local fields to h_2.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.h_2;

import com.github.solvania.noice.fragment.DeleteAccountViewModel;

public abstract class DeleteAccountBinding
  extends h_2
{
  public static final int NO_ID = 0;
  public DeleteAccountViewModel viewModel;
  public final Button cancelButton;
  public final Button confirmButton;

  public DeleteAccountBinding(Object bindingComponent, View view, Button cancelButton, Button confirmButton) {
    super(view, 2, bindingComponent);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }
}
