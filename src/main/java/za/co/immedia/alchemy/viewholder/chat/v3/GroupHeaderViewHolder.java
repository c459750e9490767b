package za.co.immedia.alchemy.viewholder.chat.v3;

import android.view.View;

import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.LayoutGroupListSectionHeaderBinding;

/**
 * The header of a section of the chat groups list. A section that can fold ({@link #setExpanded}) shows an
 * arrow that turns as it folds and unfolds.
 */
public class GroupHeaderViewHolder extends GroupViewHolder {

    private final LayoutGroupListSectionHeaderBinding binding;
    private boolean expandable = true;

    public GroupHeaderViewHolder(View itemView) {
        super(itemView);
        binding = LayoutGroupListSectionHeaderBinding.bind(itemView);
    }

    /** The section's title from its kind: "OneOnOne", "ChatGroup" or "Unjoined". */
    public void setGenreTitle(String type) {
        int title;
        if ("OneOnOne".equalsIgnoreCase(type)) {
            title = R.string.chat_groups_section_private;
        } else if ("Unjoined".equalsIgnoreCase(type)) {
            title = R.string.chat_groups_section_unjoined;
        } else {
            title = R.string.chat_groups_section_joined;
        }
        binding.textviewSectionHeader.setText(title);
    }

    /** Whether the section folds: only then does it show its arrow and answer taps. */
    public void setExpanded(boolean expandable) {
        this.expandable = expandable;
        binding.listItemGenreArrow.setVisibility(expandable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (expandable) {
            super.onClick(v);
        }
    }

    @Override
    public void expand() {
        binding.listItemGenreArrow.setRotation(180f);
    }

    @Override
    public void collapse() {
        binding.listItemGenreArrow.setRotation(0f);
    }
}
