/*
 * Robolectric tests that open the app's activities against a ReplacementServer and walk through
 * them by calling their handlers directly. After each step they check which fragment is shown, or
 * the state of a view. The tests cover the drawer's tabs, modals and profile adverts, and
 * games-tab sections fed by a rating or wishlist that user-2 saves through the real network tasks.
 * They also cover list search with the platform picker, sign-up and onboarding, the password and
 * delete-account forms, and fragments restored after the system recreates them. Where answers
 * arrive on other threads, the tests poll up to a deadline, sleeping and idling the main looper in
 * turn. LoggedInUser.user is shared by all tests, so it is reset after each one.
 */
package com.valnonix.benjaminwordsworth.area_x.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.news.NewsProfileAdvertActivity
import com.valnonix.benjaminwordsworth.area_x.activities.settings.AreaXAccountDetailsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.OnboardingDashboardActivity
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.search.GameResult
import com.valnonix.benjaminwordsworth.area_x.engine.user.ExternalUserCache
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.ExternalUserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.GameVideoType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.GameRatingType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.enums.news.FeedProfileAdvertItem
import com.valnonix.benjaminwordsworth.area_x.enums.news.FeedProfileAdvertType
import com.valnonix.benjaminwordsworth.area_x.enums.onboarding.OnboardingFeature
import com.valnonix.benjaminwordsworth.area_x.enums.onboarding.OnboardingStage
import com.valnonix.benjaminwordsworth.area_x.enums.user.UserProfileOption
import com.valnonix.benjaminwordsworth.area_x.fragments.FriendsFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.GameFeedFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.SearchFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.TermsOfServiceFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.UserProfileFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.gamedetails.GameVideosFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.psn.PSNCompareFriendsFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.ActionSheetFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.PlatformSelectFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.news.NewsFeedFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.onboarding.AvatarSelectFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.onboarding.FeatureSelectFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.onboarding.LandingFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.onboarding.OnboardingCredentialsFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.onboarding.OnboardingGameServiceFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.onboarding.postsignup.CreateGotyTimelineFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.onboarding.postsignup.CreateRatingsFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.onboarding.postsignup.CreateTopTenGamesFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.onboarding.postsignup.CreateWishlistFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.onboarding.postsignup.OnboardingDashboardFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.settings.DeleteAccountFragment
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.game.GameRsp
import com.valnonix.benjaminwordsworth.area_x.models.user.Avatars
import com.valnonix.benjaminwordsworth.area_x.models.user.ratings.UserGameRatingRsp
import com.valnonix.benjaminwordsworth.area_x.models.user.wishlist.WishlistRsp
import com.valnonix.benjaminwordsworth.area_x.services.await
import com.valnonix.benjaminwordsworth.area_x.services.configuration.useForAllServices
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.ratings.UpdateUserRatingTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.user.wishlist.UpdateWishlistTask
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameVideo
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUserData
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.WantedGame
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities.OnboardingDashboardViewModel.OnboardingOption
import com.valnonix.benjaminwordsworth.area_x.views.forms.FormEntryView
import com.valnonix.benjaminwordsworth.area_x.views.gamefeed.FutureReleasesView
import com.valnonix.benjaminwordsworth.area_x.views.gamefeed.MostWantedGamesView
import com.valnonix.benjaminwordsworth.area_x.views.gamefeed.RecentReleasesView
import com.valnonix.benjaminwordsworth.area_x.views.gamefeed.RecentlyRatedView
import com.valnonix.benjaminwordsworth.area_x.views.gamefeed.TopRatedGamesView
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.GameRatingVerticalOrderViewHolder
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.GameMostWantedViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.server.ReplacementServer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** The drawer's tab pages and modals, and the sign-up flow's steps, each attached by the call the app makes for it. */
@RunWith(RobolectricTestRunner::class)
class FragmentScreensTest {
    /**
     * One server per test instance, stopped in signOut.
     */
    private val server = ReplacementServer.start(0).useForAllServices()

    @After
    fun signOut() {
        // Resetting to a blank User keeps one test's sign-in from carrying over into the next.
        LoggedInUser.user = User()
        server.stop()
    }

    @Test
    fun drawerTabsModalsAndProfileAdverts() {
        // The drawer opens with user-1 already signed in.
        LoggedInUser.user = User("user-1")
        val drawer = open(MainDrawerActivity::class.java)
        drawer.shows(NewsFeedFragment::class.java)
        drawer.shows(UserProfileFragment::class.java)
        drawer.shows(FriendsFragment::class.java)
        drawer.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.bottom_nav_games
        drawer.shows(GameFeedFragment::class.java)
        // Adding a game to the wishlist brings up the search page, which the next line checks.
        drawer.addGameCollection(UserListType.WISHLIST)
        drawer.shows(SearchFragment::class.java)
        // Every profile option is passed in, and the options appear as an action sheet.
        drawer.showUserProfileOptions(UserProfileOption.values().toList())
        drawer.shows(ActionSheetFragment::class.java)
        // The GOTY timeline advert opens NewsProfileAdvertActivity, which holds the timeline
        // fragment.
        val timeline = openFrom(drawer, NewsProfileAdvertActivity::class.java) {
            drawer.profileAdvertSelected(FeedProfileAdvertItem(null, FeedProfileAdvertType.GOTY_TIMELINE))
        }
        timeline.shows(CreateGotyTimelineFragment::class.java)
        // The heading is for the year before the clock's year: if the clock reads year Y, the text
        // is "Y-1 game of the year". Because it is computed, the check holds in any year.
        val lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1
        // The failure message lists every shown text, so a mismatch shows what appeared instead.
        assertTrue(shownTexts(timeline).toString(), "$lastYear game of the year" in shownTexts(timeline))
        openFrom(drawer, NewsProfileAdvertActivity::class.java) {
            drawer.profileAdvertSelected(FeedProfileAdvertItem(null, FeedProfileAdvertType.TOP_TEN))
        }.shows(CreateTopTenGamesFragment::class.java)
    }

    @Test
    fun theGamesTabListsLastMonthsReleaseNextMonthsGameAndAGameAnotherAccountRated() {
        // A MAIN rating of 80 by user-2 for g-1009, saved before the drawer opens so the recently
        // rated section has a game from another account.
        val rating = UserRating("", "user-2", "g-1009", GameRatingType.MAIN, 80, null, null, null, null, null, 0)
        // getOrThrow makes a refused save fail the test here, instead of later in the assertions.
        await<Result<UserGameRatingRsp>> { UpdateUserRatingTask("user-2", rating).execute(NetworkCoordinator(), it) }.getOrThrow()
        LoggedInUser.user = User("user-1")
        val drawer = open(MainDrawerActivity::class.java)
        drawer.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.bottom_nav_games
        val feed = drawer.shows(GameFeedFragment::class.java).requireView()
        // Reads each section's names again on every call, because the views fill in later. Future
        // releases wrap each game, hence it.game.name.
        fun sections(): List<List<String>> = listOf(
            allViews(feed).filterIsInstance<RecentReleasesView>().flatMap { view -> view.gameViewModel.sortedGames.map { it.name } },
            allViews(feed).filterIsInstance<FutureReleasesView>().flatMap { view -> view.gameViewModel.sortedGames.map { it.game.name } },
            allViews(feed).filterIsInstance<RecentlyRatedView>().flatMap { view -> view.gameViewModel.sortedGames.map { it.name } })
        // Polls for up to 30 seconds, until each of the three sections has at least one name. Each
        // pass sleeps so server replies can land, then runs up to 100 ms of main-looper work.
        val deadline = System.currentTimeMillis() + 30_000
        while (sections().any { it.isEmpty() } && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        // Released 20 days before the server started, newest first; due 30 days after; rated by user-2.
        assertEquals(listOf("Copper Comet", "Pale Meridian", "Copper Comet"), sections().map { it.firstOrNull() })
    }

    @Test
    fun theGamesTabsMostWantedSectionShowsTheCoverOfAGameAnotherAccountWishesFor() {
        // user-2 wishes for g-1010 on PS5, so the most-wanted section has a game from another
        // account.
        await<Result<List<WishlistRsp>>> { UpdateWishlistTask("user-2", listOf(WantedGame("g-1010", "user-2", PlatformType.PS5, 0))).execute(NetworkCoordinator(), it) }.getOrThrow()
        LoggedInUser.user = User("user-1")
        val drawer = open(MainDrawerActivity::class.java)
        drawer.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.bottom_nav_games
        // single() fails unless the feed holds exactly one MostWantedGamesView.
        val recycler = allViews(drawer.shows(GameFeedFragment::class.java).requireView()).filterIsInstance<MostWantedGamesView>().single().collapsedRecyclerView
        // 48 dp converted to pixels with the display density; for example, a density of 2 gives 96
        // px.
        val coverSize = 48 * drawer.resources.displayMetrics.density // at least a finger's width, not a sliver
        // Counts a cover only if it has an image id and is laid out at least coverSize in both
        // directions, so an empty or very small image view is not counted.
        fun shownCovers() = (0 until recycler.childCount).map { recycler.getChildViewHolder(recycler.getChildAt(it)) as GameMostWantedViewHolder }
            .filter { it.imageId.isNotEmpty() && it.imageView.width >= coverSize && it.imageView.height >= coverSize }.map { it.imageId }
        val deadline = System.currentTimeMillis() + 30_000
        while (shownCovers().isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        // Pale Meridian, wished for by user-2.
        assertEquals(listOf("g-1010"), shownCovers())
    }

    @Test
    fun theGamesTabsTopRatedRowsShowNoRankOrRatingColourOfTheEarlierGamesWhileAnotherPlatformsGamesLoad() {
        LoggedInUser.user = User("user-1")
        val drawer = open(MainDrawerActivity::class.java)
        drawer.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.bottom_nav_games
        // single() requires exactly one top-rated section in the feed.
        val topRated = allViews(drawer.shows(GameFeedFragment::class.java).requireView()).filterIsInstance<TopRatedGamesView>().single()
        val recycler = topRated.collapsedRecyclerView
        // Only the view holders currently attached to the recycler.
        fun rows() = (0 until recycler.childCount).map { recycler.getChildViewHolder(recycler.getChildAt(it)) as GameRatingVerticalOrderViewHolder }
        // First, every shown row must carry a rank text, proving the section loaded before the
        // filter is changed.
        waitFor("the top rated section shows no ranked game") { rows().isNotEmpty() && rows().all { it.orderTextView.text.isNotEmpty() } }
        // One platform picked in the section's filter; the rows are laid out again before its games come back.
        topRated.setFilteredPlatforms(arrayListOf(topRated.gameViewModel.filteredPlatforms.first()))
        val deadline = System.currentTimeMillis() + 30_000
        // Waits up to 30 seconds, polling every 5 ms without running the main looper, until the
        // view model has neither a loaded flag nor any games.
        while ((topRated.gameViewModel.hasLoadedGames || topRated.gameViewModel.sortedGames.isNotEmpty()) && System.currentTimeMillis() < deadline) Thread.sleep(5)
        // Measures and lays out the recycler by hand at its current size, so its rows are laid out
        // while the section has no games.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(recycler.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(recycler.height, View.MeasureSpec.EXACTLY))
        recycler.layout(recycler.left, recycler.top, recycler.right, recycler.bottom)
        // distinct() reduces all rows to the pairs that differ; the only allowed pair is an empty
        // rank with no rating background.
        assertEquals(listOf("" to null), rows().map { it.orderTextView.text.toString() to it.ratingTextView.background }.distinct())
    }

    @Test
    fun aMultiPlatformGamePickedInAListSearchTakesThePlatformChosenInThePicker() {
        LoggedInUser.user = User("user-1")
        val drawer = open(MainDrawerActivity::class.java)
        drawer.addGameCollection(UserListType.WISHLIST)
        val search = drawer.shows(SearchFragment::class.java)
        // The game has two platform ids, so picking the last one differs from taking the first.
        val game = fromJson<GameRsp>("""{"id":"g-1001","name":"Harbor Lights","platforms":"167,48"}""").toGame()
        // A fresh ImageView is passed as the view argument of the selection.
        search.gameResultSelected(GameResult(game, false, null), ImageView(drawer))
        drawer.shows(PlatformSelectFragment::class.java).platformSelected(game.platforms.last())
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the pick applies after 200 ms, then the picker slides out
        // Exactly one selected game is expected, holding only the platform picked.
        assertEquals(listOf(game.id to listOf(game.platforms.last())), search.viewModel.selectedGamesWithPlatforms.map { it.first.id to it.second })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a sign-up without an avatar file has no avatar (legacy graphics decode any path)
    fun signUpStepsThenTheOnboardingDashboardThenTheDrawer() {
        val start = open(StartActivity::class.java)
        // The block is empty: the test expects StartActivity to start onboarding without any call.
        val onboarding = openFrom(start, OnboardingActivity::class.java) {}
        onboarding.shows(LandingFragment::class.java)
        // Login opens its own activity; setupSelected then continues the sign-up flow in the
        // onboarding activity.
        openFrom(onboarding, AreaXLoginActivity::class.java) { onboarding.loginSelected() }
        onboarding.setupSelected()
        onboarding.shows(FeatureSelectFragment::class.java)
        // Only PSN is chosen, and the flow goes to the game-service step, then to the avatar step.
        onboarding.onboardingFeaturesSelected(listOf(OnboardingFeature.PSN))
        onboarding.shows(OnboardingGameServiceFragment::class.java)
        onboarding.onboardingStageCompleted(OnboardingStage.PSN)
        onboarding.shows(AvatarSelectFragment::class.java)
        // The first stock avatar is picked before the stage is completed.
        onboarding.onIconSelected(Avatars.avatars.first().id)
        onboarding.onboardingStageCompleted(OnboardingStage.AVATAR)
        onboarding.shows(OnboardingCredentialsFragment::class.java)
        // Valid details: the password "pw" is below the six-character minimum checked by the form
        // test, but here signUpUser is called directly rather than through the form.
        onboarding.signUpUser("newbie", "newbie@example.com", "pw")
        onboarding.shows(TermsOfServiceFragment::class.java)

        // Agreeing to the terms starts the sign-up call; the dashboard is the activity that its
        // reply starts.
        val dashboard = openFrom(onboarding, OnboardingDashboardActivity::class.java) {
            onboarding.termsOfServiceAgreed()
            // The server answers on another thread; the app then waits 2 s before opening the dashboard.
            val deadline = System.currentTimeMillis() + 10_000
            // Each pass idles 500 ms of main-looper time, so the 2 s wait passes after four passes
            // once the reply is in; the loop gives up after 10 s.
            while (shadowOf(onboarding).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
            }
        }
        dashboard.shows(OnboardingDashboardFragment::class.java)
        // Each dashboard option opens its own fragment in the same activity.
        dashboard.onboardingOptionSelected(OnboardingOption.CREATE_WISHLIST)
        dashboard.shows(CreateWishlistFragment::class.java)
        dashboard.onboardingOptionSelected(OnboardingOption.RATE_GAMES)
        dashboard.shows(CreateRatingsFragment::class.java)
        // Finishing onboarding opens the drawer, showing the user profile.
        openFrom(dashboard, MainDrawerActivity::class.java) { dashboard.onboardingFinished() }.shows(UserProfileFragment::class.java)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked image is a real PNG, decoded as a device does
    fun anImagePickedAtTheAvatarStepReplacesTheStockAvatar() {
        // Opened directly, without going through StartActivity.
        val onboarding = open(OnboardingActivity::class.java)
        onboarding.setupSelected()
        onboarding.shows(FeatureSelectFragment::class.java)
        onboarding.onboardingFeaturesSelected(listOf(OnboardingFeature.PSN))
        onboarding.shows(OnboardingGameServiceFragment::class.java)
        onboarding.onboardingStageCompleted(OnboardingStage.PSN)
        val avatarStep = onboarding.shows(AvatarSelectFragment::class.java)
        onboarding.onIconSelected(Avatars.avatars.first().id)
        // The avatar upload starts an image-picker activity for a result.
        avatarStep.uploadAvatar()
        val picked = Uri.parse("content://media/external/images/media/1")
        // An 8 by 8 bitmap encoded as PNG bytes in memory.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Registers those bytes under the content URI, so reading that URI through the content
        // resolver returns them.
        shadowOf(onboarding.contentResolver).registerInputStream(picked, ByteArrayInputStream(png.toByteArray()))
        // error() fails the test if the avatar step started no activity for a result.
        val picker = shadowOf(onboarding).peekNextStartedActivityForResult() ?: error("the avatar step opened no image picker")
        // Delivers RESULT_OK with the URI as data, the way a picker returns its choice.
        shadowOf(onboarding).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
        // The picked image clears the stock avatar that onIconSelected had set.
        assertNull(onboarding.viewModel.bundle.selectedAvatar)
    }

    @Test
    fun aPasswordCorrectedToSixCharactersNoLongerShowsTheTooShortError() {
        val onboarding = open(OnboardingActivity::class.java)
        onboarding.setupSelected()
        onboarding.shows(FeatureSelectFragment::class.java)
        onboarding.onboardingFeaturesSelected(listOf(OnboardingFeature.PSN))
        onboarding.shows(OnboardingGameServiceFragment::class.java)
        onboarding.onboardingStageCompleted(OnboardingStage.PSN)
        val form = onboarding.shows(OnboardingCredentialsFragment::class.java).requireView()
        // Types text into the input of the FormEntryView with the given id.
        fun fill(id: Int, text: String) = form.findViewById<FormEntryView>(id).binding.userInput.setText(text)
        // The error string filled in with 6 as the minimum length, to match the text the form
        // shows.
        val tooShort = onboarding.getString(R.string.signup_ax_invalid_password).format(6)
        fill(R.id.username_field, "newbie")
        fill(R.id.email_field, "newbie@example.com")
        // "pw" has 2 characters, under the minimum of 6, so the click should show the error.
        fill(R.id.password_field, "pw")
        form.findViewById<View>(R.id.continue_button).performClick()
        assertTrue(texts(form).toString(), tooShort in texts(form))
        // "secret123" has 9 characters, enough to pass the length check.
        fill(R.id.password_field, "secret123")
        form.findViewById<View>(R.id.continue_button).performClick()
        onboarding.shows(TermsOfServiceFragment::class.java)
        // The credentials form is read again after the terms page appears, and the earlier error
        // must be gone from it.
        assertFalse(texts(form).toString(), tooShort in texts(form))
    }

    @Test
    fun backOutOfDeletingTheAccountWhileTheServerRefusesLeavesTheAccountScreenTouchable() {
        LoggedInUser.user = User("user-1")
        val account = open(AreaXAccountDetailsActivity::class.java)
        // Tapping the delete row opens the delete-account form.
        account.findViewById<View>(R.id.del_account_layout).performClick()
        val form = account.shows(DeleteAccountFragment::class.java).requireView()
        // A wrong password, so the server refuses the deletion.
        form.findViewById<FormEntryView>(R.id.password_field).binding.userInput.setText("not-the-password")
        form.findViewById<View>(R.id.delete_button).performClick()
        // Backs out while the refused request may still be pending.
        account.onBackPressed()
        waitFor("the account screen stays untouchable after the server refused") {
            // The window takes touches again once FLAG_NOT_TOUCHABLE is cleared.
            account.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0
        }
        // The refused deletion leaves user-1 signed in.
        assertEquals("user-1", LoggedInUser.user.id)
    }

    @Test
    fun aGamesVideosPageRecreatedByTheSystemStillShowsItsVideos() {
        // One trailer video for game g1.
        val video = GameVideo("v1", "Trailer", GameVideoType.TRAILER, "abc", "g1", null)
        val page = recreated(GameVideosFragment.newInstance(listOf(video)))
        // After the restore, the view with id 1 must be an ImageView.
        assertTrue(page.requireView().findViewById<View>(1) is ImageView)
    }

    @Test
    fun aFriendComparePickerRecreatedByTheSystemKeepsTheUserItComparesAndTheirAvatar() {
        LoggedInUser.user = User("user-1")
        // A PSN friend with little data beyond account id and name.
        val friend = PSNUser(PSNUserData("acc-2", "friend_2", "", 0, null, false), null, listOf())
        val avatar = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // The coordinator wraps a cache built on a blank User, and the avatar bitmap is passed in
        // alongside it.
        val picker = recreated(PSNCompareFriendsFragment.newInstance(ExternalUserCoordinator(ExternalUserCache(User()), friend, null, null), avatar))
        // Comparing with the device user is offered only when another user's trophies are shown.
        assertEquals(View.VISIBLE, picker.requireView().findViewById<View>(R.id.compare_button).visibility)
        // The avatar drawable is still present after recreation.
        assertTrue(picker.avatarImageView.drawable != null)
    }

    /** [fragment] attached to a screen that the system then recreates (a turn of the device): the fragment it restores. */
    private fun <F : Fragment> recreated(fragment: F): F {
        // setup() takes the host activity through to resumed.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // commitNow attaches the fragment synchronously, so it is in place before the recreate.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // recreate() destroys and rebuilds the activity, and the fragment manager restores the
        // fragment from saved state.
        host.recreate()
        // Returns the restored instance, looked up by the original fragment's class.
        return host.get().shows(fragment.javaClass)
    }

    /**
     * Depth-first: the view itself, then each child's whole subtree in child order; a view that is
     * not a ViewGroup gives only itself.
     */
    private fun allViews(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { allViews(group.getChildAt(it)) } } ?: emptyList())
}
