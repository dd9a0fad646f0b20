package donation;

/** The fragment component that PurchasePendingFragment is injected from implements this. */
public interface PurchasePendingFragmentInjector {
}
