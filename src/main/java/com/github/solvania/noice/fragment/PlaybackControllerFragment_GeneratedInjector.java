/*
 * Declares the injector that the fragment's component is cast to.
 */
package com.github.solvania.noice.fragment;

public interface PlaybackControllerFragment_GeneratedInjector {
	void inject();
}
