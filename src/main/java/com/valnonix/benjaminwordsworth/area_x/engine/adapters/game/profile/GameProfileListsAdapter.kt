/*
 * Shows GameProfileListItem rows with a title, detail text and up to three platform logos in slots
 * image1 to image3. The list starts empty. updateData replaces it wholesale and then redraws every
 * row.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.game.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.game.GameProfileListItemViewHolder
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemGameProfileListItemBinding

class GameProfileListsAdapter: RecyclerView.Adapter<GameProfileListItemViewHolder>() {
    var data: List<GameProfileListItem> = emptyList()

    override fun onBindViewHolder(holder: GameProfileListItemViewHolder, position: Int) {
        val item = data[position]

        holder.binding.title.text = item.title
        holder.binding.detail.text = item.detail

        // Logos follow list order: platforms[0] goes to image1, [1] to image2 and [2] to image3.
        // Any entry past the third matches no branch and is skipped.
        if(item.platforms.isNotEmpty()) {
            for(x in item.platforms.indices) {
                val logo = item.platforms[x]
                when {
                    x == 0 -> holder.binding.image1.setImageResource(logo.logoDrawable(true))
                    x == 1 -> holder.binding.image2.setImageResource(logo.logoDrawable(true))
                    x == 2 -> holder.binding.image3.setImageResource(logo.logoDrawable(true))
                }
            }

            // Visibility is reset on every bind because holders are recycled. For example, two
            // platforms show image1 and image2 and hide image3, and a later bind with one platform
            // hides image2 again.
            holder.binding.image1.visibility = View.VISIBLE
            holder.binding.image2.visibility = if(item.platforms.size > 1) {
                View.VISIBLE
            } else {
                View.GONE
            }

            holder.binding.image3.visibility = if(item.platforms.size > 2) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            // With no platforms, all three slots are hidden, so logos left over from a recycled
            // row stay out of view.
            holder.binding.image1.visibility = View.GONE
            holder.binding.image2.visibility = View.GONE
            holder.binding.image3.visibility = View.GONE
        }
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameProfileListItemViewHolder {
        val binding = DataBindingUtil.inflate<RecyclerItemGameProfileListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.recycler_item_game_profile_list_item,
            parent,
            false)
        return GameProfileListItemViewHolder(binding)
    }

    /**
     * Replaces data and calls notifyDataSetChanged, so RecyclerView rebinds every visible row from
     * the new list.
     */
    fun updateData(items: List<GameProfileListItem>) {
        this.data = items
        notifyDataSetChanged()
    }
}
