/*
 * Fills a video card: setImage loads the thumbnail URL into the image view with Glide, setTitle
 * sets the text, and the click listener goes on the card.
 */
package za.co.immedia.alchemy.viewholder.video;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.ListItemTvBinding;

/**
 * A video in the videos list: its thumbnail and title on a card; a tap on the card plays it.
 */
public class ListItemTv extends RecyclerView.ViewHolder {

    private final ListItemTvBinding binding;

    public ListItemTv(@NonNull View itemView) {
        super(itemView);
        binding = ListItemTvBinding.bind(itemView);
    }

    public void setImage(String thumbnailUrl) {
        // Glide ties the request to this view, so a recycled card's earlier load is replaced; the
        // placeholder shows while loading and stays if the load fails.
        Glide.with(binding.idVideoThumbnail)
                .load(thumbnailUrl)
                .placeholder(R.drawable.bg_placeholder)
                .error(R.drawable.bg_placeholder)
                .into(binding.idVideoThumbnail);
    }

    public void setTitle(String title) {
        binding.idVideosTitleText.setText(title);
    }

    public void setCardViewOnClickListener(View.OnClickListener onClickListener) {
        binding.listItemVideoCardView.setOnClickListener(onClickListener);
    }
}
