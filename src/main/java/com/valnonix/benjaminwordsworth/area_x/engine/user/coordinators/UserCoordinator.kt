/*
 * Defines an abstract view of the current user that subclasses fill in with storage, caching and
 * avatar handling. By default it reads the signed-in user, PSN user and languages from
 * LoggedInUser. It reports no Xbox Live or Steam account, and leaves most write and sync hooks
 * empty, so a subclass overrides only what it supports. Properties such as user, psnUser and
 * settings are getters over open functions, so overriding the function changes every read. List
 * lookups turn the user's game ids into Game objects through one shared GameService and always
 * hand the callback a non-null list.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators

import android.graphics.Bitmap

import com.valnonix.benjaminwordsworth.area_x.engine.services.GameService
import com.valnonix.benjaminwordsworth.area_x.engine.services.gamematching.GameMatchingConfig
import com.valnonix.benjaminwordsworth.area_x.engine.steam.SteamFriendsCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.datamerge.UserDataMergeCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.GameRatingType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType
import com.valnonix.benjaminwordsworth.area_x.enums.misc.Language
import com.valnonix.benjaminwordsworth.area_x.enums.user.PremiumTier
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserDataMergeService
import com.valnonix.benjaminwordsworth.area_x.interfaces.UserRatingsCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.steam.SteamUserSync
import com.valnonix.benjaminwordsworth.area_x.interfaces.xboxlive.XboxLiveUserSync
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.gameservice.GameServiceBundle
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNUserPresence
import com.valnonix.benjaminwordsworth.area_x.models.user.UserAvatar
import com.valnonix.benjaminwordsworth.area_x.models.user.UserBundle
import com.valnonix.benjaminwordsworth.area_x.models.user.settings.UserLocalSettings
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XBNUserPresence
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XboxLiveUserSummary
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.SteamNetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.DisplaySettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.NotificationSettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.UserSettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUser
import com.valnonix.benjaminwordsworth.area_x.storage.repos.GameRepo

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class UserCoordinator: XboxLiveUserSync, SteamUserSync {

    /**
     * Built once per instance with a new GameRepo and NetworkCoordinator, and shared by both
     * gamesForList overloads.
     */
    val gameService = GameService(GameRepo(), NetworkCoordinator())

    abstract fun userDataConflictMerger(): UserDataMergeService
    open val userDataCache: UserDataMergeCoordinator? = null
    abstract val ratingCache: UserRatingsCache
    abstract var userCache: UserCache

    abstract fun updateUser(updatedUser: User)
    abstract fun updateRatings(updatedRatings: List<UserRating>)
    abstract fun updateLists(updatedLists: List<UserList>)
    open fun saveLocalSettings(settings: UserLocalSettings) {}
    open fun updateSettings(displaySettings: DisplaySettings) {}
    open fun updateSettings(notificationSettings: NotificationSettings) {}

    open fun updatePsnUser(newUser: PSNUser) {}

    /**
     * These getters return a new empty map on every read, so anything stored in them is dropped
     * unless a subclass overrides them with a held map.
     */
    open val psnPresenceCache: MutableMap<String, PSNUserPresence> get() = mutableMapOf()
    open val xbnPresenceCache: MutableMap<String, XBNUserPresence> get() = mutableMapOf()

    open fun deleteGame(game: Game) {}
    open fun saveGame(game: Game, cover: Bitmap?) {}
    open fun deleteRating(rating: UserRating) {}

    /**
     * Calls user() on every access rather than caching, so reads always reflect LoggedInUser.user
     * or a subclass override at that moment.
     */
    val user: User get() = user()
    open fun user(): User { return LoggedInUser.user }

    open fun psnUser(): PSNUser? { return LoggedInUser.psnUser }
    val psnUser: PSNUser? get() = psnUser()

    val xboxLiveUser: XBLUser? get() = xboxLiveUser()
    override fun xboxLiveUser(): XBLUser? { return null }

    override fun steamUser(): SteamUser? { return null }
    override fun steamUserId(): String? { return null }

    open val settings: UserSettings get() = settings()
    open fun settings(): UserSettings { return UserSettings() }

    /**
     * Evaluated once when the instance is built, unlike the getter-backed properties above.
     */
    open val localSettings: UserLocalSettings = UserLocalSettings.emptyInstance()

    /**
     * With both flags false by default, a base instance counts as a device user and passes true as
     * the device flag to gameService and userBundle.
     */
    open val isLoggedIn: Boolean = false
    open val isExternalUser: Boolean = false
    val isDeviceUser: Boolean get() { return !isExternalUser }

    /**
     * The fifth argument is the same value as isDeviceUser, and steamUser() is null unless
     * overridden.
     */
    fun userBundle(): UserBundle { return UserBundle(user, psnUser, xboxLiveUser, steamUser(), !isExternalUser, settings()) }
    /**
     * Read from AppContext on each access, so it follows any territory change without being stored
     * here.
     */
    val territory get() = AppContext.instance.territory()

    /**
     * Each call returns a new coordinator, so callers should not expect state to carry over
     * between calls.
     */
    override fun steamNetworkCoordinator(): SteamNetworkCoordinator { return SteamNetworkCoordinator() }
    override fun steamFriendsCoordinator(): SteamFriendsCoordinator { return SteamFriendsCoordinator() }

    open val premiumTier: PremiumTier get() = PremiumTier.BASIC

    open fun isLoggedIntoGameService(serviceType: GameServiceType): Boolean { return false }
    open fun logoutOfGameService(serviceType: GameServiceType) {}

    open val psnLanguage: Language get() = LoggedInUser.psnLanguage
    open val xbnLanguage: Language get() = LoggedInUser.xbnLanguage

    open fun doesDeviceUserFollowUser(): Boolean { return false }

    /**
     * Game ids come from UserHelper, filtered by list type and platform, with ALL as the default
     * platform. A null result from the service becomes an empty list, so the handler never sees
     * null.
     */
    open fun gamesForList(type: UserListType, platform: PlatformType = PlatformType.ALL, handler: (games: List<Game>) -> Unit) {
        val gameIds = UserHelper.gameIdsForUser(user, type, platform)
        if (gameIds.isEmpty()) {
            // Deliver the empty result on the main thread, like the service callback
            GlobalScope.launch(Dispatchers.Main) {
                handler(emptyList())
            }
            return
        }
        gameService.gamesWithIds(gameIds, !isExternalUser) { handler(it ?: emptyList()) }
    }

    /**
     * Unlike the overload above, an empty list calls the handler at once on the caller's thread
     * instead of posting to Main.
     */
    open fun gamesForList(list: UserList, handler: (games: List<Game>) -> Unit) {
        val gameIds = list.gameIds
        if (gameIds.isEmpty()) {
            handler(emptyList())
            return
        }
        gameService.gamesWithIds(gameIds, !isExternalUser) { handler(it ?: emptyList()) }
    }

    /**
     * The result is whatever User.ratingForGame gives for that id and type, and MAIN is used when
     * no type is passed.
     */
    fun ratingForGame(gameId: String, type: GameRatingType = GameRatingType.MAIN): Int {
        return user.ratingForGame(gameId, type)
    }

    /**
     * Takes the first collection entry with a matching gameId, and returns null if the game is not
     * in the collection.
     */
    fun dateCollected(gameId: String): Date? {
        return user.collection
            .find { it.gameId == gameId }
            ?.collectedAt
    }

    fun dateCompleted(gameId: String): Date? {
        return user.completedGames
            .find { it.gameId == gameId }
            ?.completedAt
    }

    /**
     * Returns the year of the first game-of-the-year entry for this game, or null when the game
     * has none.
     */
    fun gotyYear(gameId: String): Int? {
        return user.gameOfYears
            .find { it.gameId == gameId }
            ?.year
    }

    abstract fun gameServiceBundle(type: GameServiceType): GameServiceBundle

    /**
     * Keeps the order of CONNECTABLE and always drops AREAX. It also drops any service whose
     * profile section type is in the hidden items, so hiding PSN's section removes PSN. The result
     * is a new ArrayList the caller may change.
     */
    fun gameServicesToDisplay(): ArrayList<GameServiceType> {
        val hiddenItems = settings.displaySettings.hiddenItems()
        return ArrayList(
            GameServiceType.CONNECTABLE
                .filter { it != GameServiceType.AREAX }
                .filter { !hiddenItems.contains(it.getProfileSectionType()) }
        )
    }

    /**
     * Returns an empty string when the linked account is absent, for example PSN with psnUser
     * null. Any service type other than the four listed also gives an empty string.
     */
    fun usernameForServiceType(serviceType: GameServiceType): String {
        return when (serviceType) {
            GameServiceType.AREAX -> user.username
            GameServiceType.PSN -> psnUser?.onlineId ?: ""
            GameServiceType.XBOXLIVE -> xboxLiveUser?.gamerTag ?: ""
            GameServiceType.STEAM -> steamUser()?.personaName ?: ""
            else -> ""
        }
    }

    /**
     * These sync callbacks do nothing in the base class, so received games, friends, users and
     * presences are dropped unless a subclass overrides them. The base version of
     * cacheSteamFriends also does not invoke its handler.
     */
    override fun cacheSteamGames(games: List<SteamGame>, config: GameMatchingConfig) {}
    override fun cacheSteamFriends(friends: List<SteamUser>, handler: () -> Unit) {}

    override fun cacheXboxLiveGames(games: XboxLiveUserSummary, config: GameMatchingConfig) {}
    override fun cacheXboxLiveFriends(friends: List<XBLUser>?) {}
    override fun cacheXboxLiveUser(user: XBLUser) {}

    override fun cacheSteamUser(user: SteamUser) {}

    override fun cacheXboxNetworkPresences(presences: MutableMap<String, XBNUserPresence>) {}


    /**
     * The avatar methods are left to subclasses, which choose the source and whether loading is
     * synchronous or goes through the callback.
     */
    abstract fun userAvatarImage(handler: (Pair<Bitmap?, UserAvatar?>) -> Unit)
    abstract fun avatar(gameServiceType: GameServiceType): Bitmap?
    abstract fun avatar(gameServiceType: GameServiceType, handler: (Bitmap?) -> Unit)
    abstract fun saveAvatar(bitmap: Bitmap, gameServiceType: GameServiceType)

}
