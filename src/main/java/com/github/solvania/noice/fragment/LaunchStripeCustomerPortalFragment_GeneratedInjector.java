/*
 * Empty interface naming the Stripe portal fragment's injector type; no methods.
 */
package com.github.solvania.noice.fragment;

public interface LaunchStripeCustomerPortalFragment_GeneratedInjector {
}
