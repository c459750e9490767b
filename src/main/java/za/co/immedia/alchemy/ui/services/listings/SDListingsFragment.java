/*
 * Fragment that shows a searchable, pull-to-refresh list of businesses for the category its parent
 * fragment supplies, acting as the view for an injected listings presenter. Dagger injects the
 * presenter in onCreate and the views are bound in onViewCreated. The first fetch starts there,
 * using the category read from the parent listener that onAttach sets. Navigation, back presses
 * and business selection are passed up to that parent, while refresh-indicator changes run as Rx
 * subscriptions that onDetach clears.
 */
package za.co.immedia.alchemy.ui.services.listings;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;

import rx.Completable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.adapters.SDListingsAdapter;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.SDListingsModule;
import za.co.immedia.alchemy.di.interfaces.DaggerSDListingsComponent;
import za.co.immedia.alchemy.models.servicedirectory.ServiceDirectoryBusiness;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.services.BusinessMap;
import za.co.immedia.alchemy.ui.services.SDFragmentInteractionListener;
import za.co.immedia.alchemy.ui.services.listings.interfaces.SDListingsPresenter;
import za.co.immedia.alchemy.ui.services.listings.interfaces.SDListingsView;
import za.co.immedia.alchemy.utils.ResourceHelper;

public class SDListingsFragment extends BaseFragment implements SDListingsView {

    private final String TAG = getClass().getSimpleName();

    @Inject
    SDListingsPresenter sdListingsPresenter;

    @Inject
    Provider<CompositeSubscription> compositeSubscriptionProvider;

    @Inject
    ResourceHelper resourceHelper;

    @BindView(R.id.sv_service_listings)
    SearchView sv_service_listings;

    @BindView(R.id.v_service_listings)
    View v_service_listings;

    @BindView(R.id.srl_service_listings)
    SwipeRefreshLayout srl_service_listings;

    @BindView(R.id.rc_service_listings)
    RecyclerView rc_service_listings;

    @BindView(R.id.map_frame)
    FrameLayout mapFrame;

    private CompositeSubscription compositeSubscription;
    private String screenTitle;
    private String categoryId;
    private SDFragmentInteractionListener sdFragmentInteractionListener;

    /**
     * The lambda reads categoryId when the refresh happens, so pull-to-refresh fetches the
     * category set in onViewCreated.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> sdListingsPresenter.fetchBusinesses(categoryId);

    /**
     * The title is stored with a "screen_" prefix and later sent as the analytics screen name, so
     * "Plumbers" becomes "screen_Plumbers".
     */
    public static SDListingsFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("screen_title", "screen_" + title);
        SDListingsFragment fragment = new SDListingsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // analyticsTracker and imageLoader are inherited fields passed into SDListingsModule.
        // Injection has to happen here, before onViewCreated uses the presenter and resource
        // helper.
        DaggerSDListingsComponent.builder().alchemyComponent(App.getInstance().getComponent())
                .alchemyModule(new AlchemyModule(getActivity()))
                .sDListingsModule(new SDListingsModule(analyticsTracker, this, imageLoader))
                .build().inject(this);

        if (getArguments() != null) {
            screenTitle = getArguments().getString("screen_title");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_dir_listings, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding comes first because every setup step below uses the bound views.
        ButterKnife.bind(this, view);

        rc_service_listings.setLayoutManager(new LinearLayoutManager(getContext()));

        setupSwipeRefreshLoader();
        setupSearchView();

        if (savedInstanceState != null) {
            Log.i(TAG, "savedInstanceState not null " + savedInstanceState.toString());
        }
        // onAttach runs before this and sets the listener, so it is non-null here. The category is
        // kept for later refreshes as well as this first fetch.
        categoryId = sdFragmentInteractionListener.getCategoryId();
        sdListingsPresenter.fetchBusinesses(categoryId);
    }

    private void setupSwipeRefreshLoader() {
        srl_service_listings.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorAccent);
        srl_service_listings.setOnRefreshListener(onRefreshListener);
    }

    private void setupSearchView() {
        // Connects the search view to the host activity's searchable configuration. A max width of
        // Integer.MAX_VALUE lets it take all the width available.
        SearchManager searchManager = (SearchManager) getContext().getSystemService(Context.SEARCH_SERVICE);
        sv_service_listings.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        sv_service_listings.setMaxWidth(Integer.MAX_VALUE);
        sv_service_listings.setQueryHint(resourceHelper.getString(R.string.search_businesses));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onCreate has injected the tracker, hence the null check. The
        // screen event is sent each time the fragment becomes visible.
        if (isVisibleToUser && null != analyticsTracker) {
            analyticsTracker.sendScreen(screenTitle);
        }
    }

    @Override
    public void onAttach(Context context) {
        Log.i(TAG, "onAttach");
        super.onAttach(context);
        // The fragment has to sit inside a parent fragment that implements
        // SDFragmentInteractionListener, or attaching fails with a RuntimeException.
        if (getParentFragment() instanceof SDFragmentInteractionListener) {
            setSdFragmentInteractionListener((SDFragmentInteractionListener) getParentFragment());
        } else {
            throw new RuntimeException("Parent Fragment must implement SDFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        Log.i(TAG, "onDetach");

        // clear() unsubscribes pending refresh-indicator actions and leaves the composite usable.
        // The presenter is detached before the superclass call.
        if (compositeSubscription != null) {
            compositeSubscription.clear();
        }

        sdListingsPresenter.onDetach();
        super.onDetach();
    }

    @Override
    public void onBackPressed() {

        Log.i(TAG, "onBackPressed");
        // The first back press collapses an open search view. Only when it is already iconified
        // does the parent get the back press, with code 2.
        if (!sv_service_listings.isIconified()) {
            sv_service_listings.setIconified(true);
        } else {
            sdFragmentInteractionListener.onChildFragmentBackPress(2);
        }

    }

    public CompositeSubscription getCompositeSubscription() {
        // An unsubscribed composite would unsubscribe anything added to it, so in that case, as
        // when none exists, a fresh one is taken from the Provider.
        if (compositeSubscription == null || compositeSubscription.isUnsubscribed()) {
            compositeSubscription = compositeSubscriptionProvider.get();
        }
        return compositeSubscription;
    }

    public void setSdFragmentInteractionListener(SDFragmentInteractionListener sdFragmentInteractionListener) {
        this.sdFragmentInteractionListener = sdFragmentInteractionListener;
    }

    @Override
    public void setAdapter(SDListingsAdapter sdListingsAdapter) {
        rc_service_listings.setAdapter(sdListingsAdapter);
    }

    @Override
    public void startRefreshLoader() {
        // The refreshing toggle runs as an action subscribed on the Android main thread and is
        // tracked in the composite so onDetach can cancel it.
        getCompositeSubscription().add(Completable.fromAction(() -> srl_service_listings.setRefreshing(true))
                .delay(50, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe());
    }

    @Override
    public void stopRefreshLoader() {
        // Uses the same pattern as startRefreshLoader, but turns the indicator off.
        getCompositeSubscription().add(Completable.fromAction(() -> srl_service_listings.setRefreshing(false))
                .delay(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe());
    }

    @Override
    public void transitionTo(String businessDetail) {
        sdFragmentInteractionListener.goToBusiness(businessDetail);
    }

    @Override
    public void showAlertDialog(String title, String message) {
        showDialog(title, message);
    }

    @Override
    public void setOnQueryTextListener(SearchView.OnQueryTextListener queryTextListener) {
        sv_service_listings.setOnQueryTextListener(queryTextListener);
    }

    @Override
    public void setEmptyViewVisibility(boolean isVisible) {
        // Toggles only the pull-to-refresh text inside the empty-state container, looked up by id
        // on each call. GONE also frees its layout space.
        v_service_listings.findViewById(R.id.pull_to_refresh_text_view).setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRecyclerViewVisibility(boolean isVisible) {
        rc_service_listings.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void transitionTo(int actionCode, Bundle args) {
        // Passes action codes and extras unchanged to the parent, which decides what to launch.
        sdFragmentInteractionListener.goToActionIntent(actionCode, args);
    }

    @Override
    public void openMapDialog(ServiceDirectoryBusiness serviceDirectoryBusiness) {
        // The frame is shown before the map fragment is added into it, and the back-stack entry
        // lets a back press remove the map. Nothing here hides the frame again.
        mapFrame.setVisibility(View.VISIBLE);
        BusinessMap map = BusinessMap.newInstance(serviceDirectoryBusiness);
        getParentFragmentManager().beginTransaction()
                .add(R.id.map_frame, map)
                .addToBackStack("BusinessMap")
                .commit();
    }
}
