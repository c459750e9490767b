/*
 * Callback for a patient search: one page of results, or the failure.
 */
package za.co.immedia.alchemy.ui.patients.listeners;

import za.co.immedia.alchemy.models.reports.PatientsResponse;

public interface PatientSearchOnFinishedListener {
    void onSuccess(PatientsResponse patientsResponse);

    void onError(Throwable throwable);
}
