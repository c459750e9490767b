/*
 * Previews a forwarded message and posts it to the chosen group through ForwardInteractor.
 * onCreate builds the ForwardComponent and injects the interactor and a CompositeSubscription;
 * onViewCreated fills the title, message and attachment lines from the arguments. Send disables
 * itself and posts a SendChatRequest; on UnauthorizedException it refreshes the token through the
 * inherited mUserAccountInteractor and posts once more. Success shows a toast and removes the
 * fragment, failure re-enables Send, and onDestroy cancels whatever is still pending.
 */
package za.co.immedia.alchemy.ui.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.ForwardModule;
import za.co.immedia.alchemy.di.interfaces.DaggerForwardComponent;
import za.co.immedia.alchemy.exceptions.UnauthorizedException;
import za.co.immedia.alchemy.interactors.interfaces.ForwardInteractor;
import za.co.immedia.alchemy.interactors.listeners.RefreshAccessTokenOnFinishedListener;
import za.co.immedia.alchemy.models.chat.ChatItemResponse;
import za.co.immedia.alchemy.models.chat.SendChatRequest;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.chat.listeners.SendChatOnFinishedListener;

/**
 * Inside the chat a message is forwarded to: what will be sent (the text, and the attachment it carries) with
 * Send and Cancel. Its arguments are the chat's extras as the Send To screen passes them: the group
 * ({@code extra_chat_group_id}, {@code extra_chat_group_name}) and {@code textMessage}, {@code attachmentValue}
 * (an attachment id already on the server) and {@code contentType}. Sending posts the message to the group
 * and closes the preview.
 */
public class ForwardPreviewFragment extends BaseFragment {

    public static final String TAG = "ForwardPreviewFragment";

    /**
     * These keys have to match the ones in the bundle given to newInstance; a key that is absent
     * simply reads as null here.
     */
    private static final String EXTRA_GROUP_ID = "extra_chat_group_id";
    private static final String EXTRA_GROUP_NAME = "extra_chat_group_name";
    private static final String EXTRA_TEXT_MESSAGE = "textMessage";
    private static final String EXTRA_ATTACHMENT = "attachmentValue";
    private static final String EXTRA_CONTENT_TYPE = "contentType";

    /**
     * Both members are null until inject runs in onCreate, which is always before Send can be
     * pressed.
     */
    @Inject
    ForwardInteractor mForwardInteractor;

    @Inject
    CompositeSubscription mCompositeSubscription;

    private View sendButton;

    public static ForwardPreviewFragment newInstance(Bundle chatExtras) {
        ForwardPreviewFragment fragment = new ForwardPreviewFragment();
        // Copying the bundle means later puts or removes on the caller's chatExtras do not change
        // this fragment's arguments.
        fragment.setArguments(new Bundle(chatExtras));
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate and before any view exists; AlchemyModule is given
        // the hosting activity.
        DaggerForwardComponent.builder()
                .alchemyComponent(App.getInstance().getComponent())
                .alchemyModule(new AlchemyModule(getActivity()))
                .forwardModule(new ForwardModule())
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_forward_preview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        String text = args.getString(EXTRA_TEXT_MESSAGE);
        String contentType = args.getString(EXTRA_CONTENT_TYPE);

        ((TextView) view.findViewById(R.id.forward_preview_title))
                .setText(getString(R.string.forward_title, args.getString(EXTRA_GROUP_NAME, "")));
        TextView message = view.findViewById(R.id.forward_preview_message);
        message.setText(text);
        // Empty or missing text hides the message line instead of leaving a blank row.
        message.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        TextView attachment = view.findViewById(R.id.forward_preview_attachment);
        // The attachment line appears only when an attachment id is present; it names the content
        // type in lower case, so "IMAGE" shows as "image", or an empty string when no type was
        // passed.
        if (!TextUtils.isEmpty(args.getString(EXTRA_ATTACHMENT))) {
            attachment.setText(getString(R.string.forward_attachment,
                    TextUtils.isEmpty(contentType) ? "" : contentType.toLowerCase()));
            attachment.setVisibility(View.VISIBLE);
        }

        view.findViewById(R.id.forward_preview_cancel).setOnClickListener(v -> close());
        sendButton = view.findViewById(R.id.forward_preview_send);
        sendButton.setOnClickListener(v -> send(true));
    }

    @Override
    public void onDestroy() {
        // clear() unsubscribes a send or token refresh still running, so their listeners do not
        // fire on a destroyed fragment, and the CompositeSubscription stays usable afterwards.
        mCompositeSubscription.clear();
        super.onDestroy();
    }

    /**
     * mayRefreshToken allows one token refresh: the button calls send(true) and the retry after a
     * refresh calls send(false), so a second UnauthorizedException ends in failed().
     */
    private void send(boolean mayRefreshToken) {
        Bundle args = requireArguments();
        String attachmentId = args.getString(EXTRA_ATTACHMENT);
        // No attachment gives an empty array rather than one holding null; an id gives a
        // one-element array.
        String[] attachments = TextUtils.isEmpty(attachmentId) ? new String[0] : new String[]{attachmentId};
        String text = args.getString(EXTRA_TEXT_MESSAGE);
        // Missing text is sent as "", and the group id goes in as read, null when absent.
        SendChatRequest request = new SendChatRequest(text == null ? "" : text, attachments, args.getString(EXTRA_GROUP_ID));

        // Send stays disabled through the post, any token refresh and the resend, so repeated taps
        // cannot post twice; failed() is the only place that turns it back on.
        sendButton.setEnabled(false);
        mForwardInteractor.sendChat(mCompositeSubscription, request, new SendChatOnFinishedListener() {
            @Override
            public void onSuccess(ChatItemResponse chatItemResponse) {
                // The response can arrive after the fragment has detached; the toast is then
                // skipped, and close() does its own isAdded check.
                if (getContext() != null) {
                    Toast.makeText(getContext(), getString(R.string.forward_sent, args.getString(EXTRA_GROUP_NAME, "")),
                            Toast.LENGTH_SHORT).show();
                }
                close();
            }

            @Override
            public void onError(Throwable throwable) {
                if (throwable instanceof UnauthorizedException && mayRefreshToken) {
                    // mUserAccountInteractor is the member inherited from BaseFragment; the
                    // refresh shares this fragment's CompositeSubscription, so onDestroy cancels
                    // it as well.
                    mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onSuccess() {
                            send(false);
                        }

                        @Override
                        public void onError(Throwable t) {
                            failed();
                        }
                    });
                } else {
                    failed();
                }
            }
        });
    }

    /**
     * Re-enables Send so the user can try again; without a context the toast is dropped.
     */
    private void failed() {
        sendButton.setEnabled(true);
        if (getContext() != null) {
            Toast.makeText(getContext(), R.string.error_general, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * commitAllowingStateLoss lets the removal go ahead even after the activity has saved its
     * state, which a late network callback can reach, and isAdded stops it from removing a
     * fragment that is no longer attached.
     */
    private void close() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
