/*
 * Contract the fragment's component implements; onAttach casts to it to inject.
 */
package com.github.solvania.noice.fragment;

public interface WakeUpTimerFragment_GeneratedInjector {

    void injectFragment(WakeUpTimerFragment wakeUpTimerFragment);
}
