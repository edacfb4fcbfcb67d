/*
 * Shows one franchise on two tabs: a details tab with its main and connected games, and a profile
 * tab with the logged-in user's stats for that franchise. onCreate reads the Franchise from the
 * intent and builds a FranchiseViewModel around it. It then sets up the views and asks the view
 * model to load the logo, the artwork, the games and the user stats, filling views and adapters in
 * each callback. Every adapter gets this activity as its selector, so any cover tap comes back to
 * gameSelected. gameSelected fetches the full game and opens GameActivity with a shared-element
 * transition from the tapped image.
 */
package com.valnonix.benjaminwordsworth.area_x.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.game.GameCoverAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.game.GameCoverGotyAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.game.GameCoverRatingAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.device.DimensionUtility
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.extensions.displayAlert
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameSelector
import com.valnonix.benjaminwordsworth.area_x.interfaces.ViewSelector
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.storage.models.franchise.Franchise
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.viewmodels.franchise.FranchiseViewModel
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import java.io.Serializable
import kotlin.math.max

/**
 * Acts as the selector for every cover adapter on the screen; canSelectItem, used in gameSelected,
 * and lastButtonSelectTime come from the implemented interfaces.
 */
class FranchiseActivity : AppCompatActivity(), GameSelector, ViewSelector {
    companion object {
        /**
         * Extra key under which the launching screen must put a Franchise parcelable; onCreate
         * reads it with getParcelable.
         */
        const val INTENT_FRANCHISE = "franchise"
    }

    private lateinit var contentScrollView: ScrollView
    /**
     * Assigned in onCreate before any view work; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: FranchiseViewModel

    /**
     * Chooses which tab displayLayout shows.
     */
    enum class LayoutType {
        DETAILS,
        PROFILE
    }

    /**
     * Holds the franchise logo, taken from CachedValues or filled later by the reloadLogo
     * callback.
     */
    private var logo: Bitmap? = null

    /**
     * Starts as null; it is state one of the implemented interfaces needs.
     */
    override var lastButtonSelectTime: Long? = null
    /**
     * Both detail adapters start with an empty list and a null cache, and get their games only
     * when viewModel.reloadGames calls back.
     */
    val mainGamesAdapter = GameCoverAdapter(listOf(), null, showCompletedIcon = false)
    val connectedGamesAdapter = GameCoverAdapter(listOf(), null, showCompletedIcon = false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeHelper.applyUserSelectedTheme(this)
        setContentView(R.layout.activity_franchise)

        // FLAG_LAYOUT_NO_LIMITS lets the window draw under the system bars, which is why the
        // scroll view's bottom padding is grown by the nav bar height below.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        // View Model
        val extraFranchise: Franchise? = intent.extras?.getParcelable(INTENT_FRANCHISE)
        // With no extra, an all-empty Franchise is used, so the screen still builds but its id,
        // name and later lookups use empty strings.
        val franchise = extraFranchise ?: Franchise("", "", "")
        this.viewModel = FranchiseViewModel(franchise, LoggedInUserCoordinator())

        contentScrollView = findViewById(R.id.content_scroll_view)
        val nameTextView = findViewById<TextView>(R.id.name)
        val collectionTotalTextView = findViewById<TextView>(R.id.collection_total)
        val completedTotalTextView = findViewById<TextView>(R.id.completed_total)
        val percentageTextView = findViewById<TextView>(R.id.percentage_text_view)

        // Each createFromAsset call loads the font file again; all headings and totals share the
        // SemiBold face.
        nameTextView?.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")
        nameTextView?.text = viewModel.franchise.name
        findViewById<TextView>(R.id.details_text_view)?.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")
        findViewById<TextView>(R.id.profile_text_view)?.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")
        findViewById<TextView>(R.id.main_games_title)?.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")
        findViewById<TextView>(R.id.connected_games_title)?.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")
        collectionTotalTextView?.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")
        findViewById<TextView>(R.id.collection_title)?.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")
        completedTotalTextView?.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")
        findViewById<TextView>(R.id.completed_title)?.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")
        percentageTextView?.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")
        findViewById<TextView>(R.id.profile_stat_rating_text_view)?.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")
        findViewById<TextView>(R.id.profile_collection_title)?.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")
        findViewById<TextView>(R.id.profile_ratings_title)?.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")
        findViewById<TextView>(R.id.profile_completed_title)?.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")
        findViewById<TextView>(R.id.profile_awards_title)?.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")
        findViewById<TextView>(R.id.profile_favourites_title)?.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")

        // Logo Image
        logo = CachedValues.cachedFranchiseLogo(franchise.id)
        // The transition name is set to the franchise id, so a scene transition from another
        // screen can match this image when it uses a view with the same name.
        val coverImageView = findViewById<ImageView>(R.id.cover_image).apply {
            transitionName = franchise.id
        }
        // A cached logo is shown at once; otherwise the image stays unset until reloadLogo returns
        // one, and that result is also kept in logo.
        if (logo != null) {
            coverImageView?.setImageBitmap(logo)
        } else viewModel.reloadLogo { image ->
            logo = image
            coverImageView?.setImageBitmap(logo)
        }

        // Artwork Image
        findViewById<ImageView>(R.id.artwork_image).also { artworkImageView ->
            viewModel.reloadArtwork {
                // The artwork has no cache check here and is requested from the view model on
                // every onCreate.
                artworkImageView?.setImageBitmap(it)
            }
        }

        // Bind tabs
        findViewById<TextView>(R.id.details_text_view)?.setOnClickListener {
            displayLayout(LayoutType.DETAILS)
        }

        findViewById<TextView>(R.id.profile_text_view)?.setOnClickListener {
            displayLayout(LayoutType.PROFILE)
        }

        // Manage padding
        val extraBottomPadding = max(contentScrollView.paddingBottom, LayoutUtility.getNavBarHeight(this))
        contentScrollView.setPadding(
            contentScrollView.paddingLeft,
            contentScrollView.paddingTop,
            contentScrollView.paddingRight,
            extraBottomPadding + DimensionUtility.dpToPixels(10)
        )

        // Displays default content
        displayLayout(LayoutType.DETAILS)

        // Recycler Views
        val mainGamesRecyclerView = findViewById<RecyclerView>(R.id.main_games_recycler_view)
        val connectedGamesRecyclerView = findViewById<RecyclerView>(R.id.connected_games_recycler_view)
        val profileCollectionRecyclerView = findViewById<RecyclerView>(R.id.profile_collection_recycler_view)
        val profileRatingsRecyclerView = findViewById<RecyclerView>(R.id.profile_ratings_recycler_view)
        val profileCompletedRecyclerView = findViewById<RecyclerView>(R.id.profile_completed_recycler_view)
        val profileAwardsRecyclerView = findViewById<RecyclerView>(R.id.profile_awards_recycler_view)
        val profileFavouritesRecyclerView = findViewById<RecyclerView>(R.id.profile_favourites_recycler_view)

        // Every game row scrolls horizontally.
        mainGamesRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        connectedGamesRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        profileCollectionRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        profileRatingsRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        profileCompletedRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        profileAwardsRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        profileFavouritesRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        mainGamesRecyclerView.adapter = mainGamesAdapter
        // Each adapter gets its recycler view and this activity as selector, so taps on its covers
        // call gameSelected.
        mainGamesAdapter.gameImageRecyclerView = mainGamesRecyclerView
        mainGamesAdapter.selector = this

        connectedGamesRecyclerView.adapter = connectedGamesAdapter
        connectedGamesAdapter.gameImageRecyclerView = connectedGamesRecyclerView
        connectedGamesAdapter.selector = this

        val mainGamesSpinner = findViewById<ProgressBar>(R.id.main_games_spinner)
        val connectedGamesSpinner = findViewById<ProgressBar>(R.id.connected_games_spinner)
        // When the games arrive, both spinners are hidden, and each adapter's whole list is
        // replaced and redrawn with notifyDataSetChanged.
        viewModel.reloadGames {
            mainGamesSpinner.visibility = View.GONE
            connectedGamesSpinner.visibility = View.GONE
            mainGamesAdapter.games = viewModel.mainGames
            mainGamesAdapter.notifyDataSetChanged()
            connectedGamesAdapter.games = viewModel.connectedGames
            connectedGamesAdapter.notifyDataSetChanged()
        }

        // Configure profile stats
        val progressBar = findViewById<CircularProgressBar>(R.id.progressBar)
        val emptyCollectionTextView = findViewById<TextView>(R.id.profile_empty_collection).apply {
            typeface = Typeface.createFromAsset(assets, "Montserrat-Regular.ttf")
        }
        val emptyRatingsTextView = findViewById<TextView>(R.id.profile_empty_ratings).apply {
            typeface = Typeface.createFromAsset(assets, "Montserrat-Regular.ttf")
        }
        val emptyCompletedTextView = findViewById<TextView>(R.id.profile_empty_completed).apply {
            typeface = Typeface.createFromAsset(assets, "Montserrat-Regular.ttf")
        }
        val emptyAwardsTextView = findViewById<TextView>(R.id.profile_empty_awards).apply {
            typeface = Typeface.createFromAsset(assets, "Montserrat-Regular.ttf")
        }
        val emptyFavouritesTextView = findViewById<TextView>(R.id.profile_empty_favourites).apply {
            typeface = Typeface.createFromAsset(assets, "Montserrat-Regular.ttf")
        }
        // Totals come from profileData; a rating of 0 or less shows "-" while the circular bar is
        // set to that rating, e.g. rating 0 gives an empty bar and "-".
        viewModel.reloadUserStats {
            collectionTotalTextView.text = viewModel.profileData.totals.total.toString()
            completedTotalTextView.text = viewModel.profileData.totals.completed.toString()
            progressBar.progress = viewModel.profileData.totals.rating.toFloat()
            percentageTextView.text = if (viewModel.profileData.totals.rating > 0) {
                viewModel.profileData.totals.rating.toString()
            } else "-"

            // The empty-list labels are only ever set to VISIBLE here, never hidden again by this
            // code.
            if (viewModel.profileData.collection.isEmpty()) {
                emptyCollectionTextView.visibility = View.VISIBLE
            }

            if (viewModel.profileData.ratedGames.isEmpty()) {
                emptyRatingsTextView.visibility = View.VISIBLE
            }

            if (viewModel.profileData.completedGames.isEmpty()) {
                emptyCompletedTextView.visibility = View.VISIBLE
            }

            if (viewModel.profileData.gotys.isEmpty()) {
                emptyAwardsTextView.visibility = View.VISIBLE
            }

            if (viewModel.profileData.favouriteGames.isEmpty()) {
                emptyFavouritesTextView.visibility = View.VISIBLE
            }

            // Configure adapters
            GameCoverAdapter(viewModel.profileData.collection, viewModel.gameCache, false).let { adapter ->
                adapter.selector = this@FranchiseActivity
                adapter.gameImageRecyclerView = profileCollectionRecyclerView
                profileCollectionRecyclerView.adapter = adapter
            }
            // Unlike the collection and favourites rows, the completed row passes true as the
            // third argument.
            GameCoverAdapter(viewModel.profileData.completedGames, viewModel.gameCache, true).let { completedAdapter ->
                completedAdapter.selector = this@FranchiseActivity
                completedAdapter.gameImageRecyclerView = profileCompletedRecyclerView
                profileCompletedRecyclerView.adapter = completedAdapter
            }
            // The rating and award adapters also take the user coordinator, unlike the plain cover
            // adapters.
            GameCoverRatingAdapter(viewModel.profileData.ratedGames, viewModel.userCoordinator, viewModel.gameCache).let { ratedAdapter ->
                ratedAdapter.selector = this@FranchiseActivity
                ratedAdapter.gameImageRecyclerView = profileRatingsRecyclerView
                profileRatingsRecyclerView.adapter = ratedAdapter
            }
            GameCoverGotyAdapter(viewModel.profileData.gotys, viewModel.userCoordinator, viewModel.gameCache) .let { awardsAdapter ->
                awardsAdapter.selector = this@FranchiseActivity
                awardsAdapter.gameImageRecyclerView = profileAwardsRecyclerView
                profileAwardsRecyclerView.adapter = awardsAdapter
            }
            GameCoverAdapter(viewModel.profileData.favouriteGames, viewModel.gameCache, false).let { favouritesAdapter ->
                favouritesAdapter.selector = this@FranchiseActivity
                favouritesAdapter.gameImageRecyclerView = profileFavouritesRecyclerView
                profileFavouritesRecyclerView.adapter = favouritesAdapter
            }
        }
    }

    /**
     * Switches tabs by showing one root layout, hiding the other and re-stacking the tab images
     * and text.
     */
    private fun displayLayout(type: LayoutType) {
        val detailsRootLayout = findViewById<ConstraintLayout>(R.id.details_layout)
        val profileRootLayout = findViewById<ConstraintLayout>(R.id.profile_layout)
        val textRootLayout = findViewById<LinearLayout>(R.id.tabs_text_layout)

        // Constraint Images
        val sideConstraint = findViewById<ImageView>(R.id.tab_left)
        val centerConstraint = findViewById<ImageView>(R.id.tab_center)

        when(type) {
            LayoutType.DETAILS -> {
                detailsRootLayout.visibility = View.VISIBLE
                profileRootLayout.visibility = View.GONE
                // bringToFront puts a view above its siblings, so the call order sets the
                // stacking: for details the side image ends above the center image, and the tab
                // text above both.
                centerConstraint.bringToFront()
                sideConstraint.bringToFront() // Overlay side bars
                textRootLayout.bringToFront() // Text must go front
            }

            LayoutType.PROFILE -> {
                profileRootLayout.visibility = View.VISIBLE
                detailsRootLayout.visibility = View.GONE
                // The side image is not raised here, so the center image stays above it and the
                // tab text is again put on top.
                centerConstraint.bringToFront()
                textRootLayout.bringToFront() // Text must go front
            }

            else -> {} // Wrong type do nothing
        }
    }

    // Callback when user presses on game
    override fun gameSelected(game: Game, platformType: PlatformType, image: Bitmap?, transitionImageView: ImageView) {
        // When canSelectItem returns false, the tap is dropped before the spinner is shown or any
        // fetch starts.
        if (!canSelectItem()) return

        // The full-screen spinner stays visible until fetchGame calls back, whether the fetch
        // succeeds or fails.
        val progressBar = this.findViewById<ProgressBar>(R.id.loading_spinner)
        progressBar.visibility = View.VISIBLE
        viewModel.fetchGame(game.id) {
            progressBar.visibility = View.GONE

            it.let { result ->
                if (result.isSuccess) {
                    // getOrThrow cannot throw here because isSuccess was checked first.
                    val selectedGame = result.getOrThrow()
                    // Stores the tapped cover bitmap, which may be null, under the fetched game's
                    // id before GameActivity starts.
                    CachedValues.cacheGameCover(selectedGame.id, image)
                    val intent = Intent(this, GameActivity::class.java).apply {
                        // GameActivity gets the game under EXTRA_GAME and the platform's value
                        // under EXTRA_PLATFORM.
                        putExtra("EXTRA_GAME", selectedGame as Serializable)
                        putExtra("EXTRA_PLATFORM", platformType.value)
                    }
                    // The transition uses the tapped image's transition name, or an empty string
                    // when it has none.
                    val transitionName = ViewCompat.getTransitionName(transitionImageView)
                    val options =
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                            this,
                            transitionImageView,
                            transitionName ?: ""
                        )
                    startActivity(intent, options.toBundle())
                } else {
                    // On failure, the user only sees an alert and nothing is retried.
                    this.displayAlert(getString(R.string.failed_to_fetch_game), getString(R.string.please_try_again_later))
                }
            }
        }
    }

    /**
     * Required by GameSelector; on this screen adding a game to a user list does nothing.
     */
    override fun addGame(game: Game, list: UserList, image: Bitmap?) {
        // Intentionally empty
    }
}
