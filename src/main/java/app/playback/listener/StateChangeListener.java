/*
 * Observes changes to an enum-valued property, and `kind` picks one of two reactions. Kind 0
 * handles one sound player's state: it prunes stopped players from the owning manager, signals
 * idle, refreshes the manager and informs the service. Any other kind handles the manager's
 * overall state: it updates the session player, the notification, the cast controller, the idle
 * timer and the wake lock. Both reactions do nothing when the old and new values are equal.
 */
package app.playback.listener;

import android.os.Handler;
import android.util.Log;

import androidx.core.os.HandlerCompat;

import c0.w_2;

import com.github.solvania.noice.cast.CastPlaybackController;
import com.github.solvania.noice.engine.SoundPlayer$State;
import com.github.solvania.noice.engine.SoundPlayerBase;
import com.github.solvania.noice.engine.SoundPlayerManager$State;
import com.github.solvania.noice.service.SoundPlaybackService;

import companion.ManagerCompanion;

import kotlin.time.DurationUnit;

public final class StateChangeListener extends ub.a_2 {
    /**
     * With 0, target must be a SoundPlayerBase; with any other value it must be a
     * SoundPlayerManager. A mismatch throws ClassCastException at the cast.
     */
    public final int kind;
    public final Object target;

    public StateChangeListener(Enum value, int kind, Object target) {
        super(value);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(Object _old, Object _new, yb.h_2 property) {
        switch (kind) {
            default: {
                j7.c_2.k("property", property);
                SoundPlayerManager$State old = (SoundPlayerManager$State) _old;
                SoundPlayerManager$State state = (SoundPlayerManager$State) _new;
                // Setting the same state again returns here, so it causes no notification rebuild
                // and no wake-lock call.
                if (old != state) {
                    SoundPlaybackService soundPlaybackService = (SoundPlaybackService) ((SoundPlayerManager) target).listener;
                    soundPlaybackService.managerState.j(state);
                    PlaybackSession session = soundPlaybackService.playbackSession();
                    // Worked mapping: ordinal 2 gives setPlaybackState(3, false), ordinal 4 gives
                    // (4, false), and any other ordinal gives (3, true). Reordering the enum
                    // constants would change which states these are.
                    int ordinal = state.ordinal();
                    SessionPlayer player = session.player;
                    // maps the manager state to the session player's state and play flag
                    if (ordinal != 2) {
                        if (ordinal != 4) {
                            player.setPlaybackState(3, true);
                        } else {
                            player.setPlaybackState(4, false);
                        }
                    } else {
                        player.setPlaybackState(3, false);
                    }
                    PlaybackNotification notification = (PlaybackNotification) soundPlaybackService.notification.getValue();
                    notification.state = state;
                    // A state that has no entry in stateLabels yields null here, and that null is
                    // passed to w_2.c.
                    CharSequence charSequence = (CharSequence) notification.stateLabels.get(state);
                    w_2 builder = notification.builder;
                    builder.f = w_2.c(charSequence);
                    notification.update();
                    CastPlaybackController castController = soundPlaybackService.castController;
                    // The cast controller is optional; when present, it gets the new state and the
                    // current volume as a float.
                    if (castController != null) {
                        castController.updatePlayback(state, ((Number) soundPlaybackService.volume.getValue()).floatValue());
                    }
                    // Posting with the "idleTimeoutCallback" token lets any later non-paused state
                    // cancel the pending 10-minute callback through removeCallbacksAndMessages
                    // with the same token.
                    if (state == SoundPlayerManager$State.PAUSED) {
                        Handler handler = soundPlaybackService.handler;
                        w4.k_2 idleTimeoutCallback = new w4.k_2(soundPlaybackService, 0);
                        int durationInit = bc.a_2.y;
                        HandlerCompat.postDelayed(handler, idleTimeoutCallback, "idleTimeoutCallback", bc.a_2.d(g4.a_2.H(10, DurationUnit.MINUTES)));
                    } else {
                        soundPlaybackService.handler.removeCallbacksAndMessages("idleTimeoutCallback");
                    }
                    // Stopping releases the wake lock; every other state acquires it with a
                    // timeout of 86400000 ms, which is 24 hours.
                    if (state == SoundPlayerManager$State.STOPPED) {
                        Log.d("SoundPlaybackService", "onSoundPlayerManagerStateChange: playback stopped, releasing resources");
                        soundPlaybackService.wakeLock().release();
                        return;
                    } else {
                        Log.d("SoundPlaybackService", "onSoundPlayerManagerStateChange: playback ongoing, ensuring resources");
                        soundPlaybackService.wakeLock().acquire(86400000L);
                        return;
                    }
                }
                return;
            }
            case 0: {
                j7.c_2.k("property", property);
                SoundPlayer$State old = (SoundPlayer$State) _old;
                SoundPlayer$State state = (SoundPlayer$State) _new;
                if (old != state) {
                    // The pair holds the manager in w and the sound id in x; when it is null, no
                    // one is registered and the change is dropped.
                    androidx.fragment.app.d_2 pair = ((SoundPlayerBase) target).stateChangeListener;
                    if (pair != null) {
                        SoundPlayerManager soundPlayerManager = (SoundPlayerManager) pair.w;
                        String key = (String) pair.x;
                        ManagerCompanion companion = SoundPlayerManager.Companion;
                        j7.c_2.k("this$0", soundPlayerManager);
                        j7.c_2.k("$soundId", key);
                        Log.d("SoundPlayerManager", "onSoundPlayerStateChange: " + key + "=" + state);
                        // Removing the player before the emptiness check means the last player to
                        // stop triggers onIdle; for example, players {a} become {} and idle fires.
                        if (state == SoundPlayer$State.STOPPED) {
                            soundPlayerManager.players.remove(key);
                        }
                        // This check runs on every change, so onIdle also fires when the map was
                        // already empty.
                        if (soundPlayerManager.players.isEmpty()) {
                            soundPlayerManager.idleHandler.onIdle();
                        }
                        // refreshState runs after the removal, so the manager's overall state
                        // already excludes the stopped player.
                        soundPlayerManager.refreshState();
                        ((SoundPlaybackService) soundPlayerManager.listener).onSoundStateChange(key, state);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
