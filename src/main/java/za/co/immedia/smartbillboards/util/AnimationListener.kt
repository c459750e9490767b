package za.co.immedia.smartbillboards.util

import android.view.animation.Animation

// No-op adapter so subclasses only override the callbacks they need.
open class AnimationListener : Animation.AnimationListener {

    /**
     * Because the bodies are empty, an override can skip calling super without losing anything.
     */
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationRepeat(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {}

}
