package za.co.immedia.alchemy.remote.model.mix

import java.io.Serializable

import za.co.immedia.alchemy.mix.model.MixUI

/**
 * Tenant settings of one mix tab (R.string.mix_tab_*_feed_id / _ui, R.bool.mix_tab_*_downloads /
 * _trending / _preroll / _telemetry).
 */
data class MixedTabSettings(
    val feedId: String,
    val UI: MixUI,
    val downloads: Boolean,
    val trending: Boolean,
    val preroll: Boolean,
    val telemetry: Boolean
) : Serializable
