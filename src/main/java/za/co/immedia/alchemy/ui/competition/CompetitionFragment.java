/*
 * onCreate builds the presenter and adapter through a Dagger component. onViewCreated then gives
 * the adapter a Custom Tab style, wraps the list views in a PagedFeed whose page loader calls the
 * presenter, and starts a refresh. The presenter answers through the CompetitionView methods,
 * which add items to the adapter and pass loader and error state on to the feed. The
 * CompositeSubscription and the feed are created in onViewCreated and released in onDestroyView,
 * so each view lifetime has its own.
 */
package za.co.immedia.alchemy.ui.competition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;

import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;
import timber.log.Timber;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.adapters.CompetitionsAdapter;
import za.co.immedia.alchemy.databinding.FragmentCompetitionsBinding;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.CompetitionModule;
import za.co.immedia.alchemy.di.interfaces.DaggerCompetitionComponent;
import za.co.immedia.alchemy.models.competitions.CompetitionItemType;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.base.PagedFeed;
import za.co.immedia.alchemy.ui.competition.interfaces.CompetitionPresenter;
import za.co.immedia.alchemy.ui.competition.interfaces.CompetitionView;

/**
 * The competitions tab: competition cards a page at a time (pull down to reload, scroll to the end
 * for the next page); a tap on a card opens the competition in a Custom Tab.
 */
public class CompetitionFragment extends BaseFragment implements CompetitionView {

    /**
     * Set by the Dagger component in onCreate and null until then; the page lambda in
     * onViewCreated depends on it.
     */
    @Inject
    CompetitionPresenter mCompetitionPresenter;

    @Inject
    CompetitionsAdapter mCompetitionsAdapter;

    /**
     * Inflated in onCreateView; the recycler, swipe, progress and empty views handed to the
     * PagedFeed all come from it.
     */
    private FragmentCompetitionsBinding binding;
    /**
     * Created fresh in each onViewCreated and unsubscribed in onDestroyView; it is handed out
     * through getCompositeSubscription.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * Owns paging, pull-to-refresh and empty and error display for the list; it asks for each page
     * through the lambda that calls the presenter with a page number.
     */
    private PagedFeed mFeed;

    public CompetitionFragment() {
        // Required empty public constructor
    }

    public static CompetitionFragment newInstance() {
        return new CompetitionFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection happens here, before onViewCreated reads both injected fields; requireContext
        // needs the fragment to be attached, which it is by onCreate.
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

        // The adapter receives one prebuilt CustomTabsIntent with a toolbar in the primary colour,
        // used when a card is tapped.
        mCompetitionsAdapter.setCustomTabIntent(new CustomTabsIntent.Builder()
                .setToolbarColor(getColor(R.color.colorPrimary))
                .build());

        mFeed = new PagedFeed(binding.fragmentCompetitionsRecyclerView, mCompetitionsAdapter, binding.fragmentCompetitionsSwipeToRefresh,
                binding.fragmentCompetitionsSmoothProgressBar, binding.fragmentCompetitionsEmptyView, page -> mCompetitionPresenter.fetchCompetitionItems(page));
        // Loads the list as soon as the view exists, without waiting for the user to pull to
        // refresh.
        mFeed.refresh();
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing first stops pending results from calling back into views that are about to
        // go, and only then does the feed let them go.
        mCompositeSubscription.unsubscribe();
        mFeed.release();
        super.onDestroyView();
    }

    @Override
    public void addCompetitionItems(List<CompetitionItemType> competitionItems, int nextPageNumber, boolean isRefresh) {
        // On a refresh the old cards are cleared first, so the new first page replaces them; for
        // later pages the items are appended.
        if (isRefresh) {
            mCompetitionsAdapter.clearCompetitionItems();
        }
        mCompetitionsAdapter.addCompetitionItems(competitionItems);
        // The feed is then told which page number comes next.
        mFeed.pageShown(nextPageNumber);
    }

    @Override
    public void startRefreshLoader() {
        mFeed.startRefreshLoader();
    }

    @Override
    public void stopRefreshLoader() {
        mFeed.stopRefreshLoader();
    }

    @Override
    public void startPagingLoader() {
        mFeed.startPagingLoader();
    }

    @Override
    public void stopPagingLoader() {
        mFeed.stopPagingLoader();
    }

    @Override
    public void showError(Throwable t) {
        // The failure is logged, and the feed shows its error state in place of the list.
        Timber.e(t, "Could not load the competitions");
        mFeed.showError();
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return mCompositeSubscription;
    }
}
