/*
 * Fetches link preview data with one parameterless GET on the adapter's root path.
 */
package za.co.immedia.alchemy.network.interfaces;

import retrofit.http.GET;

import rx.Observable;

import za.co.immedia.alchemy.models.chat.UrlPreviewData;

public interface UrlPreviewGateway {

    @GET("/")
    Observable<UrlPreviewData> getUrlPreviewData();

}
