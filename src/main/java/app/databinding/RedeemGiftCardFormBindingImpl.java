/*
 * Binds a gift-card redeem form to a RedeemGiftCardFormViewModel, observing isCodeValid in slot 0
 * and code in slot 1. n() turns a slot change into a dirty bit, 0x1 for validity and 0x2 for the
 * code, and k() sets 0x8 for the first pass. f() clears the bits under a lock and reads only the
 * flows the set bits call for. It then enables the redeem button, sets or clears the input's error
 * text, and copies the code into the input. On the first pass it also attaches the text watcher.
 */
package app.databinding;

import android.support.v4.media.e_2;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.h_2;
import androidx.databinding.l_2;

import adapters.BindingAdapters;

import com.github.solvania.noice.R;
import com.github.solvania.noice.fragment.RedeemGiftCardFormViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import flows.MutableValueFlow;
import flows.ReadonlyFlow;
import flows.ValueFlow;

import kotlinx.coroutines.flow.o_2;

public final class RedeemGiftCardFormBindingImpl
  extends AbstractRedeemGiftCardFormBinding
{
  /**
   * Index 4 holds the cancel button, which the constructor passes to the superclass.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  public final e_2 textWatcher = new e_2(27, this);
  /**
   * Bits: 0x1 validity changed, 0x2 code changed, 0x8 first pass; f() adds 0x20 for an empty code
   * and 0x10 for a non-empty one.
   */
  public long dirtyFlags = -1L;
  public final TextInputLayout codeLayout;
  public final TextInputEditText codeInput;
  
  static
  {
    viewIdMap.put(R.id.cancel, 4);
  }
  
  public RedeemGiftCardFormBindingImpl(View view)
  {
    this(view, h_2.m(view, 5, null, viewIdMap));
  }
  
  // The views are mapped before the superclass is initialised.
  private RedeemGiftCardFormBindingImpl(View view, Object[] bindings)
  {
    super(null, view, (Button)bindings[4], (Button)bindings[3]);
    redeemButton.setTag(null);
    ((LinearLayout)bindings[0]).setTag(null);
    codeLayout = (TextInputLayout)bindings[1];
    codeLayout.setTag(null);
    codeInput = (TextInputEditText)bindings[2];
    codeInput.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // Runs after the views are assigned so the first f() pass finds them set.
    k();
  }
  
  public final boolean onChangeViewModelIsCodeValid(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this) {
        dirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final void f()
  {
    // Flags are copied and cleared under the lock so changes flagged during this pass survive for
    // the next one.
    long currentFlags;
    synchronized (this) {
      currentFlags = dirtyFlags;
      dirtyFlags = 0L;
    }
    RedeemGiftCardFormViewModel viewModel = this.viewModel;
    boolean showNoError = true;
    String errorText = null;
    long l2 = currentFlags & 0xfL;
    ReadonlyFlow validFlow;
    Boolean validValue;
    String code;
    boolean isEmpty;
    boolean isValid;
    if (l2 != 0L)
    {
      // 0xd covers a validity change and the first pass but not a code-only change (0x2), so
      // typing alone skips this read.
      if ((currentFlags & 0xdL) != 0L)
      {
        if (viewModel != null) {
          validFlow = viewModel.isCodeValid;
        } else {
          validFlow = null;
        }
        l_2.e(this, 0, validFlow);
        if (validFlow != null) {
          validValue = (Boolean) validFlow.source.getValue();
        } else {
          validValue = null;
        }
        isValid = h_2.q(validValue);
      }
      else
      {
        validFlow = null;
        validValue = null;
        isValid = false;
      }
      o_2 codeFlow;
      if (viewModel != null) {
        codeFlow = viewModel.code;
      } else {
        codeFlow = null;
      }
      l_2.e(this, 1, codeFlow);
      if (codeFlow != null) {
        code = (String) codeFlow.getValue();
      } else {
        code = null;
      }
      // A null code counts as non-empty here, so it takes the validity branch.
      if (code != null) {
        isEmpty = code.isEmpty();
      } else {
        isEmpty = false;
      }
      // Records emptiness as a branch bit that the next block tests: 0x20 for empty, 0x10 for
      // non-empty.
      if (l2 != 0L)
      {
        if (isEmpty) {
          currentFlags |= 0x20L;
        } else {
          currentFlags |= 0x10L;
        }
      }
    }
    else
    {
      validFlow = null;
      validValue = null;
      code = null;
      isEmpty = false;
      isValid = false;
    }
    // For a non-empty code, validity is read again even on a code-only change, so the error
    // reflects the current isCodeValid value.
    if ((0x10L & currentFlags) != 0L)
    {
      if (viewModel != null) {
        validFlow = viewModel.isCodeValid;
      }
      l_2.e(this, 0, validFlow);
      isValid = h_2.q(validFlow != null ? (Boolean) validFlow.source.getValue() : validValue);
    }
    long l3 = currentFlags & 0xfL;
    if (l3 != 0L)
    {
      // An empty code keeps showNoError true, so a cleared field shows no error; code "ABC" with
      // isCodeValid false gives showNoError false and the invalid_gift_card_code message.
      if (!isEmpty) {
        showNoError = isValid;
      }
      if (l3 != 0L) {
        currentFlags |= showNoError ? 128L : 64L;
      }
      if (!showNoError) {
        errorText = codeLayout.getResources().getString(R.string.invalid_gift_card_code);
      }
    }
    if ((0xdL & currentFlags) != 0L) {
      // Only under 0xd; on a code-only change the button keeps its earlier enabled state.
      redeemButton.setEnabled(isValid);
    }
    if ((0xfL & currentFlags) != 0L) {
      // Runs for any of 0xf, so a null errorText clears an earlier error.
      codeLayout.setError(errorText);
    }
    if ((0xeL & currentFlags) != 0L) {
      // 0xe leaves out a validity-only change, so the input text is not rewritten when only
      // isCodeValid moves.
      BindingAdapters.setText(codeInput, code);
    }
    if ((currentFlags & 0x8L) != 0L) {
      // The watcher is attached once, on the pass after k().
      BindingAdapters.setTextWatcher(codeInput, textWatcher);
    }
  }
  
  @Override
  public final boolean i()
  {
    synchronized (this) {
      // There are no included bindings, so only this binding's own bits decide.
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public final void k()
  {
    synchronized (this) {
      // Replaces all bits with 0x8, which 0xd, 0xe and 0xf all contain, so the first pass reads
      // both flows and sets every view.
      dirtyFlags = 8L;
    }
    p();
  }
  
  @Override
  public final boolean n(int localFieldId, int fieldId, Object object)
  {
    // Slot 1 (code) sets 0x2 here, and slot 0 (isCodeValid) sets 0x1 through
    // onChangeViewModelIsCodeValid.
    if (localFieldId != 0)
    {
      boolean changed = false;
      if (localFieldId != 1) {
        return false;
      }
      MutableValueFlow codeFlow = (MutableValueFlow) object;
      if (fieldId == 0) {
        synchronized (this) {
          dirtyFlags |= 2L;
          changed = true;
        }
      }
      return changed;
    }
    ValueFlow validFlow = (ValueFlow) object;
    return onChangeViewModelIsCodeValid(fieldId);
  }
}
