package com.garlero.gama.retrofit.rest;

import android.content.Context;

import com.garlero.gama.R;
import com.garlero.gama.retrofit.response.ApiBasic;
import com.garlero.gama.storage.SalesmartApplication;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import retrofit2.Response;

/**
 * Turns what went wrong with a call into an ApiBasic whose message can be shown to the user.
 */
public class ErrorUtils {

    /**
     * A non-2xx reply: the server's own status and message when its body is the API's JSON, else
     * a message naming the HTTP code.
     */
    public static ApiBasic parseError(Response<?> response, Context context) {
        ApiBasic error = null;
        try {
            error = new Gson().fromJson(response.errorBody().charStream(), ApiBasic.class);
        } catch (JsonParseException e) {
            // not the API's JSON (a proxy or web server page)
        }
        if (error == null || error.getMessage() == null) {
            error = new ApiBasic();
            error.setStatus(response.code());
            error.setMessage(context.getString(R.string.error_server, response.code()));
        }
        return error;
    }

    /**
     * A call that got no usable reply; failure is the Throwable's toString(), e.g.
     * "java.net.ConnectException: Failed to connect to ...".
     */
    public static ApiBasic parseError(String failure) {
        int messageRes = R.string.error_connection;
        if (failure.contains("SocketTimeoutException")) {
            messageRes = R.string.error_timeout;
        } else if (failure.contains("Json")) {
            messageRes = R.string.error_reply;
        }
        ApiBasic error = new ApiBasic();
        error.setMessage(SalesmartApplication.getInstance().getString(messageRes));
        return error;
    }
}
