package com.app.mobipaisa.Network;

import retrofit2.Retrofit;

/**
 * Retrofit client of the server's AEPS endpoints, under "mobile/aeps/" of the same server.
 */
public class RetrofitClientInstanceAeps {
    private static Retrofit retrofit;

    /**
     * Cached apart from the main client under its own class lock, so changing the server setting
     * rebuilds each one independently on its next call.
     */
    public static synchronized Retrofit getRetrofitInstance() {
        retrofit = RetrofitClientInstance.build(retrofit, RetrofitClientInstance.serverUrl() + "mobile/aeps/");
        return retrofit;
    }
}
