/*
 * Presenter that loads chat groups of given types through the chat groups interactor, merges the
 * joined groups into the cached list held by SettingsHelper, and handles join, leave, mute and
 * unmute actions, reporting results to the view. An UnauthorizedException from any action triggers
 * an access-token refresh through UserAccountInteractor, and the action is issued again when the
 * refresh succeeds. For fetches, the counter fetchChatGroupAttempts bounds the retries. A
 * ForbiddenException on join or leave signs the user out. validateChatGroups decides whether to
 * open a single group directly or show the empty screen.
 */
package za.co.immedia.alchemy.ui.chat;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.exceptions.ForbiddenException;
import za.co.immedia.alchemy.exceptions.UnauthorizedException;
import za.co.immedia.alchemy.interactors.interfaces.ChatGroupsInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.interactors.listeners.OnChatGroupActionListener;
import za.co.immedia.alchemy.interactors.listeners.RefreshAccessTokenOnFinishedListener;
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup;
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroupResponse;
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroups;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatGroupsPresenter;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatGroupsView;
import za.co.immedia.alchemy.ui.chat.listeners.GetChatGroupsOnFinishedListener;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

public class ChatGroupsPresenterImpl implements ChatGroupsPresenter {

   private ChatGroupsView mChatGroupsView;
    private ChatGroupsInteractor mChatGroupsInteractor;
    private UserAccountInteractor mUserAccountInteractor;
    private SettingsHelper mSettingsHelper;
    /**
     * Shared by every fetch on this presenter and reset to 0 only when a fetch succeeds. The check
     * is <= 3 before incrementing, so retries run at counts 0, 1, 2 and 3: one first call plus
     * four retries, with the fifth failure giving up.
     */
    private int fetchChatGroupAttempts = 0;

    public ChatGroupsPresenterImpl(SettingsHelper settingsHelper, ChatGroupsView chatGroupsView, ChatGroupsInteractor chatGroupsInteractor, UserAccountInteractor userAccountInteractor) {
        mChatGroupsView = chatGroupsView;
        this.mSettingsHelper = settingsHelper;
        mChatGroupsInteractor = chatGroupsInteractor;
        mUserAccountInteractor = userAccountInteractor;
    }

    /**
     * Fetch the chat groups for the specified types.
     */
    @Override
    public void fetchChatGroupsByTypes(final ArrayList<String> types) {

        // Runs on every attempt, including retries, because each retry re-enters this method.
        mChatGroupsView.startRefreshLoader();

        mChatGroupsInteractor.fetchChatGroupsByTypes(types,
                mChatGroupsView.getCompositeSubscription(),
                new GetChatGroupsOnFinishedListener() {
            @Override
            public void onError(Throwable t) {
                // A refresh that succeeds re-fetches without counting an attempt. A refresh that
                // fails counts as an attempt, and once the limit is passed the user is signed out
                // and the error is shown.
                if (t instanceof UnauthorizedException) {
                    //Try refresh token
                    mUserAccountInteractor.refreshAccessToken(mChatGroupsView.getCompositeSubscription(), new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onError(Throwable t) {

                            if (fetchChatGroupAttempts <= 3) {
                                fetchChatGroupAttempts = fetchChatGroupAttempts + 1;
                                fetchChatGroupsByTypes(types);
                            } else {
                                //Cant refresh token, return to sign in screen
                                mUserAccountInteractor.signOut();
                                mChatGroupsView.showError(t);
                            }

                            return;
                        }

                        @Override
                        public void onSuccess() {
                            //Refresh successful - refetch
                            fetchChatGroupsByTypes(types);
                        }
                    });
                } else {
                    // Any other error retries at once with no delay, using the same counter as the
                    // refresh path.
                    if (fetchChatGroupAttempts <= 3) {
                        fetchChatGroupAttempts = fetchChatGroupAttempts + 1;
                        fetchChatGroupsByTypes(types);
                    } else {
                        mChatGroupsView.stopRefreshLoader();
                        // Uses the application context because the view offers no toast method;
                        // the loader is stopped first so the spinner does not outlive the give-up.
                        Toast.makeText(App.getAppContext(), "Something is taking longer than usual, please try again.", Toast.LENGTH_SHORT).show();
                    }


                }
            }

            @Override
            public void onSuccess(ChatGroupResponse chatGroupResponse) {
                // Resetting here gives a later failing fetch the full retry budget again.
                fetchChatGroupAttempts = 0;
                mChatGroupsView.setChatGroupResponse(chatGroupResponse);
                mChatGroupsView.stopRefreshLoader();
                // Rebuilds the cache as the cached groups whose type was not requested plus the
                // freshly joined groups. Example: the cache holds groups of types A and B, and a
                // fetch for [A] returns joined group A1; the new cache is the B groups plus A1, so
                // stale A groups drop out. Unjoined groups are never cached.
                List<ChatGroup> joinedChatGroups = new ArrayList<>();
                for (ChatGroup chatGroup : mSettingsHelper.getChatGroupListResponse().values()) {
                    if (!types.contains(chatGroup.getChatGroupType())) {
                        joinedChatGroups.add(chatGroup);
                    }
                }
                joinedChatGroups.addAll(chatGroupResponse.getChatgroups().getJoinedChatGroupsList());
                mSettingsHelper.setChatGroupListResponse(joinedChatGroups);
                // Called after the cache is written so the view reads the merged list.
                mChatGroupsView.refreshData();
            }
        });
    }


    @Override
    public void validateChatGroups(ChatGroupResponse chatGroupResponse, ArrayList<String> types, boolean isActive) {



        // A null response leaves the view and settings untouched.
        if (validate_chatGroupResponse(chatGroupResponse)) {

            final List<ChatGroup> joinedAndUnJoinedChatGroups = new ArrayList<>();
            joinedAndUnJoinedChatGroups.addAll(chatGroupResponse.getChatgroups().getJoinedChatGroupsList());
            joinedAndUnJoinedChatGroups.addAll(chatGroupResponse.getChatgroups().getUnjoinedChatGroupsList());


            // Set to true up front and cleared only when exactly one group opens directly, so the
            // empty-list and inactive cases leave it true.
            mSettingsHelper.setManyGroups(true);
            // Example with isActive true: one joined and zero unjoined groups gives a size of 1
            // and opens that group; zero of both shows the empty screen; two or more does nothing
            // here. With isActive false nothing navigates.
            if (isActive && joinedAndUnJoinedChatGroups.size() == 1) {
                ChatGroup chatGroupItemResponse = joinedAndUnJoinedChatGroups.get(0);
                mSettingsHelper.setManyGroups(false);
                mChatGroupsView.navigateToChatScreen(chatGroupItemResponse.getId(),
                        chatGroupItemResponse.getName(),
                        chatGroupItemResponse.isReadOnly(),
                        chatGroupItemResponse.getInformation(),
                        chatGroupItemResponse.isJoined(),
                        chatGroupItemResponse.getBundledImageName(),
                        chatGroupItemResponse.getImageUrl(),
                        false,
                        chatGroupItemResponse.getUnreadCount());
            } else if (isActive && joinedAndUnJoinedChatGroups.size() < 1) {
                mChatGroupsView.showNoChatGroupsScreen();
            }
        }


    }

    /**
     * Plain null checks for use by callers.
     */
    static boolean validate_chatGroupResponse(ChatGroupResponse data) {
        return !(data == null);
    }

    static boolean validate_chatGroupsObject(ChatGroups chatGroups) {
        return !(chatGroups == null);
    }

    static boolean validate_chatGroupResponseJoinedUnjoined(List<ChatGroup> joinedAndUnjoinedChatGroups) {
        return !(joinedAndUnjoinedChatGroups == null);
    }

    /**
     * Calls size() without a null check, so call it only after
     * validate_chatGroupResponseJoinedUnjoined returns true.
     */
    static boolean validate_chatGroupResponseJoinedUnjoinedSize(List<ChatGroup> joinedAndUnjoinedChatGroups) {
        return joinedAndUnjoinedChatGroups.size() > 0;
    }

    @Override
    public void joinChatGroup(final CompositeSubscription compositeSubscription, final ChatGroup chatGroupItemResponse) {
        // The onSuccess parameter shadows the outer group, so the message and updateData use the
        // group returned by the server.
        mChatGroupsInteractor.joinChatGroup(compositeSubscription, chatGroupItemResponse.getId(),new OnChatGroupActionListener() {
            @Override
            public void onSuccess(ChatGroup chatGroupItemResponse) {
                String message = String.format("You have joined the %s group.", chatGroupItemResponse.getName());
                showMessage(message);
                mChatGroupsView.updateData(true, chatGroupItemResponse);
            }

            @Override
            public void onError(Throwable error) {

                // A 401 refreshes the token and re-issues the same join with the original group.
                // Unlike fetching, there is no attempt counter here, and a failed refresh ends the
                // flow with no message.
                boolean status401 = error instanceof UnauthorizedException;
                boolean status403 = error instanceof ForbiddenException;

                if (status401) {
                    mUserAccountInteractor.refreshAccessToken(compositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onError(Throwable t) {}

                        @Override
                        public void onSuccess() {
                            joinChatGroup(compositeSubscription, chatGroupItemResponse);
                        }
                    });
                } else if (status403) {
                    // signOut signs out only if a user is signed in, but it shows the error in
                    // both cases.
                    signOut(error);
                } else {
                    // Any other error shows the generic error string and refreshes the list
                    // through showMessage.
                    String errorMessage = App.getAppContext().getResources().getString(R.string.error_general);
                    showMessage(errorMessage);
                }
            }
        });
    }

    @Override
    public void leaveChatGroup(final CompositeSubscription subscription, final ChatGroup chatGroupItemResponse) {
        // Mirrors joinChatGroup, except that updateData receives false so the view marks the group
        // as left.
        mChatGroupsInteractor.leaveChatGroup(subscription, chatGroupItemResponse.getId(), new OnChatGroupActionListener() {
            @Override
            public void onSuccess(ChatGroup chatGroupItemResponse) {
                String message = String.format("You have left the %s group.", chatGroupItemResponse.getName());
                showMessage(message);
                mChatGroupsView.updateData(false, chatGroupItemResponse);
            }

            @Override
            public void onError(Throwable error) {
                boolean status401 = error instanceof UnauthorizedException;
                boolean status403 = error instanceof ForbiddenException;

                if (status401) {
                    mUserAccountInteractor.refreshAccessToken(subscription, new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onError(Throwable t) {

                        }

                        @Override
                        public void onSuccess() {
                            leaveChatGroup(subscription, chatGroupItemResponse);
                        }
                    });
                } else if (status403) {
                    signOut(error);
                } else {
                    String errorMessage = App.getAppContext().getString(R.string.error_general);
                    showMessage(errorMessage);
                }
            }
        });
    }

    @Override
    public void muteGroup(final CompositeSubscription compositeSubscription, final ChatGroup chatGroupItemResponse) {
        mChatGroupsInteractor.muteGroup(compositeSubscription, chatGroupItemResponse.getId(), new OnChatGroupActionListener() {
            // The icon is drawn from the group the server returns, not from the group that was
            // passed in.
            @Override
            public void onSuccess(ChatGroup data) {
                mChatGroupsView.updateMuteIcon(data);
                mChatGroupsView.showSnackBar("Notifications disabled successfully");
            }

            @Override
            public void onError(Throwable t) {
                // Only a 401 is handled; other errors give no feedback to the view.
                if (t instanceof UnauthorizedException) {
                    mUserAccountInteractor.refreshAccessToken(compositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onError(Throwable t) {}

                        @Override
                        public void onSuccess() {
                            muteGroup(compositeSubscription, chatGroupItemResponse);
                            // Runs straight after re-issuing the mute, before that call completes,
                            // so the icon first reflects the group object that was passed in.
                            mChatGroupsView.updateMuteIcon(chatGroupItemResponse);
                        }
                    });
                }
            }
        });

    }

    @Override
    public void unmuteGroup(final CompositeSubscription compositeSubscription, final ChatGroup chatGroupItemResponse) {
        mChatGroupsInteractor.unmuteGroup(compositeSubscription, chatGroupItemResponse.getId(), new OnChatGroupActionListener() {
            @Override
            public void onSuccess(ChatGroup data) {
                mChatGroupsView.updateMuteIcon(data);
                mChatGroupsView.showSnackBar("Notifications enabled successfully");
            }

            @Override
            public void onError(Throwable t) {
                if (t instanceof UnauthorizedException) {
                    mUserAccountInteractor.refreshAccessToken(compositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onError(Throwable t) {}

                        @Override
                        public void onSuccess() {
                            unmuteGroup(compositeSubscription, chatGroupItemResponse);
                            // As in muteGroup, the icon is updated from the passed-in group before
                            // the retried unmute returns. showMessage then shows an empty snackbar
                            // text and refreshes the list.
                            mChatGroupsView.updateMuteIcon(chatGroupItemResponse);
                            showMessage("");
                        }
                    });
                }
            }
        });
    }

    @Override
    public void clearUnreadCount(String groupId) {
        // Passes true for the group's unread count, then refreshes the view so the counters redraw
        // from the settings.
        mSettingsHelper.updateUnreadCount(groupId, true);
        mChatGroupsView.refreshData();
    }

    private void signOut(Throwable error) {
        if (mUserAccountInteractor.isUserSignedIn()) {
            mUserAccountInteractor.signOut();
        }
        mChatGroupsView.showError(error);
    }

    /**
     * Every message also refreshes the list, so the view reflects the joined or left state right
     * after the snackbar appears.
     */
    private void showMessage(String message) {
        mChatGroupsView.showSnackBar(message);
        mChatGroupsView.refreshData();
    }
}
