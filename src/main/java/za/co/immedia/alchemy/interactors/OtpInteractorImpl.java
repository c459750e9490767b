/*
 * Handles the OTP step of sign-up: submitting credentials for an access token, requesting a new
 * code, fetching the current profile, creating a GlobalLabs user and starting the Firebase SMS
 * listener. Each method subscribes to a stream from one of three network managers and adds the
 * subscription to the CompositeSubscription the caller passes in. It then reports the outcome to a
 * listener on the Android main thread. Only user creation checks its inputs before any request;
 * the other methods send their arguments as given.
 */
package za.co.immedia.alchemy.interactors;

import android.text.TextUtils;
import android.util.Log;

import retrofit.client.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.exceptions.InvalidDataException;
import za.co.immedia.alchemy.interactors.interfaces.OtpInteractor;
import za.co.immedia.alchemy.models.OtpToken;
import za.co.immedia.alchemy.models.reports.GlobalLabsUser;
import za.co.immedia.alchemy.models.user.UserResponse;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.GlobalLabsNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.login.listeners.OnCreateGlobaLabsUserlistener;
import za.co.immedia.alchemy.ui.login.listeners.OnRequestOtpFinishedListener;
import za.co.immedia.alchemy.ui.register.listeners.OnSubmitOtpFinishedListener;
import za.co.immedia.alchemy.ui.register.listeners.StartSMSListenerListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileListener;
import za.co.immedia.helperkit.model.AccessTokenResponse;

public class OtpInteractorImpl implements OtpInteractor {

	/**
	 * Serves submitOtp, requestOtp and fetchCurrentUser; each of the other two managers serves one
	 * method.
	 */
	private NetworkManager mNetworkManager;
    private GlobalLabsNetworkManager mGlobalLabsNetworkManager;
    private FirebaseNetworkManager firebaseNetworkManager;

    public OtpInteractorImpl(NetworkManager networkManager,
                             GlobalLabsNetworkManager globalLabsNetworkManager,
                             FirebaseNetworkManager firebaseNetworkManager) {
        mNetworkManager = networkManager;
        mGlobalLabsNetworkManager = globalLabsNetworkManager;
        this.firebaseNetworkManager = firebaseNetworkManager;
    }

	/**
	 * Sends the username and password to the server and passes the resulting AccessTokenResponse
	 * to the listener. The network work runs on a new thread, and the listener is called on the
	 * main thread.
	 */
	@Override
	public void submitOtp(CompositeSubscription compositeSubscription,
						  String username,
						  String password,
						  final OnSubmitOtpFinishedListener 
						  	onSubmitOtpFinishedListener) {
	    compositeSubscription.add(mNetworkManager.submitOtp(username, password)
	    		//transform the observable to run on another thread, not block the ui
	            .subscribeOn(Schedulers.newThread())
	            //observe on the main UI thread, for changing out UI on completion, etc
	            .observeOn(AndroidSchedulers.mainThread())
	            //create the subscriber
	            .subscribe(new Observer<AccessTokenResponse>() {
			 		// Completion only writes an empty info log entry; success has already been
			 		// reported from onNext.
			 		@Override
			 		public void onCompleted() {
			 			Log.i("", "");
			 		}

			 		@Override
			 		public void onError(Throwable e) {
			 			onSubmitOtpFinishedListener.onError(e);
			 		}

			 		@Override
			 		public void onNext(AccessTokenResponse res) {
			 			onSubmitOtpFinishedListener.onSuccess(res);
			 		}
	            }));
	}
	
	/**
	 * Requests an OTP for the number with the device type fixed to "android"; the Response is
	 * dropped, and onSuccess carries no data.
	 */
	@Override
	public void requestOtp(CompositeSubscription compositeSubscription,
						   String phoneNumberWithCountryCode,
						   final OnRequestOtpFinishedListener
							   onRequestOtpFinishedListener) {

		 compositeSubscription.add(mNetworkManager.requestOtpToken(new OtpToken(
		            phoneNumberWithCountryCode,
		            "android"))
		            	//transform the observable to run on another thread, not block the ui
	                    .subscribeOn(Schedulers.newThread())
	                    //observe on the main UI thread, for changing out UI on completion, etc
	                    .observeOn(AndroidSchedulers.mainThread())
	                    //create the subscriber
	                    .subscribe(new Observer<Response>() {
	        	 		@Override
	        	 		public void onCompleted() {
	
	        	 		}
	
	        	 		@Override
	        	 		public void onError(Throwable e) {
	        	 			onRequestOtpFinishedListener.onError(e);
	        	 		}
	
	        	 		@Override
	        	 		public void onNext(Response response) {
	        	 			onRequestOtpFinishedListener.onSuccess();
	        	 		}
	                    }));
	}

    /**
     * Loads the current profile by sending registrationId to the server, then hands the
     * UserResponse to the listener.
     */
    @Override
    public void fetchCurrentUser(CompositeSubscription compositeSubscription,
                                 String accessToken,
                                 String registrationId,
                                 final OnFetchProfileListener
                                         onFetchProfileListener) {
        // A null registration id is sent as an empty string, so the request never receives null.
        if(TextUtils.isEmpty(registrationId)){
            registrationId = "";
        }

        // Here observeOn comes before subscribeOn, unlike the other methods. In RxJava the
        // position of subscribeOn does not change where the subscription starts, so the request
        // still runs on a new thread and results still arrive on the main thread.
        compositeSubscription.add(mNetworkManager.fetchCurrentProfile(registrationId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<UserResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        onFetchProfileListener.onError(e);
                    }

                    @Override
                    public void onNext(UserResponse userResponse) {
                        onFetchProfileListener.onSuccess(userResponse);
                    }
                }));
    }

	/**
	 * Uses the same checks and request as the login interactor's version. It checks the number,
	 * then the username, then the password, and reports only the first empty one, on the calling
	 * thread, before any request is made.
	 */
	@Override
	public void submitGlobalLabsUserCreation(CompositeSubscription compositeSubscription,
											 String username,
											 String password,
											 String phoneNumberWithCountryCode,
											 final OnCreateGlobaLabsUserlistener
													 onCreateGlobaLabsUserlistener) {

		if(TextUtils.isEmpty(phoneNumberWithCountryCode)){
			onCreateGlobaLabsUserlistener.onError(
					new InvalidDataException("Cellphone number cannot be empty."));
			return;
		}
		if(TextUtils.isEmpty(username)){
			onCreateGlobaLabsUserlistener.onError(new InvalidDataException("username cannot be empty."));
			return;
		}
		if(TextUtils.isEmpty(password)){
			onCreateGlobaLabsUserlistener.onError(
					new InvalidDataException("password cannot be empty."));
			return;
		}

		GlobalLabsUser globalLabsUser = new GlobalLabsUser();
		globalLabsUser.password = password;
		globalLabsUser.phoneNumber = phoneNumberWithCountryCode;
		globalLabsUser.username = username;

		compositeSubscription.add(mGlobalLabsNetworkManager.createUser(globalLabsUser)
				//transform the observable to run on another thread, not block the ui
				.subscribeOn(Schedulers.newThread())
				//observe on the main UI thread, for changing out UI on completion, etc
				.observeOn(AndroidSchedulers.mainThread())
				//create the subscriber
				.subscribe(new Observer<Response>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						onCreateGlobaLabsUserlistener.onError(e);
					}

					@Override
					public void onNext(Response response) {
						onCreateGlobaLabsUserlistener.onSuccess();
					}
				}));
	}

	/**
	 * Starts Firebase's SMS listener on the io scheduler. The value it emits on success is
	 * ignored, and the listener just gets onSuccess; errors are printed and forwarded with
	 * onError.
	 */
	@Override
	public void startSMSListener(CompositeSubscription compositeSubscription,
								 StartSMSListenerListener startSMSListenerListener) {

		compositeSubscription.add(firebaseNetworkManager
				.startSMSListener()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(success -> {
					startSMSListenerListener.onSuccess();
				}, error -> {
					error.printStackTrace();
					startSMSListenerListener.onError(error);
				}));
	}
}
