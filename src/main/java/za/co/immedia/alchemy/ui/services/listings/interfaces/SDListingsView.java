/*
 * View contract the listings presenter drives: loader and visibility toggles, adapter and search
 * wiring, dialogs, and navigation either by action code with a Bundle or by business id.
 */
package za.co.immedia.alchemy.ui.services.listings.interfaces;

import android.os.Bundle;

import androidx.appcompat.widget.SearchView;

import za.co.immedia.alchemy.adapters.SDListingsAdapter;
import za.co.immedia.alchemy.models.servicedirectory.ServiceDirectoryBusiness;

public interface SDListingsView {

    /**
     * The presenter passes codes 1 to 4 with keyed Bundle extras.
     */
    void transitionTo(int actionCode, Bundle args);

    void setOnQueryTextListener(SearchView.OnQueryTextListener onQueryTextListener);

    void setEmptyViewVisibility(boolean visible);

    void setRecyclerViewVisibility(boolean visible);
    void setAdapter(SDListingsAdapter sdListingsAdapter);

    void startRefreshLoader();

    void stopRefreshLoader();

    void openMapDialog(ServiceDirectoryBusiness serviceDirectoryBusiness);

    void showAlertDialog(String title, String message);

    void transitionTo(String businessDetail);
}
