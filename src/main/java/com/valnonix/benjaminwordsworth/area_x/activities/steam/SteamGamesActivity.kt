/*
 * Shows the signed-in user's Steam game list with pull-to-refresh and a live search filter, and
 * opens a game's achievements screen with a shared-element image transition. onCreate builds a
 * SteamGamesViewModel from a cached user bundle, or from one assembled out of LoggedInUser, and
 * binds the views held by SteamActivity. It then wires the listeners, registers for updates and
 * starts the first load. Each load calls back into reloadView, which shows either the list or the
 * login empty state, depending on whether the view model reports a Steam login. The adapter reads
 * viewModel.sortedGames directly, so every search or reload must be followed by
 * notifyDataSetChanged to keep row counts and contents in step.
 */
package com.valnonix.benjaminwordsworth.area_x.activities.steam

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.steam.SteamSectionType
import com.valnonix.benjaminwordsworth.area_x.extensions.enableItemAnimations
import com.valnonix.benjaminwordsworth.area_x.extensions.inflate
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.SortFilterBundle
import com.valnonix.benjaminwordsworth.area_x.models.user.UserBundle
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamGame
import com.valnonix.benjaminwordsworth.area_x.storage.repos.steam.SteamGameRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.steam.SteamGamesViewModel
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.steam.SteamGameViewHolder
import com.bosphere.fadingedgelayout.FadingEdgeLayout

class SteamGamesActivity : SteamActivity() {
    /**
     * Assigned in onCreate before the adapter is attached, so the adapter can read it without a
     * null check.
     */
    lateinit var viewModel: SteamGamesViewModel
    lateinit var searchEditText: EditText
    lateinit var refreshLayout: SwipeRefreshLayout

    /**
     * Created along with the activity, but only queried once onCreate attaches it to recyclerView,
     * by which point viewModel is set.
     */
    val adapter = ViewAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ThemeHelper.applyUserSelectedTheme(this)

        Analytics.logEvent(AnalyticType.STEAM_GAMES_VIEWED, null)

        setContentView(R.layout.activity_steam_games)
        // This lets the window extend past the screen decorations, which is why the
        // pull-to-refresh spinner below is pushed down by the header and status-bar heights.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        val imageView: ImageView = findViewById(R.id.list_icon_image_view)
        // The icon takes the GAMES section's transition name, so a shared-element transition keyed
        // on that name can land on it.
        imageView.transitionName = SteamSectionType.GAMES.transitionName()
        imageView.setImageResource(SteamSectionType.GAMES.iconResourceId())

        // Prefers a bundle cached by another screen; otherwise builds one from LoggedInUser's
        // current accounts, with false as the fifth argument.
        val userBundle: UserBundle = CachedValues.cachedUserBundle
            ?: UserBundle(
                LoggedInUser.user,
                LoggedInUser.psnUser,
                LoggedInUser.xblUser,
                LoggedInUser.steamUser,
                false,
                LoggedInUser.settings
            )

        val userCoordinator: UserCoordinator = UserHelper.userCoordinatorFromBundle(userBundle)

        // A repository is created only for the device's own user; for any other bundle the view
        // model gets null.
        val repo: SteamGameRepo? = when (userBundle.isDeviceUser) {
            true -> SteamGameRepo()
            else -> null
        }

        val viewModel = SteamGamesViewModel(userCoordinator, repo)
        this.viewModel = viewModel

        this.recyclerView = findViewById(R.id.recycler_view)
        this.buttonsToolbarRecyclerView = findViewById(R.id.toolbar_recycler_view)
        this.titleTextView = findViewById(R.id.list_title_text_view)
        this.subtitleTextView = findViewById(R.id.list_subtitle_text_view)
        this.emptyStateView = findViewById(R.id.empty_state_view)

        searchEditText = findViewById(R.id.search_bar_edit_text)

        titleTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")
        titleTextView.text = SteamSectionType.GAMES.title()
        viewModel.gameImageRecyclerView = this.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        recyclerView.enableItemAnimations(false)

        adjustTopAndBottomPaddings()
        emptyStateView.loginButton.setOnClickListener { loginToSteam() }

        // The spinner's resting point is the list header height plus the status-bar padding, so it
        // appears just below the header.
        val progressViewHeight: Int = resources.getDimensionPixelOffset(R.dimen.user_list_header_height) + resources.getDimensionPixelOffset(R.dimen.status_bar_padding)

        // Pull-to-refresh setup
        refreshLayout = findViewById(R.id.pull_to_refresh)
        // The first argument is false, so the spinner does not scale; it travels from
        // progressViewHeight down a further pull_to_refresh_bottom pixels.
        refreshLayout.setProgressViewOffset(
            false,
            progressViewHeight,
            progressViewHeight + resources.getDimensionPixelOffset(R.dimen.pull_to_refresh_bottom)
        )
        // The spinner is cleared in reloadView once the view model's load completes, not here.
        refreshLayout.setOnRefreshListener { reloadData() }

        // Search bar setup
        searchEditText.setOnClickListener { searchEditText.isCursorVisible = true }
        // Re-sorts and redraws on every character change, with no delay or batching between
        // keystrokes.
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { executeSearch() }
        })
        // Returning false even after handling Search or Done lets the default editor action still
        // run.
        searchEditText.setOnEditorActionListener { _, id, _ ->
            if (id == EditorInfo.IME_ACTION_SEARCH || id == EditorInfo.IME_ACTION_DONE) {
                searchEditText.clearFocus()
                closeKeyboard()
            }
            false
        }
        searchEditText.setOnFocusChangeListener { _, hasFocus ->
            searchEditText.isCursorVisible = hasFocus
        }

        registerForUpdates()
        reloadData()
    }

    override fun reloadData() {
        // The view is refreshed only through the completion callback, so the spinner stays visible
        // until the view model reports back.
        viewModel.reloadData { reloadView() }
    }

    private fun reloadView() {
        // Stops the spinner whether the load came from a pull gesture or from onCreate.
        refreshLayout.isRefreshing = false

        val fadingEdgeLayout: FadingEdgeLayout = findViewById(R.id.fading_edge_layout)
        val searchBarLayout: RelativeLayout = findViewById(R.id.search_bar_layout)

        when (viewModel.isLoggedIntoGameService(GameServiceType.STEAM)) {
            true -> {
                // INVISIBLE rather than GONE keeps the hidden views' space in the layout, so
                // switching states does not shift positions.
                emptyStateView.visibility = View.INVISIBLE
                buttonsToolbarRecyclerView.visibility = View.VISIBLE
                fadingEdgeLayout.visibility = View.VISIBLE
                searchBarLayout.visibility = View.VISIBLE

                adapter.notifyDataSetChanged()
            }
            else -> {
                emptyStateView.visibility = View.VISIBLE
                buttonsToolbarRecyclerView.visibility = View.INVISIBLE
                fadingEdgeLayout.visibility = View.INVISIBLE
                searchBarLayout.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Hands the game to the achievements screen and animates the tapped row's cover into it. The
     * cover is cached under the game's appId as a string, and the current user bundle is cached
     * too, presumably for the next screen to read. A game with appId 440 is cached under "440",
     * which is also the transition name set on its row image in onBindViewHolder. If the image has
     * no transition name, an empty name is used.
     */
    fun gameSelected(game: SteamGame, transitionImageView: ImageView) {
        val intent = Intent(this, SteamGameAchievementsActivity::class.java)
        intent.putExtra("EXTRA_GAME", game)

        val bitmap = viewModel.coverForGame(game)
        CachedValues.cacheGameCover(game.appId.toString(), bitmap)
        CachedValues.cachedUserBundle = viewModel.userCoordinator.userBundle()

        val transitionName = ViewCompat.getTransitionName(transitionImageView)
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            this,
            transitionImageView,
            transitionName ?: ""
        )
        startActivity(intent, options.toBundle())
    }

    fun closeKeyboard() {
        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(searchEditText.windowToken, 0)
        searchEditText.isCursorVisible = false
    }

    fun executeSearch() {
        // Trimmed before sorting, so "  half " filters the same as "half".
        val search = searchEditText.text.toString().trim()
        viewModel.sortGames(search)
        adapter.notifyDataSetChanged()
    }

    inner class ViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is SteamGameViewHolder -> {
                    // Rows map one-to-one onto sortedGames, which executeSearch reorders before
                    // notifying the adapter.
                    val game = viewModel.sortedGames[position]
                    holder.setGame(game)
                    holder.imageView.setImageBitmap(viewModel.gameCover(game, position))
                    // Matches the key under which gameSelected caches the cover, so the shared
                    // element and the cached bitmap agree.
                    ViewCompat.setTransitionName(holder.imageView, game.appId.toString())
                    // Rebound on each bind so a recycled row always opens the game it currently
                    // shows.
                    holder.contentCardView.setOnClickListener { gameSelected(game, holder.imageView) }
                }
            }

        }

        override fun getItemViewType(position: Int): Int {
            // For non-negative positions, adding 2 does not change the remainder: even rows get 0
            // and odd rows get 1, so position 5 gives 7 % 2 = 1. Both values lead to the same
            // holder type in onCreateViewHolder.
            return when ((position + 2) % 2) {
                0 -> 0
                else -> 1
            }
        }

        /**
         * viewType is not consulted, so every row inflates the same layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = SteamGameViewHolder(parent.inflate(R.layout.recycler_item_steam_game, false), this@SteamGamesActivity)

        override fun getItemCount(): Int = viewModel.sortedGames.size
    }

    /**
     * Returning null offers no sort or filter options for this screen.
     */
    override fun sortFilterItems(): SortFilterBundle? {
        return null // No-op
    }
}
