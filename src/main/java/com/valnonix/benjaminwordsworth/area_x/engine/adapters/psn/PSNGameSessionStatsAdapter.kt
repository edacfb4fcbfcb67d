/*
 * Displays a list of session statistics with one row per PSNGameSessionStat. Each row's title,
 * value and icon come from the stat at the same position.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.psn

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn.PSNSessionStatViewHolder

class PSNGameSessionStatsAdapter(var data: List<PSNGameSessionStat>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PSNSessionStatViewHolder(parent.inflate(R.layout.recycler_item_psn_session, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates PSNSessionStatViewHolder, so this check passes for
        // every row it builds.
        if (holder is PSNSessionStatViewHolder) {
            data[position].let {
                holder.titleTextView.text = it.title
                holder.valueTextView.text = it.value
                holder.iconImageView.setImageResource(it.icon)
            }
        }
    }
}
