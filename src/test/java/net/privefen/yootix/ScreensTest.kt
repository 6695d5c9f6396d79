/*
 * Robolectric tests that build single screens and check what their taps start, show and store: the
 * after-splash text, the privacy accept, the intro pager, the code entry, the browser URL, the
 * offline retry and the remote-config getters. Most tests build their activity with
 * Robolectric.buildActivity(...).setup(), which runs it to resumed, then read results from
 * shadows: the next started activity, the latest toast, the WebView's last URL and
 * SharedPreferences. ResTest sets up shared state: remoteDefaults before anything that reads
 * RemoteConfig, online(...) before the connection screen. Its click returns the Intent a tap
 * started, or null, which assertOpens then checks.
 */
package net.privefen.yootix

import android.os.SystemClock
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import net.privefen.yootix.ResTest.assertOpens
import net.privefen.yootix.ResTest.click
import net.privefen.yootix.extra_tool.ClickableViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * Application context, used to read string resources and the SharedPreferences files the
     * screens write.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun afterSplashShowsItsScreen() {
        val screen = Robolectric.buildActivity(afteer_splash::class.java).setup().get()
        assertEquals(app.getString(R.string.aftrsplash_text), screen.findViewById<TextView>(R.id.aftrsplash_text).text.toString())
    }

    @Test
    fun privacyAcceptClearsFirstRunAndOpensCode() {
        val screen = Robolectric.buildActivity(privacy_actvvvv::class.java).setup().get()
        // Accepting must start code_actvvv.
        assertOpens(code_actvvv::class.java, click(screen, R.id.privacy_accept))
        // The default of true makes this fail if the key was never written; it passes only once
        // the accept stored firstRun=false in MyPrefsFile.
        assertFalse(app.getSharedPreferences("MyPrefsFile", 0).getBoolean("firstRun", true))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun introTapTurnsThePageAndDoneOpensPrivacy() {
        val screen = Robolectric.buildActivity(Introd_actvvvv::class.java).setup().get()
        val pager = screen.findViewById<ClickableViewPager>(R.id.view_pager_slide)
        val time = SystemClock.uptimeMillis()
        // A down and an up 50 ms apart at the same point form a tap, not a swipe, and the pager
        // must turn from page 0 to page 1 on it.
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50f, 50f, 0))
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 50f, 50f, 0))
        assertEquals(1, pager.currentItem)
        // Turning a page must not leave the intro.
        assertNull(shadowOf(screen).nextStartedActivity)
        // At index 4 the next button must read DONE, and its tap must open privacy_actvvvv.
        pager.currentItem = 4
        assertEquals("DONE", screen.findViewById<TextView>(R.id.text_view_next_done).text.toString())
        assertOpens(privacy_actvvvv::class.java, click(screen, R.id.linear_layout_next))
    }

    @Test
    fun introGoesStraightOnAfterFirstRun() {
        // commit() writes before the activity is built, so the intro sees firstRun=false from
        // onCreate and forwards to privacy without any tap.
        app.getSharedPreferences("MyPrefsFile", 0).edit().putBoolean("firstRun", false).commit()
        val screen = Robolectric.buildActivity(Introd_actvvvv::class.java).setup().get()
        assertOpens(privacy_actvvvv::class.java, shadowOf(screen).nextStartedActivity)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun codeScreenRefusesWrongCodesAndAcceptsTheRemoteOne() {
        // Under these defaults RemoteConfig.getCode() is 1234, the only code the screen should
        // accept.
        ResTest.remoteDefaults()
        val screen = Robolectric.buildActivity(code_actvvv::class.java).setup().get()
        assertEquals(RemoteConfig.getMsg(), screen.findViewById<TextView>(R.id.text4).text.toString())
        val field = screen.findViewById<EditText>(R.id.et_auto_complete_edit_text)
        // Empty, too short and wrong four-digit input each start no screen, so click gives null,
        // and each shows the same toast.
        for (typed in listOf("", "12", "4321")) {
            field.setText(typed)
            assertNull(click(screen, R.id.enter2))
            assertEquals("Invalid Fg Code", ShadowToast.getTextOfLatestToast())
        }
        // Three refused tries give exactly three toasts, so creating the screen showed none.
        assertEquals(3, ShadowToast.shownToastCount())
        // 1234 matches the remote code: the tap opens Home_Acvvvt_code and stores firstRun=false,
        // this time in the file named preference, not MyPrefsFile.
        field.setText("1234")
        assertOpens(Home_Acvvvt_code::class.java, click(screen, R.id.enter2))
        assertFalse(app.getSharedPreferences("preference", 0).getBoolean("firstRun", true))
    }

    @Test
    fun browserShowsTheRemoteVideoUrl() {
        ResTest.remoteDefaults()
        val screen = Robolectric.buildActivity(kotlin_BrwsrMolakhas::class.java).setup().get()
        // This is RemoteConfig.getVideoUrl() under the defaults, as the last test checks.
        assertEquals("http://localhost:8766/index.html", shadowOf(screen.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun noConnectionRetryClosesOnlyOnceOnline() {
        // While offline, retry keeps the screen open and toasts cnx_still_offline; after
        // online(true) the same tap finishes it.
        ResTest.online(false)
        val screen = Robolectric.buildActivity(kotlin_Cnx2::class.java).setup().get()
        click(screen, R.id.cnx_retry)
        assertEquals(app.getString(R.string.cnx_still_offline), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        ResTest.online(true)
        click(screen, R.id.cnx_retry)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun remoteGettersAnswerTheXmlDefaults() {
        // Changing these defaults means changing these strings and the expected code and URL in
        // the tests above.
        ResTest.remoteDefaults()
        assertEquals("1234", RemoteConfig.getCode())
        assertEquals("home", RemoteConfig.getAfterSplashHome())
        assertEquals("yodo", RemoteConfig.getAdnetwork())
        assertEquals("show", RemoteConfig.getNative())
        assertEquals("http://localhost:8766/", RemoteConfig.getBase_iptv_url())
        assertEquals("http://localhost:8766/arabic_sport.m3u", RemoteConfig.getIptv_arabicsport())
        assertEquals("http://localhost:8766/libya.m3u", RemoteConfig.getIptv_libya())
        assertEquals("http://localhost:8766/index.html", RemoteConfig.getVideoUrl())
    }
}
