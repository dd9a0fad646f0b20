/*
 * Carries one required string navigation argument, giftCardCode, and rebuilds it from a Bundle.
 * fromBundle accepts only a present, non-null value; in every other case it throws
 * IllegalArgumentException. Two instances are equal when their giftCardCode strings are equal, and
 * toString prints that one value.
 */
package com.github.solvania.noice.fragment;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Objects;

public final class GiftCardDetailsFragmentArgs implements NavArgs {
   public static final Companion Companion;
   public final String giftCardCode;

   static
   {
      Companion = new GiftCardDetailsFragmentArgs.Companion(0);
   }

   public GiftCardDetailsFragmentArgs(String giftCardCode) {
      this.giftCardCode = giftCardCode;
   }

   public static final GiftCardDetailsFragmentArgs fromBundle(Bundle bundle) {
      // The class loader is set before anything is read, so values in the bundle are unpacked with
      // this app's classes.
      bundle.setClassLoader(GiftCardDetailsFragmentArgs.class.getClassLoader());
      // Example: a bundle that maps giftCardCode to "ABC" gives args holding "ABC". A missing key
      // throws IllegalArgumentException, and so does a key mapped to null; each case has its own
      // message.
      if (bundle.containsKey("giftCardCode")) {
         String giftCardCode = bundle.getString("giftCardCode");
         if (giftCardCode != null) {
            return new GiftCardDetailsFragmentArgs(giftCardCode);
         } else {
            throw new IllegalArgumentException("Argument \"giftCardCode\" is marked as non-null but was passed a null value.");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"giftCardCode\" is missing and does not have an android:defaultValue");
      }
   }

   @Override
   public final String toString() {
      return "GiftCardDetailsFragmentArgs(giftCardCode=" + this.giftCardCode + ")";
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GiftCardDetailsFragmentArgs)) {
         return false;
      } else {
         GiftCardDetailsFragmentArgs args = (GiftCardDetailsFragmentArgs)other;
         return Objects.equals(this.giftCardCode, args.giftCardCode);
      }
   }

   @Override
   public final int hashCode() {
      return this.giftCardCode.hashCode();
   }

   public static final class Companion {
      // The marker parameter only sets this constructor apart from the private one.
      public Companion(int marker) {
         this();
      }

      private Companion() {
      }
   }
}
