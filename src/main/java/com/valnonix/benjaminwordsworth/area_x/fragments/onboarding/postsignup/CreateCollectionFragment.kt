/*
 * Lets the user build a game collection for one platform during onboarding. Typing in the search
 * field runs a view-model search, tapping a result toggles its selection, and the save button
 * hands the chosen games to the host. Results, selections and paging all live in
 * CreateCollectionViewModel; after each change the fragment copies that state into two list
 * adapters through reloadView. A vertical list shows results and asks for another page near its
 * end, while a horizontal strip of selected games grows from zero height on the first pick and
 * shrinks back when the last one is removed. The platform must arrive through newInstance
 * arguments before onCreateView runs.
 */
package com.valnonix.benjaminwordsworth.area_x.fragments.onboarding.postsignup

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
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.extensions.enableItemAnimations
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.viewmodels.onboarding.CreateCollectionViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.onboarding.CreateCollectionViewModelFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implementing both adapter selector interfaces routes row taps back here, where each one changes
 * the view model and then calls reloadView.
 */
class CreateCollectionFragment : Fragment(), SearchResultsAdapter.SearchResultSelector,
    SelectedGamesAdapter.SelectedGamesSelector {

    /**
     * Set only when the attaching context implements CreateCollectionFragmentListener; otherwise
     * it stays null and tapping save does nothing.
     */
    private var listener: CreateCollectionFragmentListener? = null

    /**
     * viewModels ties the model to this fragment, so it outlives view recreation; the factory
     * builds it around a new LoggedInUserCoordinator.
     */
    private val viewModel: CreateCollectionViewModel by viewModels {
        CreateCollectionViewModelFactory(LoggedInUserCoordinator())
    }

    lateinit var divider: View
    lateinit var loadingSpinner: ProgressBar
    lateinit var searchResultsRecyclerView: RecyclerView
    lateinit var selectedGamesRecyclerView: RecyclerView
    lateinit var selectedItemsAdapter: SelectedGamesAdapter
    lateinit var searchResultsAdapter: SearchResultsAdapter
    lateinit var searchEditText: EditText
    lateinit var searchIconImageView: ImageView
    lateinit var titleTextView: TextView

    /**
     * Read by the title, the selection and both reloads, so it must be set in onCreate; reading it
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var platform: PlatformType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The platform travels as its Int value and is turned back into a PlatformType here.
            platform = PlatformType.platform(it.getInt(ARG_PLATFORM))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_create_collection, container, false)
        searchEditText = view.findViewById(R.id.search_bar_edit_text)
        searchResultsRecyclerView = view.findViewById(R.id.vertical_recycler_view)
        selectedGamesRecyclerView = view.findViewById(R.id.horizontal_recycler_view)
        loadingSpinner = view.findViewById(R.id.progress_spinner)
        searchIconImageView = view.findViewById(R.id.search_bar_image_view)
        titleTextView = view.findViewById(R.id.title_text_view)
        divider = view.findViewById(R.id.divider)

        // Each adapter gets its own AsyncDifferConfig carrying the diff callback for its item
        // type.
        val searchResultsConfig =
            AsyncDifferConfig.Builder<GameResult>(SearchResultsDiffUtil()).build()
        searchResultsAdapter = SearchResultsAdapter(
            searchResultsConfig,
            this,
            viewModel
        )
        val selectedGamesConfig =
            AsyncDifferConfig.Builder<SelectedGame>(SelectedGamesDiffUtil()).build()
        selectedItemsAdapter =
            SelectedGamesAdapter(selectedGamesConfig, this, viewModel, true)
        searchResultsRecyclerView.layoutManager = LinearLayoutManager(context)
        searchResultsRecyclerView.adapter = searchResultsAdapter
        searchResultsRecyclerView.enableItemAnimations(false)
        // The view model is handed the live results list; onDestroyView sets this back to null.
        viewModel.gameImageRecyclerView = searchResultsRecyclerView

        selectedGamesRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        selectedGamesRecyclerView.adapter = selectedItemsAdapter
        selectedGamesRecyclerView.enableItemAnimations(false)

        titleTextView.typeface =
            Typeface.createFromAsset(context?.assets, "Montserrat-SemiBold.ttf")
        // The title fills the platform's display title into the select_platform_games string
        // resource.
        titleTextView.text = String.format(
            this.getString(R.string.select_platform_games, platform.title())
        )

        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The query is trimmed and searched on every edit, even when empty, but the
                // spinner appears only from two characters up: "a" searches silently, "ab" shows
                // it. The callback hides the spinner and redraws both lists.
                val query = s.toString().trim()
                if (query.length > 1) {
                    loadingSpinner.visibility = View.VISIBLE
                }
                viewModel.search(query) {
                    loadingSpinner.visibility = View.INVISIBLE
                    reloadView()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        view.findViewById<Button>(R.id.save_button).setOnClickListener {
            // Only the Game of each selected pair is sent; the platform reported is always the
            // fragment's own.
            listener?.collectionCreated(platform, viewModel.selectedGamesWithPlatforms.map { it.first })
        }

        searchResultsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Get the layout manager and last visible item position
                val layoutManager = recyclerView.layoutManager
                // Estimates the last visible position as first visible position plus attached
                // child count, e.g. first 12 with 8 children gives 20.
                val lastVisibleItemPosition =
                    (layoutManager?.childCount ?: 0) + ((layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0)

                // Get the total item count
                val totalItemCount = layoutManager?.itemCount ?: 0

                // Define a threshold for when to trigger loading more items
                val threshold = totalItemCount - 5

                // Check if we are close to the end of the list
                if (lastVisibleItemPosition >= threshold) {
                    // Load more items when we are close to the end
                    nextPage()
                }
            }
        })

        return view
    }

    override fun onResume() {
        super.onResume()
        // Both reloads finish asynchronously and each redraws on its own, so their order does not
        // matter; the callbacks hop to the main thread and check isAdded and view, because the
        // fragment may have left or lost its view by then.
        viewModel.reloadSelectedGames(platform) {
            GlobalScope.launch(Dispatchers.Main) {
                if (isAdded && view != null) reloadView()
            }
        }
        viewModel.reloadSuggestedGames(platform) {
            GlobalScope.launch(Dispatchers.Main) {
                if (isAdded && view != null) reloadView()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onCreateView hands the new list to the view model again.
        viewModel.gameImageRecyclerView = null
    }

    /**
     * The host activity becomes the listener only if it implements the interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CreateCollectionFragmentListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * A result with no game is ignored; otherwise its isSelected flag decides whether the tap
     * removes the game or adds it, tagged with only this fragment's platform.
     */
    override fun gameResultSelected(gameResult: GameResult, imageView: ImageView) {
        val game = gameResult.game
        if (game != null) {
            if (gameResult.isSelected) {
                viewModel.removeSelection(game)
                reloadView()
            } else {
                viewModel.selectGame(game, listOf(this.platform))
                reloadView()
            }
        }
    }

    override fun selectedGameRemoved(game: Game) {
        viewModel.removeSelection(game)
        reloadView()
    }

    /**
     * Pushes results and selections into both adapters, then sizes the selected strip: it
     * collapses when the selection is empty and the strip is open, opens to the
     * search_selected_recycler_view_height dimension when the strip is at 0 and games are
     * selected, and otherwise stays as it is.
     */
    internal fun reloadView() {
        val gameResults = viewModel.gameResults
        var selectedAnimation: ValueAnimator? = null
        searchResultsAdapter.updateData(gameResults)
        selectedItemsAdapter.updateData(
            viewModel.selectedGamesWithPlatforms.map {
                SelectedGame(it.first, it.first.name)
            }
        )
        if (viewModel.selectedGamesWithPlatforms.isEmpty() && selectedGamesRecyclerView.height > 0) {
            selectedAnimation = getToggleAnimation(
                selectedGamesRecyclerView,
                selectedGamesRecyclerView.height,
                0
            )
            divider.animate().alpha(0.0f).setDuration(200).start()
        } else if (selectedGamesRecyclerView.height == 0 && viewModel.selectedGamesWithPlatforms.isNotEmpty()) {
            val height = resources.getDimensionPixelSize(R.dimen.search_selected_recycler_view_height)
            selectedAnimation = getToggleAnimation(selectedGamesRecyclerView, selectedGamesRecyclerView.height, height)
            divider.animate().alpha(1.0f).setDuration(200).start()
        }
        if (selectedAnimation != null) {
            // The results list stays disabled while the strip animates; one listener re-enables it
            // on end and the other on cancel.
            searchResultsRecyclerView.isEnabled = false
            selectedAnimation.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {

                }

                override fun onAnimationEnd(p0: Animator) {
                    searchResultsRecyclerView.isEnabled = true
                }

                override fun onAnimationCancel(p0: Animator) {

                }

                override fun onAnimationRepeat(p0: Animator) {

                }

            })
            selectedAnimation.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {

                }

                override fun onAnimationEnd(p0: Animator) {

                }

                override fun onAnimationCancel(p0: Animator) {
                    searchResultsRecyclerView.isEnabled = true
                }

                override fun onAnimationRepeat(p0: Animator) {

                }

            })
            selectedAnimation.start()
            // Only the expand case gets here with a non-empty selection; 300 ms outlasts the 200
            // ms animation, so the strip is rebound once it has full height.
            if (viewModel.selectedGamesWithPlatforms.isNotEmpty()) {
                Handler().postDelayed({
                    selectedItemsAdapter.notifyDataSetChanged()
                }, 300)
            }
        }
        // Runs on every reloadView, including after a selection toggle, so a non-empty result list
        // jumps back to its top.
        if (viewModel.searchResults.isNotEmpty()) {
            searchResultsRecyclerView.scrollToPosition(0)
        }
    }

    /**
     * Animates the height from startHeight to endHeight over 200 ms, writing each frame's value
     * into the layout params; the view's params must be ConstraintLayout.LayoutParams or the cast
     * throws.
     */
    fun getToggleAnimation(view: View, startHeight: Int, endHeight: Int): ValueAnimator {
        val animator = ValueAnimator.ofInt(startHeight, endHeight)
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.height = value
            view.layoutParams = params
        }
        animator.duration = 200
        return animator
    }


    /**
     * Once the view model has fetched the next page, the adapter is passed the whole current
     * gameResults list, not only the new items.
     */
    private fun nextPage() {
        viewModel.nextPage {
            searchResultsAdapter.itemsAdded(viewModel.gameResults)
        }
    }

    companion object {
        const val ARG_PLATFORM = "platform"

        /**
         * Stores the platform's Int value under ARG_PLATFORM, which onCreate reads back.
         */
        @JvmStatic
        fun newInstance(platformType: PlatformType) = CreateCollectionFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_PLATFORM, platformType.value)
            }
        }
    }

    /**
     * The host implements this to receive the platform and the finished list of games when save is
     * tapped.
     */
    interface CreateCollectionFragmentListener {
        fun collectionCreated(platformType: PlatformType, games: List<Game>)
    }
}
