/*
 * Collects unrelated helpers and small interface implementations: pooled query reuse,
 * per-definition track selection, a WorkSpec data migration, log routing, a preference summary,
 * line paths, trigger names and a cached database wrapper. The methods do not call one another;
 * shared state lives in the query pool, the caller-owned reference holder and the static instance
 * field.
 */
package app.util;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.Log;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.github.solvania.noice.R;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import room.RoomQuery;
import text.UrlUtils;

public final class AppUtils implements ad.a_2, g2.s_2, j.b0_2, v2.l_2, z2.c_2, d3.a_2 {
    public static AppUtils instance;

    public static RoomQuery acquireQuery(String str, int i) {
        j7.c_2.k("query", str);
        // All pool access happens under the pool's own lock, so one pooled object is never handed
        // to two callers.
        TreeMap<Integer, RoomQuery> treeMap = RoomQuery.QUERY_POOL;
        synchronized (treeMap) {
            // Picks the smallest pooled entry whose key is at least i: with keys 4 and 8, a
            // request for 5 takes the 8 entry out of the pool, replaces its query and sets its
            // capacity to 5.
            Map.Entry<Integer, RoomQuery> ceilingEntry = treeMap.ceilingEntry(Integer.valueOf(i));
            if (ceilingEntry != null) {
                treeMap.remove(ceilingEntry.getKey());
                RoomQuery value = ceilingEntry.getValue();
                value.query = str;
                value.capacity = i;
                return value;
            }
        }
        // With no large-enough entry, a fresh object is built outside the lock.
        RoomQuery roomQuery = new RoomQuery(i);
        roomQuery.query = str;
        roomQuery.capacity = i;
        return roomQuery;
    }

    public final g2.t_2[] c(g2.r_2[] definitions) {
        List trackLists = g2.b_2.e(definitions);
        g2.t_2[] selections = new g2.t_2[definitions.length];
        for (int i = 0; i < definitions.length; i++) {
            g2.r_2 definition = definitions[i];
            // A null definition or one with no tracks leaves its slot null, so the result always
            // has one slot per input.
            if (definition != null) {
                int[] tracks = definition.b;
                if (tracks.length != 0) {
                    g2.c_2 selection;
                    // A single track gets a u_2 built from that track; two or more get a b_2 over
                    // the whole track array.
                    if (tracks.length == 1) {
                        selection = new g2.u_2(tracks[0], definition.c, definition.a);
                    } else {
                        ImmutableList trackList = (ImmutableList) trackLists.get(i);
                        selection = new g2.b_2(definition.a, tracks);
                        if ((long) 25000 < 10000) {
                            s1.l_2.g("AdaptiveTrackSelection", "Adjusting minDurationToRetainAfterDiscardMs to be at least minDurationForQualityIncreaseMs");
                        }
                        ImmutableList.x(trackList);
                    }
                    selections[i] = selection;
                }
            }
        }
        return selections;
    }

    @Override
    public final void d(FrameworkSQLiteDatabase database) {
        // Runs before the timestamp update; done the other way round, rows just stamped would also
        // get period_count 1.
        database.m("UPDATE workspec SET period_count = 1 WHERE last_enqueue_time <> 0 AND interval_duration <> 0");
        ContentValues contentValues = new ContentValues(1);
        contentValues.put("last_enqueue_time", Long.valueOf(System.currentTimeMillis()));
        // Periodic rows that were never enqueued get the current wall-clock time as their last
        // enqueue time.
        database.j("WorkSpec", 3, contentValues, "last_enqueue_time = 0 AND interval_duration <> 0 ", new Object[0]);
    }

    public final void j(String str) {
        j7.c_2.k("message", str);
        vc.l_2 defaultInstance = vc.l_2.a;
        // Hands the message to the shared vc.l_2.a instance.
        vc.l_2.j(vc.l_2.a, str);
    }

    public static void logPaging(int i, String str) {
        j7.c_2.k("message", str);
        // Level 2 logs through Log.v and level 3 through Log.d; any other level throws instead of
        // logging.
        if (i == 2) {
            Log.v("Paging", str, null);
        } else {
            if (i != 3) {
                throw new IllegalArgumentException(UrlUtils.g("debug level ", i, " is requested but Paging only supports default logging for level 2 (DEBUG) or level 3 (VERBOSE)"));
            }
            Log.d("Paging", str, null);
        }
    }

    /**
     * Returns false for every menu; u, s and b below do nothing.
     */
    @Override
    public final boolean m(j.o_2 menu) {
        return false;
    }

    @Override
    public final void u(int i, Object obj) {
    }

    @Override
    public final void s() {
    }

    @Override
    public final CharSequence g(Preference preference) {
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        // TextUtils.isEmpty also treats null text as empty, so both cases show the not_set string.
        return TextUtils.isEmpty(editTextPreference.o0) ? editTextPreference.v.getString(R.string.not_set) : editTextPreference.o0;
    }

    @Override
    public final void b(j.o_2 menu, boolean z) {
    }

    public static Path createLinePath(float f, float f2, float f3, float f4) {
        Path path = new Path();
        // The path is one straight segment from (f, f2) to (f3, f4).
        path.moveTo(f, f2);
        path.lineTo(f3, f4);
        return path;
    }

    public static String triggerTableName(String str, String str2) {
        j7.c_2.k("tableName", str);
        j7.c_2.k("triggerType", str2);
        // For table "note" and type "INSERT" this gives
        // `room_table_modification_trigger_note_INSERT`, backtick-quoted for use as an SQL
        // identifier.
        return "`room_table_modification_trigger_" + str + "_" + str2 + "`";
    }

    public static FrameworkSQLiteDatabase wrapDatabase(w9.c_2 refHolder, SQLiteDatabase sQLiteDatabase) {
        j7.c_2.k("refHolder", refHolder);
        j7.c_2.k("sqLiteDatabase", sQLiteDatabase);
        Object obj = refHolder.reference;
        FrameworkSQLiteDatabase wrapped = (FrameworkSQLiteDatabase) obj;
        // The cached wrapper is reused only while j7.c_2.a matches its v field to this
        // SQLiteDatabase; otherwise a new wrapper replaces it in refHolder for later calls.
        if (wrapped == null || !j7.c_2.a(wrapped.v, sQLiteDatabase)) {
            FrameworkSQLiteDatabase newWrapped = new FrameworkSQLiteDatabase(sQLiteDatabase);
            refHolder.reference = newWrapped;
            obj = newWrapped;
        }
        return (FrameworkSQLiteDatabase) obj;
    }
}
