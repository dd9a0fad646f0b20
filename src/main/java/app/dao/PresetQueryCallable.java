/*
 * Runs read queries for presets against the Room database held by a DatabaseHolder, with kind
 * selecting both the result shape and how the query is released. call is the entry point and
 * dispatches to a single-preset read, a full preset list or a single integer. Every path closes
 * its cursor. The query is released in a finally block on every path except kind 1, whose query is
 * released only when finalize runs.
 */
package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import db.support.DbSupport;
import dbutil.DbUtils;
import entity.PresetEntity;
import room.RoomDatabase;
import room.RoomQuery;

public final class PresetQueryCallable implements Callable {

    /**
     * Selects behavior: 6 returns a list, 7 and 8 return an integer, and every other value returns
     * a single preset, with 1 deferring the release to finalize.
     */
    public final int kind;
    public final DatabaseHolder database;
    public final RoomQuery statement;

    public PresetQueryCallable(DatabaseHolder holder, RoomQuery statement, int kind) {
        this.kind = kind;
        this.database = holder;
        this.statement = statement;
    }

    /**
     * Reads column 0 of the first row. Kind 7 returns 0 when there are no rows, while other kinds
     * return null when there are no rows or the value is SQL NULL; for example, an empty result
     * gives 0 for kind 7 but null for kind 8.
     */
    public final Integer queryInteger() {
        RoomQuery statement = this.statement;
        DatabaseHolder holder = this.database;

        switch (this.kind) {
            case 7:
                Cursor cursor = DbUtils.query((RoomDatabase) holder.database, statement, false);
                try {
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    statement.release();
                }
            default:
                Cursor cursor2 = DbUtils.query((RoomDatabase) holder.database, statement, false);
                try {
                    return cursor2.moveToFirst() && !cursor2.isNull(0) ? cursor2.getInt(0) : null;
                } finally {
                    cursor2.close();
                    statement.release();
                }
        }
    }


    /**
     * Maps the first row, if any, to a PresetEntity and ignores later rows; it returns null when
     * the query matches nothing. Column indices are looked up by name before the cursor is moved.
     */
    public final PresetEntity queryPreset() {
        RoomQuery statement = this.statement;
        DatabaseHolder holder = this.database;

        PresetEntity preset;
        preset = null;
        switch (this.kind) {
            default:
                Cursor cursor2 = DbUtils.query((RoomDatabase) holder.database, statement, false);

                try {
                    int id = DbSupport.requireColumnIndex(cursor2, "id");
                    int name = DbSupport.requireColumnIndex(cursor2, "name");
                    int soundStates = DbSupport.requireColumnIndex(cursor2, "soundStatesJson");
                    if (cursor2.moveToFirst()) {
                        String id2 = cursor2.getString(id);
                        String name2 = cursor2.getString(name);
                        String soundStates2 = cursor2.getString(soundStates);
                        preset = new PresetEntity(id2, name2, soundStates2);
                    }
                    return preset;
                } finally {
                    cursor2.close();
                    statement.release();
                }
            case 1:
                // The query is released from finalize() for this kind.
                Cursor cursor = DbUtils.query((RoomDatabase) holder.database, statement, false);
                try {
                    int id = DbSupport.requireColumnIndex(cursor, "id");
                    int name = DbSupport.requireColumnIndex(cursor, "name");
                    int soundStates = DbSupport.requireColumnIndex(cursor, "soundStatesJson");
                    if (cursor.moveToFirst()) {
                        String id2 = cursor.getString(id);
                        String name2 = cursor.getString(name);
                        String soundStates2 = cursor.getString(soundStates);
                        preset = new PresetEntity(id2, name2, soundStates2);
                    }
                    return preset;
                } finally {
                    cursor.close();
                }
        }
    }

    @Override
    public final Object call() {
        // Kinds 3, 4, 5 and every unlisted kind, 1 included, return one PresetEntity or null. Kind
        // 6 returns a possibly empty list, and kinds 7 and 8 return an Integer.
        int n = this.kind;
        switch (n) {
            default:
                return queryPreset();
            case 3:
                return queryPreset();
            case 4:
                return queryPreset();
            case 5:
                return queryPreset();
            case 6:
                RoomDatabase roomDatabase4 = (RoomDatabase) this.database.database;
                RoomQuery statement4 = this.statement;
                Cursor cursor4 = DbUtils.query(roomDatabase4, statement4, false);
                try {
                    int columnIndex4 = DbSupport.requireColumnIndex(cursor4, "id");
                    int columnIndex5 = DbSupport.requireColumnIndex(cursor4, "name");
                    int columnIndex6 = DbSupport.requireColumnIndex(cursor4, "soundStatesJson");
                    // The list is presized to the cursor's row count. moveToNext starts from the
                    // position before the first row, so the loop visits every row in order.
                    final ArrayList<PresetEntity> list = new ArrayList<>(cursor4.getCount());
                    while (cursor4.moveToNext()) {
                        String id = cursor4.getString(columnIndex4);
                        String name = cursor4.getString(columnIndex5);
                        String soundStates = cursor4.getString(columnIndex6);
                        list.add(new PresetEntity(id, name, soundStates));
                    }
                    return list;
                }
                finally {
                    cursor4.close();
                    statement4.release();
                }

            case 7:
                return queryInteger();

            case 8:
                return queryInteger();

        }
    }

    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            case 1:
                RoomQuery statement = this.statement;
                statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
