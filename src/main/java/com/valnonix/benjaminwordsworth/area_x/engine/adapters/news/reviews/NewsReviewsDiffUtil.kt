package com.valnonix.benjaminwordsworth.area_x.engine.adapters.news.reviews

import androidx.recyclerview.widget.DiffUtil
import com.valnonix.benjaminwordsworth.area_x.models.news.NewsReviewItem

/**
 * One review item per game; it changes when its articles or its shown rating change.
 */
class NewsReviewsDiffUtil : DiffUtil.ItemCallback<NewsReviewItem>() {
    override fun areItemsTheSame(oldItem: NewsReviewItem, newItem: NewsReviewItem): Boolean {
        return oldItem.gameId == newItem.gameId
    }

    override fun areContentsTheSame(oldItem: NewsReviewItem, newItem: NewsReviewItem): Boolean {
        return oldItem.newsIds() == newItem.newsIds() && oldItem.rating() == newItem.rating()
                && oldItem.gameName == newItem.gameName
    }
}
