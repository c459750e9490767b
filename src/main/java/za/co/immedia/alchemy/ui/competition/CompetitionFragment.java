package za.co.immedia.alchemy.ui.competition;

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
import za.co.immedia.alchemy.adapters.CompetitionsAdapter;
import za.co.immedia.alchemy.databinding.FragmentCompetitionsBinding;
import za.co.immedia.alchemy.databinding.IncludeEmptyViewBinding;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.CompetitionModule;
import za.co.immedia.alchemy.di.interfaces.DaggerCompetitionComponent;
import za.co.immedia.alchemy.models.competitions.CompetitionItemType;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.competition.interfaces.CompetitionPresenter;
import za.co.immedia.alchemy.ui.competition.interfaces.CompetitionView;

/**
 * The competitions tab: competition cards a page at a time (pull down to reload, scroll to the end
 * for the next page); a tap on a card opens the competition in a Custom Tab.
 */
public class CompetitionFragment extends BaseFragment implements CompetitionView, SwipeRefreshLayout.OnRefreshListener {

    /** How many rows may still be below the last visible one when the next page is asked for. */
    private static final int PAGING_THRESHOLD = 2;

    @Inject
    CompetitionPresenter mCompetitionPresenter;

    @Inject
    CompetitionsAdapter mCompetitionsAdapter;

    private FragmentCompetitionsBinding binding;
    private CompositeSubscription mCompositeSubscription;
    private int mNextPageNumber;
    private boolean mIsLoading;

    public CompetitionFragment() {
        // Required empty public constructor
    }

    public static CompetitionFragment newInstance() {
        return new CompetitionFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DaggerCompetitionComponent.builder()
                .alchemyComponent(App.getInstance().getComponent())
                .alchemyModule(new AlchemyModule(requireContext()))
                .competitionModule(new CompetitionModule(this, analyticsTracker, mResourceHelper))
                .build().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCompetitionsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCompositeSubscription = new CompositeSubscription();

        mCompetitionsAdapter.setCustomTabIntent(new CustomTabsIntent.Builder()
                .setToolbarColor(getColor(R.color.colorPrimary))
                .build());

        final LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.fragmentCompetitionsRecyclerView.setLayoutManager(layoutManager);
        binding.fragmentCompetitionsRecyclerView.setAdapter(mCompetitionsAdapter);
        binding.fragmentCompetitionsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Load the next page when the end of the list comes into view
                if (!mIsLoading && mNextPageNumber > 0
                        && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1 - PAGING_THRESHOLD) {
                    mCompetitionPresenter.fetchCompetitionItems(mNextPageNumber);
                }
            }
        });

        binding.fragmentCompetitionsSwipeToRefresh.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorAccent);
        binding.fragmentCompetitionsSwipeToRefresh.setOnRefreshListener(this);

        binding.fragmentCompetitionsSmoothProgressBar.setSmoothProgressDrawableCallbacks(new SmoothProgressDrawable.Callbacks() {
            @Override
            public void onStop() {
                binding.fragmentCompetitionsSmoothProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onStart() {
                binding.fragmentCompetitionsSmoothProgressBar.setVisibility(View.VISIBLE);
            }
        });

        onRefresh();
    }

    @Override
    public void onDestroyView() {
        mCompositeSubscription.unsubscribe();
        binding.fragmentCompetitionsSwipeToRefresh.setRefreshing(false);
        binding.fragmentCompetitionsSwipeToRefresh.setOnRefreshListener(null);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        mCompetitionPresenter.fetchCompetitionItems(0);
    }

    @Override
    public void addCompetitionItems(List<CompetitionItemType> competitionItems, int nextPageNumber, boolean isRefresh) {
        mNextPageNumber = nextPageNumber;
        if (isRefresh) {
            mCompetitionsAdapter.clearCompetitionItems();
        }
        mCompetitionsAdapter.addCompetitionItems(competitionItems);
        showEmptyView(mCompetitionsAdapter.getItemCount() == 0, false);
    }

    @Override
    public void startRefreshLoader() {
        mIsLoading = true;
        final SwipeRefreshLayout swipeRefreshLayout = binding.fragmentCompetitionsSwipeToRefresh;
        swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(mIsLoading));
    }

    @Override
    public void stopRefreshLoader() {
        mIsLoading = false;
        binding.fragmentCompetitionsSwipeToRefresh.setRefreshing(false);
    }

    @Override
    public void startPagingLoader() {
        mIsLoading = true;
        binding.fragmentCompetitionsSmoothProgressBar.progressiveStart();
    }

    @Override
    public void stopPagingLoader() {
        mIsLoading = false;
        binding.fragmentCompetitionsSmoothProgressBar.progressiveStop();
    }

    @Override
    public void showError(Throwable t) {
        Timber.e(t, "Could not load the competitions");
        if (mCompetitionsAdapter.getItemCount() == 0) {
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
        IncludeEmptyViewBinding emptyView = binding.fragmentCompetitionsEmptyView;
        emptyView.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
        emptyView.pullToRefreshTextView.setVisibility(networkError ? View.GONE : View.VISIBLE);
        emptyView.ivNetworkDisconnect.setVisibility(networkError ? View.VISIBLE : View.GONE);
        emptyView.tvNetworkError.setVisibility(networkError ? View.VISIBLE : View.GONE);
    }
}
