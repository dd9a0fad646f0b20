/*
 * Declares the shared shape of the account screen binding: twenty-six final view references, a
 * mutable view model, a click listener slot and an abstract setter for that listener.
 * AccountBinding builds the views and passes them up through the constructor. It then reads
 * viewModel and accountClickListener each time it rebinds the screen, so this class only holds
 * state.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.h_2;

import com.github.solvania.noice.fragment.AccountClickListener;
import com.github.solvania.noice.fragment.AccountViewModel;

public abstract class AbstractAccountBinding extends h_2 {
    public static final int NO_ID = 0;
    public final TextView balanceText;
    public final Button deleteButton;
    public final TextView deviceText;
    public final TextView emailText;
    public final TextView expiryText;
    public final Button manageButton;
    public final TextView memberText;
    public final TextView nameText;
    public final TextView planText;
    public final TextView renewText;

    public final Button signOutButton;
    public final TextView statusText;
    public final Button restoreButton;
    public final Button upgradeButton;
    public final TextView countText;
    public final TextView dateText;
    public final TextView footerText;
    public final TextView languageText;
    public final TextView noticeText;
    public final TextView privacyText;
    public final TextView regionText;
    public final TextView supportText;
    public final TextView helpText;
    public final TextView termsText;
    public final TextView versionText;
    public final TextView billingText;

    /**
     * AccountBinding checks this for null before every use, so the screen can be bound before a
     * view model is assigned.
     */
    public AccountViewModel viewModel;
    /**
     * The field is a plain View.OnClickListener, so the AccountClickListener given to the setter
     * must be one too; AccountBinding attaches this one instance to all twenty-six views.
     */
    public View.OnClickListener accountClickListener;

    /**
     * Arguments are positional and most share the TextView type, so the compiler cannot catch two
     * swapped arguments. AccountBinding fills them from fixed slots of its bindings array in
     * exactly this order, which differs from the field declaration order.
     */
    public AbstractAccountBinding(Object obj, View view,
                                  TextView emailText, TextView nameText,
                                  TextView planText, TextView renewText, Button signOutButton,
                                  TextView balanceText, TextView memberText, Button upgradeButton,
                                  TextView statusText, Button manageButton, Button restoreButton,
                                  TextView dateText, TextView expiryText, TextView billingText,
                                  TextView supportText, TextView helpText, TextView termsText, TextView privacyText,
                                  TextView versionText, TextView deviceText, TextView regionText, TextView languageText,
                                  Button deleteButton, TextView footerText, TextView noticeText, TextView countText) {

        super(view, 4, obj);
        this.emailText = emailText;
        this.nameText = nameText;
        this.planText = planText;
        this.renewText = renewText;
        this.signOutButton = signOutButton;
        this.balanceText = balanceText;
        this.memberText = memberText;
        this.upgradeButton = upgradeButton;
        this.statusText = statusText;
        this.manageButton = manageButton;
        this.restoreButton = restoreButton;
        this.dateText = dateText;
        this.expiryText = expiryText;
        this.billingText = billingText;
        this.supportText = supportText;
        this.helpText = helpText;
        this.termsText = termsText;
        this.privacyText = privacyText;
        this.versionText = versionText;
        this.deviceText = deviceText;
        this.regionText = regionText;
        this.languageText = languageText;
        this.deleteButton = deleteButton;
        this.footerText = footerText;
        this.noticeText = noticeText;
        this.countText = countText;
    }

    /**
     * AccountBinding's implementation stores the listener and marks it for reattachment on the
     * next rebind.
     */
    public abstract void setAccountClickListener(AccountClickListener listener);
}
