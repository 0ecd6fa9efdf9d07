/*
 * Retrofit declarations for two JSON endpoints, a login POST taking a map body and a place GET
 * taking an authorization header and address query, each returning an RxJava Observable of the
 * parsed response.
 */
package com.garlero.gama.retrofit.Interactor;

import com.garlero.gama.retrofit.response.googleInjection.InjectionLoginResponse;
import com.garlero.gama.retrofit.response.googleInjection.place.DTOMPlace;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiInterface {

    /**
     * Prefixed to every relative path, so login resolves to v2/api/user/login against the Retrofit
     * base URL.
     */
    String API_VERSION="v2/api";

    //region POST
    @POST(API_VERSION + "/user/login")
    @Headers("Content-Type: application/json")
    Observable<InjectionLoginResponse> requestLoginInjection(@Body Map<String, Object> params);
    //endregion

    //region GET
    @GET(API_VERSION + "/google/place")
    @Headers("Content-Type: application/json")
    Observable<List<DTOMPlace>> requestPlaceInjection(@Header("Authorization") String authorization,
                                                      @Query("address") String address);
    //endregion

}
