/*
 * Callback that receives either the new tokens after a refresh or notice that the refresh failed.
 */
package za.co.immedia.helperkit.interfaces;

import za.co.immedia.helperkit.model.AccessTokenResponse;

public interface TokenRefreshListener {

    void onTokenRefresh(AccessTokenResponse accessTokenResponse);

    void onTokenError();
}
