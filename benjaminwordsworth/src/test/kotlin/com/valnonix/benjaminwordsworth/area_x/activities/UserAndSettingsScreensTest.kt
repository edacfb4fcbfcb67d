package com.valnonix.benjaminwordsworth.area_x.activities

import android.widget.ImageView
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
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.extensions.startFetchedUser
import com.valnonix.benjaminwordsworth.area_x.fragments.SettingsFragment
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.ReplacementServer

/** The user's profile, its lists and the list form, and every settings screen the settings page opens. */
@RunWith(RobolectricTestRunner::class)
class UserAndSettingsScreensTest {
    private lateinit var server: ReplacementServer

    @Before
    fun signIn() {
        server = signInWithLocalServer()
    }

    @After
    fun signOut() {
        LoggedInUser.user = User()
        server.stop()
    }

    @Test
    fun eachListOpensFromTheListsScreen() {
        val lists = open(ListsActivity::class.java)
        val screens = mapOf(UserListType.WISHLIST to WishlistActivity::class.java, UserListType.FAVOURITES to FavouritesActivity::class.java,
            UserListType.COLLECTION to GameCollectionActivity::class.java, UserListType.COMPLETED to CompletedGamesActivity::class.java,
            UserListType.TOP_RATED to UserRatingsActivity::class.java, UserListType.GOTY to GameOfTheYearActivity::class.java,
            UserListType.CUSTOM to CustomListActivity::class.java, UserListType.BACKLOG to BacklogActivity::class.java,
            UserListType.REVIEWS to ReviewsActivity::class.java)
        screens.forEach { (type, screen) ->
            openFrom(lists, screen) { lists.userListSelected(type.list("user-1"), null, signedInCoordinator(), ImageView(lists)) }
        }
        openFrom(lists, UserListFormActivity::class.java) { lists.addNewCustomList() }
        openFrom(lists, ListSettingsActivity::class.java) { lists.displaySortFilterMenu() }
    }

    @Test
    fun profileOpensForAFetchedUserAndAnEmptyCollectionStartsTheCreateFlow() {
        val drawer = open(MainDrawerActivity::class.java)
        openFrom(drawer, UserProfileActivity::class.java) { drawer.startFetchedUser(User("user-2") to null, null) }
        openFrom(drawer, CreateCollectionActivity::class.java) { drawer.addGameCollection(UserListType.COLLECTION) }
        open(NewVersionActivity::class.java)
    }

    @Test
    fun settingsRowsOpenTheirScreens() {
        val drawer = open(MainDrawerActivity::class.java)
        drawer.showSettings()
        ShadowLooper.idleMainLooper()
        val fragment = drawer.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        @Suppress("UNCHECKED_CAST")
        val adapter = recycler.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val opened = (0 until adapter.itemCount).mapNotNull { position ->
            val holder = adapter.createViewHolder(recycler, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            holder.itemView.performClick()
            ShadowLooper.idleMainLooper()
            shadowOf(drawer).nextStartedActivity?.takeIf { it.component != null }?.let { next ->
                @Suppress("UNCHECKED_CAST")
                val screen = Class.forName(next.component!!.className) as Class<android.app.Activity>
                Robolectric.buildActivity(screen, next).setup()
                screen.simpleName
            }
        }
        assertEquals(listOf(PSNLoginActivity::class.java, XboxLiveLoginActivity::class.java, SteamLoginActivity::class.java,
            AreaXAccountDetailsActivity::class.java, ProfileItemSettingsActivity::class.java, ListSettingsActivity::class.java,
            CollectionSettingsActivity::class.java, HomePageSettingsActivity::class.java,
            NotificationSettingsActivity::class.java, RatingSettingsActivity::class.java, DataExportActivity::class.java).map { it.simpleName }.sorted(),
            opened.distinct().sorted())
        // The theme setting belongs to no section of the page, so nothing in the app starts its screen.
        open(AppThemeSettingsActivity::class.java)
    }
}
