/*
 * Supplies the SQL for a Room statement that deletes presets. Kind 0 removes the row whose id is
 * bound to the placeholder, and any other kind empties the whole preset table.
 */
package app.dao;

import androidx.room.c_2;

import com.github.solvania.noice.data.AppDatabase;

public final class PresetDeleteStatement extends c_2 {

    public final int kind;

    public PresetDeleteStatement(AppDatabase appDatabase, int kind) {
        super(appDatabase);
        this.kind = kind;
    }

    @Override
    public final String c() {

        switch (kind) {
            case 0:
                return "DELETE FROM preset WHERE id = ?";
            default:
                return "DELETE FROM preset";
        }

    }
}
