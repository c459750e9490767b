/*
 * Single callback reporting a tag string and its new checked state.
 */
package za.co.immedia.alchemy.mix.listeners

interface MixTagCheckChangeListener{

    fun onTagCheckChanged(tag: String, isChecked: Boolean)
}
