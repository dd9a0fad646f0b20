/*
 * Binds the account screen to AccountViewModel by keeping a bitmask of what changed and, in f,
 * reading only the flows whose bits are set. Flow changes reach n, which turns the index each flow
 * was given in l_2.e back into a bit; setAccountClickListener and k set their own bits. f derives
 * signed-in, refreshing, loading and profile values, then writes each view only under the same
 * mask that computed its value. The binding also serves as the swipe-to-refresh callback,
 * forwarding to the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.h_2;
import androidx.databinding.l_2;

import callbacks.RefreshCallback;
import com.github.solvania.noice.fragment.AccountClickListener;
import com.github.solvania.noice.fragment.AccountViewModel;
import com.github.solvania.noice.models.Profile;
import com.github.solvania.noice.widget.SwipeRefreshLayout;
import flows.AccountState;
import flows.ObservableFlag;
import listeners.RefreshListenerAdapter;
import text.BindingAdapters;
import visibility.VisibilityAdapters;

public final class AccountBinding extends AbstractAccountBinding implements RefreshCallback {

    /**
     * Bit layout: 0x1 signed-in, 0x2 refreshing, 0x4 loading and 0x8 profile changed, 0x10 click
     * listener replaced, 0x40 full rebind from k. 0x20 appears in every flow mask, and 0x80 and
     * 0x100 are set only inside f. All access synchronizes on this.
     */
    public long dirtyFlags;
    public final LinearLayout planContainer;
    public final LinearLayout signedInContainer;
    public final LinearLayout upgradeContainer;

    public final SwipeRefreshLayout swipeRefresh;
    public final TextView nameLabel;
    public final TextView emailLabel;
    /**
     * Wraps this binding as its RefreshCallback; f installs it on swipeRefresh during the 0x40
     * pass.
     */
    public final RefreshListenerAdapter refreshListener;

    /**
     * The private constructor reads each index from 0 to 31 exactly once, matching the 32 given
     * here.
     */
    public AccountBinding(View root) {
        this(root, m(root, 32, null, null));
    }

    /**
     * Slots 0 to 4 and 8 feed the views kept only in this class; the rest go positionally to the
     * superclass, for example slot 17 to emailText and slot 18 to countText.
     */
    private AccountBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[17], (TextView) bindings[16], (TextView) bindings[14], (TextView) bindings[20],
            (Button) bindings[30], (TextView) bindings[19], (TextView) bindings[9], (Button) bindings[31], (TextView) bindings[23],
            (Button) bindings[28], (Button) bindings[29], (TextView) bindings[25], (TextView) bindings[10], (TextView) bindings[21],
            (TextView) bindings[15], (TextView) bindings[6], (TextView) bindings[13], (TextView) bindings[5], (TextView) bindings[22],
            (TextView) bindings[11], (TextView) bindings[24], (TextView) bindings[26], (Button) bindings[27], (TextView) bindings[12],
            (TextView) bindings[7], (TextView) bindings[18]);
        // k then overwrites this with 0x40 alone, which is enough because every mask tested in f
        // includes 0x40, apart from 0x100, which f sets itself.
        dirtyFlags = -1L;
        // Plain tags are cleared on each bound view, while the root carries this binding as a
        // keyed tag under R.id.dataBinding.
        emailText.setTag((Object) null);
        nameText.setTag((Object) null);
        planText.setTag((Object) null);
        renewText.setTag((Object) null);
        signOutButton.setTag((Object) null);
        balanceText.setTag((Object) null);
        memberText.setTag((Object) null);
        upgradeButton.setTag((Object) null);
        statusText.setTag((Object) null);
        manageButton.setTag((Object) null);
        restoreButton.setTag((Object) null);
        swipeRefresh = (SwipeRefreshLayout) bindings[0];
        swipeRefresh.setTag((Object) null);
        signedInContainer = (LinearLayout) bindings[1];
        signedInContainer.setTag((Object) null);
        nameLabel = (TextView) bindings[2];
        nameLabel.setTag((Object) null);
        emailLabel = (TextView) bindings[3];
        emailLabel.setTag((Object) null);
        planContainer = (LinearLayout) bindings[4];
        planContainer.setTag((Object) null);
        upgradeContainer = (LinearLayout) bindings[8];
        upgradeContainer.setTag((Object) null);
        dateText.setTag((Object) null);
        expiryText.setTag((Object) null);
        billingText.setTag((Object) null);
        supportText.setTag((Object) null);
        helpText.setTag((Object) null);
        termsText.setTag((Object) null);
        privacyText.setTag((Object) null);
        versionText.setTag((Object) null);
        deviceText.setTag((Object) null);
        regionText.setTag((Object) null);
        languageText.setTag((Object) null);
        deleteButton.setTag((Object) null);
        footerText.setTag((Object) null);
        noticeText.setTag((Object) null);
        countText.setTag((Object) null);
        root.setTag(com.github.solvania.noice.R.id.dataBinding, this);
        refreshListener = new RefreshListenerAdapter(1, this);
        k();
    }

    @Override
    public final void onRefresh() {
        // The field is read once, so if no view model is bound the pull is ignored.
        AccountViewModel viewmodel = viewModel;
        if (viewmodel != null)
            viewmodel.refresh();
    }

    @Override
    public final void f() {
        long currentFlags;
        // Snapshotting and clearing under the lock means a change that arrives mid-rebind sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            currentFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        View.OnClickListener clickListener = accountClickListener;
        AccountViewModel viewmodel = viewModel;
        AccountState profileFlow = null;
        boolean signedIn;
        boolean signedOut;
        boolean refreshing;
        boolean detailsVisible;
        Profile profile;
        String s;
        String s2;
        // If none of these bits is set, as when only 0x10 changed, every derived value keeps its
        // default and no view that uses them is touched.
        if ((currentFlags & 0x6fL) != 0) {
            // Signed-in is recomputed on 0x8 as well, because signedInContainer depends on both
            // signed-in state and the profile.
            long l = currentFlags & 0x69L;
            if (l != 0) {
                AccountState signedInFlow = null;
                if (viewmodel != null) {
                    signedInFlow = viewmodel.isSignedIn;
                }
                // The indices 0 to 3 passed to l_2.e in this method are the localFieldId values n
                // receives for the same flows.
                l_2.e(this, 0, signedInFlow);
                signedIn = h_2.q(signedInFlow != null ? (Boolean) signedInFlow.flow.getValue() : null);
                // 0x100 asks for the profile check below, 0x80 skips it
                if (l != 0) {
                    if (signedIn)
                        currentFlags |= 0x100L;
                    else
                        currentFlags |= 0x80L;
                }
                // Example: with only 0x8 set, 0x69 matches but 0x61 does not, so signedOut stays
                // false; that is harmless because the 97 (0x61) block that uses it is skipped too.
                if ((currentFlags & 0x61L) != 0)
                    signedOut = h_2.q(!signedIn);
                else
                    signedOut = false;
            } else {
                signedIn = false;
                signedOut = false;
            }
            if ((currentFlags & 0x62L) != 0) {
                AccountState refreshingFlow = null;
                if (viewmodel != null)
                    refreshingFlow = viewmodel.isRefreshing;
                l_2.e(this, 1, refreshingFlow);
                refreshing = h_2.q(refreshingFlow != null ? (Boolean) refreshingFlow.flow.getValue() : null);
            } else
                refreshing = false;
            if ((currentFlags & 0x64L) != 0) {
                AccountState loadingFlow = null;
                if (viewmodel != null)
                    loadingFlow = viewmodel.isLoading;
                l_2.e(this, 2, loadingFlow);
                detailsVisible = h_2.q(!h_2.q(loadingFlow != null ? (Boolean) loadingFlow.flow.getValue() : null));
            } else
                detailsVisible = false;
            if ((currentFlags & 0x68L) != 0) {
                if (viewmodel != null)
                    profileFlow = viewmodel.profile;
                else
                    profileFlow = null;
                l_2.e(this, 3, profileFlow);
                if (profileFlow != null)
                    profile = (Profile) profileFlow.flow.getValue();
                else
                    profile = null;
                if (profile != null) {
                    s = profile.getEmail();
                    s2 = profile.getName();
                } else {
                    s = null;
                    s2 = null;
                }
            } else {
                s = null;
                s2 = null;
                profile = null;
            }
        } else {
            s = null;
            s2 = null;
            profile = null;
            signedIn = false;
            signedOut = false;
            refreshing = false;
            detailsVisible = false;
        }
        boolean flag4;
        // 0x100 is set only when signed in. The profile is re-read because the 0x68 block may not
        // have run, and the earlier profile is used when the flow is null.
        if ((currentFlags & 0x100L) != 0) {
            if (viewmodel != null)
                profileFlow = viewmodel.profile;
            l_2.e(this, 3, profileFlow);
            flag4 = (profileFlow != null ? (Profile) profileFlow.flow.getValue() : profile) != null;
        } else
            flag4 = false;
        long l = currentFlags & 0x69L;
        // flag3 is true only when signed in and a profile exists; signed in with a null profile
        // hides signedInContainer.
        boolean flag3 = false;
        if (l != 0)
            if (signedIn)
                flag3 = flag4;
        // The same listener, null included, goes onto every view on a listener change (0x10) or a
        // full rebind (0x40).
        if ((currentFlags & 0x50L) != 0) {
            emailText.setOnClickListener(clickListener);
            nameText.setOnClickListener(clickListener);
            planText.setOnClickListener(clickListener);
            renewText.setOnClickListener(clickListener);
            signOutButton.setOnClickListener(clickListener);
            balanceText.setOnClickListener(clickListener);
            memberText.setOnClickListener(clickListener);
            upgradeButton.setOnClickListener(clickListener);
            statusText.setOnClickListener(clickListener);
            manageButton.setOnClickListener(clickListener);
            restoreButton.setOnClickListener(clickListener);
            dateText.setOnClickListener(clickListener);
            expiryText.setOnClickListener(clickListener);
            billingText.setOnClickListener(clickListener);
            supportText.setOnClickListener(clickListener);
            helpText.setOnClickListener(clickListener);
            termsText.setOnClickListener(clickListener);
            privacyText.setOnClickListener(clickListener);
            versionText.setOnClickListener(clickListener);
            deviceText.setOnClickListener(clickListener);
            regionText.setOnClickListener(clickListener);
            languageText.setOnClickListener(clickListener);
            deleteButton.setOnClickListener(clickListener);
            footerText.setOnClickListener(clickListener);
            noticeText.setOnClickListener(clickListener);
            countText.setOnClickListener(clickListener);
        }
        // 100, 97, 98 and 104 are the decimal forms of 0x64, 0x61, 0x62 and 0x68.
        if ((currentFlags & 100L) != 0) {
            VisibilityAdapters.setVisible(memberText, detailsVisible);
            VisibilityAdapters.setVisible(expiryText, detailsVisible);
        }
        if ((currentFlags & 97L) != 0) {
            swipeRefresh.setEnabled(signedIn);
            VisibilityAdapters.setVisible(planContainer, signedOut);
            VisibilityAdapters.setVisible(upgradeContainer, signedIn);
        }
        // The refresh listener never changes after construction, so it is installed only on the
        // full rebind.
        if ((currentFlags & 0x40L) != 0) {
            swipeRefresh.setOnRefreshListener(refreshListener);
        }
        if ((currentFlags & 98L) != 0) {
            swipeRefresh.setRefreshing(refreshing);
        }
        if (l != 0) {
            VisibilityAdapters.setVisible(signedInContainer, flag3);
        }
        if ((currentFlags & 104L) != 0) {
            BindingAdapters.setText(nameLabel, s2);
            BindingAdapters.setText(emailLabel, s);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags == 0L)
                return false;
        }
        return true;
    }

    /**
     * Any pending bits are dropped, since the 0x40 pass rebinds everything they would.
     */
    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 64L;
        }
        p();
    }

    /**
     * Only fieldId 0 marks a bit and returns true; any other id, or an unknown localFieldId,
     * returns false and leaves the mask unchanged.
     */
    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
        case 3:
            object = (ObservableFlag) object;
            if (fieldId != 0)
                return false;
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        case 2:
            object = (ObservableFlag) object;
            return onChangeLoading(fieldId);
        case 1:
            object = (ObservableFlag) object;
            return onChangeRefreshing(fieldId);
        case 0:
            object = (ObservableFlag) object;
            return onChangeSignedIn(fieldId);
        default:
            return false;
        }
    }

    /**
     * Bit 0x10 makes the next f reattach the listener to all 26 views without recomputing any flow
     * value.
     */
    @Override
    public final void setAccountClickListener(AccountClickListener listener) {
        accountClickListener = listener;
        synchronized (this) {
            dirtyFlags = 16L | dirtyFlags;
        }
        d(7);
        p();
    }

    public final boolean onChangeRefreshing(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeSignedIn(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }
}
