/*
 * Shows a horizontal, ranked row of games taken from the view model's sortedGames. Each row shows
 * the game's best rating on the filtered platforms, a colour-coded rating badge and a cover. The
 * constructor inflates the layout, wires the RecyclerView to the inner adapter, hands that
 * RecyclerView to the view model and starts a reload. reloadData asks the view model to reload
 * games on an IO coroutine, and the adapter refreshes on the main thread when the callback fires.
 * Until hasLoadedGames is true, the adapter shows blank placeholder rows.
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
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.viewmodels.gamefeed.TopRatedGamesViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.GameRatingVerticalOrderViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TopRatedGamesView(context : Context,viewModel : TopRatedGamesViewModel) : GameFeedView(context,viewModel) {

    val adapter = TopRatedViewAdapter()
    /**
     * Number of placeholder rows shown before games load; it is also the offset added to each
     * cover fetch index.
     */
    val visibleItems = 3
    val collapsedRecyclerView : RecyclerView
    val gameViewModel = viewModel

    inner class TopRatedViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val root = parent.inflate(R.layout.recycler_item_game_rating_vertical_ordered,false)
            return GameRatingVerticalOrderViewHolder(root)
        }

        override fun getItemCount(): Int {
            // Before loading, three blank rows are shown; after loading, every sorted game gets a
            // row.
            return if(gameViewModel.hasLoadedGames){gameViewModel.sortedGames.size}else{visibleItems}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The requested cover index is offset from the bound row: binding position 0 asks for
            // index 3, and position 2 asks for index 5.
            gameViewModel.fetchGameCover(visibleItems + position)
            if(holder is GameRatingVerticalOrderViewHolder){
                if(gameViewModel.hasLoadedGames && gameViewModel.sortedGames.size > position){
                    val game = gameViewModel.sortedGames[position]
                    val ratings = GameRatingUtility(game)
                    val rating = ratings.bestRatingOnPlatforms(gameViewModel.filteredPlatforms)
                    holder.imageId = game.id
                    holder.ratingTextView.text = rating.toString()
                    // The rank shown is one-based, so the first game reads "1".
                    val num = position + 1
                    holder.orderTextView.text = num.toString()
                    val cover = gameViewModel.gameCover(game,position)
                    holder.ratingTextView.setBackgroundColor(ratings.colorForRating(rating))
                    if(cover != null){
                        holder.imageView.setImageBitmap(cover)
                    }else{
                        holder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.no_cover_placeholder))
                    }
                    // The transition name is the game id, so the image view passed to gameSelected
                    // is tagged with that game.
                    ViewCompat.setTransitionName(holder.imageView,game.id)
                    holder.itemView.setOnClickListener {
                        gameSelector?.gameSelected(game,PlatformType.ALL,gameViewModel.gameImageOfType(ImageType.COVER,game),holder.imageView)
                    }
                }else{
                    // Recycled holders are cleared here, including a no-op click listener, so a
                    // placeholder row never shows or opens a previously bound game.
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

    init {
        inflate(context, R.layout.game_feed_platform_view, this)
        setup()
        // collapsedRecyclerView is a val with no initializer, so it must be assigned here, before
        // reloadData reads it at the end of this block.
        collapsedRecyclerView = findViewById(R.id.game_feed_platform_recycler_view)
        collapsedRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        collapsedRecyclerView.adapter = adapter
        viewModel.gameImageRecyclerView = collapsedRecyclerView
        collapsedRecyclerView.enableItemAnimations(false)
        reloadData()
    }

    override fun reloadData() {
        super.reloadData()

        // The load runs off the main thread, and the callback switches back to Main because
        // adapter notifications must run on the UI thread.
        GlobalScope.launch(Dispatchers.IO){
            gameViewModel.reloadGames{
                GlobalScope.launch(Dispatchers.Main){
                    collapsedRecyclerView.adapter?.notifyDataSetChanged()
                }
            }
        }


        // Refreshes at once, without waiting for the load, so the current data or the placeholders
        // show immediately.
        collapsedRecyclerView.adapter?.notifyDataSetChanged()
        displayPlatformIcons(gameViewModel.filteredPlatforms)
    }

    /**
     * Rebinds the rows from the view model's current data without starting a new load.
     */
    fun reloadViews(){
        collapsedRecyclerView.adapter?.notifyDataSetChanged()
    }

}
