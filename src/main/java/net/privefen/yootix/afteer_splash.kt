/*
 * Screen opened after the splash when the config value is "empty"; it only shows its layout.
 */
package net.privefen.yootix

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class afteer_splash : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activvvv_aftrsplash)
    }
}
