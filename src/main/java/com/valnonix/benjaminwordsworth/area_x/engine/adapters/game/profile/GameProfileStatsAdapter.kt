/*
 * Shows a fixed list of label and value pairs as profile statistics, one data-bound row per pair
 * from recycler_item_game_profile_stat. The list is given at construction and there is no update
 * method, so showing a different list needs a new adapter.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.game.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.game.GameProfileStatViewHolder
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemGameProfileStatBinding

class GameProfileStatsAdapter(private val stats: List<Pair<String, String>>) : RecyclerView.Adapter<GameProfileStatViewHolder>() {
    override fun getItemCount() = stats.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameProfileStatViewHolder {
        val binding = DataBindingUtil.inflate<RecyclerItemGameProfileStatBinding>(
            LayoutInflater.from(parent.context),
            R.layout.recycler_item_game_profile_stat,
            parent,
            false)
        return GameProfileStatViewHolder(binding)
    }

    /**
     * Pair.first fills the title view and Pair.second the value view; for example, ("Hours", "42")
     * gives title Hours and value 42.
     */
    override fun onBindViewHolder(holder: GameProfileStatViewHolder, position: Int) {
        val item = stats[position]
        holder.binding.title.text = item.first
        holder.binding.value.text = item.second
    }
}
