/*
 * Shows a list of Source items as data-bound rows and edits that list in place as the user
 * interacts. The adapter passes itself to every row binding as its SourceClickListener, so clicks,
 * long presses and switch changes come back here with the row's bound position. Row 0 acts as a
 * fixed header: its switch and remove button are hidden, and a long press on it picks a country
 * code stored in Preferences instead of copying a link. Each change to the list or to a source's
 * active flag calls SettingDialog.setSourcesChanged(true).
 */
package net.privefen.yootix.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.privefen.yootix.BR
import net.privefen.yootix.R
import net.privefen.yootix.databinding.ItemSourceBinding
import net.privefen.yootix.dialog.SettingDialog
import net.privefen.yootix.extra_tool.Preferences
import net.privefen.yootix.models.Source

class SourcesAdapter(private val sources: ArrayList<Source>?) :
    RecyclerView.Adapter<SourcesAdapter.ViewHolder>(), SourceClickListener {
    /**
     * Assigned from the parent in onCreateViewHolder, which RecyclerView calls before any bind, so
     * the later methods can use it.
     */
    lateinit var context: Context
    val preferences = Preferences()


    class ViewHolder(private var itemBinding: ItemSourceBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        // Sets the layout's modelSource variable and applies it at once, so the row is up to date
        // when this returns instead of on the next frame.
        fun bind(obj: Any?) {
            itemBinding.setVariable(BR.modelSource, obj)
            itemBinding.executePendingBindings()

        }

        fun setItemBinding(itemBinding: ItemSourceBinding) {
            this.itemBinding = itemBinding
        }

        fun getItemBinding(): ItemSourceBinding {
            return itemBinding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        val itemBinding =
            DataBindingUtil.inflate<ItemSourceBinding>(
                layoutInflater,
                R.layout.item_source,
                parent,
                false
            )

        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(sources?.get(position))
        // This stored position is what the layout hands back to the listener callbacks, so it must
        // match the row's index in sources.
        viewHolder.getItemBinding().setPosition(position)
        viewHolder.getItemBinding().setClickListener(this)

        // The header text is the default_playlist string formatted with the uppercased
        // preferences.countryId.
        if (position == 0) {
            val textHeader = String.format(
                context.getString(R.string.default_playlist),
                preferences.countryId.uppercase()
            )
            viewHolder.getItemBinding().swSource.text = textHeader
            viewHolder.getItemBinding().swSource.visibility = View.GONE
            viewHolder.getItemBinding().swSource.isChecked = false

            viewHolder.getItemBinding().btnRemove.visibility = View.GONE
        }
    }

    override fun onViewRecycled(viewHolder: ViewHolder) {
        super.onViewRecycled(viewHolder)
        // Cleared here and set again in onBindViewHolder, so an unbound holder stops calling into
        // this adapter.
        viewHolder.getItemBinding().setClickListener(null)
    }

    override fun onClicked(position: Int) {
        sources?.removeAt(position)
        notifyItemRemoved(position)
        // Rebinds every row so their stored positions shift down; with three items, removing index
        // 1 turns old index 2 into index 1.
        notifyItemRangeChanged(0, itemCount)

        // When only one source remains, it is forced active and redrawn.
        if (itemCount == 1) {
            sources?.get(0)?.active = true
            notifyItemChanged(0)
        }

        SettingDialog.setSourcesChanged(true)
    }

    override fun onLongClicked(view: View, source: Source?, position: Int): Boolean {
        if (position == 0) {
            val popup = PopupMenu(context, view, Menu.NONE, R.attr.actionOverflowMenuStyle, Menu.NONE)
            popup.inflate(R.menu.countryyy_list)
            popup.setOnMenuItemClickListener { item ->
                preferences.countryId = when (item.itemId) {
                    R.id.singapore -> "sg"
                    R.id.malaysia -> "my"
                    R.id.southkorea -> "kr"
                    R.id.japan -> "jp"
                    else -> "id"
                }

                SettingDialog.setSourcesChanged(true)
                // Rebinds the header so its text shows the new country code.
                notifyItemChanged(0)

                return@setOnMenuItemClickListener true
            }
            popup.show()
        } else {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            // Copies the long-pressed row's path as a plain-text clip.
            val clip = ClipData.newPlainText("url", source?.path)

            clipboard.setPrimaryClip(clip)

            Toast.makeText(context, R.string.link_copied_to_clipboard, Toast.LENGTH_SHORT)
                .show()
        }

        // Both branches consume the long press.
        return true
    }

    override fun onCheckChanged(view: View, checked: Boolean, position: Int) {
        val source = sources?.get(position)
        // Only the model changes; no notify call is made because the switch already shows the new
        // state.
        source?.active = checked
        SettingDialog.setSourcesChanged(true)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are shown.
        return sources?.size ?: 0
    }

    fun getItems(): ArrayList<Source>? {
        return sources
    }

    fun addItem(source: Source) {
        // The count before adding is the new item's index; with three items the new one goes to
        // position 3.
        val last = itemCount
        sources?.add(source)
        notifyItemInserted(last)
        SettingDialog.setSourcesChanged(true)
    }
}
