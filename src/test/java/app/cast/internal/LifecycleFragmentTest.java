/*
 * Drives LifecycleFragmentCompat and the framework LifecycleFragment through a host activity's
 * lifecycle and checks that every callback in their lifecycleCallbacks map hears create, start,
 * resume and stop, while the fragment's state counter follows. Each test then saves the fragment's
 * instance state, registers fresh callbacks under the same keys on a new fragment, and attaches it
 * to a second activity. This shows that each callback gets back only the state it wrote. The two
 * tests differ only in using the support or the framework FragmentManager.
 */
package app.cast.internal;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.os.Bundle;

import activity.HostActivity;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LifecycleFragmentTest {

  /** Records each step it is told; saves its own key and records the key it is handed back. */
  static final class RecordingCallback extends CancelableLifecycleCallback {
    final String key;
    final List<String> steps = new ArrayList<>();

    RecordingCallback(String key) {
      super(null);
      this.key = key;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
      // Logs "create null" on a fresh start and "create a" or "create b" on restore, so one string
      // shows both whether state arrived and whose state it was.
      steps.add("create " + (savedInstanceState == null ? null : savedInstanceState.getString("key")));
    }

    @Override
    public void onStart() {
      steps.add("start");
    }

    @Override
    public void onResume() {
      steps.add("resume");
    }

    @Override
    public void onStop() {
      steps.add("stop");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
      // Both callbacks write under the same "key" name, so the restore assertions pass only if
      // each callback gets its own Bundle rather than a shared one.
      outState.putString("key", key);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
  }

  /**
   * Maps each callback by its own key, a then b, and always makes new instances, so restored
   * callbacks can learn their key only from saved state.
   */
  private static List<RecordingCallback> register(Map<String, LifecycleCallback> lifecycleCallbacks) {
    List<RecordingCallback> callbacks = List.of(new RecordingCallback("a"), new RecordingCallback("b"));
    for (RecordingCallback callback : callbacks) {
      lifecycleCallbacks.put(callback.key, callback);
    }
    return callbacks;
  }

  @Test
  public void compatForwardsEachStepAndHandsEachCallbackBackItsOwnState() {
    ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
    androidx.fragment.app.FragmentManager manager = controller.get().getSupportFragmentManager();
    LifecycleFragmentCompat fragment = new LifecycleFragmentCompat();
    List<RecordingCallback> callbacks = register(fragment.lifecycleCallbacks);
    // commitNow runs the add synchronously, and setup() left the activity resumed, so the fragment
    // and its callbacks advance straight to resumed.
    manager.beginTransaction().add(fragment, "lifecycle").commitNow();

    for (RecordingCallback callback : callbacks) {
      assertEquals(List.of("create null", "start", "resume"), callback.steps);
    }
    assertEquals(3, fragment.state);

    // Index 3 is "stop" because onPause is not overridden, so pausing records nothing.
    controller.pause().stop();
    assertEquals("stop", callbacks.get(0).steps.get(3));
    assertEquals(4, fragment.state);

    LifecycleFragmentCompat restored = new LifecycleFragmentCompat();
    // Saved state must be set before the fragment is added so that its onCreate receives it.
    restored.setInitialSavedState(manager.saveFragmentInstanceState(fragment));
    List<RecordingCallback> restoredCallbacks = register(restored.lifecycleCallbacks);
    Robolectric.setupActivity(HostActivity.class).getSupportFragmentManager()
        .beginTransaction().add(restored, "lifecycle").commitNow();
    assertEquals("create a", restoredCallbacks.get(0).steps.get(0));
    assertEquals("create b", restoredCallbacks.get(1).steps.get(0));
  }

  @Test
  public void frameworkForwardsEachStepAndHandsEachCallbackBackItsOwnState() {
    ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
    android.app.FragmentManager manager = controller.get().getFragmentManager();
    LifecycleFragment fragment = new LifecycleFragment();
    List<RecordingCallback> callbacks = register(fragment.lifecycleCallbacks);
    manager.beginTransaction().add(fragment, "lifecycle").commitNow();

    for (RecordingCallback callback : callbacks) {
      assertEquals(List.of("create null", "start", "resume"), callback.steps);
    }
    assertEquals(3, fragment.state);

    controller.pause().stop();
    assertEquals("stop", callbacks.get(0).steps.get(3));
    assertEquals(4, fragment.state);

    LifecycleFragment restored = new LifecycleFragment();
    restored.setInitialSavedState(manager.saveFragmentInstanceState(fragment));
    List<RecordingCallback> restoredCallbacks = register(restored.lifecycleCallbacks);
    Robolectric.setupActivity(HostActivity.class).getFragmentManager()
        .beginTransaction().add(restored, "lifecycle").commitNow();
    assertEquals("create a", restoredCallbacks.get(0).steps.get(0));
    assertEquals("create b", restoredCallbacks.get(1).steps.get(0));
  }
}
