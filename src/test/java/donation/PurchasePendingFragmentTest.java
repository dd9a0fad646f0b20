/*
 * Shows PurchasePendingFragment as a dialog and checks that it is visible and logged exactly once
 * under ScreenTracker, then clicks okay and checks that the dialog is removed from the fragment
 * manager.
 */
package donation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import activity.HostActivity;

import com.github.solvania.noice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PurchasePendingFragmentTest {

  @Test
  public void showsTracksAndClosesOnOkay() {
    HostActivity activity = Robolectric.setupActivity(HostActivity.class);
    PurchasePendingFragment dialog = new PurchasePendingFragment();
    dialog.show(activity.getSupportFragmentManager(), "pending");
    // show commits a transaction that runs only when the main looper is idled.
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(dialog.getDialog().isShowing());
    assertEquals(1, ShadowLog.getLogsForTag("ScreenTracker").stream()
        .filter(log -> log.msg.equals("screen: PurchasePendingFragment")).count());

    Button okay = dialog.getDialog().findViewById(R.id.okay);
    okay.performClick();
    // The dismissal is also posted, so the looper must be idled again before removal is checked.
    shadowOf(Looper.getMainLooper()).idle();

    assertFalse(dialog.isAdded());
    assertNull(activity.getSupportFragmentManager().findFragmentByTag("pending"));
  }
}
