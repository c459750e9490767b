/*
 * Connects the chat screens to the network and media layers. Each chat, reaction, moderation and
 * profile call subscribes to an observable from NetworkManager on a new thread and hands its
 * result or error to a per-call listener on the Android main thread. These network calls are added
 * to a CompositeSubscription that the caller passes in, so the caller decides when they are
 * cancelled. The media methods instead resolve URLs or URIs through MediaHelper away from the main
 * thread. They report to the single ChatInteractorListener given at construction, using a
 * subscription this class owns and recreates on demand. Completion events are ignored everywhere,
 * so a listener hears only onNext or onError.
 */
package za.co.immedia.alchemy.interactors;

import android.net.Uri;
import android.util.Log;

import javax.inject.Provider;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.ChatInteractor;
import za.co.immedia.alchemy.models.chat.ChatAttachmentRequest;
import za.co.immedia.alchemy.models.chat.ChatAttachmentResponse;
import za.co.immedia.alchemy.models.chat.ChatCampaign;
import za.co.immedia.alchemy.models.chat.ChatItemResponse;
import za.co.immedia.alchemy.models.chat.ChatsResponse;
import za.co.immedia.alchemy.models.chat.Reaction;
import za.co.immedia.alchemy.models.chat.SendChatRequest;
import za.co.immedia.alchemy.models.contentmoderation.BlockedUsers;
import za.co.immedia.alchemy.models.contentmoderation.ReportContentBody;
import za.co.immedia.alchemy.models.contentmoderation.ReportedContent;
import za.co.immedia.alchemy.models.user.ChatUserProfile;
import za.co.immedia.alchemy.network.NetworkManager;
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
import za.co.immedia.alchemy.utils.MediaHelper;

public class ChatInteractorImpl implements ChatInteractor {
	private NetworkManager mNetworkManager;
	/**
	 * Receives the results of every media method, from getImageUri through getAudio; the network
	 * methods report to the listener passed with each call instead.
	 */
	private ChatInteractorListener chatInteractorListener;
	private MediaHelper mediaHelper;
	/**
	 * Built from the runtime class, so a subclass would log under its own simple name.
	 */
	private final String TAG = getClass().getSimpleName();

	/* RX Subscription tools - Provider<> allows reinstantiating subscriptions */
	private CompositeSubscription compositeSubscription;
	/**
	 * Supplies a fresh CompositeSubscription whenever the current one is missing or has been
	 * unsubscribed.
	 */
	private Provider<CompositeSubscription> compositeSubscriptionProvider;

	public ChatInteractorImpl(ChatInteractorListener chatInteractorListener, NetworkManager networkManager, Provider<CompositeSubscription> compositeSubscription, MediaHelper mediaHelper) {
		this.chatInteractorListener = chatInteractorListener;
		this.mNetworkManager = networkManager;
		this.compositeSubscriptionProvider = compositeSubscription;
		this.mediaHelper = mediaHelper;
	}

	/**
	 * Returns the subscription used by the media methods, swapping in a new one from the provider
	 * when none exists yet or the old one was unsubscribed. RxJava 1 unsubscribes anything added
	 * to an already-unsubscribed composite at once, so without the swap a media call made after
	 * teardown would never deliver.
	 */
	public CompositeSubscription getCompositeSubscription() {
		if (compositeSubscription == null || compositeSubscription.isUnsubscribed()) {
			compositeSubscription = compositeSubscriptionProvider.get();
		}
		return compositeSubscription;
	}

	@Override
	public void fetchChatUserProfile(CompositeSubscription compositeSubscription, final String userId, final SendChatUserProfileOnFinishedListener sendChatUserProfileOnFinishedListener) {
		// subscribeOn moves the request to a new thread and observeOn delivers both callbacks on
		// the main thread, so listener code may touch views. The returned Subscription goes into
		// the caller's composite, so unsubscribing that composite cancels this request.
		compositeSubscription.add(mNetworkManager.fetchChatUserProfile(userId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ChatUserProfile>() {
			// Left empty, so if the observable completes without emitting, the listener gets no
			// callback at all.
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				sendChatUserProfileOnFinishedListener.onError(e);
			}

			@Override
			public void onNext(ChatUserProfile chat) {
				sendChatUserProfileOnFinishedListener.onSuccess(chat);
			}
		}));
	}

	@Override
	public void fetchChatCampaigns(CompositeSubscription compositeSubscription, final GetChatCampaignsOnFinishedListener getChatCampaignsOnFinishedListener) {
		compositeSubscription.add(mNetworkManager.fetchChatCampaigns().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ChatCampaign>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				getChatCampaignsOnFinishedListener.onError(e);
			}

			@Override
			public void onNext(ChatCampaign chat) {
				getChatCampaignsOnFinishedListener.onSuccess(chat);
			}
		}));
	}

	/**
	 * The response body is discarded; onSuccess takes no arguments and only signals that a
	 * response arrived.
	 */
	@Override
	public void deleteMessage(CompositeSubscription compositeSubscription, String messageId, final DeleteChatOnFinishedListener deleteChatOnFinishedListener) {
		compositeSubscription.add(mNetworkManager.deleteMessage(messageId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ChatItemResponse>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				deleteChatOnFinishedListener.onError(e);
			}

			@Override
			public void onNext(ChatItemResponse chat) {
				deleteChatOnFinishedListener.onSuccess();
			}
		}));
	}

	@Override
	public void fetchChatItems(CompositeSubscription compositeSubscription, String groupId, String page, final GetChatItemsOnFinishedListener getChatItemsOnFinishedListener) {
		compositeSubscription.add(mNetworkManager.fetchChats(groupId, page).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ChatsResponse>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				getChatItemsOnFinishedListener.onError(e);
			}

			@Override
			public void onNext(ChatsResponse chat) {
				getChatItemsOnFinishedListener.onSuccess(chat);
			}
		}));
	}

	@Override
	public void sendChat(CompositeSubscription compositeSubscription, SendChatRequest sendChatRequest, final SendChatOnFinishedListener sendChatOnFinishedListener) {
		compositeSubscription.add(mNetworkManager.sendChat(sendChatRequest).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ChatItemResponse>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				sendChatOnFinishedListener.onError(e);
			}

			@Override
			public void onNext(ChatItemResponse chat) {
				sendChatOnFinishedListener.onSuccess(chat);
			}
		}));
	}


	@Override
	public void sendChatAttachment(CompositeSubscription compositeSubscription, String file, String thumbnail, String contentType, final SendChatAttachmentOnFinishedListener sendChatAttachmentOnFinishedListener) {
		// Arguments reach the request constructor in the order file, contentType, thumbnail, not
		// in the method's parameter order.
		ChatAttachmentRequest chatAttachmentRequest = new ChatAttachmentRequest(file, contentType, thumbnail);
		compositeSubscription.add(mNetworkManager.sendChatAttachment(chatAttachmentRequest).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ChatAttachmentResponse>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				sendChatAttachmentOnFinishedListener.onError(e);
			}

			@Override
			public void onNext(ChatAttachmentResponse chatAttachmentResponse) {
				sendChatAttachmentOnFinishedListener.onSuccess(chatAttachmentResponse);
			}
		}));

	}

	/**
	 * Resolves in two steps: mediaHelper turns the URL into a Uri, then that Uri's path becomes a
	 * content provider Uri via a call with the constant 3. The result, or null on any failure,
	 * goes to onGetImageUri on the main thread.
	 */
	@Override
	public void getImageUri(final String shareImageUrl) {
		// defer delays the uriFromUrl call until subscription, so it runs on the io scheduler
		// rather than on the calling thread; Observable.just alone would evaluate it immediately.
		getCompositeSubscription().add(Observable.defer(() -> Observable.just(mediaHelper.uriFromUrl(shareImageUrl))
		).subscribeOn(Schedulers.io())
				//Resolving URI to content provider uri
				.flatMap(shareImageUri -> Observable.just(mediaHelper.getContentProviderUri(shareImageUri.getPath(), 3)))
				.subscribeOn(Schedulers.computation())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(shareImageUri -> {
							// A null from getContentProviderUri counts as failure and is forwarded
							// as null, so listeners must handle a null Uri. If uriFromUrl itself
							// returns null, getPath in the flatMap throws a NullPointerException,
							// which lands in the error branch below and also yields null.
							if (shareImageUri != null) {
								Log.i(TAG, "getImageUri success, uri:" + shareImageUri.toString());
								chatInteractorListener.onGetImageUri(shareImageUri);
							}else{
								//failed
								Log.i(TAG, "Problem processing the image url");
								chatInteractorListener.onGetImageUri(null);
							}
						},
						error -> {
							// Exceptions thrown in either resolution step end here, and the
							// listener still gets exactly one callback, with null.
							Log.e(TAG, "getImageUri Error: " + error.getMessage());
							error.printStackTrace();
							chatInteractorListener.onGetImageUri(null);
						}));
	}

	/**
	 * Same pipeline as getImageUri, except the URL goes through uriFromMediaUrl, both helper calls
	 * get the constant 1, and results go to onGetVideoUri.
	 */
	@Override
	public void getVideoUri(final String shareVideoUrl) {
		getCompositeSubscription().add(Observable.defer(() -> Observable.just(mediaHelper.uriFromMediaUrl(shareVideoUrl, 1))
		).subscribeOn(Schedulers.io())
				//Resolving URI to content provider uri
				.flatMap(shareVideoUri -> Observable.just(mediaHelper.getContentProviderUri(shareVideoUri.getPath(), 1)))
				.subscribeOn(Schedulers.computation())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						shareVideoUri -> {
							if (shareVideoUri != null) {
								Log.i(TAG, "getVideoUri success, uri: " + shareVideoUri.toString());
								chatInteractorListener.onGetVideoUri(shareVideoUri);
							}else{
								//failed
								Log.i(TAG, "Problem processing the video url");
								chatInteractorListener.onGetVideoUri(null);
							}
						},
						error -> {
							Log.e(TAG, "getVideoUri Error: " + error.getMessage());
							error.printStackTrace();
							chatInteractorListener.onGetVideoUri(null);
						}));
	}

	/**
	 * Audio counterpart of getVideoUri: it passes the constant 2 to both helper calls and reports
	 * to onGetAudioUri, with null for every failure.
	 */
	@Override
	public void getAudioUri(final String shareAudioUrl) {
		getCompositeSubscription().add(Observable.defer(() -> Observable.just(mediaHelper.uriFromMediaUrl(shareAudioUrl, 2))
		).subscribeOn(Schedulers.io())
				//Resolving URI to content provider uri
				.flatMap(shareAudioUri -> Observable.just(mediaHelper.getContentProviderUri(shareAudioUri.getPath(), 2)))
				.subscribeOn(Schedulers.computation())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						shareAudioUri -> {
							if (shareAudioUri != null) {
								Log.i(TAG, "getAudioUri success, uri: " + shareAudioUri.toString());
								chatInteractorListener.onGetAudioUri(shareAudioUri);
							}else{
								//failed
								Log.i(TAG, "Problem processing the audio url");
								chatInteractorListener.onGetAudioUri(null);
							}
						},
						error -> {
							Log.e(TAG, "getAudioUri Error: " + error.getMessage());
							error.printStackTrace();
							chatInteractorListener.onGetAudioUri(null);
						}));

	}

	/**
	 * Wraps the reaction string in a Reaction body; the listener receives the ChatItemResponse
	 * returned for that chat.
	 */
	@Override
	public void sendReaction(CompositeSubscription compositeSubscription, String chatId, String reaction, final ReactionsOnFinishedListener reactionsOnFinishedListener) {
		Reaction chatReaction = new Reaction(reaction);
		compositeSubscription.add(mNetworkManager.sendReaction(chatId, chatReaction).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ChatItemResponse>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				reactionsOnFinishedListener.onError(e);
			}

			@Override
			public void onNext(ChatItemResponse chat) {
				reactionsOnFinishedListener.onSuccess(chat);
			}
		}));
	}

	/**
	 * Only the arrival of a BlockedUsers response is reported; its contents are dropped before
	 * reaching baseFinishedInterface.
	 */
	@Override
	public void blockUserRequest(CompositeSubscription compositeSubscription, String userId, final BaseFinishedInterface baseFinishedInterface) {
		compositeSubscription.add(mNetworkManager.blockUser(userId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BlockedUsers>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				baseFinishedInterface.onError(e);
			}

			@Override
			public void onNext(BlockedUsers chat) {
				baseFinishedInterface.onSuccess();
			}
		}));
	}

	@Override
	public void reportContent(CompositeSubscription compositeSubscription, ReportContentBody reportContentBody, final GetContentReportedFinished getContentReportedFinished) {
		compositeSubscription.add(mNetworkManager.reportContent(reportContentBody).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ReportedContent>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				getContentReportedFinished.onError(e);
			}

			@Override
			public void onNext(ReportedContent chat) {
				getContentReportedFinished.onSuccess(chat);
			}
		}));
	}

	/**
	 * Uses the same ReactionsOnFinishedListener type as sendReaction, so one listener type handles
	 * both adding and removing a reaction.
	 */
	@Override
	public void deleteReaction(CompositeSubscription compositeSubscription, String chatId, final ReactionsOnFinishedListener reactionsOnFinishedListener) {
		compositeSubscription.add(mNetworkManager.deleteReaction(chatId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ChatItemResponse>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				reactionsOnFinishedListener.onError(e);
			}

			@Override
			public void onNext(ChatItemResponse chat) {
				reactionsOnFinishedListener.onSuccess(chat);
			}
		}));
	}

	/**
	 * Resolves in one step, with no content provider conversion. groupId is passed through
	 * unchanged so the listener can tell which conversation the Uri belongs to, on success and
	 * failure alike.
	 */
	@Override
	public void getImage(final String imageUrl, final String groupId) {
		getCompositeSubscription().add(Observable.defer(() -> Observable.just(mediaHelper.uriFromUrl(imageUrl))
		).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(shareImageUri -> {
							if (shareImageUri != null) {
								Log.i(TAG, "getImage success: " + shareImageUri.toString());
								chatInteractorListener.onGetImage(shareImageUri, groupId);
							}else{
								//failed
								Log.i(TAG, "Problem processing the image uri");
								chatInteractorListener.onGetImage(null, groupId);
							}
						},
						error -> {
							Log.e(TAG, "getImage Error: " + error.getMessage());
							error.printStackTrace();
							chatInteractorListener.onGetImage(null, groupId);
						}));
	}

	@Override
	public void getVideo(final Uri videoUri, final String groupId) {
		// videoPathFromUri yields a String path rather than a Uri, which is why the check below
		// tests for an empty path as well as null.
		getCompositeSubscription().add(Observable.defer(() -> Observable.just(mediaHelper.videoPathFromUri(videoUri))
		).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						shareVideoUri -> {
							// A null or empty path is reported as null with the same groupId, so
							// the listener sees one shape for every failure, including thrown
							// errors.
							if (shareVideoUri != null && !shareVideoUri.equals("")) {
								Log.i(TAG, "getVideo success, uri: " + shareVideoUri);
								chatInteractorListener.onGetVideo(shareVideoUri, groupId);
							}else{
								//failed
								Log.i(TAG, "Problem processing the video url");
								chatInteractorListener.onGetVideo(null, groupId);
							}
						},
						error -> {
							Log.e(TAG, "getVideo Error: " + error.getMessage());
							error.printStackTrace();
							chatInteractorListener.onGetVideo(null, groupId);
						}));
	}

	@Override
	public void getAudio(final Uri audioUri, final String groupId) {
		// Mirrors getVideo, using audioPathFromUri and onGetAudio; a null or empty path and any
		// thrown error all reach the listener as null.
		getCompositeSubscription().add(Observable.defer(() -> Observable.just(mediaHelper.audioPathFromUri(audioUri))
		).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						shareAudioUri -> {
							if (shareAudioUri != null && !shareAudioUri.equals("")) {
								Log.i(TAG, "getAudio success, uri: " + shareAudioUri);
								chatInteractorListener.onGetAudio(shareAudioUri, groupId);
							}else{
								//failed
								Log.i(TAG, "Problem processing the audio uri");
								chatInteractorListener.onGetAudio(null, groupId);
							}
						},
						error -> {
							Log.e(TAG, "getAudio Error: " + error.getMessage());
							error.printStackTrace();
							chatInteractorListener.onGetAudio(null, groupId);
						}));
	}
}
