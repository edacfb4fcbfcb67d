/*
 * Runs an onboarding screen where the user searches for games, adds results to a horizontal strip
 * of picks, and taps save to finish. Typing sends the query to the view model, and its callback
 * calls reloadView, which refreshes both lists from the view model's state. Tapping a result or
 * removing a pick changes the view model's selection and then also calls reloadView. Scrolling
 * near the end of the results asks the view model for the next page and appends it. The view model
 * holds all list and selection state, and the fragment only mirrors it into the views, animating
 * the strip's height open or closed as selections appear or vanish.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments.onboarding.postsignup

import com.valnonix.benjaminwordsworth.area_x.engine.adapters.search.SelectedGame
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import androidx.recyclerview.widget.DiffUtil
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
import com.valnonix.benjaminwordsworth.area_x.extensions.enableItemAnimations
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.viewmodels.onboarding.CreateGotyTimelineViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.onboarding.CreateGotyTimelineViewModelFactory
import com.bosphere.fadingedgelayout.FadingEdgeLayout

/**
 * Both adapters get this fragment as their selector, so taps inside the lists come back through
 * gameResultSelected and selectedGameRemoved.
 */
class CreateGotyTimelineFragment : Fragment(), SearchResultsAdapter.SearchResultSelector, SelectedGamesAdapter.SelectedGamesSelector {

    /**
     * The host activity implements this to learn that the user tapped save.
     */
    interface CreateGotyTimelineFragmentListener {
        fun createGotyTimelineFinished()
    }

    companion object {
        @JvmStatic
        fun newInstance() = CreateGotyTimelineFragment()
    }

    /**
     * Set in onAttach only when the host context implements the listener interface; while null,
     * save taps do nothing.
     */
    var listener: CreateGotyTimelineFragmentListener? = null
    /**
     * Built lazily on first access, which happens in onCreateView, through a factory that is given
     * a new LoggedInUserCoordinator.
     */
    private val viewModel: CreateGotyTimelineViewModel by viewModels {
        CreateGotyTimelineViewModelFactory(LoggedInUserCoordinator())
    }

    /**
     * These view and adapter fields are all assigned in onCreateView, so reading them before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var searchResultsRecyclerView: RecyclerView
    lateinit var searchResultsAdapter: SearchResultsAdapter
    lateinit var selectedGamesRecyclerView: RecyclerView
    lateinit var selectedItemsAdapter: SelectedGamesAdapter
    lateinit var loadingSpinner: ProgressBar
    lateinit var titleTextView: TextView
    lateinit var saveButton: Button
    lateinit var divider: View
    lateinit var searchEditText: EditText
    lateinit var searchIconImageView: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView: View = inflater.inflate(R.layout.fragment_create_goty_timeline, container, false)

        searchEditText = rootView.findViewById(R.id.search_bar_edit_text)
        searchResultsRecyclerView = rootView.findViewById(R.id.vertical_recycler_view)
        selectedGamesRecyclerView = rootView.findViewById(R.id.horizontal_recycler_view)
        loadingSpinner = rootView.findViewById(R.id.progress_spinner)
        searchIconImageView = rootView.findViewById(R.id.search_bar_image_view)
        titleTextView = rootView.findViewById(R.id.title_text_view)
        divider = rootView.findViewById(R.id.divider)
        saveButton = rootView.findViewById(R.id.save_button)

        // Create a DiffUtil and AsyncListDiffer for the table cells data
        val diffCallback: DiffUtil.ItemCallback<GameResult> =
            SearchResultsDiffUtil()
        val asyncDifferConfig: AsyncDifferConfig<GameResult> =
            AsyncDifferConfig.Builder(diffCallback)
                .build()

        // Each adapter gets its own AsyncDifferConfig built from its DiffUtil callback, plus this
        // fragment and the shared view model.
        searchResultsAdapter = SearchResultsAdapter(asyncDifferConfig, this, viewModel)
        val selectedDiffCallback: DiffUtil.ItemCallback<SelectedGame> =
            SelectedGamesDiffUtil()
        val selectedAsyncDifferConfig: AsyncDifferConfig<SelectedGame> =
            AsyncDifferConfig.Builder(selectedDiffCallback)
                .build()
        selectedItemsAdapter = SelectedGamesAdapter(selectedAsyncDifferConfig, this, viewModel, false)

        //No-notify item Animation
        searchResultsRecyclerView.layoutManager = LinearLayoutManager(context)
        searchResultsRecyclerView.adapter = searchResultsAdapter
        searchResultsRecyclerView.enableItemAnimations(false)

        selectedGamesRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        selectedGamesRecyclerView.adapter = selectedItemsAdapter
        selectedGamesRecyclerView.enableItemAnimations(false)

        titleTextView.typeface = Typeface.createFromAsset(context?.assets, "Montserrat-SemiBold.ttf")

        titleTextView.text = viewModel.title
        saveButton.typeface = Typeface.createFromAsset(context?.assets, "Montserrat-SemiBold.ttf")

        // Hand the search results list to the view model for game image loading
        viewModel.gameImageRecyclerView = searchResultsRecyclerView

        saveButton.setOnClickListener { listener?.createGotyTimelineFinished() }

        // The save button's bottom margin is the larger of its own bottom padding and the
        // navigation bar height. For example, a padding of 24 px and a nav bar of 48 px give a
        // margin of 48 px.
        val taskbarHeight = LayoutUtility.getNavBarHeight(requireContext())
        val max = Math.max(saveButton.paddingBottom, taskbarHeight)

        // Adjust Save Button Layout Params
        saveButton.let {
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = max

            it.layoutParams = layoutParams
        }

        // Total space the button takes at the bottom: its margin plus a 54 dp body. With a 48 px
        // margin at density 2, that is 48 + 108 = 156 px. The list padding and the bottom fade
        // both use this value, so the last rows can scroll clear of the button.
        val saveButtonHeight = max + DimensionUtility.dpToPixels(54 /* Height */)

        // Add searchResultsRecyclerView Padding
        searchResultsRecyclerView.let {
            val padding = 10
            // Adds 10 dp beyond the button area so the final row isn't flush against it.
            it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, saveButtonHeight + DimensionUtility.dpToPixels(padding) )
        }

        val fadingEdgeLayout: FadingEdgeLayout = rootView.findViewById(R.id.fading_edge_layout)

        // The bottom fade size equals saveButtonHeight, so rows fade out where the button overlays
        // the list.
        fadingEdgeLayout.setFadeSizes(
            resources.getDimensionPixelOffset(R.dimen.search_fade_top),
            fadingEdgeLayout.left,
            saveButtonHeight,
            fadingEdgeLayout.right)

        val onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Get the target recyclerView's layout manager and total child count
                val totalChildCount = recyclerView.layoutManager?.childCount ?: 0
                val totalItemCount = recyclerView.layoutManager?.itemCount ?: 0
                // Get the index of the first visible item
                val firstVisibleItemIndex = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0

                // Check if the target recyclerView is near the bottom
                if ((totalChildCount + firstVisibleItemIndex) >= totalItemCount - 5) {
                    nextPage()
                }
            }
        }

        searchResultsRecyclerView.addOnScrollListener(onScrollListener)

        searchEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val searchQuery = s.toString().trim()

                // The spinner only appears for queries longer than one character, but search runs
                // for every change. Its callback always hides the spinner and refreshes the lists.
                if (searchQuery.length > 1) {
                    loadingSpinner.visibility = View.VISIBLE
                }

                viewModel.search(searchQuery) {
                    loadingSpinner.visibility = View.INVISIBLE

                    reloadView()
                }
            }
        })

        // Returning false leaves the event unconsumed, so the keyboard's default handling still
        // runs after focus is cleared.
        searchEditText.setOnEditorActionListener { _, actionId, _  ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchEditText.clearFocus()
            }

            false
        }

        // The first reload fills both lists and requests suggestions for the current year.
        reloadView()

        return rootView
    }

    /**
     * Drops the view model's reference to the list so it doesn't keep a destroyed view alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // onCreateView hands the new list to the view model again.
        viewModel.gameImageRecyclerView = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        listener = context as? CreateGotyTimelineFragmentListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Results with no game are ignored. The tapped image view is not used here.
     */
    override fun gameResultSelected(gameResult: GameResult, imageView: ImageView) {
        gameResult.game?.let { game ->
            viewModel.selectGameForCurrentYear(game)
            reloadView()
        }
    }

    override fun selectedGameRemoved(game: Game) {
        viewModel.removeSelection(game)
        reloadView()
    }

    /**
     * The strip's open or closed state comes from its current pixel height. On the first call from
     * onCreateView the view isn't laid out yet, so its height is 0, and existing selections
     * trigger the expand animation. A collapse runs only when nothing is selected and the strip
     * still has height.
     */
    fun reloadView() {
        var toggleAnimation: ValueAnimator? = null

        // If no game is selected and the horizontal view is still showing then hide it
        if (viewModel.selectedGamesWithPlatforms.isEmpty() && selectedGamesRecyclerView.height > 0) {
            toggleAnimation = getToggleAnimation(selectedGamesRecyclerView, selectedGamesRecyclerView.height, 0)

            // Hide the divider
            divider.animate()
                .alpha(0f)
                .setDuration(200)
                .start()
        } else if (selectedGamesRecyclerView.height == 0 && viewModel.selectedGamesWithPlatforms.isNotEmpty()) {
            val height = resources.getDimensionPixelSize(R.dimen.search_selected_recycler_view_height)
            toggleAnimation = getToggleAnimation(selectedGamesRecyclerView, selectedGamesRecyclerView.height, height)

            // Show the divider
            divider.animate()
                .alpha(1f)
                .setDuration(200)
                .start()
        }

        // This keeps track if we've already updated the selected items adapter yet
        var updatedSelectedItemsRecyclerView = false

        // This animates the collapsing and opening of the selected items recyclerview
        toggleAnimation?.let {
            // Disable interaction on the recyclerview
            searchResultsRecyclerView.isEnabled = false

            // When the animation ends we want to set the game image recycler view to be enabled again
            it.addListener(object: Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    searchResultsRecyclerView.isEnabled = true
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

            })

            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {}

                override fun onAnimationCancel(animator: Animator) {
                    searchResultsRecyclerView.isEnabled = true
                }

                override fun onAnimationRepeat(animator: Animator) {}
            })

            it.start()

            // Selections exist here only in the expand case. The strip's data is posted 300 ms
            // later, after the 200 ms height animation, and the flag stops the immediate update
            // below from running too.
            if (viewModel.selectedGamesWithPlatforms.isNotEmpty()) {
                // The selected items adapter should only be updated once the animation telescoping is finished
                // otherwise there will be an odd looking visual glitch. Hence, we just add a delay.

                val delay = 300L
                Handler().postDelayed({
                    selectedItemsAdapter.updateData(viewModel.selectedGamesData())
                    selectedItemsAdapter.notifyDataSetChanged()
                }, delay)
                updatedSelectedItemsRecyclerView = true
            }

        }

        // Both scroll calls reset the results to the top, so any refresh, including a selection,
        // returns the list to its first row.
        if (viewModel.searchResults.isNotEmpty()) {
            searchResultsRecyclerView.scrollToPosition(0)
        }

        // GONE removes the button from layout when the view model reports no selection.
        saveButton.visibility = if (viewModel.didUserMakeSelection) View.VISIBLE else View.GONE

        searchResultsRecyclerView.scrollToPosition(0)

        titleTextView.text = viewModel.title

        searchResultsAdapter.updateData(viewModel.gameResults)
        searchResultsAdapter.notifyDataSetChanged()

        // With no resize in progress, the strip is refreshed at once.
        if (updatedSelectedItemsRecyclerView == false) {
            selectedItemsAdapter.updateData(viewModel.selectedGamesData())
            selectedItemsAdapter.notifyDataSetChanged()
        }

        // Suggestions only replace the list contents when there are no search results, so an
        // active search isn't overwritten when the callback arrives.
        viewModel.suggestionsForCurrentYear {
            if (viewModel.searchResults.isEmpty()) {
                searchResultsAdapter.updateData(viewModel.gameResults)
                searchResultsAdapter.notifyDataSetChanged()
            }
        }

    }

    /**
     * itemsAdded gets the view model's whole gameResults list after the page loads, not just the
     * new page.
     */
    private fun nextPage() {
        viewModel.nextPage {
            searchResultsAdapter.itemsAdded(viewModel.gameResults)
        }
    }

    /**
     * The animator is returned unstarted so reloadView can attach listeners first. Each frame
     * writes the animated value into the view's ConstraintLayout height, so the view must sit in a
     * ConstraintLayout. For example, going from 0 to the strip dimension over 200 ms grows the
     * strip open.
     */
    private fun getToggleAnimation(view: View, startHeight: Int, endHeight: Int): ValueAnimator {
        // Animate the view from the current height to the targeted height
        val toggleAnimation = ValueAnimator.ofInt(startHeight, endHeight)

        toggleAnimation.let {
            it.addUpdateListener { toggleAnimation ->
                val value = toggleAnimation.animatedValue as Int

                view.apply {
                    val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.height = value
                    view.layoutParams = layoutParams
                }
            }
            it.duration = 200
        }

        return toggleAnimation
    }
}
