package za.co.immedia.alchemy.interactors;

import com.google.gson.internal.LinkedTreeMap;

import retrofit.client.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.PanicButtonInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.contact.listeners.GetPanicAlertOnFinishListener;
import za.co.immedia.alchemy.ui.contact.listeners.PanicAlertOnFinishedListener;

/**
 * Panic alert calls. Each starts on a new thread and reports to the listener passed in, on the
 * main thread.
 */
public class PanicButtonInteractorImpl implements PanicButtonInteractor {

    private NetworkManager mNetworkManager;

    public PanicButtonInteractorImpl(NetworkManager networkManager) {
        mNetworkManager = networkManager;
    }

	@Override
	public void activatePanicAlert(CompositeSubscription compositeSubscription,
								   final PanicAlertOnFinishedListener panicAlertOnFinishedListener) {

        // The subscription joins the caller's composite, so unsubscribing it cancels a pending
        // alert response.
        compositeSubscription.add(mNetworkManager.sendPanicAlert()
        		//transform the observable to run on another thread, not block the ui
                .subscribeOn(Schedulers.newThread())
                //observe on the main UI thread, for changing out UI on completion, etc
                .observeOn(AndroidSchedulers.mainThread())
                //create the subscriber
                .subscribe(new Observer<Response>() {
		 		// onCompleted does nothing, so a stream that ends without an item reaches neither
		 		// listener callback.
		 		@Override
		 		public void onCompleted() {

		 		}

		 		@Override
		 		public void onError(Throwable e) {
		 			panicAlertOnFinishedListener.onError(e);
		 		}

		 		@Override
		 		public void onNext(Response response) {
		 			// The raw Response is handed to onSuccess unchanged, for the listener to
		 			// inspect.
		 			panicAlertOnFinishedListener.onSuccess(response);
		 		}
                }));
	}

	@Override
	public void deletePanicAlert(CompositeSubscription compositeSubscription,
								 final PanicAlertOnFinishedListener panicAlertOnFinishedListener) {

		// This has the same threading and callbacks as activatePanicAlert and uses the same
		// listener type.
		compositeSubscription.add(mNetworkManager.deletePanicAlert()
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
						 			panicAlertOnFinishedListener.onError(e);
						 		}
	
						 		@Override
						 		public void onNext(Response response) {
						 			panicAlertOnFinishedListener.onSuccess(response);
						 		}
	                }));
	}

	@Override
	public void getPanicAlert(CompositeSubscription compositeSubscription,
							  final GetPanicAlertOnFinishListener getPanicAlertOnFinishListener) {

		// The String to Boolean map goes to the listener as received. A map with no entries still
		// counts as success.
		compositeSubscription.add(mNetworkManager.getPanicAlert()
	     		//transform the observable to run on another thread, not block the ui
	            .subscribeOn(Schedulers.newThread())
	            //observe on the main UI thread, for changing out UI on completion, etc
	            .observeOn(AndroidSchedulers.mainThread())
	            //create the subscriber
				.subscribe(new Observer<LinkedTreeMap<String, Boolean>>() {
						 		@Override
						 		public void onCompleted() {
	
						 		}
	
						 		@Override
						 		public void onError(Throwable e) {
						 			getPanicAlertOnFinishListener.onError(e);
						 		}
	
						 		@Override
						 		public void onNext(LinkedTreeMap<String, Boolean> response) {
						 			getPanicAlertOnFinishListener.onSuccess(response);
						 		}
	                }));
	}

}
