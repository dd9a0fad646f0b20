/*
 * Supplies the insert SQL and the argument binding for one of two tables, chosen by kind: 0 writes
 * preset rows, and any other value writes the default preset sync version row. Both statements use
 * INSERT OR REPLACE, so a row that conflicts on a key is replaced instead of failing.
 */
package app.dao;

import com.github.solvania.noice.data.AppDatabase;

import entity.PresetEntity;
import entity.SyncVersionEntity;
import room.EntityInsertionAdapter;
import sqlite.SqliteStatement;

public final class PresetInsertAdapter extends EntityInsertionAdapter {
    public final int kind;

    public PresetInsertAdapter(AppDatabase appDatabase, int kind) {
        super(appDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `preset` (`id`,`name`,`soundStatesJson`) VALUES (?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `default_presets_sync_version` (`version`,`roomId`) VALUES (?,?)";
        }
    }

    @Override
    public final void bindValues(SqliteStatement statement, Object entity) {
        // Placeholder positions are 1-based and follow the column order in createQuery. bindText
        // takes the value first and the index second, while bindLong takes the index first.
        switch (this.kind) {
            case 0:
                PresetEntity presetEntity = (PresetEntity)entity;
                statement.bindText(presetEntity.id, 1);
                statement.bindText(presetEntity.name, 2);
                statement.bindText(presetEntity.soundStatesJson, 3);
                return;
            default:
                SyncVersionEntity defaultPresetsSyncVersionEntity = (SyncVersionEntity)entity;
                statement.bindLong(1, defaultPresetsSyncVersionEntity.version);
                statement.bindLong(2, defaultPresetsSyncVersionEntity.roomId);
        }

    }
}
