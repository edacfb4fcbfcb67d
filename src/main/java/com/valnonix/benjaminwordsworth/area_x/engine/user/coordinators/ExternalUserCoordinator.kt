/*
 * Adapts another person's account, held in an ExternalUserCache, to the user-coordinator contract
 * so the app can show that person's profile, avatars, linked PSN, Xbox Live and Steam accounts,
 * and game lists. Profile and list data live in the cache and are filled on demand by per-list
 * updaters before the inherited game lookup runs. Linked-service profiles start from the
 * constructor values and can be refreshed by fetchPSNUser and fetchXBNUser. Avatars and Xbox game
 * data are kept only in memory on this instance, and the image load and save hooks do nothing.
 * fetchUser and the downloaded account avatar hand their results back on the main thread.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators

import android.graphics.Bitmap
import com.valnonix.benjaminwordsworth.area_x.engine.friends.AreaXFriendImageService
import com.valnonix.benjaminwordsworth.area_x.engine.images.ImageDownloader
import com.valnonix.benjaminwordsworth.area_x.engine.psn.PSNUserHelper
import com.valnonix.benjaminwordsworth.area_x.engine.psn.PSNUserService
import com.valnonix.benjaminwordsworth.area_x.engine.services.gamematching.GameMatchingConfig
import com.valnonix.benjaminwordsworth.area_x.engine.steam.SteamUserHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.ExternalUserCache
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserUpdater
import com.valnonix.benjaminwordsworth.area_x.engine.user.backlog.UserBacklogUpdater
import com.valnonix.benjaminwordsworth.area_x.engine.user.collection.UserCollectionDateProvider
import com.valnonix.benjaminwordsworth.area_x.engine.user.collection.UserCollectionUpdater
import com.valnonix.benjaminwordsworth.area_x.engine.user.completedgames.UserCompletedGamesDateProvider
import com.valnonix.benjaminwordsworth.area_x.engine.user.completedgames.UserCompletedGamesUpdater
import com.valnonix.benjaminwordsworth.area_x.engine.user.favourites.UserFavouritesUpdater
import com.valnonix.benjaminwordsworth.area_x.engine.user.goty.UserGotyUpdater
import com.valnonix.benjaminwordsworth.area_x.engine.user.lists.UserListUpdater
import com.valnonix.benjaminwordsworth.area_x.engine.user.ratings.UserGameRatingUpdater
import com.valnonix.benjaminwordsworth.area_x.engine.user.wishlist.UserWishlistUpdater
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.enums.steam.SteamUserAvatarSize
import com.valnonix.benjaminwordsworth.area_x.enums.user.UserImageType
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserDataMergeService
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserRatingsCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.xboxlive.XboxLiveGameCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.xboxlive.XboxLiveUserSync
import com.valnonix.benjaminwordsworth.area_x.managers.CachedValues
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.gameservice.GameServiceBundle
import com.valnonix.benjaminwordsworth.area_x.models.user.Avatars
import com.valnonix.benjaminwordsworth.area_x.models.user.UserAvatar
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XboxGameUserAchievements
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XboxLiveUserSummary
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.UserSettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Functionality for handling an external user
 */
class ExternalUserCoordinator(private val externalUserCache: ExternalUserCache, psnUserProfile: PSNUser?, xboxLiveProfile: XBLUser?, steamUser: SteamUser?) : UserCoordinator(), XboxLiveUserSync, XboxLiveGameCache {

    override val isExternalUser = true
    /**
     * Starts as the same ExternalUserCache the updaters below are built with; because it is a var
     * it can be reassigned, while the updaters keep writing to the original cache.
     */
    override var userCache: UserCache = externalUserCache
    override val ratingCache: UserRatingsCache
        get() = externalUserCache

    /**
     * When the cache has no settings, each read builds a new default UserSettings that is not
     * stored, so changes made to that fallback object are not kept.
     */
    override val settings: UserSettings
        get() = externalUserCache.settings ?: UserSettings()

    /**
     * Same fallback as settings: an empty User is built on every call while the cache holds none,
     * and it is never written back.
     */
    override fun user(): User {
        return externalUserCache.user ?: User()
    }

    /**
     * Set only by a successful fetchUser, after which later fetchUser calls answer from it without
     * a request; nothing in this class clears it, so updateUser does not change what fetchUser
     * returns.
     */
    private var fetchedUser: User? = null
    /**
     * Non-null only while a fetchUser request is running, which stops a second request from
     * starting; it is cleared on the main thread when the response arrives.
     */
    private var userFetcher: UserUpdater? = null

    /**
     * Holds at most one bitmap per service, filled by successful downloads in avatar(type,
     * handler) and by saveAvatar, and kept only as long as this object lives.
     */
    private val cachedAvatars = mutableMapOf<GameServiceType, Bitmap>()
    /**
     * These three profiles come from the constructor; PSN is replaced by updatePsnUser or
     * fetchPSNUser, Xbox Live by cacheXboxLiveUser or fetchXBNUser, and Steam only by assigning
     * this property directly.
     */
    var psnUserProfile: PSNUser? = psnUserProfile
    var xboxLiveProfile: XBLUser? = xboxLiveProfile
    var steamUser: SteamUser? = steamUser

    // User Service
    private val imageService = AreaXFriendImageService(null)
    private val psnUserService = PSNUserService()

    // Update services
    private val wishlistUpdater = UserWishlistUpdater(externalUserCache, externalUserCache)
    /**
     * Each updater gets externalUserCache as both of its first two arguments, so what it fetches
     * is written to the cache that gamesForList reads from; each updater that needs a
     * NetworkCoordinator gets a new one of its own.
     */
    private val favouritesUpdater = UserFavouritesUpdater(externalUserCache, externalUserCache)
    private val backlogUpdater = UserBacklogUpdater(externalUserCache, externalUserCache, NetworkCoordinator())
    private val listsUpdater = UserListUpdater(externalUserCache, externalUserCache, NetworkCoordinator())
    private val ratingsUpdater = UserGameRatingUpdater(externalUserCache, externalUserCache, NetworkCoordinator())
    private val gotyUpdater = UserGotyUpdater(externalUserCache, externalUserCache)
    /**
     * territory is read once, while this object is being built, so the date providers keep that
     * value.
     */
    private val collectionUpdater = UserCollectionUpdater(externalUserCache, externalUserCache, UserCollectionDateProvider(territory, null))
    private val completedGmaesUpdater = UserCompletedGamesUpdater(externalUserCache, externalUserCache, UserCompletedGamesDateProvider(territory, null))

    /**
     * Holds this user's Xbox Live achievement summaries in memory only; it starts empty and is
     * replaced as a whole by cacheXboxLiveGames, overrideGames and saveGames.
     */
    private var xbnGames = listOf<XboxGameUserAchievements>()

    /**
     * Attempts to retrieve the avatar of the user. Checks the built-in avatars first,
     * then the shared cache, and finally downloads the user's avatar image.
     */
    override fun userAvatarImage(handler: (Pair<Bitmap?, UserAvatar?>) -> Unit) {
        // Quickly query our mapped images to see if we have a matching image there
        val match = Avatars.avatars.firstOrNull { it.id == user.data.avatarId }
        // A built-in avatar is returned at once on the caller's thread, as a UserAvatar with no
        // bitmap.
        if (match != null) {
            handler(Pair(null, match))
            return
        }

        // If there is no matching built-in avatar, check the shared cache.
        val cached = CachedValues.removeAreaxUserAvatar(user.id)
        // A hit in the shared cache is also returned at once, this time as a bitmap with no
        // UserAvatar.
        if (cached != null) {
            handler(Pair(cached, null))
            return
        }

        // Download the user's profile picture. The image is returned async on the main thread.
        imageService.userImage(UserImageType.AVATAR, user.id, null, 0) { image ->
            if (image != null) {
                // The handler runs only when the download produced an image, so on failure it is
                // never called and callers must not wait for a reply.
                GlobalScope.launch(Dispatchers.Main) {
                    handler(Pair(image, null))
                }
            }
        }
    }

    /**
     * Reads only what is already in memory and never starts a download.
     */
    override fun avatar(gameServiceType: GameServiceType): Bitmap? {
        return this.cachedAvatars[gameServiceType]
    }

    /**
     * Tries to resolve the avatar from the cache. If no cache, tries to fetch the avatar from the given service type
     * async.
     * @param gameServiceType What service is getting fetched.
     * @return Nothing. Runs the handler with the downloaded image, if a download was started.
     */
    override fun avatar(gameServiceType: GameServiceType, handler: (Bitmap?) -> Unit) {
        // A bitmap already in memory answers at once on the caller's thread; for example, a second
        // PSN request after a successful download gets the stored bitmap with no new fetch.
        cachedAvatars[gameServiceType]?.let {
            handler(it)
            return
        }
        when (gameServiceType) {
            GameServiceType.PSN -> {
                psnUser()?.let {
                    // With no PSN profile, no URL from the helper, or an empty URL, the method
                    // ends without calling the handler; the Xbox and Steam branches behave the
                    // same way.
                    val url = PSNUserHelper.smallestAvatarUrl(it) ?: return
                    if (url.isNotEmpty()) {
                        ImageDownloader.fetchImage(it.accountId, url) { bitmap ->
                            bitmap?.let {
                                // Only a successful download is stored, and the handler is still
                                // called with null on failure, so the caller can fall back to
                                // something else.
                                cachedAvatars[GameServiceType.PSN] = it
                            }
                            handler(bitmap)
                        }
                    }
                }
            }
            GameServiceType.XBOXLIVE -> {
                xboxLiveUser()?.let {
                    // The Xbox branch uses the profile's main avatar URL and its xuid, in the same
                    // way the PSN branch uses the account id.
                    val url = it.mainProfileAvatarUrl ?: return
                    if (url.isNotEmpty()) {
                        ImageDownloader.fetchImage(it.xuid, url) { bitmap ->
                            bitmap?.let {
                                cachedAvatars[GameServiceType.XBOXLIVE] = it
                            }
                            handler(bitmap)
                        }
                    }
                }
            }
            GameServiceType.STEAM -> {
                val user = steamUser()
                // Unlike the other branches, the helper is called even when steamUser() is null;
                // whether that yields a URL is up to the helper.
                val url = SteamUserHelper.profilePictureURLOrBestFit(user, SteamUserAvatarSize.MEDIUM) ?: return
                if (url.isNotEmpty()) {
                    ImageDownloader.fetchImage(user?.steamId ?: "", url) { bitmap ->
                        bitmap?.let {
                            cachedAvatars[GameServiceType.STEAM] = it
                        }
                        handler(bitmap)
                    }
                }
            }
            else -> {}
        }
    }

    override fun saveAvatar(bitmap: Bitmap, gameServiceType: GameServiceType) {
        // Overwrites any avatar that an earlier download stored for the same service.
        this.cachedAvatars[gameServiceType] = bitmap
    }

    override fun updateUser(updatedUser: User) {
        this.externalUserCache.user = updatedUser
    }

    override fun updateLists(updatedLists: List<UserList>) {
        // When the cache holds no user, the safe call drops the lists without any notice;
        // updateRatings below does the same.
        this.externalUserCache.user?.lists = updatedLists
    }

    override fun updateRatings(updatedRatings: List<UserRating>) {
        this.externalUserCache.user?.ratings = updatedRatings
    }

    override fun userDataConflictMerger(): UserDataMergeService = externalUserCache

    /**
     * For an external user, "logged in" means a linked account id is present: a PSN profile whose
     * accountId is empty gives false, AREAX always gives true, and any other service type gives
     * false.
     */
    override fun isLoggedIntoGameService(serviceType: GameServiceType): Boolean {
        return when (serviceType) {
            GameServiceType.PSN -> {
                !(psnUser()?.accountId.isNullOrEmpty())
            }
            GameServiceType.XBOXLIVE -> {
                !(xboxLiveUser()?.xuid.isNullOrEmpty())
            }
            GameServiceType.STEAM -> {
                !(steamUser()?.steamId.isNullOrEmpty())
            }
            GameServiceType.AREAX -> true
            else -> false
        }
    }

    /**
     * Creates a generic service model for a platform.
     * @param type What platform are we creating information for?
     * @return Service model containing information about the given service.
     */
    override fun gameServiceBundle(type: GameServiceType): GameServiceBundle {
        return GameServiceBundle(type, null, this.isLoggedIntoGameService(type), this.usernameForServiceType(type))
    }

    override fun settings(): UserSettings {
        return settings
    }

    override fun doesDeviceUserFollowUser(): Boolean {
        // The non-empty id check means the empty fallback User is never counted as followed.
        return this.user.id.isNotEmpty() && LoggedInUser.cachedFollowingIds.contains(user.id)
    }

    /**
     * Returns the already fetched user if there is one. Otherwise queries the server for the user.
     * @return Nothing. Runs the handler with the user and settings on success, or with nulls on failure
     * or while a fetch is already running.
     */
    fun fetchUser(handler: (Pair<User?, UserSettings?>) -> Unit) {
        fetchedUser?.let {
            // The settings come from the cache as it is now, not as it was when the user was
            // fetched.
            handler(Pair(fetchedUser, externalUserCache.settings))
            return
        }
        if (userFetcher != null) {
            // A fetch already in progress gets nulls right away, which looks the same to the
            // caller as a failed fetch.
            handler(Pair(null, null))
            return
        }
        // The cache is passed in all three cache roles, so the response ends up where user() and
        // settings read from.
        userFetcher = UserUpdater(this.externalUserCache, this.externalUserCache, NetworkCoordinator(), this.externalUserCache)
        userFetcher?.update(this.user.id) {
            GlobalScope.launch(Dispatchers.Main) {
                // The guard is cleared before the handler runs, so the handler can call fetchUser
                // again.
                userFetcher = null
                // A deleted account, or a cache still empty after the update, gives nulls and
                // leaves fetchedUser unset, so the next call sends a new request.
                if (!it.deleted && externalUserCache.user != null) {
                    fetchedUser = externalUserCache.user
                    handler(Pair(externalUserCache.user, externalUserCache.settings))
                } else {
                    handler(Pair(null, null))
                }
            }
        }
    }

    override fun gamesForList(type: UserListType, platform: PlatformType, handler: (List<Game>) -> Unit) {
        // Use the locally known game ids if there are any. Otherwise fetch the list for the user first.
        val ids = UserHelper.gameIdsForUser(this.user, type, platform)
        // When game ids for this list and platform are already known, the network is skipped; for
        // example, a wishlist with three known ids goes straight to the inherited lookup.
        if (ids.isNotEmpty()) {
            super.gamesForList(type, platform, handler)
            return
        }
        // With no cached user id there is nothing to fetch, so the handler gets an empty list.
        val userId = this.externalUserCache.user?.id ?: ""
        if (userId.isEmpty()) {
            handler(listOf())
            return
        }

        // Each list type refreshes only its own data and then runs the inherited lookup; TOP_RATED
        // and REVIEWS share the ratings updater. The lookup runs whatever the update's outcome, so
        // a failed refresh gives whatever the cache holds, and any other list type returns without
        // calling the handler.
        return when (type) {
            UserListType.WISHLIST -> wishlistUpdater.update(userId) {
                super.gamesForList(type, platform, handler)
            }
            UserListType.BACKLOG -> backlogUpdater.update(userId) {
                super.gamesForList(type, platform, handler)
            }
            UserListType.FAVOURITES -> favouritesUpdater.update(userId) {
                super.gamesForList(type, platform, handler)
            }
            UserListType.CUSTOM -> listsUpdater.update(userId) {
                super.gamesForList(type, platform, handler)
            }
            UserListType.TOP_RATED, UserListType.REVIEWS -> ratingsUpdater.update(userId) {
                super.gamesForList(type, platform, handler)
            }
            UserListType.GOTY -> {
                gotyUpdater.update(userId) {
                    super.gamesForList(type, platform, handler)
                }
            }
            UserListType.COLLECTION -> {
                collectionUpdater.update(userId) {
                    super.gamesForList(type, platform, handler)
                }
            }
            UserListType.COMPLETED -> {
                completedGmaesUpdater.update(userId) {
                    super.gamesForList(type, platform, handler)
                }
            }
            else -> return

        }
    }

    /**
     * Grabs the current cached PSN user.
     */
    override fun psnUser(): PSNUser? {
        return psnUserProfile
    }

    override fun updatePsnUser(newUser: PSNUser) {
        psnUserProfile = newUser
    }

    /**
     * Grab the PSN user from PSN directly.
     * @return Nothing, but runs the completion handler if a player is collected.
     */
    fun fetchPSNUser(handler: () -> Unit) {
        // Without a cached user or a PSN username, the method returns and the handler is never
        // called.
        val psnusername = (externalUserCache.user ?: return).data.psnUsername
        if (psnusername.isNullOrEmpty()) {
            return
        }
        this.psnUserService.fetchUser(psnusername) { result ->
            if (result.exceptionOrNull() == null) {
                // getOrThrow cannot throw here because the exception was checked for null just
                // above; the profile is replaced before the handler runs, so the handler sees the
                // new value.
                psnUserProfile = result.getOrThrow()
                handler()
            }
        }
    }


    /**
     * Grabs the current cached Xbox Live user.
     */
    override fun xboxLiveUser(): XBLUser? {
        return xboxLiveProfile
    }

    override fun cacheXboxLiveUser(user: XBLUser) {
        xboxLiveProfile = user
    }

    override fun cacheXboxLiveGames(games: XboxLiveUserSummary, config: GameMatchingConfig) {
        // A summary with a null games list keeps the previous games, and the matching config is
        // not used.
        games.games?.let {
            xbnGames = it
        }
    }

    /**
     * Attempts to fetch the Xbox Live user.
     * @return Nothing, but will run the handler on success.
     */
    fun fetchXBNUser(handler: () -> Unit) {
        // The same guards apply here as in fetchPSNUser: with no cached user or an empty xuid,
        // nothing happens and the handler is not called.
        val xuid = (externalUserCache.user ?: return).data.xblxuid
        if (xuid.isNullOrEmpty()) {
            return
        }
        // GameMatchingConfig.none is passed, and the handler runs only when a profile comes back.
        this.loginToXboxLive(xuid, user.data.xblGamertag, GameMatchingConfig.none) { newUser ->
            newUser?.let {
                xboxLiveProfile = it
                handler()
            }
        }
    }

    /**
     * Note: External users don't cache games locally.
     */
    override fun overrideGames(games: List<XboxGameUserAchievements>, completion: (List<XboxGameUserAchievements>) -> Unit) {
        // As in the cached repo, completion gets the games that were not held before.
        val newGames = games.filter { game -> xbnGames.none { it.id == game.id } }
        // This assignment must come after the filter, because newGames is worked out against the
        // previous list; for example, held ids {1,2} and incoming ids {2,3} give completion [3]
        // and leave xbnGames as [2,3].
        xbnGames = games
        completion(newGames)
    }

    override fun saveGames(games: List<XboxGameUserAchievements>, completion: () -> Unit) {
        // Replaces the held games without any comparison, then completes at once.
        xbnGames = games
        completion()
    }

    override fun savedGames(completion: (List<XBLGame>) -> Unit) {
        // New XBLGame objects are built from the summaries on every call.
        completion(xbnGames.map { XBLGame(it) })
    }

    override suspend fun savedGames(): List<XBLGame> {
        // Returns the same conversion straight away; nothing here actually suspends.
        return xbnGames.map { XBLGame(it) }
    }

    /**
     * Grabs the current cached Steam user.
     */
    override fun steamUser(): SteamUser? {
        return this.steamUser
    }

    /**
     * The handler is never called, so anything that waits for this image gets no reply.
     */
    override fun imageOfType(type: ImageType, imageId: String, handler: (Bitmap?) -> Unit) {
        // No-op for external users.
    }

    override fun saveImage(image: Bitmap, imageId: String, type: ImageType) {
        // No-op for external users.
    }
}
