/*
 * Holds a user who is not the device user, together with that user's settings, and keeps in memory
 * the game lists that callers push in through the cache methods. Each cache call replaces what was
 * stored before, and each reader returns the last value set, or an empty list or map if nothing
 * was set. Platform lists come from the user model when it has entries, and otherwise from values
 * set through the update methods. Linked PSN, Xbox and Steam accounts use an explicitly set value
 * first, and otherwise are built from ids stored on the user. The premium tier is exposed as
 * LiveData seeded from the user.
 */
package com.fenlerel.areax_user_data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fenlerel.areax_user_data.util.UserRepositoryUtil
import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.areax_user_domain.model.backlog.BacklogGameItem
import com.fenlerel.areax_user_domain.model.collection.CollectedGameItem
import com.fenlerel.areax_user_domain.model.completed.CompletedGameItem
import com.fenlerel.areax_user_domain.model.favourite.FavouriteGameItem
import com.fenlerel.areax_user_domain.model.feature.PremiumFeature
import com.fenlerel.areax_user_domain.model.goty.GameOfTheYearItem
import com.fenlerel.areax_user_domain.model.list.CustomList
import com.fenlerel.areax_user_domain.model.list.UserList
import com.fenlerel.areax_user_domain.model.ratings.UserGameRatingItem
import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.model.user.User
import com.fenlerel.areax_user_domain.model.wishlist.WantedGameItem
import com.fenlerel.areax_user_domain.repository.ExternalUserRepository
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.psn_domain.model.game.PSNGame
import com.fenlerel.psn_domain.model.user.PSNUser
import com.fenlerel.steam_domain.model.SteamUser
import com.fenlerel.tags_domain.model.UserListTag
import com.fenlerel.xbn_domain.model.game.XBNGame
import com.fenlerel.xbn_domain.model.user.XBNUser

/**
 * user() and settings() return the same instances passed in here, so updateCustomLists changes the
 * User object that the caller also holds.
 */
class ExternalUserRepositoryImpl(private val user: User, private val settings: UserSettings): ExternalUserRepository {
    /**
     * These account overrides start as null; while one is null, its getter builds an account from
     * ids on user instead.
     */
    internal var psnUser: PSNUser? = null
    internal var steamUser: SteamUser? = null
    internal var xbnUser: XBNUser? = null
    private var wishlist: List<WantedGameItem> = listOf()
    private var favourites: List<FavouriteGameItem> = listOf()
    private var backlog: List<BacklogGameItem> = listOf()
    /**
     * Keyed by platform. The single-platform cache overload adds or replaces one key, while the
     * map overload swaps in a fresh mutable copy, so later per-platform writes never touch the
     * caller's map.
     */
    private var collection: MutableMap<Platform, List<CollectedGameItem>> = mutableMapOf()
    private var completedGames: MutableMap<Platform, List<CompletedGameItem>> = mutableMapOf()
    private var ratings: List<UserGameRatingItem> = listOf()
    private var gameOfTheYears: List<GameOfTheYearItem> = listOf()
    private var collectionPlatforms: List<Platform> = listOf()
    private var completedGamesPlatforms: List<Platform> = listOf()
    private var psnGames = listOf<PSNGame>()
    private var xbnGames = listOf<XBNGame>()
    /**
     * Seeded once from user.premiumTier, and no method in this class posts a new value to it.
     */
    private val _premiumTier: MutableLiveData<PremiumTier> = MutableLiveData(user.premiumTier)

    override fun user(): User {
        return user
    }

    override fun userId(): String {
        return user.id
    }

    override fun settings(): UserSettings {
        return settings
    }

    /**
     * Always false for this repository, which tells callers this is not the device user.
     */
    override fun isDeviceUser(): Boolean {
        return false
    }

    override fun listsInOrder(includeHidden: Boolean): List<UserList> {
        // Passes this repository to the util, so the util orders lists drawn from this instance.
        return UserRepositoryUtil.listsInOrder(includeHidden, this)
    }

    /**
     * Returns the first list with a matching id, or null when none matches.
     */
    override fun customList(id: String): CustomList? {
        return user.lists.find { it.id == id }
    }

    override fun collectionPlatforms(includeAll: Boolean): List<Platform> {
        // Example: collection items on PS5, PS5, SWITCH and ALL give [PS5, SWITCH, ALL] after
        // distinct, then [PS5, SWITCH] after the filter, then [ALL, PS5, SWITCH] when includeAll
        // is true. The fallback list in the else branch is returned as stored, and includeAll does
        // not apply to it.
        return if (user.collection.isNotEmpty()) {
            user.collection
                .map { it.platform }
                .distinct()
                .filter { it != Platform.ALL }
                .let { if (includeAll) it.toMutableList().apply { add(0, Platform.ALL) } else it }
        } else {
            collectionPlatforms
        }
    }

    override fun completedPlatforms(includeAll: Boolean): List<Platform> {
        // Same derivation as collectionPlatforms, but over user.completedGames, with
        // completedGamesPlatforms as the fallback.
        return  if (user.completedGames.isNotEmpty()) {
            user.completedGames
                .map { it.platform }
                .distinct()
                .filter { it != Platform.ALL }
                .let { if (includeAll) it.toMutableList().apply { add(0, Platform.ALL) } else it }
        } else {
            completedGamesPlatforms
        }
    }

    override fun listTags(): List<UserListTag> {
        // Always returns an empty list.
        return listOf()
    }

    override fun updateCustomLists(lists: List<CustomList>) {
        user.lists = lists
    }

    override fun updateCollectionPlatforms(platforms: List<Platform>) {
        collectionPlatforms = platforms
    }

    override fun updateCompletedGamesPlatforms(platforms: List<Platform>) {
        completedGamesPlatforms = platforms
    }

    override fun cacheWishlist(items: List<WantedGameItem>) {
        wishlist = items
    }

    override fun wishlistGameItems(): List<WantedGameItem> {
        return wishlist
    }

    override fun cacheBacklog(items: List<BacklogGameItem>) {
        backlog = items
    }

    override fun backlogGameItems(): List<BacklogGameItem> {
        return backlog
    }

    override fun cacheFavourites(items: List<FavouriteGameItem>) {
        favourites = items
    }

    override fun favouriteGameItems(): List<FavouriteGameItem> {
        return favourites
    }

    override fun cacheCollection(items: List<CollectedGameItem>, platform: Platform) {
        // Replaces only this platform's entry and leaves the other platforms cached.
        collection[platform] = items
    }

    override fun cacheCollection(items: Map<Platform, List<CollectedGameItem>>) {
        collection = items.toMutableMap()
    }

    override fun collectedGameItems(platform: Platform): List<CollectedGameItem> {
        // An uncached platform yields an empty list, never null.
        return collection[platform] ?: listOf()
    }

    override fun collection(): Map<Platform, List<CollectedGameItem>> {
        return collection
    }

    override fun cacheCompletedGames(items: List<CompletedGameItem>, platform: Platform) {
        this.completedGames[platform] = items
    }

    override fun cacheCompletedGames(items: Map<Platform, List<CompletedGameItem>>) {
        this.completedGames = items.toMutableMap()
    }

    override fun completedGameItems(platform: Platform): List<CompletedGameItem> {
        return this.completedGames[platform] ?: listOf()
    }

    override fun completedGames(): Map<Platform, List<CompletedGameItem>> {
        return this.completedGames
    }

    override fun cacheRatings(items: List<UserGameRatingItem>) {
        this.ratings = items
    }

    override fun ratingGameItems(): List<UserGameRatingItem> {
        return this.ratings
    }

    override fun cacheGameOfTheYears(items: List<GameOfTheYearItem>) {
        gameOfTheYears = items
    }

    override fun gameOfTheYearItems(): List<GameOfTheYearItem> {
        return gameOfTheYears
    }

    override fun psnUser(): PSNUser? {
        // An explicitly set account wins. Otherwise a new PSNUser is built on each call from a
        // non-blank user.psnUserId, and it is not stored in psnUser.
        return psnUser ?: if (user.psnUserId.isNotBlank()) {
            PSNUser(user.psnUserId)
        } else {
            null
        }
    }

    override fun setPsnUser(updatedPsnUser: PSNUser) {
        this.psnUser = updatedPsnUser
    }

    override fun cachePsnGames(games: List<PSNGame>) {
        psnGames = games
    }

    override fun cachedPsnGames(): List<PSNGame> {
        return psnGames
    }

    override fun xbnUser(): XBNUser? {
        // Only the xuid has to be non-blank. The gamertag is passed through as it is, even if it
        // is blank.
        return xbnUser ?: if (user.xbnXuid.isNotBlank()) {
            XBNUser(user.xbnXuid, user.xbnGamertag)
        } else {
            null
        }
    }

    override fun setXbnUser(updatedXbnUser: XBNUser) {
        this.xbnUser = updatedXbnUser
    }

    override fun cacheXbnGames(games: List<XBNGame>) {
        xbnGames = games
    }

    override fun cachedXbnGames(): List<XBNGame> {
        return xbnGames
    }

    override fun steamUser(): SteamUser? {
        // The display name comes from user.username. The else branch returns steamUser, which is
        // null at that point.
        return steamUser ?: if (user.steamId.isNotBlank()) {
            SteamUser(user.steamId, user.username)
        } else {
            steamUser
        }
    }

    override fun setSteamUser(updatedSteamUser: SteamUser) {
        this.steamUser = updatedSteamUser
    }

    override fun premiumTierLive(): LiveData<PremiumTier> {
        return _premiumTier
    }

    override fun premiumTier(): PremiumTier {
        // Falls back to BASIC when the LiveData holds no value.
        return _premiumTier.value ?: PremiumTier.BASIC
    }

    override fun accessToFeature(feature: PremiumFeature): Boolean {
        // Access is granted only when the current tier's feature collection contains the feature.
        return premiumTier().features.contains(feature)
    }
}
