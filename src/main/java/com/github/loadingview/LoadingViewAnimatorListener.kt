/*
 * Copies each animation frame's Float value into one of two LoadingView properties, chosen by a
 * fixed mode.
 */
package com.github.loadingview

import android.animation.ValueAnimator
import com.github.loadingview.LoadingView

// The mode picks which animated property of the LoadingView is updated.
class LoadingViewAnimatorListener(val mode: Int, val view: Any): ValueAnimator.AnimatorUpdateListener{

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Any mode other than 0 or 1 throws NullPointerException on every frame, and a
        // non-LoadingView view throws ClassCastException.
        when(mode){
            0 -> {
                (view as LoadingView).o = animation.getAnimatedValue() as Float
            }
            1 -> {
                (view as LoadingView).n = animation.getAnimatedValue() as Float
            }
            else -> throw NullPointerException()
        }
    }

}
