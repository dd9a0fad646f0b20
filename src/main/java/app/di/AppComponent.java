/*
 * Holds one provider per application-wide dependency and gives each provider the component itself,
 * so a provider can reach the others through these public fields when its object is asked for. The
 * constructor only stores providers and calls get() on none of them, so no object is built while
 * fields are still being assigned. The integer beside each field matches the ProviderFactory.get
 * case that builds the kind of object the field is named after, e.g. keyStore with 1 and KeyStore.
 * Only commonObjects is built here from a ProviderFactory directly, and it is wrapped for caching.
 */
package app.di;

import a4.UrlUtils;

import a8.PlayServicesChecker;

import ab.ScopedProvider;
import ab.SingletonProvider;

public final class AppComponent extends ComponentBase {

    public final AppComponent self = this;
    /**
     * Source of the Context that every ProviderFactory case needing one reads as
     * appModule.context.
     */
    public final PlayServicesChecker appModule;
    public final ab.b_2 keyStore;
    public final ab.b_2 cryptoStore;
    public final ab.b_2 settingsRepository;
    public final ab.b_2 gson;
    public final ab.b_2 apiClient;
    public final ab.b_2 appDatabase;
    public final ab.b_2 appScope;
    public final ab.b_2 appDispatchers;
    public final ab.b_2 googlePlayBilling;
    public final ab.b_2 stripeBilling;
    public final ab.b_2 billingProvider;
    public final ab.b_2 subscriptionRepository;
    public final ab.b_2 exoDatabase;
    public final ab.b_2 downloadIndexStore;
    public final ab.b_2 downloadIndex;
    public final ab.b_2 downloadRepository;
    public final ab.b_2 connectivityMonitor;
    /**
     * Holds the SingletonProvider wrapper around ProviderFactory case 3 rather than the factory
     * itself, because a bare ProviderFactory constructs a new CommonObjects on every get().
     */
    public final ab.b_2 commonObjects;
    public final ab.b_2 presetRepository;
    public final ab.b_2 alarmRepository;
    public final ab.b_2 notificationChannels;
    public final ab.b_2 donationFlowProvider;
    public final ab.b_2 playbackController;
    public final ab.b_2 metricsCollector;
    public final ab.b_2 castSessionManager;
    public final ab.b_2 accountRepository;
    public final ab.b_2 sleepTimerScheduler;
    public final ab.b_2 offlineSoundRepository;

    /**
     * Assignment order does not have to follow dependency order, because ProviderFactory reads
     * other fields only inside get(). For example, settingsRepository (case 0) needs keyStore and
     * cryptoStore, but it would work whichever of them was assigned first.
     */
    public AppComponent(PlayServicesChecker appModule) {
        this.appModule = appModule;
        this.keyStore = UrlUtils.providerOf(this, 1);
        this.cryptoStore = UrlUtils.providerOf(this, 2);
        this.settingsRepository = UrlUtils.providerOf(this, 0);
        this.gson = UrlUtils.providerOf(this, 7);
        this.apiClient = UrlUtils.providerOf(this, 6);
        this.appDatabase = UrlUtils.providerOf(this, 9);
        this.appScope = UrlUtils.providerOf(this, 10);
        this.appDispatchers = UrlUtils.providerOf(this, 11);
        this.googlePlayBilling = UrlUtils.providerOf(this, 8);
        this.stripeBilling = UrlUtils.providerOf(this, 12);
        this.billingProvider = UrlUtils.providerOf(this, 5);
        this.subscriptionRepository = UrlUtils.providerOf(this, 4);
        this.exoDatabase = UrlUtils.providerOf(this, 16);
        this.downloadIndexStore = UrlUtils.providerOf(this, 15);
        this.downloadIndex = UrlUtils.providerOf(this, 14);
        this.downloadRepository = UrlUtils.providerOf(this, 13);
        this.connectivityMonitor = UrlUtils.providerOf(this, 17);
        // Case 3 constructs a new CommonObjects on each get(), so the provider is wrapped below
        // unless it already caches.
        ab.b_2 commonObjectsProvider = new ProviderFactory(this, 3);
        Object uninitialized = SingletonProvider.UNINITIALIZED;
        // Wrap in a caching provider unless the provider already caches its instance.
        if (!(commonObjectsProvider instanceof SingletonProvider) && !(commonObjectsProvider instanceof ScopedProvider)) {
            // The wrapper starts with only the UNINITIALIZED marker as its instance and keeps the
            // factory as its delegate.
            SingletonProvider singletonProvider = new SingletonProvider();
            singletonProvider.instance = SingletonProvider.UNINITIALIZED;
            singletonProvider.delegate = commonObjectsProvider;
            commonObjectsProvider = singletonProvider;
        }
        this.commonObjects = commonObjectsProvider;
        this.presetRepository = UrlUtils.providerOf(this, 19);
        this.alarmRepository = UrlUtils.providerOf(this, 18);
        this.notificationChannels = UrlUtils.providerOf(this, 20);
        this.donationFlowProvider = UrlUtils.providerOf(this, 21);
        this.playbackController = UrlUtils.providerOf(this, 22);
        this.metricsCollector = UrlUtils.providerOf(this, 23);
        this.castSessionManager = UrlUtils.providerOf(this, 24);
        this.accountRepository = UrlUtils.providerOf(this, 25);
        this.sleepTimerScheduler = UrlUtils.providerOf(this, 26);
        this.offlineSoundRepository = UrlUtils.providerOf(this, 27);
    }
}
