/*
 * Operations a business detail screen offers its presenter. These are supplying the business as a
 * JSON string, filling and disabling widgets, showing alerts, opening the map, and transitionTo,
 * which takes an integer action code plus a Bundle of extras.
 */
package za.co.immedia.alchemy.ui.services.details.interfaces;

import android.os.Bundle;

import androidx.annotation.DrawableRes;

import za.co.immedia.alchemy.models.servicedirectory.ServiceDirectoryBusiness;

public interface SDBusinessDetailView {

    String getBusinessDetailString();

    void disableLocationButton();

    void disableWebsiteButton();

    void setTitle(String title);

    void setStreetAddress(String streetAddress);

    void setDescription(String description);

    void setDisplayImage(String imageUrl);

    void setLikesIcon(@DrawableRes int likeIcon);

    void setLikeText(boolean isLiked, int count);

    void transitionTo(int actionCode, Bundle bundle);

    void showAlertDialog(String title, String message);

    void openMapDialog(ServiceDirectoryBusiness serviceDirectoryBusiness);

}
