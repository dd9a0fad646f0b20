/*
 * Completion listener with two behaviours, chosen by which constructor ran. Kind 0 removes a
 * finished callback from the pending-calls map. Kind 1 reads a Bundle result to derive an output
 * switcher flag, builds route parameters, installs them on the global router and adds or removes
 * the transfer provider to match. It then notifies router callbacks and, when transfer to local is
 * on, registers a listener for it. The fields arg and owner hold different types for each kind and
 * are cast back in onResult.
 */
package app.cast.internal;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.internal.cast.p1_2;
import com.google.android.gms.internal.cast.zzml;

import checks.Checks;
import routes.ProviderWatcher;
import routes.RouteParams;

public final class CastCallback implements tasks.CompletionListener {
    public final Object arg;
    public final Object owner;
    /**
     * 0 selects pending-call cleanup and 1 selects router setup; onResult treats any value other
     * than 0 as router setup.
     */
    public final int kind;

    public CastCallback(com.google.android.gms.internal.cast.q_2 owner, CastOptions options) {
        kind = 1;
        this.owner = owner;
        this.arg = options;
    }

    public CastCallback(tracking.PendingCalls arg, tasks.CastResultCallback owner) {
        kind = 0;
        this.arg = arg;
        this.owner = owner;
    }

    @Override
    public final void onResult(tasks.ResultTask result) {
        switch (kind) {
            // Removes the same callback object that ApiMethodCall.updateCompletion stored, so the
            // map keeps only unfinished calls.
            case 0:
                ((tracking.PendingCalls) arg).pending.remove((tasks.CastResultCallback) owner);
                break;
            default:
                com.google.android.gms.internal.cast.q_2 castContext = (com.google.android.gms.internal.cast.q_2) owner;
                CastOptions options = (CastOptions) arg;
                // A null owner throws NullPointerException here, before any router work.
                castContext.getClass();
                // Starts as true, so a failed task or a Bundle without the key leaves the module
                // flag on.
                boolean moduleFlag = true;
                if (result.isSuccessful()) {
                    Bundle bundle = (Bundle) result.getResult();
                    // A null bundle counts as the key being absent.
                    boolean flagExists = bundle != null && bundle.containsKey("com.google.android.gms.cast.FLAG_OUTPUT_SWITCHER_ENABLED");
                    castlog.CastLogger logger = com.google.android.gms.internal.cast.q_2.j;
                    logger.log("The module-to-client output switcher flag %s", !flagExists ? "not existed" : "existed");
                    if (flagExists) {
                        moduleFlag = bundle.getBoolean("com.google.android.gms.cast.FLAG_OUTPUT_SWITCHER_ENABLED");
                    }
                }
                Object[] flagArgs = new Object[2];
                flagArgs[0] = Boolean.valueOf(moduleFlag);
                flagArgs[1] = Boolean.valueOf(options.H);
                castlog.CastLogger flagLogger = com.google.android.gms.internal.cast.q_2.j;
                Log.i(flagLogger.tag, flagLogger.format("Set up output switcher flags: %b (from module), %b (from CastOptions)", flagArgs));
                boolean sessionTransfer = false;
                // Session transfer needs both flags; for example, module true and options.H false
                // gives false.
                if (moduleFlag && options.H) {
                    sessionTransfer = true;
                }
                // Route setup runs only when both e and f are non-null; otherwise onResult ends
                // after the flag log.
                if (castContext.e != null && castContext.f != null) {
                    builders.RouteParamsBuilder builder = new builders.RouteParamsBuilder();
                    builder.mode = 1;
                    // Below API 30 session transfer is false and the other two builder fields keep
                    // their defaults; on 30 and above each one takes the computed value.
                    builder.sessionTransfer = Build.VERSION.SDK_INT >= 30;
                    if (Build.VERSION.SDK_INT >= 30) {
                        builder.sessionTransfer = sessionTransfer;
                    }
                    // Read at every API level because it is also used for the summary log and the
                    // listener step further down.
                    boolean transferToLocal = castContext.f.F;
                    if (Build.VERSION.SDK_INT >= 30) {
                        builder.transferToLocal = transferToLocal;
                    }
                    boolean outputSwitcher = castContext.f.E;
                    if (Build.VERSION.SDK_INT >= 30) {
                        builder.outputSwitcher = outputSwitcher;
                    }
                    RouteParams params = new RouteParams(builder);
                    // Router fields must be changed on the thread checkThread accepts; the
                    // previous params are kept so a change can be detected.
                    routes.Routers.checkThread();
                    routes.GlobalRouter router = routes.Routers.globalRouter();
                    RouteParams previousParams = router.routeParams;
                    router.routeParams = params;
                    if (router.isTransferEnabled()) {
                        // The provider is created only once, then registered, the routes are
                        // refreshed and a scan is posted.
                        if (router.transferProvider == null) {
                            routes.TransferProvider provider = new routes.TransferProvider(router.context, new routes.ProviderCallback(router, 1));
                            router.transferProvider = provider;
                            router.addProvider(provider, true);
                            router.refreshRoutes();
                            ProviderWatcher watcher = router.watcher;
                            ((Handler) watcher.handler).post((Runnable) watcher.scanTask);
                        }
                        // Fires only when the enabled state changes, with missing previous params
                        // counted as disabled; for example, null before and enabled now gives true
                        // != false, so a refresh is requested.
                        if ((previousParams == null || !previousParams.transferEnabled) != (!params.transferEnabled)) {
                            routes.RouteProvider transferProvider = router.transferProvider;
                            transferProvider.routerCallback = router.providerCallback;
                            // refreshPending prevents posting message 2 again while one is already
                            // flagged.
                            if (!transferProvider.refreshPending) {
                                transferProvider.refreshPending = true;
                                transferProvider.handler.sendEmptyMessage(2);
                            }
                        }
                    } else {
                        // When transfer is off, any existing provider is torn down: its request is
                        // cleared, its record updated, callbacks posted with code 514, and the
                        // record removed.
                        routes.RouteProvider currentProvider = router.transferProvider;
                        if (currentProvider != null) {
                            routes.ProviderRecord record = router.findRecord(currentProvider);
                            if (record != null) {
                                routes.Routers.checkThread();
                                currentProvider.pendingRequest = null;
                                currentProvider.applyRequest(null);
                                router.updateRecord(record, null);
                                router.callbacks.post(514, record);
                                router.records.remove(record);
                            }
                            // Cleared even when no record was found, so a later enable creates a
                            // fresh provider.
                            router.transferProvider = null;
                            ProviderWatcher watcher = router.watcher;
                            ((Handler) watcher.handler).post((Runnable) watcher.scanTask);
                        }
                    }
                    // Callbacks receive the new params with code 769 whether transfer was enabled
                    // or not.
                    router.callbacks.post(769, params);
                    castlog.CastLogger summaryLogger = com.google.android.gms.internal.cast.q_2.j;
                    Log.i(summaryLogger.tag, summaryLogger.format("media transfer = %b, session transfer = %b, transfer to local = %b, in-app output switcher = %b",
                            castContext.i, Boolean.valueOf(sessionTransfer), Boolean.valueOf(transferToLocal), Boolean.valueOf(outputSwitcher)));
                    // Only this case installs a listener built from h on the global router and
                    // logs the feature; h must be non-null.
                    if (transferToLocal) {
                        // Reading the static field ensures the class is initialised.
                        Object castState = com.google.android.gms.internal.cast.p_2.c;
                        com.google.android.gms.internal.cast.s_2 sessionSource = castContext.h;
                        Checks.requireNotNull(sessionSource);
                        com.google.android.gms.internal.cast.p_2 transferListener = new com.google.android.gms.internal.cast.p_2(sessionSource);
                        routes.Routers.checkThread();
                        routes.Routers.globalRouter().transferToLocalListener = transferListener;
                        p1_2.a(zzml.CAST_TRANSFER_TO_LOCAL_ENABLED);
                        return;
                    }
                    return;
                }
        }
    }
}
