/*
 * Shows one chat group as a two-tab pager, messages at position 0 and information at position 1.
 * The fragment's arguments, which become an empty bundle when none are set, pass unchanged to both
 * tab fragments, so both tabs read the same group extras. The view binding exists only between
 * onCreateView and onDestroyView. onViewCreated relies on it to hide the loading indicator and to
 * wire the pager to the tab layout.
 */
package za.co.immedia.alchemy.ui.chat.information;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.ActivityChatBinding;
import za.co.immedia.alchemy.ui.base.BaseFragment;

/**
 * A chat group: its messages and its information, as two tabs. The arguments are the group's extras (see
 * {@link ChatActivity}); ChatActivity shows it, and so does home when the tenant has no groups list.
 */
public class ChatFragment extends BaseFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it may only be used while the view
     * exists.
     */
    private ActivityChatBinding binding;

    public static ChatFragment newInstance(Bundle arguments) {
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = ActivityChatBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        binding.loadingIndicator.hide();
        // The child fragment manager ties both tab fragments to this fragment's lifecycle rather
        // than to the activity's.
        binding.chatPager.setAdapter(new TabsAdapter(getChildFragmentManager(), arguments));
        binding.tabLayout.setupWithViewPager(binding.chatPager);
    }

    @Override
    public void onDestroyView() {
        // Dropped so the fragment keeps no reference to the destroyed view hierarchy while it
        // lives on without a view.
        binding = null;
        super.onDestroyView();
    }

    private final class TabsAdapter extends FragmentPagerAdapter {
        private final Bundle arguments;

        TabsAdapter(FragmentManager fragmentManager, Bundle arguments) {
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible tab; the other tab's
            // fragment is held no further than started.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.arguments = arguments;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Every position other than 0 gives the information tab; getCount keeps positions to 0
            // and 1.
            return position == 0 ? ChatMessageFragment.newInstance(arguments) : ChatInformationFragment.newInstance(arguments);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == 0 ? R.string.chat_tab_messages : R.string.chat_tab_information);
        }
    }
}
