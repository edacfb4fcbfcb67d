/*
 * Shows search results as a RecyclerView list mixing game rows and header rows. An AsyncListDiffer
 * diffs updates using the supplied config. Count, view type, id and binding all read the differ's
 * current list, so they agree with the last applied submission. Game rows show a cover or a
 * placeholder and may show selection state; taps report the entry and its image view to the
 * listener.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.adapters.search

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.GameSearchViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings.HeaderViewHolder

class SearchResultsAdapter(asyncDifferConfig: AsyncDifferConfig<GameResult>,
                           var listener: SearchResultSelector,
                           val imageFetcher: GameImageRetrieval,
                           val selectable: Boolean = true) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Sends the computed inserts, removals and changes straight to this adapter.
     */
    val asyncDiffer: AsyncListDiffer<GameResult> = AsyncListDiffer(
        AdapterListUpdateCallback(
            this
        ), asyncDifferConfig
    )

    init {
        asyncDiffer.submitList(listOf())
    }

    override fun getItemCount(): Int {
        return asyncDiffer.currentList.size
    }

    override fun getItemId(position: Int): Long {
        // Game rows use the hash of the game id and header rows the hash of the header text, with
        // a null header hashed as empty text.
        return asyncDiffer.currentList[position].run {
            game?.run {
                game.id.hashCode()
            } ?: header.orEmpty().hashCode()
        }.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 is a game row and anything else a header, matching getItemViewType.
        if (viewType == 1) {
            return GameSearchViewHolder(parent.inflate(R.layout.recycler_item_search_game, false))
        } else {
            return HeaderViewHolder(parent.inflate(R.layout.recycler_item_header, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val gameResult = asyncDiffer.currentList[position]
        // A game holder whose entry has a null game falls through both branches and binds nothing.
        if (holder is GameSearchViewHolder && gameResult.game != null) {
            val cover = gameCover(gameResult.game, position)

            // With no cover yet, the placeholder is shown; the retrieval in gameCover has an empty
            // callback, so the cover appears only on a later bind.
            if (cover != null) {
                holder.imageView.setImageBitmap(cover)
            } else {
                holder.imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        AppContext.instance,
                        R.drawable.no_cover_placeholder
                    )
                )
            }

            holder.imageId = gameResult.game.id
            holder.titleTextView.text = gameResult.game.name
            // The game id doubles as the transition name of the image view handed to the listener.
            holder.imageView.transitionName = gameResult.game.id

            if (selectable)
                holder.setSelected(gameResult.isSelected)
            else
                holder.selectedImageView.visibility = View.GONE

            holder.itemView.setOnClickListener {
                listener.gameResultSelected(
                    gameResult,
                    holder.imageView
                )
            }
        } else if (holder is HeaderViewHolder)
            holder.titleTextView.text = gameResult.header

    }

    override fun getItemViewType(position: Int): Int {
        return if (asyncDiffer.currentList[position].game != null) 1 else 0
    }

    /**
     * Submits a copy of the list; onComplete runs after the differ applies it.
     */
    fun updateData(data: List<GameResult>, onComplete: () -> Unit = {}) {
        asyncDiffer.submitList(data.toList()) {
            onComplete()
        }
    }

    fun itemsAdded(allItems: List<GameResult>) {
        // Submits only when the list grew: 20 rows against 15 current gives 5 and submits, while
        // 15 against 15 gives 0 and returns.
        val difference = allItems.size - asyncDiffer.currentList.size
        if (difference <= 0) return

        asyncDiffer.submitList(allItems)
    }

    private fun gameCover(game: Game, position: Int): Bitmap? {
        // Returns the available cover or null; on null, it starts a retrieval with no cache and an
        // empty callback.
        val image = imageFetcher.gameImageOfType(ImageType.COVER, game)
        if (image == null) imageFetcher.retrieveGameImage(
            ImageType.COVER,
            game,
            position,
            null,
            true) {}
        return image
    }

    interface SearchResultSelector {
        fun gameResultSelected(gameResult: GameResult,
                               imageView: ImageView)
    }
}
