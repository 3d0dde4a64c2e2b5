/*
 * Sets up app-wide services when the process starts. onCreate stores the instance, then enables
 * Crashlytics and installs the RxJava error handler before anything else can fail. It then runs
 * library setup (Joda zone provider, CountryCode, error string) on a background thread while the
 * main thread goes on to lifecycle tracking, pending media, Places, Facebook, the Firebase env
 * update and the connectivity receiver. The static fields and the active, ready and online flags
 * are shared state that other classes read and change through the getters and setters.
 */
package com.garvenex.v2;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.media3.exoplayer.ExoPlayer;

import com.facebook.FacebookSdk;
import com.google.android.libraries.places.api.Places;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garvenex.android.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import unnamed.FileLogger;
import unnamed.PendingMediaManager;
import unnamed.FileLoggerOptions;
import unnamed.ProfilePictureManager;
import unnamed.UseCaseExecutor;
import unnamed.AppSessionTracker;
import unnamed.FirebaseEnvUpdater;
import unnamed.LifecycleForwarder;
import unnamed.ContextInstaller;
import unnamed.CountryCode;
import unnamed.NetworkChangeReceiver;

public class GarveNexApplication extends Application {
    /**
     * The condition 0 != 0 is false, so this is always 300f.
     */
    public static final float threshold = 0 != 0 ? 1000000000f : 300f;

    public static String genericErrorMessage;

    public static final Long unsetValue = -1L;

    public static String localActionsKey = "enable_local_actions";

    /**
     * Starts false, and initDebugLogging writes file logs only if this is true when it runs.
     */
    public static boolean debugEnabled = 0 != 0;

    public static GarveNexApplication instance = null;

    public boolean active;

    public boolean ready = true;

    public ExoPlayer appComponent;

    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs as soon as the base context is attached, which is before onCreate and before any
        // other setup here.
        try {
            ContextInstaller.install(this);
        } catch (RuntimeException re) {
            // Failures are tolerated only when running under Robolectric.
            try {
                Class.forName("org.robolectric.Robolectric");
            } catch (ClassNotFoundException cnfe) {
                // The Robolectric class is not on the classpath, so the original exception is
                // rethrown unchanged.
                throw re;
            }
        }
    }

    public static GarveNexApplication getInstance() {
        return instance;
    }

    private void initLibraries() {
        // Joda reads this property when it first loads its zone provider, so it only takes effect
        // if no Joda zone was resolved earlier; zones then resolve to the offset in force at that
        // moment.
        System.setProperty("org.joda.time.DateTimeZone.Provider", "com.garvenex.v2.FastDateTimeZoneProvider");

        // Initialize CountryCode library.
        CountryCode.init(getResources());

        // Until this runs on the background thread, genericErrorMessage is null.
        loadErrorMessage();
    }

    public ExoPlayer getAppComponent() {
        // The player is built on the first call and the same one is returned afterwards.
        if (appComponent == null) {
            appComponent = new ExoPlayer.Builder(this).build();
        }
        return appComponent;
    }

    public int getImmutableFlag() {
        // From Android 12 (API level S), a PendingIntent must declare its mutability; older
        // releases get 0, meaning no extra flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.FLAG_IMMUTABLE;
        }
        return 0;
    }

    public int getMutableFlag() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.FLAG_MUTABLE;
        }
        // Below API level S, FLAG_UPDATE_CURRENT is returned instead, so an existing matching
        // PendingIntent keeps its identity and takes the new extras.
        return PendingIntent.FLAG_UPDATE_CURRENT;
    }

    public final void enableCrashReporting() {
        // On a device FirebaseInitProvider has made the default app already and this returns it;
        // Robolectric, the app's host here, starts no manifest providers.
        FirebaseApp.initializeApp(this);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    public final void subscribeEnvUpdates() {
        // doFinally clears the shared composite, which disposes every subscription in it once the
        // update completes, fails or is disposed.
        Disposable disposable = UseCaseExecutor.execute(FirebaseEnvUpdater.update().doFinally(disposables::clear), "Application Firebase Env Update");
        disposables.add(disposable);
    }

    /**
     * Enables file logging when debugging is switched on.
     */
    public final void initDebugLogging() {
        if (debugEnabled) {
            FileLoggerOptions options = new FileLoggerOptions.Builder(this)
                    .setListener(null)
                    .setVerbose(true)
                    .build();

            FileLogger.init(options);
            FileLogger.setEnabled(true);
        }
    }

    public void loadErrorMessage() {
        genericErrorMessage = getString(R.string.msg_error_generic);
    }

    public boolean isActive() {
        return active;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** Whether the device has a connection, as NetworkChangeReceiver last saw it. */
    public boolean online;

    public void setOnline(boolean online) {
        this.online = online;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Until this line runs, getInstance returns null.
        instance = this;

        enableCrashReporting();
        setRxErrorHandler();

        // initLibraries runs alongside the rest of onCreate, so the Joda provider, CountryCode and
        // genericErrorMessage may not be ready when onCreate returns.
        new Thread(this::initLibraries).start();
        ProfilePictureManager.INSTANCE.clearUser();

        // The same forwarder receives activity callbacks and feeds AppSessionTracker.
        LifecycleForwarder lifeCycleController = new LifecycleForwarder();
        registerActivityLifecycleCallbacks(lifeCycleController);

        new AppSessionTracker(lifeCycleController)
                .start();

        initDebugLogging();

        PendingMediaManager.getInstance().loadPendingMedia();

        Places.initializeWithNewPlacesApiEnabled(getApplicationContext(), getString(R.string.google_api_key));
        // On a device FacebookInitProvider has started the Facebook SDK already and this returns;
        // Robolectric, the app's host here, starts no manifest providers.
        FacebookSdk.sdkInitialize(getApplicationContext());

        subscribeEnvUpdates();

        // Connectivity changes reach the event bus as NetworkEvent (HomeFragment's no-connection label).
        ContextCompat.registerReceiver(this, new NetworkChangeReceiver(),
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public final void setRxErrorHandler() {
        // Swallows errors that RxJava could not deliver instead of crashing.
        RxJavaPlugins.setErrorHandler(e -> {
            // An InterruptedException returns at once, and any other error also reaches the end of
            // the handler without being rethrown.
            if (e instanceof InterruptedException) {
                return;
            }
        });
    }
}
