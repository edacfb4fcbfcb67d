/*
 * Tells a RecyclerView diff which user news groups are the same entry, matched by id, and whether
 * a matched entry needs redrawing.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.news.usernews

import androidx.recyclerview.widget.DiffUtil

import com.valnonix.benjaminwordsworth.area_x.models.news.UserNewsGroup

class UserNewsDiffUtil: DiffUtil.ItemCallback<UserNewsGroup>() {
    override fun areItemsTheSame(oldItem: UserNewsGroup, newItem: UserNewsGroup): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Content also counts as changed when a game or franchise goes between null and named, because
     * the safe calls compare null to a name.
     */
    override fun areContentsTheSame(oldItem: UserNewsGroup, newItem: UserNewsGroup): Boolean {
        return oldItem.id == newItem.id
            && oldItem.title == newItem.title
            && oldItem.game?.name == newItem.game?.name
            && oldItem.franchise?.name == newItem.franchise?.name
    }
}
