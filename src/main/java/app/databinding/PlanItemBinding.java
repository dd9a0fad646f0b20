/*
 * Declares the base binding for a subscription plan row. It holds four text views handed in by a
 * subclass constructor, plus the plan, selected and billedYearly variables that the subclass reads
 * when rendering.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.h_2;

import com.github.solvania.noice.models.SubscriptionPlan;

public abstract class PlanItemBinding extends h_2 {
    public static final int NO_ID;
    public final TextView periodLabel;
    public final TextView monthlyPrice;
    public final TextView totalPrice;
    public final TextView trialLabel;
    public boolean billedYearly;
    /**
     * plan has no setter here and is assigned directly; only selected and billedYearly have
     * abstract setters that a subclass must implement.
     */
    public SubscriptionPlan plan;
    public boolean selected;

    static {
        NO_ID = 0;
    }

    public PlanItemBinding(Object bindingComponent, View view, TextView periodLabel, TextView monthlyPrice,
                              TextView totalPrice, TextView trialLabel) {
        super(view, 0, bindingComponent);
        this.periodLabel = periodLabel;
        this.monthlyPrice = monthlyPrice;
        this.totalPrice = totalPrice;
        this.trialLabel = trialLabel;
    }

    public abstract void setSelected(boolean selected);

    public abstract void setBilledYearly(boolean billedYearly);
}
