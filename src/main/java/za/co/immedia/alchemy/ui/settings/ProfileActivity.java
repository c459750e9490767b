/*
 * Sets up the profile screen: it inflates its layout, enables the up arrow, and adds the settings
 * fragment to the frame container on a first launch only. Up closes the activity. setupComponent
 * builds the settings component from the app component and injects into this activity.
 */
package za.co.immedia.alchemy.ui.settings;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.ActivityProfileBinding;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.di.interfaces.DaggerSettingsActivityComponent;
import za.co.immedia.alchemy.ui.base.BaseActivity;

/**
 * Hosts the "Me" screen ({@link SettingsFragment}): the user's profile, or the way to sign in.
 */
public class ProfileActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityProfileBinding binding = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.title_profile);

        // A null state means a fresh start. After recreation the fragment manager restores the
        // fragment it already holds, and replacing it here would throw that restored fragment and
        // its state away.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, SettingsFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Up finishes this activity rather than going to a parent, so the user returns to
        // whichever screen opened it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shares its component type with SettingsActivity and gives the module this activity as its
     * argument.
     */
    @Override
    protected void setupComponent(AlchemyComponent appComponent) {
        DaggerSettingsActivityComponent.builder()
                .alchemyComponent(appComponent)
                .alchemyModule(new AlchemyModule(this))
                .build()
                .inject(this);
    }
}
