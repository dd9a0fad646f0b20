/*
 * Builds a SplitManager from ten injected dependencies, or stores ten views in the same untyped
 * fields, depending on which constructor is used. The provider constructor fills the fields with
 * Provider and ErrorHandler values. a() then casts each field back to Provider and resolves it, or
 * wraps it through ProviderHelper.b into a LazyProvider. It casts the resolved values to the types
 * it expects and passes four of them to the SplitManager constructor. a() works only on an
 * instance built with the provider constructor: the views are not Provider instances, so its first
 * cast would throw ClassCastException.
 */
package app.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.caverock.androidsvg.SVGImageView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import assets.AssetPackState;
import assets.ErrorHandler;
import assets.PackRequest;
import assets.SessionListener;
import assets.SplitManager;
import config.AppConfig;
import inject.LazyProvider;
import inject.Provider;
import inject.ProviderHelper;
import loading.LoadOptions;

// Holds either ten providers or ten views, depending on the constructor used.
public final class ManagerProviderFactory implements Provider {
    /**
     * Fields are typed Object so either constructor can fill them, and their names do not describe
     * what is stored; for example, packManager holds either the download dialog layout or the
     * asset-pack provider.
     */
    public final Object splitLoader;
    public final Object packManager;
    public final Object requestQueue;
    public final Object downloader;
    public final Object errorHandler;
    public final Object updateManager;
    public final Object retryPolicy;
    public final Object stateStore;
    public final Object logger;
    public final Object sessionStore;

    /**
     * The view mapping is fixed here: for example, splitLoader receives deviceSection and
     * retryPolicy receives timerButton, so readers of these fields must go by these assignments
     * rather than by the field names.
     */
    public ManagerProviderFactory(ConstraintLayout downloadDialog, CircularProgressIndicator loader,
                                  FlexboxLayout background, MaterialButton deviceSection,
                                  SVGImageView random, Button deviceName,
                                  MaterialButton setPresetButton, ImageView nextSound,
                                  TextView itemDecorator, Button timerButton) {
        this.packManager = downloadDialog;
        this.sessionStore = loader;
        this.updateManager = background;
        this.splitLoader = deviceSection;
        this.downloader = random;
        this.errorHandler = deviceName;
        this.stateStore = setPresetButton;
        this.requestQueue = nextSound;
        this.logger = itemDecorator;
        this.retryPolicy = timerButton;
    }

    /**
     * The assignment order decides which provider each cast in a() applies to: splitManager must
     * yield an AppConfig, userConfig a PackRequest, executorService an AssetPackState and
     * cachedUpdateInfo a LoadOptions, or a() throws ClassCastException.
     */
    public ManagerProviderFactory(Provider assetPack, ErrorHandler sessionConfig, ErrorHandler updateConfig,
                                  Provider splitManager, Provider downloadManager, Provider executorService,
                                  Provider userConfig, Provider updateListener, Provider cachedUpdateInfo,
                                  Provider packUpdateInfo) {
        this.packManager = assetPack;
        this.sessionStore = sessionConfig;
        this.updateManager = updateConfig;
        this.splitLoader = splitManager;
        this.stateStore = downloadManager;
        this.downloader = executorService;
        this.errorHandler = userConfig;
        this.retryPolicy = updateListener;
        this.requestQueue = cachedUpdateInfo;
        this.logger = packUpdateInfo;
    }

    @Override
    public final Object a() {
        final Object packManager = ((Provider) this.packManager).a();
        final LazyProvider createInstance = ProviderHelper.b((Provider) this.sessionStore);
        final Object createInstance2 = ((Provider) this.updateManager).a();
        final AppConfig splitLoader = (AppConfig) ((Provider) this.splitLoader).a();
        final Object stateStore = ((Provider) this.stateStore).a();
        final Object downloader = ((Provider) this.downloader).a();
        final Object errorHandler = ((Provider) this.errorHandler).a();
        final LazyProvider retryPolicy = ProviderHelper.b((Provider) this.retryPolicy);
        final LoadOptions requestQueue = (LoadOptions) ((Provider) this.requestQueue).a();
        final Object packUpdateInfo = ((Provider) this.logger).a();

        Object companion = SplitManager.Companion;
        com.google.android.play.core.assetpacks.c_2 packManager2 = (com.google.android.play.core.assetpacks.c_2) packManager;
        com.google.android.play.core.assetpacks.b_2 sessionConfig = (com.google.android.play.core.assetpacks.b_2) createInstance2;
        com.google.android.play.core.assetpacks.j_2 updateConfig = (com.google.android.play.core.assetpacks.j_2) stateStore;
        AssetPackState userConfig = (AssetPackState) downloader;
        PackRequest updateListener = (PackRequest) errorHandler;
        SessionListener cachedUpdateInfo = (SessionListener) packUpdateInfo;
        // The constructor receives, in order, the resolved packManager value, the LazyProvider for
        // sessionStore, the resolved updateManager value and the LazyProvider for retryPolicy.
        return new SplitManager(packManager2, createInstance, sessionConfig, retryPolicy);
    }
}
