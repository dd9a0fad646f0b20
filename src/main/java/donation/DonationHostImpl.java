/*
 * Ignores host attachment and, when asked, replaces whatever is in donate_view_container with a
 * new DonateContainerFragment in one committed transaction.
 */
package donation;

import activity.HostActivity;

import androidx.fragment.app.FragmentManager;

import com.github.solvania.noice.R;

public final class DonationHostImpl implements DonationHost {

  @Override
  public void onHostAttached(HostActivity hostActivity) {
    // Nothing to do when the host attaches.
  }

  @Override
  public void showDonateFragment(FragmentManager supportFragmentManager) {
    supportFragmentManager.beginTransaction()
        .replace(R.id.donate_view_container, new DonateContainerFragment(), null)
        .commit();
  }
}
