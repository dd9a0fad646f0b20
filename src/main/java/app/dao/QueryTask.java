/*
 * Reads schedules for a ScheduleDao with a prepared query chosen by kind: 0 maps the first row to
 * one ScheduleEntity or null, 1 maps every row to a list, and any other kind returns the first
 * column of the first row as an Integer. Kinds 0 and 1 call query.r() right after closing the
 * cursor; the count branch leaves that step to finalize(), which does it only for kind 2.
 */
package app.dao;

import android.database.Cursor;

import app.entity.ScheduleEntity;

import c3.a0_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryTask implements Callable<Object> {
	
	public final int kind;
	
	public final ScheduleDao database;
	
	public final a0_2 query;
	
	public QueryTask(ScheduleDao database, a0_2 query, int kind) {
		super();
		
		this.kind = kind;
		this.database = database;
		this.query = query;
	}

	@Override
	public final Object call() {
		String presetId = null;
		Object result = null;
		
		switch (kind) {
		case 0: {
			Cursor cursor = e6.g_2.y((c3.x_2) database.db, query, false);
			
			try {
				int idIndex = h2.i_2.p(cursor, "id");
				int labelIndex = h2.i_2.p(cursor, "label");
				int isEnabledIndex = h2.i_2.p(cursor, "isEnabled");
				int minuteOfDayIndex = h2.i_2.p(cursor, "minuteOfDay");
				int weeklyScheduleIndex = h2.i_2.p(cursor, "weeklySchedule");
				int presetIdIndex = h2.i_2.p(cursor, "presetId");
				int vibrateIndex = h2.i_2.p(cursor, "vibrate");
				
				// Only the first row is read, and with no rows null is returned. result briefly
				// holds presetId but is always replaced by the entity below, so the String itself
				// is never returned.
				if (cursor.moveToFirst()) {
					int id = cursor.getInt(idIndex);
					String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
					boolean isEnabled = cursor.getInt(isEnabledIndex) != 0;
					int minuteOfDay = cursor.getInt(minuteOfDayIndex);
					int weeklySchedule = cursor.getInt(weeklyScheduleIndex);
					
					// A NULL presetId column leaves presetId null, so the entity receives null
					// rather than an empty string.
					if (!cursor.isNull(presetIdIndex)) {
						presetId = cursor.getString(presetIdIndex);
						result = presetId;
					}
					
					boolean vibrate = cursor.getInt(vibrateIndex) != 0;
					result = new ScheduleEntity(id, label, isEnabled, minuteOfDay, weeklySchedule, presetId, vibrate);
				}
			} finally {
				cursor.close();
				query.r();
			}
			
			return result;
		}
		case 1: {
			Cursor cursor = e6.g_2.y((c3.x_2) database.db, query, false);
			ArrayList list;
			
			try {
				int idIndex = h2.i_2.p(cursor, "id");
				int labelIndex = h2.i_2.p(cursor, "label");
				int isEnabledIndex = h2.i_2.p(cursor, "isEnabled");
				int minuteOfDayIndex = h2.i_2.p(cursor, "minuteOfDay");
				int weeklyScheduleIndex = h2.i_2.p(cursor, "weeklySchedule");
				int presetIdIndex = h2.i_2.p(cursor, "presetId");
				int vibrateIndex = h2.i_2.p(cursor, "vibrate");
				
				// Presized to the row count; an empty cursor yields an empty list, not null.
				list = new ArrayList<>(cursor.getCount()); // ArrayList<ScheduleEntity>
				
				while (cursor.moveToNext()) {
					int id = cursor.getInt(idIndex);
					String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
					boolean isEnabled = cursor.getInt(isEnabledIndex) != 0;
					int minuteOfDay = cursor.getInt(minuteOfDayIndex);
					int weeklySchedule = cursor.getInt(weeklyScheduleIndex);
					String rowPresetId = cursor.isNull(presetIdIndex) ? null : cursor.getString(presetIdIndex);
					boolean vibrate = cursor.getInt(vibrateIndex) != 0;
					
					list.add(new ScheduleEntity(id, label, isEnabled, minuteOfDay, weeklySchedule, rowPresetId, vibrate));
				}
			} finally {
				cursor.close();
				query.r();
			}
			
			return list;
		}
		default: {
			Cursor cursor = e6.g_2.y((c3.x_2) database.db, query, false);
			
			try {
				// A stored count of zero and an empty cursor both return 0, so callers can't tell
				// them apart; the count must be the query's first column.
				return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
			} finally {
				cursor.close();
			}
		}
		}
	}

	// The count query is released only when this task is collected
	@Override
	public final void finalize() throws Throwable {
		// finalize runs on the collector's schedule and may never run; kind 2 calls query.r() and
		// returns without super.finalize(), and other kinds defer to Object's finalize.
		switch (kind) {
		case 2:
			query.r();
			return;
		default:
			super.finalize();
			return;
		}
	}

}
