/*
 * Binds an image, GIF or video item to a thumbnail card. with fills every view from the model
 * through MixViewHolder's helpers, so showSubheader, showLabel and feedId must already be set on
 * the holder when it runs. The play, like and options listeners are attached separately by the
 * holder's owner.
 */
package za.co.immedia.alchemy.mix.ui.holders

import android.view.View

import za.co.immedia.alchemy.databinding.ListItemMixThumbnailBinding
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.remote.model.mix.MixContentModel

/** Mix item view holder for Image, GIF and Video content: a thumbnail, with a play button for video. */
class MixThumbnailViewHolder(private val binding: ListItemMixThumbnailBinding) : MixViewHolder(binding) {

    override fun with(model: MixContentModel) {
        binding.titleTextView.text = MixContentUtil.getTitle(itemView.context, model)
        setupDescriptionReadMore(binding.descriptionTextView, binding.readMoreView, model)
        setTimestamp(model, binding.timestampTextView)
        setThumbnail(binding.thumbnailImageView, MixContentUtil.getThumbnailUrl(model))
        // The play button shows only when contentType is exactly "Video"; "Image" and "GIF" items
        // hide it.
        binding.playButton.visibility = if ("Video" == model.contentType) View.VISIBLE else View.GONE
        setLabels(binding.premiumTag, binding.sponsoredTag, model)
        setLiked(binding.likeButton, model.liked)
        setTags(binding.tagContainer, MixContentUtil.getTags(model))
        setupDownloadIndicator(binding.downloadIndicator, model)
        // Hidden on every bind; the download state shows through the indicator set just above
        // instead.
        binding.downloadView.visibility = View.GONE
    }

    /** The play button plays the video as a tap on the row does. */
    fun setOnClickPlayListener(listener: View.OnClickListener) {
        binding.playButton.setOnClickListener(listener)
    }

    override fun showLikeButton(show: Boolean) {
        // INVISIBLE rather than GONE keeps the button's space, so hiding likes does not move the
        // other views in the row.
        binding.likeButton.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun setLiked(liked: Boolean) {
        setLiked(binding.likeButton, liked)
    }

    override fun setOnClickOptionsListener(listener: View.OnClickListener) {
        binding.optionsButton.setOnClickListener(listener)
    }

    override fun setOnClickLikeListener(listener: View.OnClickListener) {
        binding.likeButton.setOnClickListener(listener)
    }
}
