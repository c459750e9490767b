/*
 * Wraps Firebase instance-ID and SMS Retriever calls as RxJava Singles. Each client is fetched
 * from its injected Provider on first use and then cached in a field, so every later call reuses
 * the same object. getFCMToken and deleteFCMToken both go through the cached instance-ID client.
 * startSMSListener goes through the cached SMS client.
 */
package za.co.immedia.alchemy.network;

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

import javax.inject.Provider;

import rx.Single;

public class FirebaseNetworkManager {

    private Provider<FirebaseInstanceId> firebaseInstanceIdProvider;
    private Provider<SmsRetrieverClient> smsRetrieverClientProvider;
    /**
     * Null until the matching getter first runs. After that the getter returns this cached value
     * instead of asking the provider again.
     */
    private FirebaseInstanceId firebaseInstanceId;
    private SmsRetrieverClient smsRetrieverClient;

    public FirebaseNetworkManager(
            Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
            Provider<SmsRetrieverClient> smsRetrieverClientProvider
    ) {
        this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
        this.smsRetrieverClientProvider = smsRetrieverClientProvider;
    }

    public FirebaseInstanceId getFirebaseInstanceId() {
        if (firebaseInstanceId == null) {
            firebaseInstanceId = firebaseInstanceIdProvider.get();
        }

        return firebaseInstanceId;
    }

    public SmsRetrieverClient getSmsRetrieverClient() {
        if (smsRetrieverClient == null) {
            smsRetrieverClient = smsRetrieverClientProvider.get();
        }

        return smsRetrieverClient;
    }

    /**
     * Nothing runs until subscription. The Single then emits the token from the task's result, or
     * the task's failure as an error.
     */
    public Single<String> getFCMToken() {
        return Single.create(emitter -> getFirebaseInstanceId().getInstanceId()
                .addOnSuccessListener(instanceIdResult -> emitter.onSuccess(instanceIdResult.getToken()))
                .addOnFailureListener(emitter::onError));
    }

    /**
     * Emits true once the retriever task succeeds. The task's Void result is discarded, and a
     * failure is passed on as the Single's error.
     */
    public Single<Boolean> startSMSListener() {
        return Single.create(emitter -> {
            getSmsRetrieverClient().startSmsRetriever()
                    .addOnSuccessListener(aVoid -> emitter.onSuccess(true))
                    .addOnFailureListener(emitter::onError);
        });
    }

    /**
     * An IOException is printed and swallowed, so this method returns normally whether or not the
     * deletion worked.
     */
    public void deleteFCMToken() {
        try {
            getFirebaseInstanceId().deleteInstanceId();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
