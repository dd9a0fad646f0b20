/*
 * Executor that posts each task to the wrapped Handler, so tasks run on that Handler's thread in
 * the order they were posted; if its looper has quit, post returns false and the task is dropped
 * without an error.
 */
package app.cast.internal;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        this.handler.post(command);
    }
}
