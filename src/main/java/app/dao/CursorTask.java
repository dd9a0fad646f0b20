/*
 * Runs Room queries for purchase information on demand as a Callable, picking the result shape
 * from the kind given at construction. Kind 0 returns at most one PurchaseInfoEntity or null, kind
 * 1 returns a list of them, and any other kind returns a list of strings from the first column.
 * Every path opens the cursor against the database held in the source's first field. Each path
 * then closes the cursor and calls r on the query inside a finally block.
 */
package app.dao;

import android.database.Cursor;

import c3.a0_2;

import entity.PurchaseInfoEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CursorTask implements Callable {

  public final int kind;
  public final TaskHolder source;
  public final a0_2 query;

  public CursorTask(TaskHolder src, a0_2 roomQuery, int kind) {
    this.kind = kind;
    this.source = src;
    this.query = roomQuery;
  }

  /**
   * Called by call for kind 1 and for every other kind, so the switch here repeats the kind check.
   * Cleanup sits in finally, so the cursor is closed even if mapping a row throws.
   */
  public final ArrayList readRows() {
    switch (kind) {
    case 1: {
      a0_2 sql = query;
      TaskHolder holder = source;
      Cursor cursor = e6.g_2.y((c3.x_2) holder.first, sql, false);
      try {
        int tokenIdx = h2.i_2.p(cursor, "purchaseToken");
        int jsonIdx = h2.i_2.p(cursor, "purchaseInfoJson");
        int sigIdx = h2.i_2.p(cursor, "signature");
        int consumedIdx = h2.i_2.p(cursor, "isNotificationConsumed");
        ArrayList result = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
          String token = cursor.getString(tokenIdx);
          String json = cursor.getString(jsonIdx);
          String sig = cursor.getString(sigIdx);
          boolean consumed = cursor.getInt(consumedIdx) != 0;
          PurchaseInfoEntity info = new PurchaseInfoEntity(token, json, sig, consumed);
          result.add(info);
        }
        return result;
      } finally {
        cursor.close();
        sql.r();
      }
    }
    default: {
      a0_2 sql = query;
      TaskHolder holder = source;
      Cursor cursor = e6.g_2.y((c3.x_2) holder.first, sql, false);
      try {
        ArrayList result = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
          // Only column 0 is read, so the query's first selected column must hold the string
          // values.
          String name = cursor.getString(0);
          result.add(name);
        }
        return result;
      } finally {
        cursor.close();
        sql.r();
      }
    }
    }
  }

  /**
   * Kind 1 and the default kind both go through readRows, which splits them again.
   */
  @Override
  public final Object call() {
    switch (kind) {
    case 0: {
      c3.x_2 db = (c3.x_2) source.first;
      a0_2 sql = query;
      Cursor cursor = e6.g_2.y(db, sql, false);
      try {
        int tokenIdx = h2.i_2.p(cursor, "purchaseToken");
        int jsonIdx = h2.i_2.p(cursor, "purchaseInfoJson");
        int sigIdx = h2.i_2.p(cursor, "signature");
        int consumedIdx = h2.i_2.p(cursor, "isNotificationConsumed");
        PurchaseInfoEntity result;
        // Only the first row is used and any further rows are ignored; an empty result returns
        // null.
        if (cursor.moveToFirst()) {
          String token = cursor.getString(tokenIdx);
          String json = cursor.getString(jsonIdx);
          String sig = cursor.getString(sigIdx);
          boolean consumed = cursor.getInt(consumedIdx) != 0;
          result = new PurchaseInfoEntity(token, json, sig, consumed);
        } else {
          result = null;
        }
        return result;
      } finally {
        cursor.close();
        sql.r();
      }
    }
    case 1:
      return readRows();
    default:
      return readRows();
    }
  }
}
