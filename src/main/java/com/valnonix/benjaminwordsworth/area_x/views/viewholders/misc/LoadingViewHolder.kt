/*
 * Wraps a RecyclerItemLoadingBinding; its root becomes the item view, and the binding stays
 * public.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.misc

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.databinding.RecyclerItemLoadingBinding

class LoadingViewHolder(val binding: RecyclerItemLoadingBinding) : RecyclerView.ViewHolder(binding.root)
