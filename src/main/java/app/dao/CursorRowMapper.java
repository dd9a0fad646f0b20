/*
 * Maps rows of a Room limit/offset paging query into entity objects, choosing the mapping from the
 * kind number fixed at construction. Kind 0 yields ScheduleEntity rows, kind 1 yields PresetEntity
 * rows, and any other kind yields PurchaseWithPlan pairs. For purchases the cursor is walked
 * twice. The first pass gathers plan ids into a map that is handed to the owner. After a rewind,
 * the second pass builds each purchase and pairs it with the entry for its plan id in that map.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.paging.LimitOffsetPagingSource;

import c3.a0_2;

import donation.DateConverter;

import entity.PlanEntity;
import entity.PresetEntity;
import entity.PurchaseEntity;
import entity.PurchaseWithPlan;
import entity.ScheduleEntity;

import java.util.ArrayList;
import java.util.Date;

public final class CursorRowMapper extends LimitOffsetPagingSource {
  /**
   * Selects the branch in convertRows: 0 and 1 have their own mappings, and every other value
   * falls through to the purchase mapping.
   */
  public final int queryKind;
  /**
   * Only the purchase branch reads this, casting it to RelationLoader, so for that kind the owner
   * must be a RelationLoader.
   */
  public final Object owner;

  public CursorRowMapper(Object owner, a0_2 query, c3.x_2 database, String[] tables, int kind) {
    super(query, database, tables);
    this.queryKind = kind;
    this.owner = owner;
  }

  @Override
  public final ArrayList convertRows(Cursor cursor) {
    switch (queryKind) {
    case 0: {
      // Each column index is resolved once per page so every row in the loop reuses it, and the
      // output list is presized to the cursor's row count.
      int idCol = h2.i_2.p(cursor, "id");
      int labelCol = h2.i_2.p(cursor, "label");
      int enabledCol = h2.i_2.p(cursor, "isEnabled");
      int minuteCol = h2.i_2.p(cursor, "minuteOfDay");
      int scheduleCol = h2.i_2.p(cursor, "weeklySchedule");
      int presetCol = h2.i_2.p(cursor, "presetId");
      int vibrateCol = h2.i_2.p(cursor, "vibrate");
      ArrayList out = new ArrayList(cursor.getCount());
      while (cursor.moveToNext()) {
        int idVal = cursor.getInt(idCol);
        // Nullable text columns are checked with isNull so SQL NULL becomes Java null. Integer
        // flags become true for any nonzero value, so 2 reads as true.
        String labelVal = cursor.isNull(labelCol) ? null : cursor.getString(labelCol);
        boolean enabledVal = cursor.getInt(enabledCol) != 0;
        int minuteVal = cursor.getInt(minuteCol);
        int scheduleVal = cursor.getInt(scheduleCol);
        String presetVal = cursor.isNull(presetCol) ? null : cursor.getString(presetCol);
        boolean vibrateVal = cursor.getInt(vibrateCol) != 0;
        out.add(new ScheduleEntity(idVal, labelVal, enabledVal, minuteVal, scheduleVal, presetVal, vibrateVal));
      }
      return out;
    }
    case 1: {
      int idCol = h2.i_2.p(cursor, "id");
      int nameCol = h2.i_2.p(cursor, "name");
      int jsonCol = h2.i_2.p(cursor, "soundStatesJson");
      ArrayList out = new ArrayList(cursor.getCount());
      while (cursor.moveToNext()) {
        String idVal = cursor.getString(idCol);
        String nameVal = cursor.getString(nameCol);
        String jsonVal = cursor.getString(jsonCol);
        out.add(new PresetEntity(idVal, nameVal, jsonVal));
      }
      return out;
    }
    default: {
      int idCol = h2.i_2.p(cursor, "id");
      int planCol = h2.i_2.p(cursor, "planId");
      int activeCol = h2.i_2.p(cursor, "isActive");
      int pendingCol = h2.i_2.p(cursor, "isPaymentPending");
      int renewCol = h2.i_2.p(cursor, "isAutoRenewing");
      int refundCol = h2.i_2.p(cursor, "isRefunded");
      int startCol = h2.i_2.p(cursor, "startedAt");
      int endCol = h2.i_2.p(cursor, "endedAt");
      int renewsCol = h2.i_2.p(cursor, "renewsAt");
      int tokenCol = h2.i_2.p(cursor, "googlePlayPurchaseToken");
      int giftCol = h2.i_2.p(cursor, "giftCardCode");
      // Collect the plan ids first so the related plans can be loaded in one pass
      r.k_2 planMap = new r.k_2();
      while (cursor.moveToNext()) {
        long planId = cursor.getLong(planCol);
        planMap.i(planId, null);
      }
      // Rewinds to before the first row so the second loop's moveToNext starts at row 0 again;
      // without it the second loop would see no rows.
      cursor.moveToPosition(-1);
      RelationLoader loader = (RelationLoader) owner;
      // The loader receives the map before any row is built, so the lookups below see whatever it
      // holds under each plan id after this call.
      loader.load(planMap);
      ArrayList out = new ArrayList(cursor.getCount());
      while (cursor.moveToNext()) {
        long idVal = cursor.getLong(idCol);
        int planVal = cursor.getInt(planCol);
        boolean activeVal = cursor.getInt(activeCol) != 0;
        boolean pendingVal = cursor.getInt(pendingCol) != 0;
        boolean renewVal = cursor.getInt(renewCol) != 0;
        // The refund flag has three states: NULL stays null, 0 becomes FALSE and any other value
        // becomes TRUE.
        Integer refundInt = cursor.isNull(refundCol) ? null : cursor.getInt(refundCol);
        Boolean refundVal = refundInt == null ? null : Boolean.valueOf(refundInt != 0);
        // Each timestamp column is read as a long only when it is not NULL, and the resulting Long
        // or null is passed to DateConverter.toDate.
        Long startMillis = cursor.isNull(startCol) ? null : cursor.getLong(startCol);
        Date startVal = DateConverter.toDate(startMillis);
        Long endMillis = cursor.isNull(endCol) ? null : cursor.getLong(endCol);
        Date endVal = DateConverter.toDate(endMillis);
        Long renewsMillis = cursor.isNull(renewsCol) ? null : cursor.getLong(renewsCol);
        Date renewsVal = DateConverter.toDate(renewsMillis);
        String tokenVal = cursor.isNull(tokenCol) ? null : cursor.getString(tokenCol);
        String giftVal = cursor.isNull(giftCol) ? null : cursor.getString(giftCol);
        PurchaseEntity purchase = new PurchaseEntity(idVal, planVal, activeVal, pendingVal, renewVal, refundVal, startVal, endVal, renewsVal, tokenVal, giftVal);
        // The plan id is read again from the current row to fetch the matching entry from the map
        // filled in the first pass.
        PlanEntity plan = (PlanEntity) planMap.g(cursor.getLong(planCol), null);
        out.add(new PurchaseWithPlan(purchase, plan));
      }
      return out;
    }
    }
  }
}
