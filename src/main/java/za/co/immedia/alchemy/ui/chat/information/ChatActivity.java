package za.co.immedia.alchemy.ui.chat.information;

import android.os.Bundle;

import za.co.immedia.alchemy.databinding.ActivityChatBinding;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.ui.base.BaseActivity;

/**
 * A chat group's screen, opened from the groups list, a share or a push notification with the group in
 * its extras.
 */
public class ChatActivity extends BaseActivity {

    public static final String EXTRA_CHAT_GROUP_ID = "extra_chat_group_id";
    public static final String EXTRA_CHAT_GROUP_NAME = "extra_chat_group_name";

    private ActivityChatBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getIntent().getStringExtra(EXTRA_CHAT_GROUP_NAME));
    }

    @Override
    protected void setupComponent(AlchemyComponent appComponent) {
    }
}
