/*
 * Tests the two home screens, Home_Acvvvt_code and Home_Actvvv_M3uu. setUp registers Picasso's
 * provider and waits for RemoteConfig before any screen is built. Each test then clicks buttons
 * and checks, through the shadow's started-activity queue, which screen or chooser intent follows.
 * assertBackAsksToExit checks that back shows the exit dialog and leaves the activity running.
 */
package net.privefen.yootix

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.PicassoProvider
import com.yodo1.mas.Yodo1Mas
import com.yodo1.mas.interstitial.Yodo1MasInterstitialAd
import net.privefen.yootix.ResTest.assertOpens
import net.privefen.yootix.ResTest.click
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Before
    fun setUp() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        ResTest.remoteDefaults()
    }

    private fun assertBackAsksToExit(home: Activity) {
        home.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Do you want to Exit?", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The dialog only asks, so back alone must not finish the screen.
        assertFalse(home.isFinishing)
    }

    @Test
    fun codeHomeLiveTvOpensCategoriesAndBackAsks() {
        ResTest.adCounter(5)
        val home = Robolectric.buildActivity(Home_Acvvvt_code::class.java).setup().get()
        assertEquals(RemoteConfig.getApp_name(), home.findViewById<TextView>(R.id.app_name).text.toString())
        // Runs the work posted during setup before the buttons are clicked.
        shadowOf(Looper.getMainLooper()).idle()
        assertOpens(Activvvv_Category::class.java, click(home, R.id.live_tv))
        // With the ad counter at 5, no interstitial may be loaded after the live_tv click.
        assertFalse(Yodo1Mas.getInstance().isInterstitialAdLoaded)
        assertOpens(Activvvv_Category::class.java, click(home, R.id.liveTv_btn))
        assertBackAsksToExit(home)
    }

    @Test
    fun codeHomeLinksWithNoBrowserOpenTheChooser() {
        val app = RuntimeEnvironment.getApplication()
        // From here on, starting an intent that no activity resolves throws, so each link must end
        // in a chooser.
        shadowOf(app).checkActivities(true)
        val chooser = ComponentName("android", "com.android.internal.app.ChooserActivity")
        // Registers a chooser activity, so that only ACTION_CHOOSER intents can resolve.
        shadowOf(app.packageManager).addActivityIfNotPresent(chooser)
        shadowOf(app.packageManager).addIntentFilterForActivity(
            chooser, IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) }
        )
        val home = Robolectric.buildActivity(Home_Acvvvt_code::class.java).setup().get()
        for (link in listOf(R.id.instal_button, R.id.fcb, R.id.telegram, R.id.website)) {
            assertEquals(Intent.ACTION_CHOOSER, click(home, link)?.action)
        }
        // The settings button opens a bottom sheet, and its privacy item must also start a
        // chooser.
        home.findViewById<View>(R.id.setting).performClick()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(R.id.privacy)!!.performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).nextStartedActivity?.action)
    }

    @Test
    fun codeHomeOfflineOpensNoConnection() {
        // No active network, so the code home must start kotlin_Cnx2.
        ResTest.online(false)
        val home = Robolectric.buildActivity(Home_Acvvvt_code::class.java).setup().get()
        assertOpens(kotlin_Cnx2::class.java, shadowOf(home).nextStartedActivity)
    }

    @Test
    fun m3uHomeOpensOwnSourcesChannelsAndShare() {
        ResTest.adCounter(2)
        // Loads an interstitial with a throwaway activity before the M3U home exists.
        Yodo1MasInterstitialAd.getInstance().loadAd(Robolectric.buildActivity(Activity::class.java).get())
        val home = Robolectric.buildActivity(Home_Actvvv_M3uu::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val liveTv = click(home, R.id.live_tv)
        assertOpens(Splash_Activvvvity::class.java, liveTv)
        // live_tv sends no id extra. PlaylistTest shows Splash then loads the country's default
        // playlist.
        assertFalse(liveTv!!.hasExtra("id"))
        assertOpens(Splash_Activvvvity::class.java, click(home, R.id.diamond_guide))
        // After the diamond_guide click, no interstitial is loaded any more.
        assertFalse(Yodo1Mas.getInstance().isInterstitialAdLoaded)
        assertOpens(MainActivity::class.java, click(home, R.id.tricks))
        assertEquals(Intent.ACTION_CHOOSER, click(home, R.id.share)?.action)
        assertBackAsksToExit(home)
    }
}
