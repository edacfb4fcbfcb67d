/*
 * Drives an onboarding screen where the user searches for games, picks each one with a platform,
 * and saves the picks as a wishlist. Typing in the search field calls the view model's search, and
 * its callback runs reloadView. reloadView refreshes the vertical results list and the horizontal
 * strip of selected games, and grows or shrinks that strip by animation. A game with several
 * platforms goes to the attached listener, which reports the chosen platform back through
 * platformSelected. Scrolling near the end of the results asks the view model for another page,
 * and the view model holds all results, suggestions and selections.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments.onboarding.postsignup

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.search.SelectedGame
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.search.SelectedGamesAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.search.SelectedGamesDiffUtil
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.extensions.enableItemAnimations
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.viewmodels.onboarding.CreateWishlistViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.onboarding.CreateWishlistViewModelFactory

/**
 * Acts as the selector for both adapters, so taps on results and removals from the strip come back
 * through gameResultSelected and selectedGameRemoved.
 */
class CreateWishlistFragment: Fragment(), SearchResultsAdapter.SearchResultSelector, SelectedGamesAdapter.SelectedGamesSelector {

    lateinit var searchEditText: EditText
    lateinit var searchResultsRecyclerView: RecyclerView
    lateinit var selectedGamesRecyclerView: RecyclerView
    lateinit var loadingSpinner: ProgressBar
    lateinit var searchIconImageView: ImageView
    lateinit var titleTextView: TextView
    lateinit var divider: View

    lateinit var searchResultsAdapter: SearchResultsAdapter
    lateinit var selectedItemsAdapter: SelectedGamesAdapter

    /**
     * Holds the game last handed to the listener for a platform choice; the choice itself returns
     * through platformSelected.
     */
    var selectedGame: Game? = null

    /**
     * Scoped to this fragment and built lazily on first access, with the factory given a new
     * LoggedInUserCoordinator.
     */
    private val viewModel: CreateWishlistViewModel by viewModels {
        CreateWishlistViewModelFactory(
            LoggedInUserCoordinator()
        )
    }

    /**
     * Implemented by the context the fragment attaches to; cover is whatever gameImageOfType
     * returns and may be null.
     */
    interface CreateWishlistFragmentListener {

        fun createWishlistChoosePlatform(game: Game, cover: Bitmap?)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.create_wishlist_fragment, container, false)

        searchEditText = view.findViewById(R.id.search_bar_edit_text)
        searchResultsRecyclerView = view.findViewById(R.id.vertical_recycler_view)
        selectedGamesRecyclerView = view.findViewById(R.id.horizontal_recycler_view)
        loadingSpinner = view.findViewById(R.id.progress_spinner)
        searchIconImageView = view.findViewById(R.id.search_bar_image_view)
        titleTextView = view.findViewById(R.id.title_text_view)
        divider = view.findViewById(R.id.divider)

        val searchResultsDiffUtil = AsyncDifferConfig.Builder(SearchResultsDiffUtil()).build()
        searchResultsAdapter = SearchResultsAdapter(searchResultsDiffUtil, this, viewModel)
        val selectedGamesDiffUtil = AsyncDifferConfig.Builder(SelectedGamesDiffUtil()).build()
        // The strip is built with deletion enabled; removals arrive through selectedGameRemoved.
        selectedItemsAdapter = SelectedGamesAdapter(selectedGamesDiffUtil, this, viewModel, canDeleteGames = true)

        searchResultsRecyclerView.layoutManager = LinearLayoutManager(context)
        searchResultsRecyclerView.adapter = searchResultsAdapter
        searchResultsRecyclerView.enableItemAnimations(false)

        selectedGamesRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        selectedGamesRecyclerView.adapter = selectedItemsAdapter
        selectedGamesRecyclerView.enableItemAnimations(false)

        titleTextView.typeface = Typeface.createFromAsset(context?.assets, "Montserrat-SemiBold.ttf")
        // The font is read from the app's assets each time the view is created.
        titleTextView.text = viewModel.getTitle()

        // Gives the view model this list; onDestroyView clears the reference again.
        viewModel.gameImageRecyclerView = searchResultsRecyclerView

        // Suggestions may arrive after the user has started searching, so they are shown only
        // while no search results exist.
        viewModel.reloadSuggestions(fun () {

            // show the suggestions only while no search is active
            if (viewModel.searchResults.isEmpty()) {
                searchResultsAdapter.updateData(viewModel.gameResults)
            }
        })

        searchEditText.addTextChangedListener(object: TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                val searchString = s.toString().trim()
                // The spinner appears only for two or more trimmed characters, but search runs for
                // any input, empty included. For example, "a" searches without a spinner. The
                // callback hides the spinner in every case.
                if (searchString.length > 1) {
                    loadingSpinner.visibility = View.VISIBLE
                }
                viewModel.search(searchString, fun () {
                    loadingSpinner.visibility = View.INVISIBLE
                    reloadView()
                })
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })

        val saveButton = view.findViewById<Button>(R.id.save_button)
        saveButton.setOnClickListener {
            // Saves first, then leaves the screen through the activity's back handling.
            viewModel.save()

            activity?.onBackPressed()
        }

        val recyclerViewScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val visibleItemCount = recyclerView.layoutManager?.childCount ?: 0
                val totalItemCount = recyclerView.layoutManager?.itemCount ?: 0
                // If there is no layout manager, all three counts fall back to 0, and 0 >= -5
                // still requests a page.
                val firstVisibleItemIndex = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0

                val minimumItemsRemainingCount = 5

                // Pages when the last visible item is within five of the end. For example, 10
                // visible items starting at index 25 of 40 give 35 >= 35. The check runs on every
                // scroll callback, so nextPage can be requested repeatedly while the list stays in
                // that zone.
                if (visibleItemCount + firstVisibleItemIndex >= totalItemCount - minimumItemsRemainingCount) {
                    nextPage()
                }
            }
        }

        searchResultsRecyclerView.addOnScrollListener(recyclerViewScrollListener)

        return view
    }

    var listener: CreateWishlistFragmentListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // If the context does not implement the listener, multi-platform picks are dropped because
        // of the safe call.
        if (context is CreateWishlistFragmentListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()

        // Clears focus before the listener reference is dropped.
        searchEditText.clearFocus()

        listener = null
    }

    override fun onDestroyView() {
        // The identity check clears only this fragment's own list, not any other view the view
        // model may now hold.
        if (viewModel.gameImageRecyclerView === searchResultsRecyclerView) {
            viewModel.gameImageRecyclerView = null
        }

        super.onDestroyView()
    }

    /**
     * Called from outside after a platform is chosen; it selects the game with just that one
     * platform and then refreshes both lists.
     */
    fun platformSelected(platform: PlatformType, game: Game) {
        viewModel.selectGame(game, listOf(platform))
        reloadView()
    }

    override fun gameResultSelected(gameResult: GameResult, imageView: ImageView) {

        // Results without a game do nothing.
        if (gameResult.game == null) {
            return
        }

        // A tap toggles the result: a selected game is removed, and an unselected one is added.
        if (gameResult.isSelected) {
            viewModel.removeSelection(gameResult.game)

            reloadView()
        } else {

            // a game with a single platform needs no platform choice
            if (gameResult.game.platforms.size == 1) {
                platformSelected(gameResult.game.platforms.first(), gameResult.game)
            } else {
                selectedGame = gameResult.game

                listener?.createWishlistChoosePlatform(gameResult.game, viewModel.gameImageOfType(ImageType.COVER, gameResult.game))
            }
        }
    }

    override fun selectedGameRemoved(game: Game) {
        viewModel.removeSelection(game)

        reloadView()
    }

    /**
     * Refreshes both adapters from the view model's current state, mapping each selected pair to a
     * SelectedGame labelled with the game's name.
     */
    private fun reloadView() {
        val gameResults = viewModel.gameResults
        searchResultsAdapter.updateData(gameResults)

        selectedItemsAdapter.updateData(viewModel.selectedGamesWithPlatforms.map { SelectedGame(it.first, it.first.name) })

        var heightAnimator: ValueAnimator? = null

        // Collapses the strip only when nothing is selected and it is still open. It expands only
        // from exactly height 0 with items present, so a partly sized strip is left alone.
        if (viewModel.selectedGamesWithPlatforms.isEmpty() && selectedGamesRecyclerView.height > 0) {
            heightAnimator = getToggleAnimation(selectedGamesRecyclerView, selectedGamesRecyclerView.height, 0)
            divider.animate().alpha(0.0f).setDuration(200).start()
        } else if (selectedGamesRecyclerView.height == 0 && viewModel.selectedGamesWithPlatforms.isNotEmpty()) {
            val recyclerViewHeight = resources.getDimensionPixelSize(R.dimen.search_selected_recycler_view_height)

            heightAnimator = getToggleAnimation(selectedGamesRecyclerView, selectedGamesRecyclerView.height, recyclerViewHeight)
            divider.animate().alpha(1.0f).setDuration(200).start()
        }

        if (heightAnimator != null) {
            // The results list is disabled during the animation. The two listeners below enable it
            // again on end or on cancel.
            searchResultsRecyclerView.isEnabled = false

            heightAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {	}

                override fun onAnimationEnd(animation: Animator) {
                    searchResultsRecyclerView.isEnabled = true
                }

                override fun onAnimationCancel(animation: Animator) {	}

                override fun onAnimationStart(animation: Animator) {	}
            })

            heightAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {	}

                override fun onAnimationEnd(animation: Animator) { }

                override fun onAnimationCancel(animation: Animator) {
                    searchResultsRecyclerView.isEnabled = true
                }

                override fun onAnimationStart(animation: Animator) { }
            })

            heightAnimator.start()

            // After opening, the strip is redrawn 300 ms later, after the 200 ms animation has
            // run. Handler() here uses the looper of the calling thread.
            if (viewModel.selectedGamesWithPlatforms.isNotEmpty()) {
                val handler = Handler()
                handler.postDelayed({
                    selectedItemsAdapter.notifyDataSetChanged()
                }, 300)
            }
        }

        // Jumps back to the top whenever search results exist, so new results start at their first
        // item.
        if (viewModel.searchResults.isNotEmpty()) {
            searchResultsRecyclerView.scrollToPosition(0)
        }
    }

    private fun nextPage() {
        viewModel.nextPage {
            // itemsAdded receives the view model's whole result list after the page loads.
            searchResultsAdapter.itemsAdded(viewModel.gameResults)
        }
    }

    /**
     * Animates the view's height from heightOne to heightTwo over 200 ms by rewriting its layout
     * params each frame. The view must sit in a ConstraintLayout or the cast fails. The caller
     * starts the animator.
     */
    private fun getToggleAnimation(view: View, heightOne: Int, heightTwo: Int): ValueAnimator {

        val animator = ValueAnimator.ofInt(heightOne, heightTwo)
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int
            val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = value
            view.layoutParams = layoutParams
        }

        animator.duration = 200

        return animator
    }

    companion object {

        /**
         * Takes no arguments, so the fragment needs no bundle.
         */
        fun newInstance(): CreateWishlistFragment {
            return CreateWishlistFragment()
        }
    }
}
