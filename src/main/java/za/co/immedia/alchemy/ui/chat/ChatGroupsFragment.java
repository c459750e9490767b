package za.co.immedia.alchemy.ui.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.adapters.GroupExpandableAdapter;
import za.co.immedia.alchemy.databinding.FragmentChatGroupsBinding;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.ChatGroupsModule;
import za.co.immedia.alchemy.di.interfaces.DaggerChatGroupsComponent;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup;
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroupResponse;
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroups;
import za.co.immedia.alchemy.models.chat.ChatItemResponse;
import za.co.immedia.alchemy.service.WebSocketService;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.chat.group.GroupItem;
import za.co.immedia.alchemy.ui.chat.information.ChatActivity;
import za.co.immedia.alchemy.ui.chat.information.ChatFragment;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatGroupsPresenter;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatGroupsView;
import za.co.immedia.alchemy.ui.chat.interfaces.IndicatorDot;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.android.analytics.AnalyticsTracker;
import za.co.immedia.helperkit.utils.Settings;

public class ChatGroupsFragment extends BaseFragment
        implements ChatGroupsView, SwipeRefreshLayout.OnRefreshListener, GroupExpandableAdapter.ChatGroupListener {

    public final String TAG = "ChatGroupsFragment";

    private final Handler loadingHandler = new Handler();

    public static final String GROUP_TYPES = "group_types";
    public static final String GROUP_TAB = "group_tab";

    private final ArrayList<String> groupTypes = new ArrayList<>();

    private ApplicationErrorScreen errorScreen = null;

    @Inject
    CompositeSubscription mCompositeSubscription;

    @Inject
    AnalyticsTracker mAnalyticsTracker;

    @Inject
    UserAccountInteractor userAccountInteractor;

    @Inject
    ChatGroupsPresenter chatGroupsPresenter;

    private Settings settings;

    private ChatGroupResponse chatGroupResponse;

    private GroupExpandableAdapter groupExpandableAdapter;

    private FragmentActivity activity;

    private ChatGroupsTabsFragment chatGroupsTabsFragment;

    private FragmentChatGroupsBinding binding;

    private boolean isConversation = true;

    private IndicatorDot indicatorDot;

    /** Each message the real-time connection brings counts as unread in its group's row. */
    private final BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String json = intent.getStringExtra(WebSocketService.EXTRA_CHAT_MESSAGE_RESPONSE);
            ChatItemResponse message = json == null ? null : gson.fromJson(json, ChatItemResponse.class);
            if (message != null && chatGroupResponse != null) {
                updateMessageUnreadCount(message.groupId, false);
            }
        }
    };

    public List<ChatGroup> getActiveGroups(){
        if (chatGroupResponse != null && chatGroupResponse.getChatgroups() != null
                && chatGroupResponse.getChatgroups().getJoinedChatGroupsList() != null){
            return chatGroupResponse.getChatgroups().getJoinedChatGroupsList();
        }

        return new ArrayList<>();
    }

    public static ChatGroupsFragment newInstance(boolean isConversation) {
        ChatGroupsFragment groupsFragment = new ChatGroupsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(GROUP_TAB, isConversation);
        groupsFragment.setArguments(bundle);
        return groupsFragment;
    }

    public static ChatGroupsFragment newInstance(boolean isConversation, ArrayList<String> groupTypes) {
        ChatGroupsFragment groupsFragment = new ChatGroupsFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(GROUP_TYPES, groupTypes);
        bundle.putBoolean(GROUP_TAB, isConversation);
        groupsFragment.setArguments(bundle);
        return groupsFragment;
    }

    public static boolean chatGroupsSize(List<ChatGroup> chatGroup) {
        return chatGroup.size() > 0;
    }

    public static boolean validateChatGroupResponse(ChatGroupResponse chatGroupResponse) {
        return chatGroupResponse != null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();

        DaggerChatGroupsComponent.builder()
                .alchemyComponent(App.getInstance().getComponent())
                .alchemyModule(new AlchemyModule(activity))
                .chatGroupsModule(new ChatGroupsModule(this))
                .build()
                .inject(this);
        settings = new Settings(getContext());
    }

    private void initView() {
        if (activity != null) {
            groupExpandableAdapter = new GroupExpandableAdapter(getContext());
            groupExpandableAdapter.setChatGroupSelectedListener(this::navigateToChatScreen);
            groupExpandableAdapter.setChatGroupListener(ChatGroupsFragment.this);
            binding.recyclerView.setAdapter(groupExpandableAdapter);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            groupExpandableAdapter.expandAll();
            setupSwipeRefreshLayout();
        }
    }

    public List<GroupItem> makeGroups(ChatGroups chatGroupResponse) {
        List<GroupItem> groupItems = new ArrayList<>();
        if (chatGroupResponse != null) {

            List<ChatGroup> oneOnOneList = new ArrayList<>();
            List<ChatGroup> chatGroupList = new ArrayList<>();

            for (ChatGroup chatGroup : chatGroupResponse.getJoinedChatGroupsList()) {
                if (chatGroup.getChatGroupType().equalsIgnoreCase("OneOnOne")) {
                    oneOnOneList.add(chatGroup);
                } else if (chatGroup.getChatGroupType().equalsIgnoreCase("ChatGroup")
                        || chatGroup.getChatGroupType().equalsIgnoreCase("ReadOnlyChatGroup")) {
                    chatGroupList.add(chatGroup);
                }
            }

            if (oneOnOneList.size() > 0) {
                groupItems.add(new GroupItem("OneOnOne", oneOnOneList));
            }

            if (chatGroupList.size() > 0) {
                groupItems.add(new GroupItem("ChatGroup", chatGroupList));
            }

            if (chatGroupResponse.getUnjoinedChatGroupsList().size() > 0) {
                groupItems.add(new GroupItem("Unjoined", chatGroupResponse.getUnjoinedChatGroupsList()));
            }
        }
        return groupItems;
    }

    public void searchChatGroups(String string){
        if(chatGroupResponse == null){
            return;
        }
        ChatGroups joinedGroups = new ChatGroups();
        List<ChatGroup> joinedList = new ArrayList<>();
        List<ChatGroup> unjoinedList = new ArrayList<>();

        for (ChatGroup chatGroup: chatGroupResponse.getChatgroups().getJoinedChatGroupsList()) {
            if (chatGroup.getName() != null && chatGroup.getName().toLowerCase().contains(string.toLowerCase())){
                joinedList.add(chatGroup);
                binding.noResultsView.setVisibility(View.GONE);
            }else{
                binding.noResultsView.setVisibility(View.VISIBLE);
                binding.noResultsView.setText(getResources().getString(R.string.no_search_results, string));
            }
        }

        joinedGroups.setJoinedChatGroupsList(joinedList);

        for (ChatGroup chatGroup: chatGroupResponse.getChatgroups().getUnjoinedChatGroupsList()) {
            if (chatGroup.getName() != null && chatGroup.getName().toLowerCase().contains(string.toLowerCase())){
                unjoinedList.add(chatGroup);
                binding.noResultsView.setVisibility(View.GONE);
            }else{
                binding.noResultsView.setVisibility(View.VISIBLE);
                binding.noResultsView.setText(getResources().getString(R.string.no_search_results, string));
            }
        }

        joinedGroups.setUnjoinedChatGroupsList(unjoinedList);
        addGroupsToAdapter(joinedGroups);
    }

    private void addGroupsToAdapter(ChatGroups chatGroups) {
        groupExpandableAdapter.addAll(makeGroups(chatGroups));
        groupExpandableAdapter.expandAll();
        setupSwipeRefreshLayout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChatGroupsBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null){
            isConversation = getArguments().getBoolean(GROUP_TAB, true);
            groupTypes.clear();
            ArrayList<String> types = getArguments().getStringArrayList(GROUP_TYPES);
            if (types != null) {
                groupTypes.addAll(types);
            }
        }
        chatGroupsPresenter.fetchChatGroupsByTypes(groupTypes);
    }

    @Override
    public void onRefresh() {
        if (chatGroupsTabsFragment != null) {
            chatGroupsTabsFragment.mChatGroupsPresenter.getChatGroupSizes();
        }
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return new CompositeSubscription();
    }

    @Override
    public void setChatGroupResponse(ChatGroupResponse chatGroupResponse) {
        this.chatGroupResponse = chatGroupResponse;
        if (groupTypes.size() == 1) {
            //Only validate private chats
            if (groupTypes.get(0).equalsIgnoreCase("OneOnOne")) {
                chatGroupsPresenter.validateChatGroups(this.chatGroupResponse, groupTypes,userAccountInteractor.isUserSignedIn());
            }
        }
    }

    @Override
    public void navigateToChatScreen(String groupId, String groupName, boolean isReadOnly, String groupDescription,
                                     boolean joined, String groupImage,String groupImageUrl, boolean isGroupsActive, int unreadCount) {
        updateMessageUnreadCount(groupId, true);
        Intent intent = getActivity().getIntent();
        String sharedText = intent != null ? intent.getStringExtra(Intent.EXTRA_TEXT) : "";
        Bundle bundle = new Bundle();
        bundle.putString("extra_chat_group_id", groupId);
        bundle.putString("extra_chat_group_name", groupName);
        bundle.putBoolean("extra_chat_group_is_read_only", isReadOnly);
        bundle.putString("extra_chat_group_information", groupDescription);
        bundle.putBoolean("extra_chat_group_joined", joined);
        bundle.putString("extra_chat_group_image", groupImageUrl);
        bundle.putString("extra_chat_group_image_local", groupImage);
        bundle.putBoolean("extra_chat_group_has_many_group", isGroupsActive);
        bundle.putInt("extra_chat_group_unread_count", unreadCount);
        bundle.putString(Intent.EXTRA_TEXT, sharedText);

        String action="";
        String type="";
        if(intent != null) {
            action = intent.getAction();
            type = intent.getType();
        }

        if((Intent.ACTION_SEND.equals(action)) &&type != null){
            if (intent.getParcelableExtra(Intent.EXTRA_STREAM) != null ||
                    intent.getStringExtra(Intent.EXTRA_TEXT) != null) {
                bundle.putBoolean("extra_has_share_info",true);

                Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);

                if("text/plain".equals(type)) {
                    Timber.i("Text passed");
                    bundle.putString("extra_shared_text", intent.getStringExtra(Intent.EXTRA_TEXT));
                }else if (type.startsWith("image/")) {
                    bundle.putString("extra_shared_image", uri.toString());
                } else if(type.startsWith("video/")) {
                    Timber.i("Video passed");
                    bundle.putString("extra_shared_video", uri.toString());
                }else if(type.startsWith("audio/")) {
                    Timber.i("Audio passed");
                    bundle.putString("extra_shared_audio", uri.toString());
                }else{
                    Timber.i("file passed");
                    bundle.putString("extra_shared_file", uri.toString());
                }
            }
        }
        getActivity().getIntent().removeExtra(Intent.EXTRA_TEXT);
        getActivity().getIntent().removeExtra(Intent.EXTRA_STREAM);

        if (isGroupsActive) {
            Intent chatIntent = new Intent(getContext(), ChatActivity.class);
             chatIntent.putExtras(bundle);
             startActivity(chatIntent);
        } else {
            ChatFragment fragment = new ChatFragment();
            fragment.setArguments(bundle);
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.addToBackStack("chat");
            ft.replace(R.id.frame_container, fragment).commit();
        }
    }

    @Override
    public void refreshData() {
        if (chatGroupResponse != null) {
            addGroupsToAdapter(chatGroupResponse.getChatgroups());
            settings.getBoolean("preferences.have.unread.chat.messages.indicator", false);
            if (indicatorDot != null) {
                indicatorDot.hasUnreadGroup(isConversation, getBadgeCount());
            }
        } else {
            chatGroupsPresenter.fetchChatGroupsByTypes(groupTypes);
        }
    }

    @Override
    public void startActionIntent(Intent intent, String msg) {
    }

    @Override
    public void showToast(String message, int length) {
    }

    @Override
    public void showError(Throwable throwable) {
        stopRefreshLoader();
        int size = 0;

        if (chatGroupResponse != null && chatGroupResponse.getChatgroups() != null) {
            size = chatGroupResponse.getChatgroups().getJoinedChatGroupsList().size() +
                    chatGroupResponse.getChatgroups().getUnjoinedChatGroupsList().size();
        }

        boolean isLogin = false;

        if (!TextUtils.isEmpty(throwable.getMessage())) {
            String key = ":";
            String message = throwable.getMessage();
            if (message.contains(key) == false) {
                isLogin = true;
                errorScreen = new ApplicationErrorScreen(key + message);
            } else {
                errorScreen = new ApplicationErrorScreen(message);
            }
        }

        if (size > 0) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyView.getRoot().setVisibility(View.GONE);
        } else {
            if (userAccountInteractor.isUserSignedIn()) {
                if (errorScreen != null) {
                    initErrorScreen(errorScreen, isLogin);
                }
            }
        }
    }

    private void initErrorScreen(ApplicationErrorScreen errorScreen, boolean isLogin) {
        binding.recyclerView.setVisibility(View.GONE);
        binding.emptyView.getRoot().setVisibility(View.VISIBLE);
        stopRefreshLoader();
        removeSwipeRefreshLayouts();

        binding.emptyView.pullToRefreshTextView.setVisibility(View.GONE);

        binding.emptyView.actionButton.setOnClickListener(v -> {
            if (isLogin) {
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra(LoginActivity.SELECTED_TAB, R.id.navigation_messages);
                    startActivity(intent);
                }
            } else {
                if (userAccountInteractor != null && userAccountInteractor.getUser() != null) {
                    sendEmailQuery();
                }
            }
        });

        Bitmap image = BitmapFactory.decodeResource(getResources(), errorScreen.getErrorIcon());
        if (image != null) {
            binding.emptyView.statusIconImageView.setImageBitmap(image);
        }

        if (!TextUtils.isEmpty(errorScreen.getErrorMessage())) {
            binding.emptyView.errorTextView.setText(errorScreen.getErrorMessage());
        }

        if (!TextUtils.isEmpty(errorScreen.getButtonText())) {
            binding.emptyView.actionButton.setText(errorScreen.getButtonText());
        }
    }

    public void sendEmailQuery() {
        String[] TO = {getResources().getString(R.string.membership_contact_email)};
        String phNumber = userAccountInteractor.getUser().phoneNumber;
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Member Application Query");
        emailIntent.putExtra(Intent.EXTRA_TEXT, errorScreen.getEmailBodyText() + " \n\nPhone Number: " + phNumber);
        if (emailIntent.resolveActivity(activity.getPackageManager()) != null) {
            if (getContext() != null) {
                getContext().startActivity(Intent.createChooser(emailIntent, "Send feedback"));
            }
        }
    }

    @Override
    public void startRefreshLoader() {
        loadingHandler.postDelayed(mRunStartRefreshLoader, 50);
    }

    @Override
    public void stopRefreshLoader() {
        loadingHandler.postDelayed(mRunStopRefreshLoader, 1000);
    }

    private final Runnable mRunStartRefreshLoader = () -> binding.swipeRefresh.setRefreshing(true);

    private final Runnable mRunStopRefreshLoader = () -> binding.swipeRefresh.setRefreshing(false);

    @Override
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showNoChatGroupsScreen() {
        binding.recyclerView.setVisibility(View.GONE);
        binding.emptyView.getRoot().setVisibility(View.VISIBLE);
        binding.emptyView.errorTextView.setText("No Chat groups found on this section.");
        binding.emptyView.actionButton.setVisibility(View.GONE);
    }

    @Override
    public void updateMuteIcon(ChatGroup chatGroupItemResponse) {
        for (ChatGroup chatGroup : chatGroupResponse.getChatgroups().getJoinedChatGroupsList()) {
            if (chatGroup.getId().equalsIgnoreCase(chatGroupItemResponse.getId())) {
                chatGroup.setNotificationsEnabled(chatGroupItemResponse.isNotificationsEnabled());
            }
        }
        refreshData();
    }

    public void updateMessageUnreadCount(String groupId, boolean reset) {
        for (ChatGroup chatGroup : chatGroupResponse.getChatgroups().getJoinedChatGroupsList()) {
            if (chatGroup.getId().equalsIgnoreCase(groupId)) {
                if (reset) {
                    chatGroup.setUnreadCount(0);
                } else {
                    chatGroup.setUnreadCount(chatGroup.getUnreadCount() + 1);
                }
            }
        }
        refreshData();
    }

    public int getBadgeCount() {
        int count = 0;
        List<ChatGroup> chatGroups = getActiveGroups();
        for (ChatGroup chatGroup : chatGroups) {
            count = count + chatGroup.getUnreadCount();
        }
        return count;
    }

    @Override
    public void showSnackBar(String string) {
        if (getActivity() != null && !TextUtils.isEmpty(string)) {
            Snackbar snackBar = Snackbar.make(getActivity().findViewById(android.R.id.content), string, Snackbar.LENGTH_LONG);
            View view = snackBar.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.gravity = Gravity.BOTTOM;
            params.height = getActivity().findViewById(R.id.bottom_navigation).getHeight();
            view.setLayoutParams(params);
            snackBar.show();
        }
    }

    @Override
    public void updateData(Boolean isJoined, ChatGroup chatGroup) {
        List<ChatGroup> chatGroupsList = chatGroupResponse.getChatgroups().getJoinedChatGroupsList();
        List<ChatGroup> unJoinedList = chatGroupResponse.getChatgroups().getUnjoinedChatGroupsList();

        if (isJoined) {
            for (Iterator<ChatGroup> iterator = unJoinedList.iterator(); iterator.hasNext(); ) {
                ChatGroup group = iterator.next();
                if (chatGroup.getId().equalsIgnoreCase(group.getId())) {
                    iterator.remove();
                    chatGroupsList.add(chatGroup);
                    sortChatGroups(chatGroupsList);
                    refreshData();
                }
            }
        } else {
            for (Iterator<ChatGroup> iterator = chatGroupsList.iterator(); iterator.hasNext(); ) {
                ChatGroup group = iterator.next();
                if (chatGroup.getId().equalsIgnoreCase(group.getId())) {
                    iterator.remove();
                    unJoinedList.add(chatGroup);
                    sortChatGroups(unJoinedList);
                    refreshData();
                }
            }
        }
    }

    private void sortChatGroups(List<ChatGroup> groups) {
        Collections.sort(groups, (a1, a2) -> Integer.compare(a1.getOrder(), a2.getOrder()));
    }

    @Override
    public void transitionTo(Class<?> toClass, Bundle extras, int requestCode, boolean finish) {
        Intent intent = new Intent(getContext(), toClass);

        if (extras != null) {
            intent.putExtras(extras);
        }

        if (requestCode != -1) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }

        if (finish && getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(messageReceiver);
        removeSwipeRefreshLayouts();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerReceiver(messageReceiver, new IntentFilter(WebSocketService.ACTION_CHAT_MESSAGE_RECEIVED));
        initView();
        if (getActivity() != null) {
            Settings settings = new Settings(getActivity());
            searchChatGroups(settings.getString("group_chat_search_word", ""));
        }
        chatGroupsPresenter.fetchChatGroupsByTypes(groupTypes);
        refreshData();
    }

    private void setupSwipeRefreshLayout() {
        binding.swipeRefresh.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorAccent);
        binding.swipeRefresh.setOnRefreshListener(this);
    }

    private void removeSwipeRefreshLayouts() {
        binding.swipeRefresh.setRefreshing(false);
        binding.swipeRefresh.setOnRefreshListener(null);
    }

    @Override
    public void onGroupJoin(ChatGroup chatGroupItemResponse) {
        chatGroupsPresenter.joinChatGroup(getCompositeSubscription(), chatGroupItemResponse);
    }

    @Override
    public void onGroupLeave(ChatGroup chatGroupItemResponse) {
        chatGroupsPresenter.leaveChatGroup(getCompositeSubscription(), chatGroupItemResponse);
    }

    @Override
    public void onGroupMute(ChatGroup chatGroupItemResponse) {
        chatGroupsPresenter.muteGroup(getCompositeSubscription(), chatGroupItemResponse);
    }

    @Override
    public void onGroupUnMute(ChatGroup chatGroupItemResponse) {
        chatGroupsPresenter.unmuteGroup(getCompositeSubscription(), chatGroupItemResponse);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        chatGroupsTabsFragment = (ChatGroupsTabsFragment) getParentFragment();
        if (chatGroupsTabsFragment == null) {
            return;
        }
        if (chatGroupsTabsFragment instanceof IndicatorDot) {
            indicatorDot = (IndicatorDot) chatGroupsTabsFragment;
        } else {
            if (getParentFragment().getContext() != null) {
                throw new RuntimeException(getParentFragment().getContext().toString() + " must implement IndicatorDot");
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        indicatorDot = null;
    }
}
