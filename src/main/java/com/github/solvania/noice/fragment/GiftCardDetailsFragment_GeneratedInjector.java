/*
 * Empty interface that the fragment's component is cast to before injection.
 */
package com.github.solvania.noice.fragment;

public interface GiftCardDetailsFragment_GeneratedInjector {
}
