/*
 * Keeps the edit-account form in step with an EditAccountDetailsViewModel. executeBindings
 * registers observers under local ids 0, 1, 3, 4, 5 and 6 for name validity, email validity, email
 * text, load error, name text and loading. n() turns each reported change into its bit, and
 * invalidateAll sets the rebind bit and calls requestRebind. Each pass takes and clears the bits,
 * reads only the values whose masks are hit, and adds derived bits above 0x100 to chain dependent
 * reads. It then writes errors, texts, visibility, the progress indicator and the save button.
 */
package app.databinding;

import android.support.v4.media.e_2;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import adapters.BindingAdapters;
import callback.ActionListener;
import callback.BackClickHandler;
import callback.ClickHandler;
import callback.OnClickListener;
import com.github.solvania.noice.R;
import com.github.solvania.noice.fragment.EditAccountDetailsViewModel;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import app.dao.MiscHolder;
import kotlinx.coroutines.flow.o_2;
import state.AccountState;
import state.ObservableFlag;
import views.ViewAdapters;

/**
 * Binds the edit-account form: name and email fields with validation errors, a save button, and
 * loading, error and content states that exclude one another. Dirty bit 1<<id tracks observed
 * field id; 0x100 is the full-rebind bit.
 */
public final class EditAccountDetailsBindingImpl extends EditAccountDetailsBinding implements OnClickListener, ActionListener {
    public static final MiscHolder includedLayouts;
    public final ClickHandler clickCallback;
    public final BackClickHandler changeCallback;
    /**
     * Both text watchers are built with this binding when the fields are initialized, and are
     * attached to the edit texts only on a full-rebind pass.
     */
    public final ViewActionHandler nameTextWatcher = new ViewActionHandler(0, this);
    public final e_2 emailTextWatcher = new e_2(25, this);
    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces it with just
     * 0x100.
     */
    public long dirtyFlags = -1L;
    public final ScrollView scrollView;
    public final TextInputEditText nameEditText;
    public final TextInputEditText emailEditText;
    public final CircularProgressIndicator progressIndicator;

    static {
        // Setup included layouts
        MiscHolder includeHelper = new MiscHolder(9);
        // The 8 must match the bindings[8] slot the constructor casts to ErrorLayoutBinding, and 9
        // must match the slot count passed in the constructor.
        includeHelper.setArrays(0, new String[]{"simple_error_layout"}, new int[]{8}, new int[]{R.layout.simple_error_layout});
        includedLayouts = includeHelper;
    }

    /**
     * Maps the layout's nine slots before the private constructor assigns them to fields.
     */
    public EditAccountDetailsBindingImpl(View root) {
        this(root, ViewDataBinding.m(root, 9, includedLayouts, null));
    }

    // the views are mapped once and handed over together
    private EditAccountDetailsBindingImpl(View root, Object[] bindings) {
        // Each slot index must agree with the layout's 9-slot map; a mismatch surfaces as a
        // ClassCastException here.
        super(null, root, (TextInputLayout) bindings[4], (ErrorLayoutBinding) bindings[8], (TextInputLayout) bindings[2], (Button) bindings[6]);
        this.emailLayout.setTag(null);
        ViewDataBinding errorLayoutBinding = this.errorLayout;
        if (errorLayoutBinding != null) {
            errorLayoutBinding.mContainingBinding = this;
        }
        ((FrameLayout) bindings[0]).setTag(null);
        this.scrollView = (ScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.nameEditText = (TextInputEditText) bindings[3];
        this.nameEditText.setTag(null);
        this.emailEditText = (TextInputEditText) bindings[5];
        this.emailEditText.setTag(null);
        this.progressIndicator = (CircularProgressIndicator) bindings[7];
        this.progressIndicator.setTag(null);
        this.nameLayout.setTag(null);
        this.saveButton.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.clickCallback = new ClickHandler(this, 1);
        this.changeCallback = new BackClickHandler(this, 2);
        // rebind dirty flags
        this.invalidateAll();
    }

    @Override
    public final void onSaveClicked(int dummy) {
        // The view model is read once into a local, so the null check and the call use the same
        // reference; with no view model set, the click does nothing and the int argument is
        // ignored.
        EditAccountDetailsViewModel viewModel1 = this.viewModel;
        if (viewModel1 != null) {
            viewModel1.saveAccountDetails();
        }
    }

    @Override
    public final void onBackClicked() {
        // Same pattern: without a view model nothing is reloaded.
        EditAccountDetailsViewModel viewModel1 = this.viewModel;
        if (viewModel1 != null) {
            viewModel1.loadAccountDetails();
        }
    }

    @Override
    public final void executeBindings() {
        long currentFlags;
        // The flags are read and cleared under the lock, so a change arriving mid-pass sets a new
        // bit for the next pass instead of being lost.
        synchronized (this) {
            currentFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Like the flags, the view model is read once; a null view model makes every observed
        // value null and hands null to every registration below.
        EditAccountDetailsViewModel myViewModel = this.viewModel;
        boolean isNameValidValue;
        String nameErrorMsg;
        AccountState isEmailValid;
        Boolean isEmailValidBoxed;
        boolean isEmailValidValue;
        String emailErrorMsg;
        String emailText;
        String nameText;
        boolean isLoadingValue;
        boolean notLoading;
        // 0x1FB covers bits 0x1, 0x2, 0x8 through 0x100; only 0x4 is left out, and nothing in this
        // block reads it.
        if ((currentFlags & 0x1FBL) != 0L) {
            // 0x183 is the full rebind, 0x80, and ids 0 and 1. Email validity (0x2) is included
            // because the save button needs both validities, so a change in either reads the name
            // validity again. Example: a full rebind sets 0x100, so every block in this branch
            // runs and every observer is registered again.
            long nameDirty = currentFlags & 0x183L;
            if (nameDirty != 0L) {
                AccountState isNameValid = myViewModel != null ? myViewModel.isNameValid : null;
                // The registration id must equal the case in n and the bit it sets: id 0 sets 0x1,
                // id 6 sets 0x40.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, isNameValid);
                // safeUnbox turns a null view model or state value into false, so a missing name
                // validity counts as invalid.
                isNameValidValue = ViewDataBinding.safeUnbox(isNameValid != null ? (Boolean) isNameValid.state.getValue() : null);
                if (nameDirty != 0L) {
                    // A valid name adds 0x1000, which makes the email-validity re-read below run.
                    currentFlags |= isNameValidValue ? 0x1000L : 0x800L;
                }
                if ((currentFlags & 0x181L) != 0L) {
                    currentFlags |= isNameValidValue ? 0x40000L : 0x20000L;
                }
                // A null message clears the TextInputLayout error, so the error shows only while
                // the name is invalid.
                if ((currentFlags & 0x181L) != 0L && !isNameValidValue) {
                    nameErrorMsg = this.nameLayout.getResources().getString(R.string.invalid_name);
                } else {
                    nameErrorMsg = null;
                }
            } else {
                isNameValidValue = false;
                nameErrorMsg = null;
            }

            // 0x182 leaves out 0x1: only an email-validity change, a full rebind or 0x80 reads the
            // email validity here.
            long emailDirty = currentFlags & 0x182L;
            if (emailDirty != 0L) {
                isEmailValid = myViewModel != null ? myViewModel.isEmailValid : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, isEmailValid);
                isEmailValidBoxed = isEmailValid != null ? (Boolean) isEmailValid.state.getValue() : null;
                isEmailValidValue = ViewDataBinding.safeUnbox(isEmailValidBoxed);
                if (emailDirty != 0L) {
                    currentFlags |= isEmailValidValue ? 0x10000L : 0x8000L;
                }
                // Same rule for email: null clears the error, and the text shows only while the
                // email is invalid.
                emailErrorMsg = isEmailValidValue ? null : this.emailLayout.getResources().getString(R.string.invalid_email);
            } else {
                isEmailValidBoxed = null;
                emailErrorMsg = null;
                isEmailValid = null;
                isEmailValidValue = false;
            }

            // Email text uses id 3, whose change bit 0x8 is set by onChangeViewModelEmailError.
            if ((currentFlags & 0x188L) != 0L) {
                o_2 email = myViewModel != null ? myViewModel.email : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, email);
                emailText = email != null ? (String) email.getValue() : null;
            } else {
                emailText = null;
            }
            // Name text uses id 5, whose change bit 0x20 is set by onChangeViewModelEmail.
            if ((currentFlags & 0x1A0L) != 0L) {
                o_2 name = myViewModel != null ? myViewModel.name : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, name);
                nameText = name != null ? (String) name.getValue() : null;
            } else {
                nameText = null;
            }
            // 0x1D0 includes 0x10, the load-error bit, so a load-error change also reads loading
            // again; the load error itself is read only when loading is false.
            long loadingDirty = currentFlags & 0x1D0L;
            if (loadingDirty != 0L) {
                AccountState isLoading = myViewModel != null ? myViewModel.isLoading : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, isLoading);
                isLoadingValue = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.state.getValue() : null);
                notLoading = !isLoadingValue;
                if (loadingDirty != 0L) {
                    // Not loading adds 0x4400, which lets the load error be read below; loading
                    // adds 0x2200 and skips it.
                    currentFlags |= notLoading ? 0x4400L : 0x2200L;
                }
            } else {
                isLoadingValue = false;
                notLoading = false;
            }
        } else {
            isNameValidValue = false;
            nameErrorMsg = null;
            isEmailValidBoxed = null;
            emailErrorMsg = null;
            isEmailValid = null;
            emailText = null;
            nameText = null;
            isLoadingValue = false;
            notLoading = false;
            isEmailValidValue = false;
        }

        // A valid name needs the email validity for the save button. Example: only bit 0x1
        // changed, so the email block above was skipped and left the value false; this re-reads it
        // before the save state is computed.
        if ((currentFlags & 0x1000L) != 0L) {
            // The block is skipped for an invalid name, because saveEnabled is then false whatever
            // the email validity is.
            if (myViewModel != null) {
                isEmailValid = myViewModel.isEmailValid;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, isEmailValid);
            // When isEmailValid is null, the fallback isEmailValidBoxed is null as well, so
            // safeUnbox yields false.
            isEmailValidValue = ViewDataBinding.safeUnbox(isEmailValid != null ? (Boolean) isEmailValid.state.getValue() : isEmailValidBoxed);
            if ((currentFlags & 0x182L) != 0L) {
                if (isEmailValidValue) {
                    currentFlags |= 0x10000L;
                } else {
                    currentFlags |= 0x8000L;
                }
            }
        }

        boolean showContent;
        boolean showError;
        // 0x4400 is set only when loading is false, so while loading the load error is neither
        // read nor registered again. Example: loading true adds 0x2200, this block is skipped and
        // both views stay hidden.
        if ((currentFlags & 0x4400L) != 0L) {
            AccountState loadError = myViewModel != null ? myViewModel.loadError : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 4, loadError);
            Integer loadErrorValue = loadError != null ? (Integer) loadError.state.getValue() : null;
            // Content needs no load error and the error view needs one. Both also require loading
            // to be false. Example: not loading with a load error set gives showError true and
            // showContent false.
            showContent = (currentFlags & 0x4000L) != 0L && loadErrorValue == null;
            showError = (currentFlags & 0x400L) != 0L && loadErrorValue != null;
        } else {
            showContent = false;
            showError = false;
        }

        long visibilityDirty = currentFlags & 0x1D0L;
        // 0x1D0 is the same mask as the loading read above, so notLoading here is always the value
        // read in this pass.
        if (visibilityDirty != 0L) {
            // While loading, both stay hidden, leaving only the progress indicator.
            if (!notLoading) {
                showError = false;
            }
            if (!notLoading) {
                showContent = false;
            }
        } else {
            showContent = false;
            showError = false;
        }

        // Same mask as the name-validity read, so the name validity is always read in the pass
        // that writes the button.
        long saveDirty = currentFlags & 0x183L;
        // Save is enabled only when both name and email are valid; a null validity unboxes to
        // false.
        boolean saveEnabled = saveDirty != 0L && isNameValidValue && isEmailValidValue;

        if ((currentFlags & 0x182L) != 0L) {
            // The email error is rewritten only under 0x182, the same mask that computed
            // emailErrorMsg, so the null left by a skipped read never clears an error already
            // shown.
            this.emailLayout.setError(emailErrorMsg);
        }

        if (visibilityDirty != 0L) {
            // setVisible on the included binding receives showError, which is false while loading
            // or when there is no load error.
            this.errorLayout.setVisible(showError);
            ViewAdapters.setVisible(this.scrollView, showContent);
        }

        // 256 is the full-rebind bit, so listeners and text watchers are attached once per
        // invalidateAll rather than on every pass.
        if ((currentFlags & 256L) != 0L) {
            this.errorLayout.setRetryAction(this.changeCallback);
            BindingAdapters.setTextWatcher(this.nameEditText, this.nameTextWatcher);
            BindingAdapters.setTextWatcher(this.emailEditText, this.emailTextWatcher);
            this.saveButton.setOnClickListener(this.clickCallback);
        }

        if ((currentFlags & 0x1A0L) != 0L) {
            // Same rule as the errors: the write is guarded by the mask of its read, so a null
            // left by a skipped read never blanks the name field.
            BindingAdapters.setText(this.nameEditText, nameText);
        }

        if ((currentFlags & 0x188L) != 0L) {
            BindingAdapters.setText(this.emailEditText, emailText);
        }

        if ((currentFlags & 0x1C0L) != 0L) {
            // isLoadingValue is false when loading was not read, but this write needs 0x40, 0x80
            // or 0x100, and each of those is in the loading mask 0x1D0.
            ViewAdapters.setVisible(this.progressIndicator, isLoadingValue);
        }

        if ((currentFlags & 0x181L) != 0L) {
            // Guarded by 0x181, which lies inside 0x183 and matches the mask that built
            // nameErrorMsg, so a pass that skipped the read leaves the name error as it was.
            this.nameLayout.setError(nameErrorMsg);
        }

        if (saveDirty != 0L) {
            // saveEnabled is false whenever saveDirty is zero, but the button is written only when
            // saveDirty is nonzero.
            this.saveButton.setEnabled(saveEnabled);
        }

        // The included error layout is flushed on every pass, even when none of this binding's
        // bits were dirty.
        this.errorLayout.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding or the included error layout still has work.
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
        }
        return this.errorLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x100 alone is enough because every mask in executeBindings includes it.
            this.dirtyFlags = 256L;
        }
        // The included layout is invalidated too, since its views are not covered by these flags.
        this.errorLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // Returns true only when a dirty bit was set; only fieldId 0 counts, and ids outside 0 to
        // 6 are ignored.
        boolean changed = false;
        // each case checks the type of the observed object
        switch (localFieldId) {
            // Ids 0 to 5 go to helpers that set bits 0x1, 0x2, 0x4, 0x8, 0x10 and 0x20 in turn; id
            // 6 sets 0x40 inline.
            case 0: {
                ObservableFlag observableFlag = (ObservableFlag) object;
                return this.onChangeViewModelName(fieldId);
            }
            case 1: {
                ObservableFlag observableFlag = (ObservableFlag) object;
                return this.onChangeViewModelNameError(fieldId);
            }
            case 2: {
                ErrorLayoutBinding errorLayoutBinding = (ErrorLayoutBinding) object;
                return this.onChangeViewModelLoading(fieldId);
            }
            case 3: {
                o_2 observableBooleanField = (o_2) object;
                return this.onChangeViewModelEmailError(fieldId);
            }
            case 4: {
                ObservableFlag observableFlag = (ObservableFlag) object;
                return this.onChangeViewModelNameField(fieldId);
            }
            case 5: {
                o_2 observableBooleanField = (o_2) object;
                return this.onChangeViewModelEmail(fieldId);
            }
            case 6: {
                ObservableFlag observableFlag = (ObservableFlag) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner viewLifecycleOwner) {
        // Passes the owner on so the included layout's observers follow the same lifecycle.
        super.setLifecycleOwner(viewLifecycleOwner);
        this.errorLayout.setLifecycleOwner(viewLifecycleOwner);
    }

    /**
     * Local id 2 sets bit 0x4, which makes hasPendingBindings report true until the next pass
     * clears it.
     */
    public final boolean onChangeViewModelLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 3, registered for the email text, sets 0x8; mask 0x188 then reads the text again.
     */
    public final boolean onChangeViewModelEmailError(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 1, registered for email validity, sets 0x2; masks 0x183 and 0x182 then read both
     * validities again and rewrite the email error.
     */
    public final boolean onChangeViewModelNameError(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 0, registered for name validity, sets 0x1; masks 0x183 and 0x181 then read it again
     * and rewrite the name error.
     */
    public final boolean onChangeViewModelName(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 4, registered for the load error, sets 0x10; mask 0x1D0 then reads loading again
     * and, when not loading, the load error.
     */
    public final boolean onChangeViewModelNameField(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 5, registered for the name text, sets 0x20; mask 0x1A0 then rewrites the name
     * field.
     */
    public final boolean onChangeViewModelEmail(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
                return true;
            }
        }
        return false;
    }
}
