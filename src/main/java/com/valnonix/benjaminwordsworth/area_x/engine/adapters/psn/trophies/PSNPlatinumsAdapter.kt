/*
 * Lists platinum trophies as large wreath cards, with one padding row at adapter position 1
 * whenever more than one platinum is shown. Data enters only through updateData, which hands a
 * copy to an AsyncListDiffer. The differ's callbacks are turned into adapter notifications that
 * first remove the padding row, apply the change, update a tracked count and then re-add the
 * padding. onBindViewHolder maps adapter positions back to list indices by skipping the padding
 * row, loads a logo or a cover through the image fetcher, and sends a trophy to the selector on
 * click.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.psn.trophies

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameListImageFetcher
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.interfaces.psn.PSNTrophySelector
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNPlatinumGameData
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNTrophyData
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.misc.PaddingViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.psn.PSNPlatinumWreathViewHolder
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemPaddingBinding
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemPlatinumWreathLargeBinding

class PSNPlatinumsAdapter(
    asyncDifferConfig: AsyncDifferConfig<PSNPlatinumGameData>,
    private val imageFetcher: GameListImageFetcher
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // region Properties
    var selector: PSNTrophySelector? = null

    // Diff positions don't count the padding row, so it is taken out before each update and put
    // back at position 1 while more than one platinum is listed.
    private var notifiedCount = 0
    private val asyncDiffer = AsyncListDiffer(object : ListUpdateCallback {
        // Diff positions are list indices, which match adapter positions only while the padding
        // row is absent. Example: with a count of 2, inserting 1 item at index 2 removes row 1,
        // inserts at position 2, raises the count to 3 and re-inserts row 1. That gives 4 rows,
        // matching getItemCount.
        fun withoutPadding(countChange: Int, update: () -> Unit) {
            // The check before the update uses the old size, and the check after it uses the new
            // size, so the padding row is added or dropped exactly when the size crosses 1.
            if (notifiedCount > 1) notifyItemRemoved(1)
            update()
            notifiedCount += countChange
            if (notifiedCount > 1) notifyItemInserted(1)
        }
        override fun onInserted(position: Int, count: Int) = withoutPadding(count) { notifyItemRangeInserted(position, count) }
        override fun onRemoved(position: Int, count: Int) = withoutPadding(-count) { notifyItemRangeRemoved(position, count) }
        // Moves and changes keep the size, so the padding row is taken out and put back only when
        // more than one item is shown.
        override fun onMoved(fromPosition: Int, toPosition: Int) = withoutPadding(0) { notifyItemMoved(fromPosition, toPosition) }
        override fun onChanged(position: Int, count: Int, payload: Any?) = withoutPadding(0) { notifyItemRangeChanged(position, count, payload) }
    }, asyncDifferConfig)
    // endregion


    // region System
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PSNPlatinumWreathViewHolder) {
            // Get platinum data - position 1 is the padding item
            val platinum = if (position == 0) {
                asyncDiffer.currentList[position]
            } else {
                asyncDiffer.currentList[position - 1]
            }

            // Set the ID
            holder.holderId = platinum.id

            // Check the type (cover / logo)
            val logoUrl = platinum.getLogo()?.url ?: ""
            // A non-empty logo URL shows the logo and hides the cover. Without one, the game's
            // icon is shown as a cover instead.
            if (logoUrl.isNotEmpty()) {
                holder.binding.logo.visibility = View.VISIBLE
                holder.binding.coverLayout.visibility = View.GONE

                // Get the image - Could already exist in the cache, otherwise it'll
                // be set via the callback once downloaded
                val cachedImage = this.imageFetcher.image(
                    ImageType.LOGO,
                    platinum.game?.id ?: "",
                    logoUrl
                ) { image ->
                    if (holder.holderId == platinum.id) {
                        // The callback can arrive after this holder was recycled for another
                        // platinum. Comparing holderId with this platinum's id keeps a late image
                        // off the wrong row.
                        holder.binding.logo.setImageBitmap(image)
                    }
                }
                // This runs right after the request, so the row shows the fetcher's current result
                // at once instead of the image left from the holder's previous platinum.
                holder.binding.logo.setImageBitmap(cachedImage)

            } else {
                holder.binding.logo.visibility = View.GONE
                holder.binding.coverLayout.visibility = View.VISIBLE

                // Handle game cover
                val coverUrl = platinum.game?.iconUrl ?: ""
                val cachedCover = this.imageFetcher.image(
                    ImageType.COVER,
                    platinum.game?.id ?: "",
                    coverUrl
                ) { image ->
                    if (holder.holderId == platinum.id) {
                        holder.setCover(image)
                    }
                }
                // The same pattern applies here: the cover is set now, and the callback replaces
                // it only if the holder still shows this platinum.
                holder.setCover(cachedCover)
            }

            // Handle click
            holder.itemView.setOnClickListener {
                // A platinum without a user trophy ignores clicks. Otherwise, the user trophy,
                // trophy, game and images are bundled for the selector, which is read at click
                // time.
                platinum.userTrophy?.let { trophy ->
                    this.selector?.displayTrophy(PSNTrophyData(
                        trophy,
                        platinum.trophy,
                        platinum.game,
                        platinum.images))
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // The padding row is counted only when the list has two or more items. For example, 1
        // platinum gives 1 row and 3 platinums give 4 rows.
        return if (asyncDiffer.currentList.size > 1) asyncDiffer.currentList.size + 1 else asyncDiffer.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // Position 1 exists only when the count includes the padding row, so it always means
            // padding.
            1 -> 1
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding = DataBindingUtil.inflate<RecyclerItemPaddingBinding>(
                    LayoutInflater.from(parent.context), R.layout.recycler_item_padding, parent, false)
                PaddingViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<RecyclerItemPlatinumWreathLargeBinding>(
                    LayoutInflater.from(parent.context), R.layout.recycler_item_platinum_wreath_large, parent, false)
                PSNPlatinumWreathViewHolder(binding)
            }
        }
    }
    // endregion


    // region Interface
    fun updateData(data: List<PSNPlatinumGameData>, onComplete: () -> Unit = {}) {
        // Submitting a fresh copy makes the differ compare against the previous list even if the
        // caller reuses and mutates the same list object. onComplete runs once the new list is
        // committed.
        asyncDiffer.submitList(data.toList()) {
            onComplete()
        }
    }
    // endregion
}
