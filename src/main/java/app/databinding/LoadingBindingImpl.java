/*
 * Binds a layout whose only content is an included simple_progress_layout, read from index 1 of
 * the array h_2.m returns. k() sets bit 1, so the first f() pass gives the progress layout the
 * loading message. Nothing is observed, so n() returns false and later passes just run the
 * included binding's g().
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.h_2;
import androidx.lifecycle.w_2;

import app.dao.MiscHolder;

import com.github.solvania.noice.R;

public final class LoadingBindingImpl
  extends BindingBase
{
  public static final MiscHolder includedLayouts;
  public long dirtyFlags = -1L;
  public final ProgressLayoutBinding progressBinding;
  
  static
  {
    // Size 2 matches the count given to h_2.m, and index 1 is where the constructor reads
    // progressBinding.
    includedLayouts = new MiscHolder(2);
    includedLayouts.setArrays(0, new String[] { "simple_progress_layout" }, new int[] { 1 }, new int[] { R.layout.simple_progress_layout });
  }
  
  public LoadingBindingImpl(View view)
  {
    this(view, h_2.m(view, 2, includedLayouts, null));
  }
  
  // The views are mapped before the superclass is initialised.
  private LoadingBindingImpl(View view, Object[] bindings)
  {
    // Zero local fields, since this binding observes no flow.
    super(view, 0, null);
    progressBinding = (ProgressLayoutBinding)bindings[1];
    if (progressBinding != null) {
      progressBinding.i = this;
    }
    ((FrameLayout)bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    k();
  }
  
  @Override
  public final void f()
  {
    long currentFlags;
    synchronized (this) {
      currentFlags = dirtyFlags;
      dirtyFlags = 0L;
    }
    if ((currentFlags & 1L) != 0L) {
      progressBinding.setMessage(d.getResources().getString(R.string.loading));
    }
    progressBinding.g();
  }

  @Override
  public final boolean i()
  {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    if (progressBinding.i()) {
      return true;
    }
    return false;
  }

  @Override
  public final void k()
  {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    progressBinding.k();
    p();
  }
  
  @Override
  public final boolean n(int localFieldId, int fieldId, Object object) {
    return false;
  }
  
  @Override
  public final void r(w_2 lifecycleOwner)
  {
    super.r(lifecycleOwner);
    progressBinding.r(lifecycleOwner);
  }
}
