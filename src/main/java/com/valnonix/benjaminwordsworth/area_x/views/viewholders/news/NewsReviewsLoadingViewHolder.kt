/*
 * Wraps a RecyclerItemNewsReviewsLoadingBinding; its root becomes the item view, and adapters
 * reach views through binding.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.news

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.databinding.RecyclerItemNewsReviewsLoadingBinding

class NewsReviewsLoadingViewHolder(val binding: RecyclerItemNewsReviewsLoadingBinding) : RecyclerView.ViewHolder(binding.root)
