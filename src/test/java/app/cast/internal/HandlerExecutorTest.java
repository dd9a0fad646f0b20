/*
 * Checks two Executor behaviours: HandlerExecutor posts each command to its Handler's looper to
 * run later and in submission order, while DirectExecutor.INSTANCE runs the command at once on the
 * caller's thread.
 */
package app.cast.internal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import app.firebase.inappmessaging.DirectExecutor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandlerExecutorTest {

  @Test
  public void runsEachCommandLaterOnItsHandlerInOrder() {
    List<String> ran = new ArrayList<>();
    HandlerExecutor executor = new HandlerExecutor(new Handler(Looper.getMainLooper()));

    executor.execute(() -> ran.add("first"));
    executor.execute(() -> ran.add("second"));
    // Nothing has run yet because posted commands wait on the main looper until it is idled.
    assertEquals(List.of(), ran);

    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("first", "second"), ran);
  }

  @Test
  public void directExecutorRunsEachCommandOnTheCallingThreadBeforeReturning() {
    List<Thread> ranOn = new ArrayList<>();
    DirectExecutor.INSTANCE.execute(() -> ranOn.add(Thread.currentThread()));
    // A list holding only the current thread proves the command ran once and inline.
    assertEquals(List.of(Thread.currentThread()), ranOn);
  }
}
