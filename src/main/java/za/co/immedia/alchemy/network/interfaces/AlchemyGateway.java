/*
 * Declares the tenant-scoped Retrofit calls that take no user or device id. They check whether a
 * phone number is registered, create a user with profile fields, request a one-time code, load
 * support categories, file a support request and load the featured chat campaign.
 */
package za.co.immedia.alchemy.network.interfaces;

import java.util.List;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

import za.co.immedia.alchemy.models.OtpToken;
import za.co.immedia.alchemy.models.SupportCategories;
import za.co.immedia.alchemy.models.SupportRequest;
import za.co.immedia.alchemy.models.chat.ChatCampaign;
import za.co.immedia.alchemy.models.user.UserExistsResponse;
import za.co.immedia.alchemy.models.user.UserRequestWithProfileFields;
import za.co.immedia.alchemy.models.user.UserWithProfileKeysResponse;

public interface AlchemyGateway {
    /**
     * phoneNumber is a String query, so a null value drops it from the URL.
     */
    @GET("/api/{tenantId}/users/exists")
    Observable<UserExistsResponse> getUserExists(@Path("tenantId") String tenantId, @Query("phoneNumber") String phoneNumber);

    @POST("/api/{tenantId}/users")
    Observable<UserWithProfileKeysResponse> postUser(@Path("tenantId") String tenantId, @Body UserRequestWithProfileFields userRequest);

    /**
     * The reply is read back into the same SupportRequest type that was sent.
     */
    @POST("/api/{tenantId}/support")
    Observable<SupportRequest> requestSupport(@Path("tenantId") String tenantId, @Body SupportRequest supportRequest);

    /**
     * Returns the raw, unconverted Response, so success is judged by its status.
     */
    @POST("/api/{tenantId}/users/sendcode")
    Observable<Response> requestOtp(@Path("tenantId") String tenantId, @Body OtpToken otpToken);

    @GET("/api/{tenantId}/support/categories")
    Observable<List<SupportCategories>> getSupportCategories(@Path("tenantId") String tenantId);

    @GET("/api/{tenantId}/featured/chatCampaign")
    Observable<ChatCampaign> getChatCampaigns(@Path("tenantId") String tenantId);
}
