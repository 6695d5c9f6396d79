/*
 * Calls finish() on the given Player_Actvvv when a Yodo1 MAS interstitial ad closes; open and
 * error events do nothing.
 */
package net.privefen.yootix

import com.yodo1.mas.Yodo1Mas
import com.yodo1.mas.error.Yodo1MasError
import com.yodo1.mas.event.Yodo1MasAdEvent

class PlayerInterstitialCloseListener(private val player: Player_Actvvv) :
  Yodo1Mas.InterstitialListener() {
  override fun onAdOpened(event: Yodo1MasAdEvent) {
  }

  override fun onAdError(event: Yodo1MasAdEvent, error: Yodo1MasError) {
  }

  override fun onAdClosed(event: Yodo1MasAdEvent) {
    player.finish()
  }
}
