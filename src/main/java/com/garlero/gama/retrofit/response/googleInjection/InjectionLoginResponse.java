/*
 * Receives a login reply from JSON through Gson, carrying the user's identity and role plus the
 * access token with its type, scope, expiry and refresh token. Lombok @Data adds the accessors.
 */
package com.garlero.gama.retrofit.response.googleInjection;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class InjectionLoginResponse {
    @SerializedName("id_users")
    private Integer idUsers;

    @SerializedName("name")
    private String name;

    @SerializedName("username")
    private String username;

    @SerializedName("email")
    private String email;

    @SerializedName("role")
    private String role;

    /**
     * Primitive boolean, so a missing key reads as false.
     */
    @SerializedName("reminderReceiver")
    private boolean reminderReceiver;

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("scope")
    private String scope;

    @SerializedName("expired_token")
    private Integer expiredToken;

    @SerializedName("token_type")
    private String tokenType;

    @SerializedName("refresh_token")
    private String refreshToken;
}
