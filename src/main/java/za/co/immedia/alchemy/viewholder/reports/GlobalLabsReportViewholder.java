package za.co.immedia.alchemy.viewholder.reports;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.ListItemReportsItemBinding;
import za.co.immedia.alchemy.models.reports.GlobalLabsReport;

/**
 * A row of the recent reports: the patient (name, ID number, date of birth, age, gender) and the report's date,
 * marked while unread. A patient search result has no report, so it shows the patient only.
 */
public class GlobalLabsReportViewholder extends RecyclerView.ViewHolder {

    private final ListItemReportsItemBinding binding;

    public GlobalLabsReportViewholder(@NonNull View itemView) {
        super(itemView);
        binding = ListItemReportsItemBinding.bind(itemView);
    }

    public void setPatientReportItem(GlobalLabsReport report) {
        binding.reportPatientName.setText(report.name);
        binding.reportPatientId.setText(report.idNumber);
        binding.reportPatientDob.setText(report.dateOfBirth);
        binding.idReportAge.setText(ageText(report.age));
        binding.reportGenderImageView.setImageResource(genderImage(report.gender));

        boolean isReport = report.reportDate != null;
        int dateVisibility = isReport ? View.VISIBLE : View.GONE;
        binding.labelReportLastUpdate.setVisibility(dateVisibility);
        binding.reportLastUpdateText.setVisibility(dateVisibility);
        binding.reportLastUpdateText.setText(report.reportDate);
        binding.reportIndicatorView.setVisibility(isReport && !report.isRead ? View.VISIBLE : View.INVISIBLE);
    }

    public void setPatientReportClickListener(View.OnClickListener onClickListener) {
        binding.idRecentReportCardView.setOnClickListener(onClickListener);
    }

    /** The age in years, or "NA" when it is unknown (missing or below 1), as the patient history shows it. */
    private static String ageText(String age) {
        try {
            return Integer.parseInt(age) < 1 ? "NA" : age;
        } catch (NumberFormatException e) {
            return "NA";
        }
    }

    /** The male or female icon, or none (0) for another or unknown gender. */
    private static int genderImage(String gender) {
        if ("male".equalsIgnoreCase(gender)) {
            return R.drawable.ic_report_male;
        } else if ("female".equalsIgnoreCase(gender)) {
            return R.drawable.ic_report_female;
        }
        return 0;
    }
}
