/*
 * Binds one GlobalLabsReport to a history row: the constructor looks up the three text views once,
 * setHistoryReportItem fills them from the report, and setReportHistoryClickListener puts the tap
 * handler on the whole row.
 */
package za.co.immedia.alchemy.viewholder.reports;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.models.reports.GlobalLabsReport;

/**
 * A report in a patient's history: its date, priority and whether it is complete and read; a tap opens it.
 */
public class PatientHistoryViewHolder extends RecyclerView.ViewHolder {

    private final TextView mDateText;
    private final TextView mPriorityText;
    private final TextView mStatusText;

    public PatientHistoryViewHolder(@NonNull View itemView) {
        super(itemView);
        mDateText = itemView.findViewById(R.id.report_history_date_text_view);
        mPriorityText = itemView.findViewById(R.id.report_history_priority_text_view);
        mStatusText = itemView.findViewById(R.id.report_history_status_text_view);
    }

    public void setHistoryReportItem(GlobalLabsReport report) {
        Context context = itemView.getContext();
        mDateText.setText(report.reportDate);
        // The priority goes in as a format argument of the report_priority string, so the label's
        // wording and where the value sits come from resources.
        mPriorityText.setText(context.getString(R.string.report_priority, report.priority));
        // Two looked-up strings are nested into report_status: complete or pending first, then
        // read or unread, in that argument order.
        mStatusText.setText(context.getString(R.string.report_status,
                context.getString(report.isComplete ? R.string.report_complete : R.string.report_pending),
                context.getString(report.isRead ? R.string.report_read : R.string.report_unread)));
    }

    public void setReportHistoryClickListener(View.OnClickListener onClickListener) {
        itemView.setOnClickListener(onClickListener);
    }
}
