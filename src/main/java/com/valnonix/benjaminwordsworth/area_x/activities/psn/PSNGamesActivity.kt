/*
 * Shows one user's PlayStation games list with trophies, with search, sort/filter and
 * compare-with-friend actions, and keeps the list state in PSNGamesViewModel. onCreate builds the
 * view model from the cached user bundle or from the logged-in user, wires the views, and then
 * calls registerForUpdates, reloadView and reloadData in that order. reloadData unregisters from
 * updates, loads on an IO coroutine, and on completion switches to the main thread to redraw and
 * re-register. Search text and sort/filter results go to the view model, which reports whether
 * anything changed, and reloadView runs only when it did. The filter and compare modals share
 * FILTER_FRAG_TAG, so back presses and cancels close either one through cancelFragementWithTag.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.psn

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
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
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.psn.PSNGamesAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.psn.PSNGamesDiffUtil
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.services.gamematching.GameMatchingCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.PSNSectionType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.TrackKey
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListActionType
import com.valnonix.benjaminwordsworth.area_x.extensions.cancelFragementWithTag
import com.valnonix.benjaminwordsworth.area_x.extensions.enableItemAnimations
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.SortFilterFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.psn.PSNCompareFriendsFragment
import com.valnonix.benjaminwordsworth.area_x.interfaces.ListImageFetcher
import com.valnonix.benjaminwordsworth.area_x.interfaces.psn.PSNGameCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.psn.PSNGameSelector
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.SortFilterBundle
import com.valnonix.benjaminwordsworth.area_x.models.sortfilter.SortFilterResult
import com.valnonix.benjaminwordsworth.area_x.models.user.UserBundle
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import com.valnonix.benjaminwordsworth.area_x.storage.repos.psn.PSNGameRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.psn.PSNGamesViewModel
import com.bosphere.fadingedgelayout.FadingEdgeLayout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PSNGamesActivity:
    PSNActivity(),
    PSNCompareFriendsFragment.PSNFriendCompare,
    PSNGameSelector,
    ListImageFetcher,
    SortFilterFragment.SortFilterListener {

    lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var searchEditText: EditText

    lateinit var viewModel: PSNGamesViewModel

    /**
     * Built when the instance is created, before onCreate, so the `!!` throws at that point if no
     * PSN game sort type is stored in local settings.
     */
    val adapter = PSNGamesAdapter(
        AsyncDifferConfig.Builder(PSNGamesDiffUtil()).build(),
        LoggedInUser.localSettings.psnGameSortType!!
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeHelper.applyUserSelectedTheme(this)
        setContentView(R.layout.activity_psn_games)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        // A cached bundle takes priority, which lets the screen show another user's games when one
        // was cached before launch; otherwise a bundle is built from LoggedInUser's fields.
        val bundle = CachedValues.cachedUserBundle
            ?: UserBundle(LoggedInUser.user, LoggedInUser.psnUser, LoggedInUser.xblUser, LoggedInUser.steamUser, false, LoggedInUser.settings)

        val userCoordinator = UserHelper.userCoordinatorFromBundle(bundle)
        // The game matcher and the local repo cache are only given for the device user; for any
        // other user both are null.
        val gameMatcher: GameMatchingCoordinator? = if (bundle.isDeviceUser) LoggedInUser.gameMatcher else null
        val gameCache: PSNGameCache? = if (bundle.isDeviceUser) PSNGameRepo() else null
        viewModel = PSNGamesViewModel(
            userCoordinator,
            gameCache,
            LoggedInUser.localSettings.psnGamesFilter,
            gameMatcher
        )

        // USER_OWNED is true exactly when the coordinator is not an external user.
        Analytics.logEvent(AnalyticType.PSN_GAMES_VIEWED, mapOf(
            TrackKey.USER_OWNED to !viewModel.userCoordinator.isExternalUser
        ))

        // The icon gets the TROPHIES transition name so a shared-element transition can match it.
        findViewById<ImageView>(R.id.list_icon_image_view).apply {
            transitionName = PSNSectionType.TROPHIES.transitionName()
            setImageResource(PSNSectionType.TROPHIES.iconResourceId())
        }
        // These views are assigned to properties that this class does not declare, and the
        // inherited helpers such as showEmptyStateView and setupToolbarActions work with them.
        recyclerView = this.findViewById(R.id.recycler_view)
        buttonsToolbarRecyclerView = findViewById(R.id.toolbar_recycler_view)
        titleTextView = findViewById(R.id.list_title_text_view)
        subtitleTextView = findViewById(R.id.list_subtitle_text_view)
        searchEditText = findViewById(R.id.search_bar_edit_text)
        emptyStateView = findViewById(R.id.empty_state_view)
        emptyStateView.loginButton.setOnClickListener { loginToPSN() }
        titleTextView.typeface = Typeface.createFromAsset(
            assets, "Montserrat-SemiBold.ttf"
        )
        titleTextView.text = getString(R.string.psn_section_trophies)
        titleTextView.setTextColor(ContextCompat.getColor(this@PSNGamesActivity,
            ThemeHelper.themeAttributeToColor(
                R.attr.mainTextColor,
                this@PSNGamesActivity,
                R.color.black_default
            )
        ))

        val actionList = arrayListOf(ListActionType.FILTER, ListActionType.COMPARE)

        setupToolbarActions(actionList)

        // The view model is given the list itself, not just its data, as its
        // gameImageRecyclerView.
        viewModel.gameImageRecyclerView = recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.selector = this
        adapter.imageFetcher = this
        recyclerView.adapter = adapter
        recyclerView.enableItemAnimations(false)

        // FLAG_LAYOUT_NO_LIMITS lets content draw under the status bar, so the refresh spinner
        // starts below the header height plus the status bar padding. It ends a further
        // pull_to_refresh_bottom lower.
        val baseTopPadding = resources.getDimensionPixelOffset(R.dimen.user_list_header_height) + resources.getDimensionPixelOffset(R.dimen.status_bar_padding)
        refreshLayout = findViewById(R.id.pull_to_refresh)
        refreshLayout.setProgressViewOffset(false, baseTopPadding, resources.getDimensionPixelOffset(R.dimen.pull_to_refresh_bottom) + baseTopPadding)
        refreshLayout.setOnRefreshListener { reloadData() }

        searchEditText.setOnClickListener {
            searchEditText.isCursorVisible = true
        }
        // Every text change triggers executeSearch, with no delay, so filtering runs on each
        // keystroke.
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                executeSearch()
            }
        })
        // Returning false lets the default editor action handling still run after the keyboard is
        // closed.
        searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                searchEditText.clearFocus()
                closeKeyboard()
            }
            false
        }
        searchEditText.setOnFocusChangeListener { _, isFocused ->
            searchEditText.isCursorVisible = isFocused
        }

        // Update registration and an initial reloadView come before the async reloadData, so
        // whatever the view model already holds is drawn first.
        adjustTopAndBottomPaddings()

        registerForUpdates()
        reloadView()
        reloadData()
    }

    override fun onBackPressed() {
        // A shown filter or compare modal is closed first; only when none exists does the normal
        // back behaviour run.
        if (!cancelFragementWithTag(FILTER_FRAG_TAG)) super.onBackPressed()
    }

    override fun reloadData() {
        // The spinner is forced on only when no games are loaded yet; a pull-to-refresh has
        // already turned it on itself.
        if (viewModel.allGames.isEmpty()) refreshLayout.isRefreshing = true
        emptyStateView.visibility = if (!LoggedInUser.isLoggedIntoGameService(GameServiceType.PSN)) View.VISIBLE else View.GONE
        // Updates stay unregistered until the completion callback re-registers them after the
        // redraw.
        unregisterFromUpdates()
        GlobalScope.launch(Dispatchers.IO) {
            viewModel.reloadData {
                // Invoked when loading finishes; the view is refreshed on the main thread
                GlobalScope.launch (Dispatchers.Main) {
                    reloadView()
                    registerForUpdates()
                }
            }
        }
    }

    override fun compareList() {
        val avatar = viewModel.userCoordinator.avatar(GameServiceType.PSN)
        val compareFrag = PSNCompareFriendsFragment.newInstance(viewModel.userCoordinator, avatar)
        // The compare modal replaces whatever is in modal_fragment_layout under FILTER_FRAG_TAG,
        // the same tag the filter modal uses, so one back-press path closes either.
        supportFragmentManager
            .beginTransaction()
            .addToBackStack(FILTER_FRAG_TAG)
            .replace(
                R.id.modal_fragment_layout,
                compareFrag,
                FILTER_FRAG_TAG
            ).addToBackStack(null)
            .commit()
    }

    fun reloadView() {
        refreshLayout.isRefreshing = false
        val fadingEdgeLayout = findViewById<FadingEdgeLayout>(R.id.fading_edge_layout)
        val searchBarLayout = findViewById<RelativeLayout>(R.id.search_bar_layout)
        // The empty state wins when the device is not logged into PSN, or when the view model says
        // false; a null from the view model does not trigger it.
        if (!LoggedInUser.isLoggedIntoGameService(GameServiceType.PSN)
            || viewModel.isLoggedIntoGameService(GameServiceType.PSN) == false) {

            // Not logged into PSN: show the empty state instead of the list
            showEmptyStateView(viewModel.userCoordinator)
            fadingEdgeLayout.visibility = View.INVISIBLE
            buttonsToolbarRecyclerView.visibility = View.INVISIBLE
            searchBarLayout.visibility = View.INVISIBLE
            subtitleTextView.visibility = View.INVISIBLE
            // Returning here skips the adapter update, so the list keeps its previous data while
            // hidden.
            return;
        } else {
            // The adapter gets both the filtered list and the set of game ids that should show
            // their platform.
            adapter.updateData(viewModel.filteredGames, viewModel.gameIdsToDisplayPlatform)
            emptyStateView.visibility = View.INVISIBLE
            buttonsToolbarRecyclerView.visibility = View.VISIBLE
            searchBarLayout.visibility = View.VISIBLE
            fadingEdgeLayout.visibility = View.VISIBLE
            subtitleTextView.visibility = View.VISIBLE
            subtitleTextView.text = viewModel.filterSubtitle()
        }
    }

    override fun gameSelected(game: PSNGameTrophies, transitionImageView: ImageView) {
        // The cover is cached by game id for the trophies screen. The user bundle goes into the
        // same cache that onCreate here reads, so the viewed user carries over to the next screen.
        CachedValues.cacheGameCover(game.id, viewModel.coverForGame(game))

        val intent = Intent(this, PSNGameTrophiesActivity::class.java)
        intent.putExtra("EXTRA_GAME", game)
        CachedValues.cachedUserBundle = viewModel.userCoordinator.userBundle()

        // When the image view has no transition name, an empty string is passed as the
        // shared-element name.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
            transitionImageView,
            ViewCompat.getTransitionName(transitionImageView) ?: ""
        )
        startActivity(intent, options.toBundle())
    }

    override fun listImage(id: String, position: Int): Bitmap? {
        // The row position is passed along with the id so the view model can tie a loaded cover
        // back to its row.
        return viewModel.gameCover(id, position)
    }

    override fun displayFilterMenu() {
        // The fragment shows the view model's current sort/filter content; the chosen result comes
        // back through sortFilterFinished.
        val filterFrag = SortFilterFragment.newInstance(
            viewModel.sortFilterContent,
            getString(R.string.sort_filter),
            getString(R.string.save)
        )
        supportFragmentManager
            .beginTransaction()
            .addToBackStack(FILTER_FRAG_TAG)
            .replace(
                R.id.modal_fragment_layout,
                filterFrag,
                FILTER_FRAG_TAG
            ).addToBackStack(null)
            .commit()
    }

    /**
     * Hides the keyboard using the search field's window token and hides the cursor, matching the
     * focus-change listener.
     */
    private fun closeKeyboard() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(searchEditText.windowToken, 0)
        searchEditText.isCursorVisible = false
    }

    fun executeSearch() {
        // Trimmed, so leading or trailing spaces alone do not count as a new search term.
        val searchText = searchEditText.text.toString().trim()
        if (viewModel.reloadWithNewSearchTerm(searchText)) {
            reloadView()
        }
    }

    override fun compareWithPSNFriend(user: PSNUser, avatar: Bitmap?) {
        // The friend's avatar is saved under their account id before the compare screen starts,
        // and the viewer's own PSN user is added only when present.
        CachedValues.savePSNUserAvatar(avatar, user.accountId)
        val intent = Intent(this, PSNGamesCompareActivity::class.java)
        intent.putExtra("EXTRA_PSN_COMPARE_USER", user)
        viewModel.userCoordinator.psnUser?.let { psnUser ->
            intent.putExtra("EXTRA_USER", psnUser)
        }
        // Closing the compare modal first means returning from the compare screen lands on the
        // plain list.
        cancelPSNCompare()
        startActivity(intent)
    }

    override fun compareWithDeviceUser() {
        cancelPSNCompare()
    }

    override fun cancelPSNCompare() {
        // Routing through onBackPressed removes the tagged modal; if none is shown, the activity's
        // default back behaviour runs.
        onBackPressed()
    }

    /**
     * No sort/filter bundle is supplied through this listener.
     */
    override fun sortFilterItems(): SortFilterBundle? = null

    override fun sortFilterCancelled() {
        cancelFragementWithTag(FILTER_FRAG_TAG)
    }

    override fun sortFilterFinished(result: SortFilterResult) {
        // The list is redrawn only when the view model reports a change, but the modal is closed
        // in either case.
        if (viewModel.reloadWithUpdatedSortFilter(result)) {
            reloadView()
        }
        cancelFragementWithTag(FILTER_FRAG_TAG)
    }
}
