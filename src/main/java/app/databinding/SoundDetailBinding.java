/*
 * Abstract base for a sound detail binding that holds the play button and a SoundInfo field for
 * subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.h_2;

import com.github.solvania.noice.models.SoundInfo;

public abstract class SoundDetailBinding extends h_2 {

    public static final int NONE;

    public SoundInfo soundInfo;
    public final Button playButton;

    static {
        NONE = 0;
    }

    public SoundDetailBinding(Object component, View view, Button playButton) {
        super(view, 0, component);
        this.playButton = playButton;
    }

}
