package za.co.immedia.alchemy.ui.chat.information;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.models.push.PushMessageData;
import za.co.immedia.alchemy.ui.base.BaseActivity;
import za.co.immedia.alchemy.ui.chat.ForwardPreviewFragment;
import za.co.immedia.alchemy.utils.PushMessageBuilder;

/**
 * A chat group's screen, opened from the groups list, a share or a push notification with the group in
 * its extras: it shows the group's {@link ChatFragment}, titled with the group's name, and over it the
 * preview of a message forwarded to the group from the Send To screen.
 */
public class ChatActivity extends BaseActivity {

    public static final String EXTRA_CHAT_GROUP_ID = "extra_chat_group_id";
    public static final String EXTRA_CHAT_GROUP_NAME = "extra_chat_group_name";
    public static final String EXTRA_CHAT_GROUP_IS_READ_ONLY = "extra_chat_group_is_read_only";
    public static final String EXTRA_CHAT_GROUP_INFORMATION = "extra_chat_group_information";
    public static final String EXTRA_CHAT_GROUP_JOINED = "extra_chat_group_joined";
    public static final String EXTRA_CHAT_GROUP_IMAGE = "extra_chat_group_image";
    public static final String EXTRA_CHAT_GROUP_IMAGE_LOCAL = "extra_chat_group_image_local";
    public static final String EXTRA_CHAT_GROUP_UNREAD_COUNT = "extra_chat_group_unread_count";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fl_fragment_container);
        setContentView(container);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        PushMessageData push = (PushMessageData) getIntent().getSerializableExtra(PushMessageBuilder.EXTRA_PUSH_MESSAGE_DATA_OBJECT);
        if (extras.getString(EXTRA_CHAT_GROUP_ID) == null && push != null && push.data != null) {
            // a push of a group the saved list does not know yet names the group itself
            extras.putString(EXTRA_CHAT_GROUP_ID, push.data.groupId);
            extras.putString(EXTRA_CHAT_GROUP_NAME, push.data.groupName);
        }
        setTitle(extras.getString(EXTRA_CHAT_GROUP_NAME));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_fragment_container, ChatFragment.newInstance(extras));
            if (Intent.ACTION_SEND.equals(extras.getString("action"))
                    && (extras.getString("textMessage") != null || extras.getString("attachmentValue") != null)) {
                // a message forwarded from another chat (the Send To screen): its preview, over the chat
                transaction.add(R.id.fl_fragment_container, ForwardPreviewFragment.newInstance(extras), ForwardPreviewFragment.TAG);
            }
            transaction.commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void setupComponent(AlchemyComponent appComponent) {
    }
}
