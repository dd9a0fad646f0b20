/*
 * Checks that ThreadLocalDefault built with 3 gives each thread its own SimpleDateFormat for
 * HTTP-style dates in GMT.
 */
package app.cast.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class ThreadLocalDefaultTest {

  @Test
  public void givesEachThreadAStrictHttpDateFormatInGmt() throws Exception {
    ThreadLocalDefault dates = new ThreadLocalDefault(3);
    SimpleDateFormat format = (SimpleDateFormat) dates.get();

    assertEquals("Thu, 01 Jan 1970 00:00:00 GMT", format.format(new Date(0)));
    // 86,400,000 ms is exactly one day after the epoch.
    assertEquals(86_400_000L, format.parse("Fri, 02 Jan 1970 00:00:00 GMT").getTime());
    // Day 32 must be rejected rather than rolled over into February, so the format is non-lenient.
    assertThrows(ParseException.class, () -> format.parse("Fri, 32 Jan 1970 00:00:00 GMT"));

    AtomicReference<Object> other = new AtomicReference<>();
    Thread thread = new Thread(() -> other.set(dates.get()));
    thread.start();
    thread.join();
    assertNotSame(format, other.get());
  }
}
