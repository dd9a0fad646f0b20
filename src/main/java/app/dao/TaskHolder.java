/*
 * A kind-tagged holder with three untyped slots that serves several unrelated interfaces. Each
 * constructor picks a kind and fills the slots for one use, and each method casts them back to the
 * types it needs. The uses include Crashlytics settings requests and their parsing (kind 12), last
 * known location lookup (kind 1), a Cast application launch, posting completer work to a handler,
 * reading bytes into a buffer (kind 11), an audio stage chain (kind 3), bidirectional string maps
 * (kind 8) and deep link descriptions (kind 4). A method called on a holder built for another use
 * usually fails on a cast.
 */
package app.dao;

import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import androidx.concurrent.futures.b_2;
import app.cast.internal.ApiCallback;
import appinfo.AppInfoData;
import audio.AudioStage;
import audio.AudioStageFormat;
import audio.SonicStage;
import audiochain.SilenceSkipStage;
import bytes.InputSource;
import bytes.ReadRequest;
import bytes.Source;
import callbacks.CastResultCallback;
import cast.CastSessionHolder;
import castapi.CastClient;
import castapi.CastRequest;
import castclient.CastClientImpl;
import castclient.CastServiceProxy;
import com.github.solvania.noice.data.AppDatabase;
import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.internal.cast.p_2;
import com.google.android.gms.internal.cast.u_2;
import donation.DateConverter;
import http.HttpResponse;
import inject.LazyProvider;
import inject.Provider;
import inject.ProviderHelper;
import inputcontent.Target;
import installations.InstallationIdSource;
import ipc.CastParcelable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import logging.PlayLogger;
import nullness.NullChecks;
import org.json.JSONObject;
import relay.CompleterRunnable;
import services.AppContextProvider;
import services.PlayServicesChecker;
import services.ServiceInstance;
import support.DatabaseTask;
import support.ProvisionChecks;
import support.RoomPresetCallbacks;
import support.Strings;
import tasks.TaskSource;
import twilight.TwilightState;
import work.TaskRunner;

public final class TaskHolder implements Target, ApiCallback, TaskRunner, Provider, Source {

    public static TaskHolder instance;

    /**
     * Tag chosen by the constructor; toString checks it for 4, and the int constructor checks it
     * for 8.
     */
    public int kind;
    public Object first;
    public Object second;
    public Object third;

    public TaskHolder(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Adds the identification headers for a settings request, fetching the installation id through
     * resolve at call time. putHeader drops any header whose value is null, so missing app data
     * leaves that header out.
     */
    public static void addCrashlyticsHeaders(HttpRequest httpRequest, AppInfoData appData) {
        putHeader(httpRequest, "X-CRASHLYTICS-GOOGLE-APP-ID", (String)appData.googleAppId);
        putHeader(httpRequest, "X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        putHeader(httpRequest, "X-CRASHLYTICS-API-CLIENT-VERSION", "18.6.0");
        putHeader(httpRequest, "Accept", "application/json");
        putHeader(httpRequest, "X-CRASHLYTICS-DEVICE-MODEL", (String)appData.deviceModel);
        putHeader(httpRequest, "X-CRASHLYTICS-OS-BUILD-VERSION", (String)appData.osBuildVersion);
        putHeader(httpRequest, "X-CRASHLYTICS-OS-DISPLAY-VERSION", appData.osDisplayVersion);
        putHeader(httpRequest, "X-CRASHLYTICS-INSTALLATION-ID", ((InstallationIdSource)appData.installationIdSource).resolve().id);
    }

    public static void putHeader(HttpRequest httpRequest, String s, String s1) {
        if (s1 != null) {
            ((Map)httpRequest.headers).put(s, s1);
        }
    }

    /**
     * Builds query parameters from the app data. source is the delivery source as a decimal
     * string, so 4 becomes "4", and instance is added only when the instance id is neither null
     * nor empty.
     */
    public static HashMap buildVersionParams(AppInfoData appData) {
        HashMap hashMap = new HashMap();
        hashMap.put("build_version", (String)appData.buildVersion);
        hashMap.put("display_version", (String)appData.displayVersion);
        hashMap.put("source", Integer.toString(appData.deliverySource));
        String s = appData.instanceId;
        if (!TextUtils.isEmpty(s)) {
            hashMap.put("instance", s);
        }

        return hashMap;
    }

    // Picks one of the two lazily created instances depending on the check result.
    @Override
    public final Object get() {
        Context context = ((AppContextProvider)(Provider)this.first).getContext();
        LazyProvider primary = ProviderHelper.of((Provider)this.second);
        LazyProvider fallback = ProviderHelper.of((Provider)this.third);
        ServiceInstance service;
        // A null status from the checker selects the second slot's provider, and anything else
        // selects the third's. Only the chosen provider's get is called, and requireProvided
        // checks its result before it is returned.
        if (PlayServicesChecker.getGooglePlayStatus(context) == null) {
            service = (ServiceInstance)((ProviderHelper)primary).get();
        } else {
            service = (ServiceInstance)((ProviderHelper)fallback).get();
        }
        ProvisionChecks.requireProvided(service);
        return service;
    }

    @Override
    public final ClipDescription getClipDescription() {
        return (ClipDescription)this.second;
    }

    @Override
    public final Object getNull() {
        return null;
    }

    /**
     * These interface getters return the slots cast as they are, with no conversion.
     */
    @Override
    public final Uri getUri() {
        return (Uri)this.first;
    }

    @Override
    public final void noOp() {
    }

    @Override
    public final Uri getFallbackUri() {
        return (Uri)this.third;
    }

    /**
     * Kind 11: reads n bytes into the first slot's array at the offset held in second[0], then
     * advances that offset by n. For example, starting at offset 0, reads of 100 and then 50 fill
     * bytes 0 to 149 and leave the offset at 150. If read throws, the offset stays put, and the
     * source is closed either way.
     */
    @Override
    public final void readInto(InputSource inputSource, int n) throws IOException {
        try {
            inputSource.read((byte[])this.first, ((int[])this.second)[0], n);
            ((int[])this.second)[0] += n;
        } finally {
            inputSource.close();
        }
    }

    @Override
    public final Object postTask(final b_2 completer) {
        p_2 castExecutor = (p_2)this.first;
        TaskSource firstSource = (TaskSource)this.second;
        TaskSource secondSource = (TaskSource)this.third;
        castExecutor.getClass();
        final CompleterRunnable runnable = new CompleterRunnable(castExecutor, firstSource, secondSource, completer);
        return castExecutor.b.post(runnable);
    }

    @Override
    public final void accept(CastRequest connectionService, Object o) {
        CastSessionHolder session = (CastSessionHolder)this.first;
        String applicationId = (String)second;
        LaunchOptions launchOptions = (LaunchOptions)this.third;
        CastClient client = (CastClientImpl)connectionService;
        CastResultCallback resultCallback = (CastResultCallback)o;
        session.reset();
        CastParcelable proxy = (CastServiceProxy)client.getServiceProxy();
        Parcel parcel = proxy.createParcel();
        parcel.writeString(applicationId);
        u_2.c(parcel, launchOptions);
        proxy.transact(parcel, 13);
        synchronized (session.lock) {
            CastResultCallback pending = session.pendingCallback;
            if (pending != null) {
                session.notifyError(2477);
            }
            session.pendingCallback = resultCallback;
        }
    }

    /**
     * Kind 12: creates a request for the endpoint in the first slot, with the given parameters and
     * a fresh header map holding the user agent and developer token; addCrashlyticsHeaders adds
     * the rest. The second slot is only checked for null through getClass.
     */
    public final HttpRequest buildRequest(HashMap params) {
        DateConverter httpStack = (DateConverter)this.second;
        String endpoint = (String)(this.first);
        httpStack.getClass();
        HttpRequest hRequest = new HttpRequest(0, 0);
        hRequest.url = endpoint;
        hRequest.params = params;
        hRequest.headers = new HashMap();
        ((Map<String, String>)hRequest.headers).put("User-Agent", "Crashlytics Android SDK/18.6.0");
        ((Map<String, String>)hRequest.headers).put("X-CRASHLYTICS-DEVELOPER-TOKEN", "CRASHLYTICS_DEVELOPER_TOKEN_PLACEHOLDER");
        return hRequest;
    }

    /**
     * Returns null when the provider is disabled or when either call throws, for instance a
     * SecurityException from LocationManager without location permission. The failure is logged at
     * debug level only.
     */
    public final Location findLastKnownLocation(String provider) {
        try {
            if (((LocationManager)this.second).isProviderEnabled(provider)) {
                return ((LocationManager)this.second).getLastKnownLocation(provider);
            }
        }
        catch (Exception e1) {
            Log.d("TwilightManager", "Failed to get last known location", (Throwable)e1);
        }

        return null;
    }

    /**
     * Kind 12: only status codes 200 to 203 count as success, and then the body is parsed into a
     * JSONObject. Any other code, such as 204 or 404, is logged at level 6 if the logger allows it
     * and yields null. A body that is not valid JSON also yields null after the URL and body are
     * logged.
     */
    public final JSONObject parseSettings(HttpResponse response) {
        int statusCode = response.code;
        ((PlayLogger)this.third).debug("Settings response code was: " + statusCode);
        JSONObject json = (JSONObject)null;
        if (statusCode != 200 && statusCode != 201 && statusCode != 202 && statusCode != 203) {
            PlayLogger logger = (PlayLogger)this.third;
            String message = Strings.buildMessage("Settings request failed; (status: ", statusCode, ") from ").append(((String) (this.first))).toString();
            if (logger.isLoggable(6)) {
                Log.e("FirebaseCrashlytics", (String) message, (Throwable)null);
            }
        } else {
            String response_body = response.body;
            try {
                json = new JSONObject(response_body);
            }
            catch (Exception e2) {
                ((PlayLogger)this.third).error("Failed to parse settings JSON from " + (String)(this.first), (Throwable)e2);
                ((PlayLogger)this.third).error("Settings response " + response_body, (Throwable)null);
            }
        }

        return json;
    }

    /**
     * Kind 8: records key to value in first, value to key in second, and key to id in third. A
     * repeated value overwrites the reverse entry: putMapping("a","x",1) then
     * putMapping("b","x",2) keeps both keys in first, but second maps x only to b.
     */
    public final void putMapping(String key, String value, int id) {
        ((Map)this.first).put(key, value);
        ((Map)this.second).put(value, key);
        Integer n = id;
        ((Map)this.third).put(key, n);
    }

    @Override
    public final String toString() {
        // Kind 4 prints only the parts that are set; for example, an action of VIEW alone gives
        // NavDeepLinkRequest{ action=VIEW }. Other kinds use Object.toString.
        switch (this.kind) {
            case 4: {
                StringBuilder sb = new StringBuilder("NavDeepLinkRequest{");
                if ((Uri)this.first != null) {
                    sb.append(" uri=");
                    sb.append(String.valueOf((Uri)this.first));
                }
                if ((String)this.second != null) {
                    sb.append(" action=");
                    sb.append((String)this.second);
                }
                if ((String)this.third != null) {
                    sb.append(" mimetype=");
                    sb.append((String)this.third);
                }
                String string = sb.append(" }").toString();
                NullChecks.checkExpression("sb.toString()", string);
                return string;
            }
            default:
                return super.toString();
        }
    }

    /**
     * checked runs before getData, so a null intent fails the parameter check before any call is
     * made on it. The intent's data, action and type become the three slots.
     */
    public TaskHolder(Intent intent) {
        this(4, checked(intent).getData(), intent.getAction(), intent.getType());
    }

    /**
     * Kind 0 database holder; each helper is given this holder while the later slots are still
     * unset.
     */
    public TaskHolder(AppDatabase appDatabase) {
        kind = 0;
        first = appDatabase;
        second = new RoomPresetCallbacks(this, appDatabase, 8);
        third = new DatabaseTask(this, appDatabase, 2);
    }

    public TaskHolder(String url, DateConverter httpStack) {
        this(url, httpStack, 0);
    }

    /**
     * Kind 1: keeps the context and location manager, with a fresh TwilightState in third.
     */
    public TaskHolder(Context context, LocationManager locationManager) {
        this.kind = 1;
        this.third = new TwilightState();

        this.first = context;
        this.second = locationManager;
    }

    /**
     * Kind 12 settings client. A null url throws IllegalArgumentException before any slot is set,
     * the logger is always the default one, and the int argument is not used.
     */
    public TaskHolder(String url, DateConverter httpStack, int semicolon) {
        PlayLogger logger = PlayLogger.DEFAULT;
        this.kind = 12;
        if (url == null) {
            throw new IllegalArgumentException("url must not be null.");
        }
        third = logger;
        second = httpStack;
        first = url;
    }

    /**
     * Kind 11: bytes is the destination buffer, and n[0] is the write offset shared with the
     * caller, which readInto advances.
     */
    public TaskHolder(ReadRequest request, byte[] bytes, int[] n) {
        this.kind = 11;
        this.third = request;
        this.first = bytes;
        second = n;
    }

    /**
     * Appends a new SilenceSkipStage and the Sonic stage from createFilter after the given stages.
     */
    public TaskHolder(AudioStage[] stages) {
        this(stages, new SilenceSkipStage(), createFilter());
    }

    /**
     * Kind 3: copies the given stages into an array two longer and puts silence skipping and Sonic
     * in the last two places. For example, three stages give a five-element array with silence
     * skipping at index 3 and Sonic at index 4. The two stages are also kept in second and third
     * for direct access.
     */
    public TaskHolder(AudioStage[] stages, SilenceSkipStage silenceSkipStage, SonicStage sonicStage) {
        this.kind = 3;
        this.first = new AudioStage[stages.length + 2];
        System.arraycopy(stages, 0, (AudioStage[])this.first, 0, stages.length);
        second = silenceSkipStage;
        third = sonicStage;
        AudioStage[] allStages = (AudioStage[])this.first;
        allStages[stages.length] = silenceSkipStage;
        allStages[stages.length + 1] = sonicStage;
    }

    /**
     * Kind 8 gets three empty HashMaps for putMapping. Any other kind gets immutable empty lists
     * in first and second and leaves third null.
     */
    public TaskHolder(int kind) {
        this.kind = kind;
        if(kind != 8) {
            this.first = Collections.emptyList();
            this.second = Collections.emptyList();
        } else {
            this.first = new HashMap();
            this.second = new HashMap();
            this.third = new HashMap();
        }

    }

    private static Intent checked(Intent intent) {
        NullChecks.checkParameter("intent", intent);
        return intent;
    }

    /**
     * Returns a Sonic stage with speed and pitch at 1.0, every format NOT_SET, all buffers set to
     * the shared empty buffer, and -1 as the pending output sample rate.
     */
    private static SonicStage createFilter() {
        SonicStage stage = new SonicStage();
        stage.speed = stage.pitch = 1.0F;
        stage.pendingInputFormat = AudioStageFormat.NOT_SET;
        stage.pendingOutputFormat = AudioStageFormat.NOT_SET;
        stage.inputFormat = AudioStageFormat.NOT_SET;
        stage.outputFormat = AudioStageFormat.NOT_SET;
        ByteBuffer buffer_in = AudioStage.EMPTY_BUFFER;
        stage.buffer = buffer_in;
        // The short buffer is a view over that same empty buffer.
        stage.shortBuffer = buffer_in.asShortBuffer();
        stage.outputBuffer = buffer_in;
        stage.pendingOutputSampleRate = -1;
        return stage;
    }

}
