/*
 * Shows one shared image or video full screen with a caption field and returns the choice to the
 * caller. onCreate reads the uri and type from the intent, stops early without a uri, and fills
 * either the VideoView or, through Glide, the ImageView. The send button builds the result intent;
 * up and back leave it unset.
 */
package za.co.immedia.alchemy.ui.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.ActivityMediaPreviewBinding;

/**
 * Shows an image or a video shared into the app before it goes to the chat, with a caption to send along.
 * <p>
 * Started for a result by {@link ChatPresenterImpl#processIncomingMedia} with {@link #EXTRA_MEDIA_URI} (the shared
 * uri) and {@link #EXTRA_MEDIA_TYPE} ({@link #MEDIA_TYPE_IMAGE} or {@link #MEDIA_TYPE_VIDEO}). Send answers
 * RESULT_OK with the same two extras and {@link #EXTRA_CAPTION_TEXT}; back answers RESULT_CANCELED.
 */
public class ChatMediaPreviewActivity extends AppCompatActivity {

    public static final String EXTRA_MEDIA_URI = "extra_media_uri";
    public static final String EXTRA_MEDIA_TYPE = "extra_media_type";
    public static final String EXTRA_CAPTION_TEXT = "extra_caption_text";
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 4;

    private ActivityMediaPreviewBinding binding;
    private String mediaUri;
    private int mediaType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mediaUri = getIntent().getStringExtra(EXTRA_MEDIA_URI);
        // A missing type counts as MEDIA_TYPE_IMAGE, and any value other than MEDIA_TYPE_VIDEO is
        // shown through the image branch.
        mediaType = getIntent().getIntExtra(EXTRA_MEDIA_TYPE, MEDIA_TYPE_IMAGE);
        // With no uri the activity finishes before inflating, so binding stays null and the caller
        // gets the default RESULT_CANCELED with no data.
        if (mediaUri == null) {
            finish();
            return;
        }

        binding = ActivityMediaPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.activityChatPreviewToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.media_preview_title);
        }

        if (mediaType == MEDIA_TYPE_VIDEO) {
            binding.activityMediaPreviewVideoView.setVisibility(View.VISIBLE);
            binding.activityMediaPreviewVideoView.setVideoURI(Uri.parse(mediaUri));
            // The clip can only start once the VideoView reports it prepared; looping repeats it
            // for as long as the preview stays open.
            binding.activityMediaPreviewVideoView.setOnPreparedListener(player -> {
                player.setLooping(true);
                binding.activityMediaPreviewVideoView.start();
            });
        } else {
            binding.activityMediaPreviewImageView.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(Uri.parse(mediaUri))
                    .placeholder(R.drawable.bg_placeholder)
                    .into(binding.activityMediaPreviewImageView);
        }

        binding.sendFloatingActionButton.setOnClickListener(v -> send());
    }

    private void send() {
        // A null Editable becomes an empty caption; otherwise surrounding whitespace is trimmed,
        // so "  hi " is returned as "hi" and a caption of only spaces as "".
        Editable caption = binding.idCaptionEditText.getText();
        Intent result = new Intent();
        // The uri and type go back unchanged, so the caller receives the same media it passed in
        // along with the caption.
        result.putExtra(EXTRA_MEDIA_URI, mediaUri);
        result.putExtra(EXTRA_MEDIA_TYPE, mediaType);
        result.putExtra(EXTRA_CAPTION_TEXT, caption == null ? "" : caption.toString().trim());
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
