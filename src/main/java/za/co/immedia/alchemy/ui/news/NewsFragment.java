package za.co.immedia.alchemy.ui.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fr.castorflex.android.smoothprogressbar.SmoothProgressDrawable;

import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;
import timber.log.Timber;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.adapters.NewsAdapter;
import za.co.immedia.alchemy.databinding.FragmentNewsBinding;
import za.co.immedia.alchemy.databinding.IncludeEmptyViewBinding;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.NewsModule;
import za.co.immedia.alchemy.di.interfaces.DaggerNewsComponent;
import za.co.immedia.alchemy.models.news.NewsItemType;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.news.interfaces.NewsPresenter;
import za.co.immedia.alchemy.ui.news.interfaces.NewsView;

/**
 * The news tab: news cards a page at a time (pull down to reload, scroll to the end for the next
 * page); a tap on a card opens the article in a Custom Tab.
 */
public class NewsFragment extends BaseFragment implements NewsView, SwipeRefreshLayout.OnRefreshListener {

    /** How many rows may still be below the last visible one when the next page is asked for. */
    private static final int PAGING_THRESHOLD = 2;

    @Inject
    NewsPresenter mNewsPresenter;

    private FragmentNewsBinding binding;
    private NewsAdapter mNewsAdapter;
    private CompositeSubscription mCompositeSubscription;
    private int mNextPageNumber;
    private boolean mIsLoading;

    public NewsFragment() {
        // Required empty public constructor
    }

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DaggerNewsComponent.builder()
                .alchemyComponent(App.getInstance().getComponent())
                .alchemyModule(new AlchemyModule(requireContext()))
                .newsModule(new NewsModule(this))
                .build().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNewsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCompositeSubscription = new CompositeSubscription();

        mNewsAdapter = new NewsAdapter(analyticsTracker, mResourceHelper);
        mNewsAdapter.setCustomTabIntent(new CustomTabsIntent.Builder()
                .setToolbarColor(getColor(R.color.colorPrimary))
                .build(), requireContext());

        final LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.fragmentNewsRecyclerView.setLayoutManager(layoutManager);
        binding.fragmentNewsRecyclerView.setAdapter(mNewsAdapter);
        binding.fragmentNewsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Load the next page when the end of the list comes into view
                if (!mIsLoading && mNextPageNumber > 0
                        && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1 - PAGING_THRESHOLD) {
                    mNewsPresenter.fetchNewsItems(mNextPageNumber);
                }
            }
        });

        binding.fragmentNewsSwipeToRefresh.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorAccent);
        binding.fragmentNewsSwipeToRefresh.setOnRefreshListener(this);

        binding.fragmentNewsSmoothProgressBar.setSmoothProgressDrawableCallbacks(new SmoothProgressDrawable.Callbacks() {
            @Override
            public void onStop() {
                binding.fragmentNewsSmoothProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onStart() {
                binding.fragmentNewsSmoothProgressBar.setVisibility(View.VISIBLE);
            }
        });

        onRefresh();
    }

    @Override
    public void onDestroyView() {
        mCompositeSubscription.unsubscribe();
        binding.fragmentNewsSwipeToRefresh.setRefreshing(false);
        binding.fragmentNewsSwipeToRefresh.setOnRefreshListener(null);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        mNewsPresenter.fetchNewsItems(0);
    }

    @Override
    public void addNewsItems(List<NewsItemType> newsItems, int nextPageNumber, boolean isRefresh) {
        mNextPageNumber = nextPageNumber;
        if (isRefresh) {
            mNewsAdapter.clearNewsItems();
        }
        mNewsAdapter.addNewsItems(newsItems);
        showEmptyView(mNewsAdapter.getItemCount() == 0, false);
    }

    @Override
    public void startRefreshLoader() {
        mIsLoading = true;
        final SwipeRefreshLayout swipeRefreshLayout = binding.fragmentNewsSwipeToRefresh;
        swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(mIsLoading));
    }

    @Override
    public void stopRefreshLoader() {
        mIsLoading = false;
        binding.fragmentNewsSwipeToRefresh.setRefreshing(false);
    }

    @Override
    public void startPagingLoader() {
        mIsLoading = true;
        binding.fragmentNewsSmoothProgressBar.progressiveStart();
    }

    @Override
    public void stopPagingLoader() {
        mIsLoading = false;
        binding.fragmentNewsSmoothProgressBar.progressiveStop();
    }

    @Override
    public void showError(Throwable t) {
        Timber.e(t, "Could not load the news");
        if (mNewsAdapter.getItemCount() == 0) {
            showEmptyView(true, true);
        } else {
            Toast.makeText(requireContext(), R.string.error_general, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return mCompositeSubscription;
    }

    /** The empty view asks to pull down to refresh, or tells of a network error. */
    private void showEmptyView(boolean visible, boolean networkError) {
        IncludeEmptyViewBinding emptyView = binding.fragmentNewsEmptyView;
        emptyView.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
        emptyView.pullToRefreshTextView.setVisibility(networkError ? View.GONE : View.VISIBLE);
        emptyView.ivNetworkDisconnect.setVisibility(networkError ? View.VISIBLE : View.GONE);
        emptyView.tvNetworkError.setVisibility(networkError ? View.VISIBLE : View.GONE);
    }
}
