/*
 * Shows a horizontal strip of circular game covers with logos, backed by a
 * MostWantedGamesViewModel. The constructor inflates the layout, connects a RecyclerView to the
 * inner adapter, hands that RecyclerView to the view model, then calls reloadData. reloadData runs
 * the view model's reloadGames on Dispatchers.IO in GlobalScope, and its completion calls
 * reloadViews. reloadViews refreshes every row and the platform icons. Until hasLoadedGames is
 * true, the adapter reports visibleItems rows and binds them blank, so the strip keeps its size
 * before data arrives.
 */
package com.valnonix.benjaminwordsworth.area_x.views.gamefeed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.extensions.enableItemAnimations
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.viewmodels.gamefeed.MostWantedGamesViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.GameMostWantedViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MostWantedGamesView(context: Context, viewModel: MostWantedGamesViewModel) : GameFeedView(context, viewModel) {

    val gameViewModel: MostWantedGamesViewModel = viewModel
    val adapter = MostWantedGamesViewAdapter()
    /**
     * Two uses: the row count shown before games load, and the offset added to each bound position
     * before it is passed to fetchGameCover.
     */
    val visibleItems = 4
    val collapsedRecyclerView: RecyclerView

    init {
        View.inflate(context, R.layout.game_feed_most_wanted_view, this)
        setup()
        // Must come after View.inflate, since findViewById only finds the view once the layout is
        // part of this view.
        collapsedRecyclerView = findViewById(R.id.game_feed_platform_recycler_view)
        collapsedRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        collapsedRecyclerView.adapter = adapter
        gameViewModel.gameImageRecyclerView = collapsedRecyclerView
        collapsedRecyclerView.enableItemAnimations(false)
        // Called last because the completion path reaches reloadViews, which reads
        // collapsedRecyclerView; that property must already be assigned.
        reloadData()
    }

    inner class MostWantedGamesViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Runs for every bound row, loaded or blank, with an index visibleItems ahead: binding
            // position 2 passes 6.
            gameViewModel.fetchGameCover(visibleItems + position)
            if (holder is GameMostWantedViewHolder) {
                // The size check matters because getItemCount can differ from the list size; any
                // position the list does not cover falls to the blank branch.
                if (gameViewModel.hasLoadedGames && gameViewModel.sortedGames.size > position) {
                    val game = gameViewModel.sortedGames[position]
                    // Records which game this recycled holder now shows.
                    holder.imageId = game.id
                    // Falls back to the circular placeholder drawable when the view model returns
                    // no cover bitmap.
                    gameViewModel.gameCover(game, position)?.let {
                        holder.imageView.setImageBitmap(it)
                    } ?: run {
                        holder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.no_cover_placeholder_circle))
                    }
                    gameViewModel.gameLogo(game, position)?.let {
                        holder.logoImageView.setImageBitmap(it)
                    } ?: run {
                        // Cleared so a recycled holder does not keep the previous game's logo.
                        holder.logoImageView.setImageDrawable(null)
                    }

                    // Each game id becomes the image's transition name, and the same image view is
                    // handed to gameSelected on click.
                    ViewCompat.setTransitionName(holder.imageView, game.id)
                    holder.itemView.setOnClickListener {
                        gameSelector?.gameSelected(game, PlatformType.ALL, gameViewModel.gameImageOfType(ImageType.COVER, game), holder.imageView)
                    }
                } else {
                    // Blank row: clears the id and both images, and replaces the click listener
                    // with a no-op so a recycled holder cannot select its old game.
                    holder.imageId = ""
                    holder.imageView.setImageBitmap(null)
                    holder.logoImageView.setImageBitmap(null)
                    holder.itemView.setOnClickListener { }
                }
            }
        }

        override fun getItemCount(): Int {
            // Before loading this returns visibleItems, giving four blank circles; after loading
            // it returns the real count, which may be zero.
            if (gameViewModel.hasLoadedGames) {
                return gameViewModel.sortedGames.size
            }
            return visibleItems
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = parent.inflate(R.layout.recycler_item_game_circular_with_logo, false)
            return GameMostWantedViewHolder(
                view
            )
        }
    }

    override fun reloadData() {
        super.reloadData()
        GlobalScope.launch(Dispatchers.IO) {
            gameViewModel.reloadGames(completion = {
                reloadViews()
            })
        }
    }

    /**
     * Redraws all rows with notifyDataSetChanged, then the platform icons from the view model's
     * filteredPlatforms.
     */
    fun reloadViews() {
        collapsedRecyclerView.adapter?.notifyDataSetChanged()
        displayPlatformIcons(gameViewModel.filteredPlatforms)
    }
}
