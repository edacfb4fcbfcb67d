/*
 * Shows the user's Xbox Live games as a list that can be searched and sorted, and opens a game's
 * achievements screen when one is tapped. onCreate builds the view model from a cached user
 * bundle, or else from the logged-in user. It wires up the recycler view, pull-to-refresh and
 * search bar, then calls registerForUpdates and reloadData. reloadData unregisters, loads on an IO
 * coroutine, then on the main thread calls reloadView and registers again. Search edits and sort
 * picks both go through viewModel.sortGames and hand viewModel.filteredGames to the adapter, which
 * this activity also serves as selector and image fetcher.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.xbl

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.games.XBLGamesAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.games.XBLGamesDiffUtil
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.TrackKey
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListActionType
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XboxLiveGameSortType
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XboxLiveSectionType
import com.valnonix.benjaminwordsworth.area_x.extensions.cancelFragementWithTag
import com.valnonix.benjaminwordsworth.area_x.extensions.enableItemAnimations
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.ListSelectionFragment
import com.valnonix.benjaminwordsworth.area_x.interfaces.ListImageFetcher
import com.valnonix.benjaminwordsworth.area_x.interfaces.xboxlive.XBLGameSelector
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.SortFilterBundle
import com.valnonix.benjaminwordsworth.area_x.models.user.UserBundle
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGame
import com.valnonix.benjaminwordsworth.area_x.storage.repos.xboxlive.XBLGameRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.xboxlive.XboxLiveGamesViewModel
import com.bosphere.fadingedgelayout.FadingEdgeLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class XboxLiveGamesActivity: XboxLiveActivity(), ListSelectionFragment.ListSelectionListener,
    XBLGameSelector, ListImageFetcher {

    lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var viewModel: XboxLiveGamesViewModel
    /**
     * The adapter is built with a diff config, so updateData works out list differences from
     * XBLGamesDiffUtil instead of redrawing every row.
     */
    val adapter = XBLGamesAdapter(AsyncDifferConfig.Builder(XBLGamesDiffUtil()).build())
    lateinit var searchEditText: EditText

    //Reload
    override fun reloadData() {

        // The spinner is forced on only when nothing has loaded yet, so a reload over a list that
        // is already shown does not show it from here.
        if (viewModel.allGames.isEmpty()) {
            refreshLayout.isRefreshing = true
        }

        // This is a first guess from the global login state alone; reloadView sets the empty state
        // again once the load finishes.
        emptyStateView.visibility = if (LoggedInUser.isLoggedIntoGameService(GameServiceType.XBOXLIVE)) View.GONE else View.VISIBLE

        // Updates stay unregistered for the whole load and are registered again only after
        // reloadView, so the two calls bracket the data swap.
        unregisterFromUpdates()

        // The load runs on the IO dispatcher, and its callback hops to Main because reloadView
        // touches views.
        GlobalScope.launch(Dispatchers.IO) {
            viewModel.reloadData {
                GlobalScope.launch(Dispatchers.Main) {
                    reloadView()
                    registerForUpdates()
                }
            }
        }
    }

    //Filter
    override fun sortFilterItems() =
        SortFilterBundle(arrayListOf(XboxLiveGameSortType.DATE_PLAYED,
            XboxLiveGameSortType.GAMERSCORE,
            XboxLiveGameSortType.TOTAL_ACHIEVEMENTS,
            XboxLiveGameSortType.PERCENT_COMPLETE,
            XboxLiveGameSortType.ALPHABETICAL),
            getString(R.string.psn_sort_title), viewModel.currentSortType.value)

    override fun displayFilterMenu() {
        displaySortFilterMenu()
    }

    //General
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeHelper.applyUserSelectedTheme(this)
        setContentView(R.layout.activity_xbox_live_games)
        // FLAG_LAYOUT_NO_LIMITS lets the layout extend under the status bar, which is why the
        // refresh offsets below add status_bar_padding.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        //Set an initial image for the transition
        val listImageView = findViewById<ImageView>(R.id.list_icon_image_view)
        // The image view gets the ACHIEVEMENTS section's transition name and icon before any data
        // loads, so a scene transition keyed on that name has a target.
        listImageView.transitionName = XboxLiveSectionType.ACHIEVEMENTS.transitionName()
        listImageView.setImageResource(XboxLiveSectionType.ACHIEVEMENTS.iconResourceId())

        // A cached bundle, for example one left by another screen for a different user, takes
        // priority over the logged-in user. The fallback bundle passes false for its boolean
        // argument.
        val cachedUserBundle = CachedValues.cachedUserBundle
            ?: UserBundle(LoggedInUser.user, LoggedInUser.psnUser, LoggedInUser.xblUser, LoggedInUser.steamUser, false, LoggedInUser.settings)

        // A game repo is passed only when the bundle is the device user's, otherwise null. The !!
        // throws if the local xblGameSortType setting is unset.
        viewModel = XboxLiveGamesViewModel(UserHelper.userCoordinatorFromBundle(cachedUserBundle), if (cachedUserBundle.isDeviceUser) XBLGameRepo() else null , LoggedInUser.localSettings.xblGameSortType!!)
        viewModel.imageWidth = 200

        recyclerView = findViewById(R.id.recycler_view)
        buttonsToolbarRecyclerView = findViewById(R.id.toolbar_recycler_view)
        titleTextView = findViewById(R.id.list_title_text_view)
        subtitleTextView = findViewById(R.id.list_subtitle_text_view)
        emptyStateView = findViewById(R.id.empty_state_view)
        searchEditText = findViewById(R.id.search_bar_edit_text)
        titleTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")
        titleTextView.text = XboxLiveSectionType.ACHIEVEMENTS.title()

        // USER_OWNED is logged as true exactly when the coordinator is not an external user.
        Analytics.logEvent(AnalyticType.XBL_GAMES_VIEWED, mapOf(TrackKey.USER_OWNED to !viewModel.userCoordinator.isExternalUser))

        setupToolbarActions(arrayListOf(ListActionType.FILTER))

        viewModel.gameImageRecyclerView = recyclerView

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.selector = this
        adapter.imageFetcher = this
        recyclerView.enableItemAnimations(false)
        adjustTopAndBottomPaddings()


        emptyStateView.loginButton.setOnClickListener { loginToXboxLive() }

        // The spinner starts just below the header plus status bar and travels
        // pull_to_refresh_bottom further. For example, a 100px header with 24px padding starts it
        // at 124px.
        val fullHeaderHeight = resources.getDimensionPixelOffset(R.dimen.user_list_header_height) + resources.getDimensionPixelOffset(R.dimen.status_bar_padding)
        refreshLayout = findViewById(R.id.pull_to_refresh)
        refreshLayout.setProgressViewOffset(false, fullHeaderHeight, resources.getDimensionPixelOffset(R.dimen.pull_to_refresh_bottom) + fullHeaderHeight)
        refreshLayout.setOnRefreshListener { reloadData(); }

        //Setup the search experience.
        searchEditText.setOnClickListener {
            searchEditText.isCursorVisible = true
        }

        //Listen for text edits and then refresh the filted games.
        val textWatcher = object: TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // Every keystroke re-filters immediately, with no delay or batching.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int)  {
                executeSearch()
            }
        }

        searchEditText.addTextChangedListener(textWatcher)

        //If the user presses the done or search button on the soft keyboard close everything.
        searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                searchEditText.clearFocus()
                closeKeyboard()
            }
            // Returning false leaves the default editor-action handling in place, even after the
            // keyboard is closed.
            false
        }

        // The cursor is visible only while the field has focus, matching closeKeyboard, which
        // hides it.
        searchEditText.setOnFocusChangeListener { _, hasFocus -> searchEditText.isCursorVisible = hasFocus }
        registerForUpdates()
        reloadData()
    }

    /**
     * The refresh spinner is stopped first, whatever the login outcome below.
     */
    internal fun reloadView() {
        refreshLayout.isRefreshing = false

        val fadingEdgeLayout = findViewById<FadingEdgeLayout>(R.id.fading_edge_layout)
        val searchBar = findViewById<RelativeLayout>(R.id.search_bar_layout)

        // Both the global login and the view model's user must be linked to Xbox Live. Otherwise
        // the empty state is shown and the list controls are hidden.
        if (LoggedInUser.isLoggedIntoGameService(GameServiceType.XBOXLIVE) && viewModel.isLoggedIntoGameService(GameServiceType.XBOXLIVE)) {
            // INVISIBLE, unlike the GONE used in reloadData, keeps the empty state's layout space.
            emptyStateView.visibility = View.INVISIBLE
            buttonsToolbarRecyclerView.visibility = View.VISIBLE
            fadingEdgeLayout.visibility = View.VISIBLE
            searchBar.visibility = View.VISIBLE
            subtitleTextView.visibility = View.VISIBLE
            subtitleTextView.text = viewModel.currentSortType.sortedByTitle
            adapter.updateData(viewModel.filteredGames)
        }
        else {
            showEmptyStateView(viewModel.userCoordinator)
            buttonsToolbarRecyclerView.visibility = View.INVISIBLE
            fadingEdgeLayout.visibility = View.INVISIBLE
            searchBar.visibility = View.INVISIBLE
            subtitleTextView.visibility = View.INVISIBLE
        }
    }

    fun closeKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden using the search field's window token, with no flags.
        imm.hideSoftInputFromWindow(searchEditText.windowToken, 0);
        searchEditText.isCursorVisible = false
    }

    fun executeSearch() {
        // Trimming means " halo " and "halo" filter the same way.
        val searchTerm = searchEditText.text.toString().trim()

        // The current sort order is kept; only the search term changes.
        viewModel.sortGames(viewModel.currentSortType, searchTerm)
        adapter.updateData(viewModel.filteredGames)
    }

    //Selectors
    override fun gameSelected(game: XBLGame, transitionImageView: ImageView) {
        val targetActivity = Intent(this, XboxLiveGameAchievementsActivity::class.java)
        // Passing the game as an extra requires XBLGame to be Serializable or Parcelable.
        targetActivity.putExtra("EXTRA_GAME", game)

        //Ensure we cache items
        CachedValues.cacheGameCover(game.id ?: "", viewModel.coverForGame(game))
        // The coordinator's bundle is cached, and onCreate of a screen that reads
        // CachedValues.cachedUserBundle, as this one does, will show this user and not the
        // logged-in one.
        CachedValues.cachedUserBundle = viewModel.userCoordinator.userBundle()

        //Animate the image transition
        val transitionName = ViewCompat.getTransitionName(transitionImageView)
        // The tapped row's image view is the shared element, matched by its own transition name.
        val options = ActivityOptionsCompat
            .makeSceneTransitionAnimation(this, transitionImageView, transitionName ?: "")
        startActivity(targetActivity, options.toBundle())
    }

    //List select
    override fun listItemSelected(value: Int) {
        // The selected index is mapped to a sort type. The existing search term is passed along,
        // so sorting does not clear the search.
        val type = XboxLiveGameSortType.type(value)
        viewModel.sortGames(type, viewModel.currentSearchTerm)

        // Scrolling to the top waits for the completion callback, so it happens after the newly
        // ordered list is applied.
        adapter.updateData(viewModel.filteredGames) {
            recyclerView.scrollToPosition(0)
        }

        subtitleTextView.text = viewModel.currentSortType.sortedByTitle
        // Picking a sort also dismisses the modal list fragment found by FILTER_FRAG_TAG.
        cancelFragementWithTag(FILTER_FRAG_TAG)
    }

    /**
     * Cancelling only dismisses the fragment; sort and list stay unchanged.
     */
    override fun listItemSelectionCancelled() {
        cancelFragementWithTag(FILTER_FRAG_TAG)
    }

    //Image Fetcher
    override fun listImage(id: String, position: Int) = viewModel.gameCover(id, position)
}
