/*
 * Shows one game's page across three tabs: details, the signed-in user's own data for the game,
 * and community activity. onCreate builds a GameViewModel, plus one view model per community feed
 * and one for profile lists, then wires every section and shows the details tab. Each setup method
 * either fills its section or sets it to GONE; the network-backed sections hide themselves later
 * if their first fetch returns nothing. Modal fragments sit in two containers under two tags: the
 * add, rate, summary or review modal underneath, and platform or list pickers above it. The
 * activity passes picker results down to the AddGameToListsFragment it finds by tag, and item taps
 * start other activities after placing the data they need in CachedValues.
 */
package com.valnonix.benjaminwordsworth.area_x.activities

import android.os.Parcelable
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.psn.PSNGameTrophiesActivity
import com.valnonix.benjaminwordsworth.area_x.activities.psn.PSNLoginActivity
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.CustomListActivity
import com.valnonix.benjaminwordsworth.area_x.activities.xbl.XboxLiveGameAchievementsActivity
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.game.CommunityGotysAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.game.CommunityGotysDiffUtil
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.game.CommunityListsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.game.CommunityListsDiffUtil
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.game.CommunityRatingsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.game.CommunityRatingsDiffUtil
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.game.CommunityReviewsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.game.ExternalGamesAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.game.FranchiseSelector
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.game.GameFranchisesAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.game.GameRatingsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.game.GameReleaseDatesAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.game.ScreenshotsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.game.profile.GameProfileAwardsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.game.profile.GameProfileListsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.game.profile.GameProfileStatsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.ratings.ReviewRatingsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.device.DimensionUtility
import com.valnonix.benjaminwordsworth.area_x.engine.device.LayoutUtility
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.ExternalUserCache
import com.valnonix.benjaminwordsworth.area_x.engine.user.collection.UserCollectedGameData
import com.valnonix.benjaminwordsworth.area_x.engine.user.completedgames.UserCompletedGameData
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.ExternalUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.LoggedInUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.TrackKey
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.GameRatingType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.extensions.cancelFragementWithTag
import com.valnonix.benjaminwordsworth.area_x.extensions.cancelFragmentWithTag
import com.valnonix.benjaminwordsworth.area_x.extensions.enableViewForLoading
import com.valnonix.benjaminwordsworth.area_x.extensions.orZero
import com.valnonix.benjaminwordsworth.area_x.extensions.removeFragmentWithTag
import com.valnonix.benjaminwordsworth.area_x.extensions.showSignUpAlert
import com.valnonix.benjaminwordsworth.area_x.extensions.startFetchedUser
import com.valnonix.benjaminwordsworth.area_x.extensions.toCsv
import com.valnonix.benjaminwordsworth.area_x.fragments.TextFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.AddGameToListsFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.BaseModalFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.CollectGameSelectFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.CustomListSelectFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.GOTYSelectFragement
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.PlatformSelectFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.RateGameFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.review.EditReviewFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.review.ReviewFragment
import com.valnonix.benjaminwordsworth.area_x.interfaces.ImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.interfaces.ViewSelector
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.game.GameUserGameOfTheYear
import com.valnonix.benjaminwordsworth.area_x.models.game.GameUserRating
import com.valnonix.benjaminwordsworth.area_x.models.game.UserGameList
import com.valnonix.benjaminwordsworth.area_x.storage.models.franchise.Franchise
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.ExternalGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameVideo
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameData
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNGameTrophies
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGameData
import com.valnonix.benjaminwordsworth.area_x.viewmodels.game.GameCommunityGotysViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.game.GameCommunityListsViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.game.GameCommunityRatingsViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.game.GameCommunityReviewsViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.game.GameProfileListsViewModel
import com.valnonix.benjaminwordsworth.area_x.viewmodels.game.GameViewModel
import com.valnonix.benjaminwordsworth.area_x.views.YouTubeThumbnailView
import com.valnonix.benjaminwordsworth.area_x.views.psn.PSNTrophiesView
import com.mikhaellopez.circularprogressbar.CircularProgressBar

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The activity is the listener for every adapter and modal fragment it creates, so the setup
 * methods assign it as selector or listener and each override below is a callback from one of
 * them. The lateinit view models and views are valid only after onCreate has assigned them, so no
 * callback may run before that.
 */
class GameActivity : AppCompatActivity(),
    AddGameToListsFragment.AddGameToListsFragmentListener, RateGameFragment.RateGameFragmentListener,
    ExternalGamesAdapter.ExternalGamesSelector, ScreenshotsAdapter.ScreenshotSelector,
    PlatformSelectFragment.PlatformSelectFragmentListener, GOTYSelectFragement.GOTYSelectFragementListener,
    CustomListSelectFragment.CustomListSelectionListener, CollectGameSelectFragment.CollectGameSelectFragmentListener,
    CommunityListsAdapter.CommunityListsListener, CommunityRatingsAdapter.CommunityRatingsListener,
    CommunityGotysAdapter.CommunityGotysListener, CommunityReviewsAdapter.CommunityReviewsListener,
    ImageRetrieval, FranchiseSelector, ViewSelector {

    /**
     * Assigned in onCreate and filled by setupSummary, which also makes a tap on it open the full
     * text in a modal.
     */
    private lateinit var descriptionTextView: TextView

    /**
     * Its bottom padding is enlarged in onCreate so the last section can scroll clear of the
     * navigation bar.
     */
    private lateinit var contentScrollView: ScrollView

    /**
     * Holds the game, the chosen platform, the cover and the user coordinator used throughout. It
     * is created in onCreate before any setup method reads its display flags.
     */
    lateinit var viewModel: GameViewModel

    /**
     * Source view for the shared-element transitions to the PSN and Xbox screens. Its transition
     * name comes from the intent or falls back to the game id.
     */
    lateinit var coverImageView: ImageView

    /**
     * Filled asynchronously with the game's main artwork once the fetch started in onCreate
     * returns.
     */
    lateinit var artworkImageView: ImageView

    /**
     * Property required by ViewSelector; the activity itself never reads or writes it.
     */
    override var lastButtonSelectTime: Long? = null

    /**
     * Starts empty and receives screenshots through retrieveScreenshots. screenshotSelected caches
     * its values so ScreenshotActivity can show the whole set.
     */
    var screenshotsAdapter = ScreenshotsAdapter(ArrayList())

    /**
     * Fetches the cover, the main artwork and the screenshots. The cover and artwork callbacks are
     * moved to the main dispatcher before they touch views.
     */
    private val imageRetriever = GameImageCoordinator()

    /**
     * Pages community lists for this game. fetchNextPageCommunityLists reads its isLoading and
     * isLastPageCollected flags before it asks for more.
     */
    private lateinit var communityListsViewModel: GameCommunityListsViewModel

    /**
     * Built once with an AsyncDifferConfig, so each page that is added is diffed by
     * CommunityListsDiffUtil. setupCommunityLists attaches it and sets this activity as its
     * listener.
     */
    val communityListsAdapter = CommunityListsAdapter(
        AsyncDifferConfig.Builder(CommunityListsDiffUtil()).build())

    /**
     * Pages other users' ratings of this game. The adapter below gets this view model, and
     * communityRatingSelected uses its friend service for avatars.
     */
    private lateinit var communityRatingsViewModel: GameCommunityRatingsViewModel

    val communityRatingsAdapter = CommunityRatingsAdapter(
        AsyncDifferConfig.Builder(CommunityRatingsDiffUtil()).build())

    /**
     * Pages other users' game-of-the-year picks for this game. The adapter is given this view
     * model in setupCommunityGotys.
     */
    private lateinit var communityGotysViewModel: GameCommunityGotysViewModel

    val communityGotysAdapter = CommunityGotysAdapter(
        AsyncDifferConfig.Builder(CommunityGotysDiffUtil()).build())

    /**
     * Pages community reviews. Its friend service supplies the avatar that communityReviewSelected
     * caches.
     */
    private lateinit var communityReviewsViewModel: GameCommunityReviewsViewModel

    /**
     * Holds GameUserRating items, which communityReviewSelected turns into a ReviewFragment.
     */
    val communityReviewsAdapter = CommunityReviewsAdapter(
        AsyncDifferConfig.Builder(CommunityRatingsDiffUtil()).build())

    private lateinit var profileListsViewModel: GameProfileListsViewModel

    /**
     * Filled once in setupProfileLists from listData(); nothing pages it or reloads it.
     */
    private val profileListsAdapter = GameProfileListsAdapter()

    /**
     * Everything the screen needs is built here in one pass. All view models are created before
     * any setup method reads their flags or feeds, and all sections exist before displayLayout
     * picks the first tab.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeHelper.applyUserSelectedTheme(this)
        setContentView(R.layout.activity_game)
        // FLAG_LAYOUT_NO_LIMITS lets the window draw under the system bars, which is why the
        // scroll view's bottom padding is enlarged further down.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        // Precondition: the intent must carry a Game under EXTRA_GAME. A missing extra makes this
        // non-null cast throw, and the screen cannot open.
        val gameData = intent.extras?.getSerializable("EXTRA_GAME") as Game
        // PlatformType.platform receives 0 when EXTRA_PLATFORM is absent, and null when the intent
        // has no extras at all.
        val platform = PlatformType.platform(intent.extras?.getInt("EXTRA_PLATFORM"))
        // Falls back to the game id when no transition name was sent, so the cover always has a
        // name for the transitions started from this screen.
        val transitionName = intent.extras?.getString("EXTRA_TRANSITION_NAME") ?: gameData.id
        // Reuses a cover cached by the screen that opened this one. Null here leads to the network
        // fetch further down.
        val cover = CachedValues.cachedGameCover(gameData.id)
        // A platform of NONE becomes ALL, so the view model never receives NONE from this path.
        viewModel = GameViewModel(gameData, if(platform == PlatformType.NONE) PlatformType.ALL else platform, cover)
        communityListsViewModel = GameCommunityListsViewModel(gameData)
        // Ratings and profile lists each get their own new LoggedInUserCoordinator rather than
        // sharing the main view model's.
        communityRatingsViewModel = GameCommunityRatingsViewModel(gameData, LoggedInUserCoordinator())
        communityGotysViewModel = GameCommunityGotysViewModel(gameData)
        communityReviewsViewModel = GameCommunityReviewsViewModel(gameData)
        profileListsViewModel = GameProfileListsViewModel(gameData, LoggedInUserCoordinator())

        // Logged once per creation of the activity, with the game's id and name.
        Analytics.logEvent(AnalyticType.GAME_VIEWED, mapOf(
            TrackKey.GAME_ID to viewModel.game.id,
            TrackKey.GAME_NAME to viewModel.game.name
        ))

        coverImageView = findViewById(R.id.cover_image)
        coverImageView.transitionName = transitionName
        coverImageView.setImageBitmap(cover)
        contentScrollView = findViewById(R.id.content_scroll_view)
        descriptionTextView = findViewById(R.id.description)
        artworkImageView = findViewById(R.id.artwork_image)
        val nameTextView = findViewById<TextView>(R.id.name)
        val releaseDateTextView = findViewById<TextView>(R.id.release_date_value)
        val releaseDateTitleTextView = findViewById<TextView>(R.id.release_date_title)
        val coverButtonTextView = findViewById<TextView>(R.id.cover_button_text_view)
        val addButtonTextView = findViewById<TextView>(R.id.add_button_text_view)
        val rateButtonTextView = findViewById<TextView>(R.id.rate_button_text_view)
        val externalGamesHeader = findViewById<TextView>(R.id.external_games_title)
        val videosHeader = findViewById<TextView>(R.id.videos_title)
        val ratingHeader = findViewById<TextView>(R.id.ratings_title)
        val summaryHeader = findViewById<TextView>(R.id.description_title)
        val screenshotsHeader = findViewById<TextView>(R.id.screenshots_title)
        val franchisesHeader = findViewById<TextView>(R.id.franchises_title)
        val releasesHeader = findViewById<TextView>(R.id.releases_title)
        val detailsTab = findViewById<TextView>(R.id.details_text_view)
        val profileTab = findViewById<TextView>(R.id.profile_text_view)
        val communityTab = findViewById<TextView>(R.id.community_text_view)
        val communityListTitle = findViewById<TextView>(R.id.community_lists_title)
        val communityRatingTitle = findViewById<TextView>(R.id.community_ratings_title)
        val communityReviewsTitle = findViewById<TextView>(R.id.community_reviews_title)
        val communityGotyTitle = findViewById<TextView>(R.id.community_goty_title)

        // Fonts are read from the app's assets. Every file named here must exist there, because
        // createFromAsset throws when it cannot find the file.
        nameTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-SemiBold.ttf")
        releaseDateTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-Regular.ttf")
        releaseDateTitleTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-Regular.ttf")
        descriptionTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-Regular.ttf")
        coverButtonTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")
        addButtonTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")
        rateButtonTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")
        externalGamesHeader.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")
        videosHeader.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")
        ratingHeader.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")
        summaryHeader.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")
        screenshotsHeader.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")
        franchisesHeader.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")
        releasesHeader.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")
        detailsTab.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")
        profileTab.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")
        communityTab.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")
        communityListTitle.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")
        communityRatingTitle.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")
        communityReviewsTitle.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")
        communityGotyTitle.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")

        // These lookups use safe calls, so a layout that lacks one of these profile titles is
        // skipped instead of crashing.
        findViewById<TextView>(R.id.profile_lists_title)?.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")
        findViewById<TextView>(R.id.profile_ratings_title)?.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")
        findViewById<TextView>(R.id.profile_review_title)?.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")
        findViewById<TextView>(R.id.profile_awards_title)?.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")
        findViewById<TextView>(R.id.profile_psn_title)?.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")
        findViewById<TextView>(R.id.profile_xbn_title)?.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")
        findViewById<TextView>(R.id.profile_stats_title)?.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")

        nameTextView.text = viewModel.game.name
        releaseDateTextView.text = viewModel.releaseDateString
        // When no cover was cached, it is fetched and also stored back into the view model.
        // addGameToList, rateGame and the Xbox path later cache viewModel.cover, so they then pass
        // the fetched bitmap.
        if(viewModel.cover != null){
            coverImageView.setImageBitmap(viewModel.cover)
        }
        else{
            // The activity is captured under its own name so that the coroutine body, whose
            // receiver is the CoroutineScope, refers to it explicitly.
            val activity = this
            imageRetriever.retrieveGameImage(ImageType.COVER, viewModel.game.id){ result ->
                GlobalScope.launch(Dispatchers.Main) {
                    activity.viewModel.cover = result
                    activity.coverImageView.setImageBitmap(result)
                }
            }
        }
        // The artwork has no cache lookup and is fetched every time the activity is created.
        imageRetriever.retrieveGameImage(ImageType.MAIN_ARTWORK, viewModel.game.id){ result ->
            GlobalScope.launch(Dispatchers.Main) { artworkImageView.setImageBitmap(result) }
        }

        val coverButton = findViewById<RelativeLayout>(R.id.cover_button_layout)
        val rateButton = findViewById<RelativeLayout>(R.id.rate_button_layout)
        val addButton = findViewById<RelativeLayout>(R.id.add_button_layout)

        // The cover button is always hidden here. The rate button appears only when
        // displayRateGameButton allows it, while the add button is always wired.
        coverButton.visibility = View.GONE
        if(viewModel.displayRateGameButton()){
            rateButton.setOnClickListener{ rateGame() }
        }
        else{
            rateButton.visibility = View.GONE
        }
        addButton.setOnClickListener{ addGameToList() }
        // A tab tap only changes which of the three content layouts is visible; nothing is fetched
        // again.
        detailsTab.setOnClickListener{ displayLayout(LayoutType.DETAILS) }
        profileTab.setOnClickListener{ displayLayout(LayoutType.PROFILE) }
        communityTab.setOnClickListener { displayLayout(LayoutType.COMMUNITY) }

        // All three tabs are built up front, so the community and profile fetches start at once
        // even though only the details tab is visible.
        setupDetailsViews()
        setupProfileViews()
        setupCommunityViews()

        // keep the content clear of the navigation bar
        val existingPadding = contentScrollView.paddingBottom
        // The larger of the layout's own padding and the nav bar height is kept, then 10 dp is
        // added. For example, 24 px of padding and a 126 px bar give 126 px plus dpToPixels(10).
        contentScrollView.setPadding(contentScrollView.paddingLeft, contentScrollView.paddingTop, contentScrollView.paddingRight,
            Math.max(existingPadding, LayoutUtility.getNavBarHeight(this)) +
                    DimensionUtility.dpToPixels(10)
        )

        // Runs after every section is set up. The details tab is then made the starting view.
        viewModel.linkUserWithGame()
        displayLayout(LayoutType.DETAILS)
    }

    /**
     * One press closes at most one modal, the FILTER picker first because it sits above the
     * ADD_GAME_TO_LIST modal. The && short-circuits, so when the FILTER call returns true the
     * second call is not made. super runs only when both calls return false. The literals must
     * match the companion constants.
     */
    override fun onBackPressed() {
        if(!cancelFragementWithTag("FILTER") && !cancelFragementWithTag("ADD_GAME_TO_LIST")){
            super.onBackPressed()
        }
    }

    /**
     * Each helper hides its own section when the view model has nothing for it. Screenshots
     * differ: that section stays up until loading shows there is nothing to display.
     */
    private fun setupDetailsViews(){
        setupExternalGames()
        setupVideos()
        setupRatings()
        setupReleases()
        setupScreenshots()
        setupFranchises()
        setupSummary()
    }

    /**
     * Ratings, review and awards show an empty-state text when the user has nothing for them.
     * Lists and the service sections are set to GONE instead.
     */
    private fun setupProfileViews(){
        setupProfileLists()
        setupProfileRatings()
        setupProfileReview()
        setupProfileAwards()
        setupServiceViews()
    }

    /**
     * setupCommunityRating draws the overall score from the game data. The other four start paged
     * fetches whose first result decides whether their section stays visible.
     */
    private fun setupCommunityViews(){
        setupCommunityRating()
        setupCommunityLists()
        setupCommunityRatings()
        setupCommunityReviews()
        setupCommunityGotys()
    }

    /**
     * Taps on an external game entry arrive in externalServiceSelected, because the adapter's
     * selector is this activity.
     */
    private fun setupExternalGames(){
        val layout = findViewById<LinearLayout>(R.id.external_games_layout)
        if(viewModel.displayExternalGames){
            val recyclerView = findViewById<RecyclerView>(R.id.external_games_recycler_view)
            recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            val adapter = ExternalGamesAdapter(viewModel.externalGames)
            recyclerView.adapter = adapter
            adapter.selector = this
        }
        else{
            layout.visibility = View.GONE
        }
    }

    /**
     * Thumbnails are added as plain child views of a LinearLayout rather than a RecyclerView, so
     * every video gets its view and its image fetch immediately.
     */
    private fun setupVideos(){
        val layout = findViewById<LinearLayout>(R.id.videos_layout)
        val fragmentItemTopPadding = resources.getDimension(R.dimen.game_videos_fragment_item_top_padding).toInt()
        val videoHeight = resources.getDimension(R.dimen.youtube_video_height)
        // The width is derived from the height: a 140 px height gives 140 / 0.7 = 200 px, with
        // toInt dropping any fraction.
        val videoWidth = (videoHeight / YOUTUBE_VIDEO_ASPECT_RATIO).toInt()
        if(viewModel.displayVideos){
            val linearLayout = findViewById<LinearLayout>(R.id.videos_lin_layout)
            viewModel.game.videos.forEachIndexed { _, video ->
                val imageView = YouTubeThumbnailView(this)
                val params = LinearLayout.LayoutParams(videoWidth, videoHeight.toInt())
                // Only a left margin is set, from the dimension named for top padding, so the
                // thumbnails are spaced apart side by side.
                params.setMargins(fragmentItemTopPadding, 0, 0, 0)
                linearLayout.addView(imageView, params)
                imageView.setOnClickListener { playVideo(video) }
                // video.url holds the video code, not a full address. It is placed into the
                // thumbnail path here, and playVideo passes it to VideoActivity as VIDEO_CODE.
                retrieveGameImage("", "https://img.youtube.com/vi/${video.url}/0.jpg", 1) { bitmap ->
                    GlobalScope.launch(Dispatchers.Main) { imageView.thumbnailImageView.setImageBitmap(bitmap) }
                }
            }
        }
        else {
            layout.visibility = View.GONE
        }
    }

    private fun setupRatings(){
        val layout = findViewById<LinearLayout>(R.id.ratings_layout)
        // Ratings come from the view model as they stand at creation time; nothing here refreshes
        // this adapter.
        if(viewModel.displayRatings) {
            val recyclerView = findViewById<RecyclerView>(R.id.ratings_recycler_view)
            recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = GameRatingsAdapter(viewModel.ratings)
        }
        else {
            layout.visibility = View.GONE
        }
    }

    private fun setupReleases(){
        val layout = findViewById<LinearLayout>(R.id.releases_layout)
        if(viewModel.displayReleases){
            val recyclerView = findViewById<RecyclerView>(R.id.releases_recycler_view)
            recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = GameReleaseDatesAdapter(viewModel.releases)
        }
        else {
            layout.visibility = View.GONE
        }
    }

    private fun setupSummary(){
        val layout = findViewById<LinearLayout>(R.id.description_layout)
        // Tapping the summary opens the full description in a TextFragment. Any fragment already
        // under ADD_GAME_TO_LIST_TAG is removed first, so only one modal occupies
        // modal_fragment_layout.
        if(viewModel.displaySummary){
            descriptionTextView.text = viewModel.game.description
            descriptionTextView.setOnClickListener {
                removeFragmentWithTag(ADD_GAME_TO_LIST_TAG)
                // Nothing happens when the inflated layout has no modal_fragment_layout.
                findViewById<RelativeLayout>(R.id.modal_fragment_layout)?.let {
                    val modalName = getString(R.string.summary)
                    val fragment = TextFragment.newInstance(modalName, viewModel.game.description)
                    // Using the ADD_GAME_TO_LIST tag lets onBackPressed close this text modal the
                    // same way it closes the add and rate modals.
                    supportFragmentManager.beginTransaction().addToBackStack(ADD_GAME_TO_LIST_TAG).replace(
                        R.id.modal_fragment_layout, fragment, ADD_GAME_TO_LIST_TAG).addToBackStack(null).commit()
                }
            }
        }
        else {
            layout.visibility = View.GONE
        }
    }

    private fun setupScreenshots(){
        // The section stays visible while the fetch runs. It is only hidden once no screenshot
        // could be loaded.
        screenshotsAdapter.selector = this
        val layout = findViewById<LinearLayout>(R.id.screenshots_layout)
        val recyclerView = findViewById<RecyclerView>(R.id.screenshots_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = screenshotsAdapter
        // The section layout and this activity are handed to ScreenshotAdded, and
        // retrieveScreenshots reports into that object rather than into a lambda.
        imageRetriever.retrieveScreenshots(viewModel.game, ScreenshotAdded(layout, this))
    }

    private fun setupFranchises(){
        val layout = findViewById<LinearLayout>(R.id.franchises_layout)
        if(viewModel.displayFranchises){
            val recyclerView = findViewById<RecyclerView>(R.id.franchises_recycler_view)
            recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            // The adapter starts with the franchises already on the Game and is given its recycler
            // view. reloadFranchises then reports to FranchisesLoaded, which wraps this same
            // adapter.
            val adapter = GameFranchisesAdapter(viewModel.game.franchises)
            adapter.franchiseImageRecyclerView = recyclerView
            adapter.selector = this
            recyclerView.adapter = adapter
            viewModel.reloadFranchises(FranchisesLoaded(adapter))
        }
        else {
            layout.visibility = View.GONE
        }
    }

    private fun setupCommunityRating(){
        val layout = findViewById<ConstraintLayout>(R.id.community_rating_layout)
        if(viewModel.displayCommunityRating){
            val ratingProgress = layout.findViewById<CircularProgressBar>(R.id.community_rating_progress)
            val rating = viewModel.game.data.userRating
            // userRating drives the progress ring directly as a float. The label below shows it
            // rounded half up: 72.5 becomes 73 and 72.4 becomes 72.
            ratingProgress.progress = rating.toFloat()
            val ratingTextView = layout.findViewById<TextView>(R.id.community_rating_title)
            ratingTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")
            val percentageTextView = layout.findViewById<TextView>(R.id.community_rating_percentage_text_view)
            percentageTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-Bold.ttf")
            percentageTextView.text = rating.roundToInt().toString()
        }
        else {
            layout.visibility = View.GONE
        }
    }

    private fun setupCommunityLists(){
        val layout = findViewById<ConstraintLayout>(R.id.community_lists_layout)
        // All four community feeds follow this pattern: spinner on, first page requested, spinner
        // off when the callback runs, and the whole section removed if that first page is null or
        // empty.
        if(viewModel.displayCommunityLists){
            val progressBar = layout.findViewById<ProgressBar>(R.id.community_lists_progress_spinner)
            val recyclerView = layout.findViewById<RecyclerView>(R.id.community_lists_recycler_view)
            recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = communityListsAdapter
            communityListsAdapter.listener = this
            progressBar.visibility = View.VISIBLE
            // Later pages come through fetchNextPageCommunityLists. Unlike this first call, that
            // path leaves the section visible when a page comes back empty.
            communityListsViewModel.fetchNextPage { lists ->
                progressBar.visibility = View.GONE
                if (lists.isNullOrEmpty()) {
                    layout.visibility = View.GONE
                } else {
                    communityListsAdapter.itemsAdded(lists)
                }
            }
        }
        else {
            layout.visibility = View.GONE
        }
    }

    private fun setupCommunityRatings(){
        val layout = findViewById<ConstraintLayout>(R.id.community_ratings_layout)
        if(viewModel.displaySimilarRatings){
            val progressBar = layout.findViewById<ProgressBar>(R.id.community_ratings_progress_spinner)
            val recyclerView = layout.findViewById<RecyclerView>(R.id.community_ratings_recycler_view)
            recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = communityRatingsAdapter
            communityRatingsAdapter.listener = this
            communityRatingsAdapter.viewModel = communityRatingsViewModel
            // The friend service is given this recycler view. The same service supplies the avatar
            // bitmap in communityRatingSelected.
            communityRatingsViewModel.areaxFriendService.userImageRecyclerView = recyclerView
            progressBar.visibility = View.VISIBLE
            communityRatingsViewModel.fetchNextPage { ratings ->
                progressBar.visibility = View.GONE
                if (ratings.isNullOrEmpty()) {
                    layout.visibility = View.GONE
                } else {
                    communityRatingsAdapter.itemsAdded(ratings)
                }
            }
        }
        else {
            layout.visibility = View.GONE
        }
    }

    private fun setupCommunityReviews(){
        val layout = findViewById<ConstraintLayout>(R.id.community_reviews_layout)
        if(viewModel.displayCommunityReviews){
            val progressBar = layout.findViewById<ProgressBar>(R.id.community_reviews_progress_spinner)
            val recyclerView = layout.findViewById<RecyclerView>(R.id.community_reviews_recycler_view)
            recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = communityReviewsAdapter
            communityReviewsAdapter.listener = this
            communityReviewsAdapter.viewModel = communityReviewsViewModel
            // Same wiring as the ratings feed: the friend service gets the recycler view, and
            // communityReviewSelected later asks it for the reviewer's avatar.
            communityReviewsViewModel.areaxFriendService.userImageRecyclerView = recyclerView
            progressBar.visibility = View.VISIBLE
            communityReviewsViewModel.fetchNextPage { reviews ->
                progressBar.visibility = View.GONE
                if (reviews.isNullOrEmpty()) {
                    layout.visibility = View.GONE
                } else {
                    communityReviewsAdapter.itemsAdded(reviews)
                }
            }
        }
        else {
            layout.visibility = View.GONE
        }
    }

    private fun setupCommunityGotys(){
        val layout = findViewById<ConstraintLayout>(R.id.community_goty_layout)
        if(viewModel.displayCommunityGotys){
            val progressBar = layout.findViewById<ProgressBar>(R.id.community_gotys_progress_spinner)
            val recyclerView = layout.findViewById<RecyclerView>(R.id.community_goty_recycler_view)
            recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = communityGotysAdapter
            communityGotysAdapter.listener = this
            communityGotysAdapter.viewModel = communityGotysViewModel
            // Same wiring as the other feeds; communityGotySelected asks this friend service for
            // the avatar it passes to showUser.
            communityGotysViewModel.areaxFriendService.userImageRecyclerView = recyclerView
            progressBar.visibility = View.VISIBLE
            communityGotysViewModel.fetchNextPage { gotys ->
                progressBar.visibility = View.GONE
                if (gotys.isNullOrEmpty()) {
                    layout.visibility = View.GONE
                } else {
                    communityGotysAdapter.itemsAdded(gotys)
                }
            }
        }
        else {
            layout.visibility = View.GONE
        }
    }

    private fun setupProfileLists(){
        val layout = findViewById<ConstraintLayout>(R.id.profile_lists_layout)
        if(viewModel.displayProfileLists){
            // the list sits inside the page's scroll view, so it must not scroll on its own
            val layoutManager = object : LinearLayoutManager(this) {
                override fun canScrollVertically(): Boolean = false
            }
            val recyclerView = layout.findViewById<RecyclerView>(R.id.profile_lists_recycler_view)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = profileListsAdapter
            // Data comes synchronously from listData(), so this section has no spinner and no
            // callback.
            profileListsAdapter.updateData(profileListsViewModel.listData())
        } else {
            layout.visibility = View.GONE
        }
    }

    private fun setupProfileRatings(){
        val layout = findViewById<ConstraintLayout>(R.id.profile_ratings_layout)
        val ratingsRecyclerView = layout.findViewById<RecyclerView>(R.id.profile_ratings_recycler_view)
        val emptyRatingsTextView = layout.findViewById<TextView>(R.id.profile_ratings_empty)
        // The ratings are read only once, from onCreate through setupProfileViews. Rating from
        // this screen's modals does not rebuild this list.
        val ratings = viewModel.userRatings()
        if(ratings.isNotEmpty()){
            ratingsRecyclerView.visibility = View.VISIBLE
            emptyRatingsTextView.visibility = View.GONE
            ratingsRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            ratingsRecyclerView.adapter = ReviewRatingsAdapter(viewModel.userRatings())
        }
        else {
            ratingsRecyclerView.visibility = View.GONE
            emptyRatingsTextView.visibility = View.VISIBLE
            emptyRatingsTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-Regular.ttf")
        }
    }

    private fun setupProfileReview(){
        val layout = findViewById<ConstraintLayout>(R.id.profile_review_layout)
        val reviewTitleTextView = layout.findViewById<TextView>(R.id.profile_review_tagline)
        val reviewTextView = layout.findViewById<TextView>(R.id.profile_review)
        val noReviewTextView = layout.findViewById<TextView>(R.id.profile_review_empty)
        // Only the user's MAIN rating for this game counts. If several match, firstOrNull takes
        // the first in the user's ratings list.
        val rating = viewModel.userCoordinator.user.ratings.firstOrNull { it.gameId == viewModel.game.id &&
                it.ratingType == GameRatingType.MAIN }
        // A rating without a written review shows the same empty state as having no rating at all.
        if(rating != null && rating.hasUserWrittenReview){
            layout.findViewById<RelativeLayout>(R.id.profile_review_body_layout).visibility = View.VISIBLE
            // The tag row shows only when reviewTitle is non-null and non-empty; the comparison
            // with true turns a null title into false.
            layout.findViewById<RelativeLayout>(R.id.profile_review_tag_layout).visibility =
                if(rating.reviewTitle?.isNotEmpty() == true) View.VISIBLE else View.GONE
            reviewTitleTextView.visibility = View.VISIBLE
            reviewTextView.visibility = View.VISIBLE
            noReviewTextView.visibility = View.GONE
            reviewTitleTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-Regular.ttf")
            reviewTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-Regular.ttf")
            reviewTitleTextView.text = rating.reviewTitle
            reviewTextView.text = rating.reviewBody
        }
        else {
            layout.findViewById<RelativeLayout>(R.id.profile_review_body_layout).visibility = View.GONE
            layout.findViewById<RelativeLayout>(R.id.profile_review_tag_layout).visibility = View.GONE
            reviewTitleTextView.visibility = View.GONE
            reviewTextView.visibility = View.GONE
            noReviewTextView.visibility = View.VISIBLE
            noReviewTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-Regular.ttf")
        }
    }

    private fun setupProfileAwards(){
        val layout = findViewById<ConstraintLayout>(R.id.profile_awards_layout)
        val awardRecyclerView = layout.findViewById<RecyclerView>(R.id.profile_awards_recycler_view)
        val emptyAwardsTextView = layout.findViewById<TextView>(R.id.profile_awards_empty)
        // The user's game-of-the-year picks for this game, highest year first, so the most recent
        // award leads the row.
        val gamesOfTheYear = viewModel.userCoordinator.user.gameOfYears.filter { it.gameId == viewModel.game.id }.sortedByDescending { it.year }
        if(gamesOfTheYear.isNotEmpty()){
            awardRecyclerView.visibility = View.VISIBLE
            emptyAwardsTextView.visibility = View.GONE
            awardRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            awardRecyclerView.adapter = GameProfileAwardsAdapter(gamesOfTheYear)
        }
        else {
            awardRecyclerView.visibility = View.GONE
            emptyAwardsTextView.visibility = View.VISIBLE
            emptyAwardsTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-Regular.ttf")
        }
    }

    private fun setupServiceViews(){
        val psnLayout = findViewById<ConstraintLayout>(R.id.profile_psn_layout)
        val xbnLayout = findViewById<ConstraintLayout>(R.id.profile_xbn_layout)
        val statsLayout = findViewById<ConstraintLayout>(R.id.profile_stats_layout)
        val gamerScoreTextView = xbnLayout.findViewById<TextView>(R.id.profile_gamerscore)
        gamerScoreTextView.typeface = Typeface.createFromAsset(assets, "Montserrat-Regular.ttf")
        // reloadServiceData takes two blocks. The first fills or hides the PSN and Xbox sections,
        // and the second fills or hides the stats section. Each reads psnGame, xboxGame, userStats
        // and the display flags from the view model when it runs, not when it is passed.
        viewModel.reloadServiceData(
            {
                if(viewModel.displayPsn) {
                    val trophiesView = psnLayout.findViewById<PSNTrophiesView>(R.id.profile_psn_trophies)
                    val psnGame = viewModel.psnGame
                    // A missing psnGame, userProgress or totals leaves every count null. Each
                    // count then goes through orZero before toString.
                    val totals = psnGame?.userProgress?.totals
                    trophiesView.platinum.text = totals?.platinum.orZero().toString()
                    trophiesView.gold.text = totals?.gold.orZero().toString()
                    trophiesView.silver.text = totals?.silver.orZero().toString()
                    trophiesView.bronze.text = totals?.bronze.orZero().toString()
                } else {
                    psnLayout.visibility = View.GONE
                }
                if(viewModel.displayXbn) {
                    val xboxGame = viewModel.xboxGame
                    gamerScoreTextView.text = xboxGame?.userData?.currentGamerScore.orZero().toString()
                } else {
                    xbnLayout.visibility = View.GONE
                }
            },
            {
                if(viewModel.userStats.isNotEmpty()) {
                    val statsRecyclerView = statsLayout.findViewById<RecyclerView>(R.id.profile_stats_recycler_view)
                    statsRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                    statsRecyclerView.adapter = GameProfileStatsAdapter(viewModel.userStats)
                } else {
                    statsLayout.visibility = View.GONE
                }
            }
        )
    }

    /**
     * Entry point for the add button. The cover is put into CachedValues under the game id before
     * the modal opens, the same cache onCreate reads through cachedGameCover.
     */
    fun addGameToList(){
        removeFragmentWithTag(ADD_GAME_TO_LIST_TAG)
        findViewById<RelativeLayout>(R.id.modal_fragment_layout)?.let {
            CachedValues.cacheGameCover(viewModel.game.id, viewModel.cover)
            val fragment = AddGameToListsFragment.newInstance(viewModel.game)
            supportFragmentManager.beginTransaction().addToBackStack(ADD_GAME_TO_LIST_TAG)
                .replace(R.id.modal_fragment_layout, fragment, ADD_GAME_TO_LIST_TAG).addToBackStack(null).commit()
        }
    }

    /**
     * Mirrors addGameToList but opens RateGameFragment. Here the transaction adds only the named
     * back-stack entry.
     */
    fun rateGame(){
        removeFragmentWithTag(ADD_GAME_TO_LIST_TAG)
        findViewById<RelativeLayout>(R.id.modal_fragment_layout)?.let {
            CachedValues.cacheGameCover(viewModel.game.id, viewModel.cover)
            val fragment = RateGameFragment.newInstance(viewModel.game, true)
            supportFragmentManager.beginTransaction().addToBackStack(ADD_GAME_TO_LIST_TAG)
                .replace(R.id.modal_fragment_layout, fragment, ADD_GAME_TO_LIST_TAG).commit()
        }
    }

    /**
     * onBackPressed closes whichever modal is on top. showSignUpAlert then gets a new coordinator
     * and wasGameAdded.
     */
    override fun cancelAddGameToListsFragment(wasGameAdded: Boolean) {
        onBackPressed()
        showSignUpAlert(LoggedInUserCoordinator(), wasGameAdded)
    }

    /**
     * Opens the picker for one list type in filter_fragment_layout under FILTER_FRAGMENT_TAG,
     * above the add-to-lists modal. That modal keeps its own tag, so the picker callbacks below
     * can still find it. A type with no branch yields null, and nothing opens.
     */
    override fun addGameToList(game: Game, type: UserListType) {
        val fragment: BaseModalFragment? = when(type){
            // Wishlist differs from backlog only in passing false as the first of the three
            // trailing flags.
            UserListType.WISHLIST -> {
                val
                        platforms = viewModel.userCoordinator.user.platformsForListType(UserListType.WISHLIST, game.id)
                PlatformSelectFragment.newInstance(game.platforms, platforms, UserListType.WISHLIST.title(),
                    null, UserListType.WISHLIST.list(viewModel
                        .userCoordinator.user.id), getString(R.string.save), false, true, true)
            }
            UserListType.BACKLOG -> {
                val platforms = viewModel.userCoordinator.user.platformsForListType(type, game.id)
                PlatformSelectFragment.newInstance(game.platforms, platforms, type.title(),
                    null, type.list(viewModel.userCoordinator.user.id), getString(R.string.save), true, true, true)
            }
            UserListType.CUSTOM -> CustomListSelectFragment.newInstance(game)
            UserListType.GOTY -> GOTYSelectFragement.newInstance(game, true)
            UserListType.COMPLETED, UserListType.COLLECTION -> {
                CollectGameSelectFragment.newInstance(type, game)
            }
            UserListType.FAVOURITES -> {
                val platforms = viewModel.userCoordinator.user.platformsForListType(type, game.id)
                val allPlatforms = game.platforms.toMutableList()
                // ALL is put first when it is missing, so a platform list [X, Y] becomes [ALL, X,
                // Y]. A list that already holds ALL keeps its order.
                if(!allPlatforms.contains(PlatformType.ALL)){
                    allPlatforms.add(0, PlatformType.ALL) }
                PlatformSelectFragment.newInstance(allPlatforms, platforms, type.title(), null,
                    type.list(viewModel.userCoordinator.user.id), getString(R.string.save), true, true,
                    true)
            }
            else -> null
        }
        fragment?.let {
            supportFragmentManager.beginTransaction().addToBackStack(FILTER_FRAGMENT_TAG).replace(R.id.filter_fragment_layout,
                it, FILTER_FRAGMENT_TAG).addToBackStack(null).commit()
        }
    }

    /**
     * The safe cast yields null when the ADD_GAME_TO_LIST tag holds another fragment, such as the
     * summary TextFragment or a ReviewFragment, and the selection is then not forwarded. Either
     * way the picker under FILTER is closed.
     */
    override fun platformFiltersSelected(platforms: ArrayList<PlatformType>, game: Game?, list: UserList?) {
        val addGameFragment = supportFragmentManager.findFragmentByTag(ADD_GAME_TO_LIST_TAG) as? AddGameToListsFragment
        addGameFragment?.platformFiltersSelected(platforms, game, list)
        cancelFragementWithTag(FILTER_FRAGMENT_TAG)
    }

    override fun closePlatformFilters() {
        cancelFragementWithTag(FILTER_FRAGMENT_TAG)
    }

    /**
     * Closes the rate modal, which was added under the ADD_GAME_TO_LIST tag in rateGame.
     */
    override fun cancelRateGameFragment() {
        cancelFragementWithTag(ADD_GAME_TO_LIST_TAG)
    }

    /**
     * The edit screen is opened inside the block given to cancelFragmentWithTag, the variant that
     * takes a lambda, not straight after the cancel. The user bundle is placed in CachedValues
     * before the fragment is created.
     */
    override fun reviewGame(rating: UserRating, game: Game) {
        cancelFragmentWithTag(ADD_GAME_TO_LIST_TAG){
            CachedValues.cachedUserBundle = viewModel.userCoordinator.userBundle()
            val fragment = EditReviewFragment.newInstance(rating, game, true)
            supportFragmentManager.beginTransaction().addToBackStack(FILTER_FRAGMENT_TAG).replace(
                R.id.filter_fragment_layout,
                fragment, FILTER_FRAGMENT_TAG).addToBackStack(null).commit()
        }
    }

    /**
     * reloadData is called on the add-to-lists modal first; onBackPressed then closes the picker
     * under FILTER that sits on top of it.
     */
    override fun closeCustomListSelection() {
        val addGameFragment = supportFragmentManager.findFragmentByTag(ADD_GAME_TO_LIST_TAG) as? AddGameToListsFragment
        addGameFragment?.reloadData()
        onBackPressed()
    }

    /**
     * Collection and completed-game results follow the same route: forward them to the
     * add-to-lists modal if it is present, then close the picker on top.
     */
    override fun collectGameSelectFragmentSavedCollection(values: List<UserCollectedGameData>, game: Game) {
        val addGameFragment = supportFragmentManager.findFragmentByTag(ADD_GAME_TO_LIST_TAG) as? AddGameToListsFragment
        addGameFragment?.collectionDataSelected(values, game)
        onBackPressed()
    }

    override fun collectGameSelectFragmentSavedCompletedGames(values: List<UserCompletedGameData>, game: Game) {
        val addGameFragment = supportFragmentManager.findFragmentByTag(ADD_GAME_TO_LIST_TAG) as? AddGameToListsFragment
        addGameFragment?.completedGamesDataSelected(values, game)
        onBackPressed()
    }

    /**
     * Finishing without saving only closes the topmost modal.
     */
    override fun collectGameSelectFragmentFinished() {
        onBackPressed()
    }

    /**
     * Chooses by service. PSN and Xbox open the in-app trophy and achievement screens, Twitch and
     * YouTube try their own apps and then the browser, and any other service opens the browser.
     */
    override fun externalServiceSelected(externalGame: ExternalGame) {
        when(externalGame.service){
            GameServiceType.PSN -> {
                // PSN needs a linked account. Without one, an alert offers PSNLoginActivity and no
                // trophy screen is started.
                if (viewModel.userCoordinator.isLoggedIntoGameService(GameServiceType.PSN)) {
                    // Collects the game's other PSN entries: with PSN ids A, B and C and B tapped,
                    // otherIds is [A, C]. They are sent in extra_ids only when the list is
                    // non-empty.
                    val otherIds = viewModel.game.externalGames.filter { it.service == externalGame.service && it.serviceId != externalGame.serviceId }.map { it.serviceId }
                    val intent = Intent(this, PSNGameTrophiesActivity::class.java)
                    // Only the service id and the game name are set; the other trophy fields are
                    // null or an empty list.
                    intent.putExtra("EXTRA_GAME", PSNGameTrophies(PSNGameData(externalGame.serviceId,
                        viewModel.game.name), null, null, null, emptyList()))
                    CachedValues.cachedUserBundle = viewModel.userCoordinator.userBundle()
                    if (otherIds.isNotEmpty()) {
                        intent.putExtra("extra_ids", otherIds.toCsv())
                    }
                    // getTransitionName can return null, in which case an empty name is passed to
                    // the transition.
                    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, coverImageView,
                        ViewCompat.getTransitionName(coverImageView) ?: "")
                    startActivity(intent, options.toBundle())
                } else {
                    val title = String.format(getString(R.string.psn_login_alert_title_trophies), viewModel.game.name)
                    val alertBuilder = AlertDialog.Builder(this, ThemeHelper.currentAlertTheme).setTitle(title)
                        .setMessage(getString(R.string.psn_login_alert_message_trophies))
                    alertBuilder.setPositiveButton(getString(R.string.alert_ok)) { _, _ ->
                        val intent = Intent(this, PSNLoginActivity::class.java)
                        startActivity(intent)
                    }
                    alertBuilder.setNeutralButton(getString(R.string.cancel), null)
                    alertBuilder.show()
                }
            }
            // Unlike PSN, Xbox has no login check, and ALTERNATE_IDS is always sent, even when no
            // other ids exist.
            GameServiceType.XBOXLIVE -> {
                val otherIds = viewModel.game.externalGames.filter { it.service == GameServiceType.XBOXLIVE
                        && it.serviceId != externalGame.serviceId }.map { it.serviceId }
                val alternateIds = otherIds.toCsv()
                val intent = Intent(this, XboxLiveGameAchievementsActivity::class.java)
                val game = XBLGame(XBLGameData(externalGame.serviceId, "" ,
                    viewModel.game.name, externalGame.serviceId, "", "" ), null)
                intent.putExtra("EXTRA_GAME", game)
                // The cover is cached under the Xbox game's id, not this game's id.
                CachedValues.cacheGameCover(game.id.orEmpty(), viewModel.cover)
                CachedValues.cachedUserBundle = viewModel.userCoordinator.userBundle()
                intent.putExtra("ALTERNATE_IDS", alternateIds)
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, coverImageView,
                    ViewCompat.getTransitionName(coverImageView) ?: "")
                startActivity(intent, options.toBundle())
            }
            GameServiceType.TWITCH -> {
                val url = externalGame.url
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // setPackage limits the intent to the Twitch app. If it cannot be started, the
                // exception is caught and the url is opened with no package, but only when URLUtil
                // accepts it.
                intent.setPackage("tv.twitch.android.viewer")
                try{
                    startActivity(intent)
                } catch(e: Exception){
                    if (URLUtil.isValidUrl(url)) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }
                }
            }
            GameServiceType.YOUTUBE -> {
                val url = externalGame.url
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // Same fallback as Twitch, aimed at the YouTube app first.
                intent.setPackage("com.google.android.youtube")
                try{
                    startActivity(intent)
                } catch(e: Exception){
                    if (URLUtil.isValidUrl(url)) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }
                }
            }
            else -> {
                var url = externalGame.url
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "https://$url"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                try{
                    startActivity(intent)
                } catch(e: Exception){}
            }
        }
    }

    override fun screenshotSelected(screenshot: Bitmap, position: Int) {
        // Every loaded screenshot is cached under the game id. Only the id and the tapped position
        // go in the intent, so ScreenshotActivity opens at that index.
        CachedValues.cacheScreenshots(screenshotsAdapter.values, viewModel.game.id)
        val intent = Intent(this, ScreenshotActivity::class.java)
        intent.putExtra("EXTRA_GAME", viewModel.game.id)
        intent.putExtra("START_SCREEN", position)
        startActivity(intent)
    }

    override fun cancelGOTYSelectFragement() {
        val addGameFragment = supportFragmentManager.findFragmentByTag(ADD_GAME_TO_LIST_TAG) as? AddGameToListsFragment
        addGameFragment?.reloadData()
        onBackPressed()
    }
    /**
     * Paging callback from the adapter. A request is made only when none is in flight and the last
     * page has not been reached, so repeated calls do not stack fetches. A null or empty page adds
     * nothing.
     */
    override fun fetchNextPageCommunityLists(){
        if(!communityListsViewModel.isLoading.get() && !communityListsViewModel.isLastPageCollected.get()){
            communityListsViewModel.fetchNextPage {
                if(!it.isNullOrEmpty()) { communityListsAdapter.itemsAdded(it) }
            }
        }
    }
    /**
     * The list owner is rebuilt as a User from the list item's fields and cached as a user bundle
     * before CustomListActivity starts. The tapped image serves as the shared element.
     */
    override fun communityListSelected(list: UserGameList, imageView: ImageView) {
        val intent = Intent(this, CustomListActivity::class.java)
        intent.putExtra("EXTRA_LIST_KEY", list.list)
        intent.putExtra("username_display", true)
        val user = User(list.list.data.userId, list.username, list.avatarId, list.premiumTier)
        val userCoordinator = ExternalUserCoordinator(ExternalUserCache(user), null, null, null)
        CachedValues.cachedUserBundle = userCoordinator.userBundle()
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, imageView,
            ViewCompat.getTransitionName(imageView) ?: "")
        startActivity(intent, options.toBundle())
        Analytics.logEvent(AnalyticType.COMMUNITY_ITEM_SELECTED, mapOf(TrackKey.TYPE to "List"))
    }
    override fun communityRatingSelected(rating: GameUserRating) {
        // The avatar comes from the friend service with the arguments 0, false, false and is
        // passed to showUser along with the user id.
        showUser(rating.rating.userId, communityRatingsViewModel.areaxFriendService.image(rating.rating.userId, 0, false, false))
        Analytics.logEvent(AnalyticType.COMMUNITY_ITEM_SELECTED, mapOf(TrackKey.TYPE to "Rating"))
    }
    override fun communityGotySelected(goty: GameUserGameOfTheYear) {
        showUser(goty.goty.userId, communityGotysViewModel.areaxFriendService.image(goty.goty.userId, 0, false, false))
        Analytics.logEvent(AnalyticType.COMMUNITY_ITEM_SELECTED, mapOf(TrackKey.TYPE to "Game of the year"))
    }
    override fun communityReviewSelected(rating: GameUserRating) {
        // A review opens in place as a ReviewFragment sliding up in modal_fragment_layout under
        // the ADD_GAME_TO_LIST tag, so back closes it. The reviewer's bundle and avatar are cached
        // first.
        val user = User(rating.rating.userId, rating.username, rating.avatarId, rating.premiumTier)
        val userCoordinator = ExternalUserCoordinator(ExternalUserCache(user), null, null, null)
        CachedValues.cachedUserBundle = userCoordinator.userBundle()
        CachedValues.cacheAreaxUserAvatar(communityReviewsViewModel.areaxFriendService.image(rating.rating.userId,
            0, false, false), rating.rating.userId)
        val fragment = ReviewFragment.newInstance(rating.rating, viewModel.game, true, true)
        supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
            .replace(R.id.modal_fragment_layout, fragment, ADD_GAME_TO_LIST_TAG).addToBackStack(null).commit()
        Analytics.logEvent(AnalyticType.COMMUNITY_ITEM_SELECTED, mapOf(TrackKey.TYPE to "Review"))
    }

    override fun franchiseSelected(franchise: Franchise, logo: Bitmap?, transitionImageView: ImageView) {
        // Nothing happens when canSelectItem returns false. The logo is cached by franchise id,
        // and the franchise travels in the intent as a Parcelable.
        if(canSelectItem()) {
            CachedValues.cacheFranchiseLogo(franchise.id, logo)
            val intent = Intent(this, FranchiseActivity::class.java)
            intent.putExtra("franchise", franchise as Parcelable)
            val mainActivity = this
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(mainActivity, transitionImageView,
                ViewCompat.getTransitionName(transitionImageView) ?: "")
            startActivity(intent, options.toBundle())

        }
    }

    private fun showUser(userId: String, avatar: Bitmap?){
        // Views are disabled while fetchUser runs. They are enabled again in its callback before
        // startFetchedUser receives the fetched user and the avatar.
        enableViewForLoading(false)
        val externalCoordinator = ExternalUserCoordinator(ExternalUserCache(User(userId)), null, null, null)
        externalCoordinator.fetchUser {
            enableViewForLoading(true)
            startFetchedUser(it, avatar)
        }
    }

    private fun playVideo(video: GameVideo){
        // Logs the watch first, then hands the video code to VideoActivity.
        Analytics.logEvent(AnalyticType.VIDEO_WATCHED)
        val intent = Intent(this, VideoActivity::class.java)
        intent.putExtra(VideoActivity.VIDEO_CODE, video.url)
        startActivity(intent)
    }

    /**
     * Shows one content layout, hides the other two, then reorders the tab images. bringToFront
     * puts each view it is called on above its siblings, so the last call ends highest and the tab
     * text row, raised last, stays above the images. Profile raises only the center image, which
     * then covers both side images. Details logs no analytics event.
     */
    private fun displayLayout(type: LayoutType){
        val detailsLayout = findViewById<ConstraintLayout>(R.id.details_layout)
        val profileLayout = findViewById<ConstraintLayout>(R.id.profile_layout)
        val communityLayout = findViewById<ConstraintLayout>(R.id.community_layout)
        val tabLinearLayout = findViewById<LinearLayout>(R.id.tabs_text_layout)
        val leftTabImage = findViewById<ImageView>(R.id.tab_left)
        val centerTabImage = findViewById<ImageView>(R.id.tab_center)
        val rightTabImage = findViewById<ImageView>(R.id.tab_right)
        when(type){
            LayoutType.DETAILS -> {
                detailsLayout.visibility = View.VISIBLE
                profileLayout.visibility = View.GONE
                communityLayout.visibility = View.GONE
                centerTabImage.bringToFront()
                leftTabImage.bringToFront()
                tabLinearLayout.bringToFront()
            }
            LayoutType.PROFILE -> {
                profileLayout.visibility = View.VISIBLE
                detailsLayout.visibility = View.GONE
                communityLayout.visibility = View.GONE
                centerTabImage.bringToFront()
                tabLinearLayout.bringToFront()
                Analytics.logEvent(AnalyticType.GAME_PROFILE_TAB_VIEWED)
            }
            LayoutType.COMMUNITY -> {
                detailsLayout.visibility = View.GONE
                profileLayout.visibility = View.GONE
                communityLayout.visibility = View.VISIBLE
                centerTabImage.bringToFront()
                rightTabImage.bringToFront()
                tabLinearLayout.bringToFront()
                Analytics.logEvent(AnalyticType.COMMUNITY_TAB_VIEWED)
            }
        }
    }

    /**
     * The three tabs that displayLayout switches between; DETAILS is the one showing when onCreate
     * returns.
     */
    enum class LayoutType {
        DETAILS,
        PROFILE,
        COMMUNITY
    }

    companion object {
        /**
         * Must match the literal tags used in onBackPressed, which cancels "FILTER" and then
         * "ADD_GAME_TO_LIST" by string.
         */
        private const val ADD_GAME_TO_LIST_TAG = "ADD_GAME_TO_LIST"
        private const val FILTER_FRAGMENT_TAG = "FILTER"
        /**
         * Divisor that turns a thumbnail's height into its width in setupVideos.
         */
        private const val YOUTUBE_VIDEO_ASPECT_RATIO = 0.7
    }
}
