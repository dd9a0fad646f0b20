/*
 * A general holder that keeps a kind tag and three untyped slots, whose meaning depends on which
 * constructor filled them, and each method casts the slots back to the types its own use expects.
 * The constructors set up one use each: database helpers, Cast message sending, DRM provisioning
 * sessions, per-position string and int arrays, a navigation id set, reflected text-view methods,
 * or cloneable c_2 values. Call a method only on a holder built by the matching constructor, since
 * a mismatched pairing typically fails with a cast or null error.
 */
package app.dao;

import android.os.Build;
import android.os.Parcel;
import android.widget.AutoCompleteTextView;

import androidx.navigation.f_2;
import app.cast.internal.ApiCallback;
import app.di.AppComponent;
import app.di.Dependency;
import callbacks.CastResultCallback;
import cast.CastChannelHolder;
import cast.CastSessionHolder;
import castapi.CastClient;
import castapi.CastRequest;
import castclient.CastClientImpl;
import castclient.CastServiceProxy;
import com.github.solvania.noice.data.AppDatabase;
import com.google.android.gms.internal.measurement.c_2;
import com.google.common.collect.ImmutableList;
import com.google.firebase.encoders.EncodingException;
import drm.ProvisioningManager;
import drm.ProvisioningSession;
import encoding.BaseEncoder;
import encoding.ValueEncoder;
import ipc.CastParcelable;
import iterators.ReadOnlyListIterator;
import nav.DestinationGraph;
import preconditions.StateChecks;
import protobuf.ProtoEncoderContext;
import reports.CrashReportData;
import support.DatabaseTask;
import support.RoomPresetCallbacks;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.AccessibleObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MiscHolder implements ApiCallback {

    /**
     * Tag chosen by the constructor; clone switches on it, and 9 marks the layout holding c_2
     * values.
     */
    public int kind;
    /**
     * Holds a map, set, database, array, c_2 value or reflected method depending on kind; the
     * constructors below show each layout.
     */
    public Object first;
    public Object second;
    public Object third;

    public MiscHolder(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Guards the reflective lookups in the two-int constructor. On API level 29 or later it throws
     * UnsupportedClassVersionError, which is an Error, so ordinary Exception handlers do not catch
     * it.
     */
    public static void ensureBelowApi29() {
        if(Build.VERSION.SDK_INT >= 29) {
            throw new UnsupportedClassVersionError("This function can only be used for API Level < 29.");
        }
    }

    /**
     * Builds a protobuf encoding context over the output stream from the three slots: first is a
     * class-to-encoder map, second another map, third a ValueEncoder. It then looks up the encoder
     * registered for CrashReportData in the first map and writes the report through it.
     */
    public final void encodeTo(CrashReportData crashReportData, ByteArrayOutputStream byteArrayOutputStream) throws IOException{
        Map map = (Map)this.first;
        ProtoEncoderContext context = new ProtoEncoderContext(byteArrayOutputStream, map, (Map) this.second, (ValueEncoder) this.third);
        final BaseEncoder encoder = ((ValueEncoder)map.get(CrashReportData.class));

        // A missing registration raises EncodingException instead of producing an empty write.
        if (encoder == null) {
            throw new EncodingException("No encoder for " + String.valueOf(CrashReportData.class));
        }
        else {
            encoder.encode(crashReportData, context);
        }
    }

    /**
     * Fails every pending provisioning session in the first slot after clearing the second slot.
     * The set is copied to an immutable list and emptied before any callback runs, so onError can
     * add to or read the set without disturbing the loop.
     */
    public final void failAll(Exception e, boolean shouldRetry) {

        second = null;
        ImmutableList sessions = ImmutableList.x((Set) first);
        ((Set) first).clear();
        ReadOnlyListIterator it = sessions.listIterator(0);
        while(it.hasNext()) {
            ProvisioningSession session = (ProvisioningSession)it.next();
            // Throws NullPointerException for a null element before onError is reached.
            session.getClass();
            // Error code 1 is passed when shouldRetry is true, and 3 otherwise.
            session.onError(shouldRetry ? 1 : 3, e);
        }
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Kind 9 gets a deep copy: the new holder clones first and derives its own second from
        // that clone, and every c_2 in third is cloned into the copy's fresh list. Other kinds use
        // Object.clone.
        switch (this.kind) {
            case 9: {
                MiscHolder copy = new MiscHolder((c_2)((c_2)this.first).clone());
                for (c_2 context : (List<c_2>)this.third) {
                    ((List) copy.third).add((c_2) context.clone());
                }
                return copy;
            }
            default:
                return super.clone();
        }
    }

    /**
     * Stores one entry in each of the three parallel arrays made by the int constructor, all at
     * the same index, so the arrays stay aligned per position. An index at or past n throws on the
     * first store and leaves all three arrays unchanged.
     */
    public final void setArrays(int swipe_position, String[] start_pos_strings, int[] start_segment_indices, int[] start_pos_ms) {
        final String[][] strings = (String[][])this.first;
        strings[swipe_position] = start_pos_strings;
        final int[][] array2 = (int[][])this.second;
        array2[swipe_position] = start_segment_indices;
        final int[][] third = (int[][])this.third;
        third[swipe_position] = start_pos_ms;
    }

    @Override
    public final void accept(CastRequest connectionService, Object o) {
        CastSessionHolder session = (CastSessionHolder)this.first;
        CastChannelHolder channel = (CastChannelHolder)this.second;
        String message = (String)this.third;
        CastClient client = (CastClientImpl)connectionService;
        CastResultCallback resultCallback = (CastResultCallback)o;
        StateChecks.checkState("Not active connection", session.connectionState != 1);
        if (channel != null) {
            CastParcelable proxy = (CastServiceProxy)client.getServiceProxy();
            final Parcel parcel = proxy.createParcel();
            parcel.writeString(message);
            proxy.transact(parcel, 12);
        }
        resultCallback.setResult(null);
    }

    /**
     * Delegates to the two-argument form, which gives kind 5; the int argument is not stored.
     */
    public MiscHolder(AppComponent dISComponent, Dependency task, int n) {
        this(dISComponent, task);
    }

    /**
     * Kind 8 holder whose first slot is the Cast category string; the argument is not stored.
     */
    public MiscHolder(Object castCategory) {
        this.kind = 8;
        this.first = "com.google.android.gms.cast.CATEGORY_CAST";
    }

    /**
     * Kind 0 database holder. Both helpers receive this holder and the database, and while
     * RoomPresetCallbacks is being built the third slot is still null.
     */
    public MiscHolder(AppDatabase appDatabase) {
        kind = 0;
        this.first = appDatabase;
        second = new RoomPresetCallbacks(this, appDatabase, 9);
        third = new DatabaseTask(this, appDatabase, 3);
    }

    /**
     * Kind 9 holder: keeps the given c_2 as first, an independent clone as second, and an empty
     * list for further c_2 values that clone copies one by one.
     */
    public MiscHolder(c_2 context) {
        this.kind = 9;
        this.first = context;
        this.second = (c_2)context.clone();
        this.third = new ArrayList<c_2>();
    }

    /**
     * Kind 4 holder whose first slot is a set seeded with the C field of what f_2.b returns for
     * the graph.
     */
    public MiscHolder(DestinationGraph graph) {
        this.kind = 4;
        HashSet set = new HashSet<>();
        this.first = set;
        int defaultId = DestinationGraph.DEFAULT_ID;
        set.add(f_2.b(graph).C);
    }

    public MiscHolder(AppComponent dISComponent, Dependency task) {
        this.kind = 5;
        this.first = dISComponent;
        this.second = task;
    }

    /**
     * Produces a kind 10 holder with all three slots null.
     */
    public MiscHolder() throws NoSuchMethodException {
        this(10, 0);
    }

    /**
     * Kind 3 provisioning holder: first starts as the empty session set that failAll drains, and
     * third keeps the manager.
     */
    public MiscHolder(ProvisioningManager manager) {
        kind = 3;
        third = manager;
        first = new HashSet<>();
    }

    /**
     * Kind 2 holder with three arrays of length n whose elements start null; setArrays fills them
     * by index.
     */
    public MiscHolder(int n) {
        this.kind = 2;
        this.first = new String[n][];
        this.second = new int[n][];
        this.third = new int[n][];
    }

    /**
     * Kind 9 gets two fresh c_2 values and an empty list, and kind 10 leaves every slot null. Any
     * other kind looks up text-view methods by reflection, which first requires an API level below
     * 29.
     */
    public MiscHolder(int kind, int n) throws NoSuchMethodException {
        this.kind = kind;

        if (kind != 9) {
            if (kind != 10) {
                this.first = null;
                this.second = null;
                this.third = null;
                // Hidden AutoCompleteTextView methods, reachable through reflection below API 29 only.
                MiscHolder.ensureBelowApi29();
                // Each lookup has its own try, so a method absent on this platform leaves only its
                // own slot null while the others are still filled.
                try {
                    AccessibleObject declaredMethod = AutoCompleteTextView.class.getDeclaredMethod("doBeforeTextChanged");
                    this.first = declaredMethod;
                    declaredMethod.setAccessible(true);
                } catch (NoSuchMethodException ex) {}
                try {
                    AccessibleObject declaredMethod = AutoCompleteTextView.class.getDeclaredMethod("doAfterTextChanged");
                    this.second = declaredMethod;
                    declaredMethod.setAccessible(true);
                } catch (NoSuchMethodException ex2) {}
                try {
                    // getMethod finds only public methods, inherited ones included, unlike the
                    // getDeclaredMethod calls above, which find any method declared on
                    // AutoCompleteTextView itself.
                    AccessibleObject method = AutoCompleteTextView.class.getMethod("ensureImeVisible", boolean.class);
                    this.third = method;
                    method.setAccessible(true);
                } catch (NoSuchMethodException ex3) {}
                return;
            }
            return;
        }
        this.first = new c_2("", 0L, null);
        this.second = new c_2("", 0L, null);
        this.third = new ArrayList();
    }
}
