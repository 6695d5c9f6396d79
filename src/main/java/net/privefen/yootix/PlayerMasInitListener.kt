/*
 * Receives Yodo1 MAS initialization callbacks; both success and failure are ignored.
 */
package net.privefen.yootix

import com.yodo1.mas.Yodo1Mas
import com.yodo1.mas.error.Yodo1MasError

class PlayerMasInitListener : Yodo1Mas.InitListener {
  override fun onMasInitSuccessful() {
  }

  override fun onMasInitFailed(error: Yodo1MasError) {
  }

}
