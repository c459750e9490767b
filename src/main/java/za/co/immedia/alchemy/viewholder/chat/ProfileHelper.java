package za.co.immedia.alchemy.viewholder.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.Locale;

import za.co.immedia.alchemy.R;

/**
 * Shows a chat member's avatar in an image view and a text view laid over each other: their picture, or
 * the initials of their name on a colour that is always the same for that name.
 */
public class ProfileHelper {

    private static final int[] AVATAR_COLOURS = {
            0xFFE57373, 0xFFBA68C8, 0xFF7986CB, 0xFF4FC3F7, 0xFF4DB6AC, 0xFF81C784, 0xFFFFB74D, 0xFFA1887F
    };
    private static final int TEXT_SIZE_SP = 14;
    private static final int LARGE_TEXT_SIZE_SP = 28;

    private final ImageView avatarImageView;
    private final TextView avatarTextView;

    public ProfileHelper(ImageView avatarImageView, TextView avatarTextView) {
        this.avatarImageView = avatarImageView;
        this.avatarTextView = avatarTextView;
    }

    /** Shows the picture at the URL; the loader, if any, shows until it has loaded or failed. */
    public void setAvatarForImage(String url, Context context, @Nullable ProgressBar loader) {
        avatarTextView.setVisibility(View.GONE);
        avatarImageView.setVisibility(View.VISIBLE);
        if (loader != null) {
            loader.setVisibility(View.VISIBLE);
        }
        Glide.with(context)
                .load(url)
                .circleCrop()
                .placeholder(R.drawable.ic_profile_placeholder)
                .error(R.drawable.ic_profile_placeholder)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                boolean isFirstResource) {
                        hide(loader);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        hide(loader);
                        return false;
                    }
                })
                .into(avatarImageView);
    }

    /**
     * Shows the initials of the name (two at most) on a round patch of the name's colour.
     *
     * @param large whether the avatar is the big one of a profile rather than one beside a message
     */
    public void setAvatarForText(String name, Context context, boolean large) {
        Glide.with(context).clear(avatarImageView);
        avatarImageView.setVisibility(View.GONE);
        avatarTextView.setVisibility(View.VISIBLE);
        avatarTextView.setText(initials(name));
        avatarTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, large ? LARGE_TEXT_SIZE_SP : TEXT_SIZE_SP);
        GradientDrawable patch = new GradientDrawable();
        patch.setShape(GradientDrawable.OVAL);
        patch.setColor(colourOf(name));
        avatarTextView.setBackground(patch);
    }

    static String initials(String name) {
        if (TextUtils.isEmpty(name) || name.trim().isEmpty()) {
            return "?";
        }
        StringBuilder initials = new StringBuilder();
        for (String word : name.trim().split("\\s+")) {
            if (initials.length() == 2) {
                break;
            }
            initials.appendCodePoint(word.codePointAt(0));
        }
        return initials.toString().toUpperCase(Locale.getDefault());
    }

    private static int colourOf(String name) {
        int hash = name == null ? 0 : name.hashCode();
        return AVATAR_COLOURS[Math.abs(hash % AVATAR_COLOURS.length)];
    }

    private static void hide(@Nullable ProgressBar loader) {
        if (loader != null) {
            loader.setVisibility(View.GONE);
        }
    }
}
