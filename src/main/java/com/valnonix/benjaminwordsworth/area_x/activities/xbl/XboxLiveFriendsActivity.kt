/*
 * Shows the signed-in user's Xbox Live friends in a three-column staggered grid that can be
 * searched, re-sorted and refreshed by pulling down. The activity owns the views, and
 * XboxLiveFriendsViewModel owns the friend list, its sort type and its search term. Each load
 * stops update listening, fetches on an IO coroutine, then redraws on the main thread and listens
 * again. Typing in the search bar and picking a sort from the filter menu both re-run sortFriends
 * and then notify the adapter, which reads sortedFriends directly. Tapping a friend caches their
 * avatar and a UserBundle, then opens XboxLiveFriendGamesActivity with a shared-element
 * transition.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.xbl

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListActionType
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XboxLiveFriendSortType
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XboxLiveSectionType
import com.valnonix.benjaminwordsworth.area_x.extensions.cancelFragementWithTag
import com.valnonix.benjaminwordsworth.area_x.extensions.enableItemAnimations
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.ListSelectionFragment
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.SortFilterBundle
import com.valnonix.benjaminwordsworth.area_x.models.user.UserBundle
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUser
import com.valnonix.benjaminwordsworth.area_x.storage.repos.xboxlive.XBLUserRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.xboxlive.XboxLiveFriendsViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.xboxlive.XboxLiveFriendViewHolder
import com.bosphere.fadingedgelayout.FadingEdgeLayout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The ListSelectionFragment callbacks below receive the sort chosen from the filter menu opened by
 * displayFilterMenu.
 */
class XboxLiveFriendsActivity : XboxLiveActivity(), ListSelectionFragment.ListSelectionListener {

    lateinit var viewModel: XboxLiveFriendsViewModel
    lateinit var refreshLayout: SwipeRefreshLayout
    /**
     * Created eagerly, unlike the lateinit views, because it only reads viewModel when the grid
     * asks for items.
     */
    val adapter = ViewAdapter()
    lateinit var searchEditText: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeHelper.applyUserSelectedTheme(this)
        Analytics.logEvent(AnalyticType.XBL_FRIENDS_VIEWED, null)
        setContentView(R.layout.activity_xbox_live_friends)
        // FLAG_LAYOUT_NO_LIMITS lets the window draw past the system bars, so
        // adjustTopAndBottomPaddings later insets the grid.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // Get UI elements
        val headerImageView = findViewById<ImageView>(R.id.list_icon_image_view)

        // Setup header image view
        headerImageView.transitionName = XboxLiveSectionType.FRIENDS.transitionName()
        headerImageView.setImageResource(XboxLiveSectionType.FRIENDS.iconResourceId())

        // Initialize view model
        viewModel = XboxLiveFriendsViewModel(LoggedInUserCoordinator(), XBLUserRepo(), LoggedInUser.localSettings.xblFriendSortType!!)
        // These properties are declared outside this class and must be assigned before
        // setupToolbarActions and adjustTopAndBottomPaddings run below.
        recyclerView = findViewById(R.id.recycler_view)
        buttonsToolbarRecyclerView = findViewById(R.id.toolbar_recycler_view)
        titleTextView = findViewById(R.id.list_title_text_view)
        subtitleTextView = findViewById(R.id.list_subtitle_text_view)
        emptyStateView = findViewById(R.id.empty_state_view)
        searchEditText = findViewById(R.id.search_bar_edit_text)

        // Setup UI
        titleTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")
        titleTextView.text = XboxLiveSectionType.FRIENDS.title()

        // Setup toolbar actions
        setupToolbarActions(arrayListOf(ListActionType.FILTER))

        // Setup recycler view
        viewModel.gameImageRecyclerView = recyclerView
        viewModel.imageWidth = 200
        recyclerView.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.adapter = adapter
        recyclerView.enableItemAnimations(false)
        adjustTopAndBottomPaddings()

        // Setup empty state action button
        emptyStateView.loginButton.setOnClickListener { loginToXboxLive() }

        // Setup pull to refresh
        val primaryColor = resources.getDimensionPixelOffset(R.dimen.user_list_header_height) + resources.getDimensionPixelOffset(R.dimen.status_bar_padding)
        refreshLayout = findViewById(R.id.pull_to_refresh)
        // The spinner travels from that start offset down by a further pull_to_refresh_bottom
        // pixels.
        refreshLayout.setProgressViewOffset(false, primaryColor, primaryColor + resources.getDimensionPixelOffset(R.dimen.pull_to_refresh_bottom))
        refreshLayout.setOnRefreshListener { reloadData() }

        // Setup search bar
        searchEditText.setOnClickListener { searchEditText.isCursorVisible = true }
        // Every keystroke re-filters at once; there is no delay, and the before and after hooks
        // are left empty.
        searchEditText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                executeSearch()
            }
        })
        searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchEditText.clearFocus()
                closeKeyboard()
            }
            // Returning false leaves the event unconsumed, so the default IME handling still runs
            // after the keyboard is closed.
            return@setOnEditorActionListener false
        }
        searchEditText.setOnFocusChangeListener { _, hasFocus ->
            searchEditText.isCursorVisible = hasFocus
        }

        // Reload data
        registerForUpdates()
        // Update listening is turned on before the first load, and reloadData turns it off again
        // straight away.
        reloadData()
    }

    override fun reloadData() {
        unregisterFromUpdates()
        // Loading runs on the IO dispatcher and the view refresh is posted back to Main, because
        // views may only be touched on the main thread. Update listening is stopped before each
        // reload starts and resumes once it completes.
        GlobalScope.launch(Dispatchers.IO) { viewModel.reloadData { GlobalScope.launch(Dispatchers.Main) { reloadView(); registerForUpdates() } } }
    }

    /**
     * Supplies the filter menu with the two sort options, its title and the active sort's value.
     */
    override fun sortFilterItems(): SortFilterBundle {
        val titlesArray = arrayListOf(XboxLiveFriendSortType.GAMERSCORE, XboxLiveFriendSortType.ALPHABETICAL)
        return SortFilterBundle(titlesArray, this.getString(R.string.xbox_live_friends_sort_title), viewModel.currentSortType.value)
    }

    override fun displayFilterMenu() {
        displaySortFilterMenu()
    }

    /**
     * Runs on the main thread after each load, and also stops the pull-to-refresh spinner.
     */
    private fun reloadView() {
        // Update pull to refresh
        refreshLayout.isRefreshing = false

        // Get UI elements
        val fadingEdgeLayout = findViewById<FadingEdgeLayout>(R.id.fading_edge_layout)
        val searchBarLayout = findViewById<RelativeLayout>(R.id.search_bar_layout)

        // Display correct view
        if (!viewModel.isLoggedIntoGameService(GameServiceType.XBOXLIVE)) {
            emptyStateView.visibility = View.VISIBLE
            buttonsToolbarRecyclerView.visibility = View.INVISIBLE
            fadingEdgeLayout.visibility = View.INVISIBLE
            searchBarLayout.visibility = View.INVISIBLE
            subtitleTextView.visibility = View.INVISIBLE
        } else {
            emptyStateView.visibility = View.INVISIBLE
            buttonsToolbarRecyclerView.visibility = View.VISIBLE
            fadingEdgeLayout.visibility = View.VISIBLE
            searchBarLayout.visibility = View.VISIBLE
            subtitleTextView.visibility = View.VISIBLE

            // Reload UI components
            subtitleTextView.text = viewModel.currentSortType.sortedByTitle
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The selected friend goes to the next screen both as the EXTRA_USER extra and through
     * CachedValues.
     */
    fun friendSelected(friend: XBLUser, transitionImageView: ImageView) {
        val intent = Intent(this, XboxLiveFriendGamesActivity::class.java)
        intent.putExtra("EXTRA_USER", friend)

        // Stash cached values
        CachedValues.saveXBLUserAvatar(viewModel.coverForFriend(friend), friend.xuid)
        CachedValues.cachedUserBundle = UserBundle(null, null, friend, null, false, null)

        // The shared element name is the one onBindViewHolder set, the friend's xuid, with an
        // empty string if none was set.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, transitionImageView, ViewCompat.getTransitionName(transitionImageView) ?: "")
        startActivity(intent, options.toBundle())
    }

    fun closeKeyboard() {
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hiding the keyboard needs the search field's window token; the flag 0 requests no
        // special hide behaviour.
        imm.hideSoftInputFromWindow(searchEditText.windowToken, 0)
        searchEditText.isCursorVisible = false
    }

    /**
     * Re-sorts with the current sort type, so only the search term changes. For example, typing "
     * ab " filters with "ab" after trimming.
     */
    fun executeSearch() {
        val searchTerm = searchEditText.text.toString().trim()
        viewModel.sortFriends(viewModel.currentSortType, searchTerm)
        adapter.notifyDataSetChanged()
    }

    // -------------------- List Selection Listener --------------------

    override fun listItemSelected(value: Int) {
        // Converts the menu's integer value back into a sort type.
        val sortType = XboxLiveFriendSortType.type(value)
        // The grid jumps to the top so the re-sorted list starts at its first entry.
        recyclerView.scrollToPosition(0)
        // The current search term is passed back in, so a filtered list stays filtered after the
        // sort changes.
        viewModel.sortFriends(sortType, viewModel.currentSearchTerm)
        adapter.notifyDataSetChanged()
        // The subtitle is updated here directly because reloadView does not run after a sort
        // change.
        subtitleTextView.text = viewModel.currentSortType.sortedByTitle

        // The filter fragment is dismissed whether a sort is picked here or the menu is cancelled
        // below.
        this.cancelFragementWithTag(FILTER_FRAG_TAG)
    }

    override fun listItemSelectionCancelled() {
        this.cancelFragementWithTag(FILTER_FRAG_TAG)
    }

    // -------------------- Adapter --------------------

    inner class ViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = parent.inflate(R.layout.recycler_item_xbox_live_friend, false)
            return XboxLiveFriendViewHolder(view)
        }

        /**
         * The count comes from the filtered and sorted list, so a search with no matches leaves
         * the grid empty.
         */
        override fun getItemCount(): Int {
            return viewModel.sortedFriends.size
        }

        /**
         * Every holder comes from onCreateViewHolder, so the type check always passes for this
         * adapter.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is XboxLiveFriendViewHolder) {
                val friend = viewModel.sortedFriends[position]

                // Display friend
                holder.setFriend(friend, position + 1)
                holder.imageView.setImageBitmap(viewModel.friendAvatar(friend, position))
                // Using the xuid gives each cell a unique transition name, which friendSelected
                // looks up again later.
                ViewCompat.setTransitionName(holder.imageView, friend.xuid)

                // Display rank
                if (viewModel.currentSortType == XboxLiveFriendSortType.GAMERSCORE) {
                    holder.rankLayout.visibility = View.VISIBLE
                } else {
                    holder.rankLayout.visibility = View.INVISIBLE
                }

                // Setup click listener
                holder.cardView.setOnClickListener {
                    friendSelected(friend, holder.imageView)
                }
            }
        }
    }
}
