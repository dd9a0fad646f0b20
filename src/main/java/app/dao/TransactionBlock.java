/*
 * Wraps a subscription DAO write as a function object whose `b()` does the work. Kind 0 passes a
 * `List` and the continuation to `SubscriptionDaoDefaults.saveAll`, and any other kind writes a
 * `PurchaseWithPlan` through the DAO's plan and purchase adapters.
 */
package app.dao;

import entity.PlanEntity;
import entity.PurchaseEntity;
import entity.PurchaseWithPlan;

import java.util.List;

public final class TransactionBlock implements rb.l_2 {
    public final int kind;
    public final SubscriptionDaoImpl database;
    public final Object argument;

    public TransactionBlock(SubscriptionDaoImpl database, Object argument, int kind) {
        this.kind = kind;
        this.database = database;
        this.argument = argument;
    }

    @Override
    public final Object b(Object continuationArgument) {
        int mode = kind;
        SubscriptionDaoImpl dao = database;
        // `argument` must be a `List` for kind 0 and a `PurchaseWithPlan` for every other kind, or
        // the cast throws.
        Object value = argument;
        switch(mode) {
            case 0: {
                List list = (List)value;
                lb.c_2 continuation = (lb.c_2)continuationArgument;
                return com.github.solvania.noice.data.SubscriptionDaoDefaults.saveAll(dao, list, continuation);
            }
            default: {
                // Stores the plan first, then the purchase, each in its own transaction.
                PurchaseWithPlan purchaseWithPlan = (PurchaseWithPlan)value;
                c3.x_2 roomDatabase = dao.roomDatabase;
                PlanEntity plan = purchaseWithPlan.plan;
                // If the plan write throws, `j()` still runs in its `finally` and the purchase
                // step is never reached. Writes are repeated rather than duplicated because the
                // adapters use INSERT OR REPLACE.
                roomDatabase.b();
                roomDatabase.c();
                try {
                    dao.planAdapter.f(plan);
                    roomDatabase.o();
                }
                finally {
                    roomDatabase.j();
                }
                PurchaseEntity purchase = purchaseWithPlan.purchase;
                roomDatabase.b();
                roomDatabase.c();
                try {
                    dao.purchaseAdapter.f(purchase);
                    roomDatabase.o();
                }
                finally {
                    roomDatabase.j();
                }
                return hb.e_2.a;
            }
        }
    }
}
