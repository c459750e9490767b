/*
 * Lists three mix display styles: default, rewind and news.
 */
package za.co.immedia.alchemy.mix.model

enum class MixUI {
    DEFAULT,
    REWIND,
    NEWS
}
