/*
 * Keeps the library screen's views in step with LibraryViewModel state. n sets one dirtyFlags bit
 * for each observed holder that changes. f takes and clears those bits under the lock, then
 * updates only the views whose mask matches. k sets bit 0x40, which lies inside every mask, so the
 * constructor's call forces a full first pass, and the add and retry actions both ask the view
 * model to load the library again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.h_2;
import androidx.databinding.l_2;
import androidx.lifecycle.w_2;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.LibraryActions;
import app.callback.RetryListener;
import app.callback.StateListener;
import app.dao.MiscHolder;
import app.listener.RefreshListener;
import app.state.StateHolder;
import app.ui.ViewBindings;

import com.github.solvania.noice.R;
import com.github.solvania.noice.fragment.LibraryViewModel;
import com.github.solvania.noice.widget.SwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public final class LibraryBindingImpl extends LibraryBinding implements LibraryActions, StateListener {

    public static final MiscHolder includedLayouts;

    public static final SparseIntArray viewIdMap;

    public final RefreshListener refreshListener;
    public final RetryListener retryListener;

    public final SwipeRefreshLayout refreshLayout;
    /**
     * Starts with all bits set, but the constructor's k call replaces it with 0x40. Bits: 0x1
     * sounds, 0x2 bottom playback visibility, 0x4 error layout, 0x8 error string resource, 0x10
     * refreshing, 0x40 full rebind.
     */
    public long dirtyFlags = -1L;

    static {
        // simple_error_layout is registered for slot 4 of the six-slot bindings array, which the
        // constructor casts to ErrorLayoutBinding.
        includedLayouts = new MiscHolder(6);
        includedLayouts.setArrays(0, new String[]{"simple_error_layout"}, new int[]{4}, new int[]{R.layout.simple_error_layout});

        viewIdMap = new SparseIntArray();
        // save_preset_button is mapped by id to slot 5, which is passed up as saveButton.
        viewIdMap.put(R.id.save_preset_button, 5);
    }

    public LibraryBindingImpl(View view) {
        this(view, h_2.m(view, 6, includedLayouts, viewIdMap));
    }

    // Views are mapped once, before the super constructor runs.
    private LibraryBindingImpl(View view, Object[] bindings) {
        // Slots: 0 root ConstraintLayout, 1 SwipeRefreshLayout, 2 sound list, 3 add button, 4
        // error layout, 5 save button.
        super(null, view, (ErrorLayoutBinding) bindings[4], (FloatingActionButton) bindings[3], (FloatingActionButton) bindings[5], (RecyclerView) bindings[2]);

        if (errorLayout != null) {
            errorLayout.i = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        addButton.setTag(null);
        refreshLayout = (SwipeRefreshLayout) bindings[1];
        refreshLayout.setTag(null);
        soundList.setTag(null);

        // Stores this binding on the root view under the dataBinding key, so code that holds only
        // the view can get the binding back.
        view.setTag(R.id.dataBinding, this);
        refreshListener = new RefreshListener(2, this);
        retryListener = new RetryListener(this, 1);
        // The listeners are created before this call because the bit 0x40 it sets makes the next f
        // pass attach them.
        k();
    }

    /**
     * Does nothing while no view model is set; onRetryClick below behaves the same way.
     */
    @Override
    public final void onFabClick() {
        LibraryViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.loadLibrary();
        }
    }

    @Override
    public final void onRetryClick() {
        LibraryViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.loadLibrary();
        }
    }

    /**
     * Mask 0x69 (0x40|0x20|0x8|0x1) covers the sounds list and the error resource, 0x62 the bottom
     * padding and 0x70 the refreshing spinner; 0x7B is their union.
     */
    @Override
    public final void f() {
        long currentFlags;
        // Clearing under the lock keeps any bit that n sets during this pass for the next pass
        // instead of losing it.
        synchronized (this) {
            currentFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        LibraryViewModel viewModel = this.viewModel;
        boolean isRefreshing = false;
        boolean isEmpty = false;
        boolean hasItems = false;
        boolean showList = false;
        float bottomPadding = 0;
        boolean hasEmptyLayout = false;
        Integer resId = null;

        if ((currentFlags & 0x7BL) != 0) {

            if ((currentFlags & 0x69L) != 0) {
                StateHolder liveData_sounds = viewModel != null ? viewModel.sounds : null;
                StateHolder liveData_emptyLayoutRes = viewModel != null ? viewModel.errorStrRes : null;
                // Local ids 0 and 3 are the ones n sends to onChangeViewModelSounds and
                // onChangeViewModelEmptyLayoutRes.
                l_2.e(this, 0, liveData_sounds);
                l_2.e(this, 3, liveData_emptyLayoutRes);

                List viewModel_sounds = (liveData_sounds != null) ? (List) liveData_sounds.state.getValue() : null;
                resId = (liveData_emptyLayoutRes != null) ? (Integer) liveData_emptyLayoutRes.state.getValue() : null;

                // A null list counts as not empty, so the list area stays shown until a value
                // arrives.
                isEmpty = viewModel_sounds != null ? viewModel_sounds.isEmpty() : false;
                hasEmptyLayout = (resId != null);
                // Bits 0x80 to 0x1000 only record which branch was taken; of these, only 0x200 (no
                // items) is read later.
                if ((currentFlags & 0x69L) != 0) {
                    if (hasEmptyLayout) {
                        currentFlags |= 0x1000L;
                    } else {
                        currentFlags |= 0x800L;
                    }
                }
                hasItems = !isEmpty;
                if ((currentFlags & 0x69L) != 0) {
                    if (hasItems) {
                        currentFlags |= 0x400L;
                    } else {
                        currentFlags |= 0x200L;
                    }
                }
            }
            if ((currentFlags & 0x62L) != 0) {
                StateHolder liveData_isBottomPlaybackViewVisible = viewModel != null ? viewModel.isBottomPlaybackViewVisible : null;
                l_2.e(this, 1, liveData_isBottomPlaybackViewVisible);

                boolean isBottomPlaybackViewVisible = h_2.q(liveData_isBottomPlaybackViewVisible != null ? (Boolean) liveData_isBottomPlaybackViewVisible.state.getValue() : null);
                if ((currentFlags & 0x62L) != 0) {
                    if (isBottomPlaybackViewVisible) {
                        currentFlags |= 0x100L;
                    } else {
                        currentFlags |= 0x80L;
                    }
                }
                // The extended dimension applies while the bottom playback view is visible, the
                // normal one otherwise.
                bottomPadding = soundList.getResources().getDimension(isBottomPlaybackViewVisible ? R.dimen.sound_list_padding_extended : R.dimen.sound_list_padding_normal);
            }
            if ((currentFlags & 0x70L) != 0) {
                StateHolder liveData_isRefreshing = viewModel != null ? viewModel.isRefreshing : null;
                l_2.e(this, 4, liveData_isRefreshing);

                isRefreshing = h_2.q((liveData_isRefreshing != null) ? (Boolean) liveData_isRefreshing.state.getValue() : null);
            }
        }

        boolean hasLoadedEmpty = false;
        boolean showRecyclerView = false;

        if ((currentFlags & 0x200L) != 0) {
            hasLoadedEmpty = (resId == null);
        }
        if ((currentFlags & 0x69L) != 0) {
            if (hasEmptyLayout) {
                // The error layout shows only when an error resource is set and the list is
                // non-null and empty.
                showList = isEmpty;
            }
        }
        if ((currentFlags & 0x69L) != 0) {
            // Example: an empty list with resId set shows the error and hides the list area and
            // the add button; an empty list with resId null does the reverse.
            showRecyclerView = hasItems ? true : hasLoadedEmpty;
        }

        if ((currentFlags & 0x69L) != 0) {
            errorLayout.setVisible(showList);
            ViewBindings.setVisible(refreshLayout, showRecyclerView);
            ViewBindings.setVisible(addButton, showRecyclerView);
        }
        // The listeners and the fixed-size hint are set only on the forced 0x40 pass.
        if ((currentFlags & 0x40L) != 0) {
            errorLayout.setRetryListener(retryListener);
            refreshLayout.setOnRefreshListener(refreshListener);
            soundList.setHasFixedSize(true);
        }
        if ((currentFlags & 0x70L) != 0) {
            refreshLayout.setRefreshing(isRefreshing);
        }

        if ((currentFlags & 0x62L) != 0) {
            // Rounds to the nearest pixel: 12.6 gives 13, while 0.4 gives 0 and the check below
            // turns that into 1.
            int bottomPaddingPx = (int) (0.5F + bottomPadding);
            if (bottomPaddingPx == 0 && bottomPadding != 0.0F) {
                // a non-zero dimension never rounds down to no padding
                bottomPaddingPx = bottomPadding > 0.0F ? 1 : -1;
            }
            soundList.setPadding(soundList.getPaddingLeft(), soundList.getPaddingTop(), soundList.getPaddingRight(), bottomPaddingPx);
        }

        errorLayout.g();
    }

    /**
     * Pending work means unapplied bits here or a true result from the included error layout's i.
     */
    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if (errorLayout.i()) {
            return true;
        }

        return false;
    }

    /**
     * Overwrites the flags rather than ORing into them, then calls k on the included error layout.
     */
    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        errorLayout.k();
        p();
    }

    /**
     * Any other local id returns false and marks nothing, as does a fieldId other than 0 in the
     * setters.
     */
    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSounds(fieldId);

            case 1:
                return onChangeViewModelIsBottomPlaybackViewVisible(fieldId);

            case 2:
                return onChangeErrorLayout(fieldId);

            case 3:
                return onChangeViewModelEmptyLayoutRes(fieldId);

            case 4:
                return onChangeViewModelIsRefreshing(fieldId);
        }
        return false;
    }

    /**
     * The included error layout gets the same lifecycle owner as this binding.
     */
    @Override
    public final void r(w_2 lifecycleOwner) {
        super.r(lifecycleOwner);
        errorLayout.r(lifecycleOwner);
    }

    /**
     * Each onChange method below ORs its own bit under the lock and returns true only for fieldId
     * 0.
     */
    public final boolean onChangeErrorLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelEmptyLayoutRes(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsRefreshing(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelIsBottomPlaybackViewVisible(int newValue) {
        if (newValue == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelSounds(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
