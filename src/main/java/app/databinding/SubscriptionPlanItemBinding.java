/*
 * Renders one subscription plan as a checkable card with period, trial, monthly price and total
 * price texts. The selected and billedYearly setters store their value, set dirty bit 1 or bit 4,
 * and call d and p; k() sets bit 8 for the first pass. f() takes and clears dirtyFlags under the
 * lock and redraws only the groups whose bits are set: selection on bit 1 or 8, prices on bit 2, 4
 * or 8, and period and trial on bit 2 or 8.
 */
package app.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.h_2;

import com.github.solvania.noice.R;
import com.github.solvania.noice.models.SubscriptionPlan;
import com.google.android.material.card.MaterialCardView;

import adapters.BindingAdapters;

public final class SubscriptionPlanItemBinding extends PlanItemBinding {
    public final MaterialCardView card;
    public long dirtyFlags;

    public SubscriptionPlanItemBinding(View view) {
        // No views are looked up by id; the five slots hold the card and the four text views.
        this(view, h_2.m(view, 5, null, null));
    }

    // Views are mapped once and then handed to the superclass and the fields.
    private SubscriptionPlanItemBinding(View view, Object[] bindings) {
        // Slot order differs from the parameter order: slot 1 is the period label, slot 3 the
        // monthly price, slot 4 the total price and slot 2 the trial label.
        super(null, view, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.periodLabel.setTag(null);
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.monthlyPrice.setTag(null);
        this.totalPrice.setTag(null);
        this.trialLabel.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.k();
    }

    @Override
    public final void f() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final boolean selected = this.selected;
        final SubscriptionPlan plan = this.plan;
        final boolean billedYearly = this.billedYearly;
        // Mask 9 is bits 1 and 8, and mask 14 is bits 2, 4 and 8, because the prices depend on
        // billedYearly (bit 4) while the trial and period texts do not.
        final long selectionFlags = flags & 9L;
        final long priceFlags = flags & 14L;
        int billingMonths;
        String trialText;
        String monthlyText;
        String totalText;
        if (priceFlags != 0L) {
            // A billedYearly-only change (flags 4) skips this branch and leaves billingMonths at
            // 0, but the period block below tests the same mask 10, so that 0 is never shown.
            if ((flags & 10L) != 0L) {
                int trialDays;
                if (plan != null) {
                    trialDays = plan.getTrialPeriodDays();
                    billingMonths = plan.getBillingPeriodMonths();
                } else {
                    // A null plan gives 0 trial days and 0 months, so the period label falls
                    // through to the n_months plural with a count of 0.
                    trialDays = 0;
                    billingMonths = 0;
                }
                this.trialLabel.getResources().getQuantityString(R.plurals.n_days, trialDays, Integer.valueOf(trialDays));
                // trialDays both selects the plural form and fills the format argument; for
                // example, 7 gives the plural text for 7 days, which is then inserted into
                // trial_period.
                String quantityString = this.trialLabel.getResources()
                        .getQuantityString(R.plurals.n_days, trialDays, Integer.valueOf(trialDays));
                this.trialLabel.getResources().getString(R.string.trial_period, quantityString);
                trialText = this.trialLabel.getResources().getString(R.string.trial_period, quantityString);
            } else {
                trialText = null;
                billingMonths = 0;
            }
            String monthly;
            String total;
            if (plan != null) {
                // Both prices are taken for the current billedYearly value; with a null plan, the
                // monthly_price and total_price templates are still formatted, with null
                // arguments.
                monthly = plan.getMonthlyPrice(billedYearly);
                total = plan.getTotalPrice(billedYearly);
            } else {
                monthly = null;
                total = null;
            }
            monthlyText = this.monthlyPrice.getResources().getString(R.string.monthly_price, monthly);
            totalText = this.totalPrice.getResources().getString(R.string.total_price, total);
        } else {
            monthlyText = null;
            totalText = null;
            billingMonths = 0;
            trialText = null;
        }
        if ((flags & 10L) != 0L) {
            final TextView periodLabel = this.periodLabel;
            final Resources resources = periodLabel.getContext().getResources();
            // Counts of 1, 3, 6 and 12 months map to the monthly, quarterly, bi_yearly and yearly
            // strings; any other count, such as 24, uses the n_months plural with that count.
            periodLabel.setText(billingMonths != 1
                    ? billingMonths != 3
                    ? billingMonths != 6
                    ? billingMonths != 12
                    ? resources.getQuantityString(R.plurals.n_months, billingMonths, Integer.valueOf(billingMonths))
                    : resources.getString(R.string.yearly) : resources.getString(R.string.bi_yearly)
                    : resources.getString(R.string.quarterly) : resources.getString(R.string.monthly));
            BindingAdapters.setText(this.trialLabel, trialText);
        }
        if (selectionFlags != 0L) {
            // Both calls follow selected, so an unselected card is made non-checkable as well as
            // unchecked.
            this.card.setCheckable(selected);
            this.card.setChecked(selected);
        }
        if (priceFlags != 0L) {
            BindingAdapters.setText(this.monthlyPrice, monthlyText);
            BindingAdapters.setText(this.totalPrice, totalText);
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Bit 8 appears in masks 9, 10 and 14, so on its own it makes f() redraw every group.
            this.dirtyFlags = 8L;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            return flags != 0L;
        }
    }

    @Override
    public final void setSelected(boolean selected) {
        // Bit 1 falls only in mask 9, so this change redraws just the card's checked state; the
        // value is stored before the bit is set and p() is called.
        this.selected = selected;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 1L;
        }
        this.d(5);
        this.p();
    }

    @Override
    public final void setBilledYearly(boolean billedYearly) {
        // Bit 4 falls only in mask 14, so this change redraws the price texts but not the period
        // or trial labels.
        this.billedYearly = billedYearly;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 4L;
        }
        this.d(11);
        this.p();
    }
}
