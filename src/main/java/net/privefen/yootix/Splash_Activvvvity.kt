/*
 * Builds the category list on a background thread and hands it to MainActivity through
 * Playlist.categories. onCreate starts Firebase and RemoteConfig before the first load, because
 * paths() reads remote values. load() resets the screen, gathers the source paths, then reads and
 * parses each one into a single shared list while counting failures. It posts the result to
 * loaded() on the UI thread. loaded() either publishes the list and switches to MainActivity, or
 * shows a message with a retry button that runs load() again.
 */
package net.privefen.yootix

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.google.firebase.FirebaseApp

import net.privefen.yootix.databinding.ActivitySplashBinding
import net.privefen.yootix.extra_tool.Preferences
import net.privefen.yootix.models.Category
import net.privefen.yootix.models.Playlist

import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection

/**
 * Loads a playlist and opens MainActivity on it. With the "id" extra the playlist is the remote
 * `iptv_<id>` value of that category; without it, every active source of Preferences (row 0 is
 * remote `base_iptv_url` + country code + ".m3u"). Sources that fail are skipped while another
 * one gives channels; with no channel at all the screen shows why and offers a retry.
 */
class Splash_Activvvvity : AppCompatActivity() {

    lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)

        // Both calls must run before load(). RemoteConfig getters throw until init() has run, and
        // init() uses the default FirebaseApp.
        FirebaseApp.initializeApp(this)
        RemoteConfig.init()

        binding.btnRetry.setOnClickListener { load() }
        load()
    }

    private fun load() {
        binding.progress.visibility = View.VISIBLE
        binding.tvMessage.visibility = View.GONE
        binding.btnRetry.visibility = View.GONE
        val id = intent.getStringExtra("id")
        // The label is resolved here, before the thread starts, and the same text is passed to
        // Playlist.parse for every source.
        val ungrouped = getString(R.string.playlist_ungrouped)
        Thread {
            val categories = ArrayList<Category>()
            var failed = 0
            // A failure to build the path list, such as an unknown id, counts as one failure and
            // leaves nothing to read. loaded() then shows the unreachable message.
            val paths = try {
                paths(id)
            } catch (e: Exception) {
                failed++
                emptyList()
            }
            // Every source is parsed into the same list. A failing source only raises the count,
            // and the remaining sources are still read.
            for (path in paths) {
                try {
                    Playlist.parse(read(path), categories, ungrouped)
                } catch (e: Exception) {
                    failed++
                }
            }
            // The worker never touches views. The result is moved back to the UI thread, where
            // loaded() first checks that the activity is still alive.
            App.runOnUiThread { loaded(categories, failed) }
        }.start()
    }

    private fun loaded(categories: ArrayList<Category>, failed: Int) {
        // The thread can finish after the user has left or the activity was destroyed. Returning
        // here keeps it from touching the views or starting MainActivity.
        if (isFinishing || isDestroyed) return
        if (categories.isEmpty()) {
            binding.progress.visibility = View.GONE
            // If failed is above 0 with no categories, at least one source or the path lookup
            // threw, so the unreachable text is shown. If failed is 0, every read succeeded but
            // produced no categories, or no source was active, so the empty text is shown.
            binding.tvMessage.setText(if (failed > 0) R.string.playlist_unreachable else R.string.playlist_empty)
            binding.tvMessage.visibility = View.VISIBLE
            binding.btnRetry.visibility = View.VISIBLE
            binding.btnRetry.requestFocus()
            return
        }
        // This must be set before MainActivity starts. Its onCreate would otherwise find an empty
        // list and send the user straight back here.
        Playlist.categories = categories
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun paths(id: String?): List<String> {
        // With an id, the result is one path. An id that iptv() does not know throws instead,
        // which counts as a failure.
        if (id != null) return listOf(iptv(id) ?: throw IOException("unknown category $id"))
        val base = RemoteConfig.getBase_iptv_url()
        val preferences = Preferences()
        val country = preferences.countryId
        // Row 0 always means the remote list: its stored path is ignored and replaced by base +
        // country + ".m3u". For example, base "x/" and country "fr" give "x/fr.m3u". Inactive rows
        // are dropped, and all other rows keep their stored path.
        return preferences.sources.mapIndexedNotNull { row, source ->
            if (!source.active) null else if (row == 0) "$base$country.m3u" else source.path
        }
    }

    /**
     * Maps a category id to its RemoteConfig getter, and unlisted ids give null. Ids and key names
     * differ in places: "world_news" reads iptv_worldnews, and "arabic_sport" reads
     * iptv_arabicsport.
     */
    private fun iptv(id: String): String? = when (id) {
        "event" -> RemoteConfig.getIptv_event()
        "lebanon" -> RemoteConfig.getIptv_lebanon()
        "africa" -> RemoteConfig.getIptv_africa()
        "france" -> RemoteConfig.getIptv_france()
        "syria" -> RemoteConfig.getIptv_syria()
        "sudan" -> RemoteConfig.getIptv_sudan()
        "yemen" -> RemoteConfig.getIptv_yemen()
        "palestine" -> RemoteConfig.getIptv_palestine()
        "iraq" -> RemoteConfig.getIptv_iraq()
        "jordan" -> RemoteConfig.getIptv_jordan()
        "qatar" -> RemoteConfig.getIptv_qatar()
        "mauritania" -> RemoteConfig.getIptv_mauritania()
        "kuwait" -> RemoteConfig.getIptv_kuwait()
        "bahrain" -> RemoteConfig.getIptv_bahrain()
        "oman" -> RemoteConfig.getIptv_oman()
        "saudi" -> RemoteConfig.getIptv_saudi()
        "egypt" -> RemoteConfig.getIptv_egypt()
        "tunisia" -> RemoteConfig.getIptv_tunisia()
        "maroc" -> RemoteConfig.getIptv_maroc()
        "alg" -> RemoteConfig.getIptv_alg()
        "netflix" -> RemoteConfig.getIptv_netflix()
        "weyyak" -> RemoteConfig.getIptv_weyyak()
        "shahid" -> RemoteConfig.getIptv_shahid()
        "world_news" -> RemoteConfig.getIptv_worldnews()
        "arabic_news" -> RemoteConfig.getIptv_arabicnews()
        "documentaire" -> RemoteConfig.getIptv_documentaire()
        "kids" -> RemoteConfig.getIptv_kids()
        "islamic" -> RemoteConfig.getIptv_islamic()
        "osn" -> RemoteConfig.getIptv_osn()
        "mbc" -> RemoteConfig.getIptv_mbc()
        "uae" -> RemoteConfig.getIptv_uae()
        "arabic_sport" -> RemoteConfig.getIptv_arabicsport()
        "bein" -> RemoteConfig.getIptv_bein()
        "libya" -> RemoteConfig.getIptv_libya()
        else -> null
    }

    /** An http(s) URL, or else a local file path. */
    private fun read(path: String): String {
        val connection = when {
            // HTTPS connections use the socket factory held by App rather than the connection's
            // default.
            path.startsWith("https://", true) ->
                (URL(path).openConnection() as HttpsURLConnection).also { it.sslSocketFactory = App.sslSocketFactory }
            path.startsWith("http://", true) -> URL(path).openConnection() as HttpURLConnection
            else -> return File(path.removePrefix("file://")).readText()
        }
        // Allows 10 s to connect and 20 s of waiting while reading. Exceeding either throws, and
        // the source counts as failed.
        connection.connectTimeout = 10000
        connection.readTimeout = 20000
        try {
            // Any status other than 200 fails the source, so an error page is never handed to the
            // parser.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) throw IOException("HTTP ${connection.responseCode}")
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            // Runs whether the body was read or the status check threw, releasing the connection
            // in both cases.
            connection.disconnect()
        }
    }
}
