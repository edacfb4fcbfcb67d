/*
 * Shows the view model's sorted games as a horizontal strip of ranked cover tiles. At construction
 * it inflates its layout, calls setup(), wires the recycler view, gives that recycler view to the
 * view model, and reloads. reloadData starts the view model's game reload on an IO coroutine and
 * refreshes the list on the main thread when the callback fires. It also refreshes straight away.
 * Until games have loaded, the adapter reports visibleItems empty rows. After that it binds each
 * position to sortedGames and passes taps to gameSelector.
 */
package com.valnonix.benjaminwordsworth.area_x.views.gamefeed

import android.content.Context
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
import com.valnonix.benjaminwordsworth.area_x.viewmodels.gamefeed.CommunityTopRatedGamesViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.GameRatingVerticalOrderViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CommunityTopRatedGamesView(context: Context, viewModel: CommunityTopRatedGamesViewModel) : GameFeedView(context, viewModel) {

    val adapter: TopRatedViewAdapter
    val collapsedRecyclerView: RecyclerView
    /**
     * This fixed count of 3 is both the number of placeholder rows and the offset used to fetch
     * covers ahead of the bound position.
     */
    val visibleItems: Int
    val gameViewModel: CommunityTopRatedGamesViewModel

    init {
        adapter = TopRatedViewAdapter()
        visibleItems = 3
        gameViewModel = viewModel

        inflate(context, R.layout.game_feed_most_wanted_view, this)

        // setup() runs after the layout is inflated and before the recycler view is looked up.
        this.setup()

        collapsedRecyclerView = findViewById(R.id.game_feed_platform_recycler_view)
        collapsedRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        collapsedRecyclerView.adapter = adapter
        collapsedRecyclerView.enableItemAnimations(false)

        viewModel.gameImageRecyclerView = collapsedRecyclerView

        // reloadData is called last because it uses collapsedRecyclerView, which is assigned only
        // a few lines above.
        reloadData()
    }

    override fun reloadData() {
        super.reloadData()

        // reloadGames runs off the main thread, so its completion callback posts the adapter
        // refresh to Dispatchers.Main.
        GlobalScope.launch(Dispatchers.IO) {
            gameViewModel.reloadGames {
                GlobalScope.launch(Dispatchers.Main) {
                    collapsedRecyclerView.adapter?.notifyDataSetChanged()
                }
            }
        }
        // This refresh runs before the IO load finishes, so it shows the current state:
        // placeholders or the previous games.
        collapsedRecyclerView.adapter?.notifyDataSetChanged()
        this.displayPlatformIcons(gameViewModel.filteredPlatforms)
    }

    /**
     * Redraws the rows from the view model's current data without starting a reload.
     */
    fun reloadViews() {
        collapsedRecyclerView.adapter?.notifyDataSetChanged()
    }

    inner class TopRatedViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = parent.inflate(R.layout.recycler_item_game_rating_vertical_ordered, false)

            return GameRatingVerticalOrderViewHolder(itemView)

        }

        override fun getItemCount(): Int {
            // Once loaded, the count is the real list size, which may be 0; before that it is
            // always visibleItems.
            return if (gameViewModel.hasLoadedGames) {
                gameViewModel.sortedGames.size
            } else {
                visibleItems
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Asks for the cover visibleItems positions ahead, so binding position 2 requests
            // index 5. This happens on every bind, including placeholder rows.
            gameViewModel.fetchGameCover(position + visibleItems)
            if (holder is GameRatingVerticalOrderViewHolder) {
                // The size check keeps a position beyond the current list on the placeholder
                // branch.
                if (gameViewModel.hasLoadedGames && gameViewModel.sortedGames.size > position) {
                    val game = gameViewModel.sortedGames[position]
                    val ratingUtility = GameRatingUtility(game)
                    // The same integer is shown as text and used to choose the badge colour.
                    val rating = game.data.userRating.toInt()

                    holder.imageId = game.id
                    holder.ratingTextView.text = rating.toString()
                    holder.ratingTextView.setBackgroundColor(ratingUtility.colorForRating(rating))
                    // Ranks are 1-based: position 0 shows "1".
                    holder.orderTextView.text = (position + 1).toString()

                    // Falls back to the placeholder drawable when the view model has no cover
                    // bitmap for this game.
                    val cachedImage = gameViewModel.gameCover(game, position)
                    if (cachedImage != null) {
                        holder.imageView.setImageBitmap(cachedImage)
                    } else {
                        holder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.no_cover_placeholder))
                    }

                    // The game id becomes the image's transition name, so a shared-element
                    // transition can match this image.
                    ViewCompat.setTransitionName(holder.imageView, game.id)

                    holder.itemView.setOnClickListener {
                        // If gameSelector is null, the tap does nothing; the selection always
                        // passes PlatformType.ALL together with this cover image view.
                        gameSelector?.gameSelected(
                            game,
                            PlatformType.ALL,
                            gameViewModel.gameImageOfType(ImageType.COVER, game),
                            holder.imageView
                        )
                    }
                } else {
                    // A recycled holder is fully cleared, including its click action, so it never
                    // shows or opens the game it held before.
                    holder.imageId = ""
                    holder.ratingTextView.text = ""
                    holder.orderTextView.text = ""
                    holder.ratingTextView.background = null
                    holder.imageView.setImageBitmap(null)
                    holder.itemView.setOnClickListener { }
                }
            }
        }

    }
}
