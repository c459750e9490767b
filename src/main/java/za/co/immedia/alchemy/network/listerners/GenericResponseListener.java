/*
 * A callback pair that receives either the raw Retrofit Response or the failure.
 */
package za.co.immedia.alchemy.network.listerners;

import retrofit.client.Response;

public interface GenericResponseListener {
    void onSuccess(Response response);

    void onError(Throwable e);
}
