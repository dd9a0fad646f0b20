/*
 * Holds the views of the subscription plan picker and the two values a subclass needs to bind
 * them. The views are a continue button, a toggle group with yearly and lifetime buttons, and an
 * included ErrorLayoutBinding; the values are a view model and a plan listener slot. Subclasses
 * pass the views in positionally and implement setListener.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.h_2;

import com.github.solvania.noice.fragment.OnPlanSelectedListener;
import com.github.solvania.noice.fragment.PlanSelectedHandler;
import com.github.solvania.noice.fragment.ViewSubscriptionPlansViewModel;
import com.google.android.material.button.MaterialButtonToggleGroup;

public abstract class AbstractViewSubscriptionPlansBinding extends h_2 {
    public static final int NO_ID = 0;
    public final Button continueButton;
    public final Button lifetimeButton;
    public final ErrorLayoutBinding planProgressLayout;
    public final MaterialButtonToggleGroup planToggleGroup;
    public final Button yearlyButton;
    public ViewSubscriptionPlansViewModel viewModel;
    public OnPlanSelectedListener planListener;

    /**
     * Three parameters share the Button type, so continueButton, yearlyButton and lifetimeButton
     * must arrive in this exact order; a swap still compiles and wires the wrong button.
     */
    public AbstractViewSubscriptionPlansBinding(Object bindingComponent, View root, ErrorLayoutBinding planProgressLayout, Button continueButton,
                                                MaterialButtonToggleGroup planToggleGroup,
                                                Button yearlyButton, Button lifetimeButton) {
        super(root, 8, bindingComponent);
        this.planProgressLayout = planProgressLayout;
        this.continueButton = continueButton;
        this.planToggleGroup = planToggleGroup;
        this.yearlyButton = yearlyButton;
        this.lifetimeButton = lifetimeButton;
    }

    public abstract void setListener(PlanSelectedHandler planSelectedListener);
}
