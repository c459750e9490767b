/*
 * Base for mix list rows: subclasses implement with to bind one MixContentModel and call the
 * protected helpers here for the date, expandable description, like state, tag chips, download
 * marker, thumbnail and labels. setTags and setupDownloadIndicator read the adapter-set flags
 * showSubheader, showLabel and feedId, so these must be assigned before with. RecyclerView reuses
 * holders, so each helper resets every view it touches (visibility, rotation, max lines, child
 * views).
 */
package za.co.immedia.alchemy.mix.ui.holders

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ListItemMixTagBinding
import za.co.immedia.alchemy.dlc.database.OfflineContentDbCache
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.remote.model.mix.MixContentModel
import za.co.immedia.helperkit.helper.DateHelper

/** A row of a mix list; the subclasses lay out one kind of item each. */
abstract class MixViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    /** Set by the adapter before [with]: whether the row shows the item's tags. */
    internal var showSubheader = true

    /** Set by the adapter before [with]: whether the row marks an item downloaded in [feedId]. */
    internal var showLabel = true

    /**
     * Feed of the list. When it is null, setupDownloadIndicator marks an item downloaded in any
     * feed.
     */
    internal var feedId: String? = null

    abstract fun with(model: MixContentModel)

    abstract fun showLikeButton(show: Boolean)

    abstract fun setLiked(liked: Boolean)

    abstract fun setOnClickOptionsListener(listener: View.OnClickListener)

    abstract fun setOnClickLikeListener(listener: View.OnClickListener)

    /** The item's publication date, e.g. "11 Dec 2026". */
    protected fun setTimestamp(model: MixContentModel, textView: TextView) {
        // The DateHelper result is parsed as a UTC timestamp such as "2026-12-11T08:30:00.000Z"
        // and shown as "11 Dec 2026" in the device's time zone and locale, so a time near midnight
        // UTC may show the adjacent day.
        val published = DateHelper.getPaginationRequestDateTime(model.publishedAt)
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        parser.timeZone = TimeZone.getTimeZone("GMT")
        textView.text = try {
            // A null result parses the empty string, which throws ParseException and leaves the
            // text blank.
            SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(parser.parse(published ?: "")!!)
        } catch (e: ParseException) {
            ""
        }
    }

    /** Shows the first lines of the description; the read-more arrow shows the rest, and hides it again. */
    protected fun setupDescriptionReadMore(descriptionTextView: TextView, readMoreView: ImageView, model: MixContentModel) {
        val text = MixContentUtil.getDescription(itemView.context, model)
        descriptionTextView.text = text
        descriptionTextView.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        // Each bind starts collapsed with the arrow unrotated, since a reused holder may still be
        // expanded from an earlier item.
        descriptionTextView.maxLines = COLLAPSED_LINES
        // The arrow uses a character count, not a measured line count: 150 characters shows it,
        // 100 hides it.
        readMoreView.visibility = if (text.length > READ_MORE_LENGTH) View.VISIBLE else View.GONE
        readMoreView.rotation = 0f
        readMoreView.setOnClickListener {
            // maxLines doubles as the toggle state: at 3, a tap expands to unlimited lines and
            // turns the arrow 180 degrees; otherwise it collapses back.
            val expand = descriptionTextView.maxLines == COLLAPSED_LINES
            descriptionTextView.maxLines = if (expand) Int.MAX_VALUE else COLLAPSED_LINES
            readMoreView.rotation = if (expand) 180f else 0f
        }
    }

    protected fun setLiked(likeButton: ImageButton, liked: Boolean) {
        likeButton.isSelected = liked
        likeButton.setImageResource(if (liked) R.drawable.ic_like_red else R.drawable.ic_like_gray)
    }

    protected fun setTags(container: LinearLayout, tags: List<String>) {
        // Old chips go first because the container is reused. When showSubheader is false, or
        // there are no tags, the container is hidden and stays empty.
        container.removeAllViews()
        container.visibility = if (showSubheader && tags.isNotEmpty()) View.VISIBLE else View.GONE
        if (!showSubheader) return
        val inflater = LayoutInflater.from(container.context)
        for (tag in tags) {
            val chip = ListItemMixTagBinding.inflate(inflater, container, false).root
            chip.text = tag
            chip.isClickable = false
            container.addView(chip)
        }
    }

    /** Marks an item that is downloaded (in this list's feed). */
    protected fun setupDownloadIndicator(indicator: ImageView, model: MixContentModel) {
        val contentId = MixContentUtil.getContent(model)?.id
        val downloaded = contentId?.let { OfflineContentDbCache.getInstance().getByContentId(it) }
        // With a null feedId any download counts. Otherwise only a download saved under this feed
        // counts, e.g. an item downloaded in feed A shows no marker in feed B's list.
        val show = showLabel && downloaded != null && (feedId == null || downloaded.feedId == feedId)
        indicator.visibility = if (show) View.VISIBLE else View.GONE
    }

    protected fun setThumbnail(imageView: ImageView, url: String?) {
        val placeholder = ContextCompat.getDrawable(imageView.context, R.drawable.bg_placeholder)
        // With no URL the placeholder is set and Glide is not called. Otherwise the same drawable
        // serves as Glide's placeholder and error image.
        if (url == null) {
            imageView.setImageDrawable(placeholder)
            return
        }
        Glide.with(imageView.context)
            .load(url)
            .placeholder(placeholder)
            .error(placeholder)
            .centerCrop()
            .into(imageView)
    }

    /** The premium and sponsored labels. */
    protected fun setLabels(premiumTag: TextView, sponsoredTag: TextView?, model: MixContentModel) {
        premiumTag.visibility = if (model.premium) View.VISIBLE else View.GONE
        sponsoredTag?.visibility = if (model.sponsored) View.VISIBLE else View.GONE
    }

    companion object {
        private const val COLLAPSED_LINES = 3
        /** Descriptions longer than this may not fit the collapsed lines. */
        private const val READ_MORE_LENGTH = 120
    }
}
