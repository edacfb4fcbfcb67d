/*
 * Shows game-of-the-year awards as year badges and chooses one of two data-bound layouts for each
 * item. getItemViewType maps an item with runnerUp true to TYPE_RU and every other item to
 * TYPE_DEFAULT. onCreateViewHolder inflates recycler_item_goty_ru_icon for TYPE_RU and
 * recycler_item_goty_icon for anything else. onBindViewHolder then writes the year into whichever
 * holder it receives.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.game.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.GameOfTheYear
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.game.GotyIconViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.game.GotyRunnerUpViewHolder
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemGotyIconBinding
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemGotyRuIconBinding

class GameProfileAwardsAdapter(private val values: List<GameOfTheYear>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = values.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than TYPE_RU falls through to the default icon layout, so
        // TYPE_DEFAULT is never matched by name here.
        return when(viewType) {
            TYPE_RU -> {
                val binding = DataBindingUtil.inflate<RecyclerItemGotyRuIconBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.recycler_item_goty_ru_icon,
                    parent, 
                    false)
                GotyRunnerUpViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<RecyclerItemGotyIconBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.recycler_item_goty_icon,
                    parent,
                    false)
                GotyIconViewHolder(binding)
            }
        }
    }

    /**
     * RecyclerView asks for this type before creating a holder. For example, an item with runnerUp
     * true and year 2019 gets a GotyRunnerUpViewHolder whose year text reads 2019.
     */
    override fun getItemViewType(position: Int) = if(values[position].runnerUp) {
        TYPE_RU
    } else {
        TYPE_DEFAULT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = values[position]
        if(holder is GotyIconViewHolder) {
            holder.binding.yearTextView.text = item.year.toString()
        } else if(holder is GotyRunnerUpViewHolder) {
            holder.binding.yearTextView.text = item.year.toString()
        }
    }

    /**
     * The two view-type ids only need to differ from each other, and they are private to this
     * adapter.
     */
    companion object {
        private const val TYPE_DEFAULT = 0
        private const val TYPE_RU = 1
    }
}
