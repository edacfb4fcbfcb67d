/*
 * A process-wide singleton holds the signed-in account, its linked PlayStation, Xbox Live and
 * Steam profiles, its settings and cached presence, and wires together the repositories and
 * network services that read and write them. On first access the init block builds the
 * authentication stack and repositories. It then restores the account id from shared preferences
 * and loads the stored user and settings. Next it looks up the linked service users by fields of
 * that user and starts background refreshes. Mutators change in-memory state first, then persist
 * to local repos and/or the server, and announce changes through local broadcasts named
 * "user_profile", "user_settings", "game_service" and "logout".
 */
package com.valnonix.benjaminwordsworth.area_x.managers

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.valnonix.benjaminwordsworth.area_x.engine.authentication.AreaXAuthenticationService
import com.valnonix.benjaminwordsworth.area_x.engine.authentication.AuthTokenRepository
import com.valnonix.benjaminwordsworth.area_x.engine.authentication.AuthenticationKeyProvider
import com.valnonix.benjaminwordsworth.area_x.engine.authentication.PSNAuthService
import com.valnonix.benjaminwordsworth.area_x.engine.authentication.xboxlive.XBLAuthService
import com.valnonix.benjaminwordsworth.area_x.engine.company.CompanyService
import com.valnonix.benjaminwordsworth.area_x.engine.friends.ConnectionCreationService
import com.valnonix.benjaminwordsworth.area_x.engine.images.UserImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.notifications.LocalNotificationCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.psn.PSNUserGameDetailsService
import com.valnonix.benjaminwordsworth.area_x.engine.psn.PSNUserGameService
import com.valnonix.benjaminwordsworth.area_x.engine.psn.PSNUserService
import com.valnonix.benjaminwordsworth.area_x.engine.psn.friends.PSNFriendsService
import com.valnonix.benjaminwordsworth.area_x.engine.services.GameService
import com.valnonix.benjaminwordsworth.area_x.engine.services.gamematching.GameMatchingConfig
import com.valnonix.benjaminwordsworth.area_x.engine.services.gamematching.GameMatchingCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.steam.SteamFriendsCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserListsUpdater
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserService
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserUpdater
import com.valnonix.benjaminwordsworth.area_x.engine.user.collection.UserCollectionDateProvider
import com.valnonix.benjaminwordsworth.area_x.engine.user.completedgames.UserCompletedGamesDateProvider
import com.valnonix.benjaminwordsworth.area_x.engine.user.datamerge.UserDataMergeCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.settings.UserSettingsService
import com.valnonix.benjaminwordsworth.area_x.engine.xboxlive.XboxLiveAuthenticationCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.xboxlive.XboxLiveFriendsService
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.misc.Language
import com.valnonix.benjaminwordsworth.area_x.enums.user.PremiumTier
import com.valnonix.benjaminwordsworth.area_x.interfaces.steam.SteamUserSync
import com.valnonix.benjaminwordsworth.area_x.interfaces.xboxlive.XboxLiveUserSync
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNUserPresence
import com.valnonix.benjaminwordsworth.area_x.models.user.settings.UserLocalSettings
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XBNUserPresence
import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XboxLiveUserSummary
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.SteamNetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.UserPersistenceCoordinator
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.DisplaySettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.NotificationSettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.UserSettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.BacklogGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CollectedGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CompletedGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.FavouriteGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.GameOfTheYear
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.WantedGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUser
import com.valnonix.benjaminwordsworth.area_x.storage.repos.GameRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.SettingsRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.UserRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.community.AutoAddedConnectionRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.community.UserConnectionsRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.company.CompanyRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.psn.PSNGameRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.psn.PSNTrophyRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.psn.PSNUserRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.steam.SteamGameRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.steam.SteamUserRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.xboxlive.XBLGameRepo
import com.valnonix.benjaminwordsworth.area_x.storage.repos.xboxlive.XBLUserRepo

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Being a Kotlin object, it is created on first reference and kept for the life of the process, so
 * every field below is shared by all callers and the init block runs once.
 */
object LoggedInUser : XboxLiveUserSync, SteamUserSync {

    /**
     * The same instance is handed to the NetworkCoordinator below, so requests sent through
     * dispatcher go through this service; logout clears its cache.
     */
    val authService: AreaXAuthenticationService
    /**
     * One coordinator is shared by the user updater, list updater, user service, settings service
     * and game service.
     */
    private val dispatcher: NetworkCoordinator

    val userRepo: UserRepo
    private val mergeCoordinator: UserDataMergeCoordinator
    internal val settingsRepo: SettingsRepo
    private val userUpdater: UserUpdater
    internal val userListUpdater: UserListsUpdater
    private val userService: UserService
    private val settingService: UserSettingsService
    private val gameRepo: GameRepo
    internal val gameService: GameService
    internal val companyService: CompanyService
    val psnAuthService: PSNAuthService
    internal val psnGameService: PSNUserGameService
    internal val psnGameDetailsService: PSNUserGameDetailsService
    internal val psnUserService: PSNUserService
    internal val psnFriendsService: PSNFriendsService
    internal val collectionDateProvider: UserCollectionDateProvider
    internal val completedGamesDateProvider: UserCompletedGamesDateProvider
    val psnGameCache: PSNGameRepo
    val psnUserCache: PSNUserRepo
    val psnTrophyCache: PSNTrophyRepo
    val xblAuthService: XBLAuthService
    /**
     * Holds the signed-in Xbox Live user written by cacheXboxLiveUser; it is a separate
     * XBLUserRepo instance from xboxUserCache, which receives the friends list.
     */
    val xblUserCache: XBLUserRepo
    val xblGameCache: XBLGameRepo
    private val xboxUserCache: XBLUserRepo
    internal val xboxLiveService: XboxLiveAuthenticationCoordinator
    internal val xboxLiveFriendsService: XboxLiveFriendsService
    private val steamGameCache: SteamGameRepo
    private val steamUserCache: SteamUserRepo
    val notificationCoordinator: LocalNotificationCoordinator
    val userFileManager: UserPersistenceCoordinator
    val imageCoordinator: UserImageCoordinator
    val gameMatcher: GameMatchingCoordinator
    /**
     * Set once to BASIC in init and, being a val, never changed afterwards.
     */
    val premiumTier: PremiumTier
    /**
     * One ConnectionCreationService per service type, created on first use in
     * createConnectionsForFriends and emptied on logout.
     */
    private val connectionCreationServices: MutableMap<GameServiceType, ConnectionCreationService>
    private val autoAddedConnectionsRepo: AutoAddedConnectionRepo
    private val friendsRepo: UserConnectionsRepo

    /**
     * Starts as an empty User(); loadAreaXUser, updateUser and logout replace it as a whole.
     */
    var user: User
    var psnUser: PSNUser?
    var xblUser: XBLUser?
    var steamUser: SteamUser?
    var settings: UserSettings
    /**
     * Assigned only at the end of init, from the file store or an empty instance;
     * updateSettings(UserLocalSettings) replaces it and writes it back to file.
     */
    var localSettings: UserLocalSettings
    var cachedPSNPresence: MutableMap<String, PSNUserPresence>
    /**
     * Keyed by String ids; cacheXboxNetworkPresences swaps in a whole new map and logout clears
     * both presence maps.
     */
    var cachedXBNPresence: MutableMap<String, XBNUserPresence>
    var cachedFollowingIds: List<String>

    /**
     * refreshUser resets this to false, and retryFailedUploads re-runs refreshUser only while it
     * is true and the user is logged in.
     */
    internal val hasAttemptedUserUpdate: AtomicBoolean

    /**
     * A new coordinator is built on every call; nothing is cached here.
     */
    override fun steamNetworkCoordinator(): SteamNetworkCoordinator {
        return SteamNetworkCoordinator()
    }

    override fun steamFriendsCoordinator(): SteamFriendsCoordinator {
        return SteamFriendsCoordinator()
    }

    val psnLanguage: Language
        get() {
            // An unset PSN language is reported as NONE, not replaced by a default.
            return localSettings.psnLanguage ?: Language.NONE
        }

    val xbnLanguage: Language
        get() {
            // Both null and NONE fall back to ENGLISH_US: a stored NONE fails takeIf, becomes null
            // and hits the elvis, while any other stored language is returned unchanged.
            return localSettings.xbnLanguage?.takeIf { it != Language.NONE } ?: Language.ENGLISH_US
        }

    /**
     * Every field is assigned before the load and refresh calls because those calls read userRepo,
     * settingsRepo, user, settings and the service caches.
     */
    init {
        val authenticationKeyProvider = AuthenticationKeyProvider()
        val authTokenRepository = AuthTokenRepository(authenticationKeyProvider)
        authService = AreaXAuthenticationService(authTokenRepository)
        dispatcher = NetworkCoordinator(authService)
        userRepo = UserRepo()
        mergeCoordinator = UserDataMergeCoordinator()
        settingsRepo = SettingsRepo()
        userUpdater = UserUpdater(userRepo, settingsRepo, dispatcher, mergeCoordinator)
        // The list updater receives its own new GameRepo instance, separate from the gameRepo
        // created further down.
        userListUpdater = UserListsUpdater(
            userRepo,
            dispatcher,
            mergeCoordinator,
            GameRepo(),
            AppContext.getInstance().territory()
        )
        userService = UserService(dispatcher)
        settingService = UserSettingsService(dispatcher)
        gameRepo = GameRepo()
        gameService = GameService(gameRepo, dispatcher)
        companyService = CompanyService(CompanyRepo())
        psnAuthService = PSNAuthService()
        psnGameService = PSNUserGameService()
        psnGameDetailsService = PSNUserGameDetailsService()
        psnUserService = PSNUserService()
        psnFriendsService = PSNFriendsService()
        collectionDateProvider = UserCollectionDateProvider(AppContext.getInstance().territory(), gameRepo)
        completedGamesDateProvider = UserCompletedGamesDateProvider(AppContext.getInstance().territory(), gameRepo)
        psnGameCache = PSNGameRepo()
        psnUserCache = PSNUserRepo()
        psnTrophyCache = PSNTrophyRepo()
        xblAuthService = XBLAuthService()
        xblUserCache = XBLUserRepo()
        xblGameCache = XBLGameRepo()
        xboxUserCache = XBLUserRepo()
        xboxLiveService = XboxLiveAuthenticationCoordinator()
        xboxLiveFriendsService = XboxLiveFriendsService()
        steamGameCache = SteamGameRepo()
        steamUserCache = SteamUserRepo()
        // Takes gameService's cache, so gameService must be built before this line.
        notificationCoordinator = LocalNotificationCoordinator(gameService.cache)
        userFileManager = UserPersistenceCoordinator()
        // Avatar handling is built over userFileManager, so that must be built first.
        imageCoordinator = UserImageCoordinator(userFileManager)
        gameMatcher = GameMatchingCoordinator()
        premiumTier = PremiumTier.BASIC
        connectionCreationServices = mutableMapOf()
        autoAddedConnectionsRepo = AutoAddedConnectionRepo()
        friendsRepo = UserConnectionsRepo()
        user = User()
        psnUser = null
        xblUser = null
        steamUser = null
        settings = UserSettings()
        cachedPSNPresence = mutableMapOf()
        cachedXBNPresence = mutableMapOf()
        cachedFollowingIds = mutableListOf()
        hasAttemptedUserUpdate = AtomicBoolean(false)
        // Must run after user and settings are assigned, since it reads them and may insert them
        // into the repos.
        loadAreaXUser()
        // Runs after loadAreaXUser so the psnUsername, xblxuid and steamId lookups use the
        // restored account rather than the empty one.
        loadGameServiceUsers()
        // Uses user.id, so it depends on loadAreaXUser having restored the account.
        refreshUser()
        // The PSN and Xbox refreshes return without work when the matching user was not found in
        // its cache.
        refreshPSNUser()
        refreshXboxLiveUser()
        refreshSteamUser()

        // Falls back to an empty instance when no local settings file exists.
        localSettings = userFileManager.getLocalSettings() ?: UserLocalSettings.emptyInstance()
    }

    fun initialise() {
    }

    /**
     * With no saved id it returns early, leaving the empty User and default UserSettings in place.
     */
    fun loadAreaXUser() {
        val sharedPreferences = AppContext.getInstance().getSharedPreferences(
            "savedUserData",
            Context.MODE_PRIVATE
        )
        val userId = sharedPreferences.getString("logged_in_user_id", null)
        // An empty string, which logout stores, is not null, so it passes this check and the
        // lookups below run with an empty id.
        userId ?: return
        // Try load user from db
        userRepo.getUserSync(userId)?.let {
            user = it
        } ?: run {
            // When the database has no row, the current in-memory user data is inserted; during
            // init that is the empty User().
            userRepo.insert(user.data) { }
        }
        // Try load settings from db
        settingsRepo.getSettingsSync(userId)?.let {
            settings = it
        } ?: run {
            // All three settings parts are stamped with the user id before the insert so the
            // stored rows belong to this account.
            settings.displaySettings.data.userId = userId
            settings.notificationSettings.userId = userId
            settings.listDisplaySettings.data.userId = userId
            settingsRepo.insert(settings) { }
        }
    }

    private fun loadGameServiceUsers() {
        loadPSNUser()
        loadXBLUser()
        loadSteamUser()
    }

    private fun loadPSNUser() {
        // The cache result is assigned only on a hit; on a miss psnUser keeps its current value,
        // which is null at init.
        psnUserCache.userSync(user.data.psnUsername)?.let {
            psnUser = it
        }
    }

    private fun loadXBLUser() {
        xblUserCache.userSync(user.data.xblxuid)?.let {
            xblUser = it
        }
    }

    private fun loadSteamUser() {
        steamUserCache.userSync(user.data.steamId)?.let {
            steamUser = it
        }
    }

    /**
     * Clears the attempt flag before starting the update so retryFailedUploads only reacts to
     * attempts made by this call; refreshUserCallback receives the result.
     */
    fun refreshUser() {
        hasAttemptedUserUpdate.set(false)
        userUpdater.update(user.id, refreshUserCallback)
        imageCoordinator.updateAvatar(user)
    }

    internal fun downloadGamesAndCompanies() {
        // Duplicates are removed only for the fetch while the handler gets the full list: ids [a,
        // b, a] fetch [a, b] and pass [a, b, a] to GameIdsSyncHandler.
        val ids = UserHelper.allGamesIds(user)
        gameService.fetchAndCacheGames(ids.distinct(), GameIdsSyncHandler(ids))
    }

    fun logout(wasUserDeleted: Boolean = false) {
        // Skipped when wasUserDeleted is true; otherwise the push token is blanked for the current
        // user, which must happen before user is reset below.
        if (!wasUserDeleted) {
            userService.updatePushToken("", user)
        }

        authService.cache.clear()
        userFileManager.apply {
            deleteSavedUser()
            deletePassword()
            deleteSettings()
            deleteLocalSettings()
        }
        imageCoordinator.deleteAvatar(GameServiceType.AREAX)
        gameRepo.clear()
        cachedPSNPresence.clear()
        cachedXBNPresence.clear()
        connectionCreationServices.clear()
        userRepo.clear()
        settingsRepo.clear()
        friendsRepo.clear()
        autoAddedConnectionsRepo.clear()
        psnUserCache.clear()
        psnGameCache.clear()
        psnTrophyCache.clear()
        xboxUserCache.clear()
        xblGameCache.clear()
        user = User()
        psnUser = null
        xblUser = null
        steamUser = null
        settings = UserSettings()
        // The empty user and settings are written back so the repos match the reset in-memory
        // state.
        userRepo.insert(user.data)
        settingsRepo.insert(settings)
        AppContext.getInstance().getSharedPreferences(
            "savedUserData",
            Context.MODE_PRIVATE
        ).edit().putString("logged_in_user_id", "").apply()
        // Sent after all state is reset, so receivers observe the logged-out state.
        LocalBroadcastManager.getInstance(AppContext.getInstance()).sendBroadcast(Intent("logout"))
    }

    fun retryFailedUploads() {
        if (user.isLoggedIn && hasAttemptedUserUpdate.get()) {
            refreshUser()
        }
    }

    /**
     * PSN needs both a cached user and an access token, Xbox Live only a cached user, Steam only a
     * cached Steam user; every other type returns false.
     */
    fun isLoggedIntoGameService(serviceType: GameServiceType): Boolean {
        when (serviceType) {
            GameServiceType.AREAX -> {
                return user.isLoggedIn
            }
            GameServiceType.PSN -> {
                if (psnUser != null && psnAuthService.accessToken() != null) {
                    return true
                }
            }
            GameServiceType.XBOXLIVE -> {
                if (xblUser != null) {
                    return true
                }
            }
            GameServiceType.STEAM -> {
                if (steamUser() != null) {
                    return true
                }
            }
            else -> {
            }
        }
        return false
    }

    /**
     * Each save step returns without work when user.id is empty.
     */
    fun saveSettings() {
        saveDisplaySettings()
        saveNotificationSettings()
    }

    /**
     * Replaces settings in memory and reschedules wishlist notifications, but writes nothing to
     * the repo or server; saveSettings does the server side.
     */
    fun updateSettings(updatedSettings: UserSettings) {
        settings = updatedSettings
        notificationCoordinator.scheduleWishlistNotifications(user.wishlist, updatedSettings.notificationSettings)
        LocalBroadcastManager.getInstance(AppContext.getInstance()).sendBroadcast(Intent("user_settings"))
    }

    fun updateSettings(updatedSettings: UserLocalSettings) {
        localSettings = updatedSettings
        userFileManager.saveLocalSettings(updatedSettings)
    }

    fun updateSettings(displaySettings: DisplaySettings) {
        // Assigned before saving because saveDisplaySettings reads settings.displaySettings, not
        // the argument.
        settings.displaySettings = displaySettings
        saveDisplaySettings()
        settingsRepo.insert(displaySettings)
        LocalBroadcastManager.getInstance(AppContext.getInstance()).sendBroadcast(Intent("user_settings"))
    }

    fun updateSettings(notificationSettings: NotificationSettings) {
        settings.notificationSettings = notificationSettings
        saveNotificationSettings()
        settingsRepo.insert(notificationSettings)
        notificationCoordinator.scheduleWishlistNotifications(user.wishlist, notificationSettings)
        LocalBroadcastManager.getInstance(AppContext.getInstance()).sendBroadcast(Intent("user_settings"))
    }

    private fun saveDisplaySettings() {
        if (user.id.isEmpty()) {
            return
        }
        settings.displaySettings.apply {
            // An empty data.id makes the handler treat the save as an insert; a non-empty one as
            // an update.
            val insert = data.id.isEmpty()

            settingService.updateDisplaySettings(user.id, this, DisplaySettingsSaveHandler(insert))
        }
    }

    private fun saveNotificationSettings() {
        if (user.id.isEmpty()) {
            return
        }
        settings.notificationSettings.apply {
            // Same rule as display settings: an empty id marks the save as an insert.
            val insert = id.isEmpty()

            settingService.updateNotificationSettings(user.id, this, NotificationSettingsSaveHandler(insert))
        }
    }

    /**
     * Order is memory plus broadcast, then local repo, then server, whose result is ignored by the
     * empty callback.
     */
    fun saveUser(updatedUser: User) {
        updateUser(updatedUser)
        userRepo.insert(updatedUser.data)
        userService.updateUser(updatedUser) { }
    }

    fun updateUser(updatedUser: User) {
        user = updatedUser
        LocalBroadcastManager.getInstance(AppContext.getInstance()).sendBroadcast(Intent("user_profile"))
    }

    fun updatePushToken(token: String) {
        userService.updatePushToken(token, user)
    }

    /**
     * Each list update follows this pattern: replace the list on user in memory, then insert it
     * for user.id with a broadcast action that receives notify.
     */
    fun updateWishlist(wishlist: List<WantedGame>, notify: Boolean) {
        user.wishlist = wishlist
        userRepo.insertWishlist(wishlist, user.id, true, WishlistUpdateAction(notify))
    }

    fun updateCollection(collection: List<CollectedGame>, notify: Boolean) {
        user.collection = collection
        userRepo.insertCollection(collection, user.id, true, CollectionBroadcastAction(notify))
    }

    fun updateCompletedGames(completedGames: List<CompletedGame>, notify: Boolean) {
        user.completedGames = completedGames
        userRepo.insertCompletedGames(completedGames, user.id, true, CompletedGamesBroadcastAction(notify))
    }

    fun updateFavourites(favourites: List<FavouriteGame>, notify: Boolean) {
        user.favourites = favourites
        userRepo.insertFavourites(favourites, user.id, true, FavouritesBroadcastAction(notify))
    }

    fun updateGameOfTheYears(gotys: List<GameOfTheYear>, notify: Boolean) {
        user.gameOfYears = gotys
        userRepo.insertGameOfTheYears(gotys, user.id, true, GameOfTheYearsBroadcastAction(notify))
    }

    fun updateBacklog(backlog: List<BacklogGame>, notify: Boolean) {
        user.backlog = backlog
        userRepo.insertBacklog(backlog, user.id, true, BacklogBroadcastAction(notify))
    }

    fun updateCustomLists(lists: List<UserList>, notify: Boolean) {
        user.lists = lists
        // Unlike the other list updates, custom lists are inserted without the user id and without
        // the boolean flag.
        userRepo.insertLists(lists, CustomListsBroadcastAction(notify))
    }

    fun updateUsername(username: String, handler: (String?) -> Unit) {
        // Without an account id the handler gets null at once and no request is made.
        if (user.id.isEmpty()) {
            handler(null)
            return
        }
        userService.updateUsername(user.id, username, UsernameUpdateHandler(username, handler))
    }

    fun createConnectionsForFriends(ids: List<String>, service: GameServiceType) {
        // An existing service for this type is reused; otherwise one is built for the current
        // user.id, stored, and then given the ids.
        connectionCreationServices[service]?.apply {
            addFriends(ids)
        } ?: run {
            val creationService = ConnectionCreationService(autoAddedConnectionsRepo, friendsRepo, user.id, service)
            connectionCreationServices[service] = creationService
            creationService.addFriends(ids)
        }
    }

    /**
     * PLAYSTATION
     */

    private fun refreshPSNUser() {
        // A refresh needs a cached PSN user whose accountId is neither null nor empty.
        val psn = psnUser ?: return
        val accountId = psn.accountId ?: return
        if (accountId.isEmpty()) {
            return
        }
        // GlobalScope ties the job to no lifecycle; it runs on the IO dispatcher, off the main
        // thread.
        GlobalScope.launch(Dispatchers.IO) {
            refreshPsnUserTask(accountId, psn)
        }
    }

    /**
     * XBOX LIVE
     */

    private fun refreshXboxLiveUser() {
        val xbl = xblUser ?: return
        GlobalScope.launch(Dispatchers.IO) {
            refreshXboxLiveTask(xbl)
        }
    }

    override fun xboxLiveUser(): XBLUser? {
        return xblUser
    }

    /**
     * Stores, persists and broadcasts the user before syncing the account's xuid and avatar.
     */
    override fun cacheXboxLiveUser(user: XBLUser) {
        xblUser = user
        xblUserCache.insertUser(user) { }
        LocalBroadcastManager.getInstance(AppContext.getInstance()).sendBroadcast(Intent("game_service"))
        // this.user is the account, since the parameter shadows it; e.g. stored xblxuid "" and
        // incoming "123" is saved and pushed via saveUser, while an incoming "" is skipped.
        if (this.user.data.xblxuid != user.xuid && user.xuid.isNotEmpty()) {
            this.user.data.xblxuid = user.xuid
            saveUser(this.user)
        }
        imageCoordinator.updateAvatar(GameServiceType.XBOXLIVE, user, XboxAvatarBroadcaster)
    }

    override fun cacheXboxLiveGames(games: XboxLiveUserSummary, config: GameMatchingConfig) {
        // A null games list leaves the cache untouched.
        games.games?.let {
            xblGameCache.overrideGames(it, XboxGamesMatchHandler(config))
        }
    }

    override fun cacheXboxLiveFriends(friends: List<XBLUser>?) {
        friends ?: return
        // Friends are stored under the signed-in xuid, so nothing is cached or connected while no
        // Xbox user is held.
        val xuid = xboxLiveUser()?.xuid ?: return
        xboxUserCache.overrideUsers(friends, xuid) { }
        createConnectionsForFriends(friends.map { it.xuid }, GameServiceType.XBOXLIVE)
    }

    override fun cacheXboxNetworkPresences(presences: MutableMap<String, XBNUserPresence>) {
        cachedXBNPresence = presences
    }

    private fun refreshSteamUser() {
        // Unlike the PSN and Xbox refreshes, this launches without first checking for a cached
        // user.
        GlobalScope.launch(Dispatchers.IO) {
            refreshSteamTask()
        }
    }

    override fun steamUser(): SteamUser? {
        return steamUser
    }

    override fun steamUserId(): String? {
        // Falls back to the Steam id stored on the account when no Steam user is cached.
        return steamUser?.steamId ?: user.data.steamId
    }

    override fun cacheSteamUser(user: SteamUser) {
        steamUser = user
        steamUserCache.insertUser(user) { }
        LocalBroadcastManager.getInstance(AppContext.getInstance()).sendBroadcast(Intent("game_service"))
        imageCoordinator.updateAvatar(GameServiceType.STEAM, user, SteamAvatarBroadcaster)
    }

    override fun cacheSteamGames(games: List<SteamGame>, config: GameMatchingConfig) {
        steamGameCache.overrideGames(games, SteamGamesCacheHandler(config))
    }

    override fun cacheSteamFriends(friends: List<SteamUser>, handler: () -> Unit) {
        // With no Steam id from either source, friends are stored under an empty owner id.
        steamUserCache.overrideUsers(friends, steamUserId() ?: "", handler)
        createConnectionsForFriends(friends.map { it.steamId }, GameServiceType.STEAM)
    }
}
