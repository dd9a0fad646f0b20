/*
 * Drives the playback controller views from SoundPlaybackControllerViewModel and turns button
 * clicks into playback commands. n sets dirtyFlags bits when the preset name, label or playing
 * holders change. f takes and clears those bits under the lock and updates the preset name text,
 * the next button's text and the play/pause icon. Clicks arrive in onPlaybackClick with the id
 * given to each ClickHandler: 1 for play/pause and 2 for the previous button.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.h_2;
import androidx.databinding.l_2;

import app.callback.ClickCallback;
import app.callback.ClickHandler;
import app.content.ServiceLauncher;
import app.res.Drawables;
import app.state.StateHolder;
import app.text.TextBindings;

import com.github.solvania.noice.R;
import com.github.solvania.noice.fragment.SoundPlaybackControllerViewModel;
import com.github.solvania.noice.service.PlaybackController;
import com.github.solvania.noice.service.SoundPlaybackService;
import com.google.android.material.button.MaterialButton;

public final class PlaybackControllerBindingImpl extends PlaybackControllerBinding implements ClickCallback {

    public static final SparseIntArray viewIdMap;

    public final ClickHandler playPauseListener;
    public final ClickHandler skipListener;

    public final TextView presetNameLabel;
    /**
     * Starts with all bits set, but the constructor's k call replaces it with 0x10. Bits: 0x1
     * preset name, 0x2 label, 0x4 playing, 0x10 full rebind.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        // playback_state is mapped by id into slot 5, which becomes stateLabel.
        viewIdMap.put(R.id.playback_state, 5);
    }

    public PlaybackControllerBindingImpl(View view) {
        this(view, h_2.m(view, 6, null, viewIdMap));
    }

    // Views are mapped once, before the super constructor runs.
    private PlaybackControllerBindingImpl(View view, Object[] bindings) {
        // Slots: 0 controls layout, 1 preset name label, 2 play/pause, 3 previous, 4 next, 5 state
        // label.
        super(null, view, (MaterialButton) bindings[2], (TextView) bindings[5], (LinearLayout) bindings[0], (MaterialButton) bindings[3], (MaterialButton) bindings[4]);

        presetNameLabel = (TextView) bindings[1];
        presetNameLabel.setTag(null);
        playPauseButton.setTag(null);
        controlsLayout.setTag(null);
        previousButton.setTag(null);
        nextButton.setTag(null);

        view.setTag(R.id.dataBinding, this);
        // The ids 1 and 2 given here choose the branch taken in onPlaybackClick.
        playPauseListener = new ClickHandler(this, 1);
        skipListener = new ClickHandler(this, 2);
        k();
    }

    /**
     * Id 1 toggles playback through SoundPlaybackService and id 2 calls skipToPrevious on the
     * controller; any other id, or a missing view model, does nothing.
     */
    @Override
    public final void onPlaybackClick(int id) {
        switch (id) {
            case 1:
                SoundPlaybackControllerViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    boolean playing = (Boolean) viewModel.isPlaying.state.getValue();
                    PlaybackController controller = viewModel.playbackController;
                    Context context = controller.context;
                    Intent intent = new Intent(context, SoundPlaybackService.class);
                    // Pausing uses startService with skipFadeTransition set to false; resuming
                    // goes through ServiceLauncher.start instead.
                    if (playing) {
                        intent.setAction("pause");
                        intent.putExtra("skipFadeTransition", false);
                        context.startService(intent);
                    } else {
                        intent.setAction("resume");
                        ServiceLauncher.start(context, intent);
                    }
                }
                break;
            case 2:
                SoundPlaybackControllerViewModel viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    viewModel1.playbackController.skipToPrevious();
                }
                break;
        }
    }

    /**
     * Mask 0x19 re-reads the preset name, 0x1A the label and 0x1C the playing state, and 0x1F is
     * their union; 0x10 lies in all of them, so the forced pass updates every view.
     */
    @Override
    public final void f() {
        long currentFlags;
        synchronized (this) {
            currentFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        Drawable playPauseIcon = null;
        SoundPlaybackControllerViewModel viewModel = this.viewModel;
        String presetName = null;
        String label = null;
        boolean unsaved = false;
        boolean playing;

        if ((currentFlags & 0x1FL) != 0) {

            if ((currentFlags & 0x19L) != 0) {
                StateHolder liveData_presetName = viewModel != null ? viewModel.presetName : null;
                // Local ids 0, 1 and 2 match n's cases 0, 1 and 2, which set bits 0x1, 0x2 and
                // 0x4, the bits in the 0x19, 0x1A and 0x1C masks.
                l_2.e(this, 0, liveData_presetName);

                presetName = (liveData_presetName != null) ? (String) liveData_presetName.state.getValue() : null;
                unsaved = (presetName == null);
                // Bits 0x20 to 0x100 only record which branch was taken and are not read
                // afterwards.
                if ((currentFlags & 0x19L) != 0) {
                    if (unsaved) {
                        currentFlags |= 0x40L;
                    } else {
                        currentFlags |= 0x20L;
                    }
                }
            }
            if ((currentFlags & 0x1AL) != 0) {
                StateHolder liveData_label = viewModel != null ? viewModel.label : null;
                l_2.e(this, 1, liveData_label);

                label = (liveData_label != null) ? (String) liveData_label.state.getValue() : null;
            }
            if ((currentFlags & 0x1CL) != 0) {
                StateHolder liveData_isPlaying = viewModel != null ? viewModel.isPlaying : null;
                l_2.e(this, 2, liveData_isPlaying);

                playing = h_2.q(liveData_isPlaying != null ? (Boolean) liveData_isPlaying.state.getValue() : null);
                if ((currentFlags & 0x1CL) != 0) {
                    if (playing) {
                        currentFlags |= 0x100L;
                    } else {
                        currentFlags |= 0x80L;
                    }
                }

                int iconId;
                // A playing state shows the pause icon; otherwise the play icon is shown.
                if (playing) {
                    iconId = R.drawable.round_pause_24;
                } else {
                    iconId = R.drawable.round_play_arrow_24;
                }

                playPauseIcon = Drawables.getDrawable(playPauseButton.getContext(), iconId);
            }
        }

        String unsavedPlaceholder = null;

        // Example: a null preset name shows the unsaved_preset string, while "Rain" is shown as it
        // is.
        if ((currentFlags & 0x19L) != 0) {
            if (unsaved) {
                unsavedPlaceholder = presetNameLabel.getResources().getString(R.string.unsaved_preset);
            } else {
                unsavedPlaceholder = presetName;
            }
        }

        if ((currentFlags & 0x19L) != 0) {
            TextBindings.setText(presetNameLabel, unsavedPlaceholder);
        }

        // Only on the forced pass: the label is selected and both click handlers are attached.
        if ((currentFlags & 0x10L) != 0) {
            presetNameLabel.setSelected(true);

            playPauseButton.setOnClickListener(this.playPauseListener);
            previousButton.setOnClickListener(this.skipListener);
        }

        if ((currentFlags & 0x1CL) != 0) {
            playPauseButton.setIcon(playPauseIcon);
        }
        if ((currentFlags & 0x1AL) != 0) {
            // The view model's label text goes on nextButton.
            TextBindings.setText(nextButton, label);
        }
    }

    /**
     * Reports pending work only from this binding's own flags, since it has no included layouts.
     */
    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with 0x10 so that the next f pass rebinds everything.
     */
    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        p();
    }

    /**
     * Unknown local ids return false; each setter accepts only fieldId 0.
     */
    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPlaying(fieldId);

            case 1:
                return onChangeViewModelLabel(fieldId);

            case 2:
                return onChangeViewModelPresetName(fieldId);
        }
        return false;
    }

    /**
     * Sets bit 0x1, which the 0x19 mask in f treats as a preset name change; n reaches this method
     * through local id 0, the id f uses for the preset name holder.
     */
    public final boolean onChangeViewModelPlaying(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x4, which is covered by the 0x1C mask that re-reads the playing state.
     */
    private boolean onChangeViewModelPresetName(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x2, which is covered by the 0x1A mask that re-reads the label.
     */
    public final boolean onChangeViewModelLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
