package net.privefen.yootix

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.squareup.picasso.PicassoProvider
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
        assertFalse(home.isFinishing)
    }

    @Test
    fun codeHomeLiveTvOpensCategoriesAndBackAsks() {
        val home = Robolectric.buildActivity(Home_Acvvvt_code::class.java).setup().get()
        assertEquals(Remote_Configgg.getApp_name(), home.findViewById<TextView>(R.id.app_name).text.toString())
        assertOpens(Activvvv_Category::class.java, click(home, R.id.live_tv))
        assertOpens(Activvvv_Category::class.java, click(home, R.id.liveTv_btn))
        assertBackAsksToExit(home)
    }

    @Test
    fun codeHomeOfflineOpensNoConnection() {
        ResTest.online(false)
        val home = Robolectric.buildActivity(Home_Acvvvt_code::class.java).setup().get()
        assertOpens(kotlin_Cnx2::class.java, shadowOf(home).nextStartedActivity)
    }

    @Test
    fun m3uHomeOpensOwnSourcesChannelsAndShare() {
        val home = Robolectric.buildActivity(Home_Actvvv_M3uu::class.java).setup().get()
        val liveTv = click(home, R.id.live_tv)
        assertOpens(Splash_Activvvvity::class.java, liveTv)
        assertFalse(liveTv!!.hasExtra("id"))
        assertOpens(Splash_Activvvvity::class.java, click(home, R.id.diamond_guide))
        assertOpens(MainActivity::class.java, click(home, R.id.tricks))
        assertEquals(Intent.ACTION_CHOOSER, click(home, R.id.share)?.action)
        assertBackAsksToExit(home)
    }
}
