/*
 * Carries the home screen's navigation arguments, an int destination and an optional Bundle, to
 * and from a Bundle under the keys "navDestination" and "navDestinationArgs". fromBundle supplies
 * defaults for missing keys, toBundle writes both keys, and equality and hashing use both fields.
 */
package com.github.solvania.noice.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import java.util.Objects;

import androidx.navigation.NavArgs;

public final class HomeFragmentArgs implements NavArgs {

  /**
   * The Companion holds no fields and is only instantiated here.
   */
  public static final Companion Companion = new Companion(0);

  public final int navDestination;
  public final Bundle navDestinationArgs;

  public HomeFragmentArgs(int navDestination, Bundle navDestinationArgs) {
    this.navDestination = navDestination;
    this.navDestinationArgs = navDestinationArgs;
  }

  public static final HomeFragmentArgs fromBundle(Bundle bundle) {
    // Sets the class loader before any value is read, so the nested Bundle value can be unpacked.
    bundle.setClassLoader(HomeFragmentArgs.class.getClassLoader());
    int navDestination;
    if (bundle.containsKey("navDestination")) {
      navDestination = bundle.getInt("navDestination");
    } else {
      // A missing key falls back to 0 instead of failing, so an empty Bundle is accepted.
      navDestination = 0;
    }
    Bundle navDestinationArgs;
    if (bundle.containsKey("navDestinationArgs")) {
      // android.os.Bundle implements Parcelable, so this check passes and the else branch is never
      // reached.
      if (Parcelable.class.isAssignableFrom(Bundle.class) || Serializable.class.isAssignableFrom(Bundle.class)) {
        navDestinationArgs = (Bundle) bundle.get("navDestinationArgs");
      } else {
        throw new UnsupportedOperationException(Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Absent arguments become null; a key present with a null value also yields null.
      navDestinationArgs = null;
    }
    return new HomeFragmentArgs(navDestination, navDestinationArgs);
  }

  public final Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    __outBundle.putInt("navDestination", navDestination);
    // Bundle is Parcelable, so the value is always stored with putParcelable, even when it is
    // null.
    if (Parcelable.class.isAssignableFrom(Bundle.class)) {
      __outBundle.putParcelable("navDestinationArgs", navDestinationArgs);
    } else if (Serializable.class.isAssignableFrom(Bundle.class)) {
      __outBundle.putSerializable("navDestinationArgs", (Serializable) (Object) navDestinationArgs);
    }
    return __outBundle;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof HomeFragmentArgs))
      return false;
    HomeFragmentArgs that = (HomeFragmentArgs) other;
    if (navDestination != that.navDestination)
      return false;
    if (!Objects.equals(navDestinationArgs, that.navDestinationArgs))
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // For example, destination 3 with null arguments hashes to 3 * 31 + 0 = 93.
    int result = navDestination * 31;
    return result + (navDestinationArgs == null ? 0 : navDestinationArgs.hashCode());
  }

  @Override
  public final String toString() {
    return "HomeFragmentArgs("
        + "navDestination=" + navDestination
        + ", navDestinationArgs=" + navDestinationArgs
        + ")";
  }

  public static final class Companion {

    /**
     * The int argument is ignored; the constructor only delegates to the private no-argument one.
     */
    public Companion(int i) {
      this();
    }

    private Companion() {
    }
  }
}
