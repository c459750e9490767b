/*
 * Single callback receiving the MixContentModel of a clicked trending item.
 */
package za.co.immedia.alchemy.mix.listeners

import za.co.immedia.alchemy.remote.model.mix.MixContentModel

interface MixContentTrendItemActionListener {

    fun onClickTrendingItem(model: MixContentModel)
}
