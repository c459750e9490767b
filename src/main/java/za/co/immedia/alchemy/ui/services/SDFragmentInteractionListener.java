package za.co.immedia.alchemy.ui.services;

import android.os.Bundle;

/**
 * Implemented by the service directory parent fragment that hosts the categories, listing and detail child fragments.
 */
public interface SDFragmentInteractionListener {
    /** Lists the businesses of the category the user picked. */
    void goToCategory(String categoryId, String categoryName);

    /** The id of the category whose businesses are listed. */
    String getCategoryId();

    /** Opens the business detail; businessDetail is the business serialised as JSON. */
    void goToBusiness(String businessDetail);

    /** Starts the action for requestCode (1 e-mail, 2 call, 3 share, 4 website) with the business data in args. */
    void goToActionIntent(int actionCode, Bundle args);

    /** A child fragment had back pressed with nothing left to close; childIndex identifies the child. */
    void onChildFragmentBackPress(int childIndex);
}
