/*
 * Builds its own chat groups component in onCreate to get the groups interactor and a subscription
 * set, then a presenter bound to this view. Each load checks sign-in first, then shows the refresh
 * spinner and asks the presenter for group counts. The answer comes back through
 * setChatGroupSizes, which turns the counts into pages and rebuilds the pager and tabs, or through
 * showError. hasUnreadGroup later finds each tab by its index in the same page list. Search text
 * from the activity's shared view model is stored in the settings and passed to the lists that are
 * resumed.
 */
package za.co.immedia.alchemy.ui.chat;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.CustomTabBinding;
import za.co.immedia.alchemy.databinding.FragmentChatTabsGroupsBinding;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.ChatGroupsModule;
import za.co.immedia.alchemy.di.interfaces.DaggerChatGroupsComponent;
import za.co.immedia.alchemy.exceptions.ForbiddenException;
import za.co.immedia.alchemy.interactors.interfaces.GroupsInteractor;
import za.co.immedia.alchemy.mix.viewmodels.SharedViewModel;
import za.co.immedia.alchemy.models.chat.ChatGroupsCount;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatGroupsTabsPresenter;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatGroupsTabsView;
import za.co.immedia.alchemy.ui.chat.interfaces.IndicatorDot;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.helperkit.utils.Settings;

/**
 * The home chat tab: the tenant's group types decide its tabs, conversations (private chats and groups) and
 * channels (read-only groups), or one list of all where the tenant has one tab for all chats. Each tab is a
 * {@link ChatGroupsFragment}. A user who is not signed in is asked to sign in; a member whose application is
 * not approved yet sees why, and can e-mail the tenant about it.
 */
public class ChatGroupsTabsFragment extends BaseFragment implements ChatGroupsTabsView, IndicatorDot {

    /**
     * Group types as the counts name them, matched ignoring case: OneOnOne and ChatGroup count as
     * conversations, ReadOnlyChatGroup as channels, and any other type gets no tab.
     */
    private static final String ONE_ON_ONE = "OneOnOne";
    private static final String CHAT_GROUP = "ChatGroup";
    private static final String READ_ONLY_CHAT_GROUP = "ReadOnlyChatGroup";
    /** Read by each {@link ChatGroupsFragment} as it resumes. */
    private static final String SEARCH_WORD = "group_chat_search_word";

    /**
     * Set by the chat groups component in onCreate, before the presenter that takes it is built.
     */
    @Inject
    GroupsInteractor mGroupsInteractor;

    /**
     * Handed to the presenter through getCompositeSubscription and cleared in onDestroy.
     */
    @Inject
    CompositeSubscription mCompositeSubscription;

    ChatGroupsTabsPresenter mChatGroupsPresenter;

    /**
     * Set in onCreateView; the view callbacks return early while it is null.
     */
    private FragmentChatTabsGroupsBinding binding;
    /**
     * Rebuilt on each counts answer; its index order is the tab order that hasUnreadGroup relies
     * on.
     */
    private final List<Page> pages = new ArrayList<>();

    public static ChatGroupsTabsFragment newInstance() {
        return new ChatGroupsTabsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerChatGroupsComponent.builder()
                .alchemyComponent(App.getInstance().getComponent())
                .alchemyModule(new AlchemyModule(getActivity()))
                .chatGroupsModule(new ChatGroupsModule())
                .build()
                .inject(this);
        // mUserAccountInteractor is a BaseFragment field; the presenter gets it together with the
        // groups interactor.
        mChatGroupsPresenter = new ChatGroupsTabsPresenterImpl(this, mGroupsInteractor, mUserAccountInteractor);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentChatTabsGroupsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull to refresh can only be reached while swipeRefresh is shown, which is when there are
        // no tabs or after a network error.
        binding.swipeRefresh.setOnRefreshListener(this::load);
        if (TenantConfig.hasSearchToolIcon()) {
            // Observed with the view's lifecycle, so the observer goes away with the view and a
            // recreated view observes again.
            new ViewModelProvider(requireActivity()).get(SharedViewModel.class).getSearchText()
                    .observe(getViewLifecycleOwner(), this::search);
        }
        // Each new view loads again, so coming back to the tab fetches the counts afresh.
        load();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only inside HomeActivity: the search menu shows while this tab is resumed and is hidden
        // again when it pauses.
        if (TenantConfig.hasSearchToolIcon() && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showSearchOptions();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (TenantConfig.hasSearchToolIcon() && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).hideSearchMenuItem();
        }
    }

    @Override
    public void onDestroy() {
        // clear unsubscribes pending work but leaves the set usable, unlike unsubscribe.
        mCompositeSubscription.clear();
        super.onDestroy();
    }

    private void load() {
        // A signed-out user gets the sign-in screen without any request being made.
        if (mUserAccountInteractor.isUserSignedIn()) {
            binding.swipeRefresh.setRefreshing(true);
            mChatGroupsPresenter.getChatGroupSizes();
        } else {
            showSignIn();
        }
    }

    /** Filters each list by the home screen's search text; lists that resume later read it from the settings. */
    private void search(String word) {
        // Stored even when no list is resumed, so a list that resumes later reads the latest word;
        // a null word becomes an empty string, both here and for the resumed lists.
        new Settings(requireContext()).setString(SEARCH_WORD, word == null ? "" : word);
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof ChatGroupsFragment && fragment.isResumed()) {
                ((ChatGroupsFragment) fragment).searchChatGroups(word == null ? "" : word);
            }
        }
    }

    // region ChatGroupsTabsView

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return mCompositeSubscription;
    }

    @Override
    public void setChatGroupSizes(List<ChatGroupsCount> chatGroupsCounts) {
        // Counts that arrive while there is no view are dropped.
        if (binding == null) {
            return;
        }
        ArrayList<String> conversations = new ArrayList<>();
        ArrayList<String> channels = new ArrayList<>();
        for (ChatGroupsCount groups : chatGroupsCounts) {
            // Counts of zero or less and missing types are skipped. Example: OneOnOne 3, ChatGroup
            // 0, ReadOnlyChatGroup 5 gives conversations [OneOnOne] and channels
            // [ReadOnlyChatGroup]; a type that comes twice is added twice.
            if (groups.count <= 0 || groups.chatGroupType == null) {
                continue;
            }
            if (READ_ONLY_CHAT_GROUP.equalsIgnoreCase(groups.chatGroupType)) {
                // Channels store the constant, while conversations keep the type as the counts
                // spelled it.
                channels.add(READ_ONLY_CHAT_GROUP);
            } else if (ONE_ON_ONE.equalsIgnoreCase(groups.chatGroupType) || CHAT_GROUP.equalsIgnoreCase(groups.chatGroupType)) {
                conversations.add(groups.chatGroupType);
            }
        }
        pages.clear();
        // With one tab for all chats, conversations and then channels go into a single page marked
        // as conversations; in the example it lists [OneOnOne, ReadOnlyChatGroup].
        if (TenantConfig.hasOneTabForAllChats()) {
            ArrayList<String> all = new ArrayList<>(conversations);
            all.addAll(channels);
            if (!all.isEmpty()) {
                pages.add(new Page(getString(R.string.tab_messages), true, all));
            }
        } else {
            if (!conversations.isEmpty()) {
                pages.add(new Page(getString(R.string.chat_tab_conversations), true, conversations));
            }
            if (!channels.isEmpty()) {
                pages.add(new Page(getString(R.string.chat_tab_channels), false, channels));
            }
        }

        // With no pages, the swipe layout and its empty view show the no-groups text.
        // emptyViewMember is hidden in both cases, so an earlier error or sign-in screen goes
        // away.
        boolean none = pages.isEmpty();
        binding.swipeRefresh.setRefreshing(false);
        binding.emptyViewMember.getRoot().setVisibility(View.GONE);
        binding.swipeRefresh.setVisibility(none ? View.VISIBLE : View.GONE);
        binding.emptyView.tvNetworkError.setText(R.string.chat_groups_none);
        binding.emptyView.tvNetworkError.setVisibility(View.VISIBLE);
        binding.viewPager.setVisibility(none ? View.GONE : View.VISIBLE);
        // The tab strip shows only when there are two pages; a single page shows its list alone.
        binding.tabLayout.setVisibility(pages.size() > 1 ? View.VISIBLE : View.GONE);

        // new lists each time: a refresh fetches every list again
        binding.viewPager.setAdapter(new PagesAdapter(getChildFragmentManager(), new ArrayList<>(pages)));
        // setupWithViewPager recreates the tabs from the adapter's titles, so the custom views
        // have to be set after it on every rebuild.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        for (int i = 0; i < pages.size(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                // hasUnreadGroup later binds to this view to reach its dot.
                CustomTabBinding tabBinding = CustomTabBinding.inflate(getLayoutInflater());
                tabBinding.textViewTab.setText(pages.get(i).title);
                tab.setCustomView(tabBinding.getRoot());
            }
        }
        // Lands on the last page, the channels, and only when both tabs exist.
        if (TenantConfig.shouldLandOnChannels() && pages.size() > 1) {
            binding.viewPager.setCurrentItem(pages.size() - 1);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        if (binding == null) {
            return;
        }
        binding.swipeRefresh.setRefreshing(false);
        // A null message becomes empty, so the colon check below simply fails.
        String message = throwable.getMessage() == null ? "" : throwable.getMessage();
        // Sign-in is checked first, so any failure while signed out shows the sign-in screen,
        // whatever its type. A forbidden message such as "Pending: not approved" parses to a
        // non-empty reason, which offers the e-mail.
        if (!mUserAccountInteractor.isUserSignedIn()) {
            showSignIn();
        } else if (throwable instanceof ForbiddenException && message.contains(":")) {
            // the tenant refused the groups and said why: a member application is not approved
            showErrorScreen(new ApplicationErrorScreen(message));
        } else {
            // Any other failure hides the tabs and shows the network error in the swipe layout,
            // where pulling down loads again.
            binding.viewPager.setVisibility(View.GONE);
            binding.tabLayout.setVisibility(View.GONE);
            binding.swipeRefresh.setVisibility(View.VISIBLE);
            binding.emptyView.tvNetworkError.setText(R.string.network_connectivity_error);
            binding.emptyView.tvNetworkError.setVisibility(View.VISIBLE);
        }
    }

    // endregion

    @Override
    public void hasUnreadGroup(boolean isConversation, int unreadCount) {
        if (binding == null) {
            return;
        }
        // Every page of the given kind shows the dot when unreadCount is above zero and hides it
        // at zero. In one-tab mode the single page is marked as conversations, so a channel count
        // (isConversation false) matches no tab.
        for (int i = 0; i < pages.size(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (pages.get(i).isConversation == isConversation && tab != null && tab.getCustomView() != null) {
                CustomTabBinding.bind(tab.getCustomView()).textViewTabDot
                        .setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void showSignIn() {
        // ":" parses to an empty reason, so the screen takes the sign-in icon and the login button
        // text; its parsed message is empty and is replaced on the next line.
        ApplicationErrorScreen signIn = new ApplicationErrorScreen(":");
        signIn.setErrorMessage(getString(R.string.error_message_sign_in, getString(R.string.tab_messages)));
        showErrorScreen(signIn);
    }

    private void showErrorScreen(ApplicationErrorScreen errorScreen) {
        binding.viewPager.setVisibility(View.GONE);
        binding.tabLayout.setVisibility(View.GONE);
        // Hiding swipeRefresh also removes pull to refresh, so no reload can start from this
        // screen.
        binding.swipeRefresh.setVisibility(View.GONE);
        binding.emptyViewMember.getRoot().setVisibility(View.VISIBLE);
        binding.emptyViewMember.statusIconImageView.setImageResource(errorScreen.getErrorIcon());
        binding.emptyViewMember.errorTextView.setText(errorScreen.getErrorMessage());
        binding.emptyViewMember.actionButton.setText(errorScreen.getButtonText());
        binding.emptyViewMember.pullToRefreshTextView.setVisibility(View.GONE);
        binding.emptyViewMember.actionButton.setOnClickListener(v -> {
            // Sign-in is checked at the tap, not when the screen was built, so a user who has
            // signed in since then gets the e-mail instead.
            if (!mUserAccountInteractor.isUserSignedIn()) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra(LoginActivity.SELECTED_TAB, R.id.navigation_messages);
                startActivity(intent);
            } else {
                sendMemberApplicationQuery(errorScreen);
            }
        });
    }

    /** An e-mail to the tenant about the member application, with the user's number. */
    private void sendMemberApplicationQuery(ApplicationErrorScreen errorScreen) {
        // The number is empty when there is no user.
        String phoneNumber = mUserAccountInteractor.getUser() != null ? mUserAccountInteractor.getUser().phoneNumber : "";
        // A SENDTO intent with a mailto: URI limits the choice to e-mail apps.
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.membership_contact_email)});
        email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.member_application_subject));
        // The body is the screen's member application text, a blank line, then the phone line; a
        // null or empty number gives an empty value there.
        email.putExtra(Intent.EXTRA_TEXT, errorScreen.getEmailBodyText() + "\n\n"
                + getString(R.string.member_application_phone, TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber));
        try {
            startActivity(Intent.createChooser(email, getString(R.string.member_application_chooser)));
        } catch (ActivityNotFoundException e) {
            // When no app can take the intent, a general error toast shows instead.
            showToast(R.string.error_general);
        }
    }

    /** A tab: its title, whether it holds conversations (rather than channels) and the group types it lists. */
    private static class Page {
        final String title;
        final boolean isConversation;
        final ArrayList<String> types;

        Page(String title, boolean isConversation, ArrayList<String> types) {
            this.title = title;
            this.isConversation = isConversation;
            this.types = types;
        }
    }

    /**
     * Builds a new ChatGroupsFragment for each position from its page's kind and group types.
     */
    private static class PagesAdapter extends FragmentStatePagerAdapter {

        private final List<Page> pages;

        /**
         * The one-argument constructor is deprecated, hence the suppression.
         */
        @SuppressWarnings("deprecation")
        PagesAdapter(FragmentManager fragmentManager, List<Page> pages) {
            // every list resumes with the tab screen: each takes its groups as soon as they come
            super(fragmentManager);
            // Kept as given; the caller passes a copy, so clearing the fragment's pages cannot
            // change this count.
            this.pages = pages;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Page page = pages.get(position);
            return ChatGroupsFragment.newInstance(page.isConversation, page.types);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // These titles name the tabs until the custom views replace them.
            return pages.get(position).title;
        }
    }
}
