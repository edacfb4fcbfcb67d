/*
 * Shows one user-defined game list, passed in the launching intent, and lets the viewer like,
 * edit, delete and reorder it. onCreate builds a CustomListViewModel from that list and a user
 * coordinator, and stores it both in its own typed property and in the shared viewModel. It then
 * wires the recycler view and toolbar and calls reloadData. The view model's reload callback runs
 * reloadView, which picks a linear or a two-column grid layout from the list's display type and
 * refreshes the adapter. The inner ViewAdapter turns display type, layout and the ranked flag into
 * one of eight ListViewType codes, builds the matching view holder and binds rows from
 * filteredGames, so that one list drives item count, positions, drag swaps and swipe deletes.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.userprofile

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.device.DimensionUtility
import com.valnonix.benjaminwordsworth.area_x.engine.gamedata.GameRatingUtility
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.enums.ActionSheetItemType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.GameRatingType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListActionType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListDisplayType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListLayoutType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.interfaces.recyclerview.ItemTouchHelperAdapter
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.user.UserBundle
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities.CustomListViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.GameCoverViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.GameListViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.GameRatingViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.RatingViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.game.GameCoverRankedViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.game.GameListUnrankedViewHolder

import java.util.Collections

class CustomListActivity : UserListActivity() {

    /**
     * Integer codes that getItemViewType returns and onCreateViewHolder maps back with a search on
     * value, so each value must stay unique. For example, a ranked collection shown with user
     * ratings yields 7 (GRID_RATING_RANKED).
     */
    enum class ListViewType(val value: Int) {
        LIST(0),
        LIST_RANKED(1),
        LIST_RATING(2),
        LIST_RATING_RANKED(3),
        GRID(4),
        GRID_RANKED(5),
        GRID_RATING(6),
        GRID_RATING_RANKED(7)
    }
    // Variables
    // =========
    lateinit var customListViewModel: CustomListViewModel

    // Overrides
    // =========
    override var notificationKey = "custom_lists"

    // Constants
    // =========
    companion object {
        /**
         * Boolean intent extra; the username view is shown only when it is true and the list
         * belongs to an external user whose id differs from the logged-in user's.
         */
        const val ARG_DISPLAY_USERNAME = "username_display"
    }

    // Lifecycle
    // =========
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreate runs again whenever the activity is recreated, so this event is logged on each
        // creation, not once per visit.
        Analytics.logEvent(AnalyticType.CUSTOM_LIST_VIEWED, null)

        // The extras bundle and the "EXTRA_LIST_KEY" parcelable are required; either one missing
        // throws here. editList passes the list to the form under the same key.
        val extras = intent?.extras!!
        val userList = extras.getParcelable<UserList?>("EXTRA_LIST_KEY")!!

        // The cached bundle is used when present; otherwise one is assembled from the logged-in
        // user's accounts and settings.
        val userBundle = CachedValues.cachedUserBundle ?: UserBundle(LoggedInUser.user, LoggedInUser.psnUser, LoggedInUser.xblUser, LoggedInUser.steamUser, false, LoggedInUser.settings)
        val userCoordinator = UserHelper.userCoordinatorFromBundle(userBundle)

        val imageView = findViewById<ImageView>(R.id.list_icon_image_view)

        // The icon is replaced only when iconResource returns a resource; otherwise the layout's
        // own image stays.
        userList.iconResource()?.also {
            imageView.setImageResource(it)
        }
        // Giving the icon the list id as its transition name lets a shared-element transition
        // keyed on that id land on this view.
        imageView.transitionName = userList.id
        // The tint is applied only when the icon type has a tint colour and the list is custom;
        // both conditions must hold.
        userList.iconType.tintColor()?.also {
            if (userList.isCustom) {
                imageView.setColorFilter(ContextCompat.getColor(this, it))
            }
        }

        // Both properties point at the same instance; customListViewModel gives typed access to
        // the custom-list calls, while viewModel is what listActions and list are read from.
        customListViewModel = CustomListViewModel(userList, userCoordinator)
        viewModel = customListViewModel

        // Set up recycler view
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Starts with a linear layout; reloadView switches collections to a grid once data has
        // arrived.
        recyclerView.adapter = ViewAdapter()

        viewModel.gameImageRecyclerView = recyclerView

        checkReorderState()

        // Set up toolbar
        setupToolbarActions(viewModel.listActions())

        setEmptyStateText(UserListType.CUSTOM)

        extras.also { b ->
            // Display username view
            if (b.getBoolean(ARG_DISPLAY_USERNAME)) {
                // Both checks must pass: an external user alone is not enough if it is the
                // logged-in user viewing their own list.
                if (customListViewModel.userCoordinator.isExternalUser && (customListViewModel.userCoordinator.user.id != LoggedInUser.user.id)) {
                    displayUsernameView()
                }
            }
        }

        reloadData()
    }

    // Reload data
    // ===========
    override fun reloadData() {

        // Show the refresh indicator while nothing is loaded yet
        if (customListViewModel.games.isEmpty()) {
            // The spinner is forced on only for the first load, when nothing is shown yet; later
            // reloads keep the current rows without it. reloadView turns it off.
            refresh.isRefreshing = true
        }

        // Two separate callbacks with no fixed order: list data triggers reloadView, and the like
        // status triggers a toolbar rebuild, because the like/unlike action and its counter come
        // from the view model.
        customListViewModel.reloadData {
            reloadView()
        }
        customListViewModel.likeStatus {
            setupToolbarActions(viewModel.listActions())
        }
    }

    // User Updated
    // ============
    override fun userUpdated() {
        reloadData()
    }

    // Edit List
    // =========
    override fun editList() {
        // Sends viewModel.list, not the intent's original, so edits picked up by earlier reloads
        // carry over into the form.
        val intent = Intent(this, UserListFormActivity::class.java)
        intent.putExtra("EXTRA_LIST_KEY", viewModel.list)
        startActivity(intent)
    }

    // Value For Action
    // ================
    override fun valueForAction(action: ListActionType): String? {
        // Only LIKE and UNLIKE carry a value, the like counter as text; every other action returns
        // null.
        when (action) {
            ListActionType.LIKE, ListActionType.UNLIKE -> {
                return customListViewModel.likeCounter().toString()
            }
            else -> {}
        }
        return null
    }

    // Action Sheet Actions
    // ====================
    override fun actionSheetItemTitle(action: ListActionType): String {
        // DELETE gets the list-specific title; all other actions keep the parent's title.
        return when (action) {
            ListActionType.DELETE -> {
                getString(R.string.delete_list)
            }
            else -> {
                super.actionSheetItemTitle(action)
            }
        }
    }

    /**
     * Likewise, only DELETE is given the delete item type; others defer to the parent.
     */
    override fun actionSheetItemType(action: ListActionType): ActionSheetItemType {
        return when (action) {
            ListActionType.DELETE -> {
                ActionSheetItemType.DELETE
            }
            else -> {
                super.actionSheetItemType(action)
            }
        }
    }

    // Like List
    // =========
    override fun likeList(like: Boolean) {
        // The toolbar is rebuilt right after the change so the like action and the counter from
        // valueForAction are redrawn.
        customListViewModel.changeLikeStatus()
        setupToolbarActions(viewModel.listActions())
    }

    // Delete List
    // ===========
    override fun deleteFromList() {
        // Confirm deletion
        val listCopy = customListViewModel.list
        // listCopy keeps a reference to the list taken when the dialog opens, and both result
        // toasts read the name from it.
        val message = getString(R.string.delete_list_alert_title).format(customListViewModel.list.name)
        AlertDialog.Builder(this, ThemeHelper.currentAlertTheme)
                .setTitle(message)
                .setMessage(getString(R.string.delete_list_alert_message))
                .apply {
                    // The confirming "yes" sits in the negative-button slot and cancel in the
                    // neutral slot; cancel has no listener and simply closes the dialog.
                    setNegativeButton(getString(R.string.yes)) { _: DialogInterface, _: Int ->
                        enableView(false)

                        // enableView(false) above blocks touches and shows the spinner while the
                        // delete runs. On success the screen is left through onBackPressed without
                        // re-enabling; on failure touches are restored before the error toast.
                        customListViewModel.deleteList { success ->
                            if (success) {
                                Toast.makeText(this@CustomListActivity, getString(R.string.delete_list_alert_success).format(listCopy.name), Toast.LENGTH_LONG).show()
                                this@CustomListActivity.onBackPressed()
                            }
                            else {
                                enableView(true)
                                Toast.makeText(this@CustomListActivity, getString(R.string.delete_list_alert_failed).format(listCopy.name), Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                    setNeutralButton(getString(R.string.cancel), null)
                }
                .show()
    }

    // Reload View
    // ===========
    private fun reloadView() {
        // Clears the spinner set by reloadData or by a disabled view.
        refresh.isRefreshing = false
        val listType = customListViewModel.list.display

        // COLLECTION gets a two-column vertical staggered grid; every other display type gets a
        // linear list. The layout manager is replaced on every reload, so a display change made in
        // the form appears after the next reload.
        when (listType) {
            ListDisplayType.COLLECTION -> {
                recyclerView.layoutManager = StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL)
            }
            else -> {
                recyclerView.layoutManager = LinearLayoutManager(this)
            }
        }

        // A full refresh, since the set and order of filteredGames may have changed in any way.
        recyclerView.adapter?.notifyDataSetChanged()
        checkReorderState()

        // The header is rebuilt from viewModel.list so a changed icon, name or description shows
        // after reload.
        val imageView = findViewById<ImageView>(R.id.list_icon_image_view)
        viewModel.list.iconResource()?.also {
            imageView.setImageResource(it)
        }
        titleTextView.text = viewModel.list.name
        descriptionTextView.text = viewModel.list.description
        // A null or empty description hides the text view entirely rather than leaving a blank
        // gap.
        descriptionTextView.visibility = (if (viewModel.list.description.isNullOrEmpty()) View.GONE else View.VISIBLE)
    }

    // Enable View
    // ===========
    internal fun enableView(enableView: Boolean) {
        // The spinner is on exactly while the view is disabled.
        refresh.isRefreshing = !enableView

        if (enableView) {
            // FLAG_NOT_TOUCHABLE makes the window ignore touch events; clearing it restores input,
            // setting it blocks all taps while a request is pending.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
        else {
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    // MARK: RecyclerView Items
    // ========================
    inner class ViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperAdapter {
        /**
         * The count comes from filteredGames, the same list onBindViewHolder indexes and moveItem
         * and deleteItemAt change, so they must stay in step.
         */
        override fun getItemCount(): Int {
            return customListViewModel.filteredGames.size
        }

        /**
         * The type depends only on the list, not on the position, so every row in one list shares
         * a single view type.
         */
        override fun getItemViewType(position: Int): Int {
            val list = customListViewModel.list

            // This when is used as a value and has no else branch, so it must cover every
            // ListDisplayType and ListLayoutType entry; a new entry breaks compilation here.
            return when (list.display) {
                ListDisplayType.LIST -> {

                    when (list.data.layout) {
                        ListLayoutType.DEFAULT-> {
                            if (list.ranked) {
                                ListViewType.LIST_RANKED.value
                            }
                            else {
                                ListViewType.LIST.value
                            }
                        }
                        // USER_RATING and META_RATING share holders; onBindViewHolder picks which
                        // rating text to show.
                        ListLayoutType.USER_RATING, ListLayoutType.META_RATING-> {
                            if (list.ranked) {
                                ListViewType.LIST_RATING_RANKED.value
                            }
                            else {
                                ListViewType.LIST_RATING.value
                            }
                        }
                    }
                }
                ListDisplayType.COLLECTION-> {

                    when (list.data.layout) {
                        ListLayoutType.DEFAULT-> {
                            if (list.ranked) {
                                ListViewType.GRID_RANKED.value
                            }
                            else {
                                ListViewType.GRID.value
                            }
                        }
                        ListLayoutType.USER_RATING, ListLayoutType.META_RATING -> {
                            if (list.ranked) {
                                ListViewType.GRID_RATING_RANKED.value
                            }
                            else {
                                ListViewType.GRID_RATING.value
                            }
                        }
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // An unknown code falls back to LIST. Ranked and unranked rating rows share
            // GameRatingViewHolder, as do the two rating grid types with RatingViewHolder; rank
            // visibility is set during binding.
            val filteredViewType = ListViewType.values().find { it.value == viewType } ?: ListViewType.LIST

            return when (filteredViewType) {
                ListViewType.LIST -> {
                    GameListUnrankedViewHolder(parent.inflate(R.layout.recycler_item_game_list_unranked, false))
                }
                ListViewType.LIST_RANKED -> {
                    GameListViewHolder(parent.inflate(R.layout.recycler_item_game_list, false))
                }
                ListViewType.LIST_RATING_RANKED, ListViewType.LIST_RATING -> {
                    GameRatingViewHolder(parent.inflate(R.layout.recycler_item_rating, false), this@CustomListActivity)
                }
                ListViewType.GRID -> {
                    GameCoverViewHolder(parent.inflate(R.layout.recycler_item_game_cover_shadow, false))
                }
                ListViewType.GRID_RANKED -> {
                    GameCoverRankedViewHolder(parent.inflate(R.layout.recycler_item_game_cover_ranked, false))
                }
                ListViewType.GRID_RATING, ListViewType.GRID_RATING_RANKED-> {
                    RatingViewHolder(parent.inflate(R.layout.recycler_item_rating_col, false))
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Entries are cast to Game. The cover may be null, and setImageBitmap(null) leaves the
            // image view empty instead of showing a stale cover from a recycled row.
            val game: Game = customListViewModel.filteredGames[position] as Game
            val image: Bitmap? = customListViewModel.gameCover(game, position)

            when (holder) {

                // List display
                // ============
                is GameListUnrankedViewHolder-> {
                    holder.imageId = game.id
                    holder.titleTextView.text = game.name
                    ViewCompat.setTransitionName(holder.imageView, game.id)
                    holder.imageView.setImageBitmap(image)
                    holder.backgroundView.setOnClickListener {
                        // A tap passes the game, its cover from the view model and the image view
                        // whose transition name is the game id, so the next screen can animate
                        // from this cover.
                        gameSelected(game, PlatformType.ALL, customListViewModel.gameImageOfType(ImageType.COVER, game), holder.imageView)
                    }
                }
                is GameListViewHolder -> {
                    holder.imageId = game.id
                    holder.titleTextView.text = game.name
                    // The rank is the 1-based position, so row 0 shows "1"; the side layout
                    // appears only for ranked lists.
                    holder.sideTextView.text = (position + 1).toString()
                    holder.sideLayout.visibility = if (!this@CustomListActivity.viewModel.list.ranked) View.GONE else View.VISIBLE
                    ViewCompat.setTransitionName(holder.imageView, game.id)
                    holder.imageView.setImageBitmap(image)
                    holder.backgroundView.setOnClickListener {
                        gameSelected(game, PlatformType.ALL, customListViewModel.gameImageOfType(ImageType.COVER, game), holder.imageView)
                    }
                }
                is GameRatingViewHolder -> {
                    holder.imageId = game.id
                    holder.titleTextView.text = game.name
                    holder.sideTextView.text = (position + 1).toString()
                    holder.sideLayout.visibility = if (!this@CustomListActivity.viewModel.list.ranked) View.GONE else View.VISIBLE
                    ViewCompat.setTransitionName(holder.imageView, game.id)

                    // META_RATING shows the game's rating across all platforms; other layouts show
                    // the main rating the coordinator's user gave this game.
                    if (customListViewModel.list.data.layout == ListLayoutType.META_RATING) {
                        holder.ratingTextView.text = GameRatingUtility(game).ratingStringOnPlatform(PlatformType.ALL)
                    }
                    else {
                        holder.ratingTextView.text = GameRatingUtility(game).ratingString(customListViewModel.userCoordinator.user.ratingForGame(game.id, GameRatingType.MAIN))
                    }

                    holder.imageView.setImageBitmap(image)
                    holder.backgroundView.setOnClickListener {
                        gameSelected(game, PlatformType.ALL, customListViewModel.gameImageOfType(ImageType.COVER, game), holder.imageView)
                    }
                }

                // Collection view
                // ===============
                is RatingViewHolder -> {
                    holder.imageId = game.id
                    holder.titleTextView.text = game.name
                    ViewCompat.setTransitionName(holder.imageView, game.id)

                    // Set rating text
                    if (customListViewModel.list.data.layout == ListLayoutType.META_RATING) {
                        holder.ratingTextView.text = GameRatingUtility(game).ratingStringOnPlatform(PlatformType.ALL)
                    }
                    else {
                        holder.ratingTextView.text = GameRatingUtility(game).ratingString(customListViewModel.userCoordinator.user.ratingForGame(game.id, GameRatingType.MAIN))
                    }

                    // Set rank
                    if (customListViewModel.list.ranked) {
                        // The rank card shows the 1-based position only for ranked lists;
                        // otherwise it is hidden, since this holder serves both rating grid types.
                        holder.rankTextView.text = (position + 1).toString()
                        holder.rankCardView.visibility = View.VISIBLE
                    }
                    else {
                        holder.rankCardView.visibility = View.GONE
                    }

                    // Resize image view
                    holder.imageView.setImageBitmap(image)
                    val params = holder.imageView.layoutParams
                    // Width is half the full display width from system metrics. For example, 1080
                    // pixels gives 540; a 600x800 cover then gives height 540 × 1.333 = 720, and a
                    // missing cover uses the fixed 1.35 ratio, giving 729.
                    params.width = (Resources.getSystem().displayMetrics.widthPixels * 0.5).toInt()

                    if (image != null) {
                        params.height = (params.width * (image.height.toFloat() / image.width.toFloat())).toInt()
                    }
                    else {
                        params.height = (params.width * 1.35).toInt()
                    }

                    holder.imageView.layoutParams = params

                    holder.coverCardView.setOnClickListener {
                        gameSelected(game, PlatformType.ALL, customListViewModel.gameImageOfType(ImageType.COVER, game), holder.imageView)
                    }
                }
                is GameCoverViewHolder -> {
                    holder.imageView.setImageBitmap(image)
                    holder.imageId = game.id
                    holder.editView.visibility = View.GONE

                    // Resize image view
                    val params = holder.imageView.layoutParams
                    // Same sizing as the rating grid, but the whole item is also set to the image
                    // height so the staggered grid rows fit the cover exactly.
                    params.width = (Resources.getSystem().displayMetrics.widthPixels * 0.5).toInt()

                    if (image != null) {
                        params.height = (params.width * (image.height.toFloat() / image.width.toFloat())).toInt()
                    }
                    else {
                        params.height = (params.width * 1.35).toInt()
                    }

                    holder.imageView.layoutParams = params
                    holder.itemView.layoutParams.height = params.height
                    ViewCompat.setTransitionName(holder.imageView, game.id)
                    holder.cardView.setOnClickListener {
                        gameSelected(game, PlatformType.ALL, customListViewModel.gameImageOfType(ImageType.COVER, game), holder.imageView)
                    }
                }
                is GameCoverRankedViewHolder -> {
                    holder.imageView.setImageBitmap(image)
                    holder.imageId = game.id
                    holder.rankTextView.text = (position + 1).toString()

                    // Resize image view
                    val params = holder.imageView.layoutParams
                    // The ranked cover is 20 dp narrower than half the screen, and the item is 20
                    // dp taller than the image. For example, if dpToPixels(20) is 40, a 1080-pixel
                    // screen gives width 500, a 3:4 cover gives height 666 and the item gets 706.
                    params.width = (Resources.getSystem().displayMetrics.widthPixels * 0.5).toInt() - DimensionUtility.dpToPixels(20)

                    if (image != null) {
                        params.height = (params.width * (image.height.toFloat() / image.width.toFloat())).toInt()
                    }
                    else {
                        params.height = (params.width * 1.35).toInt()
                    }

                    holder.imageView.layoutParams = params
                    holder.itemView.layoutParams.height = params.height + DimensionUtility.dpToPixels(20)
                    ViewCompat.setTransitionName(holder.imageView, game.id)
                    holder.itemView.setOnClickListener {
                        gameSelected(game, PlatformType.ALL, customListViewModel.gameImageOfType(ImageType.COVER, game), holder.imageView)
                    }
                }
            }
        }

        // Interface methods
        // =================
        override fun moveItem(fromPosition: Int, toPosition: Int) {
            // Only swaps two entries in filteredGames; everything between them keeps its index.
            // For example, swap(0, 2) on [A, B, C] gives [C, B, A]. Saving the new order is left
            // to reorderList in moveCompleted.
            Collections.swap(customListViewModel.filteredGames, fromPosition, toPosition)
        }

        override fun moveCompleted() {
            customListViewModel.reorderList()
        }

        override fun deleteItemAt(position: Int, direction: Int) {

            // Positions past the end are ignored; the swipe direction is not used.
            if (customListViewModel.filteredGames.size > position) {
                val game = customListViewModel.filteredGames[position] as Game
                customListViewModel.removeGame(game.id)

                // notifyItemRemoved animates the row out. The full refresh 500 ms later rebinds
                // every row so the 1-based rank numbers match the new positions.
                notifyItemRemoved(position)
                Handler().postDelayed({
                    notifyDataSetChanged()
                }, 500)
            }
        }
        /**
         * No swipe action is defined: the action is a no-op, the swipe title is empty and the
         * swipe background is white.
         */
        override fun actionItemAt(position: Int) {}
        override fun swipeRightTitle(): String = ""
        override fun swipeRightBackgrounColor(position: Int) = R.color.white
    }
}
