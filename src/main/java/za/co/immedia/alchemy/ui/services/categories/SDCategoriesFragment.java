/*
 * The first screen of the service directory. The injected presenter loads the categories and
 * pushes results back through the SDCategoriesView setters. Each setter does nothing once the
 * binding has been cleared, so results that arrive after the view is gone are ignored. Back, a
 * category tap and the index passed on back all go to the parent fragment, which must implement
 * SDFragmentInteractionListener.
 */
package za.co.immedia.alchemy.ui.services.categories;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import javax.inject.Inject;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.adapters.SDCategoriesAdapter;
import za.co.immedia.alchemy.databinding.FragmentServiceDirCategoriesBinding;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.SDCategoriesModule;
import za.co.immedia.alchemy.di.interfaces.DaggerSDCategoriesComponent;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.services.SDFragmentInteractionListener;
import za.co.immedia.alchemy.ui.services.categories.interfaces.SDCategoriesView;

/**
 * The service directory categories, searchable by name and refreshed by a pull; a tap lists the category's
 * businesses. Child 1 of the service directory parent fragment.
 */
public class SDCategoriesFragment extends BaseFragment implements SDCategoriesView {

    /**
     * Field injection needs a non-private field; it is filled in onCreate.
     */
    @Inject
    SDCategoriesPresenterImpl sdCategoriesPresenter;

    private FragmentServiceDirCategoriesBinding binding;
    /**
     * The parent fragment, taken in onAttach; it is never the activity.
     */
    private SDFragmentInteractionListener sdFragmentInteractionListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Attaching this fragment directly to an activity, without such a parent, throws here.
        if (getParentFragment() instanceof SDFragmentInteractionListener) {
            sdFragmentInteractionListener = (SDFragmentInteractionListener) getParentFragment();
        } else {
            throw new RuntimeException("Parent Fragment must implement SDFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SDCategoriesModule gets this fragment as the presenter's view.
        DaggerSDCategoriesComponent.builder().alchemyComponent(App.getInstance().getComponent())
                .alchemyModule(new AlchemyModule(getActivity()))
                .sDCategoriesModule(new SDCategoriesModule(this))
                .build().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentServiceDirCategoriesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.rcServiceCategories.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.srlServiceCategories.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorAccent);
        // A pull to refresh calls the same fetch as the initial load.
        binding.srlServiceCategories.setOnRefreshListener(() -> sdCategoriesPresenter.fetchServiceDirectoryCategories());
        // Removes the search view's default width cap so it can take the full row.
        binding.svServiceCategories.setMaxWidth(Integer.MAX_VALUE);
        binding.svServiceCategories.setQueryHint(getString(R.string.service_dir_search_categories));
        // The empty view stays hidden until the presenter reports that there is nothing to show.
        setEmptyViewVisibility(false);
        // Runs each time the view is created, so coming back from the listings by a pop loads the
        // categories again.
        sdCategoriesPresenter.fetchServiceDirectoryCategories();
    }

    @Override
    public void onDestroyView() {
        // Cleared after the view is destroyed; that is why each setter below checks for null.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // The presenter is told before super.onDetach runs.
        sdCategoriesPresenter.onDetach();
        super.onDetach();
    }

    @Override
    public void onBackPressed() {
        // A first back press collapses an expanded search; only the next press goes to the parent
        // with index 1, which hands it to the host.
        if (binding != null && !binding.svServiceCategories.isIconified()) {
            binding.svServiceCategories.setIconified(true);
        } else {
            sdFragmentInteractionListener.onChildFragmentBackPress(1);
        }
    }

    @Override
    public void setAdapter(SDCategoriesAdapter sdCategoriesAdapter) {
        if (binding != null) {
            binding.rcServiceCategories.setAdapter(sdCategoriesAdapter);
        }
    }

    @Override
    public void setOnQueryTextListener(SearchView.OnQueryTextListener onQueryTextListener) {
        if (binding != null) {
            binding.svServiceCategories.setOnQueryTextListener(onQueryTextListener);
        }
    }

    @Override
    public void setEmptyViewVisibility(boolean visible) {
        if (binding != null) {
            binding.vServiceCategories.pullToRefreshTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setRecyclerViewVisibility(boolean visible) {
        if (binding != null) {
            binding.rcServiceCategories.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void startRefreshLoader() {
        if (binding != null) {
            binding.srlServiceCategories.setRefreshing(true);
        }
    }

    @Override
    public void stopRefreshLoader() {
        if (binding != null) {
            binding.srlServiceCategories.setRefreshing(false);
        }
    }

    @Override
    public void showAlertDialog(String title, String message) {
        // Skipped when detached, since showing the dialog needs an attached fragment.
        if (isAdded()) {
            showDialog(title, message);
        }
    }

    @Override
    public void transitionTo(String categoryId, String categoryName) {
        // The parent stores the category id and swaps in the listings.
        sdFragmentInteractionListener.goToCategory(categoryId, categoryName);
    }
}
