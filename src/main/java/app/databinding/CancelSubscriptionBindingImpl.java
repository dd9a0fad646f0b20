/*
 * Binds the cancel-subscription layout to a CancelSubscriptionViewModel. The constructor casts
 * views out of the array from h_2.m, links the included progress layout, and calls k() so the
 * first f() pass sets everything. f() reads the isCancelling flow, passes its value to the
 * progress layout and the inverse to the container's visibility. n() turns a slot-0 change into
 * dirty bit 1, and onClick sends the confirm press to cancelSubscription().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.h_2;
import androidx.databinding.l_2;
import androidx.lifecycle.w_2;

import app.dao.MiscHolder;

import callback.ClickHandler;
import callback.OnClickListener;

import com.github.solvania.noice.R;
import com.github.solvania.noice.fragment.CancelSubscriptionViewModel;

import flows.ReadonlyFlow;
import flows.ValueFlow;

import views.ViewBindingAdapter;

public final class CancelSubscriptionBindingImpl
  extends CancelSubscriptionBinding
  implements ClickHandler
{
  public static final MiscHolder includedLayouts;
  public static final SparseIntArray viewIdMap;
  /**
   * Bit 1 marks an isCancelling change and bit 4 the first pass; the -1 start is replaced by k()
   * in the constructor.
   */
  public long dirtyFlags = -1L;
  public final ProgressLayoutBinding progressBinding;
  public final LinearLayout container;
  public final Button confirmButton;
  public final OnClickListener confirmClickListener;

  static {
    // The six matches the count given to h_2.m, and index 3 is where the constructor later reads
    // progressBinding.
    includedLayouts = new MiscHolder(6);
    includedLayouts.setArrays(0, new String[]{"simple_progress_layout"}, new int[]{3}, new int[]{R.layout.simple_progress_layout});
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewIdMap = sparseIntArray;
    // Views found by id land at indices 4 and 5, which the constructor casts to the message
    // TextView and dismiss Button.
    sparseIntArray.put(R.id.confirmation_message, 4);
    viewIdMap.put(R.id.dismiss, 5);
  }

  public CancelSubscriptionBindingImpl(View view) {
    this(view, h_2.m(view, 6, includedLayouts, viewIdMap));
  }

  // The views are mapped before the superclass is initialised.
  private CancelSubscriptionBindingImpl(View view, Object[] bindings) {
    super(null, view, (TextView) bindings[4], (Button) bindings[5]);
    ((FrameLayout) bindings[0]).setTag(null);
    progressBinding = (ProgressLayoutBinding) bindings[3];
    if (progressBinding != null) {
      progressBinding.i = this;
    }
    container = (LinearLayout) bindings[1];
    container.setTag(null);
    confirmButton = (Button) bindings[2];
    confirmButton.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // onClick ignores its id argument, so the 1 given here is never checked.
    confirmClickListener = new OnClickListener(this, 1);
    // Called after every field is set, because k() calls progressBinding.k().
    k();
  }

  @Override
  public final void onClick(int i) {
      // With no view model bound, a click does nothing.
      CancelSubscriptionViewModel cancel = viewModel;
      if (cancel != null) {
          cancel.cancelSubscription();
      }
  }

  @Override
  public final void f() {
      long currentFlags;
      // Copying and clearing under the lock means a bit set by n() during the rest of this pass
      // stays for the next pass instead of being lost.
      synchronized (this) {
          currentFlags = this.dirtyFlags;
          this.dirtyFlags = 0L;
      }
      CancelSubscriptionViewModel cancel = viewModel;
      Boolean cancelling = null;
      boolean visible = false;
      // Mask 7 contains bit 1 (flow changed) and bit 4 (first pass), so the flow is reread in
      // either case.
      long l1 = 7L & currentFlags;
      if (l1 != 0L) {
          ReadonlyFlow cancellingFlow;
          if (cancel != null) {
              cancellingFlow = cancel.isCancelling;
          } else {
              cancellingFlow = null;
          }
          // Passes the flow, null included, to l_2.e under slot 0, the same slot id that n()
          // accepts.
          l_2.e(this, 0, cancellingFlow);
          if (cancellingFlow != null) {
              cancelling = (Boolean) cancellingFlow.source.getValue();
          }
          // The container gets the inverse of the cancelling state that the progress layout
          // receives, so the two swap visibility.
          visible = h_2.q(!h_2.q(cancelling));
      }

      if (l1 != 0L) {
          progressBinding.setIsVisible(cancelling);
          ViewBindingAdapter.setVisible(container, visible);
      }
      // Bit 4 is only set by k(), so the message and click listener are applied once per full
      // rebind, not on every flow change.
      if ((currentFlags & 4L) != 0L) {
          progressBinding.setMessage(d.getResources().getString(R.string.cancelling_subscription));
          confirmButton.setOnClickListener(confirmClickListener);
      }
      // The included binding's g() runs on every pass, even when no bit was set here.
      progressBinding.g();
  }

  @Override
  public final boolean i() {
      // Reports pending work if this binding or the included progress binding has any.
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
  public final void k() {
      synchronized (this) {
          // Assigns rather than ORs, replacing earlier bits with 4; since mask 7 contains 4, the
          // flow is still reread.
          dirtyFlags = 4L;
      }
      progressBinding.k();
      p();
  }

  @Override
  public final boolean n(int i, int j, Object obj) {
      boolean k = false;
      // Only slot 0 with field 0 marks bit 1; anything else returns false without dirtying.
      if (i != 0) {
          return false;
      }
      ValueFlow cancellingFlow = (ValueFlow) obj;
      if (j == 0) {
          synchronized (this) {
              dirtyFlags |= 1L;
              k = true;
          }
      }
      return k;
  }

  @Override
  public final void r(w_2 lifecycleOwner) {
      // Forwards the lifecycle owner to the included progress binding as well.
      super.r(lifecycleOwner);
      progressBinding.r(lifecycleOwner);
  }
}
