package za.co.immedia.alchemy.viewholder.news;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import za.co.immedia.alchemy.databinding.ListItemNewsBinding;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.helperkit.helper.DateHelper;

/**
 * A news card: image, title, date and description; a tap on the card opens the article.
 */
public class ListItemNews extends RecyclerView.ViewHolder {

    private final ListItemNewsBinding binding;
    private final ImageLoader imageLoader = new ImageLoader();

    public ListItemNews(@NonNull View itemView) {
        super(itemView);
        binding = ListItemNewsBinding.bind(itemView);
    }

    public void setImage(String imageUrl) {
        binding.listItemNewsImageView.setVisibility(View.VISIBLE);
        imageLoader.load(imageUrl, binding.listItemNewsImageView);
    }

    public void setTitleText(String title) {
        binding.listItemNewsTitleTextView.setText(title);
    }

    public void setDateText(String createdAt) {
        binding.listItemNewsDateTextView.setText(formatDate(createdAt));
    }

    public void setDescriptionText(String description) {
        binding.listItemNewsDescriptionTextView.setText(description);
    }

    public void setCardViewOnClickListener(View.OnClickListener onClickListener) {
        binding.listItemNewsCardView.setOnClickListener(onClickListener);
    }

    /** The tenant shows news without images: the text takes the whole card. */
    public void setLayoutExpand() {
        binding.listItemNewsImageView.setVisibility(View.GONE);
    }

    /**
     * @param createdAt ISO 8601 date and time, as the backend sends it
     * @return the day in the device's time zone, e.g. "28 December 2020", or {@code createdAt}
     * unchanged if it cannot be read
     */
    public static String formatDate(String createdAt) {
        if (TextUtils.isEmpty(createdAt)) {
            return "";
        }
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        parser.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return new SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
                    .format(parser.parse(DateHelper.getPaginationRequestDateTime(createdAt)));
        } catch (ParseException e) {
            return createdAt;
        }
    }
}
