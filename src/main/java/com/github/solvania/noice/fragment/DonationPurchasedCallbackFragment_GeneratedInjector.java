/*
 * Single no-argument injection entry point that the donation callback base casts its component to.
 */
package com.github.solvania.noice.fragment;

public interface DonationPurchasedCallbackFragment_GeneratedInjector {
  void inject();
}
