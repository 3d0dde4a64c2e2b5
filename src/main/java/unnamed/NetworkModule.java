/*
 * Builds the app's HTTP stack. createClient assembles one OkHttpClient with an optional
 * Authenticator, auth, logging, signature and API interceptors in that order, and long timeouts.
 * provideOkHttpClient and provideAuthenticatedOkHttpClient differ only in whether a
 * TokenAuthenticator is attached. provideRetrofit and provideRetrofitForUrl put Retrofit over such
 * a client with provideGson's Gson and an RxJava 2 call adapter. provideGoogleMapsRetrofit derives
 * a client with an extra Google signature interceptor and a fixed Maps base URL.
 */
package unnamed;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.garvenex.v2.api.adapters.NonNullCollectionTypeAdapterFactory;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class NetworkModule {
    public static final NetworkModule INSTANCE = new NetworkModule();

    public final OkHttpClient createClient(SignatureContainer signatureContainer, Authenticator authenticator) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // With a null authenticator, OkHttp's default does not answer 401 challenges, so those
        // responses reach the caller unchanged.
        if (authenticator != null) {
            builder.authenticator(authenticator);
        }
        // The addInterceptor(...) calls run in a fixed order. Moving one changes which interceptor handles the
        // request first.
        builder.addInterceptor(new AuthInterceptor2());
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE keeps the interceptor in the chain while logging nothing. Raising it here
        // logs every call made through this client.
        loggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(loggingInterceptor);
        // getSignature() is called once, when the client is built, and the interceptor keeps that
        // result for every request.
        builder.addInterceptor(new SignatureInterceptor(signatureContainer.getSignature()));
        builder.addInterceptor(new ApiInterceptor());
        TimeUnit timeUnit = TimeUnit.MINUTES;
        // Three timeouts: connect 3, read 3 and write 10 minutes.
        builder.connectTimeout(3, timeUnit);
        builder.readTimeout(3, timeUnit);
        builder.writeTimeout(10, timeUnit);
        return builder.build();
    }

    /**
     * The server address from the base_url setting (AppPreferences.baseUrl), so a run can point
     * the app at another server; the production server when the setting is empty. Always ends in
     * a slash, as Retrofit requires.
     */
    public static final String getBaseUrl() {
        String baseUrl = AppPreferences.INSTANCE.getBaseUrl();
        if (baseUrl == null || baseUrl.isEmpty()) {
            baseUrl = "https://api.service.example/";
        }
        // A stored value ending in "/v2" comes back ending in "/v2/". One already ending in "/" is
        // returned as is.
        return !StringsKt.endsWith(baseUrl, "/", false)
                ? Intrinsics.stringPlus(baseUrl, "/")
                : baseUrl;
    }

    public static final Retrofit provideGoogleMapsRetrofit(OkHttpClient okHttpClient, GoogleSignatureContainer signatureContainer) {
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(signatureContainer, "googleSignatureContainer");
        // newBuilder derives a client that shares the given one's connection pool and keeps its
        // interceptors, adding the Google signature interceptor after them. The given client is
        // left unchanged. The converter uses a default Gson, not provideGson's, and no Rx call
        // adapter is added.
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient.newBuilder()
                        .addInterceptor(new GoogleSignatureInterceptor(signatureContainer.getSignature()))
                        .build())
                .baseUrl("https://maps.googleapis.com/maps/api/")
                .callbackExecutor(Executors.newSingleThreadExecutor())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n              …\n                .build()");
        return retrofit;
    }

    public static final Gson provideGson() {
        // setExclusionStrategies applies GsonExclusionStrategy both when serializing and when
        // parsing.
        Gson create = new GsonBuilder()
                .setExclusionStrategies(new GsonExclusionStrategy())
                .registerTypeAdapterFactory(new NonNullCollectionTypeAdapterFactory())
                .create();
        Intrinsics.checkNotNullExpressionValue(create, "GsonBuilder()\n          …                .create()");
        return create;
    }

    public static final OkHttpClient provideAuthenticatedOkHttpClient(SignatureContainer signatureContainer, TokenAuthenticator tokenAuthenticator) {
        Intrinsics.checkNotNullParameter(signatureContainer, "signatureContainer");
        Intrinsics.checkNotNullParameter(tokenAuthenticator, "tokenAuthenticator");
        // OkHttp consults tokenAuthenticator on a 401 response to build a retried request.
        return INSTANCE.createClient(signatureContainer, tokenAuthenticator);
    }

    public static final OkHttpClient provideOkHttpClient(SignatureContainer signatureContainer) {
        Intrinsics.checkNotNullParameter(signatureContainer, "signatureContainer");
        // The same client setup, without any authenticator.
        return INSTANCE.createClient(signatureContainer, null);
    }

    public static final Retrofit provideRetrofit(OkHttpClient okHttpClient, Gson gson, String baseUrl) {
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        // baseUrl must end in "/" or Retrofit.Builder throws, which getBaseUrl guarantees.
        // Enqueued Call callbacks run on a new single-thread executor made for this Retrofit.
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .callbackExecutor(Executors.newSingleThreadExecutor())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n              …\n                .build()");
        return retrofit;
    }

    public static final Retrofit provideRetrofitForUrl(OkHttpClient okHttpClient, Gson gson, String baseUrl) {
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        // Same configuration as provideRetrofit, built for whatever baseUrl the caller passes.
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .callbackExecutor(Executors.newSingleThreadExecutor())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n              …\n                .build()");
        return retrofit;
    }

    public static final TokenAuthenticator provideTokenAuthenticator(TokenApi tokenApi) {
        Intrinsics.checkNotNullParameter(tokenApi, "tokenService");
        return TokenAuthenticator.getInstance(tokenApi);
    }
}
