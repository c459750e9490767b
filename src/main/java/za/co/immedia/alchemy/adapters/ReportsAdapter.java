/*
 * Shows lab reports in a RecyclerView, using one of three row layouts chosen from each report's
 * type field and an expanded flag. Pages of data arrive through setReports, which drops a trailing
 * blank placeholder row before appending the new page, and clearReports empties the list. Clicks
 * on normal and expanded rows go to the interactor with the report's id, ID number, date and the
 * search flag. The interactor should be set before any row is clicked.
 */
package za.co.immedia.alchemy.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.models.reports.GlobalLabsReport;
import za.co.immedia.alchemy.viewholder.reports.GlobalLabsReportExpandedViewHolder;
import za.co.immedia.alchemy.viewholder.reports.GlobalLabsReportViewholder;
import za.co.immedia.android.analytics.AnalyticsTracker;

public class ReportsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Ordinals serve as the view-type ints, and onCreateViewHolder turns them back into constants
     * with values()[viewType].
     */
    private enum ReportItemType {NORMAL, EXPANDED, BLANK}

    List<GlobalLabsReport> mReports;
    Boolean mIsReportExpanded = false;
    private boolean mIsFromSearch;

    AnalyticsTracker mAnalyticsTracker;

    ReportsAdapterInteractor mReportsAdapterInteractor;

    public ReportsAdapter(AnalyticsTracker AnalyticsTracker) {
        mAnalyticsTracker = AnalyticsTracker;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // For example, view type 2 becomes BLANK.
        ReportItemType reportItemType = ReportItemType.values()[viewType];

        switch (reportItemType) {
            case NORMAL:
                return new GlobalLabsReportViewholder(inflater.inflate(R.layout.list_item_reports_item, parent, false));
            case EXPANDED:
                return new GlobalLabsReportExpandedViewHolder(inflater.inflate(R.layout.list_item_report_expanded, parent, false));
            case BLANK:
                // Blank rows reuse the expanded holder class with a blank layout, and
                // onBindViewHolder binds nothing to them.
                return new GlobalLabsReportExpandedViewHolder(inflater.inflate(R.layout.list_item_blank, parent, false));
            default:
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Checking for "blank" (in any case) before the expanded flag means placeholder rows keep
        // the blank layout in both modes.
        if ("blank".equalsIgnoreCase(mReports.get(position).type))
            return ReportItemType.BLANK.ordinal();
        if (!mIsReportExpanded)
            return ReportItemType.NORMAL.ordinal();
        return ReportItemType.EXPANDED.ordinal();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);

        if (type == ReportItemType.NORMAL.ordinal()) {
            final GlobalLabsReport model = mReports.get(position);
            GlobalLabsReportViewholder normalHolder = (GlobalLabsReportViewholder) holder;
            normalHolder.setPatientReportItem(model);
            // The lambda captures this row's model, but it reads mIsFromSearch only at click time,
            // so a later setIsFromSearch call also affects rows already bound.
            normalHolder.setPatientReportClickListener(view -> mReportsAdapterInteractor.onItemSelected(model.id, model.idNumber, model.reportDate, mIsFromSearch));
        } else if (type == ReportItemType.EXPANDED.ordinal()) {
            final GlobalLabsReport model = mReports.get(position);
            ((GlobalLabsReportExpandedViewHolder) holder).setReport(model);
            holder.itemView.setOnClickListener(view -> mReportsAdapterInteractor.onItemSelected(model.id, model.idNumber, model.reportDate, mIsFromSearch));
        }
    }

    @Override
    public int getItemCount() {
        // Before the first setReports call the list is null, so the view shows no rows.
        return mReports == null ? 0 : mReports.size();
    }

    public void setReports(List<GlobalLabsReport> data) {
        if (mReports == null) {
            mReports = new ArrayList<>();
        }
        // Drop a trailing blank placeholder before appending the next page
        if (!mReports.isEmpty()) {
            if ("blank".equalsIgnoreCase(mReports.get(mReports.size() - 1).type)) {
                mReports.remove(mReports.get(mReports.size() - 1));
            }
        }
        // An empty list is replaced by the caller's list itself, and later pages are added into
        // that same object. For example, [a, b, blank] is stored; then page [c] removes blank and
        // gives [a, b, c].
        if (mReports.size() < 1)
            this.mReports = data;

        else
            this.mReports.addAll(data);

        notifyDataSetChanged();
    }

    public void setIsFromSearch(boolean isFromSearch) {
        mIsFromSearch = isFromSearch;
    }


    /**
     * This clears the stored list in place, which may be the list the caller first passed in.
     */
    public void clearReports() {
        if (mReports != null) {
            mReports.clear();
        }
        notifyDataSetChanged();
    }


    public void setReportsAdapterInteractor(ReportsAdapterInteractor reportsAdapterInteractor, Boolean isReportExpanded) {
        mReportsAdapterInteractor = reportsAdapterInteractor;
        // The flag picks NORMAL or EXPANDED layouts for non-blank rows from the next time rows are
        // bound.
        mIsReportExpanded = isReportExpanded;
    }


    public interface ReportsAdapterInteractor {
        void onItemSelected(String reportId, String idNumber, String reportDate, boolean isFromSearch);
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<GlobalLabsReport> getReports() {
        return mReports;
    }
}
