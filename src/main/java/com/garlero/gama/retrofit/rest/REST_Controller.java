/*
 * Builds one shared Retrofit client for the customer API and declares its calls. Each ApiService
 * method returns a Call, and Gson turns the reply into that method's response type. Screens build
 * the parameter map, enqueue the Call and update their views directly inside the callback. setUp
 * must run before any screen touches CLIENT.
 */
package com.garlero.gama.retrofit.rest;

import android.os.Handler;
import android.os.Looper;

import com.garlero.gama.BuildConfig;
import com.garlero.gama.retrofit.response.ApiBasic;
import com.garlero.gama.retrofit.response.ApiGetAddressCust;
import com.garlero.gama.retrofit.response.ApiGetBanner;
import com.garlero.gama.retrofit.response.ApiGetFoodCategory;
import com.garlero.gama.retrofit.response.ApiGetInfo;
import com.garlero.gama.retrofit.response.ApiGetInsurance;
import com.garlero.gama.retrofit.response.ApiGetMerchantMenu;
import com.garlero.gama.retrofit.response.ApiGetNearbyDriver;
import com.garlero.gama.retrofit.response.ApiGetOrderInfo;
import com.garlero.gama.retrofit.response.ApiGetPaketBox;
import com.garlero.gama.retrofit.response.ApiGetPrice;
import com.garlero.gama.retrofit.response.ApiGetReasonReject;
import com.garlero.gama.retrofit.response.ApiGetTrackDriver;
import com.garlero.gama.retrofit.response.ApiSearchFood;
import com.garlero.gama.retrofit.response.ApiSearchMerchant;
import com.garlero.gama.retrofit.response.ApiValidatePromo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The customer API client. Every call posts its form params to SUB_PATH/<method name>. The base
 * is the system property gama.api.url, else BuildConfig.BASE_URL. Callbacks run on the main
 * looper, as Retrofit does on a device.
 */
public class REST_Controller {

    /**
     * Null until setUp has run. Every screen reaches the API through this one instance, and
     * calling setUp again replaces it.
     */
    public static ApiService CLIENT;

    public static void setUp() {
        String baseUrl = System.getProperty("gama.api.url", BuildConfig.BASE_URL);
        // Retrofit rejects a base URL whose path does not end in "/", and the relative SUB_PATH
        // paths resolve under the last segment only with it, so a missing slash is added here.
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        // callbackExecutor takes an Executor, and posting each callback Runnable to this
        // main-looper Handler lets onResponse and onFailure touch views, as every screen's
        // callbacks do.
        Handler mainThread = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainThread::post)
                .build();
        // Each call to an ApiService method returns a new Call, and a Call runs once, through
        // enqueue or execute.
        CLIENT = retrofit.create(ApiService.class);
    }

    /**
     * Every method has the same shape: a form-encoded POST whose field map becomes the body's
     * name=value pairs. Retrofit rejects a null key or value in that map, so callers' "" + x turns
     * a null into the text "null" instead. getMerchantByCategory and searchMerchant share
     * ApiSearchMerchant, and getPlaceOrder and cancelOrder read back only the basic status and
     * message.
     */
    public interface ApiService {
        @FormUrlEncoded
        @POST(BuildConfig.SUB_PATH + "/getPaketBox")
        Call<ApiGetPaketBox> getPaketBox(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST(BuildConfig.SUB_PATH + "/getInsurance")
        Call<ApiGetInsurance> getInsurance(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST(BuildConfig.SUB_PATH + "/getPrice")
        Call<ApiGetPrice> getPrice(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST(BuildConfig.SUB_PATH + "/validasiPromo")
        Call<ApiValidatePromo> validasiPromo(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST(BuildConfig.SUB_PATH + "/getNearbyDriver")
        Call<ApiGetNearbyDriver> getNearbyDriver(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST(BuildConfig.SUB_PATH + "/getPlaceOrder")
        Call<ApiBasic> getPlaceOrder(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST(BuildConfig.SUB_PATH + "/getOrderInfo")
        Call<ApiGetOrderInfo> getOrderInfo(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST(BuildConfig.SUB_PATH + "/getTrackDriver")
        Call<ApiGetTrackDriver> getTrackDriver(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST(BuildConfig.SUB_PATH + "/cancelOrder")
        Call<ApiBasic> cancelOrder(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST(BuildConfig.SUB_PATH + "/getInfo")
        Call<ApiGetInfo> getInfo(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST(BuildConfig.SUB_PATH + "/getReasonReject")
        Call<ApiGetReasonReject> getReasonReject(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST(BuildConfig.SUB_PATH + "/getBanner")
        Call<ApiGetBanner> getBanner(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST(BuildConfig.SUB_PATH + "/getAddressCust")
        Call<ApiGetAddressCust> getAddressCust(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST(BuildConfig.SUB_PATH + "/getFoodCategory")
        Call<ApiGetFoodCategory> getFoodCategory(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST(BuildConfig.SUB_PATH + "/getMerchantByCategory")
        Call<ApiSearchMerchant> getMerchantByCategory(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST(BuildConfig.SUB_PATH + "/searchFood")
        Call<ApiSearchFood> searchFood(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST(BuildConfig.SUB_PATH + "/searchMerchant")
        Call<ApiSearchMerchant> searchMerchant(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST(BuildConfig.SUB_PATH + "/getMerchantMenu")
        Call<ApiGetMerchantMenu> getMerchantMenu(@FieldMap Map<String, String> params);
    }
}
