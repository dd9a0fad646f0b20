/*
 * Writes one info-level log line per tracked screen, tagged ScreenTracker and naming the screen by
 * its KClass simple name.
 */
package analytics;

import android.util.Log;

import kotlin.reflect.KClass;

/** Records each screen that is shown, by its class name, in the log. */
public final class ScreenTracker implements ScreenTrackerEntryPoint {

  public void trackScreen(KClass<?> screen) {
    Log.i("ScreenTracker", "screen: " + screen.getSimpleName());
  }
}
