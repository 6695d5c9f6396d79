/*
 * Offline screen that checks the network only when retry is tapped. It stays open with a toast
 * until a connected network exists.
 */
package net.privefen.yootix

import android.net.ConnectivityManager
import android.os.Bundle
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/** Shown while offline; retry closes it once a network is connected. */
class kotlin_Cnx2 : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activvvv_cnx)
        findViewById<Button>(R.id.cnx_retry).setOnClickListener {
            // activeNetworkInfo is null with no network. Null, or a network that is not connected,
            // takes the toast branch.
            val network = (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            if (network != null && network.isConnected) {
                finish()
            } else {
                Toast.makeText(this, R.string.cnx_still_offline, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
