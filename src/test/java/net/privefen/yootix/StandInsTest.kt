/*
 * Robolectric tests of screens that drive the ad and rating libraries: a gated category that shows
 * an interstitial before its playlist, and the rate and contact dialogs of the home screen.
 * start() registers Picasso's content provider, builds the activity, runs the main looper and
 * drains Intents started during launch, so later checks see only what a tap started. dialogView()
 * taps a button and returns the view of the newest fragment, which must be the dialog that tap
 * opened.
 */
package net.privefen.yootix

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.appcompat.app.AppCompatActivity
import com.squareup.picasso.PicassoProvider
import com.yodo1.mas.Yodo1Mas
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StandInsTest {
    private fun <T : AppCompatActivity> start(cls: Class<T>): T {
        // Registers PicassoProvider so Picasso has its context before the activity is built.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val activity = Robolectric.buildActivity(cls).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Discards Intents started while launching.
        startedBy(activity)
        return activity
    }

    private fun startedBy(activity: AppCompatActivity): List<Intent> =
        generateSequence { shadowOf(activity).nextStartedActivity }.toList()

    private fun dialogView(activity: AppCompatActivity, id: Int): View {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.last().requireView()
    }

    @Test
    fun gatedCategoryShowsTheAdThenOpensItsPlaylist() {
        // Presets the ad counter to 2 and returns the prefs that hold it; after the tap it must
        // read 0.
        val prefs = ResTest.adCounter(2)
        val activity = start(Activvvv_Category::class.java)

        activity.findViewById<View>(R.id.netflix).performClick()

        // Filtered by class since the tap may start other screens too; exactly one
        // Splash_Activvvvity start, with id netflix, is required.
        val splash = startedBy(activity).filter { it.component?.className == Splash_Activvvvity::class.java.name }
        assertEquals(listOf("netflix"), splash.map { it.getStringExtra("id") })
        // Yodo1MasInterstitialAd.show clears its loaded flag, so after showing the ad this reads
        // false.
        assertFalse(Yodo1Mas.getInstance().isInterstitialAdLoaded)
        assertEquals(0, prefs.getInt("ad_counter", -1))
    }

    @Test
    fun rateIconsFiveStarsOpenTheStorePage() {
        val activity = start(Home_Acvvvt_code::class.java)
        val view = dialogView(activity, R.id.rate)

        // 5 stars take the store branch; a rounded rating of 1 to 4 would only toast thanks, and
        // below 1 nothing happens.
        view.findViewById<RatingBar>(R.id.rtb).rating = 5f
        view.findViewById<View>(R.id.lib_rate_button).performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The id is the package name, so changing the application id changes this URI.
        assertEquals("market://details?id=net.privefen.yootix", intent.dataString)
    }

    @Test
    fun contactMailsTheFeedbackAndRefusesAnEmptyOne() {
        val activity = start(Home_Acvvvt_code::class.java)
        val view = dialogView(activity, R.id.contact)
        val send = view.findViewById<View>(R.id.lib_feedback_button)

        // With the field empty no mail starts and a toast asks for text.
        send.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(activity.getString(R.string.lib_rate_feedback_write), ShadowToast.getTextOfLatestToast())

        // The text is trimmed before sending; this one has no outer spaces, so it arrives
        // unchanged.
        view.findViewById<EditText>(R.id.et_feedback).setText("Great app")
        send.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        // The address is the email argument the home screen passed to the dialog.
        assertEquals("mailto:feedback@app-site.example", intent.dataString)
        assertEquals("Great app", intent.getStringExtra(Intent.EXTRA_TEXT))
    }
}
