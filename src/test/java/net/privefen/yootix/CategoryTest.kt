/*
 * Drives Activvvv_Category with RemoteConfig loaded and the shared ad counter set to 2. It checks
 * which screen and id extra each button sends, and the counter value each step leaves behind.
 */
package net.privefen.yootix

import net.privefen.yootix.ResTest.assertOpens
import net.privefen.yootix.ResTest.click
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CategoryTest {
    @Test
    fun buttonsOpenTheirScreens() {
        ResTest.remoteDefaults()
        val counter = ResTest.adCounter(2)
        val screen = Robolectric.buildActivity(Activvvv_Category::class.java).setup().get()
        // Each of these buttons must open Splash_Activvvvity carrying its own id.
        for ((button, id) in listOf(R.id.libya to "libya", R.id.Bein_sport to "bein", R.id.World_news to "world_news")) {
            val intent = click(screen, button)
            assertOpens(Splash_Activvvvity::class.java, intent)
            assertEquals(id, intent!!.getStringExtra("id"))
        }
        // Starting from 2, these three clicks must leave the counter at 3.
        assertEquals(3, counter.getInt("ad_counter", -1))
        assertEquals("netflix", click(screen, R.id.netflix)!!.getStringExtra("id"))
        // The netflix click must bring the counter back to 0.
        assertEquals(0, counter.getInt("ad_counter", -1))
        assertOpens(kotlin_BrwsrMolakhas::class.java, click(screen, R.id.btn_molakhas))
        screen.onBackPressed()
        // Back must start the code home screen.
        assertOpens(Home_Acvvvt_code::class.java, shadowOf(screen).nextStartedActivity)
    }
}
