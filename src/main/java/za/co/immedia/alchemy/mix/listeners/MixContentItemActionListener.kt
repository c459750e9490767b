package za.co.immedia.alchemy.mix.listeners

import za.co.immedia.alchemy.mix.ui.holders.MixViewHolder
import za.co.immedia.alchemy.remote.model.mix.MixContentModel

interface MixContentItemActionListener {

    /** The item at [position] of the list was tapped: open or play it. */
    fun onClick(position: Int, model: MixContentModel)

    /** The item's options button was tapped (share, download, delete...). */
    fun onClickOptionsButton(model: MixContentModel, holder: MixViewHolder)

    /**
     * The user liked ([liked]) or disliked the item; the same reaction again takes it back.
     *
     * @return whether the reaction is sent, so that the item shows it
     */
    fun onReact(model: MixContentModel, liked: Boolean): Boolean
}
