/*
 * Owns the app's single ScreenTracker; HostApplication creates one instance, and every component
 * built from it reaches the tracker through that instance.
 */
package app.di;

import analytics.ScreenTracker;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

/** The app's singleton component, made once by the app; it holds only what the build uses. */
public final class SingletonComponentImpl
    implements GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {

  private final ScreenTracker screenTracker = new ScreenTracker();

  /**
   * The provider returns the same tracker on every get rather than a new one.
   */
  public final Provider<ScreenTracker> screenTrackerProvider = () -> screenTracker;

  /** No @DisableFragmentGetContextFix flag is bound. */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }
}
