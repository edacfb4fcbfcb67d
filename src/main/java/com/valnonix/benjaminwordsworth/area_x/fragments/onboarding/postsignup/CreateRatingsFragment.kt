/*
 * Lets a signed-up user search for games and pick one to rate, showing suggestions or search
 * results in a single list. The view model owns the data and does the loading, while the fragment
 * inflates the layout, turns text edits into searches and redraws the adapter from
 * viewModel.gameResults when a load finishes. Suggestions load when the view is created and again
 * through reloadData. They only redraw the list while viewModel.searchResults is empty. Picking a
 * result caches the game's cover and hands the game to the host, if the host implements the
 * listener.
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
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.search.GameResult
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.search.SearchResultsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.search.SearchResultsDiffUtil
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.extensions.enableItemAnimations
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.viewmodels.onboarding.CreateRatingsViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.onboarding.CreateRatingsViewModelFactory

class CreateRatingsFragment : Fragment(), SearchResultsAdapter.SearchResultSelector {

    /**
     * Implemented by the host context. onAttach stores it only when the context matches, so
     * without it selections do nothing.
     */
    interface CreateRatingsFragmentListener {
        fun createRatingsForGame(game: Game)
    }

    /**
     * Scoped to this fragment and built through the factory, which is given a new
     * LoggedInUserCoordinator.
     */
    private val viewModel: CreateRatingsViewModel by viewModels {
        CreateRatingsViewModelFactory(LoggedInUserCoordinator())
    }
    private var listener: CreateRatingsFragmentListener? = null

    //UI Elements
    lateinit var searchEditText: EditText
    lateinit var searchResultsRecyclerView: RecyclerView
    lateinit var loadingSpinner: ProgressBar
    lateinit var searchIconImageView: ImageView
    lateinit var titleTextView: TextView

    lateinit var searchResultsAdapter: SearchResultsAdapter


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_create_ratings, container, false)

        searchEditText = view.findViewById(R.id.search_bar_edit_text)
        searchResultsRecyclerView = view.findViewById(R.id.vertical_recycler_view)
        loadingSpinner = view.findViewById(R.id.progress_spinner)
        searchIconImageView = view.findViewById(R.id.search_bar_image_view)
        titleTextView = view.findViewById(R.id.title_text_view)

        val differConfig = AsyncDifferConfig.Builder(SearchResultsDiffUtil()).build()
        searchResultsAdapter = SearchResultsAdapter(
            differConfig,
            this,
            viewModel,
            false
        )

        searchResultsRecyclerView.layoutManager = LinearLayoutManager(context)
        searchResultsRecyclerView.adapter = searchResultsAdapter
        searchResultsRecyclerView.enableItemAnimations(false)

        titleTextView.typeface =
            Typeface.createFromAsset(context?.assets, "Montserrat-SemiBold.ttf")
        titleTextView.text = viewModel.getTitle()

        // The view model keeps this recycler view until onDestroyView clears it, so it never
        // points at a view past its lifetime.
        viewModel.gameImageRecyclerView = searchResultsRecyclerView

        // The redraw is skipped when search results exist, so a late suggestion load does not
        // replace what the user searched for.
        viewModel.reloadSuggestions {
            if (viewModel.searchResults.isEmpty()) {
                reloadView()
            }
        }

        searchEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString().trim()
                // After trimming, the spinner only appears for two or more characters, for example
                // "ab" but not "a". Search still runs for every edit, even empty text, and its
                // callback always hides the spinner and redraws.
                if (text.length > 1) {
                    loadingSpinner.visibility = View.VISIBLE
                }
                viewModel.search(text) {
                    loadingSpinner.visibility = View.INVISIBLE
                    reloadView()
                }
            }
        })

        val saveButton: Button = view.findViewById(R.id.save_button)
        // Save only navigates back and stores nothing itself.
        saveButton.setOnClickListener { activity?.onBackPressed() }

        return view
    }

    override fun onDestroyView() {
        // Cleared before super so the view model drops the recycler view as soon as the view goes
        // away.
        viewModel.gameImageRecyclerView = null
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CreateRatingsFragmentListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Must run after onCreateView, because reloadView uses the lateinit adapter and recycler view.
     */
    fun reloadData() {
        viewModel.reloadSuggestions {
            if (viewModel.searchResults.isEmpty()) {
                reloadView()
            }
        }
    }

    /**
     * Results without a game are ignored. The cover is cached under the game's id before the
     * listener is told, so the cover is already stored when the listener runs.
     */
    override fun gameResultSelected(gameResult: GameResult, imageView: ImageView) {
        gameResult.game?.let { game ->
            CachedValues.cacheGameCover(game.id, viewModel.gameImageOfType(ImageType.COVER, game))
            listener?.createRatingsForGame(game)
        }
    }

    /**
     * Scrolls back to the top so a fresh result set starts at its first row.
     */
    internal fun reloadView() {
        searchResultsAdapter.updateData(viewModel.gameResults)
        searchResultsRecyclerView.scrollToPosition(0)
    }

    companion object {
        @JvmStatic
        fun newInstance() = CreateRatingsFragment()
    }

}
