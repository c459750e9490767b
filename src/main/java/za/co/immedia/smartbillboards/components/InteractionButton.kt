package za.co.immedia.smartbillboards.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import androidx.appcompat.widget.AppCompatImageView

import za.co.immedia.smartbillboards.util.AnimationListener

/**
 * The action button of a billboard page (call, play, answer): it slides up from the bottom of the
 * screen when its page is shown and slides back down, out of sight, once tapped.
 */
class InteractionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var screenHeight: Float = 0f

    /** Height of the screen in pixels, the distance the button slides. */
    fun setScreenHeight(screenHeight: Float) {
        this.screenHeight = screenHeight
    }

    fun slideUp() {
        visibility = View.VISIBLE
        startAnimation(slide(screenHeight, 0f))
    }

    fun slideDown() {
        val animation = slide(0f, screenHeight)
        animation.setAnimationListener(object : AnimationListener() {
            override fun onAnimationEnd(animation: Animation?) {
                visibility = View.INVISIBLE
            }
        })
        startAnimation(animation)
    }

    private fun slide(fromY: Float, toY: Float): Animation =
        TranslateAnimation(0f, 0f, fromY, toY).apply {
            duration = SLIDE_DURATION
        }

    companion object {
        private const val SLIDE_DURATION = 500L
    }
}
