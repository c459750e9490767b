package za.co.immedia.commonresourcekit.component.chips

/**
 * What a [ChipLayout] tells about the user's taps: a chip at an index was selected or deselected, or a chip was
 * tapped while the selection limit was already reached (it stays unselected).
 */
interface ChipSelectedListener {
    fun onChipSelected(index: Int)
    fun onChipDeselected(index: Int)
    fun onTooManyChips()
}
