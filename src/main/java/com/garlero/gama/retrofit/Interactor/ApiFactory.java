/*
 * Creates a Retrofit implementation of ApiInterface that decodes JSON with Gson and returns RxJava
 * observables, so callers such as the place adapter can block on them.
 */
package com.garlero.gama.retrofit.Interactor;

import android.content.Context;

import com.garlero.gama.BuildConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the place-search ("google-injection") client. The base is the system property
 * gama.injection.url, else BuildConfig.BASE_URL_GOOGLE_INJECTION.
 */
public class ApiFactory {

    public ApiInterface getApi(Context context) {
        String baseUrl = System.getProperty("gama.injection.url", BuildConfig.BASE_URL_GOOGLE_INJECTION);
        // Retrofit rejects a base URL without a trailing slash, so one is added; a base ending in
        // "api" becomes "api/".
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(ApiInterface.class);
    }
}
