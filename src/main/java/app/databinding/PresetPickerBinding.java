/*
 * Declares the base binding for the preset picker layout. It holds the cancel and random buttons,
 * the preset list and a viewModel variable that the subclass reads when rendering.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.h_2;
import androidx.recyclerview.widget.RecyclerView;

import com.github.solvania.noice.fragment.PresetPickerViewModel;

public abstract class PresetPickerBinding extends h_2 {
    public static final int NO_ID;
    public final Button cancelButton;
    public final RecyclerView presetList;
    public final Button randomButton;
    /**
     * Assigning this field directly does nothing else, so no dirty bit is set by the assignment
     * itself.
     */
    public PresetPickerViewModel viewModel;

    static {
        NO_ID = 0;
    }

    public PresetPickerBinding(Object bindingComponent, View view, Button cancelButton, RecyclerView presetList, Button randomButton) {
        super(view, 1, bindingComponent);
        this.cancelButton = cancelButton;
        this.presetList = presetList;
        this.randomButton = randomButton;
    }
}
