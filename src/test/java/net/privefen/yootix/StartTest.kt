/*
 * Walks the launch path on Robolectric's clock: splash, privacy accept, code entry with the remote
 * code, home, the live TV category, the loader, the channel list and the player. Each hop goes
 * through open(), which asserts that the Intent names the expected screen and builds that screen
 * from the Intent, so its extras carry over. Screens that start their successor only after
 * background work are polled with next().
 */
package net.privefen.yootix

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.PicassoProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app as the host starts it, from the launcher to the player, printing each screen; the
 * README's start command runs it.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Shadow of the main looper; idle and idleFor run its posted tasks on Robolectric's paused
     * clock.
     */
    private val looper = shadowOf(Looper.getMainLooper())

    private fun open(intent: Intent?, screen: Class<out Activity>): Activity {
        // A hop that starts the wrong screen, or none (null Intent), fails here with both names.
        assertEquals(screen.name, intent?.component?.className)
        println("screen: " + screen.simpleName)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    private fun next(activity: Activity): Intent? {
        // Polls up to 200 times with 50 ms of real sleep each, about 10 s, for off-main-thread
        // work to post its start; null then makes open() fail.
        for (i in 0 until 200) {
            looper.idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun launcherLeadsThroughTheScreensToThePlayer() {
        ResTest.remoteDefaults()
        ResTest.serve()
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val splash = Robolectric.buildActivity(Splash_Actvvv::class.java).setup().get()
        println("screen: Splash_Actvvv")
        // The splash must not move on within 7 s of looper time, yet must have finished by 8 s.
        looper.idleFor(Duration.ofSeconds(7))
        assertNull(shadowOf(splash).nextStartedActivity)
        looper.idleFor(Duration.ofSeconds(1))
        assertTrue(splash.isFinishing)
        val privacy = open(shadowOf(splash).nextStartedActivity, privacy_actvvvv::class.java)
        val code = open(ResTest.click(privacy, R.id.privacy_accept), code_actvvv::class.java)
        // Types the code RemoteConfig holds, 1234 under the defaults.
        code.findViewById<EditText>(R.id.et_auto_complete_edit_text).setText(RemoteConfig.getCode())
        val home = open(ResTest.click(code, R.id.enter2), Home_Acvvvt_code::class.java)
        // Drops Intents home started on creation so they cannot be taken for the one the live_tv
        // tap starts.
        shadowOf(home).clearNextStartedActivities()
        val category = open(ResTest.click(home, R.id.live_tv), Activvvv_Category::class.java)
        val loader = open(ResTest.click(category, R.id.btn_Live_match), Splash_Activvvvity::class.java)
        val main = open(next(loader), MainActivity::class.java)
        // Taps the first channel; its view holder must be laid out, or the !! fails.
        main.findViewById<RecyclerView>(R.id.rvChannels).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val player = open(next(main), Player_Actvvv::class.java) as Player_Actvvv
        // The player and its current item must be set by now; the uri printed is the stream being
        // played.
        println("playing: " + player.player!!.currentMediaItem!!.localConfiguration!!.uri)
    }
}
