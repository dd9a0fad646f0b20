/*
 * Launches HostActivity through Robolectric and checks that the fragment in the
 * donate_view_container slot is a DonateContainerFragment, so the activity must attach that
 * fragment during its own setup.
 */
package activity;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.github.solvania.noice.R;

import donation.DonateContainerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HostActivityTest {

  @Test
  public void launchShowsTheDonateFragmentInItsContainer() {
    HostActivity activity = Robolectric.setupActivity(HostActivity.class);
    Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.donate_view_container);
    assertTrue(fragment instanceof DonateContainerFragment);
  }
}
