/*
 * Posts a user record as the JSON body and hands back the raw Retrofit Response rather than a
 * parsed model.
 */
package za.co.immedia.alchemy.network.interfaces;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.POST;

import rx.Observable;

import za.co.immedia.alchemy.models.reports.GlobalLabsUser;

public interface GlobalLabsGateway {
    @POST("/api/users")
    Observable<Response> registerUser(@Body GlobalLabsUser globalLabsUser);
}
