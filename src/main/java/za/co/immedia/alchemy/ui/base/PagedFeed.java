package za.co.immedia.alchemy.ui.base;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.function.IntConsumer;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;
import fr.castorflex.android.smoothprogressbar.SmoothProgressDrawable;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.IncludeEmptyViewBinding;

/**
 * A tab's feed shown a page at a time (news, competitions): pull down to reload from page 0, scroll to the
 * end for the next page; the empty view asks to pull down, or tells of a network error.
 */
public class PagedFeed {

    /** How many rows may still be below the last visible one when the next page is asked for. */
    private static final int PAGING_THRESHOLD = 2;

    private final RecyclerView.Adapter<?> adapter;
    private final SwipeRefreshLayout swipeToRefresh;
    private final SmoothProgressBar progressBar;
    private final IncludeEmptyViewBinding emptyView;
    private final IntConsumer fetchPage;
    private int nextPageNumber;
    private boolean loading;

    public PagedFeed(RecyclerView list, RecyclerView.Adapter<?> adapter, SwipeRefreshLayout swipeToRefresh,
                     SmoothProgressBar progressBar, IncludeEmptyViewBinding emptyView, IntConsumer fetchPage) {
        this.adapter = adapter;
        this.swipeToRefresh = swipeToRefresh;
        this.progressBar = progressBar;
        this.emptyView = emptyView;
        this.fetchPage = fetchPage;

        final LinearLayoutManager layoutManager = new LinearLayoutManager(list.getContext());
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Load the next page when the end of the list comes into view
                if (!loading && nextPageNumber > 0
                        && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1 - PAGING_THRESHOLD) {
                    fetchPage.accept(nextPageNumber);
                }
            }
        });

        swipeToRefresh.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorAccent);
        swipeToRefresh.setOnRefreshListener(this::refresh);

        progressBar.setSmoothProgressDrawableCallbacks(new SmoothProgressDrawable.Callbacks() {
            @Override
            public void onStop() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onStart() {
                progressBar.setVisibility(View.VISIBLE);
            }
        });
    }

    public void refresh() {
        fetchPage.accept(0);
    }

    /** A page has been added to the adapter; the next one to ask for is nextPageNumber (0: none). */
    public void pageShown(int nextPageNumber) {
        this.nextPageNumber = nextPageNumber;
        showEmptyView(adapter.getItemCount() == 0, false);
    }

    public void startRefreshLoader() {
        loading = true;
        swipeToRefresh.post(() -> swipeToRefresh.setRefreshing(loading));
    }

    public void stopRefreshLoader() {
        loading = false;
        swipeToRefresh.setRefreshing(false);
    }

    public void startPagingLoader() {
        loading = true;
        progressBar.progressiveStart();
    }

    public void stopPagingLoader() {
        loading = false;
        progressBar.progressiveStop();
    }

    /** A failed load: the network error in place of an empty list, else a short notice. */
    public void showError() {
        if (adapter.getItemCount() == 0) {
            showEmptyView(true, true);
        } else {
            Toast.makeText(swipeToRefresh.getContext(), R.string.error_general, Toast.LENGTH_SHORT).show();
        }
    }

    /** The view goes: no refresh runs on or calls back into it. */
    public void release() {
        swipeToRefresh.setRefreshing(false);
        swipeToRefresh.setOnRefreshListener(null);
    }

    private void showEmptyView(boolean visible, boolean networkError) {
        emptyView.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
        emptyView.pullToRefreshTextView.setVisibility(networkError ? View.GONE : View.VISIBLE);
        emptyView.ivNetworkDisconnect.setVisibility(networkError ? View.VISIBLE : View.GONE);
        emptyView.tvNetworkError.setVisibility(networkError ? View.VISIBLE : View.GONE);
    }
}
