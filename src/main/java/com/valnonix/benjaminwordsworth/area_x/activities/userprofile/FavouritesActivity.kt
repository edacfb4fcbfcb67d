/*
 * Shows a user's favourites list as a numbered, reorderable timeline of games for one platform,
 * backed by FavouritesViewModel. onCreate reads the list from the launching intent and the cached
 * user bundle, then builds the view model with the saved favourites platform. It also attaches the
 * inner adapter to the recycler view. reloadData asks the view model to refresh, then redraws the
 * rows and the subtitle. The adapter reads and changes the view model's filteredGames directly:
 * drags swap entries and save the order when the drag ends, and swipes toward START remove and
 * delete a game.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.userprofile

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.interfaces.recyclerview.ItemTouchHelperAdapter
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities.FavouritesViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.GameListViewHolder

import java.util.Collections

class FavouritesActivity: UserListActivity() {
    lateinit var favouritesViewModel: FavouritesViewModel
    override var notificationKey: String = "favourites"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.logEvent(AnalyticType.FAVOURITES_VIEWED, null)
        // Both the extra and the cached user bundle are force-unwrapped, so starting this screen
        // without "EXTRA_LIST_KEY" or before CachedValues holds a user bundle throws.
        val list = intent.extras!!.getParcelable<UserList>("EXTRA_LIST_KEY")!!
        val bundle = CachedValues.cachedUserBundle!!
        val coordinator = UserHelper.userCoordinatorFromBundle(bundle)
        val listImageView = findViewById<ImageView>(R.id.list_icon_image_view)
        listImageView.transitionName = list.id
        listImageView.setImageResource(list.type.iconResourceColor())
        // A null favouritesPlatform in the local settings falls back to PlatformType.ALL.
        favouritesViewModel = FavouritesViewModel(list,
            coordinator.localSettings.favouritesPlatform ?: PlatformType.ALL, coordinator)
        viewModel = favouritesViewModel
        setupToolbarActions(actions = favouritesViewModel.listActions())
        setEmptyStateText(UserListType.FAVOURITES)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = ViewAdapter()
        favouritesViewModel.gameImageRecyclerView = recyclerView
        subtitleTextView.visibility = View.VISIBLE
        // Called before the first reload so the subtitle shows the platform title at once; the
        // reload callback calls it again.
        checkReorderState()
        reloadData()
    }

    override fun reloadData() {
        // The spinner only appears when there is nothing to show yet, so reloading over existing
        // rows happens without it.
        if (favouritesViewModel.filteredGames.isEmpty())
            refresh.isRefreshing = true

        // The whole list is redrawn because a refresh can change the number and order of filtered
        // games.
        favouritesViewModel.reloadData {
            refresh.isRefreshing = false
            recyclerView.adapter?.notifyDataSetChanged()
            checkReorderState()
        }
    }

    override fun checkReorderState() {
        super.checkReorderState()
        // Sets the subtitle from the view model's current platform each time the base class's
        // reorder check runs.
        subtitleTextView.text = favouritesViewModel.currentPlatform.fullTitle(true)
    }

    inner class ViewAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperAdapter {

        override fun getItemCount(): Int {
            return favouritesViewModel.filteredGames.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflatedView = parent.inflate(R.layout.recycler_item_game_list, false)
            return GameListViewHolder(inflatedView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is GameListViewHolder) {
                val game = favouritesViewModel.filteredGames[position]
                holder.imageId = game.id
                holder.titleTextView.text = game.name
                // Rank is one-based, so position 0 shows "1".
                holder.sideTextView.text = "${ position + 1 }"
                ViewCompat.setTransitionName(holder.imageView, game.id)
                val cover = favouritesViewModel.gameCover(game, position)
                holder.imageView.setImageBitmap(cover)
                holder.setColor(favouritesViewModel.currentPlatform.color())

                // The timeline icon depends on where the row sits. With one game, row 0 gets the
                // single target. With three games, row 0 gets top, row 2 gets bottom and row 1
                // gets full.
                when (position) {
                    0 -> {
                        holder.topSideTextView.text = favouritesViewModel.currentPlatform.titleShort()
                        if (favouritesViewModel.filteredGames.size == 1)
                            holder.groupIconImageView.setImageResource(R.drawable.ic_timeline_target_single)
                        else
                            holder.groupIconImageView.setImageResource(R.drawable.ic_timeline_target_top)
                    }
                    else -> {
                        // Cleared because a recycled holder may still show the platform title from
                        // a former first row.
                        holder.topSideTextView.text = null
                        if (position == favouritesViewModel.filteredGames.size - 1)
                            holder.groupIconImageView.setImageResource(R.drawable.ic_timeline_target_bottom)
                        else
                            holder.groupIconImageView.setImageResource(R.drawable.ic_timeline_target_full)
                    }
                }
                // The listener captures the game bound at this position, so it must be reset on
                // every bind.
                holder.backgroundView.setOnClickListener {
                    gameSelected(game, favouritesViewModel.currentPlatform, favouritesViewModel.gameImageOfType(ImageType.COVER, game), holder.imageView)
                }
            }
        }

        /**
         * Called for each step of a drag; it only swaps entries in memory, and nothing is saved
         * until moveCompleted.
         */
        override fun moveItem(from: Int, to: Int) {
            Collections.swap(favouritesViewModel.filteredGames, from, to)
        }

        override fun moveCompleted() {
            // Saves the current order of filteredGames as the favourites order for the current
            // platform.
            favouritesViewModel.reorderFavouritesForCurrentPlatform()
        }

        override fun deleteItemAt(position: Int, swipeDirection: Int) {
            // Ignores positions past the end, and swipes in any direction other than START.
            if (favouritesViewModel.filteredGames.size > position) {
                if (swipeDirection == ItemTouchHelper.START) {
                    val game = favouritesViewModel.filteredGames[position]
                    // The game is removed from the list before notifyItemRemoved so the item count
                    // already matches when the adapter is told.
                    favouritesViewModel.filteredGames.removeAt(position)
                    favouritesViewModel.deleteGame(game, favouritesViewModel.currentPlatform)
                    notifyItemRemoved(position)
                    // notifyItemRemoved only updates the removed row. After 500 ms a full rebind
                    // refreshes the rank numbers and the top and bottom timeline icons of the
                    // remaining rows.
                    Handler().postDelayed({
                        this.notifyDataSetChanged()
                    }, 500)
                }
            }
        }

        override fun actionItemAt(position: Int) { }

        /**
         * Only START swipes delete in deleteItemAt; for the other swipe direction this colour and
         * the empty title are returned.
         */
        override fun swipeRightBackgrounColor(position: Int): Int {
            return R.color.blueColor
        }

        override fun swipeRightTitle(): String {
            return ""
        }
    }
}
