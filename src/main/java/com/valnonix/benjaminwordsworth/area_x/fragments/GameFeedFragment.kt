/*
 * Shows a scrollable stack of six game feed sections under a title and a search bar, and swaps
 * that stack for a paged list of search results while a search is active. onCreateView binds the
 * views and calls setup, which builds the sections and the scroll listeners. It then wires the
 * results adapter and a text watcher that sends every edit to the view model's search. reloadView
 * picks which container is visible from viewModel.isSearching(), and scrolling the results list
 * both slides the title label and asks for further pages. The host supplies the selector, scroll
 * listener and settings hooks in onAttach, and onDetach and onDestroyView release them.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.search.GameResult
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.search.SearchResultsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.search.SearchResultsDiffUtil
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.GameSectionType
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.PageType
import com.valnonix.benjaminwordsworth.area_x.extensions.enableItemAnimations
import com.valnonix.benjaminwordsworth.area_x.extensions.getStatusBarHeight
import com.valnonix.benjaminwordsworth.area_x.interfaces.FragmentScrollListener
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameFeedSelector
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameSelector
import com.valnonix.benjaminwordsworth.area_x.interfaces.SettingsDisplayer
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.viewmodels.gamefeed.CommunityTopRatedGamesViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.gamefeed.FutureReleasesViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.gamefeed.GameFeedViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.gamefeed.GameFeedViewModelFactory
import com.valnonix.benjaminwordsworth.area_x.viewmodels.gamefeed.MostWantedGamesViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.gamefeed.RecentReleasesViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.gamefeed.RecentlyRatedViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.gamefeed.TopRatedGamesViewModel
import com.valnonix.benjaminwordsworth.area_x.views.gamefeed.CommunityTopRatedGamesView
import com.valnonix.benjaminwordsworth.area_x.views.gamefeed.FutureReleasesView
import com.valnonix.benjaminwordsworth.area_x.views.gamefeed.GameFeedView
import com.valnonix.benjaminwordsworth.area_x.views.gamefeed.MostWantedGamesView
import com.valnonix.benjaminwordsworth.area_x.views.gamefeed.RecentReleasesView
import com.valnonix.benjaminwordsworth.area_x.views.gamefeed.RecentlyRatedView
import com.valnonix.benjaminwordsworth.area_x.views.gamefeed.TopRatedGamesView
import com.bosphere.fadingedgelayout.FadingEdgeLayout
import kotlin.math.max
import kotlin.math.min

class GameFeedFragment : Fragment(), SearchResultsAdapter.SearchResultSelector
{
    companion object
    {
        fun newInstance() = GameFeedFragment()
    }

    // Scoped to this fragment through the viewModels delegate. The factory supplies a
    // LoggedInUserCoordinator, so the same instance survives view recreation while the fragment
    // lives.
    private val viewModel: GameFeedViewModel by viewModels { GameFeedViewModelFactory(LoggedInUserCoordinator()) }

    private var settingsDisplayer: SettingsDisplayer? = null
    // The host context cast to GameFeedSelector, or null when the host does not implement it.
    // setup passes it to every feed section, and onDetach clears it from them.
    private var gameSelector: GameFeedSelector? = null
    private var fragmentScrollListener: FragmentScrollListener? = null
    // Guards setup against running twice for one view hierarchy. onCreateView resets it to false
    // so a recreated view gets fresh sections.
    private var setupComplete = false
    // The sections added by setup, in display order. reloadData refreshes each one, and onDetach
    // detaches the selector from each one.
    private val gameFeedViews = ArrayList<GameFeedView>()
    // Kept so onDestroyView can unregister the listener that setup adds.
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    private lateinit var titleTextView: TextView
    private lateinit var mainScrollViewLayout: LinearLayout
    private lateinit var mainScrollView: ScrollView
    private lateinit var searchResultsRecyclerView: RecyclerView
    private lateinit var cancelSearchButton: Button

    private lateinit var searchResultsAdapter: SearchResultsAdapter
    internal lateinit var refreshLayout: SwipeRefreshLayout
    // Running total of the dy values reported by the results list, in pixels. It drives the
    // title's collapse position and is reset to 0 when the search ends.
    private var scrollY = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        val view = inflater.inflate(R.layout.fragment_game_feed, container, false)

        val montserratTypeface: Typeface? = Typeface.createFromAsset(this.requireContext().assets, "Montserrat-Bold.ttf")
        this.titleTextView = view.findViewById(R.id.game_feed_title_text_view)
        this.titleTextView.typeface = montserratTypeface
        this.mainScrollViewLayout = view.findViewById(R.id.game_feed_scroll_layout)
        this.mainScrollView = view.findViewById(R.id.game_feed_main_scroll_view)
        this.searchResultsRecyclerView = view.findViewById(R.id.search_results_recycler_view)
        this.refreshLayout = view.findViewById(R.id.pull_to_refresh)
        this.cancelSearchButton = view.findViewById(R.id.cancel_search)

        // Reset before setup so the sections are rebuilt for this new view. Otherwise a fragment
        // whose view is recreated would keep the old, now-removed sections.
        this.setupComplete = false
        // Runs before the adapter below is created. The scroll listeners registered in setup only
        // read the adapter later, when scroll or paging events actually happen.
        this.setup()

        val diffCallback = SearchResultsDiffUtil()
        val diffConfig = AsyncDifferConfig.Builder(diffCallback).build()
        // Passes this fragment as the selector, so taps arrive in gameResultSelected, and passes
        // the view model, which the adapter receives alongside the results.
        this.searchResultsAdapter = SearchResultsAdapter(diffConfig, this, this.viewModel, selectable = false)
        this.searchResultsRecyclerView.layoutManager = LinearLayoutManager(this.context)
        this.searchResultsRecyclerView.adapter = this.searchResultsAdapter
        this.searchResultsRecyclerView.enableItemAnimations(false)
        // The view model holds the results list. This reference is cleared in onDestroyView,
        // because the view model outlives the view.
        this.viewModel.gameImageRecyclerView = this.searchResultsRecyclerView

        this.cancelSearchButton.setOnClickListener { this.cancelSearch() }

        view.findViewById<EditText>(R.id.search_bar_edit_text).addTextChangedListener(object : TextWatcher
        {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?)
            {
                // The query is trimmed, so a string of spaces becomes an empty query.
                val query = editable.toString().trim()

                // The spinner appears only for queries of two or more characters. For "a" the
                // search still runs, but no spinner is shown.
                if(query.length > 1)
                    this@GameFeedFragment.refreshLayout.isRefreshing = true

                // Called on every edit, including when the text becomes empty. The callback stops
                // the spinner and pushes the view model's current gameResults into the adapter.
                this@GameFeedFragment.viewModel.search(query) {

                    this@GameFeedFragment.refreshLayout.isRefreshing = false
                    this@GameFeedFragment.searchResultsAdapter.updateData(this@GameFeedFragment.viewModel.gameResults) {}
                }
                // Runs right away without waiting for the search callback, so the visible
                // container follows whatever isSearching() reports at this moment.
                this@GameFeedFragment.reloadView()

                // Once no search is active, the results-list scroll no longer applies, so the
                // title goes back to its resting place.
                if(!this@GameFeedFragment.viewModel.isSearching())
                    this@GameFeedFragment.resetTitlePosition()
            }
        })

        // bottom padding
        var scrollInset = this.mainScrollView.paddingBottom
        val navBarInset = LayoutUtility.getNavBarHeight(this.requireContext())
        // Uses the larger of the layout's own bottom padding and the navigation bar height. For
        // example, 16px of padding and a 48px bar give 48px. That value goes to both containers so
        // their last items clear the bar.
        scrollInset = max(scrollInset, navBarInset)
        this.mainScrollView.setPadding(this.mainScrollView.paddingLeft, this.mainScrollView.paddingTop, this.mainScrollView.paddingRight, scrollInset)
        this.searchResultsRecyclerView.setPadding(this.searchResultsRecyclerView.paddingLeft, this.searchResultsRecyclerView.paddingTop, this.searchResultsRecyclerView.paddingRight, scrollInset)

        val fadingEdgeLayout = view.findViewById<FadingEdgeLayout>(R.id.fading_edge_layout)
        // The bottom fade size reads the scroll view's bottom padding, so it must come after the
        // setPadding call above to pick up the inset.
        fadingEdgeLayout.setFadeSizes(this.resources.getDimensionPixelOffset(R.dimen.game_feed_top_fade), fadingEdgeLayout.left, this.mainScrollView.paddingBottom, fadingEdgeLayout.right)

        val settings = view.findViewById<ImageView>(R.id.settings)
        val settingsLayoutParams = settings.layoutParams as RelativeLayout.LayoutParams
        // Pushes the settings icon down by the status bar height so it sits below the status bar.
        settingsLayoutParams.setMargins(settingsLayoutParams.leftMargin, this.requireActivity().getStatusBarHeight(), settingsLayoutParams.rightMargin, settingsLayoutParams.bottomMargin)

        // The click goes to the host. Nothing happens if the host is not a SettingsDisplayer.
        settings?.setOnClickListener { this.settingsDisplayer?.showSettings() }

        return view
    }

    override fun onAttach(context: Context)
    {
        super.onAttach(context)

        // Each safe cast yields null when the host lacks that interface, and every use below
        // tolerates null.
        this.gameSelector = context as? GameFeedSelector
        this.fragmentScrollListener = context as? FragmentScrollListener
        this.settingsDisplayer = context as? SettingsDisplayer
    }

    override fun onDetach()
    {
        // Removes the host reference from each section so none of them keeps calling into a
        // detached host.
        for(gameFeedView in this.gameFeedViews)
            gameFeedView.gameSelector = null

        this.gameSelector = null
        this.fragmentScrollListener = null
        this.settingsDisplayer = null

        super.onDetach()
    }

    override fun onDestroyView()
    {
        // Unregisters the listener saved by setup, through the activity window's decor view
        // observer.
        this.scrollChangedListener?.let { this.activity?.window?.decorView?.viewTreeObserver?.removeOnScrollChangedListener(it) }
        this.scrollChangedListener = null
        this.viewModel.gameImageRecyclerView = null

        super.onDestroyView()
    }

    // Builds the feed sections and the scroll and refresh listeners. It needs the views bound in
    // onCreateView first, and it does nothing once setupComplete is true.
    fun setup()
    {
        if(this.setupComplete)
            return

        this.setupComplete = true

        // Clears any earlier children and the tracked list, so that building again never
        // duplicates sections.
        this.mainScrollViewLayout.removeAllViews()
        this.gameFeedViews.clear()

        // Top margin for the first section, so it starts below the title and search bar area. It
        // is the title top padding, title height, section gap, search margin and search bar
        // height, minus the scroll view's top padding, each truncated to an int. For example,
        // 24+40+16+8+48−16 gives 120px.
        val moveSubViews = this.resources.getDimension(R.dimen.game_feed_title_top_padding).toInt() +
                           this.resources.getDimension(R.dimen.game_feed_title_height).toInt() +
                           this.resources.getDimension(R.dimen.game_feed_title_section_padding).toInt() +
                           this.resources.getDimension(R.dimen.game_feed_search_top_margin).toInt() +
                           this.resources.getDimension(R.dimen.game_feed_search_bar_height).toInt() -
                           this.resources.getDimension(R.dimen.game_feed_scroll_padding_top).toInt()

        // add recentreleases
        val recentReleasesHeight = this.resources.getDimension(R.dimen.game_feed_recent_releases_height).toInt()
        val recentReleasesParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, recentReleasesHeight)
        // The gap above every section after the first.
        val paddingMoveView = this.resources.getDimension(R.dimen.game_feed_section_padding).toInt()
        recentReleasesParams.setMargins(0, moveSubViews, 0, 0)
        // Each section's platforms come from local settings for its GameSectionType. The most
        // wanted and community top rated sections are built without any platform list.
        val recentReleasesPlatforms = LoggedInUser.localSettings.platformsForGameFeed(GameSectionType.RECENT_RELEASES)
        val recentReleasesViewModel = RecentReleasesViewModel(recentReleasesPlatforms)
        val recentReleasesView = RecentReleasesView(this.requireContext(), recentReleasesViewModel)
        this.mainScrollViewLayout.addView(recentReleasesView, recentReleasesParams)
        this.gameFeedViews.add(recentReleasesView)

        // add recentlyrated
        val recentlyRatedHeight = this.resources.getDimension(R.dimen.game_feed_recent_releases_height).toInt()
        val recentlyRatedParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, recentlyRatedHeight)
        recentlyRatedParams.setMargins(0, paddingMoveView, 0, 0)
        val recentlyRatedPlatforms = LoggedInUser.localSettings.platformsForGameFeed(GameSectionType.RECENTLY_RATED)
        val recentlyRatedViewModel = RecentlyRatedViewModel(recentlyRatedPlatforms)
        val recentlyRatedView = RecentlyRatedView(this.requireContext(), recentlyRatedViewModel)
        this.mainScrollViewLayout.addView(recentlyRatedView, recentlyRatedParams)
        this.gameFeedViews.add(recentlyRatedView)

        // add future releases
        val futureReleasesHeight = this.resources.getDimension(R.dimen.game_feed_recent_releases_height).toInt()
        val futureReleasesParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, futureReleasesHeight)
        futureReleasesParams.setMargins(0, paddingMoveView, 0, 0)
        val futureReleasesPlatforms = LoggedInUser.localSettings.platformsForGameFeed(GameSectionType.FUTURE_RELEASES)
        val futureReleasesViewModel = FutureReleasesViewModel(futureReleasesPlatforms)
        val futureReleasesView = FutureReleasesView(this.requireContext(), futureReleasesViewModel)
        this.mainScrollViewLayout.addView(futureReleasesView, futureReleasesParams)
        this.gameFeedViews.add(futureReleasesView)

        // add most wanted
        val mostWantedHeight = this.resources.getDimension(R.dimen.game_feed_most_wanted_height).toInt()
        val mostWantedParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mostWantedHeight)
        mostWantedParams.setMargins(0, paddingMoveView, 0, 0)
        val mostWantedViewModel = MostWantedGamesViewModel()
        val mostWantedView = MostWantedGamesView(this.requireContext(), mostWantedViewModel)
        this.mainScrollViewLayout.addView(mostWantedView, mostWantedParams)
        this.gameFeedViews.add(mostWantedView)

        // add top rated
        val topRatedHeight = this.resources.getDimension(R.dimen.game_feed_top_rated_height).toInt()
        val topRatedParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, topRatedHeight)
        topRatedParams.setMargins(0, paddingMoveView, 0, 0)
        val topRatedPlatforms = LoggedInUser.localSettings.platformsForGameFeed(GameSectionType.TOP_RATED)
        val topRatedViewModel = TopRatedGamesViewModel(topRatedPlatforms)
        val topRatedView = TopRatedGamesView(this.requireContext(), topRatedViewModel)
        this.mainScrollViewLayout.addView(topRatedView, topRatedParams)
        this.gameFeedViews.add(topRatedView)

        // add community top rated
        val communityTopRatedHeight = this.resources.getDimension(R.dimen.game_feed_community_top_rated_height).toInt()
        val communityTopRatedParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, communityTopRatedHeight)
        communityTopRatedParams.setMargins(0, paddingMoveView, 0, 0)
        val communityTopRatedViewModel = CommunityTopRatedGamesViewModel()
        val communityTopRatedView = CommunityTopRatedGamesView(this.requireContext(), communityTopRatedViewModel)
        this.mainScrollViewLayout.addView(communityTopRatedView, communityTopRatedParams)
        this.gameFeedViews.add(communityTopRatedView)

        // Sections only receive a selector when the host provides one. Otherwise their
        // gameSelector is left as it was set at creation.
        this.gameSelector?.let {

            recentReleasesView.gameSelector = it
            recentlyRatedView.gameSelector = it
            futureReleasesView.gameSelector = it
            mostWantedView.gameSelector = it
            topRatedView.gameSelector = it
            communityTopRatedView.gameSelector = it
        }

        // Ignores scroll events while the main scroll view is hidden during a search. Otherwise it
        // reports the scroll to the host with PageType.GAMES and hides the soft keyboard.
        val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {

            if(this.mainScrollView.visibility != View.VISIBLE) {
                return@OnScrollChangedListener
            }

            this.fragmentScrollListener?.onScrollViewScrolled(this.mainScrollView, PageType.GAMES)

            val methodManager = this.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            methodManager?.hideSoftInputFromWindow(this.view?.windowToken, 0)
        }
        this.scrollChangedListener = scrollChangedListener
        this.mainScrollView.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)

        // Registers the results-list listeners. Pull-to-refresh reloads the feed sections, not the
        // search results.
        this.setRecyclerViewScrollListener()
        this.refreshLayout.setOnRefreshListener { this.reloadData() }
    }

    // Does nothing when the result carries no game. Otherwise it forwards the game to the context,
    // if the context is a GameSelector, with PlatformType.ALL, the cover image from the view
    // model, and the tapped image view.
    override fun gameResultSelected(gameResult: GameResult, imageView: ImageView) {

        gameResult.game?.also {

            val game = it
            (this.context as? GameSelector)?.gameSelected(game, PlatformType.ALL, this@GameFeedFragment.viewModel.gameImageOfType(ImageType.COVER, game), imageView)
        }
    }

    private fun nextPage()
    {
        // When the view model finishes loading the next page, the adapter is told about the added
        // items and the spinner stops.
        this.viewModel.nextPage {

            this.searchResultsAdapter.itemsAdded(this.viewModel.gameResults)
            this.refreshLayout.isRefreshing = false
        }
    }

    private fun reloadData()
    {
        // The spinner is turned off at once. Each section then reloads on its own, and this method
        // does not wait for them to finish.
        this.refreshLayout.isRefreshing = false

        for(gameFeedView in this.gameFeedViews)
            gameFeedView.reloadData()
    }

    private fun reloadView()
    {
        if(this.viewModel.isSearching()) {

            this.mainScrollView.visibility = View.GONE
            this.searchResultsRecyclerView.visibility = View.VISIBLE
            // Resets the hidden feed to the top so it starts there when the search ends.
            this.mainScrollView.scrollTo(0, 0)
            this.cancelSearchButton.visibility = View.VISIBLE
        }
        else {

            // Resets the collapse offset and the list position so the next search starts with the
            // title fully expanded.
            this.scrollY = 0
            this.searchResultsRecyclerView.scrollToPosition(0)
            this.mainScrollView.visibility = View.VISIBLE
            this.searchResultsRecyclerView.visibility = View.GONE
            this.cancelSearchButton.visibility = View.GONE
        }
    }

    private fun setRecyclerViewScrollListener() {

        this.searchResultsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                super.onScrollStateChanged(recyclerView, newState)
                // Hides the keyboard as soon as the user starts dragging the results.
                if(newState == RecyclerView.SCROLL_STATE_DRAGGING)
                {
                    val methodManager = this@GameFeedFragment.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    methodManager?.hideSoftInputFromWindow(this@GameFeedFragment.view?.windowToken, 0)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                super.onScrolled(recyclerView, dx, dy)

                // Forwards every results scroll to the host with PageType.GAMES.
                this@GameFeedFragment.fragmentScrollListener?.onRecyclerViewScrolled(recyclerView, dx, dy, PageType.GAMES)
            }
        })

        // Scroll the collapsing label along with scrolling.
        val labelPosYMax = this.resources.getDimension(R.dimen.game_feed_title_top_padding).toInt()
        val labelPosYMin = this.resources.getDimension(R.dimen.game_feed_title_top_padding_min).toInt()

        val labelPosXMax = this.resources.getDimension(R.dimen.game_feed_title_side_padding).toInt()
        val labelPosXMin = this.resources.getDimension(R.dimen.game_feed_side_padding).toInt()

        val labelHeight = this.resources.getDimension(R.dimen.game_feed_title_height).toInt()
        val labelWidth = this.resources.getDimension(R.dimen.game_feed_title_width).toInt()

        this.searchResultsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                super.onScrolled(recyclerView, dx, dy)

                // Skips both the title movement and the paging while the results list is hidden.
                if(recyclerView.visibility != View.VISIBLE)
                    return

                this@GameFeedFragment.scrollY += dy

                // Y is clamped between the two bounds. With a max of 40 and a min of 10, scrollY
                // 25 gives 15, and scrollY 50 gives max(−10, 10) = 10.
                val newPosY = min(max(labelPosYMax - this@GameFeedFragment.scrollY, labelPosYMin), labelPosYMax)
                // X grows from labelPosXMin and is capped at labelPosXMax. With a min of 16 and a
                // max of 32, scrollY 25 gives min(41, 32) = 32.
                val newPosX = max(min((labelPosXMin + this@GameFeedFragment.scrollY), labelPosXMax), labelPosXMin)

                // Replaces the layout params only when the position actually changes, avoiding a
                // relayout on every scroll event.
                if(newPosY != this@GameFeedFragment.titleTextView.top || newPosX != this@GameFeedFragment.titleTextView.left) {

                    // Fresh RelativeLayout params carry no layout rules, only the fixed size and
                    // the two margins set here.
                    val labelParams = RelativeLayout.LayoutParams(labelWidth, labelHeight)
                    labelParams.leftMargin = newPosX
                    labelParams.topMargin = newPosY
                    this@GameFeedFragment.titleTextView.layoutParams = labelParams
                }

                // Continuously load more results as the user scrolls through the current ones.
                val pageThreshold = 5 // Load more results when only 5 results are before the end of the list.
                val visibleItemCount = recyclerView.layoutManager?.childCount ?: 0
                val itemCount = recyclerView.layoutManager?.itemCount ?: 0
                val firstVisibleItem = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0

                // Asks for the next page once the visible window reaches within five items of the
                // end. For example, with 30 items, 8 visible and the first visible at 17, 25 ≥ 25
                // triggers a load. This check repeats on every scroll event that meets it.
                if(visibleItemCount + firstVisibleItem >= itemCount - pageThreshold) {
                    this@GameFeedFragment.nextPage()
                }
            }
        })
    }

    private fun resetTitlePosition() {

        // Restores the unscrolled top margin, and uses the side padding as the left margin,
        // matching labelPosXMin. The size comes from the title's current measured width and height
        // rather than the dimensions.
        val newPosY = this.resources.getDimension(R.dimen.game_feed_title_top_padding).toInt()
        val newPosX = this.resources.getDimension(R.dimen.game_feed_side_padding).toInt()

        val labelWidth = this.titleTextView.width
        val labelHeight = this.titleTextView.height

        val labelParams = RelativeLayout.LayoutParams(labelWidth, labelHeight)
        labelParams.leftMargin = newPosX
        labelParams.topMargin = newPosY
        this.titleTextView.layoutParams = labelParams
    }

    /**
     * Cancel the current search while there is a search in progress.
     */
    private fun cancelSearch() {

        // Does nothing when no search is active.
        if(!this.viewModel.isSearching())
            return

        val searchText = this.view?.findViewById<EditText>(R.id.search_bar_edit_text)
        // Clearing the text fires the text watcher, which runs a search with an empty query and
        // calls reloadView before the steps below.
        searchText?.setText("")

        this.viewModel.clearSearch()
        this.searchResultsRecyclerView.adapter?.notifyDataSetChanged()

        // Called again after clearSearch so visibility reflects the cleared state.
        this.reloadView()
    }
}
