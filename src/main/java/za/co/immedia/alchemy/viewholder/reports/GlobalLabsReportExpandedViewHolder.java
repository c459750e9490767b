package za.co.immedia.alchemy.viewholder.reports;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the expanded report list (list_item_report_expanded), also used for the blank closing row
 * (list_item_blank); the reports adapter binds no data to it.
 */
public class GlobalLabsReportExpandedViewHolder extends RecyclerView.ViewHolder {

    public GlobalLabsReportExpandedViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
