/*
 * Shows a horizontal, paged strip of recent game releases, each row with a cover and name, backed
 * by a RecentReleasesViewModel. The constructor inflates the layout, connects the RecyclerView to
 * the inner adapter, gives it to the view model, colours the title white, then calls reloadData.
 * reloadData starts reloadGames on Dispatchers.IO and posts the row refresh back on
 * Dispatchers.Main. It also refreshes the rows and platform icons at once. Binding any row may
 * request the next page, and a fetch reporting true redraws the rows through reloadViews.
 */
package com.valnonix.benjaminwordsworth.area_x.views.gamefeed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.extensions.enableItemAnimations
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.viewmodels.gamefeed.RecentReleasesViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.GameBasicViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RecentReleasesView(context: Context, viewModel: RecentReleasesViewModel) : GameFeedView(context, viewModel) {

    val gameViewModel: RecentReleasesViewModel = viewModel
    val adapter = RecentReleasesViewAdapter()
    /**
     * Three blank rows show before loading; the same value is the offset added to each position
     * passed to fetchGameCover.
     */
    val visibleItems = 3
    val collapsedRecyclerView: RecyclerView

    init {
        View.inflate(context, R.layout.game_feed_platform_view, this)
        setup()
        collapsedRecyclerView = findViewById(R.id.game_feed_platform_recycler_view)
        collapsedRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        collapsedRecyclerView.adapter = adapter
        gameViewModel.gameImageRecyclerView = collapsedRecyclerView
        collapsedRecyclerView.enableItemAnimations(false)
        findViewById<TextView>(R.id.game_feed_platform_title_text_view).setTextColor(ContextCompat.getColor(context, R.color.white))
        // titleColor holds the resource id, not the resolved colour int used on the line above.
        titleColor = R.color.white
        // Called last because reloadData reads collapsedRecyclerView, which must already be
        // assigned.
        reloadData()
    }

    override fun title(): String {
        // The title text is taken from the view model.
        return gameViewModel.title()
    }

    inner class RecentReleasesViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Runs on every bind, with an index visibleItems ahead: binding position 4 passes 7.
            gameViewModel.fetchGameCover(visibleItems + position)
            if (holder is GameBasicViewHolder) {
                // Rows past the end of sortedGames, including all placeholder rows before loading,
                // take the blank branch.
                if (gameViewModel.hasLoadedGames && gameViewModel.sortedGames.size > position) {
                    val game = gameViewModel.sortedGames[position]
                    holder.imageId = game.id
                    holder.textView.text = game.name
                    gameViewModel.gameCover(game, position)?.let {
                        holder.imageView.setImageBitmap(it)
                    } ?: run {
                        // Placeholder drawable when the view model returns no cover bitmap.
                        holder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.no_cover_placeholder))
                    }

                    ViewCompat.setTransitionName(holder.imageView, game.id)
                    holder.itemView.setOnClickListener {
                        gameSelector?.gameSelected(game, PlatformType.ALL, gameViewModel.gameImageOfType(ImageType.COVER, game), holder.imageView)
                    }
                } else {
                    holder.imageId = ""
                    // Text and image are cleared so recycled holders show no stale game; the no-op
                    // listener drops the old click target.
                    holder.textView.text = ""
                    holder.imageView.setImageBitmap(null)
                    holder.itemView.setOnClickListener { }
                }
            }

            // Load next page results if required
            if (!gameViewModel.fetchingPages.contains(gameViewModel.nextPage) && !gameViewModel.isLastPageCollected) {
                // Checked on every bind at any position, so a fetch starts whenever nextPage is
                // not already in fetchingPages and the last page has not been collected; rows
                // redraw only when the callback gets true.
                gameViewModel.fetchNextPage { if (it) { reloadViews() } }
            }
        }

        override fun getItemCount(): Int {
            // Before loading this returns visibleItems (3); afterwards it returns the size of
            // sortedGames.
            if (gameViewModel.hasLoadedGames) {
                return gameViewModel.sortedGames.size
            }
            return visibleItems
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = parent.inflate(R.layout.recycler_item_game_basic, false)
            return GameBasicViewHolder(view)
        }
    }

    override fun reloadData() {
        super.reloadData()
        GlobalScope.launch(Dispatchers.IO) {
            gameViewModel.reloadGames(completion = {
                GlobalScope.launch(Dispatchers.Main) {
                    collapsedRecyclerView.adapter?.notifyDataSetChanged()
                }
            })
        }
        // Runs immediately, before reloadGames completes, so the rows redraw from whatever the
        // view model currently holds, and the icons come from the current filteredPlatforms.
        collapsedRecyclerView.adapter?.notifyDataSetChanged()
        displayPlatformIcons(gameViewModel.filteredPlatforms)
    }

    /**
     * Refreshes rows only; unlike reloadData, it leaves the platform icons unchanged.
     */
    fun reloadViews() {
        collapsedRecyclerView.adapter?.notifyDataSetChanged()
    }
}
