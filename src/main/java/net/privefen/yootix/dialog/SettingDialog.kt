/*
 * Builds a three-page settings dialog whose pages are inflated once in onCreateView and kept as
 * views. The sources page creates a SourcesAdapter from the stored sources and keeps it in
 * adapter. onDismiss reads the companion flag set through setSourcesChanged, writes the adapter's
 * items to Preferences when it is set, clears it and passes the result to onClosed.
 */
package net.privefen.yootix.dialog

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.PagerAdapter
import com.zaldaro.materialrating.MaterialFeedbackApp
import com.zaldaro.materialrating.MaterialRatingApp
import net.privefen.yootix.BuildConfig
import net.privefen.yootix.R
import net.privefen.yootix.adapter.SourcesAdapter
import net.privefen.yootix.databinding.SettingAboutBinding
import net.privefen.yootix.databinding.SettingAppBinding
import net.privefen.yootix.databinding.SettingDialogBinding
import net.privefen.yootix.databinding.SettingSourcesFragmentBinding
import net.privefen.yootix.extra_tool.Preferences
import net.privefen.yootix.models.Source

/**
 * Three pages: the user's sources, the app (rate, feedback, share) and about. Closing saves the
 * sources when a row changed them and reports the change through [onClosed].
 */
open class SettingDialog : DialogFragment() {
    var onClosed: ((changed: Boolean) -> Unit)? = null
    /**
     * Assigned when the sources page is built; onDismiss saves nothing while it is null.
     */
    var adapter: SourcesAdapter? = null
        private set

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding =
            DataBindingUtil.inflate<SettingDialogBinding>(inflater, R.layout.setting_dialog, container, false)
        val pager = binding.pager
        // The order here must match titles, since getPageTitle indexes titles by page position.
        val pages =
            listOf(sourcesPage(inflater, pager), appPage(inflater, pager), aboutPage(inflater, pager))
        val titles = intArrayOf(R.string.settings_sources, R.string.settings_app, R.string.settings_about)
        // With three pages, a limit of 2 keeps every page within range of any current page, so all
        // three views stay attached.
        pager.offscreenPageLimit = 2
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size
            // Each page's key is its own view, so instantiateItem re-adds the same prebuilt view
            // and destroyItem only detaches it.
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun getPageTitle(position: Int): CharSequence = getString(titles[position])
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                pages[position].also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
                container.removeView(obj as View)
        }
        binding.tabs.setupWithViewPager(pager)
        binding.btnClose.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun sourcesPage(inflater: LayoutInflater, parent: ViewGroup): View {
        val page = DataBindingUtil.inflate<SettingSourcesFragmentBinding>(
            inflater, R.layout.setting_sources_fragment, parent, false)
        // Seeded from the stored sources and kept in adapter so onDismiss can read the edited
        // list.
        val sources = SourcesAdapter(Preferences().sources)
        adapter = sources
        page.sourcesAdapter = sources
        // Applies the adapter to rvSources now instead of waiting for the scheduled rebind.
        page.executePendingBindings()
        page.btnAdd.setOnClickListener {
            val text = page.etSource.text.toString().trim()
            // A blank or whitespace-only entry shows a toast and adds nothing; otherwise the
            // trimmed text is added as an active source.
            if (text.isEmpty()) {
                Toast.makeText(requireContext(), R.string.settings_empty_source, Toast.LENGTH_SHORT).show()
            } else {
                sources.addItem(Source(text, true))
                page.etSource.setText("")
            }
        }
        return page.root
    }

    private fun appPage(inflater: LayoutInflater, parent: ViewGroup): View {
        val page =
            DataBindingUtil.inflate<SettingAppBinding>(inflater, R.layout.setting_app, parent, false)
        // Rate and feedback show library dialog fragments at once through showNow with an empty
        // tag.
        page.btnRate.setOnClickListener {
            MaterialRatingApp(requireActivity()).showNow(parentFragmentManager, "")
        }
        page.btnFeedback.setOnClickListener {
            MaterialFeedbackApp("feedback@mail.example").showNow(parentFragmentManager, "")
        }
        page.btnShare.setOnClickListener {
            // Shares a plain-text message built from the app's package name through a system
            // chooser.
            val link = "https://play.google.com/store/apps/details?id=${requireContext().packageName} \n"
            val share = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, "Share").putExtra(Intent.EXTRA_TEXT, link)
            startActivity(Intent.createChooser(share, "Share Via"))
        }
        return page.root
    }

    private fun aboutPage(inflater: LayoutInflater, parent: ViewGroup): View {
        val page =
            DataBindingUtil.inflate<SettingAboutBinding>(inflater, R.layout.setting_about, parent, false)
        page.tvVersion.text = getString(R.string.settings_version, BuildConfig.VERSION_NAME)
        return page.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val changed = isSourcesChanged()
        // Saving needs both the flag and an adapter; with either missing, Preferences is left as
        // it was.
        if (changed) adapter?.getItems()?.let { Preferences().sources = it }
        // Cleared before the callback, so a later dialog does not see this one's change.
        setSourcesChanged(false)
        onClosed?.invoke(changed)
    }

    companion object {
        /**
         * Held in the companion, so one flag is shared by every SettingDialog and subclass
         * instance in the process.
         */
        private var changed = false

        fun setSourcesChanged(changed: Boolean) {
            this.changed = changed
        }

        fun isSourcesChanged() = changed
    }
}
