/*
 * Injection entry point receiving the SubscriptionPurchaseListFragment instance to populate.
 */
package com.github.solvania.noice.fragment;

public interface SubscriptionPurchaseListFragment_GeneratedInjector {
  void inject(SubscriptionPurchaseListFragment fragment);
}
