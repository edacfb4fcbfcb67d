/*
 * Holder whose row contains a nested RecyclerView; construction gives that inner list a vertical
 * LinearLayoutManager, which it needs before it can lay out any rows.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.misc

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.databinding.RecyclerItemListViewBinding

class ListViewViewHolder(val binding: RecyclerItemListViewBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
    }

}
