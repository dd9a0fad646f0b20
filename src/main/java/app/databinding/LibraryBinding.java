/*
 * Abstract base for the library screen's binding. It holds the error layout, the add and save
 * buttons and the sound list, plus a view model field that subclasses read when they update these
 * views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.h_2;
import androidx.recyclerview.widget.RecyclerView;

import com.github.solvania.noice.fragment.LibraryViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class LibraryBinding extends h_2 {

    public static final int NONE;

    public final ErrorLayoutBinding errorLayout;
    public final FloatingActionButton addButton;
    public final FloatingActionButton saveButton;
    public final RecyclerView soundList;
    public LibraryViewModel viewModel;

    static {
        NONE = 0;
    }

    public LibraryBinding(Object component, View view, ErrorLayoutBinding errorLayout,
                          FloatingActionButton addButton, FloatingActionButton saveButton,
                          RecyclerView soundList) {
        // The 5 passed up equals the number of local field ids, 0 to 4, that LibraryBindingImpl's
        // n dispatches on.
        super(view, 5, component);
        this.errorLayout = errorLayout;
        this.addButton = addButton;
        this.saveButton = saveButton;
        this.soundList = soundList;
    }

}
