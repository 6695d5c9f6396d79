/*
 * Shows the shared category list in Playlist.categories beside the channels of the selected
 * category. When that list is empty, onCreate hands off to the loading screen instead. Otherwise
 * both adapters are wired up. Tapping a category runs showCategory, which moves the highlight and
 * swaps the channel list. Tapping a channel starts the player with the selected category index and
 * the tapped channel's position. The settings dialog reports through onClosed whether anything
 * changed, and a change sends the user back through loading.
 */
package net.privefen.yootix

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import net.privefen.yootix.adapter.CategoryAdapter
import net.privefen.yootix.adapter.ChannelAdapter
import net.privefen.yootix.databinding.ActivityMainBinding
import net.privefen.yootix.dialog.SearchDialog
import net.privefen.yootix.dialog.SettingDialog
import net.privefen.yootix.models.Playlist

/**
 * The playlist browser: the categories of Playlist.categories and the channels of the chosen one.
 * With no playlist loaded it loads the user's sources through Splash_Activvvvity instead.
 */
class MainActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding
    lateinit var categoryAdapter: CategoryAdapter
    lateinit var channelAdapter: ChannelAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This check runs before setContentView. With no categories, the binding and adapters stay
        // uninitialized, and reload() finishes the activity before anything reads them.
        if (Playlist.categories.isEmpty()) {
            reload()
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        categoryAdapter = CategoryAdapter(Playlist.categories) { showCategory(it) }
        // The channel list starts empty and is filled by showCategory(0) at the end of onCreate.
        // The click pairs the channel position with categoryAdapter.selected, so both indexes must
        // describe the list currently shown.
        channelAdapter = ChannelAdapter(ArrayList()) { startActivity(playerIntent(this, categoryAdapter.selected, it)) }
        binding.rvCategories.adapter = categoryAdapter
        binding.rvChannels.adapter = channelAdapter

        binding.btnSearch.setOnClickListener { SearchDialog().show(supportFragmentManager, SearchDialog.TAG) }
        binding.btnSettings.setOnClickListener {
            val dialog = SettingDialog()
            // The playlist is reloaded only when the dialog reports a change. Closing without
            // changes leaves this screen as it is.
            dialog.onClosed = { changed -> if (changed) reload() }
            dialog.show(supportFragmentManager, null)
        }

        showCategory(0)
    }

    private fun showCategory(position: Int) {
        val category = Playlist.categories[position]
        categoryAdapter.selected = position
        binding.tvCategory.text = category.name
        channelAdapter.submit(category.channels)
        // Without this scroll, a newly submitted list would keep the scroll offset of the previous
        // category.
        binding.rvChannels.scrollToPosition(0)
    }

    private fun reload() {
        startActivity(Intent(this, Splash_Activvvvity::class.java))
        finish()
    }

    companion object {
        /**
         * Player_Actvvv reads these extras under the same two keys and defaults each to 0.
         */
        fun playerIntent(context: Context, category: Int, channel: Int): Intent =
            Intent(context, Player_Actvvv::class.java).putExtra("category", category).putExtra("channel", channel)
    }
}
