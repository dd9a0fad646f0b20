/*
 * Fills maps that are keyed by sound id or group id with related rows from the `sound_group`,
 * `sound_segment`, `sound_source` and `sound_tag` tables. Every load method follows the same
 * steps. It returns at once when there are no keys, and hands maps with more than 999 entries to
 * `h2.i_2.B` along with a `BatchConsumer`. Otherwise it builds one `IN (...)` query sized to the
 * key count, binds the keys in iteration order, and walks the cursor, writing each row into its
 * key's entry. The constructor attaches seven `SoundEntityAdapter` and six `SoundStatement`
 * objects to the same database, each told apart only by the number passed to it.
 */
package app.dao;

import android.database.Cursor;

import c3.a0_2;

import com.github.solvania.noice.data.AppDatabase;

import donation.DateConverter;

import entity.SoundGroupEntity;
import entity.SoundSegmentEntity;
import entity.SoundSourceEntity;
import entity.SoundTagEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

public final class SoundRelationLoader extends com.github.solvania.noice.data.SoundDao {

    /**
     * The handle every load method runs its query against.
     */
    public final c3.x_2 database;

    public final SoundEntityAdapter groupLoader;
    public final SoundEntityAdapter segmentLoader;
    public final SoundEntityAdapter sourceLoader;
    public final SoundEntityAdapter tagLoader;
    public final SoundEntityAdapter tagJunctionLoader;
    public final SoundEntityAdapter soundLoader;
    public final SoundEntityAdapter soundTagLoader;

    public final SoundStatement groupDeleter;
    public final SoundStatement groupInserter;
    public final SoundStatement segmentDeleter;
    public final SoundStatement segmentInserter;
    public final SoundStatement sourceDeleter;
    public final SoundStatement sourceInserter;

    public final DateConverter converter;

    public SoundRelationLoader(AppDatabase database) {
        converter = new DateConverter(2);
        this.database = database;
        groupLoader = new SoundEntityAdapter(this, database, 0);
        segmentLoader = new SoundEntityAdapter(this, database, 1);
        sourceLoader = new SoundEntityAdapter(this, database, 2);
        tagLoader = new SoundEntityAdapter(this, database, 3);
        tagJunctionLoader = new SoundEntityAdapter(this, database, 4);
        soundLoader = new SoundEntityAdapter(this, database, 5);
        soundTagLoader = new SoundEntityAdapter(this, database, 6);
        // The numbers pair each field with one `SoundStatement` kind (4 and 5 for groups, 0 and 1
        // for segments, 2 and 3 for sources), so swapping them would swap the statements behind
        // these fields.
        groupDeleter = new SoundStatement(database, 4);
        groupInserter = new SoundStatement(database, 5);
        segmentDeleter = new SoundStatement(database, 0);
        segmentInserter = new SoundStatement(database, 1);
        sourceDeleter = new SoundStatement(database, 2);
        sourceInserter = new SoundStatement(database, 3);
    }

    /**
     * Each matching key's value is replaced with a `SoundGroupEntity`. Ids that have no row keep
     * whatever value they already had.
     */
    public final void loadSoundGroups(r.f_2 soundGroupsPerSound) {
        r.c_2 keys = (r.c_2) soundGroupsPerSound.keySet();
        r.m_2 keyMap = keys.v;
        // An empty key set issues no query at all.
        if (keyMap.isEmpty()) {
            return;
        }
        // Too many keys for one query: fetch them in chunks instead.
        if (soundGroupsPerSound.x > 999) {
            // This map gets one entity per key and passes `false` here, while the three
            // list-valued loaders below pass `true`.
            h2.i_2.B(soundGroupsPerSound, false, new BatchConsumer(3, this));
            return;
        }
        StringBuilder queryBuilder = p1.r_2.k("SELECT `id`,`name` FROM `sound_group` WHERE `id` IN (");
        int keyCount = keyMap.x;
        // The same `keyCount` is given to the builder before the closing parenthesis and to
        // `r3.y_2.a`, so the statement text and its argument count stay in step.
        e6.g_2.a(keyCount, queryBuilder);
        queryBuilder.append(")");
        TreeMap queryPool = a0_2.D;
        a0_2 query = r3.y_2.a(queryBuilder.toString(), keyCount);
        Iterator keyIterator = keys.iterator();
        // Bind positions start at 1, as SQLite parameters do, and follow the key set's iteration
        // order.
        int index = 1;
        while (((r.j_2) keyIterator).hasNext()) {
            query.U((String) keyIterator.next(), index);
            ++index;
        }
        Cursor cursor = e6.g_2.y(this.database, query, false);
        try {
            int idIndex = h2.i_2.o(cursor, "id");
            // If the cursor has no `id` column, the method returns without filling anything, and
            // the `finally` still closes the cursor.
            if (idIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                // Only ids that were requested are written, so the map never gains new keys from
                // the result.
                if (soundGroupsPerSound.containsKey(id)) {
                    // Reads positions 0 and 1 directly, which matches the `id`, `name` order in
                    // the SELECT.
                    soundGroupsPerSound.put(id, new SoundGroupEntity(cursor.getString(0), cursor.getString(1)));
                }
            }
            return;
        }
        finally {
            cursor.close();
        }
    }

    public final void loadSoundSegments(r.f_2 soundSegmentsMap) {
        r.c_2 keys = (r.c_2) soundSegmentsMap.keySet();
        r.m_2 keyMap = keys.v;
        if (keyMap.isEmpty()) {
            return;
        }
        // Too many keys for one query: fetch them in chunks instead.
        if (soundSegmentsMap.x > 999) {
            h2.i_2.B(soundSegmentsMap, true, new BatchConsumer(1, this));
            return;
        }
        StringBuilder queryBuilder = p1.r_2.k("SELECT `soundId`,`name`,`basePath`,`isFree`,`isBridgeSegment`,`from`,`to` FROM `sound_segment` WHERE `soundId` IN (");
        int keyCount = keyMap.x;
        e6.g_2.a(keyCount, queryBuilder);
        queryBuilder.append(")");
        TreeMap queryPool = a0_2.D;
        a0_2 query = r3.y_2.a(queryBuilder.toString(), keyCount);
        Iterator keyIterator = keys.iterator();
        int index = 1;
        while (((r.j_2) keyIterator).hasNext()) {
            query.U((String) keyIterator.next(), index);
            ++index;
        }
        Cursor cursor = e6.g_2.y(this.database, query, false);
        try {
            int soundIdIndex = h2.i_2.o(cursor, "soundId");
            if (soundIdIndex != -1) {
                while (cursor.moveToNext()) {
                    String soundId = cursor.getString(soundIdIndex);
                    // Rows whose `soundId` is not a key, or whose key maps to null, are skipped
                    // rather than creating a new list.
                    ArrayList segments = (ArrayList)soundSegmentsMap.getOrDefault(soundId, null);
                    if (segments == null) {
                        continue;
                    }
                    // `isFree` and `isBridgeSegment` become true for any non-zero integer, and
                    // `from` and `to` may be null.
                    segments.add(new SoundSegmentEntity(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3) != 0, cursor.getInt(4) != 0, (cursor.isNull(5) ? null : cursor.getString(5)), (cursor.isNull(6) ? null : cursor.getString(6))));
                }
            }
        }
        finally {
            cursor.close();
        }
    }

    public final void loadSoundSources(r.f_2 soundSourcesMap) {
        r.c_2 keys = (r.c_2) soundSourcesMap.keySet();
        r.m_2 keyMap = keys.v;
        if (keyMap.isEmpty()) {
            return;
        }
        // Too many keys for one query: fetch them in chunks instead.
        if (soundSourcesMap.x > 999) {
            h2.i_2.B(soundSourcesMap, true, new BatchConsumer(0, this));
            return;
        }
        StringBuilder queryBuilder = p1.r_2.k("SELECT `soundId`,`name`,`url`,`license`,`authorName`,`authorUrl` FROM `sound_source` WHERE `soundId` IN (");
        int keyCount = keyMap.x;
        e6.g_2.a(keyCount, queryBuilder);
        queryBuilder.append(")");
        TreeMap queryPool = a0_2.D;
        a0_2 query = r3.y_2.a(queryBuilder.toString(), keyCount);
        Iterator keyIterator = keys.iterator();
        int index = 1;
        while (((r.j_2) keyIterator).hasNext()) {
            query.U((String) keyIterator.next(), index);
            ++index;
        }
        Cursor cursor = e6.g_2.y(this.database, query, false);
        try {
            int soundIdIndex = h2.i_2.o(cursor, "soundId");
            if (soundIdIndex != -1) {
                while (cursor.moveToNext()) {
                    String soundId = cursor.getString(soundIdIndex);
                    ArrayList sources = (ArrayList)soundSourcesMap.getOrDefault(soundId, null);
                    if (sources == null) {
                        continue;
                    }
                    // Only `authorName` and `authorUrl` are read as nullable; the first four
                    // columns are read directly.
                    sources.add(new SoundSourceEntity(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), (cursor.isNull(4) ? null : cursor.getString(4)), (cursor.isNull(5) ? null : cursor.getString(5))));
                }
            }
        }
        finally {
            cursor.close();
        }
    }

    public final void loadSoundTags(r.f_2 soundTagsPerSound) {
        r.c_2 keys = (r.c_2) soundTagsPerSound.keySet();
        r.m_2 keyMap = keys.v;
        if (keyMap.isEmpty()) {
            return;
        }
        // Too many keys for one query: fetch them in chunks instead.
        if (soundTagsPerSound.x > 999) {
            h2.i_2.B(soundTagsPerSound, true, new BatchConsumer(4, this));
            return;
        }
        // The junction join returns one row per link between a sound and a tag, with the linked
        // `soundId` as the third column.
        StringBuilder queryBuilder = p1.r_2.k("SELECT `sound_tag`.`id` AS `id`,`sound_tag`.`name` AS `name`,_junction.`soundId` FROM `sounds_tags` AS _junction INNER JOIN `sound_tag` ON (_junction.`tagId` = `sound_tag`.`id`) WHERE _junction.`soundId` IN (");
        int keyCount = keyMap.x;
        e6.g_2.a(keyCount, queryBuilder);
        queryBuilder.append(")");
        TreeMap queryPool = a0_2.D;
        a0_2 query = r3.y_2.a(queryBuilder.toString(), keyCount);
        Iterator keyIterator = keys.iterator();
        int index = 1;
        while (((r.j_2) keyIterator).hasNext()) {
            query.U((String) keyIterator.next(), index);
            ++index;
        }
        Cursor cursor = e6.g_2.y(this.database, query, false);
        try {
            // The sound id is read from fixed position 2 with no name lookup. A tag linked to
            // several sounds is added once to each of their lists.
            while (cursor.moveToNext()) {
                String soundId = cursor.getString(2);
                ArrayList tags = (ArrayList)soundTagsPerSound.getOrDefault(soundId, null);
                if (tags == null) {
                    continue;
                }
                tags.add(new SoundTagEntity(cursor.getString(0), cursor.getString(1)));
            }
        }
        finally {
            cursor.close();
        }
    }
}
