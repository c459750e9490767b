package za.co.immedia.alchemy.mix.ui.holders

import android.view.View
import android.view.ViewGroup

import za.co.immedia.alchemy.databinding.GntSmallTemplateViewBinding
import za.co.immedia.alchemy.remote.model.mix.MixContentModel

/**
 * The slot of a native advert between mix items (AdMob's small template). The Google Mobile Ads SDK is not
 * part of this build (ad services are not rebuilt), so no ad is loaded and the slot stays collapsed.
 */
class MixAdvertViewHolder(private val binding: GntSmallTemplateViewBinding) : MixViewHolder(binding) {

    override fun with(model: MixContentModel) {
        binding.nativeAdView.visibility = View.GONE
        itemView.layoutParams = itemView.layoutParams?.also { it.height = 0 }
            ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
    }

    override fun showLikeButton(show: Boolean) {
    }

    override fun setLiked(liked: Boolean) {
    }

    override fun setOnClickOptionsListener(listener: View.OnClickListener) {
    }

    override fun setOnClickLikeListener(listener: View.OnClickListener) {
    }
}
