/*
 * Holds the view wiring and shared behaviour that concrete list screens build on. onCreate binds
 * the layout's views into the inherited and declared fields. It also hooks swipe-to-refresh and
 * the list broadcast to reloadData, while subclasses supply viewModel and reloadData.
 * checkReorderState, setEmptyStateText and displayUsernameView all read the view model, so they
 * work only after viewModel is set. A tapped game is fetched again by id before GameActivity
 * opens, and the platform picker runs as a fragment in the modal container.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.userprofile

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.BaseListActivity
import com.valnonix.benjaminwordsworth.area_x.activities.GameActivity
import com.valnonix.benjaminwordsworth.area_x.engine.callbacks.SwipeOrderTouchHelper
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.extensions.displayAlert
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.ListSelectionFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.PlatformSelectFragment
import com.valnonix.benjaminwordsworth.area_x.extensions.cancelFragementWithTag
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameSelector
import com.valnonix.benjaminwordsworth.area_x.interfaces.recyclerview.ItemTouchHelperAdapter
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.SortFilterBundle
import com.valnonix.benjaminwordsworth.area_x.services.operations.game.GameTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities.UserListViewModel
import com.valnonix.benjaminwordsworth.area_x.views.profileviews.EmptyProfileView
import com.valnonix.benjaminwordsworth.area_x.views.profileviews.UserProfileNameView
import java.io.Serializable

/**
 * Base of the user's list screens (collection, wishlist, backlog, completed, favourites, ratings,
 * GOTY, reviews, custom lists and the stats screens): lays out activity_user_list, reloads when the
 * list's notificationKey is broadcast, shows the empty state and opens a tapped game.
 */
abstract class UserListActivity : BaseListActivity(), GameSelector, ListSelectionFragment.ListSelectionListener,
    PlatformSelectFragment.PlatformSelectFragmentListener {

    /**
     * The broadcast action that tells this screen its list changed. Empty: no updates.
     */
    open var notificationKey: String = ""

    /**
     * It is never assigned in this class; a subclass must set it before anything reads it, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: UserListViewModel
    lateinit var refresh: SwipeRefreshLayout
    lateinit var searchEditText: EditText
    lateinit var searchBarLayout: RelativeLayout
    lateinit var headerTextView: TextView
    lateinit var descriptionTextView: TextView
    lateinit var emptyStateView: EmptyProfileView
    lateinit var usernameView: UserProfileNameView

    /**
     * Holds the helper currently attached to the list, or null when neither reordering nor
     * deleting applies.
     */
    private var touchHelper: ItemTouchHelper? = null

    /**
     * Registered in onCreate only for a non-empty notificationKey; any broadcast on that action
     * calls userUpdated.
     */
    private val listUpdatedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            userUpdated()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before setContentView so that the inflated layout picks it up.
        ThemeHelper.applyUserSelectedTheme(this)
        setContentView(R.layout.activity_user_list)

        // The first four fields are inherited from BaseListActivity and are filled from this
        // layout.
        titleTextView = findViewById(R.id.list_title_text_view)
        subtitleTextView = findViewById(R.id.list_subtitle_text_view)
        recyclerView = findViewById(R.id.recycler_view)
        buttonsToolbarRecyclerView = findViewById(R.id.toolbar_recycler_view)
        refresh = findViewById(R.id.refresh)
        searchEditText = findViewById(R.id.search_bar_edit_text)
        searchBarLayout = findViewById(R.id.search_bar_layout)
        headerTextView = findViewById(R.id.header_text_view)
        descriptionTextView = findViewById(R.id.description)
        emptyStateView = findViewById(R.id.empty_state_view)
        usernameView = findViewById(R.id.username_view)

        // Pulling the refresh layout calls the same reloadData that broadcasts and sort changes
        // use.
        refresh.setOnRefreshListener { reloadData() }
        adjustTopAndBottomPaddings()

        // notificationKey is read here, after construction, so a subclass override's value is
        // already in place; an empty key means no receiver is registered.
        if (notificationKey.isNotEmpty()) {
            LocalBroadcastManager.getInstance(this).registerReceiver(listUpdatedReceiver, IntentFilter(notificationKey))
        }
    }

    override fun onDestroy() {
        // Unregistering runs whether or not onCreate registered the receiver, and it happens
        // before super.onDestroy.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(listUpdatedReceiver)
        super.onDestroy()
    }

    abstract fun reloadData()

    /**
     * Called when the list's notificationKey is broadcast.
     */
    open fun userUpdated() {
        // Subclasses can override this to do more than reload when the list changes.
        reloadData()
    }

    /**
     * Drag to reorder is on only while the view model allows it, and a sideways swipe deletes while
     * it allows deleting (toward the end too where right swipes are on); the empty state follows
     * the view model's isEmpty.
     */
    open fun checkReorderState() {
        // The old helper is detached and dropped first, so each call leaves at most one helper
        // attached to recyclerView.
        touchHelper?.attachToRecyclerView(null)
        touchHelper = null
        val adapter = recyclerView.adapter
        // A helper is built only if the adapter implements ItemTouchHelperAdapter; with any other
        // adapter, reordering and deleting stay off even when enabled.
        if ((viewModel.isReorderEnabled || viewModel.isDeleteEnabled) && adapter is ItemTouchHelperAdapter) {
            val callback = SwipeOrderTouchHelper(adapter)
            // Delete-only lists get drag flags of 0, so rows can be swiped but not dragged.
            callback.setDragFlags(if (viewModel.isReorderEnabled) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0)
            if (viewModel.isDeleteEnabled) {
                // This parses as START or (END or 0): with deleting on, START swipes always count,
                // and END swipes count only when isRightSwipeEnabled.
                callback.setSwipeFlags(ItemTouchHelper.START or if (viewModel.isRightSwipeEnabled) ItemTouchHelper.END else 0)
            }
            touchHelper = ItemTouchHelper(callback).also { it.attachToRecyclerView(recyclerView) }
        }
        // The empty state is updated on every call, even when no helper is attached.
        emptyStateView.visibility = if (viewModel.isEmpty) View.VISIBLE else View.GONE
    }

    fun setEmptyStateText(type: UserListType) {
        val coordinator = viewModel.userCoordinator
        // An external user's list gets a title and message built from that user's username, and
        // the device user's list gets the plain versions.
        if (coordinator.isExternalUser) {
            emptyStateView.titleTextView.text = type.emptyStateTitle(coordinator.user.username)
            emptyStateView.messageTextView.text = type.emptyStateMessage(coordinator.user.username)
        } else {
            emptyStateView.titleTextView.text = type.emptyStateTitle()
            emptyStateView.messageTextView.text = type.emptyStateMessage()
        }
        // With no emptyStateIcon, the layout's existing icon is left in place.
        viewModel.emptyStateIcon?.let { emptyStateView.iconImageView.setImageResource(it) }
    }

    fun displayUsernameView() {
        usernameView.visibility = View.VISIBLE
        usernameView.name.text = viewModel.userCoordinator.user.username
        // The name is set at once, but the avatar arrives through a callback, so it is applied on
        // the UI thread.
        viewModel.fetchUserImage { bitmap -> runOnUiThread { usernameView.avatar.setImageBitmap(bitmap) } }
    }

    override fun sortFilterItems(): SortFilterBundle? {
        // Returns null when the view model offers no sort items; otherwise the items travel with
        // the sort title and the current selection.
        return viewModel.sortFilterItems()?.let { SortFilterBundle(it, viewModel.sortFilterTitle, viewModel.selectedSortItem()) }
    }

    override fun listItemSelected(value: Int) {
        // The choice is stored in the view model first so that the reload uses it.
        viewModel.sortOptionSelected(value)
        reloadData()
    }

    /**
     * There is nothing to undo, because a sort is applied only in listItemSelected.
     */
    override fun listItemSelectionCancelled() { }

    override fun gameSelected(game: Game, platformType: PlatformType, image: Bitmap?, transitionImageView: ImageView) {
        // The spinner is looked up on each tap and may be null; the safe calls skip it in that
        // case.
        val progressBar = findViewById<ProgressBar>(R.id.loading_spinner)
        progressBar?.visibility = View.VISIBLE
        // The game is fetched again by id through the view model's network coordinator, and the
        // callback moves to the UI thread before it touches any views.
        GameTask(game.id).execute(viewModel.networkCoordinator) { result ->
            runOnUiThread {
                progressBar?.visibility = View.GONE
                // A failed fetch gives null, which shows the try-again alert instead of
                // navigating.
                val selectedGame = result.getOrNull()
                if (selectedGame != null) {
                    // The tapped row's bitmap, which may be null, is cached under the fetched
                    // game's id.
                    CachedValues.cacheGameCover(selectedGame.id, image)
                    val intent = Intent(this, GameActivity::class.java).apply {
                        putExtra("EXTRA_GAME", selectedGame as Serializable)
                        putExtra("EXTRA_PLATFORM", platformType.value)
                    }
                    // The shared-element transition uses the tapped image view's transition name,
                    // or an empty name when it has none.
                    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        this, transitionImageView, ViewCompat.getTransitionName(transitionImageView) ?: "")
                    startActivity(intent, options.toBundle())
                } else {
                    displayAlert(getString(R.string.failed_to_fetch_game), getString(R.string.please_try_again_later))
                }
            }
        }
    }

    /**
     * Adding a game does nothing at this level.
     */
    override fun addGame(game: Game, list: UserList, image: Bitmap?) { }

    /**
     * Opens the single-choice platform picker for a game in the modal container, under
     * FILTER_FRAG_TAG; the result comes back through platformFiltersSelected.
     */
    fun displayPlatformSelect(platforms: List<PlatformType>, game: Game?) {
        // The picker gets the platforms, the game and the button title, along with no preselected
        // platforms, an empty string and a null list; it allows one choice only, is not full
        // screen and allows no empty choice.
        val fragment = PlatformSelectFragment.newInstance(
            platforms,
            listOf(),
            "",
            game,
            null,
            getString(R.string.platform_filter_button_title),
            isMultiSelect = false,
            isFullScreen = false,
            canSelectNone = false
        )
        // The fragment is added to the back stack under FILTER_FRAG_TAG, so back pops it, and
        // cancelFragementWithTag is given the same tag.
        supportFragmentManager.beginTransaction().addToBackStack(FILTER_FRAG_TAG)
            .replace(R.id.modal_fragment_layout, fragment, FILTER_FRAG_TAG).commit()
    }

    override fun platformFiltersSelected(platforms: ArrayList<PlatformType>, game: Game?, list: UserList?) {
        // This closes the picker without using the chosen platforms; an override stays open, so
        // subclasses can act on them.
        cancelFragementWithTag(FILTER_FRAG_TAG)
    }

    override fun closePlatformFilters() {
        // Closing without a choice removes the same tagged fragment.
        cancelFragementWithTag(FILTER_FRAG_TAG)
    }
}
