package com.garvenex.v2.managers.images;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import unnamed.ContextAwareModule;

public class GlideOkHttpModule extends ContextAwareModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder config) {
        // Log level 2 is passed through to the GlideBuilder as it stands.
        config.setLogLevel(2);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false turns off Glide's reading of modules declared in the manifest.
        return false;
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide imageLoader, @NonNull Registry registry) {
        // replace swaps out whatever loader Glide had registered for GlideUrl to InputStream,
        // so image fetches go through this client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(
                new OkHttpClient.Builder()
                        .addInterceptor(new HttpLoggingInterceptor(s -> Log.d("ImageRequest", s)))
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .build()
        ));

    }
}
