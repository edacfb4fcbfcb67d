/*
 * Keeps a RecyclerItemPaddingBinding, whose root view serves as this RecyclerView holder's item
 * view.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.misc

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.databinding.RecyclerItemPaddingBinding

class PaddingViewHolder(val binding: RecyclerItemPaddingBinding) : RecyclerView.ViewHolder(binding.root)
