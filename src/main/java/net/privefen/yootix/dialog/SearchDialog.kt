/*
 * Shows a search box over the playlist's channels and opens the player for a picked result. Each
 * text change reruns search, which stores matching (category, channel) index pairs in hits and
 * gives the adapter the matching channels in the same order. A click on row n opens the player at
 * hits[n], so hits and the adapter's list must stay in step.
 */
package net.privefen.yootix.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import net.privefen.yootix.MainActivity
import net.privefen.yootix.R
import net.privefen.yootix.adapter.ChannelAdapter
import net.privefen.yootix.databinding.SearchDialogBinding
import net.privefen.yootix.models.Playlist

/** Finds the channels of every category whose name holds the typed text, in any case. */
class SearchDialog : DialogFragment() {

    lateinit var binding: SearchDialogBinding
    /** Category and channel index of each result row. */
    private var hits: List<Pair<Int, Int>> = emptyList()

    val adapter = ChannelAdapter(ArrayList()) { row ->
        val (category, channel) = hits[row]
        startActivity(MainActivity.playerIntent(requireContext(), category, channel))
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // setSearchAdapter only schedules a rebind, so the list gets its adapter on the next
        // binding pass.
        binding = DataBindingUtil.inflate(inflater, R.layout.search_dialog, container, false)
        binding.setSearchAdapter(adapter)
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = search(s?.toString().orEmpty())
        })
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart so the dialog's window exists; it spans the full width and
        // wraps its height.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    fun search(text: String) {
        val query = text.trim()
        // Matching is a case-insensitive substring test on each channel name, and a blank query
        // gives no hits. For example, "news" over [[Sport, Daily News], [news24]] gives [(0,1),
        // (1,0)].
        hits = if (query.isEmpty()) emptyList() else Playlist.categories.flatMapIndexed { c, category ->
            category.channels.indices.filter { category.channels[it].name.contains(query, true) }.map { c to it }
        }
        adapter.submit(hits.map { (c, ch) -> Playlist.categories[c].channels[ch] })
    }

    companion object {
        const val TAG = "search"
    }
}
