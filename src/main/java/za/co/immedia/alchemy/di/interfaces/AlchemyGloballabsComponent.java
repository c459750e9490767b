/*
 * Declares an ActivityScope Dagger component that fills the injected fields of the report listing
 * fragment, the report history and detail activities and the patient search activity. It draws on
 * two modules and needs a built AlchemyComponent.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyGloballabsModule;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.patients.PatientSearchActivity;
import za.co.immedia.alchemy.ui.reports.PatientReportHistoryActivity;
import za.co.immedia.alchemy.ui.reports.ReportDetailActivity;
import za.co.immedia.alchemy.ui.reports.ReportListingFragment;

@ActivityScope
@Component(
        dependencies = {AlchemyComponent.class},
        modules = {AlchemyGloballabsModule.class, AlchemyModule.class}
)
public interface AlchemyGloballabsComponent {
    // Calling inject with a subclass fills only the fields that the declared parameter type has,
    // so each screen type needs its own overload.
    void inject(ReportListingFragment reportListingFragment);

    void inject(PatientReportHistoryActivity patientReportHistoryActivity);

    void inject(ReportDetailActivity reportDetailActivity);

    void inject(PatientSearchActivity patientSearchActivity);
}
