/*
 * Runs a game search screen: typed text and scroll events go to SearchViewModel, and its callbacks
 * push gameResults and selectedGamesWithPlatforms into two lists through reloadView or nextPage.
 * One list holds search results and the other a horizontal strip of the games picked so far.
 * Tapping a result either toggles the selection here or hands the game to the hosting activity
 * through SearchGamesListener, which reports the chosen platforms back through platformsSelected.
 * The strip grows and collapses by animating its height, and the results list is disabled while
 * that runs. viewModel is created in onCreate and must exist before onCreateView builds the
 * adapters on it.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.search.GameResult
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.search.SearchResultsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.search.SearchResultsDiffUtil
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.search.SelectedGame
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.search.SelectedGamesAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.search.SelectedGamesDiffUtil
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.device.DimensionUtility
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.extensions.enableItemAnimations
import com.valnonix.benjaminwordsworth.area_x.extensions.orFalse
import com.valnonix.benjaminwordsworth.area_x.models.SearchConfig
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.viewmodels.SearchViewModel

/**
 * Serves as the tap handler for both adapters, so taps in either list come back to this class.
 */
class SearchFragment: Fragment(), SearchResultsAdapter.SearchResultSelector, SelectedGamesAdapter.SelectedGamesSelector {
    // ----------------------------------------
    // Properties
    // ----------------------------------------
    lateinit var viewModel:                     SearchViewModel
    lateinit var searchResultsAdapter:          SearchResultsAdapter
    lateinit var selectedItemsAdapter:          SelectedGamesAdapter
    lateinit var searchResultsRecyclerView:     RecyclerView
    lateinit var selectedGamesRecyclerView:     RecyclerView
    lateinit var titleTextView:                 TextView
    lateinit var searchEditText:                EditText
    lateinit var searchIconImageView:           ImageView
    lateinit var loadingSpinner:                ProgressBar
    /**
     * Set only when the attaching context implements SearchGamesListener; while it is null, a
     * request to choose a platform does nothing.
     */
    var listener:                               SearchGamesListener? = null
    lateinit var divider:                       View
    lateinit var placeholderLayout:             LinearLayout
    /**
     * Holds the game last sent to the host for a platform choice; it is set just before the
     * listener is called.
     */
    var selectedGame:                           Game? = null

    companion object {
        /**
         * The config travels as a Parcelable in the fragment arguments, which are kept when the
         * fragment is recreated, and onCreate reads it back under this key.
         */
        private val ARG_CONFIG = "ConfigKey"
        fun newInstance(config: SearchConfig): SearchFragment {
            return SearchFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_CONFIG, config)
                }
            }
        }
    }

    // ----------------------------------------
    // Lifecycle
    // ----------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.logEvent(AnalyticType.SEARCH_VIEWED)
        // Fallback used when there are no arguments or no config under the key, as with a fragment
        // built by its plain constructor.
        var config = SearchConfig(null, null, false)
        arguments?.apply {
            // The null check comes first because casting a null result to the non-null
            // SearchConfig would throw.
            if(getParcelable<Parcelable>(ARG_CONFIG) != null) {
                config = getParcelable(ARG_CONFIG) as SearchConfig
            }
        }
        // Built here so that it exists before onCreateView passes it to both adapters.
        viewModel = SearchViewModel(config, LoggedInUserCoordinator())
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_search, container, false)
        //Get views from layout and setup adapters
        searchEditText              = view.findViewById(R.id.search_bar_edit_text)
        searchResultsRecyclerView   = view.findViewById(R.id.vertical_recycler_view)
        selectedGamesRecyclerView   = view.findViewById(R.id.horizontal_recycler_view)
        loadingSpinner              = view.findViewById(R.id.progress_spinner)
        searchIconImageView         = view.findViewById(R.id.search_bar_image_view)
        titleTextView               = view.findViewById(R.id.title_text_view)
        divider                     = view.findViewById(R.id.divider)
        placeholderLayout           = view.findViewById(R.id.search_placholder_layout)
        // Results adapter
        val searchAsyncConfig       = AsyncDifferConfig.Builder(SearchResultsDiffUtil()).build()
        // The view model is passed to the results adapter, and the config's displaySelectedMarkers
        // flag is handed on unchanged.
        searchResultsAdapter        = SearchResultsAdapter(searchAsyncConfig, this, viewModel, viewModel.searchConfig.displaySelectedMarkers)
        // Selected adapter
        val selectedAsyncConfig     = AsyncDifferConfig.Builder(SelectedGamesDiffUtil()).build()
        // The view model also serves as the image fetcher for the selected-games strip.
        selectedItemsAdapter        = SelectedGamesAdapter(selectedAsyncConfig, this, imageFetcher =  viewModel, canDeleteGames = true)
        //Recycler View setups
        searchResultsRecyclerView.layoutManager = LinearLayoutManager(this.context)
        searchResultsRecyclerView.adapter       = searchResultsAdapter
        searchResultsRecyclerView.enableItemAnimations(false)

        selectedGamesRecyclerView.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        selectedGamesRecyclerView.adapter       = selectedItemsAdapter
        selectedGamesRecyclerView.enableItemAnimations(false)
        // Semi-bold font for title
        val regularFont             = Typeface.createFromAsset(this.context?.assets,"Montserrat-SemiBold.ttf")
        titleTextView.typeface      = regularFont
        titleTextView.text          = viewModel.title()
        viewModel.gameImageRecyclerView = searchResultsRecyclerView

        // Search bar listener
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val searchText = s.toString().trim()
                // The spinner shows only when the trimmed text has two or more characters, yet
                // search runs for any text. For example, "a " trims to "a" (count 1): no spinner
                // appears, but viewModel.search still runs and its callback hides the spinner and
                // reloads.
                if(searchText.count() > 1) {
                    // Show loader while searching
                    loadingSpinner.visibility = View.VISIBLE
                }
                // The callback hides the spinner and reloads both lists from the view model's
                // current state.
                viewModel.search(searchText) {
                    loadingSpinner.visibility = View.INVISIBLE
                    reloadView()
                }
            }
        })

        // Setup button
        val saveButton = view.findViewById<Button>(R.id.save_button)
        saveButton.setOnClickListener {
            activity?.onBackPressed()
        }
        // Saves the selection through the view model before leaving with a back press.
        saveButton.setOnClickListener {
            viewModel.save()
            activity?.onBackPressed()
        }

        // Add padding to bottom of scroll view
        val bottomPadding = DimensionUtility.dpToPixels(54) +
                            DimensionUtility.dpToPixels(20)
        // Adds 54dp plus 20dp, 74dp in all, converted to pixels, so the last rows can scroll clear
        // of the bottom edge; the other three paddings are kept.
        searchResultsRecyclerView.setPadding(
            searchResultsRecyclerView.paddingLeft,
            searchResultsRecyclerView.paddingTop,
            searchResultsRecyclerView.paddingRight,
            bottomPadding
        )

        // Listen to when scroll view reaches bottom
        // So we can automatically load more games
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Check if recyclerView "hasReachedBottom"
                val visibleItemCount = recyclerView.layoutManager?.childCount ?: 0
                val totalItemCount = recyclerView.layoutManager?.itemCount ?: 0
                val firstVisibleItemIndex = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
                // Load more when 5 tiles from bottom
                val gameTileOffset = 5
                // For example, with 10 rows visible, the first visible at index 30 and 45 in
                // total, 40 >= 40 calls nextPage. The check runs on each scroll event that meets
                // it, not once per page. With an empty list, 0 >= -5 holds, so any scroll event
                // calls it.
                if (visibleItemCount + firstVisibleItemIndex >= totalItemCount - gameTileOffset) {
                    nextPage()
                }
            }
        }
        searchResultsRecyclerView.addOnScrollListener(scrollListener)

        return view
    }
    override fun onResume() {
        super.onResume()
        // With no results yet, the search bar gets focus and the keyboard is requested, so the
        // user can type at once.
        if(viewModel.searchResults.count() == 0) {
            // Onboarding state
            // Show keyboard and focus on search text
            searchEditText.requestFocus()
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT)
        }
        // Runs on every resume so both lists match the view model, including changes made while
        // another screen was shown.
        reloadView()
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is SearchGamesListener) listener = context
    }
    override fun onDetach() {
        super.onDetach()
        // Drops focus from the search bar as the fragment leaves its host.
        searchEditText.clearFocus()
        listener = null
    }

    /**
     * Called by the host once platforms are chosen, and called directly by gameResultSelected for
     * the single-platform case; the view model stores the game with those platforms.
     */
    fun platformsSelected(platforms: List<PlatformType>, game: Game) {
        viewModel.selectGame(game, platforms)
        reloadView()
    }

    // ----------------------------------------
    // Cell Selectors
    // ----------------------------------------
    override fun selectedGameRemoved(game: Game) {
        viewModel.removeSelection(game)
        reloadView()
    }
    override fun gameResultSelected(gameResult: GameResult, imageView: ImageView) {
        // A result without a game is ignored.
        gameResult.game?.apply {    // Ensure game not nil
            // Tapping an already selected result removes it, whatever the list type.
            if(gameResult.isSelected) {
                viewModel.removeSelection(this)
                reloadView()
            }
            // Custom lists don't use platforms
            else if(viewModel.searchConfig.list?.type == UserListType.CUSTOM) {
                viewModel.selectGame(this, listOf())
                reloadView()
            } else {

                // Check if we allow user to set platform
                if(platforms.count() == 1 &&
                   viewModel.searchConfig.list?.type?.requiresPlatform() == true &&
                   !viewModel.searchConfig.list?.type?.allowsUserToAddToAllPlatform().orFalse()) {
                    platformsSelected(platforms, this)
                    return
                }
                // Allow for platform selection
                selectedGame = this
                // The host receives the cover image from the view model, which may be null,
                // together with the game.
                listener?.searchGamesChoosePlatform(this, viewModel.gameImageOfType(ImageType.COVER, this))
            }
        }
    }

    // ----------------------------------------
    // Reload
    // ----------------------------------------
    private fun reloadView() {
        // Configure adapters
        searchResultsAdapter.updateData(viewModel.gameResults)
        // Only the game (pair.first) and its name reach the strip; the stored platforms are not
        // passed on.
        selectedItemsAdapter.updateData(viewModel.selectedGamesWithPlatforms.map { pair ->
            SelectedGame(pair.first, pair.first.name)
        })

        // Make animation for expanding/hiding selected view
        val animation = if(viewModel.selectedGamesWithPlatforms.isEmpty() && selectedGamesRecyclerView.height > 0) {
            // Animate the height of the selectedItems so it closes
            getToggleAnimation(selectedGamesRecyclerView, selectedGamesRecyclerView.height, 0).also {
                divider.animate().alpha(0f).setDuration(200).start()
            }
        } else if(selectedGamesRecyclerView.height == 0 && viewModel.selectedGamesWithPlatforms.isNotEmpty()){
            // Animate the height of the selectedItems so it opens
            val heightOfTiles = resources.getDimensionPixelSize(R.dimen.search_selected_recycler_view_height)
            getToggleAnimation(selectedGamesRecyclerView, selectedGamesRecyclerView.height, heightOfTiles).also {
                divider.animate().alpha(1f).setDuration(200).start()
            }
        } else {
            // Either deselecting or selecting on regular cell
            null
        }
        if(animation != null) {
            // Scrolling stays off until the animation ends or is cancelled; both callbacks turn it
            // back on.
            searchResultsRecyclerView.isEnabled = false
            // Disable scrolling for duration of animation
            animation.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    searchResultsRecyclerView.isEnabled = true
                }
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {
                    searchResultsRecyclerView.isEnabled = true
                }
                override fun onAnimationRepeat(animation: Animator) {}
            })
            animation.start()

            if(viewModel.selectedGamesWithPlatforms.isNotEmpty()) {
                // 300 ms is longer than the 200 ms height animation, so the strip is refreshed
                // only after it has reached full height.
                Handler().postDelayed({
                    // Wait for recycler view height change to complete
                    selectedItemsAdapter.notifyDataSetChanged()
                }, 300L)
            }
        }
        // Scroll results view to top
        if(viewModel.searchResults.isNotEmpty()) {
            // Every reload with results jumps back to the top, selection taps included.
            searchResultsRecyclerView.scrollToPosition(0)
        }

        // Show/hide onboarding view
        placeholderLayout.visibility = if(viewModel.searchResults.isNotEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
    /**
     * The callback passes the whole gameResults list to itemsAdded rather than only the new page,
     * and no reload is done.
     */
    private fun nextPage() {
        viewModel.nextPage {
            searchResultsAdapter.itemsAdded(viewModel.gameResults)
        }
    }

    // ----------------------------------------
    // Animation
    // ----------------------------------------
    private fun getToggleAnimation(view: View, startHeight: Int, endHeight: Int): ValueAnimator {
        // Returns an unstarted 200 ms animator that writes each frame's height into the view's
        // layout params; updateLayoutParams requires ConstraintLayout.LayoutParams and throws on
        // any other type.
        val animator = ValueAnimator.ofInt(startHeight, endHeight)
        animator.addUpdateListener {
            val value = it.animatedValue as Int
            view.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.height = value
            }
        }
        animator.duration = 200
        return animator
    }

    // ----------------------------------------
    // FragmentCommunication
    // ----------------------------------------
    public interface SearchGamesListener {
        /**
         * Implemented by the hosting activity to let the user pick platforms for a game; cover may
         * be null, and the result is expected back through platformsSelected.
         */
        fun searchGamesChoosePlatform(game: Game, cover: Bitmap?)
    }
}
