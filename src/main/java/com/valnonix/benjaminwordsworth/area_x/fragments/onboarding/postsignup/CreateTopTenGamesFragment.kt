/*
 * Lets the user build a ten-slot list of games by searching and picking results, then save it or
 * finish later. Each keystroke in the search field asks CreateTopTenGamesViewModel for results,
 * and reloadView pushes the view model's results, slots and title into two adapters. Picking a
 * result fills the current slot and moves to the next empty one. Removing a game goes through the
 * view model and reloads. Saving blocks touches on the window until the view model's callback
 * returns, then tells the host activity through CreateTopTenGamesFragmentListener.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments.onboarding.postsignup

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.search.GameResult
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.search.SearchResultsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.search.SearchResultsDiffUtil
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.search.SelectedGamesAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.search.SelectedGamesDiffUtil
import com.valnonix.benjaminwordsworth.area_x.engine.device.DimensionUtility
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.extensions.displayAlert
import com.valnonix.benjaminwordsworth.area_x.extensions.enableItemAnimations
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.viewmodels.onboarding.CreateTopTenGamesViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.onboarding.CreateTopTenGamesViewModelFactory
import com.bosphere.fadingedgelayout.FadingEdgeLayout

/**
 * Registers itself with both adapters as their selector, so taps on a search result or a selected
 * game come back to gameResultSelected and selectedGameRemoved.
 */
class CreateTopTenGamesFragment : Fragment(), SearchResultsAdapter.SearchResultSelector, SelectedGamesAdapter.SelectedGamesSelector {

    /**
     * The host activity implements this to be told when the user is done, whether the list was
     * saved or skipped because no slot was filled.
     */
    interface CreateTopTenGamesFragmentListener {
        fun createTopTenGamesFragmentFinished()
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            CreateTopTenGamesFragment().apply {}
    }
    
    // Listener
    var listener: CreateTopTenGamesFragmentListener? = null

    // View model
    private val viewModel: CreateTopTenGamesViewModel by viewModels() {
        // The factory gets a new LoggedInUserCoordinator each time it runs; viewModels() runs it
        // only when the view model is first created for this fragment.
        CreateTopTenGamesViewModelFactory(LoggedInUserCoordinator())
    }

    // Data adapters
    lateinit var searchResultsAdapter: SearchResultsAdapter
    lateinit var selectedItemsAdapter: SelectedGamesAdapter

    // Views
    lateinit var searchEditText: EditText
    lateinit var searchResultsRecyclerView: RecyclerView
    lateinit var selectedGamesRecyclerView: RecyclerView
    lateinit var loadingSpinner: ProgressBar
    lateinit var searchIconImageView: ImageView
    lateinit var titleTextView: TextView
    lateinit var divider: View
    lateinit var saveButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_create_top_ten_games, container, false)

        // Code view
        searchEditText = view.findViewById(R.id.search_bar_edit_text)
        searchResultsRecyclerView = view.findViewById(R.id.vertical_recycler_view)
        selectedGamesRecyclerView = view.findViewById(R.id.horizontal_recycler_view)
        loadingSpinner = view.findViewById(R.id.progress_spinner)
        searchIconImageView = view.findViewById(R.id.search_bar_image_view)
        titleTextView = view.findViewById(R.id.title_text_view)
        divider = view.findViewById(R.id.divider)
        saveButton = view.findViewById(R.id.save_button)

        // Setup adapter
        val asyncConfig = AsyncDifferConfig.Builder(SearchResultsDiffUtil()).build()
        // The adapter gets this fragment as the callback for taps on a result, and the view model
        // as well.
        searchResultsAdapter = SearchResultsAdapter(asyncConfig, this, viewModel)

        val asyncSelectedConfig = AsyncDifferConfig.Builder(SelectedGamesDiffUtil()).build()
        selectedItemsAdapter = SelectedGamesAdapter(asyncSelectedConfig, this, viewModel, true)

        // Setup recycler views
        searchResultsRecyclerView.layoutManager = LinearLayoutManager(context)
        searchResultsRecyclerView.adapter = searchResultsAdapter
        searchResultsRecyclerView.enableItemAnimations(false)

        selectedGamesRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        selectedGamesRecyclerView.adapter = selectedItemsAdapter
        selectedGamesRecyclerView.enableItemAnimations(false)

        // Setup views
        titleTextView.typeface = Typeface.createFromAsset(this.context?.assets, "Montserrat-SemiBold.ttf")
        saveButton.typeface = Typeface.createFromAsset(this.context?.assets, "Montserrat-SemiBold.ttf")

        // View model
        viewModel.gameImageRecyclerView = searchResultsRecyclerView

        // Search
        searchEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            // This runs on every edit, so each typed or deleted character starts a new search. A
            // null Editable becomes the string "null" through Kotlin's toString on a nullable
            // receiver.
            override fun afterTextChanged(s: Editable?) {
                val searchString = s.toString().trim()

                // Show the spinner for searches longer than one character
                if (searchString.length > 1) {
                    loadingSpinner.visibility = View.VISIBLE
                }
                // Searches of zero or one character still go to the view model. Only the spinner
                // is skipped for them, and the handler hides it and refreshes both lists either
                // way.
                viewModel.search(searchString, handler = {
                    loadingSpinner.visibility = View.INVISIBLE
                    reloadView()
                })
            }

        })
        
        // Setup actions
        searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                // Dropping focus when the keyboard's search or done key is pressed ends editing.
                // Returning false leaves the event unconsumed, so the default handling for the
                // action still runs.
                searchEditText.clearFocus()
            }
            false
        }

        saveButton.setOnClickListener {
            saveList()
        }

        // Setup layout constraints for Android navbar

        // Setup padding
        // Pad the buttom of the view so the save button is not obscured if it is in the same screen area
        var buttomPad = saveButton.paddingBottom
        val navHeight = LayoutUtility.getNavBarHeight(requireContext())
        // Keeps the larger of the button's own bottom padding and the navigation bar height, then
        // uses it as the bottom margin. For example, with padding 20 and a bar of 48, the margin
        // is 48.
        buttomPad = if (buttomPad > navHeight) {
            buttomPad
        } else {
            navHeight
        }
        var saveButtonConstraints = saveButton.layoutParams as ConstraintLayout.LayoutParams
        saveButtonConstraints.bottomMargin = buttomPad
        saveButton.layoutParams = saveButtonConstraints

        // Adjust paddings
        val saveButtonHeight = DimensionUtility.dpToPixels(54)
        val defaultPadding = DimensionUtility.dpToPixels(10)

        // Change recycler padding to avoid save button
        var start = searchResultsRecyclerView.paddingLeft
        var top = searchResultsRecyclerView.paddingTop
        var end = searchResultsRecyclerView.paddingRight
        var bottom = defaultPadding

        // The list is padded at the bottom by the margin, the button height and 10dp, so its last
        // rows can scroll clear of the button. At a density of 1 with a 48 px bar, that is 48 + 54
        // + 10 = 112 px.
        searchResultsRecyclerView.setPadding(start, top, end, buttomPad + saveButtonHeight + bottom)

        // Change the fading section of the recycler view
        val fadingLayout = view.findViewById<FadingEdgeLayout>(R.id.fading_edge_layout)
        var topFade = resources.getDimensionPixelOffset(R.dimen.search_fade_top)
        start = fadingLayout.left
        end = fadingLayout.right
        bottom = buttomPad + saveButtonHeight
        // Arguments go in top, left, bottom, right order. The bottom fade covers the button's
        // area, so results fade out above it.
        fadingLayout.setFadeSizes(topFade, start, bottom, end)


        // Setup scroll listener
        val scrollToLoadListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = recyclerView.layoutManager?.childCount ?: 0
                val totalItemCount = recyclerView.layoutManager?.itemCount ?: 0
                val firstVisibleItem = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
                // Loads more once the last visible row is within five of the end. With 20 items,
                // the first visible at 8 and 7 visible, 8 + 7 = 15 >= 15, so it fires. It fires
                // again on every scroll event while the condition holds.
                if (visibleItemCount + firstVisibleItem >= totalItemCount - 5) {
                    nextPage()
                }
            }
        }
        searchResultsRecyclerView.addOnScrollListener(scrollToLoadListener)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first fill of both lists, the title and the button text, once the views above exist.
        reloadView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onCreateView hands the new list to the view model again.
        viewModel.gameImageRecyclerView = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Left null when the activity does not implement the interface, so finishing does nothing.
        listener = context as? CreateTopTenGamesFragmentListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    // Search results adapter
    override fun gameResultSelected(gameResult: GameResult, imageView: ImageView) {
        // Results without a game are ignored. Otherwise the game goes into the current slot before
        // the highlight moves on, so that slot counts as filled in the search below.
        gameResult.game?.let {
            viewModel.selectGameForCurrentIndex(it)
            highlightNextIndex()
        }
    }

    // Selected games adapter
    override fun selectedGameRemoved(game: Game) {
        viewModel.removeGameAndSelectIndex(game)
        // The view model picks the new current index while removing, so the strip scrolls to that
        // index.
        selectedGamesRecyclerView.scrollToPosition(viewModel.currentIndex)
        reloadView()
    }

    private fun saveList() {
        // Touches stay blocked and the spinner stays up until one of the branches below calls
        // enableView(true). Leaving a path without it would keep the window untouchable.
        enableView(false)

        // With no slots filled, nothing is saved and the host is told to finish right away.
        if (viewModel.topTenSelections.isEmpty()) {
            enableView(true)
            listener?.createTopTenGamesFragmentFinished()
        } else {
            viewModel.saveList() { result ->
                enableView(true)

                val exception = result.exceptionOrNull()
                if (exception == null) {
                    // Success
                    val list = result.getOrNull() as UserList
                    // The finish callback goes to the success alert. On failure only an alert is
                    // shown and the user stays on this screen.
                    requireContext().displayAlert(getString(R.string.edit_list_success_saved), getString(R.string.create_top_10_alert_success_message)) {
                        listener?.createTopTenGamesFragmentFinished()
                    }
                } else {
                    // Fail
                    requireContext().displayAlert(getString(R.string.create_top_10_alert_title), getString(R.string.create_top_10_alert_message))
                }
            }
        }
    }

    fun reloadView() {
        // Both adapters get fresh data from the view model on every call. This method is the
        // single place that syncs the screen with the view model.
        searchResultsAdapter.updateData(viewModel.gameResults)
        selectedItemsAdapter.updateData(viewModel.selectedGameData())

        titleTextView.text = viewModel.currentTitle()

        // Scroll to top when search results are displayed
        if (viewModel.searchResults.isNotEmpty()) {
            searchResultsRecyclerView.scrollToPosition(0)
        }

        // Shows "save" once ten or more slots count as filled, and "finish later" below that. The
        // save button runs saveList in both cases.
        if (viewModel.topTenSelections.size >= 10) {
            saveButton.text = getString(R.string.save)
        } else {
            saveButton.text = getString(R.string.finish_later)
        }
    }

    private fun nextPage() {
        viewModel.nextPage() {
            // Passes the whole gameResults list, not only the new page, to the adapter.
            searchResultsAdapter.itemsAdded(viewModel.gameResults)
        }
    }
    
    // Move to highlight the next available index
    private fun highlightNextIndex() {
        // Searches forward from the slot after the current one, then wraps to the slots before it.
        // The current slot itself is not checked. If every slot is filled, nextIndex stays null
        // and the current index is kept.
        var nextIndex: Int? = null

        // Find next open index until the end of the list
        if (viewModel.currentIndex < 9) { // valid range for current index exists
            var i: Int = viewModel.currentIndex
            while (++i < 10) { // to end of top 10 games
                if (viewModel.topTenSelections.get(i) == null) {
                    nextIndex = i
                    break
                }
            }

            // i is below 10 only when the loop above broke on an empty slot, which already set
            // nextIndex to i.
            if (i < 10) { // Did not traverse all content in while loop and break
                nextIndex = i
            }
        }

        if (nextIndex == null && viewModel.currentIndex > 0) { // search from beginning of list for valid open spot

            // For example, with current 3, slots 4 to 9 filled and slot 1 empty, the forward loop
            // ends at 10 and this loop picks 1.
            for (i in 0..viewModel.currentIndex - 1) {
                if (viewModel.topTenSelections.get(i) == null) {
                    nextIndex = i
                    break
                }
            }
        }

        if (nextIndex != null) {
            viewModel.currentIndex = nextIndex
            selectedGamesRecyclerView.scrollToPosition(nextIndex)
        }

        // Runs even when no empty slot was found, so the game just placed still shows.
        reloadView()
    }

    private fun enableView(enable: Boolean) {
        if (enable) {
            loadingSpinner.visibility = View.INVISIBLE

            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            loadingSpinner.visibility = View.VISIBLE

            // FLAG_NOT_TOUCHABLE makes the whole activity window ignore touches, not just this
            // fragment's views, until it is cleared above.
            activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }
}
