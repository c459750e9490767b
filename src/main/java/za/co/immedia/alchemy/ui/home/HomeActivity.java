/*
 * Builds the main screen and keeps it in step with the session: onCreate sets up the bottom tabs,
 * drawer and search bar, selects the starting tab and, for a signed-in user, binds the real-time
 * service, registers the push token and asks the presenter to check the user and the device. Tab
 * screens, the drawer's web and mix tabs and a chat opened from a push all share frame_container,
 * so the last one placed there is the one shown. The HomeView methods open the device, email and
 * policy dialogs and refresh the drawer header. Search text reaches the tabs through the
 * activity-scoped SharedViewModel.
 */
package za.co.immedia.alchemy.ui.home;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.ActivityHomeBinding;
import za.co.immedia.alchemy.databinding.DialogPolicyUpdateBinding;
import za.co.immedia.alchemy.databinding.NavigationDrawerHeaderBinding;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.HomeModule;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.di.interfaces.DaggerHomeComponent;
import za.co.immedia.alchemy.mix.ui.MixContentFragment;
import za.co.immedia.alchemy.mix.viewmodels.SharedViewModel;
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings;
import za.co.immedia.alchemy.service.WebSocketService;
import za.co.immedia.alchemy.ui.about.AboutActivity;
import za.co.immedia.alchemy.ui.base.BaseActivity;
import za.co.immedia.alchemy.ui.chat.ChatGroupsTabsFragment;
import za.co.immedia.alchemy.ui.chat.information.ChatActivity;
import za.co.immedia.alchemy.ui.chat.information.ChatFragment;
import za.co.immedia.alchemy.ui.competition.CompetitionFragment;
import za.co.immedia.alchemy.ui.contentmoderation.MyDevicesActivity;
import za.co.immedia.alchemy.ui.dialboard.DialBoardWindow;
import za.co.immedia.alchemy.ui.dialog.FillEmailDialog;
import za.co.immedia.alchemy.ui.dialog.NewDeviceMaxDeviceDialog;
import za.co.immedia.alchemy.ui.dialog.NewDeviceNoEmailDialog;
import za.co.immedia.alchemy.ui.dialog.NewDeviceVerifyDeviceDialog;
import za.co.immedia.alchemy.ui.dialog.VerifyEmailDialog;
import za.co.immedia.alchemy.ui.home.interfaces.HomePresenter;
import za.co.immedia.alchemy.ui.home.interfaces.HomeView;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.ui.news.NewsFragment;
import za.co.immedia.alchemy.ui.onboarding.features.OnboardingFeaturesActivity;
import za.co.immedia.alchemy.ui.patients.PatientSearchActivity;
import za.co.immedia.alchemy.ui.playback.PlaybackFragment;
import za.co.immedia.alchemy.ui.reports.ReportListingFragment;
import za.co.immedia.alchemy.ui.services.ServiceDirectoryFragment;
import za.co.immedia.alchemy.ui.settings.ProfileActivity;
import za.co.immedia.alchemy.ui.settings.SettingsActivity;
import za.co.immedia.alchemy.ui.settings.SettingsGroupsAlertsActivity;
import za.co.immedia.alchemy.ui.splash.SplashActivity;
import za.co.immedia.alchemy.ui.support.SupportActivity;
import za.co.immedia.alchemy.ui.video.VideosFragment;
import za.co.immedia.alchemy.ui.webview.WebViewFragment;
import za.co.immedia.alchemy.utils.PushMessageBuilder;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.helper.AppHelper;
import za.co.immedia.helperkit.model.ApplicationUser;

/**
 * The app's shell: the tenant's tabs in the bottom navigation, the drawer with the user's profile, the
 * search bar shared with the tabs, and the live-stream bar.
 */
public class HomeActivity extends BaseActivity implements HomeView, DialBoardWindow.OnFragmentInteractionListener,
        ReportListingFragment.OnFragmentInteractionListener {

    /**
     * The presenter files its requests here through getCompositeSubscription, and onDestroy clears
     * it.
     */
    @Inject
    CompositeSubscription compositeSubscription;

    @Inject
    SettingsHelper settingsHelper;

    @Inject
    HomePresenter homePresenter;

    private ActivityHomeBinding binding;
    private NavigationDrawerHeaderBinding drawerHeaderBinding;
    private SharedViewModel sharedViewModel;
    /**
     * Null until the dial board is first opened; kept so that choosing a contact can dismiss it.
     */
    private DialBoardWindow dialBoardWindow;
    /**
     * True only when bindService succeeded, because unbindService on a connection that was never
     * bound throws IllegalArgumentException.
     */
    private boolean webSocketBound;

    /**
     * Nothing is done with the binder. Binding with BIND_AUTO_CREATE is what creates the service
     * and keeps it running while this activity stays bound.
     */
    private final ServiceConnection webSocketConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /** The real-time connection's status strip, and a badge on the chat tab for each new message. */
    private final BroadcastReceiver webSocketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only two actions are registered, so anything other than the status broadcast is a
            // received chat message.
            if (WebSocketService.ACTION_WEB_SOCKET_CONNECTION_STATUS.equals(intent.getAction())) {
                // A broadcast without the extra counts as disconnected and shows the strip.
                boolean connected = intent.getBooleanExtra(WebSocketService.EXTRA_WEB_SOCKET_CONNECTION_STATUS, false);
                binding.webSocketStatusView.setVisibility(connected ? View.GONE : View.VISIBLE);
            } else if (binding.bottomNavigation.getSelectedItemId() != R.id.navigation_messages) {
                binding.bottomNavigation.getOrCreateBadge(R.id.navigation_messages);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before any setup below, because each helper reaches its views
        // through it.
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);

        // The view model is owned by this activity, so it survives rotation, and the tab fragments
        // can get the same instance to read the search text.
        sharedViewModel = new ViewModelProvider(this).get(SharedViewModel.class);

        // This runs before the push check so that the chat fragment below replaces the tab's
        // screen, and back then returns to that tab.
        setupBottomNavigation();
        // A chat is pushed only on a fresh start. After recreation the fragment manager restores
        // what was showing, so no second chat is added.
        if (savedInstanceState == null && getIntent().getBooleanExtra(PushMessageBuilder.EXTRA_FROM_PUSH_NOTIFICATION, false)
                && getIntent().getStringExtra(ChatActivity.EXTRA_CHAT_GROUP_ID) != null) {
            // a chat push while the user has one group: its chat, in the tabs' frame as the chat list shows it
            getSupportFragmentManager().beginTransaction().addToBackStack("chat")
                    .replace(R.id.frame_container, ChatFragment.newInstance(getIntent().getExtras())).commit();
        }
        setupDrawer();
        setupSearch();
        // This must follow setupDrawer, which creates the header binding and the menu it reads.
        // When login is required and nobody is signed in, it finishes the activity, yet the rest
        // of onCreate still runs.
        refreshProfile();
        // The login screen opens on top, with Home left beneath it.
        if (getIntent().getBooleanExtra("user_not_logged_in", false)) {
            startActivity(new Intent(this, LoginActivity.class));
        }

        IntentFilter webSocketEvents = new IntentFilter(WebSocketService.ACTION_WEB_SOCKET_CONNECTION_STATUS);
        webSocketEvents.addAction(WebSocketService.ACTION_CHAT_MESSAGE_RECEIVED);
        // The receiver stays registered for the whole life of the activity, not only while it is
        // visible, so the badge and status strip also follow events that arrive in the background;
        // onDestroy unregisters it.
        registerReceiver(webSocketReceiver, webSocketEvents);

        // The live stream is fetched for every user, signed in or not.
        homePresenter.fetchLiveStream();
        // For a signed-out user webSocketBound stays false, so onDestroy skips unbinding.
        if (homePresenter.isUserSignedIn()) {
            webSocketBound = bindService(new Intent(this, WebSocketService.class), webSocketConnection, BIND_AUTO_CREATE);
            homePresenter.setPushToken(App.getDeviceServiceType(this), this);
            homePresenter.fetchCurrentUser();
            homePresenter.checkDeviceRegistered();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        homePresenter.onResume();
    }

    @Override
    protected void onDestroy() {
        // This pairs with the registration in onCreate, which always runs, so the receiver is
        // registered by the time it is removed here.
        unregisterReceiver(webSocketReceiver);
        if (webSocketBound) {
            unbindService(webSocketConnection);
        }
        // Drops presenter requests still in flight, so none of them reach this activity's views
        // after it is gone.
        compositeSubscription.clear();
        super.onDestroy();
    }

    @Override
    protected void setupComponent(AlchemyComponent appComponent) {
        // Fills the three injected fields, which must be set by the time onCreate first calls the
        // presenter.
        DaggerHomeComponent.builder()
                .alchemyComponent(appComponent)
                .alchemyModule(new AlchemyModule(this))
                .alchemyGloballabsModule(new AlchemyGloballabsModule(this))
                .homeModule(new HomeModule(this))
                .build().inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The dial board needs both the phone icon and a dialer dialog for this tenant. The
        // reports menu depends on isGlobalLabsTenant, and both menus can show at once.
        if (TenantConfig.shouldDisplayPhoneIcon() && TenantConfig.hasDialerDialog()) {
            getMenuInflater().inflate(R.menu.menu_dial_board, menu);
        }
        if (TenantConfig.isGlobalLabsTenant()) {
            getMenuInflater().inflate(R.menu.menu_reports, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_dial_board) {
            // A new window is made on each tap and given this activity as its contact listener.
            dialBoardWindow = new DialBoardWindow(this, analyticsTracker);
            dialBoardWindow.setOnContactSelectedInteractor(this);
            // The item's view is found only while the item sits on the toolbar; otherwise the
            // lookup gives null and the toolbar becomes the anchor.
            View anchor = findViewById(R.id.action_dial_board);
            dialBoardWindow.showAsDropDown(anchor != null ? anchor : binding.toolbar);
            return true;
        }
        if (item.getItemId() == R.id.action_search_patients) {
            startActivity(new Intent(this, PatientSearchActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onContactSelected(String contactNumber, String id, String contactName) {
        analyticsTracker.sendEventPhone(id);
        if (dialBoardWindow != null) {
            dialBoardWindow.dismiss();
        }
        // ACTION_DIAL opens the dialer with the number filled in; it places no call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contactNumber)));
    }

    private void setupBottomNavigation() {
        // isGlobalLabsTenant picks a different tab set, so the available tab ids vary by tenant.
        binding.bottomNavigation.inflateMenu(TenantConfig.isGlobalLabsTenant()
                ? R.menu.menu_bottom_navigation_globallabs : R.menu.menu_bottom_navigation);
        // The listener is set before the first selection below, so that selection runs it and
        // shows the first screen. Returning true marks the item as selected.
        binding.bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            setTitle(item.getTitle());
            if (item.getItemId() == R.id.navigation_messages) {
                binding.bottomNavigation.removeBadge(R.id.navigation_messages);
            }
            showTab(item.getItemId());
            return true;
        });
        // the tab a sign-in or a chat push asks for, else the first tab
        int tab = getIntent().getBooleanExtra(PushMessageBuilder.EXTRA_OPEN_CONVERSATION_TAB, false)
                ? R.id.navigation_messages : getIntent().getIntExtra(LoginActivity.SELECTED_TAB, 0);
        // Example: with no tab extra, getIntExtra gives 0; resource ids are never 0, so the first
        // tab is chosen. The same happens when this tenant's menu lacks the messages tab that a
        // push asks for.
        if (binding.bottomNavigation.getMenu().findItem(tab) == null) {
            tab = binding.bottomNavigation.getMenu().getItem(0).getItemId();
        }
        binding.bottomNavigation.setSelectedItemId(tab);
    }

    /** The screen of a tab, or null for a tab whose screen is not in the build. */
    private Fragment tabScreen(int itemId) {
        if (itemId == R.id.navigation_videos) {
            return VideosFragment.newInstance();
        } else if (itemId == R.id.navigation_news) {
            return NewsFragment.newInstance();
        } else if (itemId == R.id.navigation_competitions) {
            return CompetitionFragment.newInstance();
        } else if (itemId == R.id.navigation_directory) {
            return ServiceDirectoryFragment.newInstance();
        } else if (itemId == R.id.navigation_reports) {
            return ReportListingFragment.newInstance();
        } else if (itemId == R.id.navigation_messages) {
            return ChatGroupsTabsFragment.newInstance();
        }
        return null;
    }

    /** Shows the tab's screen in the frame container. */
    private void showTab(int itemId) {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.frame_container);
        Fragment screen = tabScreen(itemId);
        // A tab with no screen clears the frame, so the previous tab's screen does not stay under
        // the new title.
        if (screen == null) {
            if (current != null) {
                getSupportFragmentManager().beginTransaction().remove(current).commit();
            }
        } else if (current == null || current.getClass() != screen.getClass()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, screen).commit();
        }
    }

    private void setupDrawer() {
        // The toggle links the toolbar's button to the drawer, and syncState sets the icon to
        // match the drawer's current state. The app name serves as both the open and close
        // descriptions.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar,
                R.string.app_name, R.string.app_name);
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        binding.navigationView.inflateMenu(R.menu.menu_navigation_drawer);
        // The header is inflated without attaching and then added, so drawerHeaderBinding holds
        // the header views that refreshProfile fills in.
        drawerHeaderBinding = NavigationDrawerHeaderBinding.inflate(getLayoutInflater(), binding.navigationView, false);
        binding.navigationView.addHeaderView(drawerHeaderBinding.getRoot());
        binding.navigationView.setNavigationItemSelectedListener(this::onDrawerItemSelected);
        // The web tab item shows only when the build's resources say this tenant has one.
        binding.navigationView.getMenu().findItem(R.id.nav_web_tab).setVisible(getResources().getBoolean(R.bool.has_web_tab));
    }

    private boolean onDrawerItemSelected(@NonNull MenuItem item) {
        // Each choice closes the drawer first, including those that open another screen or a
        // dialog.
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        int id = item.getItemId();
        if (id == R.id.nav_profile) {
            if (homePresenter.isUserSignedIn()) {
                // Signed-in and signed-out users get different analytics events but the same
                // profile screen.
                analyticsTracker.sendEventMenuProfile();
            } else {
                analyticsTracker.sendEventMenuSignIn();
            }
            startActivity(new Intent(this, ProfileActivity.class));
        } else if (id == R.id.nav_web_tab) {
            // the tenant's web tab, in the tabs' frame; a bottom tab brings its own screen back
            setTitle(item.getTitle());
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container,
                    WebViewFragment.newInstance(mTenantConfigurationHelper.getWebTabUrl(this), "web")).commit();
        } else if (id == R.id.nav_mix_tab || id == R.id.nav_mix_tab_two || id == R.id.nav_mix_tab_three || id == R.id.nav_mix_tab_four) {
            // the tenant's mix tabs, each with its settings, in the tabs' frame (the bottom bar holds its five tabs)
            setTitle(item.getTitle());
            // Any mix id other than two, three or four, which here means the first mix tab, gets
            // the first tab's settings.
            MixedTabSettings tab = id == R.id.nav_mix_tab_two ? TenantConfig.getMixTabTwo()
                    : id == R.id.nav_mix_tab_three ? TenantConfig.getMixTabThree()
                    : id == R.id.nav_mix_tab_four ? TenantConfig.getMixTabFour() : TenantConfig.getMixTabOne();
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container,
                    MixContentFragment.newInstance(tab)).commit();
        } else if (id == R.id.nav_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (id == R.id.nav_groups_alerts) {
            analyticsTracker.sendEventMenuGroupsAndAlerts();
            startActivity(new Intent(this, SettingsGroupsAlertsActivity.class));
        } else if (id == R.id.nav_request_support) {
            analyticsTracker.sendEventMenuRequestSupport();
            startActivity(new Intent(this, SupportActivity.class));
        } else if (id == R.id.nav_credits) {
            analyticsTracker.sendEventMenuCredits();
            startActivity(new Intent(this, AboutActivity.class));
        } else if (id == R.id.nav_terms) {
            analyticsTracker.sendEventMenuTermsAndConditions();
            launchUrl(mTenantConfigurationHelper.getTermsAndConditionsUrl(this));
        } else if (id == R.id.nav_app_overview) {
            analyticsTracker.sendEventMenuAppOverview();
            startActivity(new Intent(this, OnboardingFeaturesActivity.class));
        } else if (id == R.id.nav_sign_out) {
            // Sign-out waits for a yes; answering no or dismissing the dialog leaves the user
            // signed in.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.dialog_message_logout_confirmation)
                    .setPositiveButton(R.string.yes, (dialog, which) -> signOut())
                    .setNegativeButton(R.string.no, null)
                    .show();
        }
        // Returning true shows the chosen item as selected in the drawer.
        return true;
    }

    private void setupSearch() {
        // The bar starts hidden; showSearchOptions and showSearchMenuItem bring it back.
        binding.rlSearch.setVisibility(View.GONE);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit publishes the whole text, so observers see every keystroke. setValue
                // is allowed here because text watchers run on the main thread.
                sharedViewModel.getSearchText().setValue(s.toString());
            }
        });
        // Back from the search field only hides the bar; the text, and the search it drove, stay
        // as they were.
        binding.etSearch.setOnBackPressListener(this::hideSearchOptions);
        binding.ivCLear.setOnClickListener(v -> {
            // Clearing first publishes an empty text to the view model, so the tabs drop the
            // search before the bar hides.
            binding.etSearch.setText("");
            hideSearchOptions();
        });
    }

    public void showSearchOptions() {
        binding.rlSearch.setVisibility(View.VISIBLE);
        binding.etSearch.requestFocus();
    }

    private void hideSearchOptions() {
        binding.rlSearch.setVisibility(View.GONE);
    }

    private void signOut() {
        homePresenter.signOut();
        // The app-wide signed-in flag is taken from what the presenter reports after its sign-out,
        // not set to false directly.
        AppHelper.getInstance().setUserSignedIn(homePresenter.isUserSignedIn());
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press; only when the drawer is closed does back reach the
        // default handling.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    // region HomeView

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return compositeSubscription;
    }

    @Override
    public void hideProgress() {
        // For this screen, hiding progress means hiding the connection status strip.
        binding.webSocketStatusView.setVisibility(View.GONE);
    }

    @Override
    public void setValidDevice(boolean valid) {
        // An invalid device is registered for push again with this device's service type; a valid
        // one needs nothing more.
        if (!valid) {
            homePresenter.registerDeviceForPush(App.getDeviceServiceType(this), this);
        }
    }

    @Override
    public void setLiveStreamTenant(boolean hasLiveStream, boolean hasMultipleStreams) {
        // The flag is stored app-wide in AppHelper as well as used for this screen's container.
        AppHelper.getInstance().setHasLiveStream(hasLiveStream);
        binding.playbackContainer.setVisibility(hasLiveStream ? View.VISIBLE : View.GONE);
        // The player fragment is added once and found by its tag afterwards. Repeated answers, or
        // a recreated activity whose fragment was restored, therefore do not start a second
        // player.
        if (hasLiveStream && getSupportFragmentManager().findFragmentByTag(PlaybackFragment.TAG) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.playback_container, PlaybackFragment.newInstance(), PlaybackFragment.TAG).commit();
        }
    }

    @Override
    public void showNewDeviceVerifyDevice() {
        new NewDeviceVerifyDeviceDialog(this, new NewDeviceVerifyDeviceDialog.DialogListener() {
            @Override
            public void resendVerificationMail() {
                homePresenter.resendDeviceVerification();
            }

            @Override
            public void iVeVerifiedMyEmail() {
                // The tap only asks for a fresh copy of the user; the dialog itself marks nothing
                // as verified.
                homePresenter.fetchCurrentUser();
            }

            @Override
            public void signOut() {
                // HomeActivity.this is needed because a bare signOut() here would call the
                // listener's own signOut.
                HomeActivity.this.signOut();
            }

            @Override
            public void newUserSupport() {
                startActivity(new Intent(HomeActivity.this, SupportActivity.class));
            }
        }).show();
    }

    @Override
    public void showNewDeviceNoEmail() {
        new NewDeviceNoEmailDialog(this, new NewDeviceNoEmailDialog.DialogListener() {
            @Override
            public void contactSupport() {
                startActivity(new Intent(HomeActivity.this, SupportActivity.class));
            }

            @Override
            public void signOut() {
                HomeActivity.this.signOut();
            }

            @Override
            public void newUserSupport() {
                startActivity(new Intent(HomeActivity.this, SupportActivity.class));
            }
        }).show();
    }

    @Override
    public void showNewDeviceMaxDevice() {
        new NewDeviceMaxDeviceDialog(this, new NewDeviceMaxDeviceDialog.DialogListener() {
            @Override
            public void viewMyDevices() {
                startActivity(new Intent(HomeActivity.this, MyDevicesActivity.class));
            }

            @Override
            public void signOut() {
                HomeActivity.this.signOut();
            }

            @Override
            public void newUserSupport() {
                startActivity(new Intent(HomeActivity.this, SupportActivity.class));
            }
        }).show();
    }

    @Override
    public void updateTermsAndConditions() {
        Dialog dialog = new Dialog(this);
        DialogPolicyUpdateBinding policyBinding = DialogPolicyUpdateBinding.inflate(getLayoutInflater());
        dialog.setContentView(policyBinding.getRoot());
        // The dialog is not cancelable, so back or a tap outside cannot close it; the user has to
        // accept or deny.
        dialog.setCancelable(false);
        // Each link opens its policy page and leaves the dialog open.
        policyBinding.tcDialogTandc.setOnClickListener(v -> launchUrl(mTenantConfigurationHelper.getTermsAndConditionsUrl(this)));
        policyBinding.tcDialogEula.setOnClickListener(v -> launchUrl(mTenantConfigurationHelper.getEulaUrl(this)));
        policyBinding.tcDialogPrivacyPolicy.setOnClickListener(v -> launchUrl(mTenantConfigurationHelper.getPrivacyPolicyUrl(this)));
        policyBinding.tcDialogCommunityGuidelines.setOnClickListener(v -> launchUrl(mTenantConfigurationHelper.getCommunityGuidelinesUrl(this)));
        policyBinding.tcDialogButtonAccept.setOnClickListener(v -> {
            dialog.dismiss();
            // The acceptance is recorded as the current time in milliseconds, written as decimal
            // text.
            homePresenter.updateCurrentUser(String.valueOf(System.currentTimeMillis()));
        });
        policyBinding.tcDialogButtonDeny.setOnClickListener(v -> {
            dialog.dismiss();
            // Denying the updated terms signs the user out.
            signOut();
        });
        dialog.show();
    }

    @Override
    public void showFillEmail() {
        new FillEmailDialog(this, () -> startActivity(new Intent(this, ProfileActivity.class))).show();
    }

    @Override
    public void showVerifyEmail() {
        new VerifyEmailDialog(this, new VerifyEmailDialog.DialogListener() {
            @Override
            public void resendVerificationMail() {
                homePresenter.resendEmailVerification();
            }

            @Override
            public void iVeVerifiedMyEmail() {
                homePresenter.fetchCurrentUser();
            }
        }).show();
    }

    @Override
    public void showError(Throwable throwable) {
        // The exception's own message is shown when there is one; otherwise the general error
        // string is shown.
        Toast.makeText(this, throwable.getMessage() != null ? throwable.getMessage()
                : getString(R.string.error_general), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast() {
        Toast.makeText(this, R.string.msg_profile_update_confirmation, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showVerificationAlertDialog(boolean isEmailVerification) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.description_email_verification)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // For email verification, OK only closes the dialog; otherwise it also fetches
                    // the user again.
                    if (!isEmailVerification) {
                        homePresenter.fetchCurrentUser();
                    }
                })
                .show();
    }

    @Override
    public void showSearchMenuItem() {
        // Shows the same bar as showSearchOptions, but leaves focus where it is.
        binding.rlSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSearchMenuItem() {
        binding.rlSearch.setVisibility(View.GONE);
    }

    @Override
    public void refreshProfile() {
        // A null user means nobody is signed in; the drawer then shows the login title and hides
        // sign-out.
        ApplicationUser user = homePresenter.getUser();
        MenuItem signOut = binding.navigationView.getMenu().findItem(R.id.nav_sign_out);
        binding.navigationView.getMenu().findItem(R.id.nav_profile)
                .setTitle(user != null ? R.string.title_profile : R.string.title_login);
        if (user != null) {
            drawerHeaderBinding.profileName.setText(user.fullName);
            drawerHeaderBinding.profileNumber.setText(user.phoneNumber);
        } else {
            drawerHeaderBinding.profileName.setText(R.string.title_login);
            drawerHeaderBinding.profileNumber.setText("");
        }
        // findItem gives null when the menu has no sign-out item, and this check keeps that case
        // from throwing.
        if (signOut != null) {
            signOut.setVisible(user != null);
        }
        // Tenants that require login send a signed-out user to onboarding and close Home, whether
        // this runs from onCreate or through HomeView.
        if (user == null && TenantConfig.loginRequiredToUseApp()) {
            Intent intent = new Intent(this, OnboardingFeaturesActivity.class);
            intent.putExtra(SplashActivity.EXTRA_LAUNCHED_FROM_ONBOARDING, true);
            startActivity(intent);
            finish();
        }
    }

    // endregion

    public void slideContainerUp() {
        // Shows the playback container; slideContainerDown hides it. Either one overrides what
        // setLiveStreamTenant last chose.
        binding.playbackContainer.setVisibility(View.VISIBLE);
    }

    public void slideContainerDown() {
        binding.playbackContainer.setVisibility(View.GONE);
    }

    // region ReportListingFragment.OnFragmentInteractionListener

    @Override
    public void onFragmentInteraction(Uri uri) {
        // the reports list reports nothing to its host but the sign-in request below
    }

    @Override
    public void navigateToLoginScreen() {
        // Opens login on top of Home when the reports list asks for sign-in.
        startActivity(new Intent(this, LoginActivity.class));
    }

    // endregion
}
