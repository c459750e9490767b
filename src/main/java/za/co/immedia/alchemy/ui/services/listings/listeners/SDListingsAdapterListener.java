/*
 * Callbacks the listing adapter fires for row actions. Like and unlike carry the row position so
 * that the presenter can later update that row's like count.
 */
package za.co.immedia.alchemy.ui.services.listings.listeners;

import za.co.immedia.alchemy.models.servicedirectory.ServiceDirectoryBusiness;

public interface SDListingsAdapterListener {

    void onClickBusiness(String businessId);

    void onClickEmail(String businessEmail);

    void onClickLocation(ServiceDirectoryBusiness serviceDirectoryBusiness);

    void onClickCall(String businessPhone, String businessName);

    void onClickShare(String businessId, String businessName, String businessPhoneNumber, String businessAddress, String businessEmail);

    void onClickWebsite(String businessUrl);

    void onClickLike(String businessId, int position);

    void onClickUnlike(String businessId, int position);

    void showAlertDialog(String title, String message);
}
