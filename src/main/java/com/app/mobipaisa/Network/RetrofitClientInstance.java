package com.app.mobipaisa.Network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the app's server. The server's address comes from the setting
 * "mobipaisa.server" (a system property); the app's endpoints live under its "mobile/" path.
 * Answers are handed to the main thread, where the callers touch their views.
 */
public class RetrofitClientInstance {
    public static final String SERVER_SETTING = "mobipaisa.server";
    private static Retrofit retrofit;

    public static String serverUrl() {
        // The default ends in "/", and a configured value must too. Otherwise "mobile/" is glued
        // onto the port or host, and Retrofit rejects a base URL that does not end in "/".
        return System.getProperty(SERVER_SETTING, "http://localhost:8080/");
    }

    static Retrofit build(Retrofit current, String baseUrl) {
        // Compares against HttpUrl's normalised text. A setting that normalises differently, such
        // as an explicit default port or an upper-case host, never matches and is rebuilt on every
        // call.
        if (current != null && current.baseUrl().toString().equals(baseUrl)) {
            return current;
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    public static synchronized Retrofit getRetrofitInstance() {
        // The setting is read again on every call, so a change takes effect on the next call.
        // Instances already handed out keep their old address.
        retrofit = build(retrofit, serverUrl() + "mobile/");
        return retrofit;
    }
}
