/*
 * Routes taps on a profile's lists, platform collections and PSN, Xbox Live and Steam sections to
 * the matching detail screen. Each handler first asks canSelectItem() and returns at once if it
 * refuses. It then stores the chosen user's bundle in CachedValues.cachedUserBundle and starts the
 * target activity with a shared-element transition on the tapped image. No intent built here
 * carries the user, so the cache write must happen before startActivity. The add-collection and
 * add-custom-list callbacks are left empty.
 */
package com.valnonix.benjaminwordsworth.area_x.activities

import android.content.Intent
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat

import com.valnonix.benjaminwordsworth.area_x.activities.psn.PSNFriendsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.psn.PSNGamesActivity
import com.valnonix.benjaminwordsworth.area_x.activities.psn.PSNPlatinumsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.psn.PSNProfileActivity
import com.valnonix.benjaminwordsworth.area_x.activities.psn.PSNTrophyCabinetActivity
import com.valnonix.benjaminwordsworth.area_x.activities.steam.SteamFriendsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.steam.SteamGamesActivity
import com.valnonix.benjaminwordsworth.area_x.activities.steam.SteamProfileActivity
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.BacklogActivity
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.CompletedGamesActivity
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.CustomListActivity
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.FavouritesActivity
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.GameCollectionActivity
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.GameOfTheYearActivity
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.ReviewsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.UserRatingsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.userprofile.WishlistActivity
import com.valnonix.benjaminwordsworth.area_x.activities.xbl.XboxLiveAchievementCollectionActivity
import com.valnonix.benjaminwordsworth.area_x.activities.xbl.XboxLiveFriendsActivity
import com.valnonix.benjaminwordsworth.area_x.activities.xbl.XboxLiveGamesActivity
import com.valnonix.benjaminwordsworth.area_x.activities.xbl.XboxLiveProfileActivity
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.UserCollectionAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.psn.UserPSNListsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.steam.UserSteamListsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.xboxlive.profile.UserXBNListsAdapter
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.PSNSectionType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListDisplayType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListIconType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListLayoutType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListOrderType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.enums.steam.SteamSectionType
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XboxLiveSectionType
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserListSelection
import com.valnonix.benjaminwordsworth.area_x.interfaces.ViewSelector
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.ListData
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.ListDisplayConfig
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList

/**
 * Abstract and without onCreate, so subclasses supply the layout and the adapters that call back
 * into these handlers.
 */
abstract class ProfileSelectionActivity: AppCompatActivity(),
    UserListSelection,
    UserCollectionAdapter.UserCollectionSelection,
    UserPSNListsAdapter.PSNSectionSelector,
    UserXBNListsAdapter.XboxLiveSectionSelector,
    UserSteamListsAdapter.SteamSectionSelector,
    ViewSelector {

    /**
     * Overrides a property of an implemented interface. It starts as null, and nothing in this
     * class writes to it.
     */
    override var lastButtonSelectTime: Long? = null

    override fun userListSelected(list: UserList, selectedItemId: String?, user: UserCoordinator, transitionImageView: ImageView ) {
        if(!canSelectItem())
            return

        // The two stats types, the franchises type and year in review return without navigating,
        // so no cache write or transition happens for them. This when is an expression without
        // else, so a new UserListType value will not compile until it gets a branch here.
        val targetActivity = when( list.type ) {
            UserListType.WISHLIST -> WishlistActivity::class.java
            UserListType.FAVOURITES -> FavouritesActivity::class.java
            UserListType.COLLECTION -> GameCollectionActivity::class.java
            UserListType.COMPLETED -> CompletedGamesActivity::class.java
            UserListType.TOP_RATED -> UserRatingsActivity::class.java
            UserListType.GOTY -> GameOfTheYearActivity::class.java
            UserListType.CUSTOM -> CustomListActivity::class.java
            UserListType.BACKLOG -> BacklogActivity::class.java
            UserListType.STATS_COLLECTION -> return
            UserListType.STATS_RATINGS -> return
            UserListType.STATS_FRANCHISES -> return
            UserListType.YEAR_IN_REVIEW -> return
            UserListType.REVIEWS -> ReviewsActivity::class.java
        }

        val intent = Intent(this, targetActivity)
        // The whole list goes in under EXTRA_LIST_KEY. The item id is added only when one was
        // given.
        intent.putExtra("EXTRA_LIST_KEY", list)
        if (selectedItemId != null)
            intent.putExtra("ITEM_ID", selectedItemId)

        // Written before startActivity so the user is already in the cache when the target screen
        // is created.
        CachedValues.cachedUserBundle = user.userBundle()

        // An empty string is passed as the shared-element name when the image has no transition
        // name.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, transitionImageView, ViewCompat.getTransitionName(transitionImageView) ?: "")

        startActivity(intent, options.toBundle())
    }

    override fun userCollectionSelected(platform: PlatformType, user: UserCoordinator, transitionImageView: ImageView, listType: UserListType) {
        if(!canSelectItem())
            return

        // Builds a list object in place for a platform collection. Both the id and the display
        // config use listType.listId(), the owner is the logged-in user, the name is the enum
        // name, and the order is alphabetical. The object is built before the target check, so for
        // any type other than COLLECTION or COMPLETED it is thrown away.
        val dtoList = UserList(
            ListData(
                listType.listId(),
                LoggedInUser.user.id,
                listType.name,
                "",
                ListIconType.wishlist,
                true,
                ListLayoutType.DEFAULT,
                listType,
                ListDisplayType.COLLECTION,
                ListOrderType.ALPHABETICAL,
                false,
                null,
                0),
            ListDisplayConfig(
                listType.listId(),
                LoggedInUser.user.id,
                "")
        )

        // Only COLLECTION and COMPLETED map to a screen. Any other type yields null, and the elvis
        // returns before the cache write and navigation.
        val targetActivity = when(listType) {
            UserListType.COLLECTION -> GameCollectionActivity::class.java
            UserListType.COMPLETED -> CompletedGamesActivity::class.java
            else -> null
        } ?: return

        val intent = Intent(this, targetActivity)
        intent.putExtra("EXTRA_LIST_KEY", dtoList)
        // The platform is sent as its value field, not as the enum itself.
        intent.putExtra("EXTRA_PLATFORM", platform.value)

        CachedValues.cachedUserBundle = user.userBundle()
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, transitionImageView, ViewCompat.getTransitionName(transitionImageView) ?: "")
        startActivity(intent, options.toBundle())
    }

    /**
     * Empty overrides: on these screens, adding a collection or a custom list does nothing.
     */
    override fun addGameCollection(listType: UserListType) {}
    override fun addNewCustomList() {}

    override fun psnSectionSelected(type: PSNSectionType, user: UserCoordinator, transitionImageView: ImageView ) {
        if(!canSelectItem())
            return

        // Unlike the Xbox Live and Steam handlers, this one writes the cache before matching the
        // type. A type that falls to else therefore still replaces cachedUserBundle, even though
        // no screen opens.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, transitionImageView, ViewCompat.getTransitionName(transitionImageView) ?: "")
        CachedValues.cachedUserBundle = user.userBundle()

        // None of these intents carry extras; the target screens get the user only through the
        // cache written above.
        when( type ) {
            PSNSectionType.TROPHIES -> startActivity(Intent(this, PSNGamesActivity::class.java), options.toBundle())
            PSNSectionType.PROFILE -> startActivity(Intent(this, PSNProfileActivity::class.java), options.toBundle())
            PSNSectionType.FRIENDS -> startActivity( Intent(this, PSNFriendsActivity::class.java), options.toBundle())
            PSNSectionType.CABINET -> startActivity( Intent(this, PSNTrophyCabinetActivity::class.java), options.toBundle())
            PSNSectionType.PLATINUMS -> startActivity(Intent(this, PSNPlatinumsActivity::class.java), options.toBundle())
            else -> {}
        }
    }

    override fun xboxLiveSectionSelected(type: XboxLiveSectionType, user: UserCoordinator, transitionImageView: ImageView ) {
        if(!canSelectItem())
            return

        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, transitionImageView, ViewCompat.getTransitionName(transitionImageView) ?: "")

        // An exhaustive when with no else, so every XboxLiveSectionType value opens a screen and
        // none skips the cache write.
        val intent = when(type) {
            XboxLiveSectionType.ACHIEVEMENTS -> Intent(this, XboxLiveGamesActivity::class.java)
            XboxLiveSectionType.PROFILE -> Intent(this, XboxLiveProfileActivity::class.java)
            XboxLiveSectionType.FRIENDS -> Intent(this, XboxLiveFriendsActivity::class.java)
            XboxLiveSectionType.COLLECTION -> Intent(this, XboxLiveAchievementCollectionActivity::class.java)
        }

        CachedValues.cachedUserBundle = user.userBundle()
        startActivity(intent, options.toBundle())
    }

    override fun steamSectionSelected(type: SteamSectionType, user: UserCoordinator, transitionImageView: ImageView) {
        if(!canSelectItem())
            return

        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, transitionImageView, ViewCompat.getTransitionName(transitionImageView) ?: "")

        // Covers all three SteamSectionType values without else. A new value will not compile
        // until it is mapped here.
        val intent = when( type ) {
            SteamSectionType.GAMES -> Intent(this, SteamGamesActivity::class.java)
            SteamSectionType.PROFILE -> Intent(this, SteamProfileActivity::class.java)
            SteamSectionType.FRIENDS -> Intent(this, SteamFriendsActivity::class.java)
        }

        CachedValues.cachedUserBundle = user.userBundle()
        startActivity(intent, options.toBundle())
    }
}
