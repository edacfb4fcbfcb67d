/*
 * Applies every change to the signed-in user's profile: wishlist, collection, favourites, backlog,
 * completed games, game-of-the-year picks, custom lists, ratings, avatars, settings, and the PSN,
 * Xbox Live and Steam links. Most mutating methods follow one path. A helper object first computes
 * the updated list and what to save or delete. That result is written into the shared LoggedInUser
 * state, and the referenced Game records are stored through GameRepo. The change goes to the
 * matching remote service only when the user is logged in. Failed remote writes are handed to
 * userDataCache so they can be merged later. Most state lives in LoggedInUser rather than in this
 * class, so the getters here read through to it on every access.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators

import android.content.Intent
import android.graphics.Bitmap

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.valnonix.benjaminwordsworth.area_x.engine.analytics.Analytics
import com.valnonix.benjaminwordsworth.area_x.engine.authentication.PSNAuthService
import com.valnonix.benjaminwordsworth.area_x.engine.authentication.xboxlive.XBLAuthService
import com.valnonix.benjaminwordsworth.area_x.engine.community.CommunityMetaDataService
import com.valnonix.benjaminwordsworth.area_x.engine.images.UserImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.services.gamematching.GameMatchingConfig
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.backlog.UserBacklogGameDeleter
import com.valnonix.benjaminwordsworth.area_x.engine.user.backlog.UserBacklogHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.backlog.UserBacklogResult
import com.valnonix.benjaminwordsworth.area_x.engine.user.backlog.UserBacklogService
import com.valnonix.benjaminwordsworth.area_x.engine.user.collection.UserCollectedGameData
import com.valnonix.benjaminwordsworth.area_x.engine.user.collection.UserCollectionHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.collection.UserCollectionService
import com.valnonix.benjaminwordsworth.area_x.engine.user.completedgames.UserCompletedGameData
import com.valnonix.benjaminwordsworth.area_x.engine.user.completedgames.UserCompletedGamesHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.completedgames.UserCompletedGamesService
import com.valnonix.benjaminwordsworth.area_x.engine.user.datamerge.UserDataMergeCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.favourites.UserFavouritesDeleter
import com.valnonix.benjaminwordsworth.area_x.engine.user.favourites.UserFavouritesHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.favourites.UserFavouritesService
import com.valnonix.benjaminwordsworth.area_x.engine.user.goty.UserGameOfTheYearHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.goty.UserGotyDeleter
import com.valnonix.benjaminwordsworth.area_x.engine.user.goty.UserGotyService
import com.valnonix.benjaminwordsworth.area_x.engine.user.lists.UserListService
import com.valnonix.benjaminwordsworth.area_x.engine.user.lists.UserListsHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.ratings.UserGameRatingService
import com.valnonix.benjaminwordsworth.area_x.engine.user.wishlist.UserWishlistDeleter
import com.valnonix.benjaminwordsworth.area_x.engine.user.wishlist.UserWishlistHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.wishlist.UserWishlistService
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.AnalyticType
import com.valnonix.benjaminwordsworth.area_x.enums.analytics.TrackKey
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.enums.user.PremiumTier
import com.valnonix.benjaminwordsworth.area_x.extensions.toCsv
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserDataMergeService
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserRatingsCache
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.gameservice.GameServiceBundle
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNUserPresence
import com.valnonix.benjaminwordsworth.area_x.models.user.Avatars
import com.valnonix.benjaminwordsworth.area_x.models.user.UserAvatar
import com.valnonix.benjaminwordsworth.area_x.models.user.settings.UserLocalSettings
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XBNUserPresence
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XboxLiveUserSummary
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.UserPersistenceCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.DisplaySettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.NotificationSettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.UserSettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.FavouriteGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.GameOfTheYear
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUser
import com.valnonix.benjaminwordsworth.area_x.storage.repos.GameRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.UserRatingRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.UserRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.steam.SteamGameRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.steam.SteamUserRepo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Backs the abstract members of UserCoordinator with LoggedInUser state. The user property used
 * throughout is inherited from the base class. Most remote calls are guarded by user.isLoggedIn,
 * so changes made while logged out stay local only.
 */
class LoggedInUserCoordinator : UserCoordinator() {

    /**
     * One NetworkCoordinator instance is shared by the backlog, ratings and list services built
     * below.
     */
    private val dispatcher = NetworkCoordinator()
    private val wishlistService = UserWishlistService()
    private val collectionService = UserCollectionService()
    private val completedGamesService = UserCompletedGamesService()
    private val favouritesService = UserFavouritesService()
    private val gotyService = UserGotyService()
    private val backlogService = UserBacklogService(dispatcher)
    private val ratingsService = UserGameRatingService(dispatcher)
    private val listService = UserListService(dispatcher)
    private val gameRepo = GameRepo()
    private val communityMetaService = CommunityMetaDataService()

    private val wishlistDeleter = UserWishlistDeleter()
    /**
     * Public, unlike the other deleters, so code outside this class can reach it directly.
     */
    val favouritesDeleter = UserFavouritesDeleter()
    private val gotyDeleter = UserGotyDeleter()
    val backlogDeleter = UserBacklogGameDeleter()

    /**
     * This instance serves the avatar reads and writes in this class. Several PSN, Xbox Live and
     * Steam methods go through LoggedInUser.userFileManager instead.
     */
    private val userFileManager = UserPersistenceCoordinator()
    /**
     * Built on the same userFileManager, so an upload reads the file that saveAvatar has just
     * written.
     */
    private val imageCoordinator = UserImageCoordinator(userFileManager)
    /**
     * Collects remote writes that failed so they can be merged later. userDataConflictMerger also
     * returns this same object.
     */
    override val userDataCache = UserDataMergeCoordinator()

    override var userCache: UserCache = UserRepo()
    override val ratingCache: UserRatingsCache = UserRatingRepo()

    /**
     * This getter and the ones below re-read LoggedInUser on every access, so they reflect logins,
     * logouts and replaced caches without being refreshed here.
     */
    private val psnAuthService: PSNAuthService
        get() = LoggedInUser.psnAuthService

    private val xblAuthService: XBLAuthService
        get() = LoggedInUser.xblAuthService

    override val settings: UserSettings
        get() = LoggedInUser.settings

    override val localSettings: UserLocalSettings
        get() = LoggedInUser.localSettings

    override val isLoggedIn: Boolean
        get() = user.isLoggedIn

    override val psnPresenceCache: MutableMap<String, PSNUserPresence>
        get() = LoggedInUser.cachedPSNPresence

    override val xbnPresenceCache: MutableMap<String, XBNUserPresence>
        get() = LoggedInUser.cachedXBNPresence

    override val premiumTier: PremiumTier
        get() = LoggedInUser.premiumTier

    /**
     * GameServiceType values with no branch do nothing. The "game_service" broadcast is sent in
     * every case, so listeners refresh even when nothing was logged out.
     */
    override fun logoutOfGameService(serviceType: GameServiceType) {
        when(serviceType) {
            GameServiceType.AREAX -> logoutOfAreaX()
            GameServiceType.PSN -> logoutOfPSN()
            GameServiceType.XBOXLIVE -> logoutOfXboxLive()
            GameServiceType.STEAM -> logoutOfSteam()
            else -> {}
        }
        // LocalBroadcastManager delivers the intent only to receivers inside this app process.
        LocalBroadcastManager.getInstance(AppContext.instance).sendBroadcast(Intent("game_service"))
    }

    override fun userDataConflictMerger(): UserDataMergeService {
        return userDataCache
    }

    override fun isLoggedIntoGameService(serviceType: GameServiceType): Boolean {
        return LoggedInUser.isLoggedIntoGameService(serviceType)
    }

    /**
     * Public, so a direct call skips the "game_service" broadcast that logoutOfGameService sends.
     */
    fun logoutOfAreaX() {
        LoggedInUser.logout()
    }

    override fun updateUser(updatedUser: User) {
        LoggedInUser.saveUser(updatedUser)
    }

    override fun saveGame(game: Game, cover: Bitmap?) {
        gameRepo.saveGame(game, cover)
    }

    override fun deleteGame(game: Game) {
        gameRepo.deleteGame(game.id)
    }

    /**
     * Stores only the stock avatar's id on the profile and persists it; no image is uploaded.
     * userAvatarImage resolves the id against Avatars.avatars later.
     */
    fun saveAvatar(avatar: UserAvatar) {
        user.data.avatarId = avatar.id
        updateUser(user)
        Analytics.logEvent(AnalyticType.AVATAR_CHANGED, mapOf(TrackKey.AVATAR_TYPE to "Stock"))
    }

    /**
     * The handler gets exactly one filled side of the pair: (null, avatar) for a stock match, or
     * (bitmap, null) from disk. The bitmap can itself be null when no image is saved. A stock
     * match calls the handler synchronously on the caller's thread, while the disk path calls it
     * on an IO thread with no switch to Main.
     */
    override fun userAvatarImage(handler: (Pair<Bitmap?, UserAvatar?>) -> Unit) {
        val avatar = Avatars.avatars.firstOrNull { it.id == user.data.avatarId }
        if (avatar != null) {
            handler(Pair(null, avatar))
            return
        }

        // No stock avatar selected, load the saved image instead
        GlobalScope.launch(Dispatchers.IO) {
            // Reads through LoggedInUser.userFileManager rather than this class's userFileManager
            // field.
            val bitmap = LoggedInUser.userFileManager.getAvatar(GameServiceType.AREAX)
            handler(Pair(bitmap, null))
        }
    }

    /**
     * Reads the file synchronously on the caller's thread.
     */
    override fun avatar(gameServiceType: GameServiceType): Bitmap? {
        return userFileManager.getAvatar(gameServiceType)
    }

    /**
     * The file is read on Dispatchers.IO, then the handler is posted to Dispatchers.Main so it can
     * touch views.
     */
    override fun avatar(gameServiceType: GameServiceType, handler: (Bitmap?) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val avatar = userFileManager.getAvatar(gameServiceType)
            GlobalScope.launch(Dispatchers.Main) {
                handler(avatar)
            }
        }
    }

    /**
     * The bitmap is written locally before the upload, so avatarFile returns the new image. Only
     * an AREAX avatar is uploaded, and only for a logged-in user; the empty callback ignores the
     * upload outcome.
     */
    override fun saveAvatar(bitmap: Bitmap, gameServiceType: GameServiceType) {
        userFileManager.saveAvatar(bitmap, gameServiceType)
        if (UserHelper.isUserLoggedIn(user) && gameServiceType == GameServiceType.AREAX) {
            imageCoordinator.saveAvatar(userFileManager.avatarFile(gameServiceType), user) { }
        }
        // Avatars for PSN, Xbox Live and Steam are stored on disk only and never change the
        // profile or analytics.
        if (gameServiceType == GameServiceType.AREAX) {
            user.data.avatarId = 0 // clear the stock avatar selection when a custom one is set
            updateUser(user)
            Analytics.logEvent(AnalyticType.AVATAR_CHANGED, mapOf(TrackKey.AVATAR_TYPE to "Custom"))
        }
    }

    /**
     * Re-sends the saved AREAX avatar. It is a no-op when logged out or when getAvatar finds no
     * saved image.
     */
    fun uploadAvatar() {
        if (!user.isLoggedIn) {
            return
        }
        if (userFileManager.getAvatar(GameServiceType.AREAX) != null) {
            imageCoordinator.saveAvatar(
                userFileManager.avatarFile(GameServiceType.AREAX),
                user) { }
        }
    }

    // Settings

    override fun saveLocalSettings(settings: UserLocalSettings) {
        // These settings methods all delegate to LoggedInUser.updateSettings overloads and add no
        // logic here.
        LoggedInUser.updateSettings(settings)
    }

    override fun updateSettings(displaySettings: DisplaySettings) {
        LoggedInUser.updateSettings(displaySettings)
    }

    override fun updateSettings(notificationSettings: NotificationSettings) {
        LoggedInUser.updateSettings(notificationSettings)
    }

    // PSN Integration
    override fun updatePsnUser(newUser: PSNUser) {
        // If the incoming user has no account id but a cached PSN user had one, the cached id is
        // written into newUser.data.id. For example, a cached accountId of "A" and an incoming ""
        // leaves newUser.data.id as "A".
        val cachedAccountId = LoggedInUser.psnUser?.accountId ?: ""
        if (newUser.accountId.isEmpty() && cachedAccountId.isNotEmpty()) {
            newUser.data.id = cachedAccountId
        }
        LoggedInUser.psnUser = newUser

        // This local user shadows the inherited property and is read straight from LoggedInUser.
        val user = LoggedInUser.user
        // The profile is saved only when the account id is non-empty and differs from psnUsername.
        // Routine refreshes therefore skip the save, and an empty id never blanks the stored name.
        if (user.data.psnUsername != newUser.accountId && newUser.accountId.isNotEmpty()) {
            user.data.psnUsername = newUser.accountId
            LoggedInUser.saveUser(user)
        }

        // The insert outcome is ignored by the empty callback.
        LoggedInUser.psnUserCache.insertUser(newUser) { }

        // Listeners are notified before the avatar refresh below starts, so they may see the new
        // user before its avatar arrives through UpdatePsnUserCallback.
        LocalBroadcastManager.getInstance(AppContext.instance).sendBroadcast(
            Intent("game_service"))

        LoggedInUser.imageCoordinator.updateAvatar(GameServiceType.PSN, newUser, UpdatePsnUserCallback)
    }

    /**
     * Drops every PSN trace: current user, auth cache, saved user file, game, user and trophy
     * caches, avatar and presence map. The profile's psnUsername is left unchanged, unlike
     * logoutOfSteam, which clears steamId.
     */
    fun logoutOfPSN() {
        LoggedInUser.psnUser = null
        psnAuthService.cache.clear()
        LoggedInUser.userFileManager.deleteSavedPSNUser()
        LoggedInUser.psnGameCache.clear()
        LoggedInUser.psnUserCache.clear()
        LoggedInUser.psnTrophyCache.clear()
        LoggedInUser.imageCoordinator.deleteAvatar(GameServiceType.PSN)
        LoggedInUser.cachedPSNPresence.clear()
    }

    // Xbox Live Integration
    override fun xboxLiveUser(): XBLUser? {
        return LoggedInUser.xblUser
    }

    /**
     * The Xbox Live cache methods below only forward to LoggedInUser, which owns the cached data.
     */
    override fun cacheXboxLiveUser(user: XBLUser) {
        LoggedInUser.cacheXboxLiveUser(user)
    }

    override fun cacheXboxLiveGames(games: XboxLiveUserSummary, config: GameMatchingConfig) {
        LoggedInUser.cacheXboxLiveGames(games, config)
    }

    override fun cacheXboxLiveFriends(friends: List<XBLUser>?) {
        LoggedInUser.cacheXboxLiveFriends(friends)
    }

    /**
     * Replaces the map reference rather than merging into it, so xbnPresenceCache returns the new
     * map afterwards.
     */
    override fun cacheXboxNetworkPresences(presences: MutableMap<String, XBNUserPresence>) {
        LoggedInUser.cachedXBNPresence = presences
    }

    /**
     * Clears the Xbox Live user, auth cache, saved user file, user and game caches and the avatar.
     * cachedXBNPresence is not cleared here.
     */
    fun logoutOfXboxLive() {
        LoggedInUser.xblUser = null
        xblAuthService.cache.clear()
        LoggedInUser.userFileManager.deleteSavedXboxLiveUser()
        LoggedInUser.xblUserCache.clear()
        LoggedInUser.xblGameCache.clear()
        LoggedInUser.imageCoordinator.deleteAvatar(GameServiceType.XBOXLIVE)
    }

    // Steam Integration
    override fun steamUser(): SteamUser? {
        return LoggedInUser.steamUser
    }

    /**
     * Prefers the live Steam user and falls back to the id stored on the profile. After
     * logoutOfSteam both are gone, so this returns "" rather than null.
     */
    override fun steamUserId(): String? {
        return LoggedInUser.steamUser?.steamId ?: this.user().data.steamId
    }

    override fun cacheSteamUser(user: SteamUser) {
        LoggedInUser.cacheSteamUser(user)
    }

    override fun cacheSteamGames(games: List<SteamGame>, config: GameMatchingConfig) {
        LoggedInUser.cacheSteamGames(games, config)
    }

    override fun cacheSteamFriends(friends: List<SteamUser>, handler: () -> Unit) {
        LoggedInUser.cacheSteamFriends(friends, handler)
    }

    /**
     * Private, so it is only reachable through logoutOfGameService, which then sends the
     * broadcast. New repo instances are created just to clear the stored Steam games and users.
     */
    private fun logoutOfSteam() {
        LoggedInUser.steamUser = null
        LoggedInUser.userFileManager.deleteSavedSteamUser()
        SteamGameRepo().clear()
        SteamUserRepo().clear()

        val user = LoggedInUser.user
        // Clearing steamId and saving the profile stops steamUserId from falling back to the old
        // id.
        user.data.steamId = ""
        LoggedInUser.saveUser(user)

        LoggedInUser.imageCoordinator.deleteAvatar(GameServiceType.STEAM)
    }

    // Wishlist

    fun addGamesToWishlist(games: List<Pair<Game, PlatformType>>) {
        // The helper receives only ids paired with platforms; the full Game objects are used below
        // for local storage.
        val result = UserWishlistHelper.addGames(games.map { Pair(it.first.id, it.second) }, user.wishlist, user.id)

        // An empty gamesToSave means nothing changed, so no local update, analytics or network
        // call happens.
        if (result.gamesToSave.isEmpty()) {
            return
        }

        LoggedInUser.updateWishlist(result.updatedWishlist, false)
        // Every passed game is stored, including ones already on the wishlist.
        gameRepo.saveGames(games.map { it.first }, WishlistBroadcast)

        // Community counts and analytics fire only for newlyAddedGames, so re-adding an existing
        // entry is not counted twice.
        if (result.newlyAddedGames.isNotEmpty()) {
            communityMetaService.gamesWanted(result.newlyAddedGames)
            Analytics.logEvent(AnalyticType.ADD_TO_WISHLIST)
        }

        if (!user.isLoggedIn) {
            return
        }

        // On failure, all of gamesToSave is cached for a later merge rather than only the failing
        // entries.
        wishlistService.addGames(result.gamesToSave, user.id) { outcome ->
            if (outcome.isFailure) {
                userDataCache.cacheUnsavedWishlistValues(result.gamesToSave)
            }
        }
    }

    fun removeGameFromWishlist(game: Game) {
        // A null from the helper means the game was not on the wishlist, so the method returns
        // with no side effects.
        val updatedWishlist = UserWishlistHelper.removeGame(game.id, user.wishlist) ?: return
        // Captured from the old wishlist before updateWishlist replaces it, so
        // RemoveGameFromWishlistCallback gets the removed entry.
        val deletedGame = user.wishlist.firstOrNull { it.gameId == game.id }

        LoggedInUser.updateWishlist(updatedWishlist, true)
        // Runs after the local update so the removed game's record is deleted unless another part
        // of the profile still references it.
        saveOrDeleteGamesIfInProfile()
        // The community count drops even for logged-out users; only the remote removal and
        // notification cancel are login-gated.
        communityMetaService.gameWanted(game, false)
        if (!user.isLoggedIn) {
            return
        }

        wishlistService.removeGame(game.id, user.id, RemoveGameFromWishlistCallback(deletedGame, this))
        LoggedInUser.notificationCoordinator.cancelWishlistNotification(game.id, AppContext.instance)
    }

    /**
     * Unlike the single-game removal, this does not prune stored game records and ignores the
     * remote outcome.
     */
    fun removeGameIdsFromWishlist(gameIds: List<String>) {
        val helper = UserWishlistHelper.removeGameIds(gameIds, user.wishlist)
        if (helper.gamesToDelete.isEmpty()) {
            return
        }

        LoggedInUser.updateWishlist(helper.updatedWishlist, true)
        if (!user.isLoggedIn) {
            return
        }

        wishlistDeleter.deleteWantedGames(helper.gamesToDelete, user.id) { }
        // Notifications are cancelled for every passed id, including ids that were not on the
        // wishlist.
        gameIds.forEach { LoggedInUser.notificationCoordinator.cancelWishlistNotification(it, AppContext.instance) }
    }

    fun reorderWantedGame(gameId: String, index: Int) {
        // A null from the helper leaves everything untouched, including the server order.
        val updatedWishlist = UserWishlistHelper.reorderWantedGame(gameId, index, user.wishlist) ?: return

        LoggedInUser.updateWishlist(updatedWishlist, true)
        if (!user.isLoggedIn) {
            return
        }

        wishlistService.reorderGame(gameId, index, user.id) { }
    }

    // Collection

    fun addGamesToCollection(games: List<Pair<Game, List<UserCollectedGameData>>>) {
        // The result carries the updated collection, entries to save or delete, and a flag for
        // whether all saved entries are new.
        val result = UserCollectionHelper.addGames(games, user.collection, user.id)

        // Adding can also remove entries, so the call proceeds when either list is non-empty. Failed
        // saves and failed removals are cached for merging.
        if (result.gamesToSave.isEmpty() && result.gamesToDelete.isEmpty()) {
            return
        }

        LoggedInUser.updateCollection(result.updatedCollection, false)
        // Every game passed in is stored locally, not just those in gamesToSave.
        gameRepo.saveGames(games.map { it.first }, CollectionBroadcast)
        Analytics.logEvent(AnalyticType.ADD_TO_COLLECTION)

        if (!user.isLoggedIn) {
            return
        }

        if (result.gamesToSave.isNotEmpty()) {
            collectionService.addGames(result.gamesToSave, user.id, result.areGamesToSaveAllNew) { outcome ->
                if (outcome.isFailure) {
                    userDataCache.cacheUnsavedCollectionValues(result.gamesToSave)
                }
            }
        }

        if (result.gamesToDelete.isNotEmpty()) {
            // The full result goes to CollectionDeletionCache so a failed removal can be cached.
            collectionService.removeGames(result.gamesToDelete, user.id, CollectionDeletionCache(result, this))
        }
    }

    /**
     * Only gamesToSave gates this method, and no delete call is made, even if the helper reports
     * deletions. Analytics is logged before the local update here.
     */
    fun addGameIdsToCollection(games: Map<PlatformType, List<String>>, gamesToSave: List<Game>) {
        val result = UserCollectionHelper.addGames(games, user.collection, user.id)

        if (result.gamesToSave.isEmpty()) {
            return
        }

        Analytics.logEvent(AnalyticType.ADD_TO_COLLECTION)
        LoggedInUser.updateCollection(result.updatedCollection, false)
        gameRepo.saveGames(gamesToSave, CollectionIdsBroadcast)

        if (user.isLoggedIn && result.gamesToSave.isNotEmpty()) {
            collectionService.addGames(result.gamesToSave, user.id, result.areGamesToSaveAllNew) { outcome ->
                if (outcome.isFailure) {
                    userDataCache.cacheUnsavedCollectionValues(result.gamesToSave)
                }
            }
        }
    }

    /**
     * There is no early return, so the local update and pruning run even when the helper finds
     * nothing to remove. The remote call is made only when gamesToDelete is non-empty.
     */
    fun removeGameFromCollection(game: Game, platform: PlatformType) {
        val result = UserCollectionHelper.removeGame(game.id, user.collection, platform)

        LoggedInUser.updateCollection(result.updatedCollection, true)
        saveOrDeleteGamesIfInProfile()
        if (user.isLoggedIn && result.gamesToDelete.isNotEmpty()) {
            collectionService.removeGames(result.gamesToDelete, user.id, RemoveGameFromCollectionCallback(platform, this, game))
        }
    }

    // Favourites

    fun addGamesToFavourites(games: List<Pair<Game, List<PlatformType>>>) {
        // mapValues builds a new map, and toMutableList copies each list, so the helper can modify
        // them without touching the user's current favourites.
        val result = UserFavouritesHelper.addGames(games, user.favouriteGamesMap.mapValues { it.value.toMutableList() }, user.id)

        if (result.gamesToSave.isEmpty() && result.gamesToDelete.isEmpty()) {
            return
        }

        LoggedInUser.updateFavourites(result.updatedFavourites, false)
        gameRepo.saveGames(games.map { it.first }, FavouritesBroadcast)
        Analytics.logEvent(AnalyticType.ADD_TO_FAVOURITES)

        if (!user.isLoggedIn) {
            return
        }

        // No separate delete call is made here. The whole result, deletions included, is handed to
        // FavouritesSaveHandler.
        favouritesService.addGames(result.gamesToSave, user.id, FavouritesSaveHandler(result, this))
    }

    /**
     * Removes one platform entry. On failure, a FavouriteGame for just this game and platform is
     * cached as an unsaved deletion.
     */
    fun removeGameFromFavourites(game: Game, platform: PlatformType) {
        val updatedFavourites = UserFavouritesHelper.removeGame(game.id, platform, user.favouriteGamesMap, user.id)

        LoggedInUser.updateFavourites(updatedFavourites, true)
        saveOrDeleteGamesIfInProfile()
        if (!user.isLoggedIn) {
            return
        }

        favouritesService.removeGame(game.id, user.id, listOf(platform)) { successful ->
            if (!successful) {
                userDataCache.cacheUnsavedDeletedFavouriteValues(listOf(FavouriteGame(game.id, user.id, platform, 0)))
            }
        }
    }

    fun removeGameFromFavourites(game: Game) {
        // Captured before updateFavourites so a failed removal can cache every prior entry for
        // this game, across all platforms.
        val existing = user.favourites

        val updatedFavourites = UserFavouritesHelper.removeGame(game, user.favouriteGamesMap, user.id)

        LoggedInUser.updateFavourites(updatedFavourites, true)
        saveOrDeleteGamesIfInProfile()
        if (!user.isLoggedIn) {
            return
        }

        // Passes an empty platform list, unlike the per-platform overload above.
        favouritesService.removeGame(game.id, user.id, listOf()) { successful ->
            if (!successful) {
                userDataCache.cacheUnsavedDeletedFavouriteValues(existing.filter { it.gameId == game.id })
            }
        }
    }

    fun reorderFavouriteGame(gameId: String, index: Int, platform: PlatformType) {
        // Works on mutable copies of the favourites lists, as addGamesToFavourites does. A null
        // result means no change.
        val updatedFavourites = UserFavouritesHelper
            .reorderFavouriteGame(gameId, index, platform, user.favouriteGamesMap.mapValues { it.value.toMutableList() }, user.id) ?: return

        LoggedInUser.updateFavourites(updatedFavourites, false)
        if (!user.isLoggedIn) {
            return
        }

        favouritesService.reorderGame(gameId, index, user.id, platform) { }
    }

    // Backlog
    fun addGamesToBacklog(games: List<Pair<Game, List<PlatformType>>>) {
        // The result lists entries to save and game ids to delete. Either one being non-empty
        // counts as a change.
        val result = UserBacklogHelper.addGamesToBacklog(games, user.backlog, user.id)

        if (result.gamesToSave.isEmpty() && result.gameIdsToDelete.isEmpty()) {
            return
        }

        LoggedInUser.updateBacklog(result.updatedBacklog, false)
        gameRepo.saveGames(games.map { it.first }, BacklogBroadcast)
        Analytics.logEvent(AnalyticType.ADD_TO_BACKLOG)

        // The network step is split out so addGameIdsToBacklog can share it.
        updateBacklogResult(result)
    }

    /**
     * Sends gamesToSave, then deletes gameIdsToDelete. Logged-out users keep the backlog change
     * locally.
     */
    private fun updateBacklogResult(backlogResult: UserBacklogResult) {
        if (!user.isLoggedIn) {
            return
        }

        // Only gamesToSave is passed directly. The full backlogResult goes to
        // UpdateBacklogResultCallback.
        backlogService.updateBacklog(backlogResult.gamesToSave, user.id, UpdateBacklogResultCallback(backlogResult, this))
    }

    /**
     * Unlike addGamesToBacklog, no Game records are stored and no analytics is logged, so the
     * callers handle those.
     */
    fun addGameIdsToBacklog(games: Map<PlatformType, List<String>>) {
        val result = UserBacklogHelper.addGameIds(games, user.backlog, user.id)

        if (result.gamesToSave.isEmpty() && result.gameIdsToDelete.isEmpty()) {
            return
        }

        LoggedInUser.updateBacklog(result.updatedBacklog, false)
        updateBacklogResult(result)
    }

    /**
     * Only gameIdsToDelete reaches the server here. A result with only gamesToSave updates the
     * local backlog and sends nothing. Stored game records are not pruned.
     */
    fun removeGameFromBacklog(game: Game, platform: PlatformType) {
        val result = UserBacklogHelper.removeGameFromBacklog(game.id, user.backlog, platform)
        if (result.gamesToSave.isEmpty() && result.gameIdsToDelete.isEmpty()) {
            return
        }

        LoggedInUser.updateBacklog(result.updatedBacklog, true)
        if (!user.isLoggedIn) {
            return
        }

        if (result.gameIdsToDelete.isNotEmpty()) {
            // The empty callback means a failed deletion is not cached for merging.
            backlogDeleter.deleteGames(result.gameIdsToDelete, user.id) { }
        }
    }

    fun reorderBacklogGame(gameId: String, toIndex: Int) {
        // The helper returns the updated backlog directly, with no null check, so the local update
        // always runs.
        val helper = UserBacklogHelper.reorderBacklogGame(gameId, toIndex, user.backlog)
        LoggedInUser.updateBacklog(helper, true)
        if (!user.isLoggedIn) {
            return
        }

        backlogService.reorderGame(gameId, toIndex, user.id) { }
    }

    // Completed Games
    fun addGamesToCompletedGames(games: List<Pair<Game, List<UserCompletedGameData>>>) {
        // The same flow as addGamesToCollection, applied to completed games.
        val result = UserCompletedGamesHelper.addGames(games, user.completedGames, user.id)

        if (result.gamesToSave.isEmpty() && result.gamesToDelete.isEmpty()) {
            return
        }

        LoggedInUser.updateCompletedGames(result.updatedCollection, false)
        gameRepo.saveGames(games.map { it.first }, CompletedGamesBroadcast)
        Analytics.logEvent(AnalyticType.ADD_TO_COMPLETED_GAMES)

        if (!user.isLoggedIn) {
            return
        }

        if (result.gamesToSave.isNotEmpty()) {
            completedGamesService.addGames(result.gamesToSave, user.id, result.areGamesToSaveAllNew) { outcome ->
                if (outcome.isFailure) {
                    userDataCache.cacheUnsavedCompletedValues(result.gamesToSave)
                }
            }
        }

        if (result.gamesToDelete.isNotEmpty()) {
            // The full result goes to CompletedGamesDeletionCache so failed removals can be
            // cached.
            completedGamesService.removeGames(result.gamesToDelete, user.id, CompletedGamesDeletionCache(result, this))
        }
    }

    /**
     * Only gamesToSave gates this method, and helper deletions are not sent. The caller supplies
     * the Game records to store, and no analytics is logged.
     */
    fun addGameIdsToCompletedGames(games: Map<PlatformType, List<String>>, gamesToSave: List<Game>) {
        val result = UserCompletedGamesHelper.addGames(games, user.completedGames, user.id)
        if (result.gamesToSave.isEmpty()) {
            return
        }

        LoggedInUser.updateCompletedGames(result.updatedCollection, true)
        gameRepo.saveGames(gamesToSave, CompletedGameIdsBroadcast)

        if (user.isLoggedIn && result.gamesToSave.isNotEmpty()) {
            completedGamesService.addGames(result.gamesToSave, user.id, result.areGamesToSaveAllNew) { outcome ->
                if (outcome.isFailure) {
                    userDataCache.cacheUnsavedCompletedValues(result.gamesToSave)
                }
            }
        }
    }

    fun removeGameFromCompletedGames(game: Game, platform: PlatformType) {
        // Held in a local so the pre-removal list reaches RemoveGameFromCompletedGamesCallback
        // after updateCompletedGames replaces it.
        val completedGames = user.completedGames
        val result = UserCompletedGamesHelper.removeGame(game.id, completedGames, platform)

        LoggedInUser.updateCompletedGames(result.updatedCollection, true)
        saveOrDeleteGamesIfInProfile()
        if (user.isLoggedIn && result.gamesToDelete.isNotEmpty()) {
            completedGamesService
                .removeGames(result.gamesToDelete, user.id, RemoveGameFromCompletedGamesCallback(platform, this, game, completedGames))
        }
    }

    // GOTY
    fun updateGameOfTheYears(game: Game, values: List<Pair<Int, Boolean>>) {
        // Read once so every new entry and the deleter use the same id.
        val userId = user.id

        // Each pair becomes one GameOfTheYear for this game and user, built from the pair's Int
        // and Boolean in order.
        val newGotyData = values.map {
            GameOfTheYear(
                game.id,
                userId,
                it.first,
                it.second
            )
        }

        // The helper compares the new selections with the user's existing ones for this game to
        // decide what to save and what to delete.
        val result = UserGameOfTheYearHelper.updateGameOfTheYearSelections(game.id, newGotyData, user.gameOfYears, userId)

        if (result.gamesToSave.isEmpty() && result.gamesToDelete.isEmpty()) {
            return
        }

        LoggedInUser.updateGameOfTheYears(result.updatedGames, false)
        gameRepo.saveGames(listOf(game), UpdateGameOfTheYearsAction)
        Analytics.logEvent(AnalyticType.ADD_TO_GOTY)

        if (!user.isLoggedIn) {
            return
        }

        if (result.gamesToSave.isNotEmpty()) {
            gotyService.addGames(result.gamesToSave, user.id) { outcome ->
                if (outcome.isFailure) {
                    userDataCache.cacheUnsavedGotyValues(result.gamesToSave)
                }
            }
        }

        if (result.gamesToDelete.isNotEmpty()) {
            // Deletions get UpdateGameOfTheYearsCallback with the full result; saves only cache
            // their own failures.
            gotyDeleter.deleteGames(result.gamesToDelete, userId, UpdateGameOfTheYearsCallback(result, this))
        }
    }

    /**
     * Non-custom lists and games already in the list are ignored. The passed list is mutated in
     * place through data.gameIds.
     */
    fun addGameToCustomList(game: Game, list: UserList) {
        if (list.type != UserListType.CUSTOM) {
            return
        }

        val gameIds = list.gameIds.toMutableList()
        if (gameIds.contains(game.id)) {
            return
        }

        Analytics.logGameAdded(UserListType.CUSTOM)
        gameIds.add(game.id)
        list.data.gameIds = gameIds.toCsv()

        // Rebuilds user.lists with this list moved to the end. For lists [A, B, C], adding a game
        // to B gives [A, C, B].
        val otherLists = user.lists.filter { it.id != list.id }.toMutableList()
        otherLists.add(list)

        LoggedInUser.updateCustomLists(otherLists, false)
        gameRepo.saveGames(listOf(game), CustomListBroadcast)

        if (!user.isLoggedIn) {
            return
        }

        listService.update(list, user.id) { }
    }


    /**
     * Ids already in the list are filtered out. For a list holding 1 and 2, passing games 2 and 3
     * gives newIds [3] and a stored list of [1, 2, 3].
     */
    fun addGamesToCustomList(games: List<Game>, list: UserList) {
        if (list.type != UserListType.CUSTOM) {
            return
        }

        val gameIds = list.gameIds.toMutableList()
        val notAlreadyInList = games.filter { !gameIds.contains(it.id) }
        val newIds = notAlreadyInList.map { it.id }
        if (newIds.isEmpty()) {
            return
        }

        Analytics.logGameAdded(UserListType.CUSTOM)
        gameIds.addAll(newIds)
        list.data.gameIds = gameIds.toCsv()

        val otherLists = user.lists.filter { it.id != list.id }.toMutableList()
        otherLists.add(list)

        LoggedInUser.updateCustomLists(otherLists, false)
        // Stores every passed game, including ones whose ids were already in the list.
        gameRepo.saveGames(games, CustomListBroadcast)

        if (!user.isLoggedIn) {
            return
        }

        listService.update(list, user.id) { }
    }

    /**
     * Returns before any local change when logged out, unlike the other list methods. Lists
     * matching an updated id are replaced, and the updated ones are appended at the end.
     */
    fun updateCustomLists(updatedLists: List<UserList>, gamesToSave: List<Game>) {
        if (!user.isLoggedIn) {
            return
        }

        Analytics.logGameAdded(UserListType.CUSTOM)
        val ids = updatedLists.map { it.id }
        val otherLists = user.lists.filter { !ids.contains(it.id) }.toMutableList()
        otherLists.addAll(updatedLists)

        LoggedInUser.updateCustomLists(otherLists, false)
        gameRepo.saveGames(gamesToSave, UpdateCustomListsAction)

        listService.update(updatedLists, user.id) { }
    }

    /**
     * Removes the list locally and from the repo, then drops it from the list order CSV in display
     * settings. No remote call is made here.
     */
    fun deleteList(list: UserList) {
        val otherLists = user.lists.filter { it.id != list.id }
        this.updateLists(otherLists)
        LoggedInUser.userRepo.deleteList(list)

        // This local shadows the settings property and holds only its displaySettings.
        val settings = settings.displaySettings
        settings.data.listOrderCsv = UserListsHelper().removeList(list, settings.listOrderCsv)
        this.updateSettings(settings)
    }

    override fun updateLists(updatedLists: List<UserList>) {
        // The true flag is passed on to LoggedInUser.updateCustomLists, which does the actual
        // update.
        LoggedInUser.updateCustomLists(updatedLists, true)
    }

    /**
     * Replaces all ratings at once and persists the user through LoggedInUser.updateUser.
     */
    override fun updateRatings(updatedRatings: List<UserRating>) {
        val user = user
        user.ratings = updatedRatings
        LoggedInUser.updateUser(user)
    }

    override fun deleteRating(rating: UserRating) {
        // A rating is matched by both gameId and ratingType. Deleting (g, T1) keeps (g, T2) for
        // the same game.
        val updatedRatings = user.ratings.filter { it.gameId != rating.gameId || it.ratingType != rating.ratingType }
        updateRatings(updatedRatings)

        ratingCache.deleteRatings(listOf(rating))
        // This remote call is not guarded by isLoggedIn, and its outcome is ignored.
        ratingsService.deleteRatings(user.id, listOf(rating)) { }
    }

    /**
     * Reads the avatar from disk synchronously. The username comes from usernameForServiceType in
     * the base class.
     */
    override fun gameServiceBundle(type: GameServiceType): GameServiceBundle {
        return GameServiceBundle(
            type,
            userFileManager.getAvatar(type),
            isLoggedIntoGameService(type),
            usernameForServiceType(type)
        )
    }

    // Removes stored games that are no longer referenced anywhere in the user's profile
    private fun saveOrDeleteGamesIfInProfile() {
        // The ids are computed from the user's current lists, so this must run after the local
        // update that removed the game. The outcome is ignored.
        gameRepo.deleteGamesNotInIds(UserHelper.allGamesIds(user)) { }
    }
}
