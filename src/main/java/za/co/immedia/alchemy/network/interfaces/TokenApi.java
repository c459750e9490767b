/*
 * Both methods post a form-encoded body to the same token endpoint and differ only in their
 * fields. One sends a username and password, the other a refresh token, and each sends the
 * caller's grant type.
 */
package za.co.immedia.alchemy.network.interfaces;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

import za.co.immedia.helperkit.model.AccessTokenResponse;

public interface TokenApi {
    @FormUrlEncoded
    @POST("/token")
    Observable<AccessTokenResponse> oauthToken(@Field("grant_type") String grantType, @Field("username") String username, @Field("password") String password);

    @FormUrlEncoded
    @POST("/token")
    Observable<AccessTokenResponse> refreshToken(@Field("grant_type") String grantType, @Field("refresh_token") String refreshToken);
}
