package net.privefen.yootix

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity

/** Shows the privacy policy; Accept clears firstRun in MyPrefsFile and opens the code screen. */
class privacy_actvvvv : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activvvv_privacy)
        findViewById<Button>(R.id.privacy_accept).setOnClickListener {
            getSharedPreferences(Introd_actvvvv.PREFS_NAME, MODE_PRIVATE).edit()
                .putBoolean("firstRun", false).apply()
            startActivity(Intent(this, code_actvvv::class.java))
            finish()
        }
    }
}
