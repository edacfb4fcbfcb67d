/*
 * Robolectric tests that sign into a local ReplacementServer before each test, then call the app's
 * screen starters (gameSelected, newsArticleSelected, userStatSelected and others) and check which
 * activity or fragment each one brings up. Most steps go through openFrom, whose block makes the
 * starter call and whose result is the opened activity. shows then checks a fragment on that
 * activity and hands it back for further taps. The tests share one Game parsed from JSON and build
 * news items with article. The touch tests instead wait for rows that the server's feed or the Add
 * sheet lay out, and tap them with touch. After each test the logged-in user is reset and the
 * server stopped, so no test inherits another's sign-in.
 */
package com.valnonix.benjaminwordsworth.area_x.activities

import android.graphics.Bitmap
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.news.NewsArticleActivity
import com.valnonix.benjaminwordsworth.area_x.activities.news.NewsArticleWebActivity
import com.valnonix.benjaminwordsworth.area_x.activities.news.NewsGroupActivity
import com.valnonix.benjaminwordsworth.area_x.activities.news.NewsReviewsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.CollectionStatsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.FranchiseStatsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.RatingStatsActivity
import com.valnonix.benjaminwordsworth.area_x.enums.game.GameVideoType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.GameRatingType
import com.valnonix.benjaminwordsworth.area_x.enums.user.PremiumTier
import com.valnonix.benjaminwordsworth.area_x.fragments.ScreenshotFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.TextFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.AddGameToListsFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.CollectGameSelectFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.CustomListSelectFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.GOTYSelectFragement
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.PlatformSelectFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.RateGameFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.review.EditReviewFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.review.ReviewFragment
import com.valnonix.benjaminwordsworth.area_x.models.game.GameUserRating
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.enums.news.NewsPublisher
import com.valnonix.benjaminwordsworth.area_x.enums.user.UserStatType
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.news.GameVideoNewsItem
import com.valnonix.benjaminwordsworth.area_x.models.news.NewsReviewItem
import com.valnonix.benjaminwordsworth.area_x.models.news.UserNewsGroup
import com.valnonix.benjaminwordsworth.area_x.storage.models.franchise.Franchise
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameVideo
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsArticle
import com.valnonix.benjaminwordsworth.area_x.storage.models.news.NewsFeedItem
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.ReplacementServer

/** The game, franchise, company, stats and news screens, each opened by the starter the app uses for it. */
@RunWith(RobolectricTestRunner::class)
class GameAndNewsScreensTest {
    /**
     * Filled in by signIn before each test. Because it is lateinit, reading it before signIn has
     * run throws instead of giving null.
     */
    private lateinit var server: ReplacementServer

    @Before
    fun signIn() {
        server = signInWithLocalServer()
    }

    @After
    fun signOut() {
        // Replaces the shared LoggedInUser with a blank User so the next test does not start in
        // this one's account, then stops the server this test talked to.
        LoggedInUser.user = User()
        server.stop()
    }

    /**
     * Every CSV field is empty except platformsCsv, which has one entry, so the platform sheet in
     * the last test has exactly one button to offer. JUnit builds a new test instance per test, so
     * each test parses its own copy.
     */
    private val game: Game = fromJson("""{"data":{"id":"g1","name":"Halo","developersCsv":"","publishersCsv":"","genresCsv":"",
        "platformsCsv":"48","originalReleaseDate":"","vrPlatformsCsv":"","description":"A ring world","gameModesCsv":"","seriesId":"","esrb":"NONE","pegi":"RATING_PENDING"},"ratings":[],"releaseDates":[],"videos":[],"externalGames":[],"franchises":[]}""")

    /**
     * Ties the item to game g1 and derives the slug, headline and local URL from id, with empty
     * side lists. Only the description changes which screen the news test expects.
     */
    private fun article(id: String, description: String) = NewsFeedItem(
        NewsArticle(id, "a-$id", NewsPublisher.IGN, null, "g1", "Headline $id", description, 0.0, "http://127.0.0.1/$id",
            false, false, 0, null, "IGN", false), listOf(), listOf())

    @Test
    fun gameOpensFromTheFeedWithItsModalsAndFranchiseScreenshotAndVideoFromTheGame() {
        val drawer = open(MainDrawerActivity::class.java)
        val gameScreen = openFrom(drawer, GameActivity::class.java) {
            // Passes the first PlatformType and a throwaway ImageView as the view the transition
            // starts from. The returned GameActivity is what the rest of the test drives.
            drawer.gameSelected(game, PlatformType.values().first(), null, ImageView(drawer))
        }
        // The shown texts are the failure message, so a miss prints what the screen did show.
        assertTrue(shownTexts(gameScreen).toString(), "Halo" in shownTexts(gameScreen))
        gameScreen.findViewById<View>(R.id.description).performClick()
        gameScreen.shows(TextFragment::class.java)
        gameScreen.addGameToList()
        gameScreen.shows(AddGameToListsFragment::class.java)
        // Each list type must open the modal paired with it here, checked in map order on the same
        // game screen.
        mapOf(UserListType.WISHLIST to PlatformSelectFragment::class.java, UserListType.CUSTOM to CustomListSelectFragment::class.java,
            UserListType.GOTY to GOTYSelectFragement::class.java, UserListType.COLLECTION to CollectGameSelectFragment::class.java
        ).forEach { (type, modal) -> gameScreen.addGameToList(game, type); gameScreen.shows(modal) }
        gameScreen.rateGame()
        gameScreen.shows(RateGameFragment::class.java)
        // A rating by another user, used below both for the editor and as a community review.
        val rating = UserRating("r1", "user-2", "g1", GameRatingType.MAIN, 8, null, null, "Great", "Loved it", null, 0)
        gameScreen.reviewGame(rating, game)
        gameScreen.shows(EditReviewFragment::class.java)
        // The rating wrapped with a count, tier and reviewer name is what the community path
        // takes, and it opens ReviewFragment rather than the editor.
        gameScreen.communityReviewSelected(GameUserRating(rating, 1, PremiumTier.BASIC, "kim"))
        gameScreen.shows(ReviewFragment::class.java)
        openFrom(gameScreen, FranchiseActivity::class.java) {
            gameScreen.franchiseSelected(Franchise("f1", "Halo series", "g1"), null, ImageView(gameScreen))
        }
        // The 4×4 bitmap is handed to the screenshots layout through ScreenshotAdded before
        // screenshotSelected asks for position 0. The screen that opens must show it in a
        // ScreenshotFragment.
        openFrom(gameScreen, ScreenshotActivity::class.java) {
            val shot = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
            ScreenshotAdded(gameScreen.findViewById(R.id.screenshots_layout), gameScreen)(shot, false)
            gameScreen.screenshotSelected(shot, 0)
        }.shows(ScreenshotFragment::class.java)
        // The video screen is started from the drawer's news path, not from the game screen.
        openFrom(drawer, VideoActivity::class.java) {
            drawer.newsVideoSelected(GameVideoNewsItem(game, GameVideo("v1", "Trailer", GameVideoType.TRAILER, "abc", "g1", null)))
        }
        // The game database screen is opened directly, with no starter call.
        open(GameDatabaseActivity::class.java)
    }

    /**
     * The first test's route to the game screen, shared by the two Back tests.
     */
    private fun openGame(): GameActivity {
        val drawer = open(MainDrawerActivity::class.java)
        return openFrom(drawer, GameActivity::class.java) { drawer.gameSelected(game, PlatformType.values().first(), null, ImageView(drawer)) }
    }

    /**
     * True while the window's flags lack FLAG_NOT_TOUCHABLE. Kotlin's infix and binds tighter than
     * ==, so the mask is applied before the comparison.
     */
    private fun touchable(screen: GameActivity) = screen.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0

    @Test
    fun backOutOfAReviewWhileItsReviewersProfileLoadsLeavesTheGameScreenTouchable() {
        val gameScreen = openGame()
        // Another user's review: a tap on the reviewer starts fetching that profile, then Back closes the review.
        val rating = UserRating("r1", "user-2", "g1", GameRatingType.MAIN, 8, null, null, "Great", "Loved it", null, 0)
        gameScreen.communityReviewSelected(GameUserRating(rating, 1, PremiumTier.BASIC, "kim"))
        // The username is looked up in the fragment's own view, so the tap lands in the open
        // review and not elsewhere on the game screen.
        gameScreen.shows(ReviewFragment::class.java).requireView().findViewById<View>(R.id.username).performClick()
        gameScreen.onBackPressed()
        // waitFor retries its check until it holds, and its text is what a failure reports. The
        // window must end up with the touch-blocking flag cleared once the late answer has been
        // handled.
        waitFor("the game screen stays untouchable after the reviewer's profile answered") { touchable(gameScreen) }
    }

    @Test
    fun backOutOfTheReviewEditorWhileTheReviewSavesLeavesTheGameScreenTouchable() {
        val gameScreen = openGame()
        // The user's own review: Save sends it, then Back closes the editor.
        gameScreen.reviewGame(UserRating("r2", "user-1", "g1", GameRatingType.MAIN, 80, null, null, null, null, null, 0), game)
        val editor = gameScreen.shows(EditReviewFragment::class.java).requireView()
        editor.findViewById<EditText>(R.id.body_edit_text).setText("Loved it")
        editor.findViewById<View>(R.id.save_button).performClick()
        // Back comes straight after Save, so the save's answer arrives after the editor has
        // closed.
        gameScreen.onBackPressed()
        waitFor("the game screen stays untouchable after the review was saved") { touchable(gameScreen) }
    }

    @Test
    fun statsScreensOpenFromTheProfileAndTheirListsFromThem() {
        val drawer = open(MainDrawerActivity::class.java)
        val collection = openFrom(drawer, CollectionStatsActivity::class.java) {
            // Each profile stat type opens its own stats screen. The collection and franchise
            // screens are kept so their lists can be opened from them.
            drawer.userStatSelected(UserListType.STATS_COLLECTION, ImageView(drawer))
        }
        // Any one UserStatType is enough to check that a company stat leads to the company list,
        // so the first is used.
        openFrom(collection, CompanyListActivity::class.java) { collection.showCompanyStat(UserStatType.values().first()) }
        val franchises = openFrom(drawer, FranchiseStatsActivity::class.java) {
            drawer.userStatSelected(UserListType.STATS_FRANCHISES, ImageView(drawer))
        }
        openFrom(franchises, FranchiseListActivity::class.java) { franchises.showFranchiseStat(UserStatType.values().first()) }
        openFrom(franchises, FranchiseActivity::class.java) {
            // From the franchise stats, a franchise opens the same FranchiseActivity the game
            // screen uses, this time with a stat type passed along.
            franchises.franchiseSelected(Franchise("f1", "Halo series", "g1"), UserStatType.values().first(), null, ImageView(franchises))
        }
        openFrom(drawer, RatingStatsActivity::class.java) { drawer.userStatSelected(UserListType.STATS_RATINGS, ImageView(drawer)) }
    }

    @Test
    fun newsScreensOpenFromTheFeed() {
        val drawer = open(MainDrawerActivity::class.java)
        // The two articles differ only in id and description length. This 301-character one must
        // open NewsArticleActivity, while the five-character one below must open
        // NewsArticleWebActivity.
        val long = article("n1", "x".repeat(301))
        val inApp = openFrom(drawer, NewsArticleActivity::class.java) { drawer.newsArticleSelected(long, null, ImageView(drawer)) }
        assertTrue(shownTexts(inApp).toString(), "Headline n1" in shownTexts(inApp))
        openFrom(drawer, NewsArticleWebActivity::class.java) {
            drawer.newsArticleSelected(article("n2", "short"), null, ImageView(drawer))
        }
        openFrom(drawer, NewsGroupActivity::class.java) {
            // A group for the shared game holding just the long article.
            drawer.newsGroupSelected(UserNewsGroup(game, null, mutableListOf(long)), listOf(), null, ImageView(drawer))
        }
        openFrom(drawer, NewsReviewsActivity::class.java) {
            drawer.newsReviewsSelected(NewsReviewItem(mutableListOf(long), "g1", "Halo", mutableListOf(), null, game), null, ImageView(drawer))
        }
    }

    @Test
    fun aTouchOnAServerArticleRowOpensItInTheAppWithItsText() {
        val drawer = open(MainDrawerActivity::class.java)
        // Wall-clock limit for the row's first appearance. The loop ends either way, and the
        // settle wait below keeps looking for the row.
        val deadline = System.currentTimeMillis() + 20_000
        // Searches only the laid-out children. A row scrolled off and recycled is not a child, so
        // this can return null even after the row once appeared.
        fun row() = drawer.findViewById<RecyclerView>(R.id.recycler_view).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).any { t -> "night-fishing" in t } } }
        // Idles the main looper in 100 ms steps so that work posted by the feed runs between
        // checks.
        while (row() == null && System.currentTimeMillis() < deadline) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val list = drawer.findViewById<RecyclerView>(R.id.recycler_view)
        val article = openFrom(drawer, NewsArticleActivity::class.java) {
            // The feed's differ commits its lists on the main looper after a background diff; the
            // row is touched once the list has laid them out, with the row scrolled wholly into view
            // (carousels that load above it push it down, behind the bottom bar on this small screen).
            waitFor("the news feed never settled") {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
                val settled = !list.hasPendingAdapterUpdates() && !list.isLayoutRequested && list.scrollState == RecyclerView.SCROLL_STATE_IDLE
                // shown is null when no row is found and false when the row is found but clipped.
                // A null value neither scrolls nor succeeds, so the wait simply goes round again.
                val shown = row()?.let { it.top >= 0 && it.bottom <= list.height }
                // Only a clipped row of a settled list is scrolled, by its own top offset, which
                // brings its top to the list's top edge. For example, a row at top 500 moves up
                // 500 pixels.
                if (settled && shown == false) list.scrollBy(0, row()!!.top)
                settled && shown == true
            }
            touch(drawer, row()!!)
        }
        // The opened article must show the body text the server gave that row.
        assertTrue(shownTexts(article).any { "twelve new fish" in it })
    }

    /** On a 360×640 dp screen, where the game screen's Add button is in view. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aTouchOnAListsNameInTheAddSheetTicksThatList() {
        val drawer = open(MainDrawerActivity::class.java)
        val gameScreen = openFrom(drawer, GameActivity::class.java) {
            drawer.gameSelected(game, PlatformType.values().first(), null, ImageView(drawer))
        }
        // The Add button's layout is tapped rather than addGameToList called, so the sheet opens
        // through its click handling.
        touch(gameScreen, gameScreen.findViewById(R.id.add_button_layout))
        val sheet = gameScreen.shows(AddGameToListsFragment::class.java).recyclerView
        // Looked up again on each call, since the sheet binds its rows after it opens and may
        // rebind them.
        fun wishlist() = (0 until sheet.childCount).map { sheet.getChildAt(it) }.firstOrNull { "Wishlist" in texts(it) }
        waitFor("the Add sheet shows no Wishlist row") { wishlist() != null }
        touch(gameScreen, wishlist()!!.findViewById(R.id.title))
        val platforms = gameScreen.shows(PlatformSelectFragment::class.java)
        // single() needs exactly one platform button, matching the game's one platformsCsv entry.
        touch(gameScreen, platforms.platformButtons.single().button)
        touch(gameScreen, platforms.requireView().findViewById(R.id.confirm_button))
        // A ticked Wishlist row lists its chosen platforms in a nested list. One child there means
        // the one platform was saved to that row.
        waitFor("the Wishlist row shows no platform") {
            wishlist()?.findViewById<RecyclerView>(R.id.selection_recycler_view)?.childCount == 1
        }
    }
}
