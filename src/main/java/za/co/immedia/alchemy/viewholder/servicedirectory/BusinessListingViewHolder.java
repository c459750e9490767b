/*
 * Shows one business row and turns its taps into ButtonClickListener calls that carry the row's
 * stored position. The constructor wires each click handler once, and each handler reads the
 * position field only when it fires, so setPosition must run on every bind before a tap can name
 * the right business. The setters fill the text afterwards, and disableLocationButton must come
 * after setPosition, because setPosition turns the location button back on.
 */
package za.co.immedia.alchemy.viewholder.servicedirectory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.utils.ResourceHelper;

/**
 * A business in the service directory listings: name, street address, likes and the call, e-mail, share,
 * website and map actions. A tap on the row opens the business.
 */
public class BusinessListingViewHolder extends RecyclerView.ViewHolder {

    /** Receives the row's clicks with the adapter position of the business. */
    public interface ButtonClickListener {
        void onClickEmail(int currentPosition);

        void onClickCall(int currentPosition);

        void onClickShare(int currentPosition);

        void onClickWebsite(int currentPosition);

        void onClickLocation(int currentPosition);

        void onClickBusiness(int currentPosition);

        void onClickLike(int currentPosition);
    }

    private final ResourceHelper resourceHelper;
    private final TextView serviceDirBusinessTitle;
    private final TextView serviceDirBusinessStreetAddress;
    private final TextView serviceDirBusinessLikes;
    private final ImageView serviceDirBusinessLikesIcon;
    private final ImageView serviceDirBusinessActionLocation;
    public final ImageView serviceDirBusinessActionWebsite;

    /**
     * Every click lambda reads this field at tap time, so a recycled row reports its current
     * business; it stays 0 until setPosition runs.
     */
    private int position;

    public BusinessListingViewHolder(@NonNull View itemView, ButtonClickListener buttonClickListener, ResourceHelper resourceHelper) {
        super(itemView);
        this.resourceHelper = resourceHelper;

        serviceDirBusinessTitle = itemView.findViewById(R.id.tv_service_dir_business_title);
        serviceDirBusinessStreetAddress = itemView.findViewById(R.id.tv_service_dir_business_street_address);
        serviceDirBusinessLikes = itemView.findViewById(R.id.tv_service_dir_business_likes);
        serviceDirBusinessLikesIcon = itemView.findViewById(R.id.iv_service_dir_business_likes);
        serviceDirBusinessActionLocation = itemView.findViewById(R.id.iv_service_dir_business_action_location);
        serviceDirBusinessActionWebsite = itemView.findViewById(R.id.iv_service_dir_business_action_website);

        itemView.setOnClickListener(v -> buttonClickListener.onClickBusiness(position));
        itemView.findViewById(R.id.iv_service_dir_business_action_email).setOnClickListener(v -> buttonClickListener.onClickEmail(position));
        itemView.findViewById(R.id.iv_service_dir_business_action_call).setOnClickListener(v -> buttonClickListener.onClickCall(position));
        itemView.findViewById(R.id.iv_service_dir_business_action_share).setOnClickListener(v -> buttonClickListener.onClickShare(position));
        serviceDirBusinessActionWebsite.setOnClickListener(v -> buttonClickListener.onClickWebsite(position));
        // disableLocationButton clears enabled, and this check then keeps onClickLocation from
        // being called.
        serviceDirBusinessActionLocation.setOnClickListener(v -> {
            if (v.isEnabled()) {
                buttonClickListener.onClickLocation(position);
            }
        });
        // The like icon and the like count text both send the same onClickLike call.
        serviceDirBusinessLikesIcon.setOnClickListener(v -> buttonClickListener.onClickLike(position));
        serviceDirBusinessLikes.setOnClickListener(v -> buttonClickListener.onClickLike(position));
    }

    /** Binds the row to the business at position; the actions start enabled, as a recycled row may have had them off. */
    public void setPosition(int position) {
        this.position = position;
        // The website button only has its opacity reset here; nothing in this class disables it,
        // so its taps always reach onClickWebsite.
        serviceDirBusinessActionWebsite.setAlpha(1f);
        serviceDirBusinessActionLocation.setAlpha(1f);
        serviceDirBusinessActionLocation.setEnabled(true);
    }

    public void setTitle(String title) {
        serviceDirBusinessTitle.setText(title);
    }

    public void setStreetAddress(String streetAddress) {
        serviceDirBusinessStreetAddress.setText(streetAddress);
    }

    /**
     * Picks the liked or unliked format string and fills in the count; for example, count 3 with
     * liked true formats service_dir_liked_count with 3, in the default locale.
     */
    public void setLikes(int count, boolean liked) {
        serviceDirBusinessLikes.setText(String.format(resourceHelper.getString(
                liked ? R.string.service_dir_liked_count : R.string.service_dir_like_count), count));
    }

    public void setLikesIcon(@DrawableRes int likesIcon) {
        serviceDirBusinessLikesIcon.setImageResource(likesIcon);
    }

    /** The business has no map position. */
    public void disableLocationButton() {
        // Half alpha shows the button as off, and clearing enabled makes the location listener
        // skip onClickLocation; setPosition undoes both on the next bind.
        serviceDirBusinessActionLocation.setAlpha(0.5f);
        serviceDirBusinessActionLocation.setEnabled(false);
    }
}
