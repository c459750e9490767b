/*
 * Shows lab reports as rows in a RecyclerView, inflating one row per report and forwarding a row
 * tap to the interactor set through setHistoryAdapterInteractor. The list comes from the
 * constructor or from setHistoryItems, which either adopts the given list or appends to the one
 * held, and clearReportHistory empties it in place. Each of these changes calls
 * notifyDataSetChanged so the rows redraw.
 */
package za.co.immedia.alchemy.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit.client.Response;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.models.reports.GlobalLabsReport;
import za.co.immedia.alchemy.viewholder.reports.PatientHistoryViewHolder;

public class PatientHistoryAdapter extends RecyclerView.Adapter<PatientHistoryViewHolder> {

    /**
     * Callbacks supplied by the host screen; of these, only onHistoryReportClicked is called from
     * this adapter.
     */
    public static interface PatientHistoryInteractor {
        public void onHistoryReportClicked(GlobalLabsReport report);

        public void showPDF(Response response) throws IOException;
    }

    private List<GlobalLabsReport> mReportHistoryList;
    private PatientHistoryInteractor mPatientHistoryInteractor;

    public PatientHistoryAdapter(List<GlobalLabsReport> mReportHistoryList) {
        this.mReportHistoryList = mReportHistoryList;
    }

    public PatientHistoryAdapter() {
    }

    @Override
    public PatientHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new PatientHistoryViewHolder(
                layoutInflater.inflate(R.layout.report_history_view_holder, parent, false));
    }

    @Override
    public void onBindViewHolder(PatientHistoryViewHolder holder, int position) {
        // The click listener captures the report object rather than the position, so a tap reports
        // the item bound at bind time.
        final GlobalLabsReport globalLabsReport = mReportHistoryList.get(position);
        holder.setHistoryReportItem(globalLabsReport);
        holder.setReportHistoryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPatientHistoryInteractor.onHistoryReportClicked(globalLabsReport);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, as left by the no-argument constructor until items are set, counts as zero
        // rows.
        return mReportHistoryList == null ? 0 : mReportHistoryList.size();
    }

    public void setHistoryAdapterInteractor(PatientHistoryInteractor mPatientHistoryInteractor) {
        this.mPatientHistoryInteractor = mPatientHistoryInteractor;
    }

    /**
     * When the held list is null or empty, the given list itself becomes the held list, so later
     * appends write into the caller's list; otherwise the new items are appended, e.g. holding 10
     * reports and passing 5 gives 15 rows.
     */
    public void setHistoryItems(List<GlobalLabsReport> historyReportList) {
        if (this.mReportHistoryList == null) {
            this.mReportHistoryList = new ArrayList<>();
        }
        if(this.mReportHistoryList.size() <1){
            this.mReportHistoryList = historyReportList;
        }else{
            this.mReportHistoryList.addAll(historyReportList);
        }
        notifyDataSetChanged();
    }

    public void clearReportHistory() {
        // Empties the held list in place, which also empties any list that was adopted from a
        // caller.
        if (mReportHistoryList != null) {
            mReportHistoryList.clear();
        }
        notifyDataSetChanged();
    }

    public List<GlobalLabsReport> getReports() {
        return mReportHistoryList;
    }
}
