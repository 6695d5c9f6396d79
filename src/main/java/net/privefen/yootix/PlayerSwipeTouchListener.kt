/*
 * Maps swipe and double-tap gestures detected on the PlayerView to Player_Actvvv calls: each swipe
 * direction passes its own code to switchChannel, and double taps forward their click count.
 */
package net.privefen.yootix

import com.google.android.exoplayer2.ui.PlayerView
import net.privefen.yootix.extra_tool.OnSwipeTouchListener

class PlayerSwipeTouchListener(val playerView: PlayerView, private val player: Player_Actvvv) :
  OnSwipeTouchListener(playerView) {
  override fun onSwipeDown() {
    player.switchChannel(2)
  }

  override fun onSwipeUp() {
    player.switchChannel(3)
  }

  override fun onSwipeLeft() {
    player.switchChannel(0)
  }

  override fun onSwipeRight() {
    player.switchChannel(1)
  }

  override fun onTapDoubleLeft(click: Int) {
    player.doubleTapLeft(click)
  }

  override fun onTapDoubleRight(click: Int) {
    player.doubleTapRight(click)
  }

  /**
   * Passes on the final click count together with which side was tapped.
   */
  override fun onTapDoubleFinish(click: Int, isLeft: Boolean) {
    player.doubleTapFinish(click, isLeft)
  }
}
