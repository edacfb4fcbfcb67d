/*
 * Wraps a RecyclerItemNewsVideoLoadingBinding; its root becomes the holder's item view, and
 * adapters reach views through binding.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.news

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.databinding.RecyclerItemNewsVideoLoadingBinding

class NewsVideoLoadingViewHolder(val binding: RecyclerItemNewsVideoLoadingBinding) : RecyclerView.ViewHolder(binding.root)
