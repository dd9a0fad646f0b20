/*
 * Runs read queries for the subscription DAO as `Callable` tasks. Kinds 0 and 1 both return one
 * `PurchaseWithPlan`, and any other kind returns an `ArrayList` of every `PlanEntity` row. The
 * purchase read makes two passes over its cursor: the first collects each row's `planId` into a
 * keyed map, `dao.loadPlans` fills that map, and the second pass builds the first row and pairs it
 * with its plan looked up from the map. In every branch, the cursor is closed and then
 * `statement.r()` is called in a `finally`, so this cleanup also runs when reading throws.
 */
package app.dao;

import android.database.Cursor;

import donation.DateConverter;

import entity.PlanEntity;
import entity.PurchaseEntity;
import entity.PurchaseWithPlan;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    /**
     * 0 and 1 both produce a single purchase with its plan. Any other value produces the full plan
     * list.
     */
    public final int kind;
    public final SubscriptionDaoImpl database;
    /**
     * Released with `r()` right after its cursor closes, whichever branch ran.
     */
    public final c3.a0_2 statement;

    public QueryCallable(SubscriptionDaoImpl database, c3.a0_2 statement, int kind) {
        this.kind = kind;
        this.database = database;
        this.statement = statement;
    }

    // Reads the first subscription row of the query together with its plan, inside a transaction.
    public final PurchaseWithPlan loadPurchaseWithPlan() {
        int mode = kind;
        SubscriptionDaoImpl dao = database;
        c3.a0_2 query = statement;
        // The case 0 and default bodies are identical, so this method's result does not depend on
        // `kind`.
        switch(mode) {
            case 0: {
                c3.x_2 roomDatabase = dao.roomDatabase;
                // `c()` is called before the `try`, `o()` only on the success path just before
                // returning, and `j()` in the outer `finally`. So `j()` runs even when a read
                // throws, and `o()` is then skipped.
                roomDatabase.c();
                try {
                    Cursor cursor = e6.g_2.y(roomDatabase, query, true);
                    try {
                        // Each column's index is resolved by name once, before any row is read,
                        // and reused for every row.
                        int idIndex = h2.i_2.p(cursor, "id");
                        int planIdIndex = h2.i_2.p(cursor, "planId");
                        int isActiveIndex = h2.i_2.p(cursor, "isActive");
                        int isPaymentPendingIndex = h2.i_2.p(cursor, "isPaymentPending");
                        int isAutoRenewingIndex = h2.i_2.p(cursor, "isAutoRenewing");
                        int isRefundedIndex = h2.i_2.p(cursor, "isRefunded");
                        int startedAtIndex = h2.i_2.p(cursor, "startedAt");
                        int endedAtIndex = h2.i_2.p(cursor, "endedAt");
                        int renewsAtIndex = h2.i_2.p(cursor, "renewsAt");
                        int purchaseTokenIndex = h2.i_2.p(cursor, "googlePlayPurchaseToken");
                        int giftCardCodeIndex = h2.i_2.p(cursor, "giftCardCode");
                        // The first pass stores every row's `planId`, as a long, with a null
                        // value, so the map holds the keys that `dao.loadPlans` is asked to fill.
                        r.k_2 plans = new r.k_2();
                        while(cursor.moveToNext()) {
                            plans.i(cursor.getLong(planIdIndex), null);
                        }
                        // Moves the cursor back before the first row once the key-collecting loop
                        // has used up all the rows.
                        cursor.moveToPosition(-1);
                        dao.loadPlans(plans);
                        PurchaseWithPlan purchaseWithPlan;
                        // Only the first row becomes the result; later rows only add plan ids to
                        // the map. If there are no rows at all, the result is null.
                        if(cursor.moveToFirst()) {
                            long id = cursor.getLong(idIndex);
                            // `planId` is read as an int for the entity, but as a long whenever it
                            // is used as a map key.
                            int planId = cursor.getInt(planIdIndex);
                            boolean isActive = cursor.getInt(isActiveIndex) != 0;
                            boolean isPaymentPending = cursor.getInt(isPaymentPendingIndex) != 0;
                            boolean isAutoRenewing = cursor.getInt(isAutoRenewingIndex) != 0;
                            // A NULL column gives a null `Boolean`, 0 gives `FALSE`, and any other
                            // integer gives `TRUE`. For example, a stored 2 reads back as `TRUE`.
                            Integer isRefundedValue = cursor.isNull(isRefundedIndex) ? null : cursor.getInt(isRefundedIndex);
                            Boolean isRefunded = isRefundedValue == null ? null : Boolean.valueOf(isRefundedValue.intValue() != 0);
                            // A NULL date column becomes a null `Long`, which is passed straight
                            // to `DateConverter.toDate`.
                            Long startedAtMillis = cursor.isNull(startedAtIndex) ? null : cursor.getLong(startedAtIndex);
                            Date startedAt = DateConverter.toDate(startedAtMillis);
                            Date endedAt = DateConverter.toDate((cursor.isNull(endedAtIndex) ? null : cursor.getLong(endedAtIndex)));
                            Date renewsAt = DateConverter.toDate((cursor.isNull(renewsAtIndex) ? null : cursor.getLong(renewsAtIndex)));
                            String purchaseToken = cursor.isNull(purchaseTokenIndex) ? null : cursor.getString(purchaseTokenIndex);
                            String giftCardCode = cursor.isNull(giftCardCodeIndex) ? null : cursor.getString(giftCardCodeIndex);
                            PurchaseEntity purchase = new PurchaseEntity(id, planId, isActive, isPaymentPending, isAutoRenewing, isRefunded, startedAt, endedAt, renewsAt, purchaseToken, giftCardCode);
                            // The plan is fetched with the same long key used when the map was
                            // filled, so the row's plan resolves to whatever `loadPlans` placed
                            // under that id.
                            PlanEntity plan = (PlanEntity)plans.g(cursor.getLong(planIdIndex), null);
                            purchaseWithPlan = new PurchaseWithPlan(purchase, plan);
                        }
                        else {
                            purchaseWithPlan = null;
                        }
                        // Reached only after the result is built, so a failure while reading skips
                        // it.
                        roomDatabase.o();
                        return purchaseWithPlan;
                    }
                    finally {
                        // The cursor is closed before the statement is released. Both steps sit in
                        // the inner `finally`, so they also run when the result is null.
                        cursor.close();
                        query.r();
                    }
                }
                finally {
                    roomDatabase.j();
                }
            }
            default: {
                c3.x_2 roomDatabase = dao.roomDatabase;
                roomDatabase.c();
                try {
                    Cursor cursor = e6.g_2.y(roomDatabase, query, true);
                    try {
                        int idIndex = h2.i_2.p(cursor, "id");
                        int planIdIndex = h2.i_2.p(cursor, "planId");
                        int isActiveIndex = h2.i_2.p(cursor, "isActive");
                        int isPaymentPendingIndex = h2.i_2.p(cursor, "isPaymentPending");
                        int isAutoRenewingIndex = h2.i_2.p(cursor, "isAutoRenewing");
                        int isRefundedIndex = h2.i_2.p(cursor, "isRefunded");
                        int startedAtIndex = h2.i_2.p(cursor, "startedAt");
                        int endedAtIndex = h2.i_2.p(cursor, "endedAt");
                        int renewsAtIndex = h2.i_2.p(cursor, "renewsAt");
                        int purchaseTokenIndex = h2.i_2.p(cursor, "googlePlayPurchaseToken");
                        int giftCardCodeIndex = h2.i_2.p(cursor, "giftCardCode");
                        r.k_2 plans = new r.k_2();
                        while(cursor.moveToNext()) {
                            plans.i(cursor.getLong(planIdIndex), null);
                        }
                        cursor.moveToPosition(-1);
                        dao.loadPlans(plans);
                        PurchaseWithPlan purchaseWithPlan;
                        if(cursor.moveToFirst()) {
                            long id = cursor.getLong(idIndex);
                            int planId = cursor.getInt(planIdIndex);
                            boolean isActive = cursor.getInt(isActiveIndex) != 0;
                            boolean isPaymentPending = cursor.getInt(isPaymentPendingIndex) != 0;
                            boolean isAutoRenewing = cursor.getInt(isAutoRenewingIndex) != 0;
                            Integer isRefundedValue = cursor.isNull(isRefundedIndex) ? null : cursor.getInt(isRefundedIndex);
                            Boolean isRefunded = isRefundedValue == null ? null : Boolean.valueOf(isRefundedValue.intValue() != 0);
                            Long startedAtMillis = cursor.isNull(startedAtIndex) ? null : cursor.getLong(startedAtIndex);
                            Date startedAt = DateConverter.toDate(startedAtMillis);
                            Date endedAt = DateConverter.toDate((cursor.isNull(endedAtIndex) ? null : cursor.getLong(endedAtIndex)));
                            Date renewsAt = DateConverter.toDate((cursor.isNull(renewsAtIndex) ? null : cursor.getLong(renewsAtIndex)));
                            String purchaseToken = cursor.isNull(purchaseTokenIndex) ? null : cursor.getString(purchaseTokenIndex);
                            String giftCardCode = cursor.isNull(giftCardCodeIndex) ? null : cursor.getString(giftCardCodeIndex);
                            PurchaseEntity purchase = new PurchaseEntity(id, planId, isActive, isPaymentPending, isAutoRenewing, isRefunded, startedAt, endedAt, renewsAt, purchaseToken, giftCardCode);
                            PlanEntity plan = (PlanEntity)plans.g(cursor.getLong(planIdIndex), null);
                            purchaseWithPlan = new PurchaseWithPlan(purchase, plan);
                        }
                        else {
                            purchaseWithPlan = null;
                        }
                        roomDatabase.o();
                        return purchaseWithPlan;
                    }
                    finally {
                        cursor.close();
                        query.r();
                    }
                }
                finally {
                    roomDatabase.j();
                }
            }
        }
    }

    @Override
    public final Object call() {
        // Kinds 0 and 1 share one path; every other kind runs the plan listing below.
        switch(kind) {
            case 0:
                return loadPurchaseWithPlan();
            case 1:
                return loadPurchaseWithPlan();
            default: {
                c3.x_2 roomDatabase = database.roomDatabase;
                c3.a0_2 query = statement;
                // Unlike the purchase read, this query is not wrapped in the `c()`/`o()`/`j()`
                // sequence.
                Cursor cursor = e6.g_2.y(roomDatabase, query, false);
                ArrayList plans;
                try {
                    int idIndex = h2.i_2.p(cursor, "id");
                    int providerIndex = h2.i_2.p(cursor, "provider");
                    int billingPeriodMonthsIndex = h2.i_2.p(cursor, "billingPeriodMonths");
                    int trialPeriodDaysIndex = h2.i_2.p(cursor, "trialPeriodDays");
                    int priceInIndianPaiseIndex = h2.i_2.p(cursor, "priceInIndianPaise");
                    int priceInRequestedCurrencyIndex = h2.i_2.p(cursor, "priceInRequestedCurrency");
                    int requestedCurrencyCodeIndex = h2.i_2.p(cursor, "requestedCurrencyCode");
                    int subscriptionIdIndex = h2.i_2.p(cursor, "googlePlaySubscriptionId");
                    // The list is pre-sized to the cursor's row count and keeps the rows in cursor
                    // order. A query with no rows returns an empty list, not null.
                    plans = new ArrayList(cursor.getCount());
                    while(cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String provider = cursor.getString(providerIndex);
                        int billingPeriodMonths = cursor.getInt(billingPeriodMonthsIndex);
                        int trialPeriodDays = cursor.getInt(trialPeriodDaysIndex);
                        int priceInIndianPaise = cursor.getInt(priceInIndianPaiseIndex);
                        // Only the requested-currency price, the currency code and the Play
                        // subscription id are read as nullable. The other columns are read
                        // directly.
                        Double priceInRequestedCurrency = cursor.isNull(priceInRequestedCurrencyIndex) ? null : cursor.getDouble(priceInRequestedCurrencyIndex);
                        String requestedCurrencyCode = cursor.isNull(requestedCurrencyCodeIndex) ? null : cursor.getString(requestedCurrencyCodeIndex);
                        PlanEntity plan = new PlanEntity(id, provider, billingPeriodMonths, trialPeriodDays, priceInIndianPaise, priceInRequestedCurrency, requestedCurrencyCode, (cursor.isNull(subscriptionIdIndex) ? null : cursor.getString(subscriptionIdIndex)));
                        plans.add(plan);
                    }
                }
                finally {
                    cursor.close();
                    query.r();
                }
                return plans;
            }
        }
    }
}
