/*
 * Wraps a RecyclerItemNewsFeedLoadingBinding; its root becomes the holder's item view, and
 * adapters reach views through binding.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.news

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.databinding.RecyclerItemNewsFeedLoadingBinding

class NewsArticleLoadingViewHolder(val binding: RecyclerItemNewsFeedLoadingBinding) : RecyclerView.ViewHolder(binding.root)
