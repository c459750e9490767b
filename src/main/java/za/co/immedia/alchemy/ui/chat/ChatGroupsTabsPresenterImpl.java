/*
 * Loads the group counts for the chat tabs screen and hands them to the view, or hands it the
 * error. The view supplies the CompositeSubscription that both the groups load and the token
 * refresh are tied to. When the load fails with UnauthorizedException, the access token is
 * refreshed and the load runs one more time.
 */
package za.co.immedia.alchemy.ui.chat;

import java.util.List;

import za.co.immedia.alchemy.exceptions.UnauthorizedException;
import za.co.immedia.alchemy.interactors.interfaces.GroupsInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.interactors.listeners.GroupAlertsOnFinishedListener;
import za.co.immedia.alchemy.interactors.listeners.RefreshAccessTokenOnFinishedListener;
import za.co.immedia.alchemy.models.chat.ChatGroupsCount;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatGroupsTabsPresenter;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatGroupsTabsView;

public class ChatGroupsTabsPresenterImpl implements ChatGroupsTabsPresenter {

    private final ChatGroupsTabsView mView;
    private final GroupsInteractor mGroupsInteractor;
    private final UserAccountInteractor mUserAccountInteractor;

    public ChatGroupsTabsPresenterImpl(ChatGroupsTabsView view, GroupsInteractor groupsInteractor,
                                       UserAccountInteractor userAccountInteractor) {
        mView = view;
        mGroupsInteractor = groupsInteractor;
        mUserAccountInteractor = userAccountInteractor;
    }

    /**
     * Called by the view; the first attempt is allowed to refresh the token.
     */
    @Override
    public void getChatGroupSizes() {
        fetch(true);
    }

    /**
     * mayRefreshToken caps the retry at one round: the view's call passes true and the call after
     * a successful refresh passes false, so a second UnauthorizedException goes to showError
     * instead of refreshing again in a loop.
     */
    private void fetch(boolean mayRefreshToken) {
        mGroupsInteractor.fetchGroups(mView.getCompositeSubscription(), new GroupAlertsOnFinishedListener() {
            @Override
            public void onSuccess(List<ChatGroupsCount> chatGroupsCounts) {
                // The list reaches the view exactly as the interactor delivered it.
                mView.setChatGroupSizes(chatGroupsCounts);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof UnauthorizedException && mayRefreshToken) {
                    // the access token ran out: refresh it once and ask again
                    mUserAccountInteractor.refreshAccessToken(mView.getCompositeSubscription(), new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onSuccess() {
                            fetch(false);
                        }

                        @Override
                        public void onError(Throwable t) {
                            // A failed refresh reports e, the error from fetchGroups, to the view;
                            // t is not passed on.
                            mView.showError(e);
                        }
                    });
                } else {
                    mView.showError(e);
                }
            }
        });
    }
}
