/*
 * Turns the gestures on one view into swipe and tap hooks for subclasses to override. onTouch
 * passes every event to a GestureDetector. onFling keeps the larger axis of movement and calls one
 * of four swipe hooks. onSingleTapUp passes the tap's half of the view to onTap. onTap counts taps
 * on a main-thread handler and restarts the timeout on each tap. finishTaps ends a run of taps,
 * either from that timeout or when a tap lands on the other half.
 */
package net.privefen.yootix.extra_tool

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Flings become swipes. Taps in a row on one half of the view count up: from the second tap on,
 * onTapDoubleLeft/Right get the number of taps after the first; when the taps stop for
 * [TAP_TIMEOUT] ms, onTapDoubleFinish gets that number. A lone tap clicks the view.
 */
open class OnSwipeTouchListener(private val view: View) : View.OnTouchListener {
    /**
     * Main-looper handler, so the timeout and its hooks run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var taps = 0
    private var tapsLeft = false
    private val tapsTimeout = Runnable { finishTaps() }

    private val detector = GestureDetector(view.context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event keeps the rest of the gesture coming, because onTouch returns
        // the detector's result.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onTap(e.x < view.width / 2f)
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // With no start event there is nothing to measure, so it is not a swipe.
            if (e1 == null) return false
            val dx = e2.x - e1.x
            val dy = e2.y - e1.y
            if (abs(dx) > abs(dy)) {
                // Example: dx = 150 px at 50 px/s fails the velocity check, so no swipe.
                if (abs(dx) < SWIPE_DISTANCE || abs(velocityX) < SWIPE_VELOCITY) return false
                if (dx > 0) onSwipeRight() else onSwipeLeft()
            } else {
                if (abs(dy) < SWIPE_DISTANCE || abs(velocityY) < SWIPE_VELOCITY) return false
                if (dy > 0) onSwipeDown() else onSwipeUp()
            }
            return true
        }
    }).apply { setOnDoubleTapListener(null) }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = detector.onTouchEvent(event)

    private fun onTap(isLeft: Boolean) {
        // Three quick right taps: the first does nothing, the second calls onTapDoubleRight(1) and
        // the third onTapDoubleRight(2). 600 ms later onTapDoubleFinish(2, false) runs. A single
        // tap leaves clicks at 0, so the view is clicked after the timeout.
        if (taps > 0 && isLeft != tapsLeft) finishTaps()
        handler.removeCallbacks(tapsTimeout)
        tapsLeft = isLeft
        taps++
        if (taps > 1) {
            if (isLeft) onTapDoubleLeft(taps - 1) else onTapDoubleRight(taps - 1)
        }
        handler.postDelayed(tapsTimeout, TAP_TIMEOUT)
    }

    private fun finishTaps() {
        handler.removeCallbacks(tapsTimeout)
        val clicks = taps - 1
        taps = 0
        if (clicks > 0) onTapDoubleFinish(clicks, tapsLeft) else view.performClick()
    }

    open fun onSwipeRight() {}

    open fun onSwipeLeft() {}

    open fun onSwipeUp() {}

    open fun onSwipeDown() {}

    open fun onTapDoubleLeft(click: Int) {}

    open fun onTapDoubleRight(click: Int) {}

    open fun onTapDoubleFinish(click: Int, isLeft: Boolean) {}

    companion object {
        const val TAP_TIMEOUT = 600L
        private const val SWIPE_DISTANCE = 100
        private const val SWIPE_VELOCITY = 100
    }
}
