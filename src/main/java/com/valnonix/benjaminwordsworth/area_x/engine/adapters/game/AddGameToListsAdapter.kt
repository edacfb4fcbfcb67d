/*
 * Shows one row per list type that a game can be added to. Rows are diffed off the main thread by
 * an AsyncListDiffer, which reports changes to this adapter through AdapterListUpdateCallback.
 * Callers set game and selector and then send rows through updateData. A tap on a row's button
 * passes the game and that row's list type to selector. Each row also fills a nested selection
 * adapter that depends on its type: a year for GOTY, list icons for CUSTOM and platform logos for
 * every other type.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.game

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.AddGameToListSelectionData
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.AddGameToListsFragment
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.game.GameListSelectionViewHolder
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemListSelectionBinding

class AddGameToListsAdapter(asyncDifferConfig: AsyncDifferConfig<AddGameToListSelectionData>)
    : RecyclerView.Adapter<GameListSelectionViewHolder>() {

    var game: Game? = null
    var selector: AddGameToListsFragment.AddGameToListsFragmentListener? = null

    /**
     * The differ owns the displayed list; getItemCount and onBindViewHolder read its currentList,
     * so rows must change only through updateData.
     */
    private val asyncDiffer = AsyncListDiffer(AdapterListUpdateCallback(this), asyncDifferConfig)

    override fun getItemCount(): Int {
        return asyncDiffer.currentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameListSelectionViewHolder {
        val bindingItem = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.recycler_item_list_selection, parent, false) as RecyclerItemListSelectionBinding
        return GameListSelectionViewHolder(bindingItem, parent.context)
    }

    override fun onBindViewHolder(holder: GameListSelectionViewHolder, position: Int) {
        holder.binding.let { b ->
            val addItem = asyncDiffer.currentList[position]

            b.icon.setImageResource(addItem.type.iconResource())
            b.title.text = addItem.type.title()

            // game and selector are read when the button is tapped, not when the row is bound, so
            // setting them later takes effect without a rebind; if either is null the tap does
            // nothing.
            b.button.setOnClickListener {
                game?.let { g ->
                    selector?.addGameToList(g, addItem.type)
                }
            }

            when (addItem.type) {
                UserListType.GOTY -> {
                    // Each branch sets both the nested selections and the text, so a recycled
                    // holder never keeps icons or a year from a row of another type.
                    holder.adapter.updateSelections(listOf())
                    holder.binding.selectionTextView.text = addItem.selectedYear?.toString() ?: ""
                }
                UserListType.CUSTOM -> {
                    // Lists without an icon are dropped by mapNotNull, and a null selectedLists
                    // shows no icons.
                    holder.adapter.updateSelections(addItem.selectedLists?.mapNotNull { it.iconResource() } ?: listOf())
                    holder.binding.selectionTextView.text = null
                }
                else -> {
                    holder.adapter.updateSelections(addItem.selectedPlatforms?.map { it.logoCircleDrawable(true) } ?: listOf())
                    holder.binding.selectionTextView.text = null
                }
            }
        }
    }

    fun updateData(newData: List<AddGameToListSelectionData>) {
        // Submitting a fresh copy means that later changes to the caller's list cannot alter what
        // the differ holds, and the differ always gets a new instance to compare against.
        asyncDiffer.submitList(newData.toList())
    }
}
