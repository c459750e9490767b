package za.co.immedia.commonresourcekit.component.chips.progressbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import za.co.immedia.commonresourcekit.R
import za.co.immedia.commonresourcekit.interfaces.PollClickListener

/**
 * A two-option poll as one bar split between its options: each part is as wide as its share and
 * shows a text (the option to vote for, or its share of the votes); the options' names can be
 * shown under the bar. Tapping a part votes for it through the [PollClickListener].
 */
class PollProgressbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val titleView: TextView
    private val leftOption: TextView
    private val rightOption: TextView
    private val leftOptionName: TextView
    private val rightOptionName: TextView

    private var leftProgress = 0f
    private var rightProgress = 0f

    private var pollClickListener: PollClickListener? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.component_poll_progressbar, this, true)
        titleView = findViewById(R.id.poll_title)
        leftOption = findViewById(R.id.poll_left_option)
        rightOption = findViewById(R.id.poll_right_option)
        leftOptionName = findViewById(R.id.poll_left_option_name)
        rightOptionName = findViewById(R.id.poll_right_option_name)

        leftOption.setOnClickListener { pollClickListener?.onPollOptionClick(leftOption.text) }
        rightOption.setOnClickListener { pollClickListener?.onPollOptionClick(rightOption.text) }
    }

    /** Who is told of a tap on an option; null while the options can't be voted for. */
    fun setPollClickListener(listener: PollClickListener?) {
        pollClickListener = listener
    }

    /** @param visibility [android.view.View.VISIBLE], INVISIBLE or GONE */
    fun setTitleText(text: String, visibility: Int) {
        titleView.text = text
        titleView.visibility = visibility
    }

    /**
     * @param progress the left option's part, weighed against the right option's
     */
    fun setLeftOptionProgress(text: String, progress: Float, progressColor: Int, textColor: Int) {
        leftProgress = progress
        showOption(leftOption, text, progressColor, textColor)
    }

    fun setRightOptionProgress(text: String, progress: Float, progressColor: Int, textColor: Int) {
        rightProgress = progress
        showOption(rightOption, text, progressColor, textColor)
    }

    fun setLeftOptionName(name: String, color: Int) {
        leftOptionName.text = name
        leftOptionName.setTextColor(color)
    }

    fun setRightOptionName(name: String, color: Int) {
        rightOptionName.text = name
        rightOptionName.setTextColor(color)
    }

    private fun showOption(option: TextView, text: String, progressColor: Int, textColor: Int) {
        option.text = text
        option.setBackgroundColor(progressColor)
        option.setTextColor(textColor)

        // No votes yet: an even split
        val noVotes = leftProgress <= 0f && rightProgress <= 0f
        (leftOption.layoutParams as LayoutParams).weight = if (noVotes) 1f else leftProgress
        (rightOption.layoutParams as LayoutParams).weight = if (noVotes) 1f else rightProgress
        requestLayout()
    }
}
