/*
 * Declares the Retrofit 1 endpoints for a tenant's account, devices, chat groups and messages,
 * panic alerts, profile fields, reactions, business likes, content reports, blocked users, bulk
 * group joins and billboards, each returned as an RxJava Observable. Retrofit builds the client
 * from the interface: each method's annotation fixes the HTTP verb and path, {tenantId} and any
 * other placeholder is filled from its @Path argument, @Query arguments become URL parameters, and
 * a @Body argument becomes the request body. Several resources use one path with different verbs,
 * so a PUT or POST that joins, enables or reacts is undone by a DELETE on that same path. The
 * nested MOD_DELETE annotation lets the bulk-leave call send a body with DELETE.
 */
package za.co.immedia.alchemy.network.interfaces;

import com.google.gson.internal.LinkedTreeMap;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.RestMethod;
import retrofit.mime.MultipartTypedOutput;

import rx.Observable;

import za.co.immedia.alchemy.models.alert.GroupAlertResponse;
import za.co.immedia.alchemy.models.chat.ChatAttachmentResponse;
import za.co.immedia.alchemy.models.chat.ChatGroupsCount;
import za.co.immedia.alchemy.models.chat.ChatItemResponse;
import za.co.immedia.alchemy.models.chat.ChatsResponse;
import za.co.immedia.alchemy.models.chat.Reaction;
import za.co.immedia.alchemy.models.chat.SendChatRequest;
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup;
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroupResponse;
import za.co.immedia.alchemy.models.contentmoderation.BlockedUserResponse;
import za.co.immedia.alchemy.models.contentmoderation.BlockedUsers;
import za.co.immedia.alchemy.models.contentmoderation.ReportCategories;
import za.co.immedia.alchemy.models.contentmoderation.ReportContentBody;
import za.co.immedia.alchemy.models.contentmoderation.ReportContentResponse;
import za.co.immedia.alchemy.models.contentmoderation.ReportedContent;
import za.co.immedia.alchemy.models.devices.DeviceCreateRequest;
import za.co.immedia.alchemy.models.devices.DeviceIdResponse;
import za.co.immedia.alchemy.models.devices.DeviceResponse;
import za.co.immedia.alchemy.models.devices.DeviceUpdateRequest;
import za.co.immedia.alchemy.models.devices.DeviceValidResponse;
import za.co.immedia.alchemy.models.servicedirectory.LikeResponse;
import za.co.immedia.alchemy.models.user.ChatUserProfile;
import za.co.immedia.alchemy.models.user.ProfileFieldItem;
import za.co.immedia.alchemy.models.user.ProfileImageResponse;
import za.co.immedia.alchemy.models.user.UserRequest;
import za.co.immedia.alchemy.models.user.UserResponse;
import za.co.immedia.helperkit.model.SmartBillboardModel;

/**
 * Retrofit's Rx support sends nothing until the Observable is subscribed, and each new
 * subscription issues the request again.
 */
public interface AlchemyAuthorizedGateway {

    ////USER ENDPOINTS
    @GET("/api/{tenantId}/users/me")
    Observable<UserResponse> getUserMe(@Path("tenantId") String tenantId,
                                       @Query("deviceId") String deviceId,
                                       @Query("deviceName") String deviceName,
                                       @Query("registrationId") String appLifeCycle,
                                       @Query("appVersion") String appVersion);

    /**
     * Shares users/me with the GET above and differs only by verb. That GET fills its
     * registrationId query from the parameter appLifeCycle.
     */
    @PUT("/api/{tenantId}/users/me")
    Observable<UserResponse> putUserMe(@Path("tenantId") String tenantId, @Body UserRequest userRequest);

    @GET("/api/{tenantId}/users/{userId}/profile")
    Observable<ChatUserProfile> getChatUserProfile(@Path("tenantId") String tenantId, @Path("userId") String userId);

    /**
     * The email travels as the request body rather than as a query or path value.
     */
    @POST("/api/{tenantId}/users/resendEmailVerification")
    Observable<Response> resendEmailVerification(@Path("tenantId") String tenantID, @Body String email);

    @POST("/api/{tenantId}/users/resendDeviceVerification/{deviceId}")
    Observable<Response> resendDeviceVerification(@Path("tenantId") String tenantId, @Path("deviceId") String deviceId);

    //DEVICES
    @GET("/api/{tenantId}/devices/{id}")
    Observable<DeviceValidResponse> isDeviceValid(@Path("tenantId") String tenantId, @Path("id") String id);

    /**
     * createDevice and updateDevice use the same verb and path. Only the body type differs, so the
     * server sees whatever fields the chosen request object serialises.
     */
    @PUT("/api/{tenantId}/devices")
    Observable<DeviceIdResponse> createDevice(@Path("tenantId") String tenantId, @Body DeviceCreateRequest deviceCreateRequest);

    @PUT("/api/{tenantId}/devices")
    Observable<DeviceIdResponse> updateDevice(@Path("tenantId") String tenantId, @Body DeviceUpdateRequest deviceUpdateRequest);

    /**
     * Uses the same devices/{id} path as isDeviceValid, with DELETE instead of GET. The raw
     * Response is returned unconverted, so the caller reads the status itself.
     */
    @DELETE("/api/{tenantId}/devices/{id}")
    Observable<Response> deleteDevice(@Path("tenantId") String tenantId, @Path("id") String id);

    /**
     * Lists the user's devices under users/devices; deleteUserDevice below removes one of them by
     * its id.
     */
    @GET("/api/{tenantId}/users/devices")
    Observable<List<DeviceResponse>> getUserDevices(@Path("tenantId") String tenantId);

    @DELETE("/api/{tenantId}/users/devices/{deviceId}")
    Observable<Response> deleteUserDevice(@Path("tenantId") String tenantId, @Path("deviceId") String deviceId);

    //ChatGroup
    @GET("/api/{tenantId}/chats/groups")
    Observable<ChatGroupResponse> getChatGroups(@Path("tenantId") String tenantId, @Query("type") List<String> type);

    /**
     * The group counts come from a sibling path of getChatGroups, which takes no type filter.
     */
    @GET("/api/{tenantId}/chats/groups/count")
    Observable<List<ChatGroupsCount>> getAllGroups(@Path("tenantId") String tenantId);

    /**
     * Joining and leaving share groups/{groupId}: PUT joins, and DELETE on the next method leaves.
     * Both return the group, and the path key groupId is bound from the parameter chatGroupId.
     */
    @PUT("/api/{tenantId}/chats/groups/{groupId}")
    Observable<ChatGroup> joinChatGroup(@Path("tenantId") String tenantId, @Path("groupId") String chatGroupId, @Body String body);

    @DELETE("/api/{tenantId}/chats/groups/{groupId}")
    Observable<ChatGroup> leaveChatGroup(@Path("tenantId") String tenantId, @Path("groupId") String chatGroupId);

    /**
     * Notifications follow the same pattern one level down: PUT on .../notifications turns them on
     * and DELETE turns them off.
     */
    @PUT("/api/{tenantId}/chats/groups/{groupId}/notifications")
    Observable<ChatGroup> enableGroupNotifications(@Path("tenantId") String tenantId, @Path("groupId") String chatGroupId, @Body String body);

    @DELETE("/api/{tenantId}/chats/groups/{groupId}/notifications")
    Observable<ChatGroup> disableGroupNotifications(@Path("tenantId") String tenantId, @Path("groupId") String chatGroupId);

    /**
     * groupId and date are Strings, so Retrofit drops either one from the URL when it is null.
     * limit is a primitive and is always sent, e.g. groupId "g", date null and limit 20 give
     * ?groupId=g&limit=20.
     */
    @GET("/api/{tenantId}/chats")
    Observable<ChatsResponse> getChats(@Path("tenantId") String tenantId,
                                       @Query("groupId") String groupId,
                                       @Query("date") String latestDate,
                                       @Query("limit") int limit);

    @POST("/api/{tenantId}/chats/send")
    Observable<ChatItemResponse> postChat(@Path("tenantId") String tenantId, @Body SendChatRequest body);

    /**
     * MultipartTypedOutput is a TypedOutput, so Retrofit sends it as built without passing it
     * through the converter. The caller adds the parts before making the call.
     */
    @POST("/api/{tenantId}/chats/attachment")
    Observable<ChatAttachmentResponse> postChatAttachment(@Path("tenantId") String tenantId, @Body MultipartTypedOutput body);

    /**
     * The path key chatId is bound from the parameter messageId, and the affected item comes back
     * as a ChatItemResponse.
     */
    @DELETE("/api/{tenantId}/chats/{chatId}")
    Observable<ChatItemResponse> deleteMessage(@Path("tenantId") String tenantId, @Path("chatId") String messageId);

    /**
     * The panic state comes back as a JSON object of named boolean flags, held in Gson's
     * insertion-ordered LinkedTreeMap. POST on the same path raises an alert and DELETE clears it.
     */
    @GET("/api/{tenantId}/panic")
    Observable<LinkedTreeMap<String, Boolean>> getPanicAlert(@Path("tenantId") String tenantId);

    @POST("/api/{tenantId}/panic")
    Observable<Response> sendPanicAlert(@Path("tenantId") String tenantId, @Body String body);

    @DELETE("/api/{tenantId}/panic")
    Observable<Response> deletePanicAlert(@Path("tenantId") String tenantId);

    @GET("/api/{tenantId}/profile")
    Observable<List<ProfileFieldItem>> getProfileFields(@Path("tenantId") String tenantId);

    /**
     * The whole list of profile fields is sent, and the stored list comes back in the same shape
     * that getProfileFields returns.
     */
    @PUT("/api/{tenantId}/profile")
    Observable<List<ProfileFieldItem>> putProfileFields(@Path("tenantId") String tenantId, @Body List<ProfileFieldItem> body);

    /**
     * The image is a multipart body sent with PUT, not POST, and bypasses the converter like the
     * chat attachment.
     */
    @PUT("/api/{tenantId}/profile/image")
    Observable<ProfileImageResponse> putProfileImage(@Path("tenantId") String tenantId, @Body MultipartTypedOutput part);

    /**
     * A reaction is set with PUT on chats/{chatId}/react and removed with DELETE on the same path.
     * Both return the updated message.
     */
    @PUT("/api/{tenantId}/chats/{chatId}/react")
    Observable<ChatItemResponse> sendReaction(@Path("tenantId")String tenantId, @Path("chatId")String chatId, @Body Reaction body);

    @DELETE("/api/{tenantId}/chats/{chatId}/react")
    Observable<ChatItemResponse> deleteReaction(@Path("tenantId")String tenantId, @Path("chatId")String chatId);

    /**
     * Liking and unliking use two separate POST paths, not two verbs on one path. blankJson only
     * fills the body, since the path names the business.
     */
    @POST("/api/{tenantId}/directory/business/{businessId}/like")
    Observable<LikeResponse> likeBusiness(@Path("tenantId")String tenantId, @Path("businessId")String businessId, @Body String blankJson);

    @POST("/api/{tenantId}/directory/business/{businessId}/unlike")
    Observable<LikeResponse> unlikeBusiness(@Path("tenantId")String tenantId, @Path("businessId")String businessId, @Body String blankJson);

    @GET("/api/{tenantId}/safety/reports/categories")
    Observable<List<ReportCategories>> getReportCategories(@Path("tenantId") String tenantId);

    /**
     * A report is filed with a ReportContentBody, and the categories above list what it can be
     * filed under.
     */
    @POST("/api/{tenantId}/safety/reports")
    Observable<ReportedContent> reportContent(@Path("tenantId") String tenantId, @Body ReportContentBody body);

    /**
     * Blocking is a POST with a filler body on ignoredusers/{userId}, and unblocking is a DELETE
     * on the same path.
     */
    @POST("/api/{tenantId}/safety/ignoredusers/{userId}")
    Observable<BlockedUsers> blockUser(@Path("tenantId")String tenantId, @Path("userId")String userId, @Body String blankJson);

    @DELETE("/api/{tenantId}/safety/ignoredusers/{userId}")
    Observable<ResponseBody> unblockUser(@Path("tenantId")String tenantId, @Path("userId")String userId);

    /**
     * page and limit are primitives, so both always appear in the query string, e.g.
     * ?page=2&limit=25.
     */
    @GET("/api/{tenantId}/safety/ignoredusers") Observable<BlockedUserResponse> getBlockedUsers(@Path("tenantId")String tenantId,
                                                                                                 @Query("page") int page,
                                                                                                 @Query("limit") int limit);

    /**
     * Pages the same way as getBlockedUsers, with page and limit always present.
     */
    @GET("/api/{tenantId}/safety/reports") Observable<ReportContentResponse> getSafetyReport(@Path("tenantId")String tenantId,
                                                                                             @Query("page") int page,
                                                                                             @Query("limit") int limit);


    // Alerts endpoint
    @PUT("/api/{tenantId}/chats/groups/join/bulk")
    Observable<List<GroupAlertResponse>> joinToBulkGroups(@Path("tenantId")String tenantId, @Body ArrayList<String> body);

    @MOD_DELETE("/api/{tenantId}/chats/groups/leave/bulk")
    Observable<List<GroupAlertResponse>> leaveToBulkGroups(@Path("tenantId")String tenantId, @Body ArrayList<String> body);

    //Smart Billboards
    @GET("/api/{tenantId}/smartbillboards")
    Observable<List<SmartBillboardModel>> getBillboards(@Path("tenantId") String tenantId, @Query("deviceID") String deviceId);

    //Annotation that allows a DELETE with a BODY
    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    @RestMethod(value = "DELETE", hasBody = true)
    @interface MOD_DELETE {
        String value();
    }
}
