/*
 * Shows a horizontally scrolling row of upcoming games backed by a FutureReleasesViewModel, built
 * on the shared GameFeedView title, filter and platform-icon handling. Construction inflates the
 * platform feed layout, runs the base setup, attaches the inner adapter and then reloads.
 * Reloading asks the view model to load games on an IO coroutine and redraws the list when its
 * callback fires. Binding a row also pre-fetches a cover a few positions ahead and requests the
 * next page once the row nears the end of the sorted games. Until games have loaded, the list
 * shows three blank rows.
 */
package com.valnonix.benjaminwordsworth.area_x.views.gamefeed

import android.content.Context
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
import com.valnonix.benjaminwordsworth.area_x.viewmodels.gamefeed.FutureReleasesViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.GameBasicViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FutureReleasesView(context: Context, viewModel: FutureReleasesViewModel) : GameFeedView(context, viewModel) {
    // View initializers
    val gameViewModel: FutureReleasesViewModel = viewModel
    val collapsedRecyclerView: RecyclerView
    val adapter = FutureReleasesViewAdapter()
    /**
     * Serves both as the number of blank rows shown before loading and as how many positions ahead
     * covers are pre-fetched.
     */
    val visibleItems: Int = 3

    init {
        // Must run before setup and findViewById, since both look up views inside this inflated
        // layout.
        inflate(context, R.layout.game_feed_platform_view, this)
        setup()
        collapsedRecyclerView = findViewById(R.id.game_feed_platform_recycler_view)
        collapsedRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        collapsedRecyclerView.adapter = adapter
        viewModel.gameImageRecyclerView = collapsedRecyclerView
        collapsedRecyclerView.enableItemAnimations(false)
        reloadData()
    }

    override fun reloadData() {
        super.reloadData()
        // The load runs off the main thread, and the list is refreshed only after the view model
        // reports completion through the callback.
        GlobalScope.launch(Dispatchers.IO) {
            gameViewModel.reloadGames {
                collapsedRecyclerView.adapter?.notifyDataSetChanged()
            }
        }
        // Redraws at once with whatever state the view model already holds, such as the blank
        // placeholder rows, without waiting for the background load.
        collapsedRecyclerView.adapter?.notifyDataSetChanged()
        // Keeps the icon row in step with the view model's current platform filter.
        displayPlatformIcons(gameViewModel.filteredPlatforms)
    }

    fun reloadViews() {
        collapsedRecyclerView.adapter?.notifyDataSetChanged()
    }

    // RECYCLER VIEW - Adaptor
    inner class FutureReleasesViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        // Creating new views
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = parent.inflate(R.layout.recycler_item_game_basic, false)
            return GameBasicViewHolder(view)
        }

        // Binding new data
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Fetches ahead of the visible row, so binding position 2 requests the cover for
            // position 5; this runs for every bind, including placeholder rows.
            gameViewModel.fetchGameCover(position + visibleItems)
            if (holder is GameBasicViewHolder) {
                val game = gameViewModel.gameAtIndex(position)
                // Rows are filled only once loading has finished and the index resolves to a game;
                // any other case falls through to clearing the row.
                if (gameViewModel.hasLoadedGames && game != null) {
                    holder.imageId = game.id
                    holder.textView.text = game.name

                    val cover = gameViewModel.gameCover(game = game, position = position)
                    if (cover != null) {
                        holder.imageView.setImageBitmap(cover)
                    } else {
                        // A game without a cover gets the placeholder drawable, so a recycled
                        // holder never keeps another game's image.
                        holder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.no_cover_placeholder))
                    }

                    // Uses the game id as the transition name so the image passed on click can be
                    // matched in a shared-element transition.
                    ViewCompat.setTransitionName(holder.imageView, game.id)

                    holder.itemView.setOnClickListener {
                        this@FutureReleasesView.gameSelector?.gameSelected(
                            game,
                            PlatformType.ALL,
                            this@FutureReleasesView.gameViewModel.gameImageOfType(ImageType.COVER, game),
                            holder.imageView
                        )
                    }

                } else {
                    // Clears every field and the click action so a recycled holder shows nothing
                    // from the game it previously displayed.
                    holder.imageId = ""
                    holder.textView.text = ""
                    holder.imageView.setImageBitmap(null)
                    holder.itemView.setOnClickListener {}

                }
            }

            // Fetch next page of games
            if (gameViewModel.hasLoadedGames) {
                // Pages in once the bound row is within 10 of the end; for example, with 20 sorted
                // games, binding position 11 gives 20 < 21 and triggers a fetch.
                if (gameViewModel.sortedGames.size < position + 10) {
                    gameViewModel.fetchNextPage { success ->
                        if (success) {
                            this@FutureReleasesView.reloadViews()
                        }
                    }
                }
            }
        }

        // Size
        override fun getItemCount(): Int {
            // Before loading, reports the fixed placeholder count so the row keeps its shape while
            // empty.
            return if (gameViewModel.hasLoadedGames) {
                gameViewModel.sortedGames.size
            } else {
                visibleItems
            }
        }
    }
}
