package za.co.immedia.alchemy.mix.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.FrameLayout

import za.co.immedia.alchemy.R
import za.co.immedia.alchemy.databinding.ComponentMixTagBinding

/** A tag of the mix tag filter: a chip that is checked while its tag filters the list. */
class MixTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), Checkable {

    private val binding = ComponentMixTagBinding.inflate(LayoutInflater.from(context), this, true)
    private var checked = false

    var text: CharSequence
        get() = binding.titleTextView.text
        set(value) {
            binding.titleTextView.text = value
        }

    init {
        setChecked(false)
    }

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        binding.titleTextView.isSelected = checked
        binding.titleTextView.setBackgroundResource(
            if (checked) R.drawable.chip_background_selected else R.drawable.chip_background_default)
    }

    override fun toggle() {
        setChecked(!checked)
    }

    /** An icon after the text (the tag can be taken off). */
    fun showEndIcon(show: Boolean) {
        binding.titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0, if (show) R.drawable.ic_mix_tag_end else 0, 0)
    }
}
