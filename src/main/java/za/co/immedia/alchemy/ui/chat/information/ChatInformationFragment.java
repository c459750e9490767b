/*
 * Fills the information tab of a chat group from its extras. The name is shown as given, and an
 * empty or missing description shows a placeholder string instead. The picture comes from the
 * remote URL when there is one, else from a bundled drawable looked up by name, else the image
 * view is hidden.
 */
package za.co.immedia.alchemy.ui.chat.information;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.base.BaseFragment;

/** The information tab of a chat group: its picture, name and description. */
public class ChatInformationFragment extends BaseFragment {

    public static ChatInformationFragment newInstance(Bundle arguments) {
        ChatInformationFragment fragment = new ChatInformationFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat_information, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments every field reads as null, so each view takes its fallback.
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) view.findViewById(R.id.chat_information_name_text_view))
                .setText(arguments.getString(ChatActivity.EXTRA_CHAT_GROUP_NAME));
        String information = arguments.getString(ChatActivity.EXTRA_CHAT_GROUP_INFORMATION);
        ((TextView) view.findViewById(R.id.chat_information_text_view))
                .setText(TextUtils.isEmpty(information) ? getString(R.string.chat_no_information) : information);

        ImageView image = view.findViewById(R.id.chat_information_image_view);
        String imageUrl = arguments.getString(ChatActivity.EXTRA_CHAT_GROUP_IMAGE);
        String bundledImage = arguments.getString(ChatActivity.EXTRA_CHAT_GROUP_IMAGE_LOCAL);
        // getIdentifier gives 0 when the package has no drawable of that name, and 0 is also used
        // when no name is given, so the single check below covers both cases.
        int bundledImageId = TextUtils.isEmpty(bundledImage) ? 0
                : getResources().getIdentifier(bundledImage, "drawable", requireContext().getPackageName());
        // The remote URL wins even when a bundled image is also named.
        if (!TextUtils.isEmpty(imageUrl)) {
            imageLoader.load(imageUrl, image);
        } else if (bundledImageId != 0) {
            image.setImageResource(bundledImageId);
        } else {
            image.setVisibility(View.GONE);
        }
    }
}
