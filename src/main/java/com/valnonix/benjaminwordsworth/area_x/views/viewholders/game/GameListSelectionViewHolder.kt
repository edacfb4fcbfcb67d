/*
 * Sets up a list-selection row that nests its own horizontal RecyclerView: the holder creates one
 * AddGameToListSelectionsAdapter with an empty list, attaches it behind a reversed horizontal
 * LinearLayoutManager, and bolds the title and selection labels.
 */
package com.valnonix.benjaminwordsworth.area_x.views.viewholders.game

import android.content.Context
import android.graphics.Typeface

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.AddGameToListSelectionsAdapter
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemListSelectionBinding

/** View holder used to display a game list selection */
class GameListSelectionViewHolder(val binding: RecyclerItemListSelectionBinding, context: Context) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Created once per holder and kept across rebinds; it begins with no items.
     */
    val adapter = AddGameToListSelectionsAdapter(listOf())

    init {
        binding.title.typeface = Typeface.createFromAsset(
            AppContext.instance.assets,
            "Montserrat-Bold.ttf"
        )
        binding.selectionTextView.typeface = Typeface.createFromAsset(
            AppContext.instance.assets,
            "Montserrat-Bold.ttf"
        )
        // reverseLayout is true, so the first item sits at the end of the row, e.g. rightmost in a
        // left-to-right layout, and later items extend toward the start.
        binding.selectionRecyclerView.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            true
        )
        binding.selectionRecyclerView.adapter = adapter
    }
}
