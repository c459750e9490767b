/*
 * Fills an audio row from a MixContentModel and exposes its buttons to the adapter. Views found in
 * every audio layout are held as non-null properties, and views missing from some layouts as
 * nullable ones. with(model) skips each nullable view that is absent. Play state, like state and
 * labels are read from the model on each bind, so a change shows only after the row is bound
 * again.
 */
package za.co.immedia.alchemy.mix.ui.holders

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import java.util.Locale

import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.remote.model.mix.MixContentModel

/**
 * Mix item view holder for Audio content, in any of its four layouts (list_item_mix_audio, _featured,
 * _rewind, _rewind_featured); the rewind layouts have no title, description, tags or like button.
 */
class MixAudioViewHolder(binding: ViewBinding) : MixViewHolder(binding) {

    /**
     * These lookups run once per holder. Kotlin checks the non-null ones when they are assigned,
     * so a layout that lacks any of their ids makes the constructor throw a NullPointerException.
     */
    private val headerTitleTextView: TextView = itemView.findViewById(R.id.header_title_text_view)
    private val titleTextView: TextView? = itemView.findViewById(R.id.title_text_view)
    private val descriptionTextView: TextView? = itemView.findViewById(R.id.description_text_view)
    private val readMoreView: ImageView? = itemView.findViewById(R.id.read_more_view)
    private val timestampTextView: TextView = itemView.findViewById(R.id.timestamp_text_view)
    private val topTimestampTextView: TextView? = itemView.findViewById(R.id.top_timestamp_text_view)
    private val thumbnailImageView: ImageView? = itemView.findViewById(R.id.thumbnail_image_view)
    private val playPauseButton: ImageView = itemView.findViewById(R.id.play_pause_button)
    private val likeButton: ImageButton? = itemView.findViewById(R.id.like_button)
    private val optionsButton: ImageView = itemView.findViewById(R.id.options_button)
    private val premiumTag: TextView = itemView.findViewById(R.id.premium_tag)
    private val sponsoredTag: TextView? = itemView.findViewById(R.id.sponsored_tag)
    private val tagContainer: LinearLayout? = itemView.findViewById(R.id.tag_container)
    private val downloadIndicator: ImageView = itemView.findViewById(R.id.downloadIndicator)
    private val downloadView: View = itemView.findViewById(R.id.download_view)

    override fun with(model: MixContentModel) {
        val title = MixContentUtil.getTitle(itemView.context, model)
        val author = MixContentUtil.getContent(model)?.author
        // With a separate title view, the header shows the author and falls back to the title when
        // the author is null or empty. Without a title view, the header shows the title.
        if (titleTextView != null) {
            titleTextView.text = title
            headerTitleTextView.text = if (author.isNullOrEmpty()) title else author
        } else {
            headerTitleTextView.text = title
        }
        // The read-more setup is skipped unless both the description view and the read-more view
        // exist.
        if (descriptionTextView != null && readMoreView != null) {
            setupDescriptionReadMore(descriptionTextView, readMoreView, model)
        }
        setTimestamp(model, timestampTextView)
        // The top timestamp shows the content's length, and it is blank when the length is missing
        // or not positive.
        topTimestampTextView?.text = formatLength(MixContentUtil.getContent(model)?.length)
        thumbnailImageView?.let { setThumbnail(it, MixContentUtil.getThumbnailUrl(model)) }
        playPauseButton.setImageResource(if (model.isPlaying()) R.drawable.ic_pause_icon else R.drawable.ic_play_icon)
        playPauseButton.contentDescription = itemView.context.getString(
            if (model.isPlaying()) R.string.mix_pause else R.string.mix_play)
        setLabels(premiumTag, sponsoredTag, model)
        likeButton?.let { setLiked(it, model.liked) }
        tagContainer?.let { setTags(it, MixContentUtil.getTags(model)) }
        setupDownloadIndicator(downloadIndicator, model)
        // The download view is hidden on every bind, whatever the model holds.
        downloadView.visibility = View.GONE
    }

    /** The play/pause button plays the item as a tap on the row does. */
    fun setOnClickPlayListener(listener: View.OnClickListener) {
        playPauseButton.setOnClickListener(listener)
    }

    override fun showLikeButton(show: Boolean) {
        // INVISIBLE rather than GONE keeps the button's space, so the row's layout does not shift
        // between reactable and non-reactable items.
        likeButton?.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun setLiked(liked: Boolean) {
        // Delegates to the setLiked(ImageButton, Boolean) overload. On layouts without a like
        // button nothing happens.
        likeButton?.let { setLiked(it, liked) }
    }

    override fun setOnClickOptionsListener(listener: View.OnClickListener) {
        optionsButton.setOnClickListener(listener)
    }

    override fun setOnClickLikeListener(listener: View.OnClickListener) {
        likeButton?.setOnClickListener(listener)
    }

    /** A play length in seconds as "m:ss" or "h:mm:ss". */
    private fun formatLength(seconds: Int?): String {
        // Null, zero and negative lengths give an empty string.
        if (seconds == null || seconds <= 0) return ""
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        // Locale.ROOT keeps ASCII digits whatever the device locale. For example, 3725 seconds
        // gives hours 1, minutes 125 / 60 = 2 and seconds 5, so "1:02:05". 125 seconds gives
        // "2:05", with no hour part and the minutes unpadded.
        return if (hours > 0) String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds % 60)
        else String.format(Locale.ROOT, "%d:%02d", minutes, seconds % 60)
    }
}
