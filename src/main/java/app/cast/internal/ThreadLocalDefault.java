/*
 * ThreadLocal whose per-thread initial value depends on type: 0 gives FALSE, 1 gives 0L, 2 a new
 * Random, and any other value a strict GMT date formatter.
 */
package app.cast.internal;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

public final class ThreadLocalDefault extends ThreadLocal {
    public final int type;

    public ThreadLocalDefault(int type) {
        super();
        this.type = type;
    }

    @Override
    public final Object initialValue() {
        switch (type) {
            case 0:
                return Boolean.FALSE;
            case 1:
                return Long.valueOf(0L);
            case 2:
                return new Random();
            default:
                // Each thread gets its own SimpleDateFormat because the class is not thread-safe;
                // with lenient parsing off, out-of-range fields such as day 32 are rejected.
                SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'",
                        Locale.US);
                sdf.setLenient(false);
                sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
                return sdf;
        }
    }
}
