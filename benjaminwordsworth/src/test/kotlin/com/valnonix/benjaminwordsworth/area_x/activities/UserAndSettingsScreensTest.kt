/*
 * Robolectric tests drive the signed-in user's profile, lists, friends search and settings screens
 * against a local replacement server. Before each test the user signs in through
 * signInWithLocalServer, and the returned server is kept so its address can take direct HTTP posts
 * that seed accounts and lists. After each test the shared LoggedInUser state is reset and the
 * server stopped, so no signed-in state reaches the next test. Each test opens a screen, acts on
 * it by a call, a click or a touch, then runs the main looper with ShadowLooper until a condition
 * holds or a wall-clock deadline fails it. The private helpers walk view trees for profile
 * sections, turn a started Intent into a running activity, and bind and click every row of a
 * RecyclerView's adapter.
 */
package com.valnonix.benjaminwordsworth.area_x.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.activities.psn.PSNLoginActivity
import com.valnonix.benjaminwordsworth.area_x.activities.settings.AppThemeSettingsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.settings.AreaXAccountDetailsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.settings.CollectionSettingsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.settings.DataExportActivity
import com.valnonix.benjaminwordsworth.area_x.activities.settings.HomePageSettingsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.settings.ListSettingsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.settings.NotificationSettingsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.settings.PSNSettingsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.settings.SteamSettingsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.settings.ProfileItemSettingsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.settings.RatingSettingsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.steam.SteamLoginActivity
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.BacklogActivity
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.CompletedGamesActivity
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.CreateCollectionActivity
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.CustomListActivity
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.FavouritesActivity
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.GameCollectionActivity
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.GameOfTheYearActivity
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.ListsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.ReviewsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.UserListFormActivity
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.UserProfileActivity
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.UserRatingsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.WishlistActivity
import com.valnonix.benjaminwordsworth.area_x.activities.xbl.XboxLiveLoginActivity
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.friends.FriendsAdapter
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListActionType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListIconType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionType
import com.valnonix.benjaminwordsworth.area_x.enums.settings.DataExportOption
import com.valnonix.benjaminwordsworth.area_x.extensions.startFetchedUser
import com.valnonix.benjaminwordsworth.area_x.fragments.BlankFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.FriendsFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.IconSelectFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.NotificationTimeFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.SettingsFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.TermsOfServiceFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.UserProfileFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.modal.SortFilterFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.onboarding.postsignup.CreateCollectionFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.onboarding.postsignup.CreateCollectionPlatformsFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.settings.DeleteAccountFragment
import com.valnonix.benjaminwordsworth.area_x.fragments.settings.SupportOptionsFragment
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.managers.ThemeHelper
import com.valnonix.benjaminwordsworth.area_x.models.game.GameRsp
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNAuthTokens
import com.valnonix.benjaminwordsworth.area_x.services.await
import com.valnonix.benjaminwordsworth.area_x.storage.UserPersistenceCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.models.community.UserConnection
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUserData
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.WantedGame
import com.valnonix.benjaminwordsworth.area_x.viewmodels.settings.PSNSettingsViewModel.PSNSettingType
import com.valnonix.benjaminwordsworth.area_x.views.profileviews.sections.ProfileSectionView
import com.valnonix.benjaminwordsworth.area_x.views.viewholders.settings.CheckboxViewHolder
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.server.ReplacementServer
import java.io.File
import java.util.concurrent.TimeUnit

/** The user's profile, its lists and the list form, and every settings screen the settings page opens. */
@RunWith(RobolectricTestRunner::class)
class UserAndSettingsScreensTest {
    private lateinit var server: ReplacementServer

    @Before
    fun signIn() {
        // The returned server's baseUrl is what the tests below post seed data to, so it must be
        // stored before any test runs.
        server = signInWithLocalServer()
    }

    @After
    fun signOut() {
        // LoggedInUser is a shared object that outlives a single test in the same sandbox, so the
        // user and the PSN and Steam accounts are put back to their signed-out values here.
        LoggedInUser.user = User()
        LoggedInUser.psnUser = null
        LoggedInUser.steamUser = null
        server.stop()
    }

    @Test
    fun eachListOpensFromTheListsScreen() {
        val lists = open(ListsActivity::class.java)
        // Each list type is paired with the screen its selection must start; every pair is opened
        // in turn from the same lists screen.
        val screens = mapOf(UserListType.WISHLIST to WishlistActivity::class.java, UserListType.FAVOURITES to FavouritesActivity::class.java,
            UserListType.COLLECTION to GameCollectionActivity::class.java, UserListType.COMPLETED to CompletedGamesActivity::class.java,
            UserListType.TOP_RATED to UserRatingsActivity::class.java, UserListType.GOTY to GameOfTheYearActivity::class.java,
            UserListType.CUSTOM to CustomListActivity::class.java, UserListType.BACKLOG to BacklogActivity::class.java,
            UserListType.REVIEWS to ReviewsActivity::class.java)
        // The list is built for "user-1", the id the other tests in this class also pass, and
        // openFrom gets the class the selection should start.
        screens.forEach { (type, screen) ->
            openFrom(lists, screen) { lists.userListSelected(type.list("user-1"), null, signedInCoordinator(), ImageView(lists)) }
        }
        // addNewCustomList is the lists screen's own entry to the list form, so the form is
        // reached as a user would reach it.
        val form = openFrom(lists, UserListFormActivity::class.java) { lists.addNewCustomList() }
        // Clicking the icon row must bring up IconSelectFragment before an icon can be chosen.
        form.findViewById<View>(R.id.icon_layout).performClick()
        form.shows(IconSelectFragment::class.java)
        // onIconSelected takes a ListIconType ordinal; after a choice the picker must give way to
        // a BlankFragment.
        form.onIconSelected(ListIconType.heart.ordinal)
        form.shows(BlankFragment::class.java) // the picker slides out behind a blank page
        // The sort and filter menu of the lists screen is a separate activity,
        // ListSettingsActivity, not a fragment.
        openFrom(lists, ListSettingsActivity::class.java) { lists.displaySortFilterMenu() }
    }

    /** The wishlist's Filter button, disabled for its action, ignores a touch while Share stays enabled, and opens the filters once enabled again. */
    @Test
    fun aToolbarButtonDisabledForItsActionIgnoresATouch() {
        val lists = open(ListsActivity::class.java)
        val wishlist = openFrom(lists, WishlistActivity::class.java) {
            lists.userListSelected(UserListType.WISHLIST.list("user-1"), null, signedInCoordinator(), ImageView(lists))
        }
        // The device user's wishlist toolbar: Filter, Share, Add.
        fun button(position: Int) = wishlist.buttonsToolbarRecyclerView.findViewHolderForAdapterPosition(position)!!.itemView
        // Only the Filter action is disabled; Share and Add keep their state.
        wishlist.enableToolbarButton(ListActionType.FILTER, false)
        // A second of looper time lets the disabled state reach the bound toolbar rows before they
        // are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Share, at position 1, must stay enabled, so disabling one action does not disable the
        // others.
        assertTrue(button(1).isEnabled)
        touch(wishlist, button(0))
        ShadowLooper.idleMainLooper()
        // Nothing may be added under FILTER_FRAG_TAG while Filter is disabled, even though the
        // touch lands on its button.
        assertNull(wishlist.supportFragmentManager.findFragmentByTag(wishlist.FILTER_FRAG_TAG))
        wishlist.enableToolbarButton(ListActionType.FILTER, true)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The same touch on the same position now has to open the filters, which shows the earlier
        // miss came from the disabled state and not from where the finger landed.
        touch(wishlist, button(0))
        wishlist.shows(SortFilterFragment::class.java)
    }

    @Test
    fun profileOpensForAFetchedUserAndAnEmptyCollectionStartsTheCreateFlow() {
        // Notifications already allowed, so the only screen the drawer starts on opening is the new version notes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        UserPersistenceCoordinator().saveNewVersion("4.8.0")
        val drawer = open(MainDrawerActivity::class.java)
        // The empty block collects the NewVersionActivity the drawer starts on its own, so it is
        // not taken for the profile screen opened next.
        openFrom(drawer, NewVersionActivity::class.java) {}
        // The fetched user carries only its id and is paired with null; the profile screen must
        // still show UserProfileFragment for it.
        openFrom(drawer, UserProfileActivity::class.java) { drawer.startFetchedUser(User("user-2") to null, null) }
            .shows(UserProfileFragment::class.java)
        // Adding a collection while the collection is empty starts CreateCollectionActivity at its
        // platform choice.
        val create = openFrom(drawer, CreateCollectionActivity::class.java) { drawer.addGameCollection(UserListType.COLLECTION) }
        create.shows(CreateCollectionPlatformsFragment::class.java)
        // Choosing one platform moves the flow on to CreateCollectionFragment.
        create.platformsSelected(listOf(PlatformType.PS5))
        create.shows(CreateCollectionFragment::class.java)
    }

    @Test
    fun anotherUsersCustomListShowsInTheListsSectionOfTheirProfile() {
        // The list is posted straight to the server as a public list of user-2 holding one game
        // id; close() drops the response, since only the stored list matters.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "api/user-list").post(RequestBody.create(null,
            """{"id":"user-2","list":{"name":"Rainy day games","games":"g-1004","isPublic":true,"icon":0,"userId":"user-2","layout":0}}"""
        )).build()).execute().close()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        UserPersistenceCoordinator().saveNewVersion("4.8.0")
        val drawer = open(MainDrawerActivity::class.java)
        openFrom(drawer, NewVersionActivity::class.java) {}
        val profile = openFrom(drawer, UserProfileActivity::class.java) { drawer.startFetchedUser(User("user-2") to null, null) }
            .shows(UserProfileFragment::class.java)
        // single throws unless exactly one section of the profile is the LISTS section.
        val lists = profile.requireView().sections().single { it.viewModel.sectionType == UserProfileSectionType.LISTS }
        // The texts of the rows the section's two lists show.
        fun shown() = listOf(lists.topRecyclerView, lists.bottomRecyclerView).flatMap { recycler ->
            @Suppress("UNCHECKED_CAST")
            val adapter = recycler.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return@flatMap emptyList()
            (0 until adapter.itemCount).flatMap { adapter.createViewHolder(recycler, adapter.getItemViewType(it)).apply { adapter.bindViewHolder(this, it) }.itemView.let(::texts) }
        }
        // Twenty seconds of real time, with 100 ms of looper time each round, lets the profile's
        // fetch post its rows; on timeout check fails and reports what the section did show.
        val deadline = System.currentTimeMillis() + 20_000
        // shown() binds fresh view holders from each adapter instead of reading attached children,
        // so rows count even when the recyclers have not laid them out.
        while ("Rainy day games" !in shown()) {
            check(System.currentTimeMillis() < deadline) { "the Lists section shows ${shown()}" }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun theProfileTabShowsItsSectionsOneBelowAnotherInItsScrollView() {
        val drawer = open(MainDrawerActivity::class.java)
        // performClick on the bottom navigation item switches the drawer to the profile tab.
        drawer.findViewById<View>(R.id.bottom_nav_profile).performClick()
        val sections = drawer.shows(UserProfileFragment::class.java).requireView().findViewById<ScrollView>(R.id.user_profile_main_scroll_view).sections()
        // At least two sections must exist, the second must have a width, and its top must not be
        // above the first's bottom; the message lists each section's type, size and top for a
        // failure.
        assertTrue(sections.map { "${it.viewModel.sectionType} ${it.width}x${it.height} at ${it.top}" }.toString(),
            sections.size > 1 && sections[1].width > 0 && sections[1].top >= sections[0].bottom)
    }

    @Test
    fun aUserSearchScrolledToItsEndListsEachAccountOnce() {
        // Thirty names share the prefix the search types, more than the twenty the first page is
        // waited for, so a second page must load.
        val names = (1..30).map { "tidepool$it" }
        names.forEach {
            OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "api/user-data").post(RequestBody.create(null,
                """{"username":"$it","email":"$it@localhost","password":"secret123"}""")).build()).execute().close()
        }
        val drawer = open(MainDrawerActivity::class.java)
        drawer.findViewById<View>(R.id.bottom_nav_friends).performClick()
        val view = drawer.shows(FriendsFragment::class.java).requireView()
        val recycler = view.findViewById<RecyclerView>(R.id.recycler_view)
        // The cast reaches the adapter's view model, whose listData holds the results; only
        // UserConnection entries are counted as accounts.
        val adapter = recycler.adapter as FriendsAdapter
        fun shown() = adapter.viewModel.listData.filterIsInstance<UserConnection>().map { it.username }
        // This local waitFor hides the one used elsewhere; it also sleeps 20 ms of real time so
        // responses from background threads can arrive between looper runs.
        fun waitFor(what: String, done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 20_000
            while (!done()) {
                check(System.currentTimeMillis() < deadline) { "$what: ${shown()}" }
                Thread.sleep(20)
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            }
        }
        // Setting the text starts the search; "tidepool" matches all thirty accounts.
        view.findViewById<EditText>(R.id.search_bar_edit_text).setText("tidepool")
        // At least twenty, not exactly twenty, since a page may bring more.
        waitFor("the first page") { shown().size >= 20 }
        // A finger scrolls to the end in small steps, each a scroll event, faster than the next page's answer.
        fun scrollToEnd() { ShadowLooper.idleMainLooper(); while (recycler.canScrollVertically(1)) recycler.scrollBy(0, 50) }
        // Scrolling inside the wait keeps firing scroll events while the second page is still on
        // its way, the timing in which an account could be listed twice.
        waitFor("the second page") { scrollToEnd(); shown().size >= 30 }
        // One more scroll and two seconds of looper time give any late page request room to land
        // before the check.
        scrollToEnd()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // Sorting keeps duplicates, so a name shown twice makes the lists differ in length and
        // fails, while the order the pages arrive in does not matter.
        assertEquals(names.sorted(), shown().sorted())
    }

    @Test
    fun settingsRowsOpenTheirScreens() {
        val drawer = open(MainDrawerActivity::class.java)
        drawer.showSettings()
        val recycler = drawer.shows(SettingsFragment::class.java).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // A row that starts an activity yields that activity, built from the intent; a row that
        // starts nothing yields whatever fragment sits in the modal layout, or null, which
        // clickEachRow drops.
        val opened = recycler.clickEachRow {
            shadowOf(drawer).nextStartedActivity?.takeIf { it.component != null }?.let { build(it) } ?: drawer.supportFragmentManager.findFragmentById(R.id.modal_fragment_layout)
        }
        // Names are compared after distinct and sorting, so a modal fragment found after several
        // rows and the order of the rows do not matter, but every listed screen must appear and
        // nothing else.
        assertEquals(listOf(PSNLoginActivity::class.java, XboxLiveLoginActivity::class.java, SteamLoginActivity::class.java,
            AreaXAccountDetailsActivity::class.java, ProfileItemSettingsActivity::class.java, ListSettingsActivity::class.java,
            CollectionSettingsActivity::class.java, HomePageSettingsActivity::class.java, NotificationSettingsActivity::class.java,
            RatingSettingsActivity::class.java, DataExportActivity::class.java, SupportOptionsFragment::class.java,
            TermsOfServiceFragment::class.java).map { it.simpleName }.sorted(),
            opened.map { it.javaClass.simpleName }.distinct().sorted())
        // The built account screen is driven further: its delete row must show
        // DeleteAccountFragment.
        opened.filterIsInstance<AreaXAccountDetailsActivity>().single().run {
            findViewById<View>(R.id.del_account_layout).performClick()
            shows(DeleteAccountFragment::class.java)
        }
        // Every notification row is clicked with nothing collected; afterwards
        // NotificationTimeFragment must be shown.
        opened.filterIsInstance<NotificationSettingsActivity>().single().run {
            findViewById<RecyclerView>(R.id.recycler_view).clickEachRow { null }
            shows(NotificationTimeFragment::class.java)
        }
        // The theme setting belongs to no section of the page, so nothing in the app starts its screen.
        open(AppThemeSettingsActivity::class.java)
    }

    @Test
    fun signedInGameServicesOpenTheirSettings() {
        // Redirects are turned off so the authorize answer's Location header can be read; the code
        // is the text after "code=" in it.
        val code = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder()
            .url(server.baseUrl() + "psn-auth/authorize?redirect_uri=app://redirect").header("Cookie", "npsso=np1").build()
        ).execute().header("Location")!!.substringAfter("code=")
        // await turns the callback-taking authenticate into a Result; getOrThrow fails the test if
        // the token exchange fails.
        await<Result<PSNAuthTokens>> { LoggedInUser.psnAuthService.authenticate(code, "np1", it) }.getOrThrow()
        // The PSN account is set directly and the Steam account parsed from JSON, so both count as
        // signed in when settings open.
        LoggedInUser.psnUser = PSNUser(PSNUserData("acc-1", "harbor_fan", "", 0, null, false), null, listOf())
        LoggedInUser.steamUser = fromJson("""{"steamId":"s1","communityVisibilityState":3,"lastLogoffTimestamp":0,"personaName":"Gordon"}""")
        val drawer = open(MainDrawerActivity::class.java)
        drawer.showSettings()
        val recycler = drawer.shows(SettingsFragment::class.java).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Only intents for classes named with PSN or Steam are kept, one per component, and built;
        // the order asserted below needs PSN's row to come before Steam's.
        val opened = recycler.clickEachRow { shadowOf(drawer).nextStartedActivity }
            .filter { it.component?.className.orEmpty().let { name -> "PSN" in name || "Steam" in name } }.distinctBy { it.component }.map { build(it) }
        assertEquals(listOf(PSNSettingsActivity::class.java, SteamSettingsActivity::class.java), opened.map { it.javaClass })
    }

    @Test
    fun aGameRemovedFromTheWishlistLeavesIt() {
        startManifestProviders()
        // The game comes from a server-style JSON answer with one platform, which the wishlist
        // entry takes as its first platform.
        val game = fromJson<GameRsp>("""{"id":"g-1007","name":"Lantern Market","platforms":"60"}""").toGame()
        LoggedInUser.updateWishlist(listOf(WantedGame(game.id, "user-1", game.platforms.first(), 0)), false)
        val lists = open(ListsActivity::class.java)
        openFrom(lists, WishlistActivity::class.java) { lists.userListSelected(UserListType.WISHLIST.list("user-1"), null, signedInCoordinator(), ImageView(lists)) }
            .removeGameFromWishlist(game)
        assertTrue(LoggedInUser.user.wishlist.isEmpty())
    }

    @Test
    fun dataExportSharesTheCsvThroughTheFileProvider() {
        val export = open(DataExportActivity::class.java)
        // The wishlist option's position is looked up in the view model, so the test does not
        // depend on the order of the options.
        val position = export.viewModel.options.indexOfFirst { it.option == DataExportOption.WISHLIST }
        // The row is created and bound apart from the recycler, so its click listener is set even
        // though no layout has run.
        val row = export.adapter.createViewHolder(export.findViewById(R.id.recycler_view), export.adapter.getItemViewType(position))
        export.adapter.bindViewHolder(row, position)
        row.itemView.performClick()
        val deadline = System.currentTimeMillis() + 10_000
        // peekNextStartedActivity waits without consuming the intent, leaving it for
        // nextStartedActivity; the loop gives up after ten seconds of real time.
        while (shadowOf(export).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        val share = shadowOf(export).nextStartedActivity ?: error("the export shared nothing")
        // The started intent is a chooser, which carries the share intent in EXTRA_INTENT; the
        // stream URI is read from that inner intent.
        val uri = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("text/csv", share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        // The URI's authority and exports path come from the app's file provider, and its file
        // name must match the file written under filesDir.
        assertEquals("content://com.valnonix.benjaminwordsworth.area_x.fileprovider/exports/wishlistdataexport.csv", uri.toString())
        // The signed-in wishlist is empty, so the export holds only its header line.
        assertEquals("game,platform\n", File(export.filesDir, "wishlistdataexport.csv").readText())
    }

    @Test
    fun aSettingsRowReboundToAnotherSettingLeavesTheOneItShowedBefore() {
        // Opposite values for the two settings mean a row that keeps its first binding would show
        // the wrong value for the second.
        LoggedInUser.settings.displaySettings.data.syncPsn = true
        LoggedInUser.settings.displaySettings.data.hideZeroTrophies = false
        val psn = open(PSNSettingsActivity::class.java)
        val sync = psn.viewModel.settings.indexOfFirst { it.setting == PSNSettingType.SYNC_GAMES }
        val zero = psn.viewModel.settings.indexOfFirst { it.setting == PSNSettingType.IGNORE_ZERO_TROPHIES }
        // One holder is created for the sync row's view type and bound to sync, then rebound to
        // the zero-trophies setting as recycling would.
        val psnRow = psn.adapter.createViewHolder(psn.findViewById(R.id.recycler_view), psn.adapter.getItemViewType(sync))
        psn.adapter.bindViewHolder(psnRow, sync)
        psn.adapter.bindViewHolder(psnRow, zero)
        // Rebinding must not write the first setting's value into the second: sync stays true and
        // zero trophies stays false.
        assertEquals(listOf(true, false), listOf(PSNSettingType.SYNC_GAMES, PSNSettingType.IGNORE_ZERO_TROPHIES).map { psn.viewModel.isSettingSelected(it) })

        val themes = open(AppThemeSettingsActivity::class.java)
        // The cast gives access to the row's checkbox; the row is bound to the current theme
        // first, where it is checked.
        val themeRow = themes.adapter.createViewHolder(themes.findViewById(R.id.recycler_view), themes.adapter.getItemViewType(0)) as CheckboxViewHolder
        themes.adapter.bindViewHolder(themeRow, themes.viewModel.settings.indexOf(ThemeHelper.currentTheme))
        themes.adapter.bindViewHolder(themeRow, themes.viewModel.settings.indexOfFirst { it != ThemeHelper.currentTheme })
        // Rebound to a theme that is not current, the box must not stay checked from the earlier
        // binding.
        assertFalse(themeRow.checkBox.isChecked)
    }

    @Test
    fun signingOutForgetsTheGameServiceAccounts() {
        LoggedInUser.psnUser = PSNUser(PSNUserData("acc-1", "harbor_fan", "", 0, null, false), null, listOf())
        LoggedInUser.xblUser = fromJson("""{"data":{"xuid":"2533274800000001","gamerTag":"QuietMountain","avatarUrl":""}}""")
        LoggedInUser.steamUser = fromJson("""{"steamId":"s1","communityVisibilityState":3,"lastLogoffTimestamp":0,"personaName":"Gordon"}""")
        // logout must clear the accounts of all three game services set above, not only the user.
        LoggedInUser.logout()
        assertNull(LoggedInUser.psnUser)
        assertEquals(listOf(false, false), listOf(GameServiceType.XBOXLIVE, GameServiceType.STEAM).map { LoggedInUser.isLoggedIntoGameService(it) })
    }

    @Test
    fun aFailedSteamSignInCanBeTriedAgainOnTheSameScreen() {
        val login = open(SteamLoginActivity::class.java)
        // What the sign-in web page does: it sets the login cookie and moves on to the store.
        fun signIn(steamId: String) {
            // The cookie goes on the login page's address and holds the given Steam id, as the
            // sign-in page would leave it.
            CookieManager.getInstance().setCookie("https://store.steampowered.com/login/", "steamLoginSecure=$steamId%7C%7Ctoken")
            // The redirect to the store root is handed straight to the web view's client, as the
            // page's own navigation would trigger it.
            shadowOf(login.webView).webViewClient.shouldOverrideUrlLoading(login.webView, object : WebResourceRequest {
                override fun getUrl() = Uri.parse("https://store.steampowered.com/")
                override fun isForMainFrame() = true
                override fun isRedirect() = true
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            })
        }
        // A first sign-in with an unknown account must end in a dialog while the same screen stays
        // open.
        signIn("76561190000000099") // no such Steam account
        waitFor("the failed sign-in's dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The second sign-in on that screen must still reach the server and set steamUser, so the
        // failure must not leave the screen unable to try again.
        signIn("76561190000000001")
        waitFor("signed in to Steam") { LoggedInUser.steamUser != null }
    }

    /**
     * Depth first, a ProfileSectionView is taken whole without looking inside it, and a view that
     * is not a ViewGroup yields nothing; results keep layout order.
     */
    private fun View.sections(): List<ProfileSectionView> = if (this is ProfileSectionView) listOf(this)
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).sections() } }.orEmpty()

    /**
     * The class named by the intent's component is loaded and started with that same intent, so it
     * sees the extras the app put on it; setup runs it through creation to a resumed state.
     */
    @Suppress("UNCHECKED_CAST")
    private fun build(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** Binds and clicks each row, as a tap on it would, and keeps what [after] finds after each click. */
    private fun <T : Any> RecyclerView.clickEachRow(after: () -> T?): List<T> {
        // The unchecked cast lets holders of any type be created and bound through one adapter
        // reference.
        @Suppress("UNCHECKED_CAST")
        val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // mapNotNull leaves out every position whose after() returned null.
        return (0 until adapter.itemCount).mapNotNull { position ->
            val holder = adapter.createViewHolder(this, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            holder.itemView.performClick()
            // Running the looper lets work the click posted happen before after() looks at its
            // result.
            ShadowLooper.idleMainLooper()
            after()
        }
    }

    /** The main screen, started and laid out, so a finger's touch lands where its views are drawn. */
    private fun laidOutMainScreen(): MainDrawerActivity = open(MainDrawerActivity::class.java).also { drawer ->
        waitFor("the main screen laid out") { drawer.window.decorView.height > 0 }
    }

    /** The Home tab's settings icon, touched by a finger on a 360×640 dp screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aTouchOnTheHomeTabsSettingsIconOpensSettings() {
        val drawer = laidOutMainScreen()
        // The touch lands on the icon's drawn place, which is why the screen must be laid out
        // first.
        touch(drawer, drawer.findViewById<View>(R.id.home_fragment_layout).findViewById(R.id.settings))
        drawer.shows(SettingsFragment::class.java)
    }

    /** The Friends tab's settings icon, above its search field and page switcher, touched by a finger on a 360×640 dp screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aTouchOnTheFriendsTabsSettingsIconOpensSettings() {
        val drawer = laidOutMainScreen()
        touch(drawer, drawer.findViewById(R.id.bottom_nav_friends))
        val friends = drawer.shows(FriendsFragment::class.java).requireView()
        // The fragment's own view must have a height before its page switcher and icon can be
        // touched.
        waitFor("the Friends tab laid out") { friends.height > 0 }
        // The page switcher must read its four labels in this order.
        assertEquals(listOf("Area X", "PSN", "Xbox", "Steam"), texts(friends.findViewById(R.id.pager_layout)))
        // The settings icon sits above the switcher and search field, and a finger's touch there
        // must still reach it.
        touch(drawer, friends.findViewById(R.id.settings))
        drawer.shows(SettingsFragment::class.java)
    }

    /** Settings → Area X, touched by a finger: the account screen's rows read their words. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theAreaXAccountScreensRowsReadTheirWords() {
        val drawer = open(MainDrawerActivity::class.java)
        drawer.showSettings()
        val recycler = drawer.shows(SettingsFragment::class.java).requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Only attached children are searched, so the row exists only once the settings list has
        // laid out.
        fun areaXRow() = (0 until recycler.childCount).map { recycler.getChildAt(it) }.firstOrNull { "Area X" in texts(it) }
        waitFor("the settings page shows no Area X row") { areaXRow() != null }
        val account = openFrom(drawer, AreaXAccountDetailsActivity::class.java) { touch(drawer, areaXRow()!!) }
        // The first text of each of the three rows must be its label.
        assertEquals(listOf("Username", "Sign out", "Delete account"),
            listOf(R.id.username_layout, R.id.sign_out_layout, R.id.del_account_layout).map { texts(account.findViewById(it)).firstOrNull() })
    }

    /** The Profile tab's Game of the Year card, beside Top rated, reads its word. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theProfileTabsGameOfTheYearCardReadsItsWord() {
        val drawer = laidOutMainScreen()
        touch(drawer, drawer.findViewById(R.id.bottom_nav_profile))
        val profile = drawer.shows(UserProfileFragment::class.java).requireView()
        // The card's image view appears only once the profile has loaded its sections, so the test
        // waits for it.
        waitFor("the Profile tab shows no GOTY card") { profile.findViewById<View>(R.id.goty_section_item_image_view) != null }
        // The walk goes up from the image view to its nearest card_view ancestor; first throws if
        // none exists.
        val card = generateSequence(profile.findViewById<View>(R.id.goty_section_item_image_view)) { it.parent as? View }.first { it.id == R.id.card_view }
        // The whole card must show only its label, with no other text beside it.
        assertEquals(listOf("Game of the Year"), texts(card))
    }
}
