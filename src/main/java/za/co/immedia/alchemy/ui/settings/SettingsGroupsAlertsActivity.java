/*
 * Hosts the groups-and-alerts fragment under its own toolbar and adds the fragment on a first
 * launch only. The menu's save item finds the fragment in the container and asks it to save the
 * alerts. Injection uses a chat-groups component, which adds a ChatGroupsModule to the app-level
 * modules.
 */
package za.co.immedia.alchemy.ui.settings;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.ActivitySettingsGroupsAlertsBinding;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.ChatGroupsModule;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.di.interfaces.DaggerChatGroupsComponent;
import za.co.immedia.alchemy.ui.base.BaseActivity;

/** Groups &amp; alerts, opened from the drawer: {@link SettingsGroupsAlertsFragment} with a save action. */
public class SettingsGroupsAlertsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySettingsGroupsAlertsBinding binding = ActivitySettingsGroupsAlertsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The toolbar comes from this layout, so it must become the action bar before
        // getSupportActionBar is read below. Otherwise that call may return null and the up arrow
        // would not show.
        setSupportActionBar(binding.activitySettingsGroupsAlertsToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.groups_alerts_title);
        // Skipped after recreation, because the fragment manager has already restored the fragment
        // into the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_settings_groups_alerts_container, SettingsGroupsAlertsFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu provides the save action handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_groups_alerts, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.action_save_groups_alerts) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.activity_settings_groups_alerts_container);
            // The instanceof check covers both an empty container, where findFragmentById returns
            // null, and a different fragment. In either case saving is skipped.
            if (fragment instanceof SettingsGroupsAlertsFragment) {
                ((SettingsGroupsAlertsFragment) fragment).saveAlerts();
            }
            // The item counts as handled even when no fragment was found, so the tap is not passed
            // on to super.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setupComponent(AlchemyComponent appComponent) {
        // Unlike the other settings screens, this component also takes a ChatGroupsModule, built
        // with no arguments.
        DaggerChatGroupsComponent.builder()
                .alchemyComponent(appComponent)
                .alchemyModule(new AlchemyModule(this))
                .chatGroupsModule(new ChatGroupsModule())
                .build()
                .inject(this);
    }
}
