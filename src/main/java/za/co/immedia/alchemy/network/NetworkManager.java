/*
 * A single entry point that maps app features onto five injected gateway interfaces: news, chat,
 * devices, profiles, panic alerts, the business directory, moderation and OAuth tokens. Every
 * method except the two token calls passes the tenant id, read from resources at construction, as
 * the first argument. Each method returns the gateway's Observable untouched, leaving scheduling
 * and error handling to subscribers. Three feeds read their page size from integer resources,
 * blocked users use a fixed limit, and the safety report takes its size from the caller.
 */
package za.co.immedia.alchemy.network;

import android.content.Context;
import android.util.Log;

import com.google.gson.internal.LinkedTreeMap;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import retrofit.client.Response;
import retrofit.mime.MultipartTypedOutput;
import retrofit.mime.TypedFile;

import rx.Observable;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.models.OtpToken;
import za.co.immedia.alchemy.models.SupportCategories;
import za.co.immedia.alchemy.models.SupportRequest;
import za.co.immedia.alchemy.models.alert.GroupAlertResponse;
import za.co.immedia.alchemy.models.chat.ChatAttachmentRequest;
import za.co.immedia.alchemy.models.chat.ChatAttachmentResponse;
import za.co.immedia.alchemy.models.chat.ChatCampaign;
import za.co.immedia.alchemy.models.chat.ChatGroupsCount;
import za.co.immedia.alchemy.models.chat.ChatItemResponse;
import za.co.immedia.alchemy.models.chat.ChatsResponse;
import za.co.immedia.alchemy.models.chat.Reaction;
import za.co.immedia.alchemy.models.chat.SendChatRequest;
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup;
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroupResponse;
import za.co.immedia.alchemy.models.competitions.CompetitionItemsResponse;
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
import za.co.immedia.alchemy.models.dialboard.DialBoardItem;
import za.co.immedia.alchemy.models.news.NewsItemsResponse;
import za.co.immedia.alchemy.models.servicedirectory.LikeResponse;
import za.co.immedia.alchemy.models.servicedirectory.ServiceDirectoryBusinessResponse;
import za.co.immedia.alchemy.models.servicedirectory.ServiceDirectoryCategoryResponse;
import za.co.immedia.alchemy.models.user.ChatUserProfile;
import za.co.immedia.alchemy.models.user.ProfileFieldItem;
import za.co.immedia.alchemy.models.user.ProfileImageRequest;
import za.co.immedia.alchemy.models.user.ProfileImageResponse;
import za.co.immedia.alchemy.models.user.UserExistsResponse;
import za.co.immedia.alchemy.models.user.UserRequest;
import za.co.immedia.alchemy.models.user.UserRequestWithProfileFields;
import za.co.immedia.alchemy.models.user.UserResponse;
import za.co.immedia.alchemy.models.user.UserWithProfileKeysResponse;
import za.co.immedia.alchemy.models.video.VideoItem;
import za.co.immedia.alchemy.models.video.VideoItemDetail;
import za.co.immedia.alchemy.models.websocket.livestreamresponse.MultiStreamResponse;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.FabrikStoreGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;
import za.co.immedia.helperkit.helper.AppHelper;
import za.co.immedia.helperkit.model.AccessTokenResponse;
import za.co.immedia.helperkit.model.SmartBillboardModel;

@Singleton
public class NetworkManager {

    /**
     * Page size used only by getBlockedUsers.
     */
    private static final int DEFAULT_LIMIT = 20;
    /**
     * The filler string argument for gateway calls that require one but carry no data, such as
     * resendEmailVerification, enableNotification and joinChatGroup.
     */
    private static final String EMPTY = "";
    private final Context mContext;
    private final FabrikStoreGateway mFabrikStoreGateway;
    private final AlchemyGateway mAlchemyGateway;
    private final TokenApi mTokenApi;
    private final AlchemyAuthorizedGateway mAlchemyAuthorizedGateway;
    private final AlchemyStaticGateway mAlchemyStaticGateway;
    /**
     * Read once from the tenant_id string resource in the constructor and never changed
     * afterwards.
     */
    private final String mTenantId;
    private final String mDeviceName;
    private final String mDeviceId;
    private final String appVersion;
    private final String apiVersion;

    @Inject
    public NetworkManager(Context context,
                          FabrikStoreGateway fabrikStoreGateway,
                          AlchemyGateway alchemyGateway,
                          TokenApi tokenApi,
                          AlchemyAuthorizedGateway alchemyAuthorizedGateway,
                          AlchemyStaticGateway alchemyStaticGateway
    ) {
        mContext = context;
        mFabrikStoreGateway = fabrikStoreGateway;
        mAlchemyGateway = alchemyGateway;
        mTokenApi = tokenApi;
        mAlchemyAuthorizedGateway = alchemyAuthorizedGateway;
        mAlchemyStaticGateway = alchemyStaticGateway;
        mTenantId = mContext.getResources().getString(R.string.tenant_id);
        apiVersion = "1.18.0";
        // The device name and id are captured once here and reused for the lifetime of this
        // instance. fetchCurrentProfile sends both, and resendDeviceVerification also sends the
        // id.
        mDeviceName = AppHelper.getInstance().getDeviceName();
        mDeviceId = AppHelper.getDeviceId(mContext);
        // A fixed literal, sent only by fetchCurrentProfile.
        appVersion = "3.13.213";
    }

    /**
     * The offset is passed through as given. The page size comes from the page_size_news integer
     * resource, which is read again on every call.
     */
    public Observable<NewsItemsResponse> getNews(int offset) {
        int page_size_news = mContext.getResources().getInteger(R.integer.page_size_news);
        return mAlchemyStaticGateway.getNews(mTenantId, offset, page_size_news);
    }

    public Observable<List<SmartBillboardModel>> getBillboards(String screenContext) {
        return mAlchemyAuthorizedGateway.getBillboards(mTenantId, screenContext);
    }

    public Observable<List<MultiStreamResponse>> getLiveStream() {
        return mAlchemyStaticGateway.getLiveStream(mTenantId);
    }

    /**
     * Uses the plain gateway. So do getUserExists, requestOtpToken, fetchChatCampaigns and the two
     * support calls; the token calls use TokenApi instead.
     */
    public Observable<UserWithProfileKeysResponse> createUser(UserRequestWithProfileFields userRequest) {
        return mAlchemyGateway.postUser(mTenantId, userRequest);
    }

    public Observable<UserExistsResponse> getUserExists(String phoneNumberWithCountryCode) {
        return mAlchemyGateway.getUserExists(mTenantId, phoneNumberWithCountryCode);
    }

    /**
     * Requests a token with grant type "password", sending the phone number and the OTP code as
     * the two credentials. No tenant id is sent.
     */
    public Observable<AccessTokenResponse> submitOtp(String phoneNumber, String otpCode) {
        return mTokenApi.oauthToken("password", phoneNumber, otpCode);
    }

    /**
     * Goes to the same token interface as submitOtp but with grant type "refresh_token". No tenant
     * id is sent here either.
     */
    public Observable<AccessTokenResponse> submitRefreshToken(String refreshToken) {
        return mTokenApi.refreshToken("refresh_token", refreshToken);
    }

    /**
     * Works like getNews, except the page size comes from the page_size_competitions resource.
     */
    public Observable<CompetitionItemsResponse> getCompetitionItems(int offset) {
        int page_size_competitions = mContext.getResources().getInteger(R.integer.page_size_competitions);
        return mAlchemyStaticGateway.getCompetitionItems(mTenantId, offset, page_size_competitions);
    }

    public Observable<Response> requestOtpToken(OtpToken otpToken) {
        return mAlchemyGateway.requestOtp(mTenantId, otpToken);
    }

    public Observable<ChatUserProfile> fetchChatUserProfile(String userId) {
        return mAlchemyAuthorizedGateway.getChatUserProfile(mTenantId, userId);
    }

    public Observable<UserResponse> fetchCurrentProfile(String registrationId) {
        // Sends the registration id from the caller, together with the device id, device name and
        // app version captured at construction.
        return mAlchemyAuthorizedGateway.getUserMe(mTenantId, mDeviceId, mDeviceName, registrationId, appVersion);
    }

    public Observable<Response> resendEmailVerification() {
        return mAlchemyAuthorizedGateway.resendEmailVerification(mTenantId, EMPTY);
    }

    public Observable<Response> resendDeviceVerification() {
        // Sends this device's own id from construction, not an id supplied by the caller.
        return mAlchemyAuthorizedGateway.resendDeviceVerification(mTenantId, mDeviceId);
    }

    public Observable<UserResponse> updateUserProfile(UserRequest userRequest) {
        return mAlchemyAuthorizedGateway.putUserMe(mTenantId, userRequest);
    }

    public Observable<List<ProfileFieldItem>> fetchProfileFields() {
        return mAlchemyAuthorizedGateway.getProfileFields(mTenantId);
    }

    public Observable<List<ProfileFieldItem>> updateProfileFields(List<ProfileFieldItem> profileFields) {
        return mAlchemyAuthorizedGateway.putProfileFields(mTenantId, profileFields);
    }

    public Observable<ProfileImageResponse> updateProfileImage(ProfileImageRequest profileImageRequest) {
        // Wraps the local path from the request in a TypedFile with the request's content type.
        // The path is not checked here.
        TypedFile typedFile = new TypedFile(profileImageRequest.contentType, new File(profileImageRequest.file));
        MultipartTypedOutput multipartTypedOutput = new MultipartTypedOutput();
        // The image travels as the only multipart part, named file.
        multipartTypedOutput.addPart("file", typedFile);
        return mAlchemyAuthorizedGateway.putProfileImage(mTenantId, multipartTypedOutput);
    }

    public Observable<ChatItemResponse> sendChat(SendChatRequest sendChatRequest) {
        return mAlchemyAuthorizedGateway.postChat(mTenantId, sendChatRequest);
    }

    public Observable<ChatAttachmentResponse> sendChatAttachment(ChatAttachmentRequest chatAttachmentRequest) {
        // Unlike updateProfileImage, the multipart body is built by the request object rather than
        // here.
        return mAlchemyAuthorizedGateway.postChatAttachment(mTenantId, chatAttachmentRequest.getMultiPartTypedOutput());
    }

    public Observable<ChatGroupResponse> fetchChatGroupsByTypes(List<String> types) {
        // Writes the tenant id to the debug log on every call.
        Log.d("TENANT ID", mTenantId);
        return mAlchemyAuthorizedGateway.getChatGroups(mTenantId, types);
    }

    public Observable<ChatsResponse> fetchChats(String groupId, String offset) {
        // The offset here is a String, not the int offset used by news and competitions. The page
        // size comes from the page_size_chats resource.
        int page_size_chats = mContext.getResources().getInteger(R.integer.page_size_chats);
        return mAlchemyAuthorizedGateway.getChats(mTenantId, groupId, offset, page_size_chats);
    }

    public Observable<ChatItemResponse> deleteMessage(String chatId) {
        return mAlchemyAuthorizedGateway.deleteMessage(mTenantId, chatId);
    }

    public Observable<ChatCampaign> fetchChatCampaigns() {
        return mAlchemyGateway.getChatCampaigns(mTenantId);
    }

    public Observable<List<DeviceResponse>> getUserDevices() {
        return mAlchemyAuthorizedGateway.getUserDevices(mTenantId);
    }

    /**
     * Deletes by a device id from the caller. deleteDevice is a separate gateway call keyed by
     * registration id.
     */
    public Observable<Response> deleteUserDevice(String deviceId) {
        return mAlchemyAuthorizedGateway.deleteUserDevice(mTenantId, deviceId);
    }

    public Observable<DeviceIdResponse> createDevice(DeviceCreateRequest deviceCreateRequest) {
        return mAlchemyAuthorizedGateway.createDevice(mTenantId, deviceCreateRequest);
    }

    public Observable<DeviceIdResponse> updateDevice(DeviceUpdateRequest deviceUpdateRequest) {
        return mAlchemyAuthorizedGateway.updateDevice(mTenantId, deviceUpdateRequest);
    }

    /**
     * Keyed by registration id, like getIsDeviceValid and fetchCurrentProfile.
     */
    public Observable<Response> deleteDevice(String registrationId) {
        return mAlchemyAuthorizedGateway.deleteDevice(mTenantId, registrationId);
    }

    public Observable<DeviceValidResponse> getIsDeviceValid(String registrationId) {
        return mAlchemyAuthorizedGateway.isDeviceValid(mTenantId, registrationId);
    }

    public Observable<List<ChatGroupsCount>> getAllGroups() {
        return mAlchemyAuthorizedGateway.getAllGroups(mTenantId);
    }

    public Observable<ChatGroup> enableNotification(String groupId){
        // Enable and join send the EMPTY filler, while disable and leave send only the tenant and
        // group ids.
        return mAlchemyAuthorizedGateway.enableGroupNotifications(mTenantId,groupId,EMPTY);
    }

    public Observable<ChatGroup> disableNotification(String groupId){
        return mAlchemyAuthorizedGateway.disableGroupNotifications(mTenantId,groupId);
    }

    public Observable<ChatGroup> joinChatGroup(String groupId){
        return mAlchemyAuthorizedGateway.joinChatGroup(mTenantId,groupId, EMPTY);
    }

    public Observable<ChatGroup> leaveChatGroup(String groupId){
        return mAlchemyAuthorizedGateway.leaveChatGroup(mTenantId, groupId);
    }

    /**
     * Sends all the group ids in one request rather than one call per group. leaveToBulkGroups
     * works the same way.
     */
    public Observable<List<GroupAlertResponse>> joinToBulkGroups(ArrayList<String> ids){
        return mAlchemyAuthorizedGateway.joinToBulkGroups(mTenantId, ids);
    }

    public Observable<List<GroupAlertResponse>> leaveToBulkGroups(ArrayList<String> ids){
        return mAlchemyAuthorizedGateway.leaveToBulkGroups(mTenantId, ids);
    }

    /**
     * The two video calls are the only methods that use the store gateway.
     */
    public Observable<List<VideoItem>> getVideos() {
        return mFabrikStoreGateway.getVideos(mTenantId);
    }

    public Observable<VideoItemDetail> getVideoItemDetail(String videoId){
        return mFabrikStoreGateway.getVideoDetail(mTenantId, videoId);
    }

    public Observable<Response> sendPanicAlert(){
        // Sends a literal empty string as the filler argument, the same value as EMPTY.
        return mAlchemyAuthorizedGateway.sendPanicAlert(mTenantId, "");
    }

    public Observable<Response> deletePanicAlert(){
        return mAlchemyAuthorizedGateway.deletePanicAlert(mTenantId);
    }

    /**
     * Returns a raw Gson LinkedTreeMap of string keys to booleans rather than a model class.
     */
    public Observable<LinkedTreeMap<String, Boolean>> getPanicAlert(){
        return mAlchemyAuthorizedGateway.getPanicAlert(mTenantId);
    }

    /**
     * The business directory reads go through the static gateway, as do news, live stream,
     * competitions and dial board items.
     */
    public  Observable<List<ServiceDirectoryCategoryResponse>> getBusinessDirCategories(){
        return mAlchemyStaticGateway.getBusinessDirCategories(mTenantId);
    }

    public  Observable<List<ServiceDirectoryBusinessResponse>> getBusinesses(String categoryId){
        return mAlchemyStaticGateway.getBusinesses(mTenantId, categoryId);
    }

    public Observable<LikeResponse> likeBusiness(String businessId){
        // Like and unlike both send an empty string as the filler argument.
        return mAlchemyAuthorizedGateway.likeBusiness(mTenantId, businessId, "");
    }

    public Observable<LikeResponse> unlikeBusiness(String businessId){
        return mAlchemyAuthorizedGateway.unlikeBusiness(mTenantId, businessId,"");
    }

    public Observable<List<DialBoardItem>> getDialBoardItems() {
        return mAlchemyStaticGateway.getDialBoardItems(mTenantId);
    }

    public Observable<SupportRequest> requestSupport(SupportRequest supportRequest) {
        return mAlchemyGateway.requestSupport(mTenantId,supportRequest);
    }

    public Observable<List<SupportCategories>> getSupportCategories() {
        return mAlchemyGateway.getSupportCategories(mTenantId);
    }

    public Observable<ChatItemResponse> sendReaction(String chatId, Reaction reaction){
        return mAlchemyAuthorizedGateway.sendReaction(mTenantId, chatId, reaction);
    }

    public Observable<ChatItemResponse> deleteReaction(String chatId){
        return mAlchemyAuthorizedGateway.deleteReaction(mTenantId, chatId);
    }

    public Observable<BlockedUserResponse> getBlockedUsers(int page){
        // The page is forwarded as given, and the limit is fixed at DEFAULT_LIMIT. For example,
        // page 2 asks for up to 20 entries.
        return mAlchemyAuthorizedGateway.getBlockedUsers(mTenantId, page, DEFAULT_LIMIT);
    }

    /**
     * Returns an OkHttp ResponseBody, where the other body-less calls here return a
     * retrofit.client.Response.
     */
    public Observable<ResponseBody> unblockUser(String userId){
        return mAlchemyAuthorizedGateway.unblockUser(mTenantId, userId);
    }

    /**
     * The empty-string filler follows the same pattern as likeBusiness.
     */
    public Observable<BlockedUsers> blockUser(String userId){
        return mAlchemyAuthorizedGateway.blockUser(mTenantId, userId, "");
    }

    public Observable<List<ReportCategories>> getReportCategories(){
        return mAlchemyAuthorizedGateway.getReportCategories(mTenantId);
    }

    /**
     * Unlike getBlockedUsers, the caller chooses both the page and the page size.
     */
    public Observable<ReportContentResponse> getSafetyReport(int page, int total){
        return mAlchemyAuthorizedGateway.getSafetyReport(mTenantId, page, total);
    }

    /**
     * The report body is passed through unchanged with the tenant id.
     */
    public Observable<ReportedContent> reportContent(ReportContentBody reportContentBody){
        return mAlchemyAuthorizedGateway.reportContent(mTenantId, reportContentBody);
    }
}
