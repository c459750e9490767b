/*
 * Flattens a list of test results into one row list of department headers and tests. setResults
 * groups the results by department in a LinkedHashMap, then writes each department's name followed
 * by its tests. getItemViewType tells rows apart by their Java type, a String being a header, and
 * onBindViewHolder casts each row to match the holder chosen for that type.
 */
package za.co.immedia.alchemy.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import za.co.immedia.alchemy.databinding.ListItemReportTestsBinding;
import za.co.immedia.alchemy.databinding.ListTestHeaderLayoutBinding;
import za.co.immedia.alchemy.models.reports.Results;

/**
 * A report's test results, grouped under a header per department (in the order the departments first appear).
 * A flagged result shows its flag beside the value; a test without a comment, delta or direction hides that row.
 */
public class ReportResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_TEST = 1;

    /** Each row is a department name (String) or a test (Results). */
    private final List<Object> mRows = new ArrayList<>();

    public void setResults(List<Results> results) {
        Map<String, List<Results>> byDepartment = new LinkedHashMap<>();
        for (Results result : results) {
            // A null department is grouped with an empty one, under a header with empty text.
            String department = result.department == null ? "" : result.department;
            List<Results> tests = byDepartment.get(department);
            // The first time a department is seen, its list is created here, which fixes that
            // department's place in the header order.
            if (tests == null) {
                tests = new ArrayList<>();
                byDepartment.put(department, tests);
            }
            tests.add(result);
        }
        mRows.clear();
        // Example: results in the order A1, B1, A2, where the letters are departments, give the
        // rows A, A1, A2, B, B1. A department's tests are gathered together even when they arrive
        // interleaved.
        for (Map.Entry<String, List<Results>> department : byDepartment.entrySet()) {
            mRows.add(department.getKey());
            mRows.addAll(department.getValue());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mRows.get(position) instanceof String ? TYPE_HEADER : TYPE_TEST;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(ListTestHeaderLayoutBinding.inflate(inflater, parent, false));
        }
        return new TestViewHolder(ListItemReportTestsBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = mRows.get(position);
        // The holder type matches the row because both follow the view type, so the casts hold.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).binding.reportHistoryHeaderTextView.setText((String) row);
        } else {
            ((TestViewHolder) holder).bind((Results) row);
        }
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final ListTestHeaderLayoutBinding binding;

        HeaderViewHolder(ListTestHeaderLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class TestViewHolder extends RecyclerView.ViewHolder {
        final ListItemReportTestsBinding binding;

        TestViewHolder(ListItemReportTestsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Results test) {
            binding.testNameTextview.setText(test.name);
            // Example: result "5.2" with flag "H" shows "5.2 (H)"; an empty or null flag shows the
            // result alone.
            binding.testResultTextview.setText(TextUtils.isEmpty(test.flag) ? test.result : test.result + " (" + test.flag + ")");
            binding.testUnitTextview.setText(test.unit);
            binding.testRangeTextview.setText(test.range);
            showIfPresent(binding.testDirectionLabel, binding.testDirectionTextview, test.direction);
            showIfPresent(binding.testDeltaLabel, binding.testDeltaTextview, test.delta);
            showIfPresent(binding.testCommentLabel, binding.testCommentTextview, test.comment);
        }

        private static void showIfPresent(TextView label, TextView value, String text) {
            // Label and value are hidden together. The text is set even when hidden, so a recycled
            // row never keeps an older test's value.
            int visibility = TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE;
            label.setVisibility(visibility);
            value.setVisibility(visibility);
            value.setText(text);
        }
    }
}
