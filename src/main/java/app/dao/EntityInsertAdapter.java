/*
 * Builds the SQL text and binds the values for "insert or replace" writes to one of two tables,
 * chosen by `kind`: 0 writes `subscription` rows from a `PurchaseEntity`, and any other value
 * writes `subscription_plan` rows from a `PlanEntity`. `c()` returns the statement text and `e()`
 * binds one entity's fields to its `?` placeholders by position, so the column order in each SQL
 * string must match the bind indexes used in `e()`. Nullable fields go through `w` with only the
 * slot index, while non-null values go through `N`, `U` or `q`.
 */
package app.dao;

import entity.PlanEntity;
import entity.PurchaseEntity;

import java.util.Date;

public final class EntityInsertAdapter extends c3.e_2 {
    /**
     * Picks the table in both `c()` and `e()`: 0 means `subscription`, and every other value means
     * `subscription_plan`.
     */
    public final int kind;
    public final SubscriptionDaoImpl database;

    public EntityInsertAdapter(SubscriptionDaoImpl database, c3.x_2 roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
        this.database = database;
    }

    @Override
    public final String c() {
        int mode = kind;
        // Only kind 0 is matched explicitly, so kinds 1, 2 or -5 all fall through to the plan
        // statement.
        switch(mode) {
            case 0: {
                // Under SQLite's INSERT OR REPLACE, a row that clashes on a unique key such as
                // `id` is removed and the new row is written in its place. The 11 columns listed
                // here map to bind slots 1 to 11 in `e()`.
                return "INSERT OR REPLACE INTO `subscription` (`id`,`planId`,`isActive`,`isPaymentPending`,`isAutoRenewing`,`isRefunded`,`startedAt`,`endedAt`,`renewsAt`,`googlePlayPurchaseToken`,`giftCardCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
            default: {
                // Has 8 columns, which map to slots 1 to 8 in the default branch of `e()`.
                return "INSERT OR REPLACE INTO `subscription_plan` (`id`,`provider`,`billingPeriodMonths`,`trialPeriodDays`,`priceInIndianPaise`,`priceInRequestedCurrency`,`requestedCurrencyCode`,`googlePlaySubscriptionId`) VALUES (?,?,?,?,?,?,?,?)";
            }
        }
    }

    @Override
    public final void e(h3.h_2 statement, Object entity) {
        int mode = kind;
        // The entity is cast according to `kind`, so passing a `PlanEntity` while kind is 0 (or
        // the reverse) throws `ClassCastException`.
        switch(mode) {
            case 0: {
                PurchaseEntity purchase = (PurchaseEntity)entity;
                statement.N(1, purchase.id);
                statement.N(2, purchase.planId);
                // Booleans are stored as integers: `true` becomes 1 and `false` becomes 0.
                statement.N(3, ((long)(purchase.isActive ? 1 : 0)));
                statement.N(4, ((long)(purchase.isPaymentPending ? 1 : 0)));
                statement.N(5, ((long)(purchase.isAutoRenewing ? 1 : 0)));
                Boolean isRefunded = purchase.isRefunded;
                Integer isRefundedValue;
                // `isRefunded` has three states. `null` stays null and goes to `w(6)`;
                // `Boolean.TRUE` binds 1 and `Boolean.FALSE` binds 0.
                if(isRefunded == null) {
                    isRefundedValue = null;
                }
                else {
                    isRefundedValue = isRefunded.booleanValue() ? 1 : 0;
                }
                if(isRefundedValue == null) {
                    statement.w(6);
                }
                else {
                    statement.N(6, isRefundedValue.intValue());
                }
                // Dates are stored as epoch milliseconds from `getTime()`. For example, a `Date`
                // one second after the epoch binds 1000, and a null date goes to `w` instead.
                Date startedAt = purchase.startedAt;
                Long startedAtMillis;
                if(startedAt == null) {
                    startedAtMillis = null;
                }
                else {
                    startedAtMillis = startedAt.getTime();
                }
                if(startedAtMillis == null) {
                    statement.w(7);
                }
                else {
                    statement.N(7, startedAtMillis);
                }
                Date endedAt = purchase.endedAt;
                Long endedAtMillis;
                if(endedAt == null) {
                    endedAtMillis = null;
                }
                else {
                    endedAtMillis = endedAt.getTime();
                }
                if(endedAtMillis == null) {
                    statement.w(8);
                }
                else {
                    statement.N(8, endedAtMillis);
                }
                Date renewsAt = purchase.renewsAt;
                Long renewsAtMillis;
                if(renewsAt == null) {
                    renewsAtMillis = null;
                }
                else {
                    renewsAtMillis = renewsAt.getTime();
                }
                if(renewsAtMillis == null) {
                    statement.w(9);
                }
                else {
                    statement.N(9, renewsAtMillis);
                }
                String purchaseToken = purchase.googlePlayPurchaseToken;
                if(purchaseToken == null) {
                    statement.w(10);
                }
                else {
                    // `U` takes the value first and the index second, the reverse of `N(index,
                    // value)`.
                    statement.U(purchaseToken, 10);
                }
                String giftCardCode = purchase.giftCardCode;
                if(giftCardCode == null) {
                    statement.w(11);
                }
                else {
                    statement.U(giftCardCode, 11);
                }
                break;
            }
            default: {
                PlanEntity plan = (PlanEntity)entity;
                // id, billing months, trial days and the price in paise are bound without a null
                // branch.
                statement.N(1, plan.id);
                statement.U(plan.provider, 2);
                statement.N(3, plan.billingPeriodMonths);
                statement.N(4, plan.trialPeriodDays);
                statement.N(5, plan.priceInIndianPaise);
                Double priceInRequestedCurrency = plan.priceInRequestedCurrency;
                if(priceInRequestedCurrency == null) {
                    statement.w(6);
                }
                else {
                    // `q` binds the double with the value first and the slot second, like `U`.
                    statement.q(priceInRequestedCurrency, 6);
                }
                String requestedCurrencyCode = plan.requestedCurrencyCode;
                if(requestedCurrencyCode == null) {
                    statement.w(7);
                }
                else {
                    statement.U(requestedCurrencyCode, 7);
                }
                String subscriptionId = plan.googlePlaySubscriptionId;
                if(subscriptionId == null) {
                    statement.w(8);
                }
                else {
                    statement.U(subscriptionId, 8);
                }
            }
        }
    }
}
