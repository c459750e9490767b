package za.co.immedia.alchemy.viewholder.reports;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.ListItemReportExpandedBinding;
import za.co.immedia.alchemy.models.reports.GlobalLabsReport;

/**
 * A row of the expanded report list (list_item_report_expanded): the report's date, priority and whether it is
 * complete and read, as a patient's history shows them. Also used, unbound, for the blank closing row
 * (list_item_blank).
 */
public class GlobalLabsReportExpandedViewHolder extends RecyclerView.ViewHolder {

    public GlobalLabsReportExpandedViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void setReport(GlobalLabsReport report) {
        Context context = itemView.getContext();
        ListItemReportExpandedBinding binding = ListItemReportExpandedBinding.bind(itemView);
        binding.textViewReportDate.setText(report.reportDate);
        binding.textViewReportPriority.setText(context.getString(R.string.report_priority, report.priority));
        binding.textViewReportComplete.setText(report.isComplete ? R.string.report_complete : R.string.report_pending);
        binding.textViewReportRead.setText(report.isRead ? R.string.report_read : R.string.report_unread);
    }
}
