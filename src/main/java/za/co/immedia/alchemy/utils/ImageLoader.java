package za.co.immedia.alchemy.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import za.co.immedia.alchemy.R;

/**
 * Loads remote images into views (Glide), shared through the app component.
 */
public class ImageLoader {

    public ImageLoader() {
    }

    /** Shows the image at the URL in the view, with the placeholder until it has loaded or when it fails. */
    public void load(String url, ImageView imageView) {
        Glide.with(imageView)
                .load(url)
                .placeholder(R.drawable.bg_placeholder)
                .error(R.drawable.bg_placeholder)
                .into(imageView);
    }
}
