/*
 * Multi-role object whose meaning depends on type. In type 0 it acts as a builder: payload should
 * hold an ApiCallback and target a Feature array, and build() copies them into a type 1 instance
 * that keeps the builder as its payload so invoke can reach the callback. Type 2 stores a package
 * name alongside a fixed target string. Types 3 and 4 track a bottom or side sheet's offset and
 * post the payload Runnable onto the sheet's view, using enabled to mark a post as made.
 */
package app.cast.internal;

import android.view.View;

import com.google.android.gms.common.Feature;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import checks.Checks;
import views.ViewAnimations;
import views.ViewRegistry;

public final class TaskBuilder {
    public Object target;
    public Object payload;
    public boolean enabled;
    public int offset;
    public int type;

    public TaskBuilder() {
        this.type = 0;
        this.enabled = true;
        this.offset = 0;
    }

    public TaskBuilder(SideSheetBehavior target) {
        this.type = 4;
        this.target = target;
        // enabled keeps its default of false, so the first offset change with a live view posts
        // the payload.
        this.payload = new androidx.activity.d_2(25, this);
    }

    public TaskBuilder(BottomSheetBehavior target) {
        this.type = 3;
        this.target = target;
        this.payload = new androidx.activity.i_2(29, this);
    }

    public TaskBuilder(BottomSheetBehavior target, int ignoredValue) {
        this(target);
        this.type = 3;
    }

    public TaskBuilder(String packageName, boolean enabled) {
        this.type = 2;
        this.target = "com.google.android.gms";
        this.payload = packageName;
        // Type 2 requests are what ApiMethodCall rejects when enabled is true and the type passed
        // there is 2.
        this.offset = 4225;
        this.enabled = enabled;
    }

    public TaskBuilder(TaskBuilder source, Feature[] target, boolean enabled, int offset) {
        this.type = 1;
        this.payload = source;
        this.target = target;
        // Auto-resolve needs features; for example, null features with enabled true gives false.
        this.enabled = target != null && enabled;
        this.offset = offset;
    }

    public final TaskBuilder build() {
        // Fails fast when no callback was set, and a payload that is not an ApiCallback throws on
        // the cast.
        Checks.require("execute parameter required", (ApiCallback) this.payload != null);
        return new TaskBuilder(this, (Feature[]) this.target, this.enabled, this.offset);
    }

    public final void onOffsetChanged(int offset) {
        switch (type) {
            case 3:
                Reference reference = ((BottomSheetBehavior) target).U;
                // Until the sheet holds a live view reference the call is ignored, and the offset
                // is not stored either.
                if (reference != null && reference.get() != null) {
                    this.offset = offset;
                    // Only one post is made while enabled stays true; later calls just record the
                    // new offset.
                    if (!enabled) {
                        View view = (View) ((BottomSheetBehavior) target).U.get();
                        Runnable runnable = (Runnable) payload;
                        // Reading the registry ensures its class is initialised.
                        WeakHashMap viewMap = ViewRegistry.map;
                        ViewAnimations.postOnAnimation(view, runnable);
                        enabled = true;
                    }
                }
                break;
            // Any type other than 3 is handled as a side sheet.
            default:
                Reference reference2 = ((SideSheetBehavior) target).p;
                if (reference2 != null && reference2.get() != null) {
                    this.offset = offset;
                    if (!enabled) {
                        View view = (View) ((SideSheetBehavior) target).p.get();
                        Runnable runnable = (Runnable) payload;
                        // Reading the registry ensures its class is initialised.
                        WeakHashMap viewMap = ViewRegistry.map;
                        ViewAnimations.postOnAnimation(view, runnable);
                        enabled = true;
                    }
                }
                break;
        }
    }

    /**
     * Valid only on a built (type 1) instance, whose payload is the original builder holding the
     * ApiCallback.
     */
    public final void invoke(clients.CastRequest request, tasks.CastResultCallback callback) {
        ((ApiCallback) ((TaskBuilder) payload).payload).accept(request, callback);
    }
}
