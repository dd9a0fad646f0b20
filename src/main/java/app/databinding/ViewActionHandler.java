/*
 * A single callback object that implements many listener interfaces at once. Each method casts the
 * shared target field to the type it needs and acts on it, so only the methods that match the
 * object a constructor stored can be used. The kind field picks the branch where one method serves
 * several targets: b chooses between two form bindings, and i chooses between a bottom-sheet
 * dialog and another insets consumer. Some constructors store a target the caller gives. Others
 * build the target themselves, such as a Cast queue item or container metadata, or they first
 * configure a swipe-dismiss behavior. Other methods set up Cast analytics, encode JSON, handle
 * uncaught crashes, register measurement listeners, route navigation menu clicks and load
 * key-value pairs from a content query.
 */
package app.databinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import c9.m1_2;

import com.github.solvania.noice.fragment.EditAccountDetailsViewModel;
import com.github.solvania.noice.fragment.SignInFormViewModel;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueContainerMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.common.Feature;
import com.google.android.gms.internal.cast.p1_2;
import com.google.android.gms.internal.cast.zzml;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.g4_2;
import com.google.android.gms.internal.measurement.o1_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeoutException;

import o0.e1_2;
import o0.o2_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared callback implementation; the meaning of {@link #target} depends on {@link #kind}.
 */
public final class ViewActionHandler implements
        androidx.databinding.d_2,
        r5.a_2,
        p6.e_2,
        x5.m_2,
        y5.b_2,
        p6.d_2,
        p0.a0_2,
        o0.z_2,
        j7.f_2,
        j.m_2,
        y8.a_2 {

    /**
     * Set once by each constructor and read only by b and i. In b, 0 selects the account-details
     * branch, and every other value selects the sign-in branch.
     */
    public final int kind;

    /**
     * Never null-checked. If a method is called on a handler whose target is a different type, its
     * cast throws ClassCastException.
     */
    public Object target;

    /**
     * The argument is ignored: kind is always 24 and target stays null.
     */
    public ViewActionHandler(int i) {
        this.kind = 24;
    }

    public ViewActionHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Builder form with kind 6, so that build() can check the item and return it.
     */
    public ViewActionHandler(MediaInfo mediaInfo) {
        this.kind = 6;
        this.target = new MediaQueueItem(mediaInfo, 0, true, Double.NaN, Double.POSITIVE_INFINITY, 0.0d, null, null);
    }

    /**
     * A JSONException raised while parsing the item reaches the caller, and no handler is created.
     */
    public ViewActionHandler(JSONObject jSONObject) throws JSONException {
        this.kind = 6;
        this.target = new MediaQueueItem(jSONObject);
    }

    /**
     * Creates fresh metadata and sets its fields to zero or null before storing it as the target.
     */
    public ViewActionHandler() {
        this.kind = 5;
        MediaQueueContainerMetadata mediaQueueContainerMetadata = new MediaQueueContainerMetadata();
        mediaQueueContainerMetadata.v = 0;
        mediaQueueContainerMetadata.w = null;
        mediaQueueContainerMetadata.x = null;
        mediaQueueContainerMetadata.y = null;
        mediaQueueContainerMetadata.z = 0.0d;
        target = mediaQueueContainerMetadata;
    }

    /**
     * Both fractions are clamped to the range 0 to 1 before they are stored; here the clamp leaves
     * 0.1 and 0.6 unchanged. Field e is reset to 0, and a() later reads it as the swipe direction.
     */
    public ViewActionHandler(SwipeDismissBehavior swipeDismissBehavior) {
        this.kind = 23;
        this.target = swipeDismissBehavior;
        float min = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        float min2 = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        swipeDismissBehavior.g = min;
        swipeDismissBehavior.h = min2;
        swipeDismissBehavior.e = 0;
    }

    /**
     * Returns false and changes nothing when the behavior's w rejects the view. Otherwise it
     * passes an offset of one view width to e1_2.k, sets alpha to zero, notifies any listener and
     * returns true.
     */
    @Override
    public boolean a(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) target;
        boolean canSwipe = swipeDismissBehavior.w(view);
        boolean rtl = false;
        int direction = 1;
        if (canSwipe) {
            WeakHashMap weakHashMap = e1_2.a;
            if (o0.n0_2.d(view) == 1) {
                rtl = true;
            }
            int swipeDirection = swipeDismissBehavior.e;
            // Example: a view 300 wide with direction 0 in a right-to-left layout makes toStart
            // true, so -300 is passed. The same view in left-to-right passes 300.
            boolean toStart = (swipeDirection == 0 && rtl) || (swipeDirection == 1 && !rtl);
            if (toStart) {
                direction = -1;
            }
            e1_2.k(view, direction * view.getWidth());
            view.setAlpha(0.0f);
            o5.d_2 listener = swipeDismissBehavior.b;
            // The listener is optional; with no listener the method still returns true.
            if (listener != null) {
                listener.j(view);
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the edited text and pushes it into the view model's flow. If the binding has no view
     * model, or the flow is null, the text is dropped.
     */
    @Override
    public void b() {
        switch (this.kind) {
            case 0: {
                EditAccountDetailsBinding binding = (EditAccountDetailsBinding) target;
                String text = c6.a_2.v(binding.nameEditText);
                EditAccountDetailsViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    kotlinx.coroutines.flow.o_2 flow = viewModel.name;
                    if (flow != null) {
                        flow.j(text);
                    }
                }
                return;
            }
            default: {
                SignInFormBinding binding = (SignInFormBinding) target;
                String text = c6.a_2.v(binding.inputEditText);
                SignInFormViewModel viewModel = binding.viewModel;
                if (viewModel != null) {
                    kotlinx.coroutines.flow.o_2 flow = viewModel.inputText;
                    if (flow != null) {
                        flow.j(text);
                    }
                }
                return;
            }
        }
    }

    /**
     * Runs only while the static flag g0_2.j is set. If it is clear, the bundle is ignored and no
     * analytics object is created.
     */
    @Override
    public void c(Object obj) {
        p5.b_2 castContext = (p5.b_2) target;
        Bundle bundle = (Bundle) obj;
        t5.b_2 castLogger = p5.b_2.k;
        if (com.google.android.gms.internal.cast.g0_2.j) {
            Context context = castContext.a;
            t5.q_2 castClient = castContext.f;
            p5.g_2 castOptions = castContext.c;
            com.google.android.gms.internal.cast.s_2 sessionAnalytics = castContext.i;
            com.google.android.gms.internal.cast.c_2 castHelper = castContext.g;
            com.google.android.gms.internal.cast.g0_2 analytics = new com.google.android.gms.internal.cast.g0_2(context,
                    castClient, castOptions, sessionAnalytics, castHelper);
            int analyticsMode;
            // An explicit mode key takes priority. Without it, an ENABLED flag set to true maps to
            // mode 1, and anything else maps to 0. For example, a bundle holding only ENABLED=true
            // gives mode 1.
            if (bundle.containsKey("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_MODE")) {
                analyticsMode = bundle.getInt("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_MODE", 0);
            } else if (bundle.containsKey("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_ENABLED")
                    && bundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_ENABLED", false)) {
                analyticsMode = 1;
            } else {
                analyticsMode = 0;
            }
            boolean featureUsageEnabled = bundle.getBoolean(
                    "com.google.android.gms.cast.FLAG_CLIENT_FEATURE_USAGE_ANALYTICS_ENABLED", false);
            // With mode 0 and feature usage off, the method returns before reading preferences or
            // setting up the transport.
            if (analyticsMode == 0) {
                if (!featureUsageEnabled) {
                    return;
                }
                analyticsMode = 0;
                featureUsageEnabled = true;
            }
            String packageName = context.getPackageName();
            // The preferences file is named per package; for example, package com.example.app
            // gives com.example.app.client_cast_analytics_data.
            String prefsName = String.format(Locale.ROOT, "%s.%s", packageName, "client_cast_analytics_data");
            // Bundle.getLong returns 0 for a missing key, so an absent or zero upload mode gives 1
            // and any other value gives 2.
            analytics.h = bundle.getLong("com.google.android.gms.cast.FLAG_FIRELOG_UPLOAD_MODE") == 0L ? 1 : 2;
            b5.s_2.b(context);
            analytics.g = b5.s_2.a().c(z4.a_2.e)
                    .a("CAST_SENDER_SDK", new y4.b_2("proto"), com.google.android.gms.internal.cast.y_2.v);
            // The bucket size is assigned only when the key is present; otherwise analytics.e
            // keeps its current value.
            if (bundle.containsKey("com.google.android.gms.cast.FLAG_ANALYTICS_LOGGING_BUCKET_SIZE")) {
                analytics.e = bundle.getLong("com.google.android.gms.cast.FLAG_ANALYTICS_LOGGING_BUCKET_SIZE");
            }
            SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(prefsName, 0);
            // Dictionaries are requested only for a nonzero session mode. The success listener
            // gets the analytics, package, mode and preferences, so that setup can finish when the
            // task succeeds.
            if (analyticsMode != 0) {
                String[] dictionaryKeys = {"com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_ERROR",
                        "com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_CHANGE_REASON"};
                x5.n_2 taskBuilder = new x5.n_2();
                taskBuilder.e = new a4.c_2(castClient, 14, dictionaryKeys);
                taskBuilder.b = new Feature[]{o5.f_2.c};
                taskBuilder.c = false;
                taskBuilder.d = 8426;
                p6.p_2 task = castClient.c(0, taskBuilder.a());
                s1.n_2 successListener = new s1.n_2(analytics, packageName, analyticsMode, sharedPreferences);
                task.b(p6.i_2.a, successListener);
            }
            if (featureUsageEnabled) {
                o8.b_2.i(sharedPreferences);
                t5.b_2 usageLogger = p1_2.i;
                p1_2 featureUsage;
                // The shared instance is created once under the class lock, so concurrent callers
                // receive the same object. Later calls reuse it even if they pass different
                // preferences or a different package.
                synchronized (p1_2.class) {
                    if (p1_2.k == null) {
                        p1_2.k = new p1_2(sharedPreferences, analytics, packageName);
                    }
                    featureUsage = p1_2.k;
                }
                HashSet detectedFeatures = featureUsage.f;
                SharedPreferences preferences = featureUsage.b;
                String storedSdkVersion = preferences.getString("feature_usage_sdk_version", null);
                String storedPackageName = preferences.getString("feature_usage_package_name", null);
                // The in-memory sets and the last report time are cleared first. They are rebuilt
                // from preferences only when both the stored SDK version and the stored package
                // match the current ones.
                detectedFeatures.clear();
                HashSet reportedFeatures = featureUsage.g;
                reportedFeatures.clear();
                featureUsage.h = 0L;
                String sdkVersion = p1_2.j;
                boolean sameSdkVersion = sdkVersion.equals(storedSdkVersion);
                String currentPackageName = featureUsage.c;
                if (sameSdkVersion && currentPackageName.equals(storedPackageName)) {
                    featureUsage.h = preferences.getLong("feature_usage_last_report_time", 0L);
                    long currentTimeMillis = System.currentTimeMillis();
                    HashSet expiredKeys = new HashSet<>();
                    for (String key : preferences.getAll().keySet()) {
                        if (key.startsWith("feature_usage_timestamp_")) {
                            // A zero or missing timestamp is never treated as expired, so such a
                            // key is still examined below.
                            long timestamp = preferences.getLong(key, 0L);
                            // entries older than two weeks are dropped
                            if (timestamp != 0L && currentTimeMillis - timestamp > 1209600000L) {
                                expiredKeys.add(key);
                                continue;
                            }
                            // Reported features also count as detected. Both prefixes are 41
                            // characters long, so substring(41) yields the feature name: for
                            // example, feature_usage_timestamp_reported_feature_X gives X. Names
                            // that p1_2.b maps to null are skipped.
                            if (key.startsWith("feature_usage_timestamp_reported_feature_")) {
                                zzml feature = p1_2.b(key.substring(41));
                                if (feature != null) {
                                    reportedFeatures.add(feature);
                                    detectedFeatures.add(feature);
                                }
                                continue;
                            }
                            if (key.startsWith("feature_usage_timestamp_detected_feature_")) {
                                zzml feature = p1_2.b(key.substring(41));
                                if (feature != null) {
                                    detectedFeatures.add(feature);
                                }
                            }
                        }
                    }
                    featureUsage.c(expiredKeys);
                    o8.b_2.i(featureUsage.e);
                    o8.b_2.i(featureUsage.d);
                    featureUsage.e.post(featureUsage.d);
                } else {
                    HashSet staleKeys = new HashSet<>();
                    for (String key : preferences.getAll().keySet()) {
                        if (key.startsWith("feature_usage_timestamp_")) {
                            staleKeys.add(key);
                        }
                    }
                    staleKeys.add("feature_usage_last_report_time");
                    featureUsage.c(staleKeys);
                    preferences.edit().putString("feature_usage_sdk_version", sdkVersion)
                            .putString("feature_usage_package_name", currentPackageName).apply();
                }
                p1_2.a(zzml.CAST_CONTEXT);
            }
        }
    }

    /**
     * Logs the failure as a warning with the exception attached, then passes 100 to the session
     * analytics b method.
     */
    @Override
    public void d(Exception exception) {
        com.google.android.gms.internal.cast.s_2 sessionAnalytics = (com.google.android.gms.internal.cast.s_2) target;
        Object[] args = new Object[0];
        t5.b_2 logger = com.google.android.gms.internal.cast.s_2.i;
        Log.w(logger.a, logger.c("Fail to store SessionState", args), exception);
        sessionAnalytics.b(100);
    }

    /**
     * Forwards to the target's a0 and ignores the bundle.
     */
    @Override
    public void e(Bundle bundle) {
        ((x5.e_2) target).a0();
    }

    /**
     * Checks the item and then returns the same object, not a copy. Media is required. Start time
     * may be NaN but not negative, so -1.0 throws and NaN passes. Playback duration may be
     * infinite but not NaN. Preload time must be neither NaN nor negative.
     */
    public MediaQueueItem build() {
        MediaQueueItem item = (MediaQueueItem) target;
        if (item.v == null) {
            throw new IllegalArgumentException("media cannot be null.");
        }
        if (!Double.isNaN(item.y) && item.y < 0.0) {
            throw new IllegalArgumentException("startTime cannot be negative or NaN.");
        }
        if (Double.isNaN(item.z)) {
            throw new IllegalArgumentException("playbackDuration cannot be NaN.");
        }
        if (Double.isNaN(item.A) || item.A < 0.0) {
            throw new IllegalArgumentException("preloadTime cannot be negative or Nan.");
        }
        return (MediaQueueItem) target;
    }

    /**
     * Forwards the bitmap, together with the constant 3, to the target's e method.
     */
    @Override
    public void g(Bitmap bitmap) {
        r5.j_2 imageHelper = (r5.j_2) target;
        t5.b_2 logger = r5.j_2.v;
        imageHelper.e(bitmap, 3);
    }

    /**
     * Acts only when r8.a_2.c does not contain clx and r8.a_2.a accepts the bundle. The bundle is
     * changed in place with _r=1, so the caller sees that key too. The bundle is then queued as an
     * _ae event under clx on the SDK held by the connector's inner handler.
     */
    @Override
    public void h(Bundle bundle) {
        q8.b_2 connector = (q8.b_2) target;
        if (!r8.a_2.c.contains("clx") && r8.a_2.a(bundle)) {
            bundle.putLong("_r", 1L);
            com.google.android.gms.internal.measurement.b1_2 measurementSdk =
                    (com.google.android.gms.internal.measurement.b1_2) connector.a.target;
            measurementSdk.b(new o1_2(measurementSdk, "clx", "_ae", bundle, true));
        }
    }

    /**
     * Returns the insets unchanged in both branches.
     */
    @Override
    public o2_2 i(View view, o2_2 insets) {
        switch (this.kind) {
            // Replaces the previous edge-to-edge callback instead of adding another. The old one
            // is removed from the behavior's list, and a new one is built from the current insets
            // and given the window. It is added only if the list does not already contain it.
            case 17: {
                w6.f_2 dialog = (w6.f_2) target;
                w6.e_2 previousCallback = dialog.H;
                if (previousCallback != null) {
                    dialog.A.W.remove(previousCallback);
                }
                dialog.H = new w6.e_2(dialog.D, insets);
                dialog.H.e(dialog.getWindow());
                BottomSheetBehavior behavior = dialog.A;
                w6.e_2 edgeToEdgeCallback = dialog.H;
                ArrayList callbacks = behavior.W;
                if (!callbacks.contains(edgeToEdgeCallback)) {
                    callbacks.add(edgeToEdgeCallback);
                }
                return insets;
            }
            // The three inset values must be stored in n, o and p before g runs, so that g reads
            // the new values and not stale ones.
            default:
                ((u7.l_2) target).n = insets.a();
                ((u7.l_2) target).o = insets.b();
                ((u7.l_2) target).p = insets.c();
                ((u7.l_2) target).g();
                return insets;
        }
    }

    /**
     * Forwards the integer unchanged to the target's j.
     */
    @Override
    public void j(int i) {
        ((x5.e_2) target).j(i);
    }

    /**
     * Passes the listener parcel to d1 with code 18, then a fresh a0 parcel with code 17.
     * taskSource.b(null) runs only after both calls return, so an exception from either call
     * leaves the task unset.
     */
    @Override
    public void k(y5.g_2 client, Object obj) {
        y5.e_2 castClient = (t5.v_2) client;
        p6.h_2 taskSource = (p6.h_2) obj;
        i6.a_2 service = (t5.d_2) castClient.q();
        o5.k_2 listener = ((o5.l_2) target).j;
        Parcel parcel = service.a0();
        com.google.android.gms.internal.cast.u_2.d(parcel, listener);
        service.d1(parcel, 18);
        i6.a_2 service2 = (t5.d_2) castClient.q();
        service2.d1(service2.a0(), 17);
        taskSource.b(null);
    }

    /**
     * An IOException from the encoder is ignored. The result is then whatever text was written
     * before the failure, possibly an empty string.
     */
    public String toJson(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            writeJson(obj, stringWriter);
        } catch (IOException ignored) {
        }
        return stringWriter.toString();
    }

    /**
     * A new encoder context is created for each call from the writer and the builder's four
     * settings. After encoding, j() is called and the writer is flushed, so the caller's writer
     * holds the output when this returns.
     */
    public void writeJson(Object obj, Writer writer) throws IOException {
        m9.d_2 builder = (m9.d_2) target;
        m9.e_2 encoderContext = new m9.e_2(writer, builder.a, builder.b, builder.c, builder.d);
        encoderContext.h(obj);
        encoderContext.j();
        encoderContext.b.flush();
    }

    /**
     * Holds the controller's monitor for the whole handling, so concurrent crashes are processed
     * one at a time. The crash time is captured before the work is submitted to controller.e. A
     * timeout or any other exception from a9.a0_2.a is logged and not rethrown. Level 3 is
     * Log.DEBUG.
     */
    public void handleUncaughtException(com.google.firebase.crashlytics.internal.settings.a_2 settingsProvider,
            Thread thread, Throwable throwable) {
        com.google.firebase.crashlytics.internal.common.a_2 controller =
                (com.google.firebase.crashlytics.internal.common.a_2) target;
        synchronized (controller) {
            String message = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            long currentTimeMillis = System.currentTimeMillis();
            p6.p_2 task = controller.e.n(new a9.k_2(controller, currentTimeMillis, throwable, thread, settingsProvider));
            try {
                a9.a0_2.a(task);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    /**
     * A duplicate is found by equals against the first element of each stored pair; it only logs a
     * warning, and the method returns. A new pair is added under the list lock. Registration is
     * then tried directly on h; if h is null or one of the listed exceptions occurs, a g1_2 task
     * is queued on the SDK instead.
     */
    public void registerEventListener(r8.c_2 listener) {
        com.google.android.gms.internal.measurement.b1_2 measurementSdk =
                (com.google.android.gms.internal.measurement.b1_2) target;
        ArrayList listeners = measurementSdk.e;
        com.google.android.gms.internal.measurement.z0 wrapper;
        synchronized (listeners) {
            for (int i = 0; i < measurementSdk.e.size(); i++) {
                if (listener.equals(((Pair) measurementSdk.e.get(i)).first)) {
                    Log.w(measurementSdk.a, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new com.google.android.gms.internal.measurement.z0(listener);
            measurementSdk.e.add(new Pair(listener, wrapper));
        }
        if (measurementSdk.h != null) {
            try {
                measurementSdk.h.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException
                    | NetworkOnMainThreadException | NullPointerException | SecurityException
                    | UnsupportedOperationException e) {
                Log.w(measurementSdk.a,
                        "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        measurementSdk.b(new g1_2(measurementSdk, wrapper, 1));
    }

    @Override
    public void p(j.o_2 menu) {
    }

    /**
     * The result is the inverse of m1_2.w: if w returns true, q returns false, and if w returns
     * false, q returns true. When z is null, q returns false without calling w.
     */
    @Override
    public boolean q(j.o_2 menu, MenuItem menuItem) {
        com.google.android.material.navigation.d_2 navigationView = (com.google.android.material.navigation.d_2) target;
        int unusedId = com.google.android.material.navigation.d_2.A;
        if (navigationView.z != null) {
            androidx.navigation.d_2 navController =
                    (androidx.navigation.d_2) ((c0.i_2) navigationView.z).w;
            if (!m1_2.w(menuItem, navController)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null cursor or zero rows give an immutable empty map. Up to 256 rows use r.f_2 sized to
     * the count. Larger results use a HashMap with load factor 1, whose capacity rounds up to hold
     * count entries without resizing. Columns 0 and 1 become key and value, and a duplicate key
     * keeps its last row. The cursor is closed in finally, even on exceptions.
     */
    public Object queryValues() {
        g4_2 loader = (g4_2) target;
        Cursor cursor = loader.v.query(loader.w, g4_2.D, null, null, null);
        if (cursor == null) {
            return Collections.emptyMap();
        }
        try {
            int count = cursor.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            Map map;
            if (count <= 256) {
                map = new r.f_2(count);
            } else {
                map = new HashMap<>(count, 1.0F);
            }
            while (cursor.moveToNext()) {
                map.put(cursor.getString(0), cursor.getString(1));
            }
            return map;
        } finally {
            cursor.close();
        }
    }
}
