package donation;

import com.android.billingclient.api.Purchase;

/**
 * Checks the state of in-app billing purchases.
 */
public interface PurchaseChecker {
  /**
   * Implementations decide from a Purchase whether it counts as bought and whether it needs
   * acknowledgement.
   */
  boolean isPurchased(Purchase purchase);

  boolean needsAcknowledgement(Purchase purchase);
}
