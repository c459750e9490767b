/*
 * Loads the signed-in user's chat groups of two types and lists joined groups before unjoined
 * ones. Each row keeps its switch separate from its server state until saveAlerts sends the
 * differences. Any load or save that fails with UnauthorizedException refreshes the token and
 * retries once. The retry runs with the retry flag off, so it cannot loop. savesRunning counts
 * outstanding bulk requests, and the saved toast shows when a success brings it to zero. Every
 * request gets the same CompositeSubscription, which onDestroy clears.
 */
package za.co.immedia.alchemy.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.FragmentSettingsGroupsAlertsBinding;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.ChatGroupsModule;
import za.co.immedia.alchemy.di.interfaces.DaggerChatGroupsComponent;
import za.co.immedia.alchemy.exceptions.UnauthorizedException;
import za.co.immedia.alchemy.interactors.interfaces.AlertsInteractor;
import za.co.immedia.alchemy.interactors.interfaces.ChatGroupsInteractor;
import za.co.immedia.alchemy.interactors.listeners.BulkGroupsOnFinishedListener;
import za.co.immedia.alchemy.interactors.listeners.RefreshAccessTokenOnFinishedListener;
import za.co.immedia.alchemy.models.alert.GroupAlertResponse;
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup;
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroupResponse;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.chat.listeners.GetChatGroupsOnFinishedListener;

/**
 * Groups &amp; alerts: the tenant's groups and channels, each with a switch for whether the user is in it and
 * so gets its alerts. The switches change nothing until {@link #saveAlerts()}, which joins and leaves the
 * switched groups in two bulk requests.
 */
public class SettingsGroupsAlertsFragment extends BaseFragment {

    /**
     * The group types asked for in each fetch; groups of other types are never listed.
     */
    private static final ArrayList<String> GROUP_TYPES = new ArrayList<>(Arrays.asList("ChatGroup", "ReadOnlyChatGroup"));

    /**
     * Fetches the groups; its response holds joined and unjoined groups as separate lists.
     */
    @Inject
    ChatGroupsInteractor mChatGroupsInteractor;

    /**
     * Sends the bulk join or leave requests; its enable flag chooses which.
     */
    @Inject
    AlertsInteractor mAlertsInteractor;

    /**
     * Passed to every interactor call; clear in onDestroy unsubscribes pending calls, so their
     * callbacks stop once the fragment is destroyed.
     */
    @Inject
    CompositeSubscription mCompositeSubscription;

    /**
     * Null outside the view's lifetime; callbacks check it because a response can arrive after
     * onDestroyView.
     */
    private FragmentSettingsGroupsAlertsBinding binding;
    /**
     * Created once per fragment; each successful fetch replaces all of its rows.
     */
    private final GroupAlertsAdapter adapter = new GroupAlertsAdapter();
    /**
     * Bulk requests from the last saveAlerts still outstanding: 0, 1 or 2.
     */
    private int savesRunning;

    public static SettingsGroupsAlertsFragment newInstance() {
        return new SettingsGroupsAlertsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ChatGroupsModule takes no view argument; the component supplies both interactors and the
        // subscription.
        DaggerChatGroupsComponent.builder()
                .alchemyComponent(App.getInstance().getComponent())
                .alchemyModule(new AlchemyModule(getActivity()))
                .chatGroupsModule(new ChatGroupsModule())
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentSettingsGroupsAlertsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = binding.fragmentSettingsGroupsAlertsGroupsRecyclerView;
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // Lets the pull-to-refresh gesture start only at the top of the list;
        // canScrollVertically(-1) is true while rows are hidden above.
        binding.fragmentSettingsGroupsAlertsSwipeRefreshLayout.setOnChildScrollUpCallback(
                (parent, child) -> list.canScrollVertically(-1));
        // A pull refresh and the first load both allow one token refresh.
        binding.fragmentSettingsGroupsAlertsSwipeRefreshLayout.setOnRefreshListener(() -> fetchGroups(true));
        fetchGroups(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDestroy() {
        mCompositeSubscription.clear();
        super.onDestroy();
    }

    private void fetchGroups(boolean mayRefreshToken) {
        // When signed out, the sign-in message is shown and no request is sent.
        if (!mUserAccountInteractor.isUserSignedIn()) {
            showEmpty(getString(R.string.error_message_sign_in, getString(R.string.groups_alerts_title)));
            return;
        }
        // The spinner stays on until a listener turns it off.
        binding.fragmentSettingsGroupsAlertsSwipeRefreshLayout.setRefreshing(true);
        mChatGroupsInteractor.fetchChatGroupsByTypes(GROUP_TYPES, mCompositeSubscription, new GetChatGroupsOnFinishedListener() {
            @Override
            public void onSuccess(ChatGroupResponse chatGroupResponse) {
                // The view may be gone by the time the response arrives.
                if (binding == null) {
                    return;
                }
                binding.fragmentSettingsGroupsAlertsSwipeRefreshLayout.setRefreshing(false);
                // Copies the joined list into a new list, so appending the unjoined groups leaves
                // the response's own list unchanged.
                List<ChatGroup> groups = new ArrayList<>(chatGroupResponse.getChatgroups().getJoinedChatGroupsList());
                groups.addAll(chatGroupResponse.getChatgroups().getUnjoinedChatGroupsList());
                adapter.setGroups(groups);
                // An empty result shows the no-groups message in place of the list.
                if (groups.isEmpty()) {
                    showEmpty(getString(R.string.chat_groups_none));
                } else {
                    binding.fragmentSettingsGroupsAlertsEmptyView.getRoot().setVisibility(View.GONE);
                    binding.fragmentSettingsGroupsAlertsGroupsRecyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (binding == null) {
                    return;
                }
                // Only a first unauthorized failure refreshes the token; the retry passes false,
                // so a second one falls through to the connectivity message.
                if (throwable instanceof UnauthorizedException && mayRefreshToken) {
                    refreshTokenThen(() -> fetchGroups(false), throwable);
                    return;
                }
                // Every other error ends here, including an unauthorized error on the retry.
                binding.fragmentSettingsGroupsAlertsSwipeRefreshLayout.setRefreshing(false);
                showEmpty(getString(R.string.network_connectivity_error));
            }
        });
    }

    /** Joins the groups switched on and leaves those switched off; the rows then show what the server kept. */
    public void saveAlerts() {
        // Rows whose switch differs from their joined state, split by direction; unchanged rows
        // are in neither list.
        ArrayList<String> join = adapter.switched(true);
        ArrayList<String> leave = adapter.switched(false);
        // When nothing changed, the saved toast shows without any request.
        if (join.isEmpty() && leave.isEmpty()) {
            Toast.makeText(getContext(), R.string.groups_alerts_saved, Toast.LENGTH_SHORT).show();
            return;
        }
        // The count is set before either request is sent, so a quick first reply cannot reach zero
        // early; e.g. join and leave lists both non-empty give 2.
        savesRunning = (join.isEmpty() ? 0 : 1) + (leave.isEmpty() ? 0 : 1);
        if (!join.isEmpty()) {
            // true means join; the last argument allows one token refresh.
            save(true, join, true);
        }
        if (!leave.isEmpty()) {
            save(false, leave, true);
        }
    }

    private void save(boolean enable, ArrayList<String> groupIds, boolean mayRefreshToken) {
        // The same call serves joins and leaves; enable tells the interactor which.
        mAlertsInteractor.joinGroupsInBulk(enable, mCompositeSubscription, groupIds, new BulkGroupsOnFinishedListener() {
            @Override
            public void onSuccess(List<GroupAlertResponse> responseList) {
                // Rows take the server's answer, so a group the server did not change snaps back
                // to its old switch state.
                adapter.apply(responseList);
                // Decrements on each success; the toast shows only when this was the last
                // outstanding request and the fragment still has a context.
                if (--savesRunning == 0 && getContext() != null) {
                    Toast.makeText(getContext(), R.string.groups_alerts_saved, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The same request is retried after the refresh, and savesRunning is left alone
                // because that request is still outstanding.
                if (throwable instanceof UnauthorizedException && mayRefreshToken) {
                    refreshTokenThen(() -> save(enable, groupIds, false), throwable);
                    return;
                }
                // A failed request still counts as finished, so a later success of the other
                // request brings the count to zero and shows the saved toast.
                savesRunning--;
                if (getContext() != null) {
                    Toast.makeText(getContext(), R.string.error_general, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Refreshes the access token and runs retry only if the refresh succeeds.
     */
    private void refreshTokenThen(Runnable retry, Throwable cause) {
        mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {
            @Override
            public void onSuccess() {
                retry.run();
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed refresh shows the sign-in message, whether the call that failed was a
                // load or a save.
                if (binding != null) {
                    binding.fragmentSettingsGroupsAlertsSwipeRefreshLayout.setRefreshing(false);
                    showEmpty(getString(R.string.error_message_sign_in, getString(R.string.groups_alerts_title)));
                }
            }
        });
    }

    /**
     * Hides the list and shows the shared empty view with message; binding must be set when this
     * runs.
     */
    private void showEmpty(String message) {
        binding.fragmentSettingsGroupsAlertsGroupsRecyclerView.setVisibility(View.GONE);
        binding.fragmentSettingsGroupsAlertsEmptyView.getRoot().setVisibility(View.VISIBLE);
        binding.fragmentSettingsGroupsAlertsEmptyView.tvNetworkError.setText(message);
        binding.fragmentSettingsGroupsAlertsEmptyView.tvNetworkError.setVisibility(View.VISIBLE);
    }

    /** A group's row: whether the user is in it (on the server) and whether its switch is on. */
    private static class GroupAlert {
        final String id;
        final String name;
        /**
         * When false for a joined group, the row's switch is disabled.
         */
        final boolean canLeave;
        /**
         * Server state; changed only by the constructor and by apply.
         */
        boolean joined;
        /**
         * Starts equal to joined, follows the row's switch, and is reset by apply.
         */
        boolean switchedOn;

        GroupAlert(ChatGroup group) {
            id = group.getId();
            name = group.getName();
            canLeave = group.canLeave();
            joined = group.isJoined();
            switchedOn = joined;
        }
    }

    /**
     * Holds the rows and their unsaved switch states; saveAlerts reads the differences from it.
     */
    private static class GroupAlertsAdapter extends RecyclerView.Adapter<GroupAlertsAdapter.ViewHolder> {

        private final List<GroupAlert> rows = new ArrayList<>();

        void setGroups(List<ChatGroup> groups) {
            // Replacing every row drops any switch changes not yet saved.
            rows.clear();
            for (ChatGroup group : groups) {
                rows.add(new GroupAlert(group));
            }
            notifyDataSetChanged();
        }

        /** The ids of the groups switched on and not joined (true), or switched off and joined (false). */
        ArrayList<String> switched(boolean on) {
            ArrayList<String> ids = new ArrayList<>();
            for (GroupAlert row : rows) {
                // With on true this picks rows switched on but not joined; a row that is switched
                // on and already joined is in neither list.
                if (row.switchedOn == on && row.joined != on) {
                    ids.add(row.id);
                }
            }
            return ids;
        }

        void apply(List<GroupAlertResponse> results) {
            for (GroupAlertResponse result : results) {
                // Matches each result by id against every row; results with no matching row are
                // ignored.
                for (GroupAlert row : rows) {
                    if (row.id.equals(result.id)) {
                        row.joined = result.isJoined;
                        row.switchedOn = result.isJoined;
                    }
                }
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_group_alert, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            GroupAlert row = rows.get(position);
            // Removes the old listener before setChecked, or a recycled view would write this
            // row's state into the row it was last bound to.
            holder.groupSwitch.setOnCheckedChangeListener(null);
            holder.groupSwitch.setText(row.name);
            holder.groupSwitch.setChecked(row.switchedOn);
            // a group one may not leave stays on
            holder.groupSwitch.setEnabled(!row.joined || row.canLeave);
            // Only the switch state changes here; joined waits for the server's answer.
            holder.groupSwitch.setOnCheckedChangeListener((button, isChecked) -> row.switchedOn = isChecked);
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final SwitchCompat groupSwitch;

            ViewHolder(View itemView) {
                super(itemView);
                // The row layout's root view must be the SwitchCompat itself, or this cast throws.
                groupSwitch = (SwitchCompat) itemView;
            }
        }
    }
}
