/*
 * Lets a list differ match video rows by video id. It redraws a matched row only when the old and
 * new items are not equal under ==.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.news.videos

import androidx.recyclerview.widget.DiffUtil
import com.valnonix.benjaminwordsworth.area_x.models.news.GameVideoNewsItem

/**
 * Videos count as the same item when their video ids match.
 */
class NewsVideosDiffUtil : DiffUtil.ItemCallback<GameVideoNewsItem>() {
    override fun areItemsTheSame(oldItem: GameVideoNewsItem, newItem: GameVideoNewsItem): Boolean {
        return oldItem.video.id == newItem.video.id
    }

    override fun areContentsTheSame(oldItem: GameVideoNewsItem, newItem: GameVideoNewsItem): Boolean {
        return oldItem == newItem
    }
}
