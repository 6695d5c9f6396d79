/*
 * Shows a replaceable list of channels whose rows report clicks by position. Each row binding
 * receives its channel, its position and this adapter, so a click in the row layout reaches
 * onChannelClicked and then the owner's callback. submit swaps the whole list and redraws every
 * row. Positions passed to the callback therefore refer to the most recently submitted list.
 */
package net.privefen.yootix.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import net.privefen.yootix.R
import net.privefen.yootix.databinding.ItemChannelBinding
import net.privefen.yootix.models.Channel

/** Channel rows, for a category and for the search results. */
class ChannelAdapter(channels: List<Channel>, private val onChosen: (position: Int) -> Unit) :
    RecyclerView.Adapter<ChannelAdapter.ViewHolder>() {

    /**
     * Readable from outside so an owner can look up the channel behind a clicked position. Only
     * submit replaces it.
     */
    var channels = channels
        private set

    class ViewHolder(val binding: ItemChannelBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun submit(list: List<Channel>) {
        channels = list
        /**
         * The whole list changes at once, so every row is rebound rather than computing a diff.
         */
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_channel, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val channel = channels[position]
        holder.binding.setModelChannel(channel)
        holder.binding.setChId(position)
        holder.binding.setChAdapter(this)
        // Runs the bindings immediately so the row shows its new channel before the logo request
        // starts.
        holder.binding.executePendingBindings()
        // A null path cancels any pending load and clears the recycled view.
        Picasso.get().load(channel.logo).into(holder.binding.ivLogo)
    }

    override fun getItemCount() = channels.size

    fun onChannelClicked(position: Int) = onChosen(position)
}
