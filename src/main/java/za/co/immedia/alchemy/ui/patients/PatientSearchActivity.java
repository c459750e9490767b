/*
 * Each submitted query replaces the container's fragment with a new results list, so only one
 * search shows at a time; until the first search a hint view sits in its place. The activity is
 * also the results list's listener and opens the login screen when asked.
 */
package za.co.immedia.alchemy.ui.patients;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.ActivityPatientSearchBinding;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.di.interfaces.DaggerAlchemyGloballabsComponent;
import za.co.immedia.alchemy.ui.base.BaseActivity;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.ui.reports.ReportListingFragment;

/**
 * Searches the GlobalLabs patients by name or ID number: each search shows its results in a
 * {@link ReportListingFragment}, where a patient opens their report history.
 */
public class PatientSearchActivity extends BaseActivity implements ReportListingFragment.OnFragmentInteractionListener {

    /**
     * View binding inflated in onCreate; every view of the layout is reached through it.
     */
    private ActivityPatientSearchBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPatientSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.activitySearchToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.title_search_patients);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        placeBelowToolbar(binding.idUserReportContainer);
        placeBelowToolbar(binding.includedSearchEmptyView.getRoot());
        // The empty screen reuses the search box's hint text, so it tells the user what to type.
        binding.includedSearchEmptyView.pullToRefreshTextView.setText(R.string.hint_search_patients);
    }

    @Override
    protected void setupComponent(AlchemyComponent appComponent) {
        DaggerAlchemyGloballabsComponent.builder()
                .alchemyGloballabsModule(new AlchemyGloballabsModule(this))
                .alchemyModule(new AlchemyModule(this))
                .alchemyComponent(App.alchemyComponent)
                .build().inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_patient_search, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_patient_search).getActionView();
        searchView.setQueryHint(getString(R.string.hint_search_patients));
        // Not iconified means the search field opens expanded rather than as an icon.
        searchView.setIconified(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The query is trimmed first, so a query of only spaces becomes empty and search
                // ignores it.
                search(query.trim());
                // Clearing focus takes the cursor out of the field; returning true tells
                // SearchView the submit was handled.
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone never searches; false leaves each change to the SearchView's
                // default handling.
                return false;
            }
        });
        return true;
    }

    /** Shows the patients matching the query in place of the previous search's. */
    private void search(String query) {
        // An empty query leaves the current results and the hint as they are.
        if (query.isEmpty()) {
            return;
        }
        // Once any search runs the hint stays hidden, and the replacing list owns the container.
        binding.includedSearchEmptyView.getRoot().setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.id_user_report_container, ReportListingFragment.newInstance(query, true))
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow just finishes, returning to whichever screen opened this one.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        // the results list reports nothing to its host but the sign-in request below
    }

    @Override
    public void navigateToLoginScreen() {
        // This activity is not finished, so Back from the login screen returns to the search.
        startActivity(new Intent(this, LoginActivity.class));
    }
}
