package donation;

import activity.HostActivity;

import androidx.fragment.app.FragmentManager;

/**
 * Lets an Activity hand off the donation UI: it is told when the host attaches, then shows the
 * fragment.
 */
public interface DonationHost {

  /**
   * @param hostActivity the hosting Activity.
   */
  void onHostAttached(HostActivity hostActivity);

  /**
   * Displays the donation fragment within a container in the host Activity.
   *
   * @param supportFragmentManager FragmentManager used to display the fragment.
   */
  void showDonateFragment(FragmentManager supportFragmentManager);
}
