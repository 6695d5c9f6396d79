/*
 * Lists categories and highlights the selected one. Each row binding receives its category, its
 * position and this adapter, so a click in the row layout calls onCategoryClicked. That passes the
 * position to the owner's callback, and the owner then sets selected, whose setter redraws only
 * the old and new rows.
 */
package net.privefen.yootix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.privefen.yootix.R
import net.privefen.yootix.databinding.ItemCategoryBinding
import net.privefen.yootix.models.Category

class CategoryAdapter(private val categories: List<Category>, private val onChosen: (position: Int) -> Unit) :
    RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {

    var selected = 0
        set(value) {
            // Refreshing both rows moves the highlight off the old row and onto the new one.
            // Setting the same value again just refreshes that one row twice.
            val old = field
            field = value
            notifyItemChanged(old)
            notifyItemChanged(value)
        }

    class ViewHolder(val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_category, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setCatModel(categories[position])
        holder.binding.setCatId(position)
        holder.binding.setCatAdapter(this)
        /**
         * Applies the bound values immediately instead of on the next frame, so a recycled row
         * never shows the previous category.
         */
        holder.binding.executePendingBindings()
        val root = holder.binding.root
        /**
         * Color 0 is fully transparent, which clears any highlight left on a recycled row.
         */
        root.setBackgroundColor(
            if (position == selected) ContextCompat.getColor(root.context, R.color.playlist_selected) else 0
        )
    }

    override fun getItemCount() = categories.size

    fun onCategoryClicked(position: Int) = onChosen(position)
}
