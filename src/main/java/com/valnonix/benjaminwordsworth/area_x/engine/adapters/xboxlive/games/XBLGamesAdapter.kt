/*
 * Shows a list of XBLGame items in a RecyclerView, diffing each new list on a background executor
 * through AsyncListDiffer, which reports inserts, moves and changes back to this adapter via
 * AdapterListUpdateCallback instead of forcing a full redraw. Callers set selector and
 * imageFetcher, then hand new lists to updateData; binding always reads the differ's committed
 * list.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.games

import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.interfaces.ListImageFetcher
import com.valnonix.benjaminwordsworth.area_x.interfaces.xboxlive.XBLGameSelector
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGame
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.xboxlive.XboxLiveGameViewHolder

class XBLGamesAdapter(asyncDifferConfig: AsyncDifferConfig<XBLGame>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selector: XBLGameSelector? = null
    var imageFetcher: ListImageFetcher? = null

    private val asyncDiffer: AsyncListDiffer<XBLGame> = AsyncListDiffer(
            AdapterListUpdateCallback(this),
            asyncDifferConfig)

    /**
     * The count comes from the differ's committed list, not the list last passed to updateData,
     * which may still be being diffed.
     */
    override fun getItemCount(): Int = asyncDiffer.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
        = XboxLiveGameViewHolder(parent.inflate(R.layout.recycler_item_xbox_live_game, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is XboxLiveGameViewHolder) {
            val game = asyncDiffer.currentList[position]
            holder.setGame(game)
            // Games with no userData show zero progress.
            holder.setProgress(game.userData?.progress ?: 0)
            holder.setImage(imageFetcher?.listImage(game.id, position))
            // Naming the image by game id lets a shared-element transition find the matching image
            // for the tapped game.
            ViewCompat.setTransitionName(holder.imageView, game.id)
            holder.backgroundView.setOnClickListener {
                selector?.gameSelected(game, holder.imageView)
            }
        }
    }

    /**
     * The handler runs only after the differ has committed the new list, so code in it sees the
     * updated count and positions.
     */
    fun updateData(data: List<XBLGame>, handler: () -> Unit = {}) {
        // Submit a copy so later changes to the caller's list don't affect the differ
        asyncDiffer.submitList(data.toList()) {
            handler()
        }
    }
}
