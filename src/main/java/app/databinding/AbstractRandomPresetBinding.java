/*
 * Holds the four views of the random preset screen and the view model that RandomPresetBinding
 * reads to drive its loading state. The constructor only stores the views, in the order
 * RandomPresetBinding takes them from bindings slots 6, 5, 7 and 4.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.h_2;

import com.github.solvania.noice.fragment.RandomPresetViewModel;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;

public abstract class AbstractRandomPresetBinding extends h_2 {
    public static final int NO_ID = 0;
    public final Button cancelButton;
    public final Slider intensitySlider;
    public final Button playButton;
    public final ChipGroup tagsChipGroup;
    public RandomPresetViewModel viewModel;

    public AbstractRandomPresetBinding(Object obj, View view, Button cancelButton, Slider intensitySlider, Button playButton, ChipGroup tagsChipGroup) {
        super(view, 1, obj);
        this.cancelButton = cancelButton;
        this.intensitySlider = intensitySlider;
        this.playButton = playButton;
        this.tagsChipGroup = tagsChipGroup;
    }
}
