/*
 * Plays a three-channel playlist, News [A, B] and Sport [C], in Player_Actvvv started with
 * category and channel extras. Synthetic touches on the player view drive the checks. Swipes
 * change the channel or category, and right or left taps seek. Back must finish the screen whether
 * or not an interstitial is loaded. playing() joins the control labels with the current media URI,
 * so one string checks both.
 */
package net.privefen.yootix

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.yodo1.mas.Yodo1Mas
import com.yodo1.mas.interstitial.Yodo1MasInterstitialAd
import net.privefen.yootix.models.Category
import net.privefen.yootix.models.Playlist
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    @Before
    fun playlist() {
        // The raw string keeps its indentation, and parse trims each line, so the list still
        // reads.
        val m3u = """#EXTM3U
            #EXTINF:-1 group-title="News",A
            http://localhost:8766/a.m3u8
            #EXTINF:-1 group-title="News",B
            http://localhost:8766/b.m3u8
            #EXTINF:-1 group-title="Sport",C
            http://localhost:8766/c.m3u8"""
        Playlist.categories = ArrayList<Category>().also { Playlist.parse(m3u, it, "Other") }
    }

    private fun start(category: Int, channel: Int): Player_Actvvv {
        val intent = Intent(RuntimeEnvironment.getApplication(), Player_Actvvv::class.java)
            .putExtra("category", category).putExtra("channel", channel)
        return Robolectric.buildActivity(Player_Actvvv::class.java, intent).setup().get()
    }

    /**
     * The !! chain fails if there is no player or media item.
     */
    private fun Player_Actvvv.playing() =
        "${controls.tvCategory.text}/${controls.tvChannel.text} " + player!!.currentMediaItem!!.localConfiguration!!.uri

    @Test
    fun playsTheChosenChannel() {
        assertEquals("News/B http://localhost:8766/b.m3u8", start(0, 1).playing())
    }

    /** Touches on the player view as the user makes them: points from press to release. */
    private fun Player_Actvvv.touch(vararg points: Pair<Float, Float>) {
        val view = binding.playerView
        // Every event shares one down time t and comes 10 ms after the one before.
        val t = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) {
                0 -> MotionEvent.ACTION_DOWN
                points.size - 1 -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            // Points are fractions of the view's size, so (0.5, 0.5) is its center.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10L, action, x * view.width, y * view.height, 0))
        }
    }

    /**
     * Adds move points at one third and two thirds of the way. For example, x from 0.9 to 0.1
     * passes through about 0.633 and 0.367.
     */
    private fun Player_Actvvv.swipe(x0: Float, y0: Float, x1: Float, y1: Float) =
        touch(x0 to y0, (x0 * 2 + x1) / 3 to (y0 * 2 + y1) / 3, (x0 + x1 * 2) / 3 to (y0 + y1 * 2) / 3, x1 to y1)

    @Test
    fun swipesSwitchChannelsAndCategoriesWrapping() {
        val activity = start(0, 1)
        // Finger moves leftward from News/B: A must play.
        activity.swipe(0.9f, 0.5f, 0.1f, 0.5f)
        assertEquals("News/A http://localhost:8766/a.m3u8", activity.playing())
        activity.swipe(0.1f, 0.5f, 0.9f, 0.5f)
        assertEquals("News/B http://localhost:8766/b.m3u8", activity.playing())
        // A downward swipe must move to Sport, at its channel C.
        activity.swipe(0.5f, 0.1f, 0.5f, 0.9f)
        assertEquals("Sport/C http://localhost:8766/c.m3u8", activity.playing())
        activity.swipe(0.9f, 0.5f, 0.1f, 0.5f)
        // Sport has only C, so a horizontal swipe leaves it playing.
        assertEquals("Sport/C http://localhost:8766/c.m3u8", activity.playing())
        // An upward swipe from Sport must land on News at its first channel, A.
        activity.swipe(0.5f, 0.9f, 0.5f, 0.1f)
        assertEquals("News/A http://localhost:8766/a.m3u8", activity.playing())
    }

    @Test
    fun doubleTapsSeekByTenSecondsATap() {
        val activity = start(0, 0)
        // Each touch is a down and up at the same point. Four right taps make three counted after
        // the first, so the label reads 3 × 10 = "+ 30 s".
        repeat(4) { activity.touch(0.8f to 0.5f, 0.8f to 0.5f) }
        assertEquals("+ 30 s", activity.binding.tvSeek.text.toString())
        // One second passes the 600 ms tap timeout, so the seek lands at 30 000 ms and the label
        // hides.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(30_000L, activity.player!!.currentPosition)
        assertEquals(View.GONE, activity.binding.tvSeek.visibility)
        // Two left taps count one, so the position goes from 30 000 to 20 000 ms.
        repeat(2) { activity.touch(0.2f to 0.5f, 0.2f to 0.5f) }
        assertEquals(View.VISIBLE, activity.binding.tvSeek.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(20_000L, activity.player!!.currentPosition)
    }

    @Test
    fun backShowsALoadedInterstitialOrFinishes() {
        val withAd = start(0, 0)
        assertTrue(Yodo1Mas.getInstance().isInterstitialAdLoaded)
        withAd.onBackPressed()
        assertTrue(withAd.isFinishing)
        assertFalse(Yodo1MasInterstitialAd.getInstance().isLoaded)
        val withoutAd = start(0, 0)
        // Shows the loaded interstitial outside the activity's listener. Back must still finish
        // the activity afterwards.
        Yodo1Mas.getInstance().setInterstitialListener(null)
        Yodo1Mas.getInstance().showInterstitialAd(withoutAd)
        withoutAd.onBackPressed()
        assertTrue(withoutAd.isFinishing)
    }
}
