/*
 * A ViewGroup holding a list of Chip models with one TextView child per chip at the same index.
 * chipsList rebuilds both; a tap calls toggle, which flips the model, restyles the children and
 * then tells the listener. onMeasure and onLayout walk the children with the same wrapping rule.
 */
package za.co.immedia.commonresourcekit.component.chips

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import za.co.immedia.helperkit.model.Chip

/**
 * Chips laid out in rows that wrap; tapping a chip selects or deselects it, up to a selection limit. The chips'
 * [Chip.selected] follow the taps.
 */
class ChipLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Indices must match child indices, since toggle and styleChips find a chip's view by its
     * index; chipsList keeps them aligned by clearing both together.
     */
    private val chips = ArrayList<Chip>()
    private var listener: ChipSelectedListener? = null
    /**
     * Unset, any number can be selected; with a limit of 0, every tap on an unselected chip
     * reports onTooManyChips.
     */
    private var limit = Int.MAX_VALUE

    @DrawableRes
    private var defaultBackground = 0

    @DrawableRes
    private var selectedBackground = 0

    @ColorRes
    private var defaultTextColour = android.R.color.black

    @ColorRes
    private var selectedTextColour = android.R.color.black

    /**
     * The gap between chips in a row and between rows, 8 dp turned into pixels.
     */
    private val spacing = dp(8)

    fun setDefaultBackground(@DrawableRes background: Int) {
        defaultBackground = background
        styleChips()
    }

    fun setSelectedBackground(@DrawableRes background: Int) {
        selectedBackground = background
        styleChips()
    }

    fun defaultTextColour(@ColorRes colour: Int) {
        defaultTextColour = colour
        styleChips()
    }

    fun selectedTextColour(@ColorRes colour: Int) {
        selectedTextColour = colour
        styleChips()
    }

    /** At most this many chips can be selected at once. */
    fun selectionLimit(limit: Int) {
        this.limit = limit
    }

    fun chipListener(listener: ChipSelectedListener) {
        this.listener = listener
    }

    fun chipsList(chipList: List<Chip>) {
        chips.clear()
        chips.addAll(chipList)
        removeAllViews()
        chips.forEachIndexed { index, chip ->
            val view = TextView(context)
            view.text = chip.name
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            view.setPadding(dp(12), dp(6), dp(12), dp(6))
            view.setOnClickListener { toggle(index) }
            addView(view)
        }
        styleChips()
    }

    private fun toggle(index: Int) {
        val chip = chips[index]
        // Only selecting is limited, and deselecting always works. With limit 2 and two chips
        // selected, tapping a third calls onTooManyChips and changes nothing.
        if (!chip.selected && chips.count { it.selected } >= limit) {
            listener?.onTooManyChips()
            return
        }
        chip.selected = !chip.selected
        styleChips()
        if (chip.selected) {
            listener?.onChipSelected(index)
        } else {
            listener?.onChipDeselected(index)
        }
    }

    private fun styleChips() {
        chips.forEachIndexed { index, chip ->
            val view = getChildAt(index) as? TextView ?: return@forEachIndexed
            view.isSelected = chip.selected
            val background = if (chip.selected) selectedBackground else defaultBackground
            if (background != 0) {
                view.setBackgroundResource(background)
            }
            view.setTextColor(ContextCompat.getColor(context, if (chip.selected) selectedTextColour else defaultTextColour))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        // With UNSPECIFIED width there is no bound to wrap against, so every chip stays in one
        // row.
        val wraps = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED
        var x = 0
        var y = 0
        var rowHeight = 0
        var widest = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // The x > 0 test keeps the first chip of a row in place even when it is wider than
            // maxWidth, so no empty row is made.
            if (wraps && x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + spacing
                rowHeight = 0
            }
            x += child.measuredWidth + spacing
            // x carries a trailing spacing after each chip, which is taken off to get the row's
            // real width. With chips of 40 and 60 px and 8 px spacing, x ends at 116 and widest at
            // 108.
            widest = maxOf(widest, x - spacing)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        setMeasuredDimension(
            resolveSize(widest + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(y + rowHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            // The wrap test mirrors onMeasure, with the limit here being the width actually given
            // between the paddings.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + spacing
                rowHeight = 0
            }
            child.layout(paddingLeft + x, paddingTop + y,
                paddingLeft + x + child.measuredWidth, paddingTop + y + child.measuredHeight)
            x += child.measuredWidth + spacing
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }

    /**
     * The result is truncated: 12 dp at density 2.625 is 31.5 and becomes 31 px.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
