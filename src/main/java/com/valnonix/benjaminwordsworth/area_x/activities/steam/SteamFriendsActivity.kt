/*
 * Shows the signed-in user's Steam friends in a three-column staggered grid, with a search bar,
 * pull-to-refresh, and an empty state with a login button when Steam is not logged in. onCreate
 * wires up the views, creates SteamFriendsViewModel and calls reloadData. reloadData runs the view
 * model's reload on an IO coroutine, then hops to the main thread to call reloadView. reloadView
 * sets visibility by login state and refreshes the adapter. Each edit in the search box calls
 * executeSearch, which has the view model re-sort the friends by the trimmed text. ViewAdapter
 * reads viewModel.sortedFriends for both its count and its binding, so the grid always mirrors
 * that list.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.steam

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.steam.SteamSectionType
import com.valnonix.benjaminwordsworth.area_x.extensions.enableItemAnimations
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.SortFilterBundle
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamUser
import com.valnonix.benjaminwordsworth.area_x.storage.repos.steam.SteamUserRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.steam.SteamFriendsViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.steam.SteamFriendViewHolder
import com.bosphere.fadingedgelayout.FadingEdgeLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SteamFriendsActivity : SteamActivity() {

    // region Variables

    lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var searchEditText: EditText
    /**
     * Assigned in onCreate before the adapter is attached to the RecyclerView, which matters
     * because the adapter reads it as soon as the list asks for its item count.
     */
    lateinit var viewModel: SteamFriendsViewModel
    /**
     * Built with the activity, but as an inner class it reads viewModel only when the list binds
     * or counts, so building it before viewModel is set is fine.
     */
    val adapter = ViewAdapter()

    // endregion

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set theme
        ThemeHelper.applyUserSelectedTheme(this)

        // Analytics
        Analytics.logEvent(AnalyticType.STEAM_FRIENDS_VIEWED, null)

        // Every view looked up by id below must exist in this layout, or findViewById returns null
        // and the non-null assignments fail.
        setContentView(R.layout.activity_steam_games)
        // Lets the window's content extend beyond the screen's usual limits, such as under the
        // system bars, so the paddings below have to keep the content clear of those areas.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // Initialize views
        val listIconImageView = findViewById<ImageView>(R.id.list_icon_image_view)
        // A view with the same transition name elsewhere lets this icon take part in a
        // shared-element transition.
        listIconImageView.transitionName = SteamSectionType.FRIENDS.transitionName()
        listIconImageView.setImageResource(SteamSectionType.FRIENDS.iconResourceId())

        // Assign reusable objects to view model
        viewModel = SteamFriendsViewModel(LoggedInUserCoordinator(), SteamUserRepo())

        // Recycler view(s)
        recyclerView = findViewById(R.id.recycler_view)
        buttonsToolbarRecyclerView = findViewById(R.id.toolbar_recycler_view)

        titleTextView = findViewById(R.id.list_title_text_view)
        subtitleTextView = findViewById(R.id.list_subtitle_text_view)
        emptyStateView = findViewById(R.id.empty_state_view)
        searchEditText = findViewById(R.id.search_bar_edit_text)

        // Set fonts
        val typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")

        titleTextView.typeface = typeface
        titleTextView.text = SteamSectionType.FRIENDS.title()

        // Set up recycler view
        viewModel.gameImageRecyclerView = recyclerView
        // Three vertical columns; a staggered grid lets cells of different heights pack without
        // row alignment.
        recyclerView.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.adapter = adapter
        recyclerView.enableItemAnimations(false)

        // Adjust top/bottom paddings
        adjustTopAndBottomPaddings()

        // Empty state
        emptyStateView.loginButton.setOnClickListener {
            loginToSteam()
        }

        // Header
        val imagePadding = resources.getDimensionPixelOffset(R.dimen.user_list_header_height) + resources.getDimensionPixelOffset(R.dimen.status_bar_padding)

        // Setup pull-to-refresh
        refreshLayout = findViewById(R.id.pull_to_refresh)
        // The spinner rests just below the header and status bar. For example, with a 100px header
        // and 24px status padding it starts at 124px and ends 124px plus the
        // pull_to_refresh_bottom dimension.
        refreshLayout.setProgressViewOffset(false, imagePadding, imagePadding + resources.getDimensionPixelOffset(R.dimen.pull_to_refresh_bottom))
        // The spinner stays visible until reloadView clears isRefreshing after the view model
        // finishes.
        refreshLayout.setOnRefreshListener { this.reloadData() }

        // Search
        searchEditText.setOnClickListener {
            // The cursor appears on tap and is hidden again by closeKeyboard or on focus loss.
            searchEditText.isCursorVisible = true
        }

        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on the main thread on every keystroke, so search results update live,
                // without waiting for the search key.
                executeSearch()
            }
        })

        searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                searchEditText.clearFocus()
                closeKeyboard()
            }
            // Returning false does not consume the action, so the keyboard's default handling
            // still runs.
            false
        }

        searchEditText.setOnFocusChangeListener { v, hasFocus ->
            searchEditText.isCursorVisible = hasFocus
        }

        // Register for updates
        registerForUpdates()

        // The initial load comes last, after every listener is in place.
        reloadData()
    }

    // endregion

    // region Functions

    override fun reloadData() {
        // The view model's reload runs off the main thread. Its completion callback posts
        // reloadView back to Main, because views may only be touched there.
        GlobalScope.launch(Dispatchers.IO) {
            viewModel.reloadData {
                GlobalScope.launch(Dispatchers.Main) {
                    this@SteamFriendsActivity.reloadView()
                }
            }
        }
    }

    private fun reloadView() {
        // Cleared before the login check, so the spinner stops in both branches.
        refreshLayout.isRefreshing = false

        // Views
        val fadingEdgeLayout = findViewById<FadingEdgeLayout>(R.id.fading_edge_layout)
        val searchBarLayout = findViewById<RelativeLayout>(R.id.search_bar_layout)

        // When logged out, the list, toolbar and search are hidden behind the empty state, and the
        // adapter is not notified.
        if (!viewModel.isLoggedIntoGameService(GameServiceType.STEAM)) {
            emptyStateView.visibility = View.VISIBLE
            buttonsToolbarRecyclerView.visibility = View.INVISIBLE
            fadingEdgeLayout.visibility = View.INVISIBLE
            searchBarLayout.visibility = View.INVISIBLE

            return
        }

        // Successfully logged in
        emptyStateView.visibility = View.INVISIBLE
        buttonsToolbarRecyclerView.visibility = View.VISIBLE
        fadingEdgeLayout.visibility = View.VISIBLE
        // Mirrors the logged-out branch. The adapter then rebinds everything, since no item-level
        // changes are tracked.
        searchBarLayout.visibility = View.VISIBLE

        // Update adapter
        adapter.notifyDataSetChanged()
    }

    fun closeKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the soft keyboard using the search field's window token, with no flags.
        imm.hideSoftInputFromWindow(searchEditText.windowToken, 0)
        searchEditText.isCursorVisible = false
    }

    fun executeSearch() {
        // Trimmed, so "  bob " searches for "bob" and an all-space entry becomes empty.
        val searchText = searchEditText.text.toString().trim()

        // sortFriends replaces the list the adapter indexes, so the notify call must follow it
        // before the next bind.
        viewModel.sortFriends(searchText)
        adapter.notifyDataSetChanged()
    }

    /**
     * Called from each card's click listener with the tapped friend and its image view.
     */
    fun userSelected(game: SteamUser, transitionImageView: ImageView) {
    }

    // endregion

    // region Sort, Filter, Group

    override fun sortFilterItems(): SortFilterBundle? {
        // No sort/filter bundle is offered for this screen.
        return null
    }

    // endregion

    // region ViewHolder

    inner class ViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        // region RecyclerView.Adapter

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // onCreateViewHolder only ever builds this holder type, so the check passes for every
            // item.
            if (holder is SteamFriendViewHolder) {
                // position indexes the same list getItemCount sizes. Any change to it must be
                // followed by a notify call, as reloadView and executeSearch do.
                val friend = viewModel.sortedFriends[position] as SteamUser
                holder.setUser(friend)
                // The avatar bitmap is fetched from the view model for this friend and position on
                // every bind.
                holder.imageView.setImageBitmap(viewModel.userAvatar(friend, position))

                // User image transition name
                ViewCompat.setTransitionName(holder.imageView, friend.steamId)

                // The listener is reattached on each bind, so a recycled holder reports the friend
                // it currently shows.
                holder.imageCardView.setOnClickListener {
                    this@SteamFriendsActivity.userSelected(friend, holder.imageView)
                }
            }
        }

        override fun getItemCount(): Int = viewModel.sortedFriends.size

        /**
         * viewType is ignored; every item uses the steam friend layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
            else -> {
                val view = parent.inflate(R.layout.recycler_item_steam_friend, false)
                // The holder is given the activity itself.
                SteamFriendViewHolder(view, this@SteamFriendsActivity)
            }
        }

        // endregion

    }

    // endregion

}
