/*
 * Shows a backlog user list as a numbered timeline of games for one platform, and implements the
 * move and delete callbacks of ItemTouchHelperAdapter. onCreate reads the list from the intent,
 * builds a user coordinator, creates BacklogViewModel and shares it with the base class as
 * viewModel, then wires the adapter and loads data. The inner adapter reads and mutates
 * backlogViewModel.filteredGames directly, so that list and the adapter's positions must stay in
 * step. Moves only swap entries in memory until moveCompleted asks the view model to reorder the
 * games for the current platform.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.userprofile

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import android.os.Bundle
import android.os.Handler
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.interfaces.recyclerview.ItemTouchHelperAdapter
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.user.UserBundle
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities.BacklogViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.GameListViewHolder
import java.util.Collections

class BacklogActivity : UserListActivity() {
    lateinit var backlogViewModel: BacklogViewModel

    override var notificationKey: String = "backlog"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Analytics.logEvent(AnalyticType.BACKLOG_VIEWED, null)

        // Both non-null assertions make the activity throw if it is started without an
        // "EXTRA_LIST_KEY" parcelable.
        val userList = intent.extras!!.getParcelable<UserList>("EXTRA_LIST_KEY")!!
        // With no cached bundle, one is built from the LoggedInUser fields, with false passed as
        // the fifth argument.
        val bundle = CachedValues.cachedUserBundle ?: UserBundle(
            LoggedInUser.user,
            LoggedInUser.psnUser,
            LoggedInUser.xblUser,
            LoggedInUser.steamUser,
            false,
            LoggedInUser.settings
        )
        val coordinator = UserHelper.userCoordinatorFromBundle(bundle)

        val listIconImageView = findViewById<ImageView>(R.id.list_icon_image_view)
        // The icon's transition name is the list id, so a shared-element transition keyed on that
        // id can match this view.
        listIconImageView.transitionName = userList.id
        listIconImageView.setImageResource(userList.type.iconResourceColor())

        // The platform starts as the coordinator's saved backlogPlatform, or PlatformType.ALL when
        // none is saved.
        backlogViewModel = BacklogViewModel(
            userList,
            coordinator.localSettings.backlogPlatform ?: PlatformType.ALL,
            coordinator
        )

        // The same instance is exposed through the base class property, so base code and this
        // activity work on one object.
        viewModel = backlogViewModel

        setupToolbarActions(backlogViewModel.listActions())

        setEmptyStateText(UserListType.BACKLOG)

        //  List Views
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = ViewAdapter()

        backlogViewModel.gameImageRecyclerView = recyclerView

        // This runs once before data loads and again in the reload callback, so it reflects both
        // the initial state and the loaded list.
        checkReorderState()

        reloadData()
    }

    override fun reloadData() {
        // The spinner is shown only when nothing is listed yet, so reloading over existing rows
        // does not show the indicator.
        if (backlogViewModel.filteredGames.isEmpty()) {
            refresh.isRefreshing = true
        }

        backlogViewModel.reloadData {
            refresh.isRefreshing = false
            // A full refresh is used because the reload may have changed the whole filteredGames
            // list.
            recyclerView.adapter?.notifyDataSetChanged()
            checkReorderState()
        }
    }

    inner class ViewAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>(), ItemTouchHelperAdapter {
        override fun getItemCount(): Int {
            return backlogViewModel.filteredGames.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
            val v = parent.inflate(R.layout.recycler_item_game_list, false)
            return GameListViewHolder(v)
        }

        override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
            if (holder is GameListViewHolder) {
                val game = backlogViewModel.filteredGames[position]

                holder.imageId = game.id

                holder.titleTextView.text = game.name
                // The rank is 1-based, so position 0 shows "1".
                holder.sideTextView.text = (position + 1).toString()

                ViewCompat.setTransitionName(holder.imageView, game.id)

                holder.imageView.setImageBitmap(backlogViewModel.gameCover(game, position))

                holder.setColor(backlogViewModel.currentPlatform.color())

                // The timeline icon is chosen by position. A single game gets the single image,
                // and the first of several gets the top image. The last row gets the bottom image
                // and every other row gets the full one, so three games show top, full, bottom.
                // Only the first row shows the platform's short title.
                if (position == 0) {
                    holder.topSideTextView.text = backlogViewModel.currentPlatform.titleShort()


                    if (backlogViewModel.filteredGames.size == 1) {
                        holder.groupIconImageView.setImageResource(R.drawable.ic_timeline_target_single)
                    }
                    else {
                        holder.groupIconImageView.setImageResource(R.drawable.ic_timeline_target_top)
                    }
                }
                else {
                    // Holders are recycled, so the title must be cleared or a holder that once
                    // showed row 0 would keep it.
                    holder.topSideTextView.text = null


                    if (position == backlogViewModel.filteredGames.size -1) {
                        holder.groupIconImageView.setImageResource(R.drawable.ic_timeline_target_bottom)
                    }
                    else {
                        holder.groupIconImageView.setImageResource(R.drawable.ic_timeline_target_full)
                    }
                }


                // The listener captures the game bound at this moment, together with its cover
                // image and this holder's image view.
                holder.backgroundView.setOnClickListener {
                    gameSelected(
                        game,
                        backlogViewModel.currentPlatform,
                        backlogViewModel.gameImageOfType(ImageType.COVER, game),
                        holder.imageView
                    )
                }
            }
        }

        //  Shifting
        override fun moveItem(from: Int, to: Int) {
            // This swaps entries in memory only. Persisting the new order waits until
            // moveCompleted.
            Collections.swap(backlogViewModel.filteredGames, from, to)
        }

        override fun moveCompleted() {
            backlogViewModel.reorderGamesForCurrentPlatform()
        }

        //  Deleting
        override fun deleteItemAt(position: Int, direction: Int) {
            // Stale positions beyond the list are ignored, and only a swipe toward START deletes.
            if (backlogViewModel.filteredGames.size > position) {
                if (direction == ItemTouchHelper.START) {
                    val game = backlogViewModel.filteredGames[position]

                    // The entry is removed from the shared list before notifyItemRemoved, so
                    // getItemCount already matches when the adapter is notified.
                    backlogViewModel.filteredGames.removeAt(position)
                    backlogViewModel.deleteGame(game, backlogViewModel.currentPlatform)
                    notifyItemRemoved(position)

                    // After 500 ms every row is re-bound, so rank numbers and top/bottom timeline
                    // icons update for the shorter list.
                    Handler().postDelayed({notifyDataSetChanged()}, 500)
                }
            }
        }

        override fun swipeRightTitle(): String {
            return ""
        }

        override fun swipeRightBackgrounColor(position: Int): Int {
            return R.color.blueColor
        }

        override fun actionItemAt(position: Int) {

        }
    }
}
