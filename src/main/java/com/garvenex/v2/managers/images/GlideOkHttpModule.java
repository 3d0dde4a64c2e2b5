package com.garvenex.v2.managers.images;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import unnamed.ContextAwareModule;
import unnamed.HttpLogger;
import unnamed.ImageLoader;
import unnamed.ImageSource;
import unnamed.ModuleConfig;
import unnamed.OkHttpClient;
import unnamed.OkHttpUrlLoader;

public class GlideOkHttpModule extends ContextAwareModule {

    @Override
    public void onAttach(@NonNull Context context, @NonNull ModuleConfig config) {
        // Log level 2 is passed through to ModuleConfig as it stands.
        config.setLogLevel(2);
    }

    @Override
    public boolean isEnabled() {
        // Returning false reports this module as disabled, whatever it registers.
        return false;
    }

    @Override
    public void registerOkHttpLoader(@NonNull Context context, @NonNull ImageLoader imageLoader, @NonNull Registry registry) {
        // replace swaps out whatever loader Glide had registered for ImageSource to InputStream,
        // so image fetches go through this client.
        registry.replace(ImageSource.class, InputStream.class, new OkHttpUrlLoader.Factory(
                new OkHttpClient.Builder()
                        .addInterceptor(new HttpLogger(s -> Log.d("ImageRequest", s)))
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .build()
        ));

    }
}
