/*
 * Turns a state change into message 1 on the ApiManager's handler, boxing the boolean as the
 * message object so it is handled on that handler's thread.
 */
package app.cast.internal;

import android.os.Handler;

public final class ListenerNotifier implements StateListener {
    public final ApiManager frontend;

    public ListenerNotifier(ApiManager frontend) {
        this.frontend = frontend;
    }

    @Override
    public final void notifyState(boolean state) {
        Handler handler = this.frontend.handler;
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(state)));
    }
}
