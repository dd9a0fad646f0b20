/*
 * Binds a sign-in or sign-up form to SignInFormViewModel through a bitmask of pending changes.
 * Change callbacks arrive through n() and the onChange methods, which OR a bit into dirtyFlags,
 * and k() marks everything. f() snapshots and clears the mask, reads only the view-model values
 * whose bits are set, and pushes text, visibility, errors and the button's enabled state into the
 * views. isSignIn picks the strings and whether the name field shows. An error appears only for
 * non-empty text that fails validation, and the button needs both validity flags true.
 */
package app.databinding;

import android.support.v4.media.e_2;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.h_2;

import com.github.solvania.noice.R;
import com.github.solvania.noice.fragment.SignInFormViewModel;
import com.github.solvania.noice.widget.MarkdownTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import bindings.BindingAdapters;
import flows.AccountState;
import flows.ObservableFlag;
import views.ViewBindingAdapter;

public final class SignInFormBindingImpl extends SignInFormBinding {

    // Write the edited text back to the view model
    public final ViewActionHandler nameEditTextandroidTextAttrChanged;
    /**
     * Watcher for the email field; f() attaches it, along with the name field's watcher, only on a
     * full rebind.
     */
    public final e_2 emailEditTextandroidTextAttrChanged;
    /**
     * Pending-change bits: 1 isNameValid, 2 isEmailValid, 4 email, 8 name, 32 full rebind; every
     * mask f() tests pairs 32 with 16, and the methods below change it under synchronized (this).
     */
    public long dirtyFlags;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final TextInputEditText mboundView4;
    public final TextInputEditText mboundView6;
    public final MarkdownTextView mboundView8;

    /**
     * Asks h_2.m for nine entries, one for each indexed view 0 to 8, and hands them to the private
     * constructor.
     */
    public SignInFormBindingImpl(View view) {
        this(view, h_2.m(view, 9, null, null));
    }

    // Bound views, indexed by their position in the layout
    private SignInFormBindingImpl(View view, Object[] objArr) {
        // Indices 5, 3 and 7 become the base class's emailLayout, nameLayout and signInButton
        // parameters, in that order.
        super((Object) null, view, (TextInputLayout) objArr[5], (TextInputLayout) objArr[3], (Button) objArr[7]);
        this.nameEditTextandroidTextAttrChanged = new ViewActionHandler(3, this);
        this.emailEditTextandroidTextAttrChanged = new e_2(28, this);
        // Starts with every bit set; the k() call at the end replaces this with 32.
        this.dirtyFlags = -1;
        this.emailLayout.setTag((Object) null);
        ScrollView scrollView = (ScrollView) objArr[0];
        scrollView.setTag((Object) null);
        TextView textView = (TextView) objArr[1];
        this.mboundView1 = textView;
        textView.setTag((Object) null);
        TextView textView2 = (TextView) objArr[2];
        this.mboundView2 = textView2;
        textView2.setTag((Object) null);
        TextInputEditText textInputEditText = (TextInputEditText) objArr[4];
        this.mboundView4 = textInputEditText;
        textInputEditText.setTag((Object) null);
        TextInputEditText textInputEditText2 = (TextInputEditText) objArr[6];
        this.mboundView6 = textInputEditText2;
        textInputEditText2.setTag((Object) null);
        MarkdownTextView markdownTextView = (MarkdownTextView) objArr[8];
        this.mboundView8 = markdownTextView;
        markdownTextView.setTag((Object) null);
        this.nameLayout.setTag((Object) null);
        this.signInButton.setTag((Object) null);
        // Ties the root view to this binding before k() marks every bit for the first pass.
        view.setTag(R.id.dataBinding, this);
        k();
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        p();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                ObservableFlag isNameValidField = (ObservableFlag) object;
                return onChangeViewModelIsNameValid(fieldId);
            case 1:
                ObservableFlag isEmailValidField = (ObservableFlag) object;
                return onChangeViewModelIsEmailValid(fieldId);
            case 2:
                kotlinx.coroutines.flow.o_2 emailField = (kotlinx.coroutines.flow.o_2) object;
                return onChangeViewModelEmail(fieldId);
            case 3:
                kotlinx.coroutines.flow.o_2 nameField = (kotlinx.coroutines.flow.o_2) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 4 falls in masks 54 and 52, so f() refreshes the email text and its error, while the
     * button mask 51 does not match.
     */
    public final boolean onChangeViewModelEmail(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 2 falls in masks 51 and 54, so an isEmailValid change refreshes both the email error and
     * the button.
     */
    public final boolean onChangeViewModelIsEmailValid(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 1 falls in masks 51 and 57, so an isNameValid change refreshes both the name error and
     * the button.
     */
    public final boolean onChangeViewModelIsNameValid(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void f() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SignInFormViewModel signInFormViewModel = this.viewModel;
        String buttonText;
        boolean showNameField;
        String messageText;
        String welcomeText;
        AccountState isNameValid;
        Boolean nameValidValue;
        boolean nameValid;
        String email;
        boolean emailEmpty;
        String name;
        boolean nameEmpty;
        // 63 covers every bit set from outside; with none set, all values stay null or false.
        if ((63 & dirty) != 0) {
            // Mode texts are rebuilt only on bits 16 or 32; a null view model counts as sign-up.
            long modeFlags = dirty & 48;
            if (modeFlags != 0) {
                boolean signIn;
                if (signInFormViewModel != null) {
                    signIn = signInFormViewModel.isSignIn;
                } else {
                    signIn = false;
                }
                if (modeFlags != 0) {
                    if (signIn) {
                        dirty |= 172032;
                    } else {
                        dirty |= 86016;
                    }
                }
                // Example: isSignIn true gives sign_in, sign_in_message and welcome_back and hides
                // the name field; false gives sign_up, sign_up_message and welcome and shows it.
                buttonText = this.signInButton.getResources().getString(signIn ? R.string.sign_in : R.string.sign_up);
                showNameField = !signIn;
                messageText = this.mboundView2.getResources().getString(signIn ? R.string.sign_in_message : R.string.sign_up_message);
                if (signIn) {
                    welcomeText = this.mboundView1.getResources().getString(R.string.welcome_back);
                } else {
                    welcomeText = this.mboundView1.getResources().getString(R.string.welcome);
                }
            } else {
                welcomeText = null;
                buttonText = null;
                showNameField = false;
                messageText = null;
            }
            // Mask 51 means isNameValid, isEmailValid or a rebind; an isEmailValid change lands
            // here because the button needs nameValid too.
            long nameValidFlags = dirty & 51;
            if (nameValidFlags != 0) {
                if (signInFormViewModel != null) {
                    isNameValid = signInFormViewModel.isNameValid;
                } else {
                    isNameValid = null;
                }
                // Passes the observable, possibly null, to l_2.e under local id 0, matching that
                // case in n().
                androidx.databinding.l_2.e(this, 0, isNameValid);
                if (isNameValid != null) {
                    nameValidValue = (Boolean) isNameValid.state.getValue();
                } else {
                    nameValidValue = null;
                }
                nameValid = h_2.q(nameValidValue);
                if (nameValidFlags != 0) {
                    if (nameValid) {
                        dirty |= 512;
                    } else {
                        dirty |= 256;
                    }
                }
            } else {
                isNameValid = null;
                nameValidValue = null;
                nameValid = false;
            }
            // Mask 54 means the email text, isEmailValid or a rebind.
            long emailFlags = dirty & 54;
            if (emailFlags != 0) {
                kotlinx.coroutines.flow.o_2 emailFlow;
                if (signInFormViewModel != null) {
                    emailFlow = signInFormViewModel.email;
                } else {
                    emailFlow = null;
                }
                androidx.databinding.l_2.e(this, 2, emailFlow);
                if (emailFlow != null) {
                    email = (String) emailFlow.getValue();
                } else {
                    email = null;
                }
                // A null email counts as non-empty, so its error then rests on isEmailValid alone.
                if (email != null) {
                    emailEmpty = email.isEmpty();
                } else {
                    emailEmpty = false;
                }
                if (emailFlags != 0) {
                    if (emailEmpty) {
                        dirty |= 128;
                    } else {
                        dirty |= 64;
                    }
                }
            } else {
                email = null;
                emailEmpty = false;
            }
            // Mask 57 means the name text, isNameValid or a rebind.
            long nameFlags = dirty & 57;
            if (nameFlags != 0) {
                kotlinx.coroutines.flow.o_2 nameFlow;
                if (signInFormViewModel != null) {
                    nameFlow = signInFormViewModel.name;
                } else {
                    nameFlow = null;
                }
                androidx.databinding.l_2.e(this, 3, nameFlow);
                if (nameFlow != null) {
                    name = (String) nameFlow.getValue();
                } else {
                    name = null;
                }
                if (name != null) {
                    nameEmpty = name.isEmpty();
                } else {
                    nameEmpty = false;
                }
                if (nameFlags != 0) {
                    if (nameEmpty) {
                        dirty |= 524288;
                    } else {
                        dirty |= 262144;
                    }
                }
            } else {
                name = null;
                nameEmpty = false;
            }
        } else {
            name = null;
            nameEmpty = false;
            welcomeText = null;
            buttonText = null;
            showNameField = false;
            isNameValid = null;
            nameValidValue = null;
            email = null;
            emailEmpty = false;
            messageText = null;
            nameValid = false;
        }
        // Bit 262144 means the name is not empty, so its error needs nameValid. Example: with only
        // bit 8 pending, mask 51 misses, so isNameValid is first read here and no 512/256 bit is
        // set.
        if ((dirty & 262144) != 0) {
            if (signInFormViewModel != null) {
                isNameValid = signInFormViewModel.isNameValid;
            }
            androidx.databinding.l_2.e(this, 0, isNameValid);
            nameValid = h_2.q(isNameValid != null ? (Boolean) isNameValid.state.getValue() : nameValidValue);
            if ((dirty & 51) != 0) {
                if (nameValid) {
                    dirty |= 512;
                } else {
                    dirty |= 256;
                }
            }
        }
        AccountState isEmailValid;
        Boolean emailValidValue;
        boolean emailValid;
        // Bit 64 means the email is non-empty or null, the only case where emailValid decides the
        // email error.
        if ((dirty & 64) != 0) {
            if (signInFormViewModel != null) {
                isEmailValid = signInFormViewModel.isEmailValid;
            } else {
                isEmailValid = null;
            }
            androidx.databinding.l_2.e(this, 1, isEmailValid);
            if (isEmailValid != null) {
                emailValidValue = (Boolean) isEmailValid.state.getValue();
            } else {
                emailValidValue = null;
            }
            emailValid = h_2.q(emailValidValue);
        } else {
            isEmailValid = null;
            emailValidValue = null;
            emailValid = false;
        }
        // Example: email "a@" with isEmailValid false yields the invalid_email string; an empty
        // email yields null, which clears the error.
        long emailErrorFlags = dirty & 54;
        String emailError;
        if (emailErrorFlags != 0) {
            // An empty field shows no error
            boolean emailAccepted;
            if (emailEmpty) {
                emailAccepted = true;
            } else {
                emailAccepted = emailValid;
            }
            if (emailErrorFlags != 0) {
                if (emailAccepted) {
                    dirty |= 2097152;
                } else {
                    dirty |= 1048576;
                }
            }
            if (!emailAccepted) {
                emailError = this.emailLayout.getResources().getString(R.string.invalid_email);
            } else {
                emailError = null;
            }
        } else {
            emailError = null;
        }
        long nameErrorFlags = dirty & 57;
        String nameError;
        // Same rule as for the email: name "x" with isNameValid false yields invalid_name, and an
        // empty name yields null.
        if (nameErrorFlags != 0) {
            boolean nameAccepted;
            if (nameEmpty) {
                nameAccepted = true;
            } else {
                nameAccepted = nameValid;
            }
            if (nameErrorFlags != 0) {
                if (nameAccepted) {
                    dirty |= 2048;
                } else {
                    dirty |= 1024;
                }
            }
            if (!nameAccepted) {
                nameError = this.nameLayout.getResources().getString(R.string.invalid_name);
            } else {
                nameError = null;
            }
        } else {
            nameError = null;
        }
        // Bit 512 means nameValid is true, so the button also needs emailValid. Example: with only
        // bit 1 pending, the email was never read and bit 64 stays clear, so isEmailValid is read
        // here.
        if ((dirty & 512) != 0) {
            if (signInFormViewModel != null) {
                isEmailValid = signInFormViewModel.isEmailValid;
            }
            androidx.databinding.l_2.e(this, 1, isEmailValid);
            emailValid = h_2.q(isEmailValid != null ? (Boolean) isEmailValid.state.getValue() : emailValidValue);
        }
        long buttonFlags = dirty & 51;
        // True only when both flags are true; when mask 51 misses, the button is left untouched.
        boolean submitEnabled = buttonFlags != 0 ? nameValid ? emailValid : false : false;
        if ((dirty & 54) != 0) {
            this.emailLayout.setError(emailError);
        }
        // Mode texts and the name field's visibility change only on bits 16 or 32.
        if ((dirty & 48) != 0) {
            BindingAdapters.setText(this.mboundView1, welcomeText);
            BindingAdapters.setText(this.mboundView2, messageText);
            ViewBindingAdapter.setVisible(this.mboundView8, showNameField);
            ViewBindingAdapter.setVisible(this.nameLayout, showNameField);
            BindingAdapters.setText(this.signInButton, buttonText);
        }
        // The name text is pushed back on a name change or rebind; the email text uses mask 52 the
        // same way.
        if ((56 & dirty) != 0) {
            BindingAdapters.setText(this.mboundView4, name);
        }
        // Watchers are set only on a full rebind, so partial passes leave them as they are.
        if ((32 & dirty) != 0) {
            BindingAdapters.setTextWatcher(this.mboundView4, this.nameEditTextandroidTextAttrChanged);
            BindingAdapters.setTextWatcher(this.mboundView6, this.emailEditTextandroidTextAttrChanged);
        }
        if ((52 & dirty) != 0) {
            BindingAdapters.setText(this.mboundView6, email);
        }
        if ((dirty & 57) != 0) {
            this.nameLayout.setError(nameError);
        }
        // Mask 51 covers the inputs of submitEnabled: either validity flag or a rebind.
        if (buttonFlags != 0) {
            this.signInButton.setEnabled(submitEnabled);
        }
    }
}
