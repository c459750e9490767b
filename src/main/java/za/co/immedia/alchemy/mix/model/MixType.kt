/*
 * Lists the kinds of mix content, including featured and rewind audio variants.
 */
package za.co.immedia.alchemy.mix.model

enum class MixType {
    AUDIO,
    AUDIO_FEATURED,
    AUDIO_REWIND,
    AUDIO_REWIND_FEATURED,
    IMAGE,
    VIDEO,
    FILE,
    ADVERT,
    WEB,
    CLASSIC_NEWS
}
