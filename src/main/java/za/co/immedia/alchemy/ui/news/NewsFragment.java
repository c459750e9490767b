/*
 * Hosts the paged news list. onCreate injects the presenter through a Dagger component built with
 * this fragment as the view. onViewCreated builds the adapter and a PagedFeed that asks the
 * presenter for pages by number. The presenter reports back through the NewsView methods, which
 * pass items to the adapter and loader, page and error state to the feed. A new
 * CompositeSubscription is made for each view and unsubscribed in onDestroyView. Calls made before
 * onViewCreated therefore get null from getCompositeSubscription, and calls made after
 * onDestroyView get a finished subscription.
 */
package za.co.immedia.alchemy.ui.news;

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
import za.co.immedia.alchemy.adapters.NewsAdapter;
import za.co.immedia.alchemy.databinding.FragmentNewsBinding;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.NewsModule;
import za.co.immedia.alchemy.di.interfaces.DaggerNewsComponent;
import za.co.immedia.alchemy.models.news.NewsItemType;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.base.PagedFeed;
import za.co.immedia.alchemy.ui.news.interfaces.NewsPresenter;
import za.co.immedia.alchemy.ui.news.interfaces.NewsView;

/**
 * The news tab: news cards a page at a time (pull down to reload, scroll to the end for the next
 * page); a tap on a card opens the article in a Custom Tab.
 */
public class NewsFragment extends BaseFragment implements NewsView {

    @Inject
    NewsPresenter mNewsPresenter;

    private FragmentNewsBinding binding;
    private NewsAdapter mNewsAdapter;
    private CompositeSubscription mCompositeSubscription;
    private PagedFeed mFeed;

    public NewsFragment() {
        // Required empty public constructor
    }

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs in onCreate, before any view exists, so mNewsPresenter is set by the time
        // onViewCreated hands it to the feed; requireContext throws if the fragment is not
        // attached.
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
        // Created here rather than in onCreate so that each new view gets a live subscription
        // after the previous one was unsubscribed in onDestroyView.
        mCompositeSubscription = new CompositeSubscription();

        mNewsAdapter = new NewsAdapter(analyticsTracker, mResourceHelper);
        // Articles opened from a card show the primary colour in the Custom Tab toolbar.
        mNewsAdapter.setCustomTabIntent(new CustomTabsIntent.Builder()
                .setToolbarColor(getColor(R.color.colorPrimary))
                .build(), requireContext());

        // The lambda is the feed's page loader: the feed supplies the page number and the
        // presenter fetches that page.
        mFeed = new PagedFeed(binding.fragmentNewsRecyclerView, mNewsAdapter, binding.fragmentNewsSwipeToRefresh,
                binding.fragmentNewsSmoothProgressBar, binding.fragmentNewsEmptyView, page -> mNewsPresenter.fetchNewsItems(page));
        // Triggers the first load as soon as the view exists.
        mFeed.refresh();
    }

    @Override
    public void onDestroyView() {
        // Unsubscribed before the feed is released, so work tied to this view's subscription ends
        // before its widgets go away.
        mCompositeSubscription.unsubscribe();
        mFeed.release();
        super.onDestroyView();
    }

    @Override
    public void addNewsItems(List<NewsItemType> newsItems, int nextPageNumber, boolean isRefresh) {
        // A refresh clears the list before adding items, so reloaded items replace the old ones
        // instead of being appended.
        if (isRefresh) {
            mNewsAdapter.clearNewsItems();
        }
        mNewsAdapter.addNewsItems(newsItems);
        // Tells the feed which page to ask for next; the presenter passes 0 when the response has
        // no usable next page.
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
        // The error is logged with its stack trace and the feed shows its own error state; no text
        // from the Throwable reaches the user.
        Timber.e(t, "Could not load the news");
        mFeed.showError();
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return mCompositeSubscription;
    }
}
