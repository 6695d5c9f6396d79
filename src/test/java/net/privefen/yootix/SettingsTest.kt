/*
 * Tests the playlist-source settings dialogs on a plain AppCompatActivity: adding, removing and
 * switching rows, the long-press actions on rows, and the code screen handing off from
 * SettingDialog2 to the M3U home. open() seeds Preferences().sources, shows SettingDialog, runs
 * the main looper and keeps the data binding of the layout holding rvSources in page; row(i) then
 * reads the binding of the view holder at adapter position i. Dialog and adapter work is posted to
 * the main looper, so each step that changes the dialog is followed by idle() before its result is
 * read.
 */
package net.privefen.yootix

import android.Manifest
import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.view.MenuItem
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.privefen.yootix.databinding.ItemSourceBinding
import net.privefen.yootix.databinding.SettingSourcesFragmentBinding
import net.privefen.yootix.dialog.SettingDialog
import net.privefen.yootix.dialog.SettingDialog2
import net.privefen.yootix.extra_tool.Preferences
import net.privefen.yootix.models.Source
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Built on first use in each test; the theme is applied to the created activity before setup()
     * runs onCreate, so dialog views inflate under R.style.AppTheme.
     */
    private val activity by lazy {
        Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.AppTheme) }.setup().get()
    }
    /**
     * Set by open(); reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var page: SettingSourcesFragmentBinding

    /**
     * Runs main-looper tasks due within the next 100 ms of paused time, so posted dialog and
     * adapter updates take effect.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun open(vararg paths: String): SettingDialog {
        // The list always starts with Source("", true), shown as the default playlist row 0; the
        // given paths follow as rows 1, 2 and so on, all switched on.
        Preferences().sources = arrayListOf(Source("", true)).apply { paths.forEach { add(Source(it, true)) } }
        val dialog = SettingDialog()
        dialog.showNow(activity.supportFragmentManager, null)
        idle()
        // findBinding walks up from the RecyclerView to the binding of its enclosing layout; the
        // !! fails the test if that layout was not inflated through data binding.
        page = DataBindingUtil.findBinding(dialog.requireView().findViewById<RecyclerView>(R.id.rvSources))!!
        return dialog
    }

    /**
     * Only view holders the RecyclerView has laid out are found, so position i must be on screen
     * or the !! throws.
     */
    private fun row(i: Int): ItemSourceBinding =
        DataBindingUtil.getBinding(page.rvSources.findViewHolderForAdapterPosition(i)!!.itemView)!!

    @Test
    fun rowsAddRemoveAndSwitchAreSavedOnClose() {
        val dialog = open("http://old/a.m3u", "/sdcard/b.m3u")
        var closed: Boolean? = null
        dialog.onClosed = { closed = it }
        // Row 0's header names the country in parentheses, ID before any is picked, and its switch
        // is GONE.
        assertEquals("Default playlist (ID)", row(0).tvHeader.text.toString())
        assertEquals(View.GONE, row(0).swSource.visibility)
        assertEquals("/sdcard/b.m3u", row(2).swSource.text.toString())
        // Turns row 2 (/sdcard/b.m3u) off; it is later saved with enabled=false.
        row(2).swSource.performClick()
        // With the text field empty the add is refused with a toast and the count stays 3.
        page.btnAdd.performClick()
        assertEquals(activity.getString(R.string.settings_empty_source), ShadowToast.getTextOfLatestToast())
        assertEquals(3, page.sourcesAdapter!!.itemCount)
        page.etSource.setText(" http://new/c.m3u ")
        page.btnAdd.performClick()
        idle()
        row(1).btnRemove.performClick()
        idle()
        assertEquals(3, page.sourcesAdapter!!.itemCount)
        // Dismissing calls onClosed with true and saves the rows; isSourcesChanged reads false
        // afterwards.
        dialog.dismiss()
        idle()
        assertEquals(true, closed)
        assertFalse(SettingDialog.isSourcesChanged())
        // Final order: the default row, b.m3u switched off, then the added c.m3u.
        assertEquals(listOf(Source("", true), Source("/sdcard/b.m3u", false), Source("http://new/c.m3u", true)), Preferences().sources)
    }

    @Test
    fun longPressPicksCountryOnRowZeroAndCopiesOtherPaths() {
        open("http://old/a.m3u")
        // On row 0 a long press opens a popup menu of countries instead of copying.
        assertTrue(row(0).root.performLongClick())
        idle()
        // The popup sits in its own window, outside the activity's view tree, so the test reads
        // every window's root view from WindowManagerGlobal's private mViews and takes the newest.
        val views = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews")
        // Breadth-first walk of the popup: each level holds the children of the previous level's
        // ViewGroups, stopping at an empty level; the first ListView found lists the menu items.
        val list = generateSequence(listOf(views.last())) { level -> level.filterIsInstance<ViewGroup>()
            .flatMap { g -> (0 until g.childCount).map(g::getChildAt) }.ifEmpty { null } }
            .flatten().filterIsInstance<ListView>().first()
        // Picks the item by its id, R.id.japan, not by position, so the menu order does not
        // matter.
        val japan = (0 until list.count).first { (list.adapter.getItem(it) as MenuItem).itemId == R.id.japan }
        list.performItemClick(null, japan, 0)
        idle()
        // Picking Japan stores jp and relabels row 0 to JP in both header and switch text.
        assertEquals("jp", Preferences().countryId)
        assertEquals("Default playlist (JP)", row(0).tvHeader.text.toString())
        assertEquals("Default playlist (JP)", row(0).swSource.text.toString())
        // On any other row a long press copies that row's path to the clipboard.
        assertTrue(row(1).swSource.performLongClick())
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("http://old/a.m3u", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun codeScreenOpensSettingDialog2WhoseClosingOpensM3uHome() {
        // Granted before the code screen starts so its READ_EXTERNAL_STORAGE check passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val code = Robolectric.buildActivity(code_actvvv::class.java).setup().get()
        idle()
        code.findViewById<View>(R.id.m3u).performClick()
        idle()
        // single() fails if the m3u tap opened no SettingDialog2 or more than one.
        val dialog = code.supportFragmentManager.fragments.filterIsInstance<SettingDialog2>().single()
        dialog.dismiss()
        idle()
        // Drains every started Intent and keeps the newest, skipping those from launch; last()
        // throws if nothing was started.
        val started = generateSequence { shadowOf(code).nextStartedActivity }.last()
        assertEquals(Home_Actvvv_M3uu::class.java.name, started.component!!.className)
    }
}
