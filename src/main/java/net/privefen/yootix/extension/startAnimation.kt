package net.privefen.yootix.extension

import android.view.View

/** Zooms a focused view a little and brings it back to its size when it loses focus. */
fun View.startAnimation(hasFocus: Boolean) {
    val scale = if (hasFocus) 1.1f else 1f
    animate().scaleX(scale).scaleY(scale).setDuration(150).start()
}

@JvmName("startAnimationOf")
fun startAnimation(view: View, hasFocus: Boolean) = view.startAnimation(hasFocus)
