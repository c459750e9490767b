/*
 * Mediates between a chat screen and its chat interactor: loading a group's messages, the user
 * profile and a campaign banner, sending text and attachments, reactions, deletion, blocking and
 * reporting, and sharing or receiving media. Most network calls register with the view's
 * CompositeSubscription and get an anonymous listener; on UnauthorizedException they refresh the
 * access token and reissue themselves, and sign the user out if the refresh fails. An attachment
 * goes out in two steps: the file is uploaded, then a chat message carrying the returned
 * attachment id is sent. mGroupId must be set through setGroupId before fetchChatMessages or
 * clearUnreadCount. currentMessage carries a caption from getProcessedImageUri or
 * getProcessedVideoUri to the later onGetImage or onGetVideo callback.
 */
package za.co.immedia.alchemy.ui.chat;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.exceptions.UnauthorizedException;
import za.co.immedia.alchemy.interactors.interfaces.ChatInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.interactors.listeners.RefreshAccessTokenOnFinishedListener;
import za.co.immedia.alchemy.models.chat.ChatAttachmentResponse;
import za.co.immedia.alchemy.models.chat.ChatCampaign;
import za.co.immedia.alchemy.models.chat.ChatItemResponse;
import za.co.immedia.alchemy.models.chat.ChatsResponse;
import za.co.immedia.alchemy.models.chat.SendChatRequest;
import za.co.immedia.alchemy.models.contentmoderation.ReportContentBody;
import za.co.immedia.alchemy.models.contentmoderation.ReportedContent;
import za.co.immedia.alchemy.models.user.ChatUserProfile;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatPresenter;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatView;
import za.co.immedia.alchemy.ui.chat.listeners.ChatInteractorListener;
import za.co.immedia.alchemy.ui.chat.listeners.DeleteChatOnFinishedListener;
import za.co.immedia.alchemy.ui.chat.listeners.GetChatCampaignsOnFinishedListener;
import za.co.immedia.alchemy.ui.chat.listeners.GetChatItemsOnFinishedListener;
import za.co.immedia.alchemy.ui.chat.listeners.ReactionsOnFinishedListener;
import za.co.immedia.alchemy.ui.chat.listeners.SendChatAttachmentOnFinishedListener;
import za.co.immedia.alchemy.ui.chat.listeners.SendChatOnFinishedListener;
import za.co.immedia.alchemy.ui.chat.listeners.SendChatUserProfileOnFinishedListener;
import za.co.immedia.alchemy.ui.contentmoderation.listeners.BaseFinishedInterface;
import za.co.immedia.alchemy.ui.contentmoderation.listeners.GetContentReportedFinished;
import za.co.immedia.alchemy.utils.FileHelper;
import za.co.immedia.alchemy.utils.FileLog;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.Utils;
import za.co.immedia.alchemy.utils.date.DateFormatHelper;
import za.co.immedia.alchemy.utils.permissions.PermissionUtils;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;
import za.co.immedia.helperkit.helper.DateHelper;
import za.co.immedia.helperkit.model.ApplicationUser;

public class ChatPresenterImpl implements ChatPresenter, ChatInteractorListener {
    private final ChatView mChatView;
    private final UserAccountInteractor mUserAccountInteractor;
    /**
     * Stays null until the first getmChatInteractor call and is assigned nowhere else, so the
     * provider is asked at most once.
     */
    private ChatInteractor mChatInteractor;
    /**
     * Null until setGroupId runs. Read by fetchChatMessages, clearUnreadCount and
     * processIncomingMedia, while several other methods take a group id as a parameter instead.
     */
    private String mGroupId;
    /**
     * Taken from the view once, in the constructor, and passed to every interactor call except
     * reportContent, which asks the view again.
     */
    private final CompositeSubscription mCompositeSubscription;

    private final Provider<ChatInteractor> chatInteractorProvider;
    /**
     * get() is called on each analytics event rather than held, so the tracker is resolved per
     * event.
     */
    private final Provider<AnalyticsTracker> AnalyticsTrackerProvider;

    private final SettingsHelper mSettingsHelper;

    /**
     * Bound at construction to the view's activity. It serves both shareAttachmentStaright and
     * processIncomingMedia.
     */
    private final RxPermissions rxPermissions;
    private final FragmentActivity fragmentActivity;

    private final Context appContext;
    private final FileHelper fileHelper;
    private final DateFormatHelper dateFormatHelper;
    private final ResourceHelper resourceHelper;

    /**
     * Always 0. getNumberOfHeaders returns it unchanged.
     */
    private final int numberOfChatHeaderItem = 0;

    private final String lastReadChatDate = "";
    /**
     * Caption kept between getProcessedImageUri or getProcessedVideoUri and the matching
     * onGetImage or onGetVideo. A second call before the first callback overwrites it.
     */
    private String currentMessage;
    /**
     * Retry counters live for the whole presenter, so attempts add up across calls rather than per
     * request.
     */
    private int fetchChatUserProfileAttempt = 0;
    private int fetchChatMessagesAttempt = 0;


    /**
     * The view must already have its activity and CompositeSubscription when this runs, since both
     * are read here and RxPermissions is built from that activity.
     */
    public ChatPresenterImpl(ChatView view, Provider<ChatInteractor> chatInteractorProvider,
                             UserAccountInteractor userAccountInteractor, SettingsHelper settingsHelper, Context appContext,
                             FileHelper fileHelper, DateFormatHelper dateFormatHelper, ResourceHelper resourceHelper, Provider<AnalyticsTracker> AnalyticsTrackerProvider) {
        this.mChatView = view;
        this.chatInteractorProvider = chatInteractorProvider;
        this.mSettingsHelper = settingsHelper;
        this.mUserAccountInteractor = userAccountInteractor;
        this.mCompositeSubscription = view.getCompositeSubscription();
        this.appContext = appContext;
        this.fileHelper = fileHelper;
        this.dateFormatHelper = dateFormatHelper;
        this.resourceHelper = resourceHelper;
        this.AnalyticsTrackerProvider = AnalyticsTrackerProvider;
        fragmentActivity = view.getActivity();
        rxPermissions = new RxPermissions(fragmentActivity);

    }

    /**
     * Lazy accessor. Every interactor call in this class goes through it instead of reading
     * mChatInteractor directly.
     */
    private ChatInteractor getmChatInteractor() {
        if (mChatInteractor == null) {
            mChatInteractor = this.chatInteractorProvider.get();
        }
        return mChatInteractor;
    }


    @Override
    public void copyShareContent(ChatItemResponse item, int shareType) {
        mChatView.initMessageOptions(item);
    }

    @Override
    public void shareAttachmentStaright(String filePath, int shareType) {
        rxPermissions.requestEachCombined(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(permission -> {
            if (permission.granted) {
                switch (shareType) {
                    case 1:
                        shareImage(filePath);
                        break;
                    case 2:
                        shareVideo(filePath);
                        break;
                    case 3:
                        shareAudio(filePath);
                        break;
                }
            } else if (!permission.shouldShowRequestPermissionRationale) {
                PermissionUtils.showDialog(fragmentActivity);
            }
        });

    }

    @Override
    public void fetchChatUserProfile(String userId) {
        mChatView.startLoading();
        getmChatInteractor().fetchChatUserProfile(mCompositeSubscription, userId, new SendChatUserProfileOnFinishedListener() {

            @Override
            public void onError(Throwable throwable) {
                if (throwable instanceof UnauthorizedException) {
                    // A successful token refresh refetches without counting an attempt. Only a
                    // failed refresh uses up the retry counter.
                    mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {

                        @Override
                        public void onError(Throwable throwable) {
                            // Worked count: the counter is checked before it is incremented, so
                            // retries run at values 0, 1, 2 and 3. That is four retries; once the
                            // counter reaches 4, the next failure signs out.
                            if (fetchChatUserProfileAttempt <= 3) {
                                fetchChatUserProfileAttempt++;
                                fetchChatUserProfile(userId);
                            } else {
                                mUserAccountInteractor.signOut();
                                mChatView.stopLoading();
                            }
                        }

                        @Override
                        public void onSuccess() {
                            fetchChatUserProfile(userId);
                        }
                    });

                } else if (fetchChatUserProfileAttempt <= 3) {
                    fetchChatUserProfileAttempt++;
                    fetchChatUserProfile(userId);
                } else {
                    showErrorMessage(throwable);
                }
            }

            @Override
            public void onSuccess(ChatUserProfile result) {
                mChatView.stopLoading();
                mChatView.setChatUserProfile(result);
            }
        });
    }

    @Override
    public void sendReaction(String itemId, String reaction) {
        getmChatInteractor().sendReaction(mCompositeSubscription, itemId, reaction, new ReactionsOnFinishedListener() {

            @Override
            public void onSuccess(ChatItemResponse chatItemResponse) {
                mChatView.sendReactionToast(chatItemResponse.getUserReaction(), R.string.alert_react_success);
                mChatView.updateChatItemsList(chatItemResponse);
                mChatView.updateChatItem(itemId);
            }

            @Override
            public void onError(Throwable throwable) {
                if (throwable instanceof UnauthorizedException) {
                    mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {

                        @Override
                        public void onError(Throwable throwable) {
                            // canUseFeature(false) then checks sign-in state again and either
                            // reloads the first page or shows the register prompt.
                            mUserAccountInteractor.signOut();
                            mChatView.stopLoading();
                            canUseFeature(false);
                        }

                        @Override
                        public void onSuccess() {
                            // Each successful refresh reissues the same reaction with no attempt
                            // limit.
                            sendReaction(itemId, reaction);
                        }
                    });
                } else {
                    // With no response available, the toast names the reaction that was requested.
                    mChatView.sendReactionToast(reaction, R.string.alert_react_failed);
                }
            }
        });
    }

    @Override
    public void deleteReaction(String itemId) {
        getmChatInteractor().deleteReaction(mCompositeSubscription, itemId, new ReactionsOnFinishedListener() {

            @Override
            public void onSuccess(ChatItemResponse chatItemResponse) {
                mChatView.removeReactionToast(R.string.alert_reaction_removed);
                mChatView.updateChatItemsList(chatItemResponse);
                mChatView.updateChatItem(itemId);
            }

            @Override
            public void onError(Throwable throwable) {
                if (throwable instanceof UnauthorizedException) {
                    mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {

                        @Override
                        public void onError(Throwable throwable) {
                            mUserAccountInteractor.signOut();
                            mChatView.stopLoading();
                            canUseFeature(false);
                        }

                        @Override
                        public void onSuccess() {
                            deleteReaction(itemId);
                        }
                    });
                } else {
                    mChatView.removeReactionToast(R.string.alert_remove_reaction);
                }
            }
        });
    }

    @Override
    public void deleteMessage(final ChatItemResponse deleteItem) {
        mChatView.startLoading();
        getmChatInteractor().deleteMessage(mCompositeSubscription,
                deleteItem.getId(), new DeleteChatOnFinishedListener() {

                    @Override
                    public void onSuccess() {
                        mChatView.stopLoading();
                        mChatView.deleteMessage(deleteItem);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (throwable instanceof UnauthorizedException) {
                            mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {

                                @Override
                                public void onError(Throwable throwable) {
                                    mChatView.stopLoading();
                                    mUserAccountInteractor.signOut();
                                    mChatView.showErrorMessage(throwable);
                                }

                                @Override
                                public void onSuccess() {
                                    deleteMessage(deleteItem);
                                }
                            });
                        } else {
                            showErrorMessage(throwable);
                        }
                    }
                });
    }

    @Override
    public void sendChat(SendChatRequest sendChatRequest, String thumbnailPath) {
        mChatView.startLoading();
        // Overlong messages are truncated and only sent after the user confirms a warning dialog.
        String txtMsg = sendChatRequest.message;
        // The request is cut in place before the dialog opens, so Cancel leaves it already
        // shortened. Example: a 20000-character message keeps characters 0 to 16383, which is
        // 16384 characters.
        if (txtMsg.length() > 16384) {
            sendChatRequest.message = txtMsg.substring(0, 16384);
            DialogInterface.OnClickListener onPositiveClickListener = (dialogInterface, i) -> {
                processSendChat(sendChatRequest, thumbnailPath);
            };
            // Loading began before the length check, so cancelling has to stop it here.
            DialogInterface.OnClickListener onNegativeClickListener = (dialogInterface, i) -> {
                mChatView.stopLoading();
            };
            mChatView.showMessage(resourceHelper.getString(R.string.text_warning), resourceHelper.getString(R.string.sentence_message_too_large),
                    onPositiveClickListener, onNegativeClickListener, resourceHelper.getString(R.string.action_send), resourceHelper.getString(R.string.action_cancel));
        } else {
            processSendChat(sendChatRequest, thumbnailPath);
        }
    }

    /**
     * Performs the actual send once any length confirmation is done. The thumbnail path is only
     * used to delete the temporary file on failure.
     */
    private void processSendChat(SendChatRequest sendChatRequest, String thumbnailPath) {
        getmChatInteractor().sendChat(mCompositeSubscription, sendChatRequest, new SendChatOnFinishedListener() {

            @Override
            public void onSuccess(ChatItemResponse chatItemResponse) {
                mChatView.stopLoading();
                mChatView.updateChatItemsList(chatItemResponse);
            }

            @Override
            public void onError(Throwable throwable) {
                if (throwable instanceof UnauthorizedException) {
                    mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {

                        @Override
                        public void onError(Throwable throwable) {
                            mUserAccountInteractor.signOut();
                            mChatView.stopLoading();
                            canUseFeature(false);
                        }

                        @Override
                        public void onSuccess() {
                            // The retry goes back through sendChat, so the length check and
                            // startLoading run again. The message is already at most 16384
                            // characters, so no second dialog appears.
                            sendChat(sendChatRequest, thumbnailPath);
                        }
                    });
                } else {
                    // On a non-auth failure the thumbnail file is deleted and loading stops.
                    deleteTempFile(thumbnailPath);
                    mChatView.stopLoading();
                    // Errors of these three types end silently. Any other error is shown.
                    if (!(throwable instanceof ConcurrentModificationException) && !(throwable instanceof IndexOutOfBoundsException) && !(throwable instanceof IllegalMonitorStateException)) {
                        mChatView.showErrorMessage(throwable);
                    }
                }

            }
        });
    }

    /**
     * A null or empty path is skipped. The boolean returned by delete is ignored, so a missing
     * file causes no error.
     */
    private void deleteTempFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            File tempFile = new File(path);
            tempFile.delete();
        }
    }

    @Override
    public void sendChatAttachment(String mFilePath, String mThumbPath, String mContentType, String mMessage, String mGroupId) {

        // Only these four keys send an analytics event; any other content type sends none and
        // falls through to the upload.
        switch (mContentType) {
            case "attachment_image":
                AnalyticsTrackerProvider.get().sendEventChatImage();
                break;
            case "attachment_video":
                AnalyticsTrackerProvider.get().sendEventChatVideo();
                break;
            case "attachment_audio":
                AnalyticsTrackerProvider.get().sendEventChatAudio();
                break;
            case "attachment_file":
                AnalyticsTrackerProvider.get().sendEventChatFile();
                break;
            default:
                break;
        }

        mChatView.startLoading();
        getmChatInteractor().sendChatAttachment(mCompositeSubscription, mFilePath, mThumbPath, mContentType,
                new SendChatAttachmentOnFinishedListener() {

                    @Override
                    public void onError(Throwable throwable) {

                        if (throwable instanceof UnauthorizedException) {
                            mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {

                                @Override
                                public void onError(Throwable throwable) {
                                    mUserAccountInteractor.signOut();
                                    mChatView.stopLoading();
                                    canUseFeature(false);
                                }

                                @Override
                                public void onSuccess() {
                                    sendChatAttachment(mFilePath, mThumbPath, mContentType, mMessage, mGroupId);
                                }
                            });
                        } else {
                            showErrorMessage(throwable);
                        }

                    }

                    @Override
                    public void onSuccess(ChatAttachmentResponse chatAttachmentResponse) {
                        // Step two of an attachment send: the uploaded file's id goes into a
                        // one-element array on a new text request. If the response is null or has
                        // no id, no chat message is sent.
                        if (chatAttachmentResponse != null && !TextUtils.isEmpty(chatAttachmentResponse.attachmentId)) {
                            String[] attachments = {chatAttachmentResponse.attachmentId};

                            SendChatRequest sendChatRequest = new SendChatRequest(mMessage, attachments, mGroupId);

                            // The thumbnail path is passed along so processSendChat can delete it
                            // if the send fails.
                            sendChat(sendChatRequest, mThumbPath);
                        }
                    }

                });
    }

    @Override
    public void updateReceivedChatMessages(ChatItemResponse chatItemResponse) {
        // Receiving a message while this chat is open marks the current group's unread count
        // before the view is updated.
        clearUnreadCount();
        FileLog.d("Update received (msgs): status={}", chatItemResponse.status);
        FileLog.d("Update received (msgs): id={}", chatItemResponse.id);
        FileLog.d("Update received (msgs): message={}", chatItemResponse.message);
        FileLog.d("Update received (msgs): direction={}", chatItemResponse.direction);
        FileLog.d("Update received (msgs): user={}:{}", chatItemResponse.sender.username, chatItemResponse.sender.id);
        FileLog.d("Update received (msgs): group={}", chatItemResponse.groupId);
        mChatView.onSocketMessageReceived(chatItemResponse);
    }

    @Override
    public void fetchChatCampaigns() {
        mChatView.startLoading();
        getmChatInteractor().fetchChatCampaigns(mCompositeSubscription, new GetChatCampaignsOnFinishedListener() {

            @Override
            public void onError(Throwable throwable) {
                mChatView.stopLoading();
                // An error gives the view null, the same call it would get for an absent campaign,
                // so the banner logic handles both alike.
                mChatView.showHideChatCampaign(null);
            }

            @Override
            public void onSuccess(ChatCampaign chatCampaign) {
                mChatView.stopLoading();
                mChatView.showHideChatCampaign(chatCampaign);
            }
        });
    }

    @Override
    public void fetchChatMessages(String mCursor, Boolean isDelete) {
        mChatView.startLoading();
        getmChatInteractor().fetchChatItems(mCompositeSubscription, mGroupId, mCursor, new GetChatItemsOnFinishedListener() {

            @Override
            public void onError(Throwable throwable) {

                if (throwable instanceof UnauthorizedException) {
                    mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {

                        @Override
                        public void onError(Throwable throwable) {
                            // This shares fetchChatMessagesAttempt with the non-auth branch below,
                            // so both kinds of failure count toward the same limit of four
                            // retries.
                            if (fetchChatMessagesAttempt <= 3) {
                                fetchChatMessagesAttempt++;
                                fetchChatMessages(mCursor, isDelete);
                            } else {
                                mUserAccountInteractor.signOut();
                                mChatView.stopLoading();
                                // After sign-out, canUseFeature reloads from an empty cursor if a
                                // user is still signed in, or else prompts to register.
                                canUseFeature(false);
                            }
                        }

                        @Override
                        public void onSuccess() {
                            fetchChatMessages(mCursor, false);
                        }
                    });

                } else if (fetchChatMessagesAttempt <= 3) {
                    fetchChatMessagesAttempt++;
                    fetchChatMessages(mCursor, isDelete);
                } else {
                    showErrorMessage(throwable);
                }

            }

            @Override
            public void onSuccess(ChatsResponse chatsResponse) {
                // A null or empty page only stops loading. Pagination values and the list stay as
                // they were, and hideLoadingIndicator is not called.
                if (chatsResponse != null && !chatsResponse.chatItems.isEmpty()) {
                    List<ChatItemResponse> chatItemResponses = chatsResponse.chatItems;
                    // The start date comes from the last item and the end date from the first.
                    // Example: items created at t3, t2 and t1 in list order give start from t1 and
                    // end from t3.
                    String startPageRequestDate = DateHelper.getPaginationRequestDateTime(chatItemResponses.get(chatItemResponses.size() - 1).getCreatedAt());
                    String endPageRequestDate = DateHelper.getPaginationRequestDateTime(chatItemResponses.get(0).getCreatedAt());

                    mChatView.setPaginationValues(startPageRequestDate, endPageRequestDate);
                    mChatView.setChatItemList(chatsResponse);

                    mChatView.stopLoading();
                    mChatView.hideLoadingIndicator();

                } else {
                    mChatView.stopLoading();
                }
            }

        });
    }

    @Override
    public void blockUser(String groupId) {
        getmChatInteractor().blockUserRequest(mCompositeSubscription, groupId, new BaseFinishedInterface() {
            @Override
            public void onError(Throwable throwable) {
                if (throwable != null)
                    mChatView.showCmError(throwable.getMessage());
            }
            @Override
            public void onSuccess() {
                // After a successful block the view reloads the chat, then shows the block
                // confirmation toast.
                mChatView.refreshChat();
                mChatView.showToast(R.string.cm_block_body);
            }
        });
    }
    @Override
    public void reportContent(ChatItemResponse chatItem, ReportContentBody reportContentBody, String selectedCategories) {
        // Registers with a CompositeSubscription fetched from the view at call time rather than
        // the one stored in the constructor.
        getmChatInteractor().reportContent(mChatView.getCompositeSubscription(),reportContentBody, new GetContentReportedFinished() {
            @Override
            public void onError(Throwable throwable) {
                // The view gets a fixed localised message, not the throwable's text.
                if (throwable != null)
                    mChatView.showCmError(App.getAppContext().getString(R.string.unable_to_send_message_report));
            }
            @Override
            public void onSuccess(ReportedContent reportedContent) {
                // The categories string chosen by the user is attached to the server result before
                // the view gets it with the original item. A null result shows nothing.
                if (reportedContent != null){
                    reportedContent.setReportedCategoriesString(selectedCategories);
                    mChatView.showCmSuccess(reportedContent, chatItem);
                }
            }

            // This no-argument success callback is part of the listener type and does nothing
            // here.
            @Override
            public void onSuccess() {
            }
        });
    }

    /**
     * Returns the input unchanged unless it is null or empty, in which case it returns null.
     */
    private String getNextPageNumber(String nextPageNumber) {
        String nextPage = null;

        try {
            if (!TextUtils.isEmpty(nextPageNumber)) {
                nextPage = nextPageNumber;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nextPage;
    }

    @Override
    public void canUseFeature(Boolean isDelete) {
        if (mUserAccountInteractor.isUserSignedIn()) {
            fetchChatMessages("", isDelete);
        } else {
            mChatView.showRegisterPrompt();
        }
    }

    /**
     * Stops loading before the error is shown, so an error never leaves the spinner running.
     */
    private void showErrorMessage(Throwable throwable) {
        mChatView.stopLoading();
        mChatView.showErrorMessage(throwable);
    }

    @Override
    public boolean isChatMessageValid(final String message) {
        return !TextUtils.isEmpty(message);
    }

    @Override
    public void setGroupId(String mGroupId) {
        this.mGroupId = mGroupId;
    }

    @Override
    public String getUserId() {
        ApplicationUser user = mUserAccountInteractor.getUser();
        if (user != null) {
            return user.id;
        }
        return null;
    }

    @Override
    public void clearUnreadCount() {
        mSettingsHelper.updateUnreadCount(mGroupId, true);
    }

    @Override
    public void processIncomingMedia(String mediaType) {
        rxPermissions.requestEachCombined(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(granted -> {
            if (granted.granted) {
                switch (mediaType) {
                    case "extra_shared_image":
                        processIncomingImage();
                        break;
                    case "extra_shared_video":
                        processIncomingVideo();
                        break;
                    case "extra_shared_audio":
                        processIncomingAudio(mGroupId);
                        break;
                }
            } else if (!granted.shouldShowRequestPermissionRationale) {
                PermissionUtils.showDialog(fragmentActivity);
            }
        });
    }


    private void processIncomingImage() {
        // Passes the shared URI on to the preview screen instead of uploading it directly.
        String url = mChatView.getStringExtra("extra_shared_image");

        Bundle bundle = new Bundle();
        bundle.putString("extra_media_uri", url);
        bundle.putInt("extra_media_type", ChatMediaPreviewActivity.MEDIA_TYPE_IMAGE);

        // Same destination and arguments as processIncomingVideo. Only the media type in the
        // bundle differs.
        mChatView.transitionTo(ChatMediaPreviewActivity.class, bundle, 2, false);
    }

    private void processIncomingVideo() {
        FileLog.d("processIncomingVideo");
        String url = mChatView.getStringExtra("extra_shared_video");

        Bundle bundle = new Bundle();
        bundle.putString("extra_media_uri", url);
        bundle.putInt("extra_media_type", ChatMediaPreviewActivity.MEDIA_TYPE_VIDEO);

        mChatView.transitionTo(ChatMediaPreviewActivity.class, bundle, 2, false);
    }

    /**
     * Audio skips the preview screen. A URI that resolves to a local path is sent at once, with
     * the text currently in the message field as caption.
     */
    private void processIncomingAudio(String mGroupId) {
        String url = mChatView.getStringExtra("extra_shared_audio");

        FileLog.d("Shared audio: {}", url);

        String filePath = fileHelper.getFilePath(Uri.parse(url));
        if (filePath != null) {
            FileLog.d("Shared processed audio: {}", filePath);
            sendChatAttachment(filePath, null, "audio/aac", mChatView.getChatTextMessage(), mGroupId);
        } else {
            // If the URI cannot be resolved to a path, the interactor processes it with the group
            // id instead. onGetAudio then handles the processed result in the same way.
            getmChatInteractor().getAudio(Uri.parse(url), mGroupId);
        }
    }

    @Override
    public void shareImage(String imageUrl) {
        if (imageUrl != null) {
            FileLog.d("Image url: {}", imageUrl);
            mChatView.startLoading();
            getmChatInteractor().getImageUri(imageUrl);
        } else {
            mChatView.showMessage("Error", "no Image url");
        }
    }

    @Override
    public void shareVideo(String videoUrl) {
        if (videoUrl != null) {
            FileLog.d("Video url: {}", videoUrl);
            mChatView.startLoading();
            getmChatInteractor().getVideoUri(videoUrl);
        } else {
            mChatView.showMessage("Error", "no Video url");
        }
    }

    @Override
    public void shareAudio(String audioUrl) {
        if (audioUrl != null) {
            Timber.i("Audio url: %s", audioUrl);
            mChatView.startLoading();
            getmChatInteractor().getAudioUri(audioUrl);
        } else {
            mChatView.showMessage("Error", "no Audio url");
        }
    }

    @Override
    public void getProcessedImageUri(String mediaUri, String message, String mGroupId) {
        currentMessage = message;
        getmChatInteractor().getImage(mediaUri, mGroupId);
    }

    @Override
    public void getProcessedVideoUri(Uri mediaUri, String message, String mGroupId) {
        currentMessage = message;
        getmChatInteractor().getVideo(mediaUri, mGroupId);
    }

    @Override
    public void onGetImageUri(Uri uri) {
        mChatView.stopLoading();
        if (uri != null) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.setType("image/*");
            mChatView.startActionIntent(share, "Share via");
        } else {
            mChatView.showMessage("Error", "Problem processing the image url");
        }
    }

    @Override
    public void onGetVideoUri(Uri uri) {
        mChatView.stopLoading();
        if (uri != null) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.setType("video/*");
            mChatView.startActionIntent(share, "Share via");
        } else {
            mChatView.showMessage("Error", "Problem processing the video url");
        }
    }

    @Override
    public void onGetAudioUri(Uri uri) {
        mChatView.stopLoading();
        if (uri != null) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.setType("audio/*");
            mChatView.startActionIntent(share, "Share via");
        } else {
            mChatView.showMessage("Error", "Problem processing the audio url");
        }
    }

    @Override
    public void onGetImage(Uri uri, String mGroupId) {
        if (uri != null) {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            // The image is compressed into a new file first, and both the upload and the thumbnail
            // come from that file.
            String filePath = Utils.compressImage(uri.toString(), appContext);
            // extractThumbnail scales and centre-crops the decoded bitmap to exactly 400 by 400
            // pixels before it is saved as a separate file.
            Bitmap thumbBitmap = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(filePath), 400, 400);
            String thumnailPath = fileHelper.saveBitmap(thumbBitmap).getAbsolutePath();
            // Uses the caption saved earlier by getProcessedImageUri.
            sendChatAttachment(filePath, thumnailPath, "image/jpeg", currentMessage, mGroupId);
        }
    }

    @Override
    public void onGetVideo(String uri, String mGroupId) {
        if (uri != null) {
            Timber.i("Video uri: %s", uri);
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

            // If the URI cannot be resolved to a path, the raw URI string is used as the path for
            // both the thumbnail and the upload.
            String filePath = fileHelper.getFilePath(Uri.parse(uri));
            if (filePath == null) {
                filePath = uri;
            }

            Bitmap thumbBitmap = ThumbnailUtils.createVideoThumbnail(filePath, 2);
            String thumbnailPath = fileHelper.saveBitmap(thumbBitmap).getAbsolutePath();

            // Uses the caption saved by getProcessedVideoUri.
            sendChatAttachment(filePath, thumbnailPath, "video/mp4", currentMessage, mGroupId);
        }
    }

    @Override
    public void onGetAudio(String uri, String mGroupId) {
        if (uri != null) {
            Timber.i("onGetAudio : %s", uri);
            // Uses the same path fallback as onGetVideo. No thumbnail is made for audio.
            String filePath = fileHelper.getFilePath(Uri.parse(uri));
            if (filePath == null) {
                filePath = uri;
            }
            // Unlike images and video, the caption is read from the view's text field at this
            // moment, not from currentMessage.
            sendChatAttachment(filePath, null, "audio/aac", mChatView.getChatTextMessage(), mGroupId);
        }
    }

    @Override
    public int getNumberOfHeaders() {
        return numberOfChatHeaderItem;
    }

}
