/*
 * Static helpers for the app's persistence and UI layers sit in one abstract class, whose seven
 * abstract members a subclass fills in to read and swap the fields of a Future and to link Waiter
 * nodes. The database helpers find cursor columns with several fallbacks. They cache one query
 * dispatcher and one transaction dispatcher per Database in its backingFields map, create or
 * verify SQLite tables through getTableColumnNames, and tighten the database file's permissions.
 * The UI helpers resolve theme attributes to colors, blend colors, build animator sets and show
 * styled snackbars, each of which takes its parent view from getSnackbarAnchorView. The remaining
 * helpers escape, interleave and upper-case strings and bytes, build billing log payloads and read
 * a media session token from a Bundle.
 */
package db.support;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.versionedparcelable.ParcelImpl;

import persistence.Database;
import persistence.TransactionRunner;

import ui.SnackbarUtils;

import dispatch.ExecutorDispatcher;

import com.github.appintro.R;
import com.github.solvania.noice.activity.MainActivity;
import com.google.android.gms.internal.cast.zzsu;
import com.google.android.gms.internal.play_billing.d_2;
import com.google.android.gms.internal.play_billing.e1_2;
import com.google.android.gms.internal.play_billing.h1_2;
import com.google.android.gms.internal.play_billing.k1_2;
import com.google.android.gms.internal.play_billing.q_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.b_2;

import storage.DatabaseWrapper;
import storage.DbLogger;

import futures.Future;
import futures.Listener;
import futures.Waiter;

import okio.ByteString;

import options.ConnectionOptions;
import options.OptionsBuilder;

import app.dao.BatchConsumer;
import arrays.ColumnJoiner;
import auth.Passwordless;
import billing.HttpResponse;
import collection.ArrayBackedMap;
import colors.ColorMath;
import di.RoomPresetCallbacks;
import functions.OptionsBlock;
import hex.HexDigits;
import media.MediaSessionToken;
import res.ResourceUtils;
import runtime.RuntimeHelpers;
import savedstate.StateRegistryOwner;
import snackbar.SnackbarMessage;
import text.StringUtils;

public abstract class DbSupport {
    /**
     * The abstract members are the only instance methods, and how their reads and compare-and-set
     * swaps stay atomic depends on the subclass that implements them.
     */
    public abstract boolean compareAndSetListeners(Future future, Listener expect, Listener update);

    public abstract boolean compareAndSetValue(Future future, Object expect, Object update);

    public abstract boolean compareAndSetWaiters(Future future, Waiter expect, Waiter update);

    public abstract Listener readListeners(Future future);

    public abstract Waiter readWaiters(Future future);

    public abstract void setWaiterNext(Waiter waiter, Waiter next);

    public abstract void setWaiterThread(Waiter waiter, Thread thread);

    /**
     * Identity is checked before equals, so two nulls compare equal and a null first argument
     * never throws; equalsOrBothNull below uses the same logic.
     */
    public static boolean objectsEqual(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }

    /**
     * The swap is retried only while the field still holds value by reference; once another thread
     * has stored something else, it returns false instead of overwriting that store.
     */
    public static boolean compareAndSetWithRetry(AtomicReferenceFieldUpdater updater, Object target, Object value, Object newValue) {
        do {
            if (updater.compareAndSet(target, value, newValue)) {
                return true;
            }
        } while (updater.get(target) == value);
        return false;
    }

    /**
     * A null value matches only a null other; otherwise String.equals decides, so a non-String
     * other is never equal.
     */
    public static boolean equalsString(String value, Object other) {
        return value == other || (value != null && value.equals(other));
    }

    /**
     * Compares byteCount bytes pairwise from the two offsets and returns true for a count of zero;
     * the caller must keep both ranges inside their arrays, or indexing throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final boolean rangeEquals(int aOffset, int bOffset, int byteCount, byte[] a, byte[] b) {
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing the two values sets the sign bit if either is negative, and size - offset <
        // byteCount is used instead of offset + byteCount > size so a huge byteCount cannot
        // overflow; for size 10, offset 8 and byteCount 3, the remaining 2 is less than 3, so it
        // throws.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /**
     * The sentinel -1234567890 is replaced by byteString.d(); every other value, negatives
     * included, is returned unchanged.
     */
    public static final int sizeOrDefault(ByteString byteString, int value) {
        return value == (-1234567890) ? byteString.d() : value;
    }

    public static int scaleColorAlpha(int color, int alpha) {
        // The color's own alpha is scaled by alpha/255 with integer division, so a color at alpha
        // 128 with an alpha argument of 51 gets 128 * 51 / 255 = 25.
        return ColorMath.withAlpha(color, (alpha * Color.alpha(color)) / 255);
    }

    /** Deletes the files below a directory, or the given file itself; the directories are kept. */
    public static boolean deleteRecursively(File file) {
        // The result reports whether every file below the directory was removed; one failed child
        // anywhere makes it false.
        boolean deleted = true;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                deleted = true;
                for (File child : children) {
                    // Recursion continues into every child even after a failure, and once deleted
                    // is false it stays false.
                    if (deleteRecursively(child) && deleted) {
                        deleted = true;
                    } else {
                        deleted = false;
                    }
                }
            } else {
                // listFiles returns null when the directory cannot be listed, and that counts as
                // failure.
                return false;
            }
        } else {
            deleted = file.delete();
        }
        return deleted;
    }

    public static final Object getDependency(Context context, Class cls) {
        // The application context, not the given one, goes to RoomPresetCallbacks.componentOf, so
        // an Activity or Service context gives the same lookup as the Application itself.
        return RuntimeHelpers.entryPoint(cls, RoomPresetCallbacks.componentOf(context.getApplicationContext()));
    }

    public static boolean equalsOrBothNull(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }

    public static int resolveAttrValue(int attr, Context context, String componentName) {
        // A non-zero resourceId means the attribute points at a resource, so the color is loaded
        // through ResourceUtils.getColor; a zero id means the value is inline, and its data field
        // is returned.
        TypedValue typedValue = SnackbarUtils.resolveOrThrow(attr, context, componentName);
        int resourceId = typedValue.resourceId;
        return resourceId != 0 ? ResourceUtils.getColor(context, resourceId) : typedValue.data;
    }

    public static int resolveAttrValueOrDefault(Context context, int attr, int defaultValue) {
        // Resolves the same way as resolveAttrValue, but it uses SnackbarUtils.resolve, and a null
        // TypedValue yields defaultValue.
        TypedValue typedValue = SnackbarUtils.resolve(context, attr);
        Integer num = null;
        if (typedValue != null) {
            int resourceId = typedValue.resourceId;
            if (resourceId != 0) {
                num = Integer.valueOf(ResourceUtils.getColor(context, resourceId));
            } else {
                num = Integer.valueOf(typedValue.data);
            }
        }
        return num != null ? num.intValue() : defaultValue;
    }

    public static int resolveViewAttrValue(View view, int attr) {
        // The component name passed on is the view's canonical class name, and colors load through
        // the view's own context.
        Context context = view.getContext();
        TypedValue typedValue = SnackbarUtils.resolveOrThrow(attr, view.getContext(), view.getClass().getCanonicalName());
        int resourceId = typedValue.resourceId;
        return resourceId == 0 ? typedValue.data : ResourceUtils.getColor(context, resourceId);
    }

    public static final int findColumnIndex(Cursor cursor, String name) {
        // The exact name is tried first, then the backtick-quoted name, and on API 25 and below a
        // scan for a prefixed name; -1 means no match.
        int columnIndex = cursor.getColumnIndex(name);
        if (columnIndex >= 0) {
            return columnIndex;
        }
        int quotedIndex = cursor.getColumnIndex("`" + name + "`");
        if (quotedIndex >= 0) {
            return quotedIndex;
        }
        // Fall back to a column reported with a prefix, such as "table.column".
        if (Build.VERSION.SDK_INT <= 25 && name.length() != 0) {
            String[] columnNames = cursor.getColumnNames();
            String suffix = "." + name;
            String quotedSuffix = "." + name + "`";
            int i = 0;
            for (String columnName : columnNames) {
                int next = i + 1;
                // A match needs a column name at least two characters longer than name that ends
                // in '.' plus name, or that starts with a backtick and ends in '.' plus name plus
                // a backtick; for name "id", both "t.id" and "`t.id`" match, and their index i is
                // returned.
                if (columnName.length() >= name.length() + 2 && (StringUtils.endsWith(columnName, suffix, false) || (columnName.charAt(0) == '`' && StringUtils.endsWith(columnName, quotedSuffix, false)))) {
                    return i;
                }
                i = next;
            }
            return -1;
        }
        return -1;
    }

    public static final int requireColumnIndex(Cursor cursor, String name) {
        // Unlike findColumnIndex, this never returns -1; a missing column ends in an
        // IllegalArgumentException that lists the columns the cursor does have.
        int columnIndex = findColumnIndex(cursor, name);
        if (columnIndex >= 0) {
            return columnIndex;
        }
        String availableColumns = "unknown";
        // Reading the names can itself throw, so such a failure is only logged and the message
        // keeps "unknown".
        try {
            String[] columnNames = cursor.getColumnNames();
            availableColumns = ColumnJoiner.join(columnNames);
        } catch (Exception e) {
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e);
        }
        throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: " + availableColumns);
    }

    public static final b_2 getQueryDispatcher(Database database) {
        // The dispatcher wrapping queryExecutor is created on the first call and stored in
        // backingFields under "QueryDispatcher", so later calls return that same instance;
        // whatever already sits under the key is cast to b_2.
        Map map = database.backingFields;
        Object obj = map.get("QueryDispatcher");
        if (obj == null) {
            Executor executor = database.queryExecutor;
            ExecutorDispatcher executorDispatcher = new ExecutorDispatcher(executor);
            map.put("QueryDispatcher", executorDispatcher);
            return executorDispatcher;
        }
        return (b_2) obj;
    }

    public static final b_2 getTransactionDispatcher(Database database) {
        // Mirrors getQueryDispatcher but wraps transactionExecutor under its own
        // "TransactionDispatcher" key, so the query dispatcher and the transaction dispatcher are
        // cached separately.
        Map map = database.backingFields;
        Object obj = map.get("TransactionDispatcher");
        if (obj == null) {
            TransactionRunner transactionRunner = database.transactionExecutor;
            ExecutorDispatcher executorDispatcher = new ExecutorDispatcher(transactionRunner);
            map.put("TransactionDispatcher", executorDispatcher);
            return executorDispatcher;
        }
        return (b_2) obj;
    }

    public static final String byteToHex(byte b) {
        // The sign-extending shift is masked to four bits, so (byte) 0xA7, which is -89, picks
        // index 10 and then index 7 of HexDigits.digits and never a negative index.
        char[] chars = new char[2];
        char[] digits = HexDigits.digits;
        chars[0] = digits[(b >> 4) & 15];
        chars[1] = digits[b & 15];
        return new String(chars);
    }

    public static h1_2 newBillingLogEvent(int i) {
        // Any exception while building is logged under the BillingLogger tag and turned into a
        // null return, so callers must handle null; each write through the builder's w field is
        // preceded by e(), and b() yields the finished object.
        try {
            q_2 builder = h1_2.l();
            builder.e();
            h1_2.m((h1_2) builder.w, i);
            return (h1_2) builder.b();
        } catch (Exception e) {
            d_2.g("BillingLogger", "Unable to create logging payload", e);
            return null;
        }
    }

    public static e1_2 newBillingLogPayload(int detailsCode, int payloadCode, HttpResponse httpResponse) {
        // The HTTP response code, the message and detailsCode go into a k1_2 built first, and that
        // object and payloadCode then go into the outer e1_2; a failure at any step is logged and
        // null is returned, so no partly built payload is handed out.
        try {
            q_2 payloadBuilder = e1_2.m();
            q_2 detailsBuilder = k1_2.m();
            int responseCode = httpResponse.code;
            detailsBuilder.e();
            k1_2.n((k1_2) detailsBuilder.w, responseCode);
            String message = httpResponse.message;
            detailsBuilder.e();
            k1_2.o((k1_2) detailsBuilder.w, message);
            detailsBuilder.e();
            k1_2.l((k1_2) detailsBuilder.w, detailsCode);
            payloadBuilder.e();
            e1_2.o((e1_2) payloadBuilder.w, (k1_2) detailsBuilder.b());
            payloadBuilder.e();
            e1_2.l((e1_2) payloadBuilder.w, payloadCode);
            return (e1_2) payloadBuilder.b();
        } catch (Exception e) {
            d_2.g("BillingLogger", "Unable to create logging payload", e);
            return null;
        }
    }

    public static boolean isDarkColor(int color) {
        // Zero is ruled out before luminance is computed, so the value 0 always gives false; any
        // other color gives true only when ColorMath.luminance exceeds 0.5.
        return (color != 0) && ColorMath.luminance(color) > 0.5d;
    }

    public static int withAlphaFactor(int background, float alphaFactor, int overlay) {
        // The overlay's alpha is scaled by alphaFactor and rounded before the overlay is
        // composited onto background, so alpha 200 with a factor of 0.5 becomes 100.
        return ColorMath.composite(ColorMath.withAlpha(overlay, Math.round(Color.alpha(overlay) * alphaFactor)), background);
    }

    /**
     * Creates the table if it is missing, checks that the required columns exist and adds the optional
     * columns that are missing. {@code optionalColumns} holds pairs of column name and the SQL that adds it.
     */
    public static void verifyTable(DatabaseWrapper databaseWrapper, SQLiteDatabase database, String tableName, String createSql, String requiredColumns, String[] optionalColumns) {
        // The existence check through SQLITE_MASTER comes first because the column checks below
        // need the table in place.
        DbLogger dbLogger = databaseWrapper.logger;
        boolean tableExists;
        Cursor cursor = null;
        try {
            cursor = database.query("SQLITE_MASTER", new String[]{"name"}, "name=?", new String[]{tableName}, null, null, null);
            // moveToFirst is true only when a row named tableName was found.
            tableExists = cursor.moveToFirst();
        } catch (SQLiteException e) {
            // A failed lookup counts as a missing table, so createSql is run next.
            dbLogger.logWithValues(tableName, e, "Error querying for table");
            tableExists = false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!tableExists) {
            database.execSQL(createSql);
        }
        try {
            // Each matched name is removed from the set, so the names left at the end are the
            // columns that are neither required nor optional.
            HashSet columns = getTableColumnNames(database, tableName);
            // requiredColumns is split on commas with no trimming, so "a,b" works but "a, b" would
            // look for a column named " b".
            for (String column : requiredColumns.split(",")) {
                if (!columns.remove(column)) {
                    throw new SQLiteException("Table " + tableName + " is missing required column: " + column);
                }
            }
            if (optionalColumns != null) {
                // optionalColumns alternates a name and the SQL that adds that column, so its
                // length must be even; each optional column not found gets its SQL executed.
                for (int i = 0; i < optionalColumns.length; i += 2) {
                    if (!columns.remove(optionalColumns[i])) {
                        database.execSQL(optionalColumns[i + 1]);
                    }
                }
            }
            if (!columns.isEmpty()) {
                // Extra columns are only logged and stay in the table.
                dbLogger.logWithValues(tableName, TextUtils.join(", ", columns), "Table has extra columns. table, columns");
            }
        } catch (SQLiteException e) {
            // The missing-column exception and any SQL failure above are logged and then rethrown,
            // so the caller still sees the original SQLiteException.
            databaseWrapper.errorLogger.logWithValue("Failed to verify columns on table that was just created", tableName);
            throw e;
        }
    }

    public static void restrictDatabaseFilePermissions(DatabaseWrapper databaseWrapper, SQLiteDatabase database) {
        // Permissions are first cleared for everyone and then granted back to the owner only; in
        // the reverse order, the everyone-wide clear would strip the owner's access again. A
        // refused change is only logged, and the remaining steps still run.
        File file = new File(database.getPath());
        boolean readable = file.setReadable(false, false);
        DbLogger dbLogger = databaseWrapper.logger;
        if (!readable) {
            dbLogger.log("Failed to turn off database read permission");
        }
        if (!file.setWritable(false, false)) {
            dbLogger.log("Failed to turn off database write permission");
        }
        if (!file.setReadable(true, true)) {
            dbLogger.log("Failed to turn on database read permission for owner");
        }
        if (!file.setWritable(true, true)) {
            dbLogger.log("Failed to turn on database write permission for owner");
        }
    }

    public static boolean isOreoOrLater() {
        // API level 26 is Android 8.0 Oreo.
        return Build.VERSION.SDK_INT >= 26;
    }

    /** Hands the entries of the map to the consumer in chunks of at most 999. */
    public static final void forEachMapChunk(ArrayBackedMap map, boolean withValues, BatchConsumer batchConsumer) {
        // One chunk map is reused for every batch; with 2500 entries the consumer sees chunks of
        // 999, 999 and 502 entries, and an empty map never calls it.
        ArrayBackedMap chunk = new ArrayBackedMap(999);
        int i = 0;
        int size = map.size;
        while (i < size) {
            int count = 0;
            while (i < size && count < 999) {
                if (withValues) {
                    chunk.put(map.keyAt(i), map.valueAt(i));
                } else {
                    chunk.put(map.keyAt(i), null);
                }
                i++;
                count++;
            }
            if (count > 0) {
                batchConsumer.accept(chunk);
                // With keys only, the chunk goes to the consumer with null values, and whatever it
                // holds after the consumer returns is copied back into map with putAll.
                if (!withValues) {
                    map.putAll(chunk);
                }
                // Only a full chunk is cleared; a shorter one can only be the last, because the
                // outer loop ends once every index has been consumed.
                if (count == 999) {
                    chunk.clear();
                }
            }
        }
    }

    public static MediaSessionToken readSessionToken(Bundle bundle) {
        // Every RuntimeException, including the "Invalid parcel" one thrown here, ends in a null
        // return, so callers get either a token or null.
        try {
            Bundle tokenBundle = (Bundle) bundle.getParcelable("android.support.v4.media.session.SESSION_TOKEN2");
            if (tokenBundle == null) {
                return null;
            }
            // The class loader is set before the nested read so that the ParcelImpl inside can be
            // unmarshalled with this app's classes.
            tokenBundle.setClassLoader(DbSupport.class.getClassLoader());
            Parcelable parcelable = tokenBundle.getParcelable("a");
            if (parcelable instanceof ParcelImpl) {
                return ((ParcelImpl) parcelable).v;
            }
            throw new IllegalArgumentException("Invalid parcel");
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static boolean tryOpenMediaOutputPanel(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an Activity,
        // and the extra names this app's package for the panel.
        Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent panelIntent = intent.setAction("com.android.settings.panel.action.MEDIA_OUTPUT").putExtra("com.android.settings.panel.extra.PACKAGE_NAME", context.getPackageName());
        // Flag value 129 is FLAG_SYSTEM (1) plus FLAG_UPDATED_SYSTEM_APP (128); if no resolved
        // handler has either flag, nothing is started and false lets the caller fall back.
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(panelIntent, 0);
        for (ResolveInfo resolveInfo : resolveInfos) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            ApplicationInfo applicationInfo = null;
            if (activityInfo != null) {
                applicationInfo = activityInfo.applicationInfo;
            }
            // Only a system app (or an updated system app) may handle the panel.
            if (applicationInfo != null && (applicationInfo.flags & 129) != 0) {
                context.startActivity(panelIntent);
                return true;
            }
        }
        return false;
    }

    public static final void setSavedStateRegistryOwner(View view, StateRegistryOwner savedStateRegistryOwner) {
        // The owner is stored as a tag under R.id.view_tree_saved_state_registry_owner, and a
        // later call on the same view replaces it.
        view.setTag(R.id.view_tree_saved_state_registry_owner, savedStateRegistryOwner);
    }

    public static final SnackbarMessage showErrorSnackbarRes(Fragment fragment, int resId, View view) {
        // Resolves the string resource and then delegates, so both error entry points share one
        // code path.
        String string = fragment.getString(resId);
        return showErrorSnackbar(fragment, string, view);
    }

    public static final SnackbarMessage showErrorSnackbar(Fragment fragment, String msg, View view) {
        MainActivity mainActivity;
        // The snackbar is built on the view from getSnackbarAnchorView with the error style and
        // icon, and 0 as its third argument.
        SnackbarMessage snackbar = SnackbarUtils.make(getSnackbarAnchorView(fragment), msg, 0, com.github.solvania.noice.R.style.Widget_App_Snackbar_Error, com.github.solvania.noice.R.drawable.round_error_24);
        // With no explicit anchor, the snackbar anchors to MainActivity's getSnackbarAnchor when
        // the fragment is hosted there, and otherwise to null.
        if (view == null) {
            FragmentActivity activity = fragment.getActivity();
            if (activity instanceof MainActivity) {
                mainActivity = (MainActivity) activity;
            } else {
                mainActivity = null;
            }
            view = mainActivity != null ? mainActivity.getSnackbarAnchor() : null;
        }
        snackbar.setAnchor(view);
        snackbar.show();
        return snackbar;
    }

    public static final SnackbarMessage showInfoSnackbarRes(Fragment fragment, int resId, View view) {
        MainActivity mainActivity;
        String string = fragment.getString(resId);
        // Repeats the steps of showErrorSnackbar inline, with the plain style and the info outline
        // icon.
        SnackbarMessage snackbar = SnackbarUtils.make(getSnackbarAnchorView(fragment), string, 0, com.github.solvania.noice.R.style.Widget_App_Snackbar, com.github.solvania.noice.R.drawable.round_info_outline_24);
        if (view == null) {
            FragmentActivity activity = fragment.getActivity();
            if (activity instanceof MainActivity) {
                mainActivity = (MainActivity) activity;
            } else {
                mainActivity = null;
            }
            view = mainActivity != null ? mainActivity.getSnackbarAnchor() : null;
        }
        snackbar.setAnchor(view);
        snackbar.show();
        return snackbar;
    }

    public static final SnackbarMessage showSuccessSnackbarRes(Fragment fragment, int resId, View view) {
        // Resolves the string resource and then delegates to showSuccessSnackbar.
        String string = fragment.getString(resId);
        return showSuccessSnackbar(fragment, string, view);
    }

    public static final SnackbarMessage showSuccessSnackbar(Fragment fragment, String msg, View view) {
        MainActivity mainActivity;
        // Follows the same flow as showErrorSnackbar, with the success style and the check-circle
        // icon.
        SnackbarMessage snackbar = SnackbarUtils.make(getSnackbarAnchorView(fragment), msg, 0, com.github.solvania.noice.R.style.Widget_App_Snackbar_Success, com.github.solvania.noice.R.drawable.round_check_circle_24);
        if (view == null) {
            FragmentActivity activity = fragment.getActivity();
            if (activity instanceof MainActivity) {
                mainActivity = (MainActivity) activity;
            } else {
                mainActivity = null;
            }
            view = mainActivity != null ? mainActivity.getSnackbarAnchor() : null;
        }
        snackbar.setAnchor(view);
        snackbar.show();
        return snackbar;
    }

    public static final View getSnackbarAnchorView(Fragment fragment) {
        View view;
        // The activity's main_nav_host_fragment view is preferred; with no activity or no such
        // view it falls back to requireView, which throws IllegalStateException when the fragment
        // has no view.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            view = activity.findViewById(com.github.solvania.noice.R.id.main_nav_host_fragment);
        } else {
            view = null;
        }
        if (view == null) {
            view = fragment.requireView();
        }
        return view;
    }

    public static String escapeBytesForDisplay(zzsu bytes) {
        // Builds a C-style escaped string: the quote, apostrophe and backslash bytes (34, 39, 92)
        // and the control bytes 7 to 13 get two-character escapes, other printable ASCII is copied
        // as is, and every other byte becomes a three-digit octal escape read through e(i).
        StringBuilder sb = new StringBuilder(bytes.g());
        for (int i = 0; i < bytes.g(); i++) {
            byte value = bytes.e(i);
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        switch (value) {
                            case 7:
                                sb.append("\\a");
                                break;
                            case 8:
                                sb.append("\\b");
                                break;
                            case 9:
                                sb.append("\\t");
                                break;
                            case 10:
                                sb.append("\\n");
                                break;
                            case 11:
                                sb.append("\\v");
                                break;
                            case 12:
                                sb.append("\\f");
                                break;
                            case 13:
                                sb.append("\\r");
                                break;
                            default:
                                // Bytes are signed, so every value from 128 to 255 arrives
                                // negative and fails this test along with the controls below 32.
                                if (value < 32 || value > 126) {
                                    // Octal escape for bytes that are not printable ASCII.
                                    sb.append('\\');
                                    // Unsigned shifts of the sign-extended int, masked to 2, 3 and
                                    // 3 bits, still give the byte's unsigned octal digits: byte
                                    // 0xE9, which is -23, yields \351, as 233 is octal 351.
                                    sb.append((char) (((value >>> 6) & 3) + 48));
                                    sb.append((char) (((value >>> 3) & 7) + 48));
                                    sb.append((char) ((value & 7) + 48));
                                    break;
                                } else {
                                    sb.append((char) value);
                                    break;
                                }
                        }
                    } else {
                        sb.append("\\\\");
                    }
                } else {
                    sb.append("\\'");
                }
            } else {
                sb.append("\\\"");
            }
        }
        return sb.toString();
    }

    public static String interleaveStrings(String first, String second) {
        // first must be as long as second or one character longer; any other difference throws
        // before anything is built.
        int length = first.length() - second.length();
        if (length < 0 || length > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb = new StringBuilder(first.length() + second.length());
        // Characters alternate starting with first, so "ace" and "bd" give "abcde"; when first is
        // longer, its last character ends the result alone.
        for (int i = 0; i < first.length(); i++) {
            sb.append(first.charAt(i));
            if (second.length() > i) {
                sb.append(second.charAt(i));
            }
        }
        return sb.toString();
    }

    public static String toUpperAscii(String str) {
        // Scans for the first ASCII lowercase letter and returns str itself when there is none, so
        // text that is already upper-case is not copied.
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char current = str.charAt(i);
            if (current >= 'a' && current <= 'z') {
                // The copy is made only at the first hit, and the inner loop continues from that
                // same index to the end.
                char[] chars = str.toCharArray();
                while (i < length) {
                    char ch = chars[i];
                    if (ch >= 'a' && ch <= 'z') {
                        // Clearing bit 32 maps 'a' to 'z' onto 'A' to 'Z', so "aB1c" becomes
                        // "AB1C"; letters outside ASCII, such as 'é', are left as they are.
                        chars[i] = (char) (ch ^ 32);
                    }
                    i++;
                }
                return String.valueOf(chars);
            }
        }
        return str;
    }

    public static final ConnectionOptions buildOptions(OptionsBlock optionsBlock) {
        // A fresh builder goes to the block, and its fields are read only after the block returns;
        // passwordless must be non-null by then, because its fields are read directly.
        OptionsBuilder optionsBuilder = new OptionsBuilder();
        optionsBlock.invoke(optionsBuilder);
        boolean launchSingleTop = optionsBuilder.launchSingleTop;
        Passwordless passwordless = optionsBuilder.passwordless;
        return new ConnectionOptions(launchSingleTop, optionsBuilder.restoreState, optionsBuilder.popUpToId, optionsBuilder.popUpToInclusive, optionsBuilder.popUpToSaveState, passwordless.projectName, passwordless.clientId, passwordless.audience, passwordless.signer);
    }

    public static void playAnimatorsTogether(AnimatorSet animatorSet, ArrayList animators) {
        // totalDuration is the latest end time, startDelay plus duration, among the animators; for
        // (100, 300) and (0, 350) it is 400, and for an empty list it is 0.
        long totalDuration = 0;
        for (int i = 0; i < animators.size(); i++) {
            Animator animator = (Animator) animators.get(i);
            totalDuration = Math.max(totalDuration, animator.getStartDelay() + animator.getDuration());
        }
        // A no-op animator that lasts as long as the longest animation.
        ValueAnimator placeholder = ValueAnimator.ofInt(0, 0);
        placeholder.setDuration(totalDuration);
        // The caller's list is changed in place and gains the placeholder at index 0 before it is
        // passed to playTogether.
        animators.add(0, placeholder);
        animatorSet.playTogether(animators);
    }

    public static HashSet getTableColumnNames(SQLiteDatabase db, String tableName) {
        // SELECT * with LIMIT 0 returns no rows but still exposes the column names; tableName is
        // spliced in unquoted, so it must be a plain identifier. verifyTable removes names from
        // the returned set.
        HashSet result = new HashSet();
        Cursor cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
        try {
            Collections.addAll(result, cursor.getColumnNames());
        } finally {
            // The cursor is closed even when reading the names fails.
            cursor.close();
        }
        return result;
    }
}
