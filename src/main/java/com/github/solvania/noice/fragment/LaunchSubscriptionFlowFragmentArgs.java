/*
 * Carries the arguments for the subscription flow screen: a required SubscriptionPlan and an
 * optional active Subscription. fromBundle reads them from a Bundle under the keys "plan" and
 * "activeSubscription" and rejects a missing or null plan. Equality, hashing and toString cover
 * both fields.
 */
package com.github.solvania.noice.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import com.github.solvania.noice.models.Subscription;
import com.github.solvania.noice.models.SubscriptionPlan;

import java.io.Serializable;

import j7.c_2;

import navigation.NavigationArgs;

public final class LaunchSubscriptionFlowFragmentArgs implements NavigationArgs {

  public static final Companion Companion = new Companion(0);

  /**
   * Non-null whenever the object comes from fromBundle; the constructor itself does not check it.
   */
  public final SubscriptionPlan plan;
  /**
   * Optional; null when the Bundle has no active subscription.
   */
  public final Subscription activeSubscription;

  public LaunchSubscriptionFlowFragmentArgs(SubscriptionPlan plan, Subscription activeSubscription) {
    this.plan = plan;
    this.activeSubscription = activeSubscription;
  }

  public static final LaunchSubscriptionFlowFragmentArgs fromBundle(Bundle bundle) {
    // Sets the class loader first so the model classes can be unpacked from the Bundle.
    bundle.setClassLoader(LaunchSubscriptionFlowFragmentArgs.class.getClassLoader());
    SubscriptionPlan plan;
    if (bundle.containsKey("plan")) {
      if (Parcelable.class.isAssignableFrom(SubscriptionPlan.class) || Serializable.class.isAssignableFrom(SubscriptionPlan.class)) {
        plan = (SubscriptionPlan) bundle.get("plan");
        // A key that is present but holds null is rejected just like a missing key.
        if (plan == null) {
          throw new IllegalArgumentException("Argument \"plan\" is marked as non-null but was passed a null value.");
        }
      } else {
        // Thrown only if the plan class implements neither Parcelable nor Serializable.
        throw new UnsupportedOperationException(SubscriptionPlan.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Unlike activeSubscription, plan has no default, so a Bundle without "plan" fails here.
      throw new IllegalArgumentException("Required argument \"plan\" is missing and does not have an android:defaultValue");
    }
    Subscription activeSubscription;
    if (bundle.containsKey("activeSubscription")) {
      if (Parcelable.class.isAssignableFrom(Subscription.class) || Serializable.class.isAssignableFrom(Subscription.class)) {
        // No null check here: a present key holding null gives a null activeSubscription.
        activeSubscription = (Subscription) bundle.get("activeSubscription");
      } else {
        throw new UnsupportedOperationException(Subscription.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      activeSubscription = null;
    }
    return new LaunchSubscriptionFlowFragmentArgs(plan, activeSubscription);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof LaunchSubscriptionFlowFragmentArgs))
      return false;
    LaunchSubscriptionFlowFragmentArgs that = (LaunchSubscriptionFlowFragmentArgs) other;
    // Fields are compared with c_2.a in order; a plan mismatch returns false before
    // activeSubscription is looked at.
    if (!c_2.a(plan, that.plan))
      return false;
    if (!c_2.a(activeSubscription, that.activeSubscription))
      return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Calls plan.hashCode() directly, so plan must be non-null; for example, a plan hash of 5 with
    // no active subscription gives 5 * 31 + 0 = 155.
    int result = plan.hashCode() * 31;
    return result + (activeSubscription == null ? 0 : activeSubscription.hashCode());
  }

  @Override
  public final String toString() {
    return "LaunchSubscriptionFlowFragmentArgs("
        + "plan=" + plan
        + ", activeSubscription=" + activeSubscription
        + ")";
  }

  public static final class Companion {

    /**
     * The int argument is ignored; it only delegates to the private constructor.
     */
    public Companion(int i) {
      this();
    }

    private Companion() {
    }
  }
}
