/*
 * Binds a fixed list of mix items to RecyclerView rows, picks a layout for each item and forwards
 * taps to a MixContentItemActionListener. getItemViewType asks MixContentUtil for the item's
 * MixType under the tab's MixUI and returns its ordinal. onCreateViewHolder turns that ordinal
 * back into the enum to choose the holder and binding. onBindViewHolder copies the adapter's flags
 * into the holder, lets the holder fill itself, and then wires the handlers for every item except
 * adverts.
 */
package za.co.immedia.alchemy.mix.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import za.co.immedia.alchemy.databinding.GntSmallTemplateViewBinding
import za.co.immedia.alchemy.databinding.ListItemMixAudioBinding
import za.co.immedia.alchemy.databinding.ListItemMixAudioFeaturedBinding
import za.co.immedia.alchemy.databinding.ListItemMixAudioRewindBinding
import za.co.immedia.alchemy.databinding.ListItemMixAudioRewindFeaturedBinding
import za.co.immedia.alchemy.databinding.ListItemMixNewsBinding
import za.co.immedia.alchemy.databinding.ListItemMixThumbnailBinding
import za.co.immedia.alchemy.databinding.ListItemMixWebFileBinding
import za.co.immedia.alchemy.mix.listeners.MixContentItemActionListener
import za.co.immedia.alchemy.mix.model.MixType
import za.co.immedia.alchemy.mix.model.MixUI
import za.co.immedia.alchemy.mix.ui.holders.MixAdvertViewHolder
import za.co.immedia.alchemy.mix.ui.holders.MixAudioViewHolder
import za.co.immedia.alchemy.mix.ui.holders.MixNewsViewHolder
import za.co.immedia.alchemy.mix.ui.holders.MixThumbnailViewHolder
import za.co.immedia.alchemy.mix.ui.holders.MixViewHolder
import za.co.immedia.alchemy.mix.ui.holders.MixWebFileViewHolder
import za.co.immedia.alchemy.mix.utils.MixContentUtil
import za.co.immedia.alchemy.remote.model.mix.MixContentModel

/**
 * The items of a mix tab, each in the layout of its kind for the tab's [ui].
 *
 * @param showSubheader whether rows show the item's tags
 * @param showLabel whether rows mark items downloaded in [feedId]
 */
class MixFeedAdapter(
    private val feedList: List<MixContentModel>,
    private val ui: MixUI,
    private val feedId: String,
    private val showSubheader: Boolean,
    private val showLabel: Boolean,
    private val listener: MixContentItemActionListener
) : RecyclerView.Adapter<MixViewHolder>() {

    /** The number of items of the list the adapter shows (the list callers hand it). */
    fun feedItemCount(): Int = feedList.size

    override fun getItemCount(): Int = feedList.size

    /**
     * The view type is the enum's ordinal, so onCreateViewHolder can index MixType.values() with
     * it. Several types can still map to one holder class.
     */
    override fun getItemViewType(position: Int): Int = MixContentUtil.getMixType(feedList[position], ui).ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MixViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // This when is an expression over the enum, so it must cover every MixType constant. A new
        // constant needs a branch here before the code compiles.
        return when (MixType.values()[viewType]) {
            MixType.AUDIO -> MixAudioViewHolder(ListItemMixAudioBinding.inflate(inflater, parent, false))
            MixType.AUDIO_FEATURED -> MixAudioViewHolder(ListItemMixAudioFeaturedBinding.inflate(inflater, parent, false))
            MixType.AUDIO_REWIND -> MixAudioViewHolder(ListItemMixAudioRewindBinding.inflate(inflater, parent, false))
            MixType.AUDIO_REWIND_FEATURED ->
                MixAudioViewHolder(ListItemMixAudioRewindFeaturedBinding.inflate(inflater, parent, false))
            MixType.IMAGE, MixType.VIDEO -> MixThumbnailViewHolder(ListItemMixThumbnailBinding.inflate(inflater, parent, false))
            MixType.FILE, MixType.WEB -> MixWebFileViewHolder(ListItemMixWebFileBinding.inflate(inflater, parent, false))
            MixType.CLASSIC_NEWS -> MixNewsViewHolder(ListItemMixNewsBinding.inflate(inflater, parent, false))
            MixType.ADVERT -> MixAdvertViewHolder(GntSmallTemplateViewBinding.inflate(inflater, FrameLayout(parent.context)))
        }
    }

    override fun onBindViewHolder(holder: MixViewHolder, position: Int) {
        val model = feedList[position]
        // These values are set on every bind, because a recycled holder still holds the values of
        // its previous row.
        holder.showSubheader = showSubheader
        holder.showLabel = showLabel
        holder.feedId = feedId
        holder.with(model)
        // Adverts stop here, so they get no like button, no row click, no options and no like
        // listener.
        if (model.contentType == MixType.ADVERT.name) return

        holder.showLikeButton(model.reactable)
        val open = View.OnClickListener {
            // The position is read when the tap happens, not captured at bind, since rows can move
            // without a rebind. NO_POSITION means the holder no longer has an item, and the tap is
            // dropped. The model, by contrast, is the one captured at bind.
            val adapterPosition = holder.bindingAdapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) listener.onClick(adapterPosition, model)
        }
        holder.itemView.setOnClickListener(open)
        // The same open action goes on the play button of audio and thumbnail rows and on the
        // header of web and file rows. News rows open only by a tap on the row.
        when (holder) {
            is MixAudioViewHolder -> holder.setOnClickPlayListener(open)
            is MixThumbnailViewHolder -> holder.setOnClickPlayListener(open)
            is MixWebFileViewHolder -> holder.setHeaderClickListener(open)
        }
        holder.setOnClickOptionsListener { listener.onClickOptionsButton(model, holder) }
        holder.setOnClickLikeListener {
            // onReact is always called with true here. When it returns true, the button shows the
            // opposite of model.liked as read at the tap, so an unliked item shows as liked. When
            // it returns false, the button keeps its state.
            if (listener.onReact(model, true)) {
                holder.setLiked(!model.liked)
            }
        }
    }
}
