/*
 * Tells DiffUtil how to match and compare NewsFeedAdapterItem rows between list updates. News
 * entries are matched by id and compared by title and publisher.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.news

import androidx.recyclerview.widget.DiffUtil

import com.valnonix.benjaminwordsworth.area_x.engine.adapters.news.reviews.NewsReviewsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.news.usernews.UserNewsAdapter
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsFeedItem

class NewsFeedDiffUtil : DiffUtil.ItemCallback<NewsFeedAdapterItem>() {
    override fun areItemsTheSame(oldItem: NewsFeedAdapterItem, newItem: NewsFeedAdapterItem): Boolean {
        if (oldItem.item is NewsFeedItem && newItem.item is NewsFeedItem) {
            return oldItem.item.item.id == newItem.item.item.id
        } else if (oldItem.item is UserNewsAdapter && newItem.item is UserNewsAdapter) {
            // The user news and reviews carousels each count as a single persistent row, so an
            // update rebinds them instead of replacing them.
            return true
        } else if (oldItem.item is NewsReviewsAdapter && newItem.item is NewsReviewsAdapter) {
            return true
        }
        // Any other pairing, including two headers or two surveys, reports different items, so
        // those rows are removed and re-inserted on each update.
        return false
    }

    override fun areContentsTheSame(oldItem: NewsFeedAdapterItem, newItem: NewsFeedAdapterItem): Boolean {
        if (oldItem.item is NewsFeedItem && newItem.item is NewsFeedItem) {
            // Only title and publisher decide whether a matched news row is rebound; changes to
            // any other field leave the row as it was drawn.
            return oldItem.item.item.title == newItem.item.item.title && oldItem.item.item.publisher == newItem.item.item.publisher
        }
        return false
    }
}
