/*
 * Shows a horizontally scrolling feed section of rated games, backed by RecentlyRatedViewModel.
 * The init block inflates the layout, attaches a horizontal RecyclerView to the inner adapter,
 * hands that RecyclerView to the view model and then calls reloadData. reloadData reloads games on
 * an IO coroutine and refreshes the list on the main thread when the callback fires. Binding each
 * row also requests a cover further ahead and pulls the next page when none is in flight,
 * refreshing through reloadViews on success.
 */
package com.valnonix.benjaminwordsworth.area_x.views.gamefeed

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.gamedata.GameRatingUtility
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.extensions.enableItemAnimations
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.viewmodels.gamefeed.RecentlyRatedViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.GameRatingVerticalViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Game feed section showing recently rated games in a horizontal list
 */
class RecentlyRatedView(context: Context, val gameViewModel: RecentlyRatedViewModel) : GameFeedView(context, gameViewModel) {
    val adapter = RecentlyRatedViewAdapter()
    /**
     * Serves two roles: the placeholder row count shown before games load, and the offset used for
     * cover prefetching.
     */
    val visibleItems = 3
    val collapsedRecyclerView: RecyclerView

    inner class RecentlyRatedViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Requests the cover visibleItems ahead of the bound row; for example, binding
            // position 2 asks for index 5.
            gameViewModel.fetchGameCover(visibleItems + position)

            if (holder is GameRatingVerticalViewHolder) {
                // Rows past the end of sortedGames, such as the placeholder rows shown before
                // loading, fall through to the else branch.
                if (gameViewModel.hasLoadedGames && gameViewModel.sortedGames.size > position) {
                    val game = gameViewModel.sortedGames[position]

                    val gameRatingUtility = GameRatingUtility(game)
                    // The shown rating only counts ratings within the view model's time interval,
                    // filtered platforms and user territory, and its background colour comes from
                    // the same utility.
                    val rating = gameRatingUtility.ratingWithinDays(
                            gameViewModel.recentRatingsTimeInterval, gameViewModel.filteredPlatforms, gameViewModel.userTerritory())

                    holder.imageId = game.id
                    holder.ratingTextView.text = rating.toString()
                    holder.ratingTextView.setBackgroundColor(gameRatingUtility.colorForRating(rating))

                    val cover = gameViewModel.gameCover(game, position)
                    if (cover != null) {
                        holder.imageView.setImageBitmap(cover)
                    } else {
                        // Uses the placeholder drawable whenever gameCover returns null.
                        holder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.no_cover_placeholder))
                    }

                    // Gives the image a per-game transition name; the same image view is passed to
                    // gameSelected.
                    ViewCompat.setTransitionName(holder.imageView, game.id)
                    holder.itemView.setOnClickListener {
                        gameSelector?.gameSelected(game, PlatformType.ALL, gameViewModel.gameImageOfType(ImageType.COVER, game), holder.imageView)
                    }
                } else {
                    // Clears every field so a recycled holder shows nothing from a previous game,
                    // and replaces the click listener with a no-op so taps do nothing.
                    holder.imageId = ""
                    holder.ratingTextView.text = ""
                    holder.ratingTextView.background = null
                    holder.imageView.setImageBitmap(null)
                    holder.itemView.setOnClickListener{ }
                }
            }

            // Runs on every bind, placeholders included; the fetchingPages check stops the same
            // page from being requested twice while a fetch is in flight.
            if (!gameViewModel.fetchingPages.contains(gameViewModel.nextPage) && !gameViewModel.isLastPageCollected) {
                gameViewModel.fetchNextPage {
                    if (it) {
                        reloadViews()
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            if (gameViewModel.hasLoadedGames) {
                return gameViewModel.sortedGames.size
            }

            // Before loading finishes, visibleItems empty rows are shown.
            return visibleItems
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return GameRatingVerticalViewHolder(parent.inflate(R.layout.recycler_item_game_rating_vertical, false))
        }
    }

    override fun reloadData() {
        super.reloadData()
        GlobalScope.launch(Dispatchers.IO) {
            gameViewModel.reloadGames {
                // The adapter is notified on Main because the reload callback may arrive off the
                // UI thread.
                GlobalScope.launch(Dispatchers.Main) {
                    collapsedRecyclerView.adapter?.notifyDataSetChanged()
                }
            }
        }

        // Runs at once, before the coroutine's reload finishes, so the list refreshes twice.
        collapsedRecyclerView.adapter?.notifyDataSetChanged()
        displayPlatformIcons(gameViewModel.filteredPlatforms)
    }

    fun reloadViews() {
        collapsedRecyclerView.adapter?.notifyDataSetChanged()
    }

    init {
        inflate(context, R.layout.game_feed_platform_view, this)
        setup()

        collapsedRecyclerView = findViewById(R.id.game_feed_platform_recycler_view)
        collapsedRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        collapsedRecyclerView.adapter = adapter
        gameViewModel.gameImageRecyclerView = collapsedRecyclerView

        collapsedRecyclerView.enableItemAnimations(false)

        // Must come after collapsedRecyclerView is assigned, because reloadData notifies its
        // adapter.
        reloadData()
    }
}
