package za.co.immedia.helperkit.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class YouTubeHelper {

    /** youtube.com/watch?v=, /embed/, /v/, /shorts/, /live/, youtu.be/ and youtube-nocookie.com links */
    private static final Pattern YOUTUBE_URL = Pattern.compile(
            "^(https?://)?((www|m|music)\\.)?"
                    + "(youtube\\.com/(watch\\?(.*&)?v=|embed/|v/|shorts/|live/)|youtube-nocookie\\.com/embed/|youtu\\.be/)"
                    + "[\\w-]+.*$",
            Pattern.CASE_INSENSITIVE);

    /**
     * @return whether {@code url} is a link to a YouTube video
     */
    public static boolean isYoutubeUrl(String url) {
        return !TextUtils.isEmpty(url) && YOUTUBE_URL.matcher(url.trim()).matches();
    }
}
