/*
 * Holds a RecyclerItemHiddenBinding and hands its root view to RecyclerView.ViewHolder as the item
 * view.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.misc

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.databinding.RecyclerItemHiddenBinding

class HiddenViewHolder(val binding: RecyclerItemHiddenBinding) : RecyclerView.ViewHolder(binding.root)
