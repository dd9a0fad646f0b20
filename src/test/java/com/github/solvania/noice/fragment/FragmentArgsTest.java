/*
 * Round-trips HomeFragmentArgs and GiftCardDetailsFragmentArgs through Bundles, checking defaults
 * for absent keys, equality after toBundle then fromBundle, and rejection of an absent or null
 * gift card code.
 */
package com.github.solvania.noice.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentArgsTest {

  @Test
  public void homeArgsDefaultWhenAbsentAndReadBackWhatTheyWrote() {
    // An empty Bundle yields 0 for the destination and null for its arguments.
    HomeFragmentArgs defaults = HomeFragmentArgs.fromBundle(new Bundle());
    assertEquals(0, defaults.navDestination);
    assertNull(defaults.navDestinationArgs);

    Bundle destinationArgs = new Bundle();
    destinationArgs.putString("preset", "rain");
    HomeFragmentArgs args = new HomeFragmentArgs(7, destinationArgs);
    HomeFragmentArgs read = HomeFragmentArgs.fromBundle(args.toBundle());
    assertEquals(args, read);
    // The nested Bundle is checked by content because Bundle itself does not define value
    // equality.
    assertEquals("rain", read.navDestinationArgs.getString("preset"));
  }

  @Test
  public void giftCardArgsRequireANonNullCode() {
    // An absent key and a key explicitly mapped to null both throw IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> GiftCardDetailsFragmentArgs.fromBundle(new Bundle()));
    Bundle nullCode = new Bundle();
    nullCode.putString("giftCardCode", null);
    assertThrows(IllegalArgumentException.class, () -> GiftCardDetailsFragmentArgs.fromBundle(nullCode));

    Bundle bundle = new Bundle();
    bundle.putString("giftCardCode", "GIFT-1");
    assertEquals(new GiftCardDetailsFragmentArgs("GIFT-1"), GiftCardDetailsFragmentArgs.fromBundle(bundle));
  }
}
