/*
 * Wraps a RecyclerItemNewsGroupLoadingBinding; its root becomes the holder's item view, and
 * adapters reach views through binding.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.news

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.databinding.RecyclerItemNewsGroupLoadingBinding

class NewsGroupLoadingViewHolder(val binding: RecyclerItemNewsGroupLoadingBinding) : RecyclerView.ViewHolder(binding.root)
