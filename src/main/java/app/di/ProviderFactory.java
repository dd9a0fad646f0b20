/*
 * Builds the application's shared objects on demand. get() switches on the index fixed at
 * construction and constructs one object, fetching each dependency through the AppComponent's
 * other providers. Building one object can therefore trigger building others; for example, case 4
 * pulls in the billing provider, the API client and the database. get() keeps no instance of its
 * own, so any caching depends on how the component wraps the factory, as it does for case 3. Cases
 * 8 and 24 can return null when a Play Store install or Google Play services is missing, and cases
 * 5 and 21 pick an alternative in that situation.
 */
package app.di;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Build;

import c2.s_2;

import c9.SnackbarUtils;

import cc.f0_2;
import cc.f1_2;
import cc.l1_2;
import cc.w_2;
import cc.x_2;
import cc.y_2;

import com.github.solvania.noice.R;
import com.github.solvania.noice.billing.BillingProvider;
import com.github.solvania.noice.billing.CompositeBillingProvider;
import com.github.solvania.noice.billing.GooglePlayBillingProvider;
import com.github.solvania.noice.billing.GooglePlayDonationFlowProvider;
import com.github.solvania.noice.billing.StripeBillingProvider;
import com.github.solvania.noice.cast.CastSessionManager;
import com.github.solvania.noice.data.AppDatabase;
import com.github.solvania.noice.metrics.NoopMetricsCollector;
import com.github.solvania.noice.metrics.SamplingMetricsCollector;
import com.github.solvania.noice.repository.AccountRepository;
import com.github.solvania.noice.repository.AlarmRepository;
import com.github.solvania.noice.repository.BillingRepository;
import com.github.solvania.noice.repository.DownloadRepository;
import com.github.solvania.noice.repository.PresetRepository;
import com.github.solvania.noice.repository.SettingsRepository;
import com.github.solvania.noice.service.PlaybackController;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import d0.ResourceUtils;

import e0.ViewBindingAdapter;

import e6.DaoUtils;

import java.io.File;
import java.util.Random;

import donation.FallbackDonationFlowProvider;

import o4.AlarmPendingIntents;
import o4.NotificationChannels;
import o4.SleepTimerScheduler;

import o8.Checks;

import q4.ConnectivityMonitor;

import u4.CryptoStore;
import u4.CryptoStoreImpl;
import u4.KeyStore;

import v1.OfflineSoundRepository;
import v1.SoundDefinitionParser;

import y1.ApiClientAction;

public final class ProviderFactory implements ab.b_2 {
    /**
     * Gives access to the other providers and to appModule; they are read only when get() runs.
     */
    public final AppComponent component;
    /**
     * Selects the case in get(); any value outside 0 to 27 makes get() throw AssertionError.
     */
    public final int providerIndex;

    public ProviderFactory(AppComponent component, int providerIndex) {
        this.component = component;
        this.providerIndex = providerIndex;
    }

    @Override
    public final Object get() {
        Object provided = null;
        switch (providerIndex) {
            // Settings are built on the key store and crypto store, cases 1 and 2, which are
            // resolved through the component fields.
            case 0: {
                Object companion = SettingsRepository.Companion;
                Context context = this.component.appModule.context;
                SnackbarUtils.checkNotNull(context);
                return new SettingsRepository(
                        context,
                        (KeyStore) this.component.keyStore.get(),
                        (CryptoStore) this.component.cryptoStore.get());
            }
            case 1: {
                return new KeyStore();
            }
            case 2: {
                return new CryptoStoreImpl();
            }
            // Passes this factory to CommonObjects; the component caches the result through a
            // SingletonProvider.
            case 3: {
                return new CommonObjects(this);
            }
            // The object served as subscriptionRepository is a BillingRepository, built on
            // whichever billing provider case 5 chose.
            case 4: {
                Context context = this.component.appModule.context;
                SnackbarUtils.checkNotNull(context);
                return new BillingRepository(
                        context,
                        (BillingProvider) this.component.billingProvider.get(),
                        (com.trynoice.api.client.a_2) this.component.apiClient.get(),
                        (AppDatabase) this.component.appDatabase.get());
            }
            // googlePlayBilling is null whenever case 8 found no Play Store install or no Google
            // Play services. On such devices the Stripe provider from case 12 is returned as it
            // is; otherwise the Play provider is combined with the API client and database.
            case 5: {
                com.trynoice.api.client.a_2 apiClient = (com.trynoice.api.client.a_2) this.component.apiClient.get();
                GooglePlayBillingProvider googlePlayBilling = (GooglePlayBillingProvider) this.component.googlePlayBilling.get();
                AppDatabase appDatabase = (AppDatabase) this.component.appDatabase.get();
                x_2 appScope = (x_2) this.component.appScope.get();
                AppDispatchers appDispatchers = (AppDispatchers) this.component.appDispatchers.get();
                BillingProvider stripeBilling = (StripeBillingProvider) this.component.stripeBilling.get();
                // Google Play billing is only provided when it is available; otherwise Stripe is used.
                return googlePlayBilling != null
                        ? new CompositeBillingProvider(apiClient, googlePlayBilling, appDatabase, appScope, appDispatchers)
                        : stripeBilling;
            }
            case 6: {
                Context context = this.component.appModule.context;
                SnackbarUtils.checkNotNull(context);
                Gson gson = (Gson) this.component.gson.get();
                // For example, with release 14 the value reads "<app name>/2.5.7 (Android 14;
                // <manufacturer> <model>)", where the app name comes from the string resource.
                String userAgent = context.getString(R.string.app_name) + "/2.5.7 (Android " + Build.VERSION.RELEASE + "; "
                        + Build.MANUFACTURER + " " + Build.MODEL + ")";
                return new com.trynoice.api.client.a_2(context, gson, userAgent);
            }
            // Uses the default Gson settings; this one provider feeds the API client, the download
            // and preset repositories, and the cast session manager.
            case 7: {
                return new GsonBuilder().create();
            }
            // Returns either a GooglePlayBillingProvider or null, and that result decides what
            // cases 5 and 21 return and what view models needing Play billing receive.
            case 8: {
                Context context = this.component.appModule.context;
                SnackbarUtils.checkNotNull(context);
                AppDatabase appDatabase = (AppDatabase) this.component.appDatabase.get();
                x_2 appScope = (x_2) this.component.appScope.get();
                AppDispatchers appDispatchers = (AppDispatchers) this.component.appDispatchers.get();
                String installerPackageName = null;
                try {
                    // getInstallSourceInfo exists from API 30 (Android 11); older releases use
                    // getInstallerPackageName. Any exception is caught and leaves the name null,
                    // which counts as not installed from the Play Store.
                    installerPackageName = Build.VERSION.SDK_INT >= 30
                            ? context.getPackageManager().getInstallSourceInfo(context.getPackageName())
                            .getInstallingPackageName()
                            : context.getPackageManager().getInstallerPackageName(context.getPackageName());
                } catch (Throwable e) {}
                // Only Play Store installs get the Google Play billing provider.
                if ("com.android.vending".equals(installerPackageName) && DaoUtils.isGmsAvailable(context)) {
                    // The billing provider gets its own hc.e_2 scope, built from the context
                    // obtained through appScope.r().M with a new w_2 element, instead of receiving
                    // the app scope object itself.
                    w_2 contextElement = new w_2();
                    lb.h_2 billingContext = appScope.r().M(contextElement);
                    hc.e_2 billingScope = new hc.e_2(billingContext);
                    provided = new GooglePlayBillingProvider(context, appDatabase, billingScope, appDispatchers);
                }
                return provided;
            }
            case 9: {
                Context context = this.component.appModule.context;
                SnackbarUtils.checkNotNull(context);
                // Each time this case runs, it first deletes the file app-cache.may.db and then
                // builds the database named after the package. For example, package
                // com.example.app gives com.example.app.db.
                context.deleteDatabase("app-cache.may.db");
                String packageName = context.getPackageName();
                return (AppDatabase) Checks.databaseBuilder(context, AppDatabase.class, packageName + ".db").build();
            }
            case 10: {
                // The app scope combines a new job from y_2.b() with hc.m_2.a, the same object
                // that case 11 hands to AppDispatchers as its main dispatcher.
                l1_2 job = y_2.b();
                ic.d_2 defaultDispatcher = f0_2.a;
                lb.h_2 scopeContext = ViewBindingAdapter.plus(job, hc.m_2.a);
                return new hc.e_2(scopeContext);
            }
            case 11: {
                // AppDispatchers receives hc.m_2.a as its main dispatcher and f0_2.b as its I/O
                // dispatcher.
                ic.d_2 defaultDispatcher = f0_2.a;
                f1_2 mainDispatcher = hc.m_2.a;
                ic.c_2 ioDispatcher = f0_2.b;
                return new AppDispatchers(mainDispatcher, ioDispatcher);
            }
            case 12: {
                return new StripeBillingProvider(
                        (com.trynoice.api.client.a_2) this.component.apiClient.get(),
                        (AppDatabase) this.component.appDatabase.get(),
                        (x_2) this.component.appScope.get(),
                        (AppDispatchers) this.component.appDispatchers.get());
            }
            // Depends on downloadIndex (case 14), which returns the downloadIndexStore object
            // (case 15), which is in turn built on exoDatabase (case 16).
            case 13: {
                return new DownloadRepository(
                        (com.trynoice.api.client.a_2) this.component.apiClient.get(),
                        (AppDatabase) this.component.appDatabase.get(),
                        (c2.e_2) this.component.downloadIndex.get(),
                        (Gson) this.component.gson.get(),
                        (AppDispatchers) this.component.appDispatchers.get());
            }
            case 14: {
                // Adds no object of its own; it returns whatever downloadIndexStore provides,
                // typed as s_2.
                return (s_2) this.component.downloadIndexStore.get();
            }
            case 15: {
                return new c2.b_2((t1.a_2) this.component.exoDatabase.get());
            }
            case 16: {
                Context context = this.component.appModule.context;
                SnackbarUtils.checkNotNull(context);
                Context applicationContext = context.getApplicationContext();
                // Uses the application context rather than the module's context directly; the name
                // exoplayer_internal.db, null and 1 are passed straight to the t1.b_2 constructor.
                return new t1.b_2(applicationContext, "exoplayer_internal.db", null, 1);
            }
            case 17: {
                Context context = this.component.appModule.context;
                SnackbarUtils.checkNotNull(context);
                return new ConnectivityMonitor(context);
            }
            case 18: {
                Context context = this.component.appModule.context;
                SnackbarUtils.checkNotNull(context);
                AppDatabase appDatabase = (AppDatabase) this.component.appDatabase.get();
                PresetRepository presetRepository = (PresetRepository) this.component.presetRepository.get();
                SettingsRepository settingsRepository = (SettingsRepository) this.component.settingsRepository.get();
                // The API 23+ value is the older value with one more bit set: 134217728 + 67108864
                // = 201326592.
                int pendingIntentFlags = Build.VERSION.SDK_INT >= 23 ? 201326592 : 134217728;
                AlarmPendingIntents pendingIntents = new AlarmPendingIntents(context, pendingIntentFlags);
                Object alarmService = ResourceUtils.getSystemService(context, AlarmManager.class);
                // getSystemService can return null; a null result stops construction with
                // IllegalArgumentException instead of passing null on to AlarmRepository.
                if (alarmService == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                AlarmManager alarmManager = (AlarmManager) alarmService;
                return new AlarmRepository(alarmManager, presetRepository, settingsRepository, appDatabase, pendingIntents);
            }
            // Presets depend on the download repository, so resolving this case also builds the
            // chain of cases 13 to 16.
            case 19: {
                Object companion = PresetRepository.Companion;
                Context context = this.component.appModule.context;
                SnackbarUtils.checkNotNull(context);
                return new PresetRepository(
                        context,
                        (AppDatabase) this.component.appDatabase.get(),
                        (DownloadRepository) this.component.downloadRepository.get(),
                        (Gson) this.component.gson.get(),
                        (x_2) this.component.appScope.get(),
                        (AppDispatchers) this.component.appDispatchers.get());
            }
            case 20: {
                Context context = this.component.appModule.context;
                SnackbarUtils.checkNotNull(context);
                return new NotificationChannels(context);
            }
            // Follows the same null check as case 5: with Play billing the donation flow goes
            // through it, and otherwise the fallback flow is used.
            case 21: {
                GooglePlayBillingProvider googlePlayBilling = (GooglePlayBillingProvider) this.component.googlePlayBilling.get();
                return googlePlayBilling != null
                        ? new GooglePlayDonationFlowProvider(googlePlayBilling)
                        : new FallbackDonationFlowProvider();
            }
            case 22: {
                Context context = this.component.appModule.context;
                SnackbarUtils.checkNotNull(context);
                return new PlaybackController(context);
            }
            case 23: {
                Context context = this.component.appModule.context;
                SnackbarUtils.checkNotNull(context);
                Object metricsCollector;
                // Devices with Google Play services get NoopMetricsCollector; only devices without
                // them get SamplingMetricsCollector, seeded by a fresh Random.
                if (DaoUtils.isGmsAvailable(context)) {
                    metricsCollector = new NoopMetricsCollector();
                } else {
                    Random random = new Random();
                    metricsCollector = new SamplingMetricsCollector(random);
                }
                return metricsCollector;
            }
            case 24: {
                Context context = this.component.appModule.context;
                SnackbarUtils.checkNotNull(context);
                x_2 appScope = (x_2) this.component.appScope.get();
                AppDispatchers appDispatchers = (AppDispatchers) this.component.appDispatchers.get();
                com.trynoice.api.client.a_2 apiClient = (com.trynoice.api.client.a_2) this.component.apiClient.get();
                Gson gson = (Gson) this.component.gson.get();
                // The dependencies above are resolved even when Google Play services are missing;
                // in that case the method returns null and no CastSessionManager exists.
                if (DaoUtils.isGmsAvailable(context)) {
                    ApiClientAction action = new ApiClientAction(4, appScope, appDispatchers, apiClient);
                    provided = new CastSessionManager(context, action, gson);
                }
                return provided;
            }
            case 25: {
                return new AccountRepository(
                        (com.trynoice.api.client.a_2) this.component.apiClient.get(),
                        (AppDatabase) this.component.appDatabase.get());
            }
            case 26: {
                Context context = this.component.appModule.context;
                SnackbarUtils.checkNotNull(context);
                return new SleepTimerScheduler(context);
            }
            case 27: {
                Context context = this.component.appModule.context;
                SnackbarUtils.checkNotNull(context);
                t1.a_2 exoDatabase = (t1.a_2) this.component.exoDatabase.get();
                Object sharedState = OfflineSoundRepository.sharedState;
                File filesDir = context.getFilesDir();
                // Offline sounds live in the offline-sounds folder under filesDir; new File only
                // names the directory and does not create it.
                File cacheDir = new File(filesDir, "offline-sounds");
                return new OfflineSoundRepository(cacheDir, new SoundDefinitionParser(), exoDatabase);
            }
            default: {
                // An index with no case, e.g. 28, fails with the index as the AssertionError
                // detail.
                throw new AssertionError(this.providerIndex);
            }
        }
    }
}
