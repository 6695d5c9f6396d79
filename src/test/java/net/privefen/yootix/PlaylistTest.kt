/*
 * Starts Splash_Activvvvity against playlists served by ResTest.serve. await then polls the main
 * looper until MainActivity is started or an error message appears. The two tests that load must
 * end in MainActivity with the expected categories. The two that fail must show their message and
 * the retry button, and start nothing.
 */
package net.privefen.yootix

import android.content.Intent
import android.os.Looper
import android.view.View
import net.privefen.yootix.extra_tool.Preferences
import net.privefen.yootix.models.Playlist
import net.privefen.yootix.models.Source
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Splash_Activvvvity against stubs/playlists served on port 8766 (or the server already there). */
@RunWith(RobolectricTestRunner::class)
class PlaylistTest {
    @Before
    fun serve() = ResTest.serve()

    private fun splash(id: String?): Splash_Activvvvity {
        // RemoteConfig is initialized before every splash start.
        ResTest.remoteDefaults()
        val intent = Intent(RuntimeEnvironment.getApplication(), Splash_Activvvvity::class.java)
        if (id != null) intent.putExtra("id", id)
        return Robolectric.buildActivity(Splash_Activvvvity::class.java, intent).setup().get()
    }

    /**
     * Polls up to 200 times, 50 ms apart, so about 10 s. On timeout it returns null, and the
     * caller's assertions then fail.
     */
    private fun <T> await(result: () -> T?): T? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            result()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun assertOpensMain(splash: Splash_Activvvvity) {
        val next = await { shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertTrue(splash.isFinishing)
    }

    private fun assertMessage(splash: Splash_Activvvvity, message: Int) {
        // Waits for the message view to become visible, not only for its text.
        val text = await { splash.binding.tvMessage.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(splash.getString(message), text?.text?.toString())
        assertEquals(View.VISIBLE, splash.binding.btnRetry.visibility)
        // On failure, Splash must start no next screen.
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun categoryIdLoadsItsRemotePlaylist() {
        // The id extra makes Splash load that id's remote playlist.
        assertOpensMain(splash("arabic_sport"))
        assertEquals(listOf("Arabic Sport", "News"), Playlist.categories.map { it.name })
        assertEquals("Arabic Sport News", Playlist.categories[1].channels[0].name)
        assertEquals("http://localhost:8766/streams/b.m3u8", Playlist.categories[1].channels[0].url)
    }

    @Test
    fun noIdLoadsTheDefaultPlaylistOfTheCountry() {
        assertOpensMain(splash(null))
        // With no id, the country in Preferences is used, and it defaults to "id" when unset.
        assertEquals(listOf("ID News", "ID Sport", "Other"), Playlist.categories.map { it.name })
        assertEquals(listOf("ID Sport", "ID Sport 2"), Playlist.categories[1].channels.map { it.name })
        assertEquals("http://localhost:8766/logo.png", Playlist.categories[0].channels[0].logo)
    }

    @Test
    fun unreachableSourceShowsTheMessage() {
        // Row 0 is switched off and row 1 points to localhost port 9, which the test expects to be
        // unreachable.
        Preferences().sources = arrayListOf(Source("", false), Source("http://localhost:9/none.m3u", true))
        assertMessage(splash(null), R.string.playlist_unreachable)
    }

    @Test
    fun playlistWithoutChannelShowsTheMessage() {
        // The file holds only the header, so it parses to no channels.
        val file = File.createTempFile("empty", ".m3u").apply { writeText("#EXTM3U\n"); deleteOnExit() }
        Preferences().sources = arrayListOf(Source("", false), Source(file.path, true))
        assertMessage(splash(null), R.string.playlist_empty)
    }
}
