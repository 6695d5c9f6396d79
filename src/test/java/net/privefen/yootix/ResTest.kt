/*
 * Helpers shared by the screen tests. They serve stub playlists over HTTP, wait for RemoteConfig,
 * set the shared ad counter and the fake network state, and click a view while capturing the
 * screen it starts.
 */
package net.privefen.yootix

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import com.google.firebase.FirebaseApp
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File
import java.net.BindException
import java.net.InetSocketAddress

/** Helpers of the screens' tests. */
internal object ResTest {
    /**
     * Kept across tests in the same JVM, so the port is bound only once.
     */
    private var server: HttpServer? = null

    /** Serves stubs/playlists on port 8766 for the whole run, unless a server is there already. */
    fun serve() {
        if (server != null) return
        // If the port is taken, server stays null and the existing listener keeps serving. A later
        // call tries to bind again.
        server = try {
            HttpServer.create(InetSocketAddress("localhost", 8766), 0)
        } catch (e: BindException) {
            return
        }
        server!!.createContext("/") { exchange ->
            val file = File("stubs/playlists", exchange.requestURI.path)
            val body = if (file.isFile) file.readBytes() else ByteArray(0)
            // A length of -1 tells HttpServer there is no body, which suits 404 replies and empty
            // files.
            exchange.sendResponseHeaders(if (file.isFile) 200 else 404, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server!!.start()
    }

    fun remoteDefaults() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        RemoteConfig.init()
        // Polls up to 100 times, 20 ms apart (about 2 s), until getCode is non-empty. It returns
        // quietly either way.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (RemoteConfig.getCode().isNotEmpty()) return
            Thread.sleep(20)
        }
    }

    /** Stores [count] as the ad counter that the gated screens share, and gives its preferences. */
    fun adCounter(count: Int): SharedPreferences = RuntimeEnvironment.getApplication()
        .getSharedPreferences("ad_counter_preference", Context.MODE_PRIVATE)
        .also { it.edit().putInt("ad_counter", count).commit() }

    fun online(connected: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Null active network info means offline. Otherwise a connected Wi-Fi network is reported.
        shadowOf(cm).setActiveNetworkInfo(
            if (connected) ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
            ) else null
        )
    }

    fun click(activity: Activity, id: Int): Intent? {
        activity.findViewById<View>(id).performClick()
        // Takes the next started intent off the shadow's queue, or null if the click started
        // nothing.
        return shadowOf(activity).nextStartedActivity
    }

    fun assertOpens(screen: Class<*>, intent: Intent?) = assertEquals(screen.name, intent?.component?.className)
}
