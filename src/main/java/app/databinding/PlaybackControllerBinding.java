/*
 * Abstract base for the playback controller binding. It holds the play/pause, previous and next
 * buttons, the state label and the controls layout, plus the view model that the subclass reads
 * when it updates them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.h_2;

import com.github.solvania.noice.fragment.SoundPlaybackControllerViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class PlaybackControllerBinding extends h_2 {

    public static final int NONE;

    public final MaterialButton playPauseButton;
    public final TextView stateLabel;
    public final LinearLayout controlsLayout;
    public final MaterialButton previousButton;
    public final MaterialButton nextButton;
    public SoundPlaybackControllerViewModel viewModel;

    static {
        NONE = 0;
    }

    public PlaybackControllerBinding(Object component, View view, MaterialButton playPauseButton, TextView stateLabel, LinearLayout controlsLayout, MaterialButton previousButton, MaterialButton nextButton) {
        // The 3 equals the number of local field ids, 0 to 2, that PlaybackControllerBindingImpl's
        // n dispatches on.
        super(view, 3, component);
        this.playPauseButton = playPauseButton;
        this.stateLabel = stateLabel;
        this.controlsLayout = controlsLayout;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
    }
}
