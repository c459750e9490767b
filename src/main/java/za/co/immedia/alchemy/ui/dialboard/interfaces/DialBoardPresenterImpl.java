/*
 * Loads dial-board items into a view. It shows a loading indicator, then asks the dial-board
 * interactor for items bound to the view's composite subscription, and either hands the list to
 * the view or reports the error. An UnauthorizedException triggers an access-token refresh through
 * the user-account interactor. A successful refresh restarts the whole load; a failed refresh
 * signs the user out and shows the refresh error.
 */
package za.co.immedia.alchemy.ui.dialboard.interfaces;

import java.util.List;

import za.co.immedia.alchemy.exceptions.UnauthorizedException;
import za.co.immedia.alchemy.interactors.interfaces.DialBoardInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.interactors.listeners.RefreshAccessTokenOnFinishedListener;
import za.co.immedia.alchemy.models.dialboard.DialBoardItem;
import za.co.immedia.alchemy.ui.dialboard.listeners.GetDialBoardOnFinishedListener;

public class DialBoardPresenterImpl implements DialBoardPresenter {

    private  DialBoardView dialBoardView;
    private  DialBoardInteractor dialBoardInteractor;
    private UserAccountInteractor userAccountInteractor;

    public DialBoardPresenterImpl(DialBoardView dialBoardView,
                                  DialBoardInteractor dialBoardInteractor,
                                  UserAccountInteractor userAccountInteractor) {
        this.dialBoardView = dialBoardView;
        this.dialBoardInteractor = dialBoardInteractor;
        this.userAccountInteractor = userAccountInteractor;
    }

    @Override
    public void getDialBoardItems() {
        // Shown before every request, including the repeat that follows a successful token
        // refresh.
        dialBoardView.showLoadingIndicator();
        dialBoardInteractor.fetchDialBoardItems(dialBoardView.getCompositeSubscription(), new GetDialBoardOnFinishedListener() {

            @Override
            public void onSuccess(List<DialBoardItem> dialBoardResponse) {
                dialBoardView.hideLoadingIndicator();
                dialBoardView.setDialBoardItems(dialBoardResponse);
            }

            @Override
            public void onError(Throwable e) {
                // Only UnauthorizedException gets a token refresh; any other error goes straight
                // to showError.
                if (e instanceof UnauthorizedException) {
                    userAccountInteractor.refreshAccessToken(dialBoardView.getCompositeSubscription(), new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onSuccess() {
                            // Restarts the whole load with the refreshed token, including showing
                            // the loading indicator again.
                            getDialBoardItems();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Signs out before showing the error, and the error shown is the
                            // refresh failure, not the original unauthorized one.
                            userAccountInteractor.signOut();
                            dialBoardView.showError(e);
                        }
                    });
                } else {
                    dialBoardView.showError(e);
                }
            }
        });
    }

}
