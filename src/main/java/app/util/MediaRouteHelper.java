/*
 * Converts framework media routes into route ids and o2.p_2 descriptors, sizes a small fixed
 * thread pool, and computes growth for array capacities. It also declares abstract view-drag
 * callbacks for subclasses, with zero ranges and an empty capture hook as defaults. toRouteInfo
 * fills a builder from the route's own fields, then returns a descriptor only when the route
 * extras carry the three androidx keys checked at the end.
 */
package app.util;

import android.media.MediaRoute2Info;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import o2.f0_2;

public abstract class MediaRouteHelper {
    public static final ExecutorService createExecutor(boolean requirePrio) {
        // requirePrio goes to the thread factory, which builds every pool thread.
        NamedThreadFactory factory = new NamedThreadFactory(requirePrio);
        // Thread count is processors minus one, clamped to 2..4: 8 cores give 7, capped to 4; 2
        // cores give 1, raised to 2.
        int processors = Runtime.getRuntime().availableProcessors() - 1;
        int maxThreads = Math.max(2, Math.min(processors, 4));
        ExecutorService service = Executors.newFixedThreadPool(maxThreads, factory);
        j7.c_2.j("newFixedThreadPool(\n    \u2026)),\n        factory\n    )", service);
        return service;
    }

    public static ArrayList getRouteIds(List list) {
        // A null list yields an empty list; null entries are skipped and the ids keep list order.
        if (list == null) {
            return new ArrayList();
        }
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            MediaRoute2Info mediaRoute2Info = (MediaRoute2Info) it.next();
            if (mediaRoute2Info != null) {
                arrayList.add(mediaRoute2Info.getId());
            }
        }
        return arrayList;
    }

    public static o2.p_2 toRouteInfo(MediaRoute2Info info) {
        o2.o_2 builder;
        int deviceType;
        // A null route gives a null result.
        if (info == null) {
            return null;
        }
        builder = new o2.o_2(info.getId(), info.getName().toString());
        int connectionState = info.getConnectionState();
        Bundle bundle = builder.a;
        bundle.putInt("connectionState", connectionState);
        bundle.putInt("volumeHandling", info.getVolumeHandling());
        bundle.putInt("volumeMax", info.getVolumeMax());
        bundle.putInt("volume", info.getVolume());
        Bundle extras = info.getExtras();
        // The extras are copied into a new, shallow Bundle so later top-level edits to the route's
        // extras do not reach the builder; the copy is replaced below when KEY_EXTRAS is present.
        if (extras == null) {
            bundle.putBundle("extras", null);
        } else {
            bundle.putBundle("extras", new Bundle(extras));
        }
        // Every converted route is marked enabled and not disconnectable.
        bundle.putBoolean("enabled", true);
        bundle.putBoolean("canDisconnect", false);
        // The route type is read only on SDK 34 and later; earlier releases start from device type
        // 0.
        if (Build.VERSION.SDK_INT >= 34) {
            Set deduplicationIds = f0_2.b(info);
            bundle.putStringArrayList("deduplicationIds", new ArrayList(deduplicationIds));
            int routeType = f0_2.c(info);
            // 2000 maps to 1000, 1001 and 1002 map to 1 and 2, and 1003 through 1009 map to 4
            // through 10, skipping 3; any other type gives 0.
            if (routeType == 2000) {
                deviceType = 1000;
            } else {
                switch (routeType) {
                    case 1001:
                        deviceType = 1;
                        break;
                    case 1002:
                        deviceType = 2;
                        break;
                    case 1003:
                        deviceType = 4;
                        break;
                    case 1004:
                        deviceType = 5;
                        break;
                    case 1005:
                        deviceType = 6;
                        break;
                    case 1006:
                        deviceType = 7;
                        break;
                    case 1007:
                        deviceType = 8;
                        break;
                    case 1008:
                        deviceType = 9;
                        break;
                    case 1009:
                        deviceType = 10;
                        break;
                    default:
                        deviceType = 0;
                        break;
                }
            }
        } else {
            deviceType = 0;
        }
        CharSequence description = info.getDescription();
        if (description != null) {
            bundle.putString("status", description.toString());
        }
        Uri iconUri = info.getIconUri();
        if (iconUri != null) {
            bundle.putString("iconUri", iconUri.toString());
        }
        Bundle extras2 = info.getExtras();
        // If any of the three keys is missing the method returns null, discarding everything built
        // so far.
        if (extras2 != null && extras2.containsKey("androidx.mediarouter.media.KEY_EXTRAS") && extras2.containsKey("androidx.mediarouter.media.KEY_DEVICE_TYPE") && extras2.containsKey("androidx.mediarouter.media.KEY_CONTROL_FILTERS")) {
            Bundle bundle2 = extras2.getBundle("androidx.mediarouter.media.KEY_EXTRAS");
            if (bundle2 == null) {
                bundle.putBundle("extras", null);
            } else {
                bundle.putBundle("extras", new Bundle(bundle2));
            }
            // A type mapped from the SDK 34 route wins; only 0 falls back to the KEY_DEVICE_TYPE
            // extra, which itself defaults to 0.
            if (deviceType == 0) {
                deviceType = extras2.getInt("androidx.mediarouter.media.KEY_DEVICE_TYPE", 0);
            }
            bundle.putInt("deviceType", deviceType);
            // Playback type defaults to 1 when the extra is absent.
            bundle.putInt("playbackType", extras2.getInt("androidx.mediarouter.media.KEY_PLAYBACK_TYPE", 1));
            ArrayList parcelableArrayList = extras2.getParcelableArrayList("androidx.mediarouter.media.KEY_CONTROL_FILTERS");
            if (parcelableArrayList != null) {
                builder.a(parcelableArrayList);
            }
            return builder.b();
        }
        return null;
    }

    public static int newCapacity(int oldCapacity, int minCapacity) {
        // A negative minCapacity means the required size has already overflowed int.
        if (minCapacity < 0) {
            throw new AssertionError("cannot store more than MAX_VALUE elements");
        }
        // Grow by half; if still too small, round minCapacity up to a power of two.
        int oldLength = oldCapacity + (oldCapacity >> 1) + 1;
        // Example: oldCapacity 10 gives 16; minCapacity 20 then gives highestOneBit(19) = 16,
        // doubled to 32, while minCapacity 16 keeps 16 and exactly 32 gives 32.
        if (oldLength < minCapacity) {
            int highestOneBit = Integer.highestOneBit(minCapacity - 1);
            oldLength = highestOneBit + highestOneBit;
        }
        // Sums past Integer.MAX_VALUE wrap negative, e.g. a minCapacity above 2^30 doubles to
        // 2^31; that case returns Integer.MAX_VALUE.
        if (oldLength < 0) {
            return Integer.MAX_VALUE;
        }
        return oldLength;
    }

    /**
     * Subclasses must implement the abstract drag callbacks; the two getters return 0 and
     * onViewCaptured does nothing unless overridden.
     */
    public abstract int clampViewPositionHorizontal(View view, int top);

    public abstract int clampViewPositionVertical(View view, int top);

    public int getHorizontalDragRange(View view) {
        return 0;
    }

    public int getMaxSlide() {
        return 0;
    }

    public abstract void onViewDragStateChanged(int state);

    public abstract void onViewPositionChanged(View changedView, int left, int top);

    public void onViewCaptured(View capturedChild, int activePointerId) {
    }

    public abstract void onViewReleased(View releasedChild, float velocity, float yvel);

    public abstract boolean tryCaptureView(View view, int pointerId);
}
