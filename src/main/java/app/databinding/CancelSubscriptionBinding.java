/*
 * Abstract binding for the cancel-subscription layout that holds a CancelSubscriptionViewModel,
 * the confirmation message and the dismiss button.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.h_2;

import com.github.solvania.noice.fragment.CancelSubscriptionViewModel;

public abstract class CancelSubscriptionBinding
  extends h_2
{
  public static final int NO_ID = 0;
  public CancelSubscriptionViewModel viewModel;
  public final TextView confirmationMessage;
  public final Button dismissButton;
  
  public CancelSubscriptionBinding(Object bindingComponent, View view, TextView confirmationMessage, Button dismissButton)
  {
    // Passes 1 as the local field count, matching slot 0, the only slot the implementation
    // observes.
    super(view, 1, bindingComponent);
    this.confirmationMessage = confirmationMessage;
    this.dismissButton = dismissButton;
  }
}
