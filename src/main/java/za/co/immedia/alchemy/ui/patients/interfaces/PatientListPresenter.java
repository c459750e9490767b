/*
 * Contract for loading one page of patients that match a query, on a caller's subscription.
 */
package za.co.immedia.alchemy.ui.patients.interfaces;

import rx.subscriptions.CompositeSubscription;

public interface PatientListPresenter {
    void fetchPatients(CompositeSubscription compositeSubscription, String query, int pageNumber, int pageSize);
}
