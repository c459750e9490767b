/*
 * Binds one news item to the classic news card, with the title, description, publication date and
 * thumbnail filled through MixContentUtil and MixViewHolder's helpers. The like hooks do nothing,
 * so this card keeps no like state. Only the options button takes a listener.
 */
package za.co.immedia.alchemy.mix.ui.holders

import android.view.View

import za.co.immedia.alchemy.databinding.ListItemMixNewsBinding
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.remote.model.mix.MixContentModel

/** Mix item view holder for the classic news card of a NEWS tab: no reactions. */
class MixNewsViewHolder(private val binding: ListItemMixNewsBinding) : MixViewHolder(binding) {

    /**
     * The description is set directly rather than through setupDescriptionReadMore, so this card
     * never collapses it and has no read-more arrow.
     */
    override fun with(model: MixContentModel) {
        binding.headerTitleTextView.text = MixContentUtil.getTitle(itemView.context, model)
        binding.descriptionTextView.text = MixContentUtil.getDescription(itemView.context, model)
        setTimestamp(model, binding.timestampTextView)
        setThumbnail(binding.iconImageView, MixContentUtil.getThumbnailUrl(model))
    }

    override fun showLikeButton(show: Boolean) {
    }

    override fun setLiked(liked: Boolean) {
    }

    override fun setOnClickOptionsListener(listener: View.OnClickListener) {
        binding.optionsButton.setOnClickListener(listener)
    }

    override fun setOnClickLikeListener(listener: View.OnClickListener) {
    }
}
