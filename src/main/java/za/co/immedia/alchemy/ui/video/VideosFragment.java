/*
 * Lists videos in a recycler view and plays a chosen one, acting as the VideosView for a
 * VideosPresenter that Dagger injects in onCreate. onViewCreated calls onRefresh, which installs a
 * fresh adapter, refreshes the access token through UserAccountInteractor and, once that succeeds,
 * asks the presenter to fetch items. The presenter can then update the screen through the
 * VideosView methods: adding items, starting and stopping loaders, switching content views and
 * showing errors. Picking an item pauses any PlaybackFragment and asks the presenter for its
 * detail. playVideo(VideoItemDetail) stores that detail, then checks connectivity and the
 * mobile-data settings to decide between an error screen, the CustomMessageDialogFragment data
 * warning and launching a player. The private playVideo and getAvailableStreamUrl read the stored
 * detail, so it must be set before either runs.
 */
package za.co.immedia.alchemy.ui.video;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressDrawable;

import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.adapters.VideoAdapter;
import za.co.immedia.alchemy.databinding.FragmentVideosBinding;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.VideosModule;
import za.co.immedia.alchemy.di.interfaces.DaggerVideosComponent;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.interactors.listeners.RefreshAccessTokenOnFinishedListener;
import za.co.immedia.alchemy.models.video.VideoItem;
import za.co.immedia.alchemy.models.video.VideoItemDetail;
import za.co.immedia.alchemy.service.NetworkReceiver;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.chat.ApplicationErrorScreen;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.ui.playback.PlaybackFragment;
import za.co.immedia.alchemy.ui.video.interfaces.VideosPresenter;
import za.co.immedia.alchemy.ui.video.interfaces.VideosView;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.commonresourcekit.playback.VideoPlayerActivity;
import za.co.immedia.commonresourcekit.playback.YouTubeVideoPlaybackActivity;
import za.co.immedia.helperkit.utils.FabrikConnectivityManager;
import za.co.immedia.helperkit.utils.YouTubeHelper;

public class VideosFragment extends BaseFragment implements VideosView, SwipeRefreshLayout.OnRefreshListener, CustomMessageDialogFragment.CustomMessageListener {

    /**
     * Runs the delayed loader show and hide actions posted by the four loader methods.
     */
    private final Handler mHandlerLoading = new Handler();
    private FragmentVideosBinding binding;
    private boolean mIsLoading;

    /**
     * Registered in onResume and unregistered in onPause, so it is only registered while the
     * fragment is resumed.
     */
    private final NetworkReceiver networkReceiver = new NetworkReceiver();

    @Inject
    VideosPresenter mVideosPresenter;

    @Inject
    UserAccountInteractor userAccountInteractor;

    @Inject
    SettingsHelper mSettingsHelper;

    private final boolean mNetworkConfirmed = false;
    /**
     * Starts at -1 so that the first onRefresh, called from onViewCreated, raises it to 0.
     */
    private int pageNumber = -1;
    /**
     * Not reset between errors, so a later showError with an empty message shows the previous
     * error screen again.
     */
    private ApplicationErrorScreen errorScreen = null;
    /**
     * Connectivity status read in onCreate and read again before every playback; playVideo treats
     * -1 as no connection and 0 as the case that needs the mobile-data warning.
     */
    private int NETWORK_CURRENT = -1;

    private VideoItemDetail mVideoItemDetail;

    /**
     * Mirrors the dialog checkbox inverted, and is saved to settings only when the user confirms
     * with the positive button.
     */
    private boolean showMobileWarning = true;
    private boolean playOnMobileData = false;

    public static VideosFragment newInstance() {
        return new VideosFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must finish here, before onViewCreated calls onRefresh, which uses
        // userAccountInteractor and the presenter; VideosModule receives this fragment as its
        // view.
        DaggerVideosComponent.builder()
                .alchemyComponent(App.getInstance().getComponent())
                .alchemyModule(new AlchemyModule(getActivity()))
                .videosModule(new VideosModule(this))
                .build().inject(this);

        this.NETWORK_CURRENT = FabrikConnectivityManager.getNetworkStatus(getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVideosBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        setupSwipeRefreshLayout();

        // Keeps the progress bar's visibility in step with its drawable, so progressiveStart and
        // progressiveStop also show and hide the bar.
        binding.smoothProgressBar.setSmoothProgressDrawableCallbacks(new SmoothProgressDrawable.Callbacks() {
            @Override
            public void onStop() {
                binding.smoothProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onStart() {
                binding.smoothProgressBar.setVisibility(View.VISIBLE);
            }
        });

        binding.recyclerView.setHideIfEmpty(true);
        binding.recyclerView.setAnimateEmptyView(true, 1);

        // Runs the first load only once the binding exists, because onRefresh replaces the adapter
        // on binding.recyclerView.
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registration is paired with the unregister call in onPause, and both are skipped when
        // the fragment has no activity.
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                    networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            );
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(
                    networkReceiver
            );
        }

    }

    /**
     * Replaces the list with the sign-in empty view. shouldLogin picks the button action: open
     * LoginActivity with the videos tab preselected, or retry by calling getUser. The icon and
     * message are replaced only when the screen supplies them, so otherwise the view keeps
     * whatever it showed before.
     */
    private void initErrorScreen(ApplicationErrorScreen screen, boolean shouldLogin) {
        binding.recyclerView.setVisibility(View.GONE);
        binding.swipeRefresh.setVisibility(View.GONE);

        binding.signInEmptyView.getRoot().setVisibility(View.VISIBLE);
        binding.signInEmptyView.actionButton.setOnClickListener(v -> {
            if (shouldLogin) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra(LoginActivity.SELECTED_TAB, R.id.navigation_videos);
                startActivity(intent);
            } else if (null != userAccountInteractor) {
                userAccountInteractor.getUser();
            }
        });

        // decodeResource returns null when the resource cannot be decoded into a bitmap, and the
        // existing icon is then kept.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), screen.getErrorIcon());

        if (bitmap != null) {
            binding.signInEmptyView.statusIconImageView.setImageBitmap(bitmap);
        }

        if (!TextUtils.isEmpty(screen.getErrorMessage())) {
            binding.signInEmptyView.errorTextView.setText(screen.getErrorMessage());
        }

        // The action button is shown only when the screen has button text; with empty text it is
        // hidden, so neither click action can run.
        if (!TextUtils.isEmpty(screen.getButtonText())) {
            binding.signInEmptyView.actionButton.setVisibility(View.VISIBLE);
            binding.signInEmptyView.actionButton.setText(screen.getButtonText());
        } else {
            binding.signInEmptyView.actionButton.setVisibility(View.GONE);
        }

    }

    @Override
    public void onRefresh() {
        // A new adapter on every refresh drops all items listed so far, so items from
        // addVideoItems build up only until the next refresh.
        VideoAdapter adapter = new VideoAdapter();
        adapter.setVideoSelectedListener(this::startVideoPlayback);
        binding.recyclerView.setAdapter(adapter);

        showFetchingContentView();

        // Increment page number every time the user requests a new page
        pageNumber++;

        // The presenter fetches items only after the token refresh succeeds; a failed refresh goes
        // straight to showError and no fetch happens.
        this.userAccountInteractor.refreshAccessToken(getCompositeSubscription(),
            new RefreshAccessTokenOnFinishedListener() {
                @Override
                public void onError(Throwable error) {
                    VideosFragment.this.showError(error);
                }

                @Override
                public void onSuccess() {
                    // Fetch new video items after refreshing the token successfully
                    VideosFragment.this.mVideosPresenter.fetchVideoItems(VideosFragment.this.getActivity());
                }
            }
        );
    }

    private void setupSwipeRefreshLayout() {
        binding.swipeRefresh.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorAccent);
        binding.swipeRefresh.setOnRefreshListener(this);
    }

    /**
     * Stops the spinner and detaches the listener, so no refresh callback reaches this fragment
     * after its view is destroyed.
     */
    private void removeSwipeRefreshLayouts() {
        binding.swipeRefresh.setRefreshing(false);
        binding.swipeRefresh.setOnRefreshListener(null);
    }

    @Override
    public void onDestroyView() {
        removeSwipeRefreshLayouts();
        super.onDestroyView();
    }

    /**
     * Returns a new, empty CompositeSubscription on every call, so each caller gets its own
     * container and this fragment keeps no reference to any of them.
     */
    @Override
    public CompositeSubscription getCompositeSubscription() {
        return new CompositeSubscription();
    }

    /**
     * Switches from the error view back to the list, then appends to the adapter installed by the
     * latest onRefresh.
     */
    @Override
    public void addVideoItems(List<VideoItem> videoItems) {
        binding.signInEmptyView.getRoot().setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.swipeRefresh.setVisibility(View.VISIBLE);
        binding.smoothProgressBar.progressiveStop();

        ((VideoAdapter)binding.recyclerView.getAdapter()).addVideoItems(videoItems);
    }

    /**
     * Starts show after 50 ms and stops apply after 1000 ms; for example, a start at 0 ms and a
     * stop at 10 ms still leave the spinner visible from 50 ms to 1010 ms.
     */
    @Override
    public void startRefreshLoader() {
        mIsLoading = true;
        mHandlerLoading.postDelayed(() -> binding.swipeRefresh.setRefreshing(true), 50);
    }

    @Override
    public void startPagingLoader() {
        mIsLoading = true;
        mHandlerLoading.postDelayed(() -> binding.smoothProgressBar.progressiveStart(), 50);
    }

    @Override
    public void stopRefreshLoader() {
        mIsLoading = false;
        mHandlerLoading.postDelayed(() -> binding.swipeRefresh.setRefreshing(false), 1000);
    }

    @Override
    public void stopPagingLoader() {
        mIsLoading = false;
        mHandlerLoading.postDelayed(() -> binding.smoothProgressBar.progressiveStop(), 1000);
    }

    /**
     * Stops both loaders, then uses the title of the selected bottom-navigation item as the page
     * title, falling back to "Videos". A message containing ":" is used as is and sets
     * displayErrorScreen to false, so the button retries getUser. For example, the
     * UnknownHostException raised in playVideo carries "java.net.UnknownHostException: Please
     * check..." and takes this path. Any other non-empty message gets ":" in front of it and the
     * button opens LoginActivity. isAdded is required because getString needs an attached context.
     */
    @Override
    public void showError(Throwable error) {
        stopRefreshLoader();
        stopPagingLoader();

        String errorMessage = error.getMessage();
        String pageTitle = "Videos";
        boolean hasActivity = getActivity() != null;
        boolean displayErrorScreen = true;

        BottomNavigationView navigationView = null;

        if (hasActivity) {
            navigationView = getActivity().findViewById(R.id.bottom_navigation);
        }

        if (null != navigationView) {
            MenuItem menuItem = navigationView.getMenu().findItem(navigationView.getSelectedItemId());
            pageTitle = menuItem.getTitle().toString();
        }

        if (errorMessage != null && errorMessage.length() > 0 && this.isAdded()) {
            if (errorMessage.contains(":")) {
                errorScreen = new ApplicationErrorScreen(errorMessage);
                errorScreen.setErrorMessage(VideosFragment.this.getString(R.string.error_message_sign_in, pageTitle));

                displayErrorScreen = false;
            } else {
                errorScreen = new ApplicationErrorScreen(":" + errorMessage);
                errorScreen.setErrorMessage(VideosFragment.this.getString(R.string.error_message_sign_in, pageTitle));
            }
        }

        if (errorScreen != null) {
            initErrorScreen(errorScreen, displayErrorScreen);
        }

    }

    /**
     * Pauses playback in the activity's fragment tagged "PlaybackFragment" if there is one;
     * getActivity is dereferenced without a check, so this must run while the fragment is
     * attached.
     */
    private void stopLiveStream() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        PlaybackFragment playbackFragment =
                (PlaybackFragment) fragmentManager.findFragmentByTag("PlaybackFragment");

        if (null == playbackFragment) {
            return;
        }

        playbackFragment.pausePlayback();
    }

    /**
     * Of the fetching and no-content views, showFetchingContentView and showNoContentView each
     * show one and hide the other, and hideContentViews hides both.
     */
    @Override
    public void showFetchingContentView() {
        binding.inclNoContentFound.getRoot().setVisibility(View.GONE);
        binding.inclFetchingContent.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoContentView() {
        binding.inclNoContentFound.getRoot().setVisibility(View.VISIBLE);
        binding.inclFetchingContent.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void hideContentViews() {
        binding.inclNoContentFound.getRoot().setVisibility(View.GONE);
        binding.inclFetchingContent.getRoot().setVisibility(View.GONE);
    }

    /**
     * Live playback is paused before the detail for videoId is requested from the presenter.
     */
    @Override
    public void startVideoPlayback(String videoId) {
        this.stopLiveStream();
        mVideosPresenter.getVideoDetail(videoId);
    }

    /**
     * Stores the detail first because getAvailableStreamUrl, called for the analytics event, and
     * the private playVideo both read it. With status 0 and the warning turned off in settings,
     * playback starts only if playing on mobile data is enabled; otherwise the method does
     * nothing.
     */
    @Override
    public void playVideo(VideoItemDetail videoItemDetail) {
        this.mVideoItemDetail = videoItemDetail;

        analyticsTracker.sendEventVideoClicked(getAvailableStreamUrl());

        this.NETWORK_CURRENT = FabrikConnectivityManager.getNetworkStatus(getApplicationContext());
        this.playOnMobileData = mSettingsHelper.getShouldPlayOnMobileData();

        if (NETWORK_CURRENT == -1) {
            VideosFragment.this.showError(
                    new UnknownHostException("java.net.UnknownHostException: " +
                            "Please check your Internet connection and try again.")
            );
        } else if (NETWORK_CURRENT == 0 && mSettingsHelper.getShouldShowMobileWarning()) {
            CustomMessageDialogFragment customMessageDialogFragment = CustomMessageDialogFragment.newInstance(
                    getString(R.string.app_name),
                    getString(R.string.label_data_warning),
                    getString(R.string.action_yes),
                    getString(R.string.action_no),
                    getString(R.string.dialog_checkbox_message)
            );

            // Set explicitly because onAttach picks up a listener only from a context that
            // implements the interface; making the dialog not cancelable means only its buttons
            // can close it.
            customMessageDialogFragment.setCustomMessageListener(this);
            customMessageDialogFragment.setCancelable(false);
            customMessageDialogFragment.show(getChildFragmentManager(), CustomMessageDialogFragment.TAG_CUSTOM_MESSAGE_DIALOG);
        } else if (playOnMobileData || NETWORK_CURRENT != 0){
            playVideo();
        }

    }

    /**
     * Ignores the throwable and always shows the generic error text.
     */
    @Override
    public void showErrorMessage(Throwable error) {
        showMessage(getString(R.string.error), getString(R.string.error_general));
    }

    @Override
    public void setVideoResponse(VideoItemDetail videoItemDetail) {
        this.mVideoItemDetail = videoItemDetail;
    }

    /**
     * Ticking the checkbox sets showMobileWarning to false, so the saved setting stops future
     * warnings; playing on mobile data is also enabled before playback starts.
     */
    @Override
    public void onPositive() {
        mSettingsHelper.setShouldShowMobileWarning(showMobileWarning);
        mSettingsHelper.setShouldPlayOnMobileData(true);
        playVideo();
    }

    private void playVideo() {
        // Uses the DASH URL when it is non-empty and the plain stream URL otherwise, which is the
        // same choice getAvailableStreamUrl makes; a YouTube URL opens the YouTube activity, and
        // any other URL opens VideoPlayerActivity.
        String streamUrl = TextUtils.isEmpty(mVideoItemDetail.getDashStreamUrl()) ? mVideoItemDetail.getStreamUrl() : mVideoItemDetail.getDashStreamUrl();
        Class<?> clazz = YouTubeHelper.isYoutubeUrl(getAvailableStreamUrl()) ? YouTubeVideoPlaybackActivity.class : VideoPlayerActivity.class;
        Intent intent = new Intent(getActivity(), clazz);
        intent.putExtra("video_url", streamUrl);
        startActivity(intent);
    }
    /**
     * Turns off playing on mobile data but leaves the warning setting unchanged, so the next
     * playback on status 0 shows the dialog again.
     */
    @Override
    public void onNegative() {
        mSettingsHelper.setShouldPlayOnMobileData(false);
    }

    /**
     * Only updates the in-memory flag; the choice is saved only if the user then presses the
     * positive button.
     */
    @Override
    public void onCheckChanged(boolean value) {
        showMobileWarning = !value;
    }

    private String getAvailableStreamUrl() {
        return !TextUtils.isEmpty(mVideoItemDetail.getDashStreamUrl()) ? mVideoItemDetail.getDashStreamUrl() : mVideoItemDetail.getStreamUrl();
    }
}
