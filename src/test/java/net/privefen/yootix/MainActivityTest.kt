/*
 * Loads a fixed M3U into Playlist.categories with Playlist.parse before each test. It then drives
 * MainActivity's category and channel lists, the search dialog, and the settings dialog's close
 * callback, reading the player extras and Splash restarts from the shadow's started-activity
 * queue.
 */
package net.privefen.yootix

import android.os.Looper
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.PicassoProvider
import net.privefen.yootix.dialog.SearchDialog
import net.privefen.yootix.dialog.SettingDialog
import net.privefen.yootix.models.Category
import net.privefen.yootix.models.Playlist
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Parses to News [BBC News], Sport [Sport One, World news, sport] and Other [Kids NEWS]. The
     * quoted comma in tvg-name is skipped when finding the name. The EXTVLCOPT line is skipped
     * before the URL. The entry with no group-title falls into "Other".
     */
    private val m3u = """
        #EXTM3U
        #EXTINF:-1 group-title="News",BBC News
        http://localhost:8766/streams/a.m3u8
        #EXTINF:-1 tvg-logo="http://localhost:8766/logo.png" group-title="Sport",Sport One
        #EXTVLCOPT:http-user-agent=test
        http://localhost:8766/streams/b.m3u8
        #EXTINF:-1 tvg-name="World, Sport" group-title="Sport",World news, sport
        http://localhost:8766/streams/c.m3u8
        #EXTINF:-1,Kids NEWS
        http://localhost:8766/streams/d.m3u8
    """.trimIndent()

    private lateinit var activity: MainActivity

    @Before
    fun start() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // Categories keep the order in which their group first appears.
        Playlist.categories = ArrayList<Category>().also { Playlist.parse(m3u, it, "Other") }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(list: RecyclerView, position: Int) {
        // An unattached RecyclerView has no size, so it is measured and laid out at 600×800 to
        // create its view holders.
        list.measure(MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 800)
        // The !! fails if that position was not laid out.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun assertPlayerOpened(category: Int, channel: Int) {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Player_Actvvv::class.java.name, intent.component?.className)
        assertEquals(category, intent.getIntExtra("category", -1))
        assertEquals(channel, intent.getIntExtra("channel", -1))
    }

    @Test
    fun choosingCategoryAndChannelOpensThePlayer() {
        assertEquals(listOf("News", "Sport", "Other"), Playlist.categories.map { it.name })
        click(activity.binding.rvCategories, 1)
        assertEquals("Sport", activity.binding.tvCategory.text.toString())
        // Sport's position 1 is "World news, sport", so the player gets category 1, channel 1.
        click(activity.binding.rvChannels, 1)
        assertPlayerOpened(1, 1)
    }

    @Test
    fun searchFindsChannelsOfEveryCategoryInAnyCase() {
        activity.binding.btnSearch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val search = activity.supportFragmentManager.findFragmentByTag(SearchDialog.TAG) as SearchDialog
        search.binding.etSearch.setText("nEwS")
        // Matching ignores case and covers every category, in playlist order.
        assertEquals(listOf("BBC News", "World news, sport", "Kids NEWS"), search.adapter.channels.map { it.name })
        search.binding.etSearch.setText("")
        // An empty query lists nothing, not every channel.
        assertEquals(0, search.adapter.itemCount)
        search.binding.etSearch.setText("news")
        click(search.binding.rvSearch, 2)
        // Result 2 is Kids NEWS, so the extras carry its playlist position (Other = 2, index 0),
        // not its place in the results.
        assertPlayerOpened(2, 0)
    }

    @Test
    fun changedSourcesAndMissingPlaylistReloadThroughSplash() {
        activity.binding.btnSettings.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Calls the settings dialog's onClosed with true directly. MainActivity must then start
        // Splash and finish.
        activity.supportFragmentManager.fragments.filterIsInstance<SettingDialog>().single().onClosed!!(true)
        assertEquals(Splash_Activvvvity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
        Playlist.categories = ArrayList()
        // With no categories loaded, a new MainActivity goes straight back to Splash.
        val empty = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(Splash_Activvvvity::class.java.name, shadowOf(empty).nextStartedActivity.component?.className)
        assertTrue(empty.isFinishing)
    }
}
