/*
 * Keeps the signed-in AreaX user and its linked PSN, Xbox and Steam profiles in memory, and
 * exposes them both as plain getters and as LiveData. The user and its settings live in the
 * in-memory cache. user() and settings() fill that cache from the DAOs on first read, and
 * observeUser keeps it in step with later row changes for the id stored in preferences. Each
 * platform profile sits in its own MutableLiveData, fed by one forever-observer that the matching
 * setter moves to the current id. Writes go to the cache first, then to the AreaX or settings
 * repository on GlobalScope, while subscription status drives the premium tier from construction
 * on.
 */
package com.fenlerel.areax_user_data.repository

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import com.fenlerel.areax_user_data.mapper.toEntity
import com.fenlerel.areax_user_data.mapper.toUser
import com.fenlerel.areax_user_data.mapper.settings.toSettings
import com.fenlerel.areax_user_data.util.UserRepositoryUtil
import com.fenlerel.areax_user_domain.model.PremiumTier
import com.fenlerel.areax_user_domain.model.feature.PremiumFeature
import com.fenlerel.areax_user_domain.model.list.CustomList
import com.fenlerel.areax_user_domain.model.list.UserList
import com.fenlerel.areax_user_domain.model.list.UserListType
import com.fenlerel.areax_user_domain.model.settings.DisplaySettings
import com.fenlerel.areax_user_domain.model.settings.ListDisplaySettings
import com.fenlerel.areax_user_domain.model.settings.NotificationSettings
import com.fenlerel.areax_user_domain.model.settings.UserSettings
import com.fenlerel.areax_user_domain.model.user.AreaXUser
import com.fenlerel.areax_user_domain.model.user.AreaXUserTotals
import com.fenlerel.areax_user_domain.model.user.User
import com.fenlerel.areax_user_domain.model.user.UserImageType
import com.fenlerel.areax_user_domain.repository.AreaXUserRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserInMemoryCache
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.SettingsRepository
import com.fenlerel.areax_user_domain.repository.UserImageRepository
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.core_networking.auth.AuthTokenRepository
import com.fenlerel.core_networking.auth.AuthValueType
import com.fenlerel.core_storage.dao.settings.SettingsDao
import com.fenlerel.core_storage.dao.user.UserDataDao
import com.fenlerel.game_domain.model.game.GameService
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.psn_domain.model.user.PSNUser
import com.fenlerel.psn_domain.repository.PSNLogoutRepository
import com.fenlerel.psn_domain.repository.PSNUserRepository
import com.fenlerel.purchase_domain.model.AreaXSubscription
import com.fenlerel.purchase_domain.repository.PurchaseRepository
import com.fenlerel.steam_domain.model.SteamUser
import com.fenlerel.steam_domain.repository.SteamLogoutRepository
import com.fenlerel.steam_domain.repository.SteamUserRepository
import com.fenlerel.tags_domain.model.UserListTag
import com.fenlerel.tags_domain.repository.ListTagsRepository
import com.fenlerel.xbn_domain.model.user.XBNUser
import com.fenlerel.xbn_domain.repository.XBNLogoutRepository
import com.fenlerel.xbn_domain.repository.XBNUserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Several writes post LiveData values or attach observers through Dispatchers.Main, so callers on
 * other threads see those changes later, not when the call returns.
 */
class LoggedInUserRepositoryImpl(
    internal val userDao: UserDataDao,
    private val settingsDao: SettingsDao,
    private val tokenRepository: AuthTokenRepository,
    private val preferences: UserPreferences,
    private val inMemoryCache: LoggedInUserInMemoryCache,
    private val areaxRepository: AreaXUserRepository,
    private val psnUserRepository: PSNUserRepository,
    private val xbnUserRepository: XBNUserRepository,
    private val steamUserRepository: SteamUserRepository,
    private val settingsRepository: SettingsRepository,
    private val psnLogoutRepository: PSNLogoutRepository,
    private val xbnLogoutRepository: XBNLogoutRepository,
    private val steamLogoutRepository: SteamLogoutRepository,
    private val userImageRepository: UserImageRepository,
    private val purchaseRepository: PurchaseRepository,
    private val tagsRepository: ListTagsRepository,
) : LoggedInUserRepository {

    /**
     * Hold the current platform profiles, with null once logged out or before any load. The
     * setters assign value directly, and LiveData requires that on the main thread.
     */
    internal val _psnUser = MutableLiveData<PSNUser?>()
    internal val _xbnUser = MutableLiveData<XBNUser?>()
    internal val _steamUser = MutableLiveData<SteamUser?>()

    /**
     * The source field is the repository LiveData currently observed. The observer instance is
     * kept so the same object can be removed before a new id is observed, which leaves at most one
     * source feeding _psnUser; the Xbox and Steam pairs below work the same way.
     */
    private var psnUserSource: LiveData<PSNUser?>? = null
    private val psnUserObserver = Observer<PSNUser?> { _psnUser.value = it }
    private var xbnUserSource: LiveData<XBNUser?>? = null
    private val xbnUserObserver = Observer<XBNUser?> { _xbnUser.value = it }
    private var steamUserSource: LiveData<SteamUser?>? = null
    private val steamUserObserver = Observer<SteamUser?> { _steamUser.value = it }

    /**
     * Seeded from the stored user's tier during construction, which calls user() and may start
     * observeUser before init runs. Without a user it starts at BASIC, and subscription status
     * later overwrites it.
     */
    private val _premiumTier: MutableLiveData<PremiumTier> = MutableLiveData(user()?.premiumTier ?: PremiumTier.BASIC)
    /**
     * Replaced by the tags observer in observeUser and stays empty until tags arrive.
     */
    private var listTags = emptyList<UserListTag>()

    /**
     * Runs after _premiumTier is initialised, because the subscription observer writes to it.
     */
    init {
        observeSubscriptions()
    }

    // User

    private fun getUser(): User? = inMemoryCache.user()

    private fun getPsnUser(): PSNUser? = _psnUser.value

    private fun getXbnUser(): XBNUser? = _xbnUser.value

    private fun getSteamUser(): SteamUser? = _steamUser.value

    private fun getSettings(): UserSettings? = inMemoryCache.settings()

    /**
     * Builds the payload for saveUser and saveUserSync from the cached user, always with fresh
     * empty totals. It returns null when no user is cached, which makes both save paths skip the
     * request.
     */
    private fun getAreaxUser(): AreaXUser? {
        return getUser()?.let {
            AreaXUser(
                it.id,
                it.username,
                it.psnUserId,
                it.xbnXuid,
                it.xbnGamertag,
                it.steamId,
                it.avatarId,
                it.premiumTier,
                AreaXUserTotals()
            )
        }
    }

    /**
     * The cache and observers are set at once, so reads right after login see the user, and the
     * row insert follows on IO. The row observer only accepts ids equal to the stored logged-in
     * id, so that preference must hold user.id for later row changes to reach the cache.
     */
    override fun userLoggedIn(user: AreaXUser) {
        inMemoryCache.setUser(user.toUser())
        observeUser(user.id)
        GlobalScope.launch(Dispatchers.IO) {
            userDao.insert(user.toEntity())
        }
    }

    /**
     * Order matters: user() fills the cache first, and each platform getter reads its id from the
     * cached user, returning null without one.
     */
    override fun loadUserFromCache() {
        user()
        psnUser()
        xbnUser()
        steamUser()
    }

    /**
     * Needs both a non-empty auth token and a stored user id; otherwise the cached user is cleared
     * and null returned. A cached user is returned as is, and only a cache miss reads the DAO and
     * calls observeUser again.
     */
    override fun user(): User? {
        val id = preferences.getLoggedInUserId()
        val token = tokenRepository.token(AuthValueType.AUTH)
        if (!token.isNullOrEmpty() && !id.isNullOrEmpty()) {
            if (getUser() != null) return getUser()
            val user = userDao.userSync(id)
            // A missing row stores null, so the next call reads the DAO and registers observers
            // once more.
            inMemoryCache.setUser(user?.toUser())
            observeUser(id)
            return getUser()
        }
        inMemoryCache.setUser(null)
        return null
    }

    /**
     * Yields an empty string when no user is cached, and observeSubscriptions checks isNotBlank on
     * it before saving.
     */
    override fun userId() = getUser()?.id ?: ""

    /**
     * Never returns null, falling through cache, stored row and defaults in that order. Defaults
     * are cached like a stored row, so they are returned until the settings observer replaces
     * them.
     */
    override fun settings(): UserSettings {
        getSettings()?.let { return it }
        val id = preferences.getLoggedInUserId() ?: ""
        val settings = settingsDao.settingsSync(id)?.toSettings(id) ?: UserSettings(
            displaySettings = DisplaySettings.default(id),
            notificationSettings = NotificationSettings.default(id),
            listDisplaySettings = ListDisplaySettings.default(id),
        )
        inMemoryCache.setSettings(settings)
        return settings
    }

    // User services

    override fun isLoggedIntoService(service: GameService): Boolean {
        // Each check goes through the loading getters, so it may read DAOs and queue Main updates.
        // A platform counts as connected only when the AreaX user carries that platform's id and a
        // profile is found.
        return when (service) {
            GameService.AREAX -> user() != null
            GameService.PSN -> psnUser() != null
            GameService.XBN -> xbnUser() != null
            GameService.STEAM -> steamUser() != null
            else -> false
        }
    }

    // Live data

    override fun observableUser(): LiveData<User?> {
        // The query id is fixed when this is called, so a LiveData obtained before login does not
        // follow a later login.
        return userDao.userLive(getUser()?.id ?: "").map { it?.toUser() }
    }

    override fun observableSettings(): LiveData<UserSettings?> {
        // The mapper reads the cached id again on each emission, while the query id was fixed at
        // call time.
        return settingsDao.settingsLive(getUser()?.id ?: "").map { it?.toSettings(getUser()?.id ?: "") }
    }

    /**
     * Each call adds three forever-observers and removes none. Every observer drops data not
     * matching the current preference id, so observers left from an earlier account do not
     * overwrite the cache.
     */
    private fun observeUser(userId: String) {
        userDao.userLive(userId).observeForever {
            if (it == null || it.data.id != preferences.getLoggedInUserId()) return@observeForever
            inMemoryCache.setUser(it.toUser())
        }
        settingsDao.settingsLive(userId).observeForever {
            if (it == null) return@observeForever
            val id = preferences.getLoggedInUserId()
            if (it.displaySettings.userId != id) return@observeForever
            inMemoryCache.setSettings(it.toSettings(id))
        }
        tagsRepository.liveTags(userId).observeForever {
            if (it == null) return@observeForever
            // An empty list is accepted so that clearing all tags reaches listTags; a non-empty
            // list is checked only by its first tag's userId.
            if (it.isNotEmpty() && it.firstOrNull()?.userId != preferences.getLoggedInUserId()) return@observeForever
            listTags = it
        }
    }

    /**
     * Cache first, then a fire-and-forget save built from the cache; if updatedUser is null
     * nothing is saved. A saved user is stored too, as the stored row is what observeUser reads
     * back into the cache.
     */
    private fun saveUser(updatedUser: User?) {
        inMemoryCache.setUser(updatedUser)
        // getAreaxUser reads the cache just set, so the payload equals updatedUser; a null
        // argument leaves the cache cleared.
        val gettingUSer = getAreaxUser() ?: return
        GlobalScope.launch(Dispatchers.IO) {
            // cacheUser runs only after a successful remote save, and a failure reaches no caller.
            areaxRepository.saveUser(gettingUSer).onSuccess { areaxRepository.cacheUser(gettingUSer) }
        }
    }

    /**
     * Unlike saveUser, the payload is built before updatedUser is cached. The change is sent only
     * because every caller here mutates the cached User object itself. With no cached user it
     * returns success without making a request.
     */
    private suspend fun saveUserSync(updatedUser: User?): Result<Any> {
        val user = getAreaxUser() ?: return Result.success("")
        areaxRepository.saveUser(user).let { result ->
            result.onSuccess {
                inMemoryCache.setUser(updatedUser)
                areaxRepository.cacheUser(user)
            }.onFailure {
                // A non-local return from the inline lambda, so setUser and cacheUser are skipped
                // and the caller gets the failure.
                return Result.failure(it)
            }
            return result
        }
    }

    /**
     * Delegates ordering to UserRepositoryUtil, passing this repository as its data source.
     */
    override fun listsInOrder(includeHidden: Boolean): List<UserList> = UserRepositoryUtil.listsInOrder(includeHidden, this)

    override fun customList(id: String): CustomList? {
        return getUser()?.lists?.find { it.id == id }
    }

    override fun collectionPlatforms(includeAll: Boolean): List<Platform> {
        return getUser()?.collectionPlatforms(includeAll) ?: listOf()
    }

    override fun completedPlatforms(includeAll: Boolean): List<Platform> {
        return getUser()?.completedPlatforms(includeAll) ?: listOf()
    }

    /**
     * Backlog entries carry a list of platforms and are flattened, while other lists carry one
     * platform per entry. For example, two wishlist entries for the same game and platform yield
     * that platform once, and any other list type yields an empty list.
     */
    override fun selectedPlatforms(listType: UserListType, gameId: String): List<Platform> {
        return getUser()?.let {
            return when (listType) {
                UserListType.WISHLIST -> it.wishlist.filter { it.gameId == gameId }.map { it.platform }.distinct()
                UserListType.BACKLOG -> it.backlog.filter { it.gameId == gameId }.map { it.platforms }.flatten().distinct()
                UserListType.FAVOURITES -> it.favourites.filter { it.gameId == gameId }.map { it.platform }.distinct()
                UserListType.COLLECTION -> it.collection.filter { it.gameId == gameId }.map { it.platform }.distinct()
                UserListType.COMPLETED -> it.completedGames.filter { it.gameId == gameId }.map { it.platform }.distinct()
                else -> emptyList()
            }
        } ?: emptyList()
    }

    override fun selectedCustomLists(gameId: String): List<CustomList> {
        return getUser()?.lists?.filter { it.gameIds.contains(gameId) } ?: emptyList()
    }

    override fun gotyYear(gameId: String, includeRunnerUps: Boolean): Int? {
        val years = getUser()?.gameOfYears ?: return null
        years.filter { it.gameId == gameId }.let {
            // A winning entry takes priority; otherwise the first runner-up year is used only when
            // includeRunnerUps is set. For example, entries 2020 runner-up and 2021 winner give
            // 2021, while 2020 runner-up alone gives 2020 or null.
            return it.find { !it.runnerUp }?.year ?: if (includeRunnerUps) it.firstOrNull()?.year else null
        }
    }

    /**
     * Mutates the cached User and UserSettings objects in place and sets them again. Only the
     * display settings are sent on, and the user's lists are not saved by this method.
     */
    override fun listCreated(list: CustomList) {
        val user = getUser() ?: return
        val updatedList = user.lists.toMutableList()
        // A duplicate id is not added twice; the list order below has its own duplicate check.
        if (updatedList.none { it.id == list.id }) updatedList.add(list)
        user.lists = updatedList
        inMemoryCache.setUser(user)
        getSettings()?.let {
            val order = it.displaySettings.listOrder.toMutableList()
            if (!order.contains(list.id)) order.add(list.id)
            it.displaySettings.listOrder = order
            inMemoryCache.setSettings(it)
            GlobalScope.launch(Dispatchers.IO) {
                // The user id is read when the coroutine runs, not when the list was created.
                settingsRepository.updateDisplaySettings(it.displaySettings, getUser()?.id ?: "")
            }
        }
    }

    /**
     * Mirrors listCreated. An unknown id leaves the lists and order unchanged, but the display
     * settings are still written.
     */
    override fun listDeleted(listId: String) {
        val user = getUser() ?: return
        user.lists = user.lists.filter { it.id != listId }
        inMemoryCache.setUser(user)
        getSettings()?.let {
            val order = it.displaySettings.listOrder.toMutableList()
            if (order.contains(listId)) order.remove(listId)
            it.displaySettings.listOrder = order
            inMemoryCache.setSettings(it)
            GlobalScope.launch(Dispatchers.IO) {
                settingsRepository.updateDisplaySettings(it.displaySettings, getUser()?.id ?: "")
            }
        }
    }

    /**
     * The cache takes the new display settings before the remote update, so it keeps them even if
     * that update fails. The returned Result is the only sign of failure.
     */
    override suspend fun updateDisplaySettings(displaySettings: DisplaySettings): Result<Any> {
        val settings = settings()
        settings.displaySettings = displaySettings
        inMemoryCache.setSettings(settings)
        return settingsRepository.updateDisplaySettings(settings.displaySettings, getUser()?.id ?: "")
    }

    /**
     * With no cached user, saveUserSync reports success and nothing is stored.
     */
    override suspend fun updateAvatar(avatarId: Int): Result<Any> {
        val user = getUser()
        user?.avatarId = avatarId
        return saveUserSync(user)
    }

    override fun uploadAvatar(bitmap: Bitmap, handler: (Result<Any>) -> Unit) {
        userImageRepository.saveImage(
            bitmap = bitmap,
            imageType = UserImageType.AVATAR,
            userId = userId(),
        ) {
            // After a successful upload, a positive avatarId is set to -1 and saved in the
            // background. The handler gets the upload result whether that save happens or
            // succeeds.
            if (it.exceptionOrNull() == null) {
                if ((getUser()?.avatarId).orZero() > 0) {
                    getUser()?.avatarId = -1
                    saveUser(getUser())
                }
            }
            handler(it)
        }
    }

    // PSN

    override fun psnUser(): PSNUser? {
        // Returns the held profile only when its id matches the user's psnUserId; otherwise it
        // loads the cached profile. The loaded value reaches _psnUser and setPsnUser on Main,
        // which may save the user and re-targets the observer.
        val psnId = getUser()?.psnUserId ?: return null
        if (getPsnUser() != null && getPsnUser()?.id == psnId) {
            return getPsnUser()
        }

        val newUser = psnUserRepository.cachedUserSync(psnId)
        if (_psnUser.value == null && newUser != null) GlobalScope.launch(Dispatchers.Main) {
            _psnUser.value = newUser
        }
        newUser?.let {
            GlobalScope.launch(Dispatchers.Main) {
                setPsnUser(it)
            }
        }
        // Returns null when no cached profile exists for the id, even if a profile is still held
        // in _psnUser.
        return newUser
    }

    /**
     * Must run on the main thread because it sets _psnUser.value directly; psnUser() calls it
     * through Dispatchers.Main.
     */
    override fun setPsnUser(updatedPsnUser: PSNUser) {
        val existingPsnUserId = getUser()?.psnUserId ?: ""

        // Keep the stored ID when the update comes without one.
        if (updatedPsnUser.id.isBlank() && existingPsnUserId.isNotBlank()) {
            updatedPsnUser.id = existingPsnUserId
        }

        _psnUser.value = updatedPsnUser

        // The user is saved only when a non-blank id differs from the stored one. For example, a
        // blank stored id with an update carrying abc sets psnUserId and saves. A blank update
        // against stored abc takes abc and saves nothing.
        if (existingPsnUserId != updatedPsnUser.id && updatedPsnUser.id.isNotBlank()) {
            getUser()?.let {
                it.psnUserId = updatedPsnUser.id
                saveUser(it)
            }
        }

        // Every call moves the single observer to the current id.
        observePsnUser(updatedPsnUser.id)
    }

    override fun psnUserLive() = _psnUser

    /**
     * Only the profile LiveData is cleared. The AreaX user's psnUserId is kept, unlike a
     * user-initiated Steam logout.
     */
    override suspend fun logoutPsn() {
        psnLogoutRepository.logout()
        GlobalScope.launch(Dispatchers.Main) {
            _psnUser.value = null
        }
    }

    /**
     * Runs on Main because LiveData observers must be added and removed there, and removing first
     * keeps a single source.
     */
    private fun observePsnUser(id: String) {
        GlobalScope.launch(Dispatchers.Main) {
            psnUserSource?.removeObserver(psnUserObserver)
            psnUserSource = psnUserRepository.cachedUserLive(id).also { it.observeForever(psnUserObserver) }
        }
    }

    // XBN

    override fun xbnUser(): XBNUser? {
        // Compares the held profile's xuid with the user's xbnXuid.
        val gamerTag = getUser()?.xbnXuid ?: return null
        if (getXbnUser() != null && getXbnUser()?.xuid == gamerTag) {
            return getXbnUser()
        }

        val newUser = xbnUserRepository.cachedUserSync(gamerTag)
        if (_xbnUser.value == null && newUser != null) GlobalScope.launch(Dispatchers.Main) {
            _xbnUser.value = newUser
        }
        newUser?.let {
            GlobalScope.launch(Dispatchers.Main) {
                setXbnUser(it)
            }
        }
        // Returns the loaded user when a cached user was found, otherwise the held value.
        return newUser ?: getXbnUser()
    }

    override fun setXbnUser(updatedXbnUser: XBNUser) {
        val existingXbnId = getUser()?.xbnXuid ?: ""

        // Keep the stored ID when the update comes without one.
        if (updatedXbnUser.xuid.isBlank() && existingXbnId.isNotBlank()) {
            updatedXbnUser.xuid = existingXbnId
        }

        _xbnUser.value = updatedXbnUser

        if (existingXbnId != updatedXbnUser.xuid && updatedXbnUser.xuid.isNotBlank()) {
            getUser()?.let {
                it.xbnXuid = updatedXbnUser.xuid
                // A blank gamertag in the update leaves the stored gamertag as it is.
                if (updatedXbnUser.gamerTag.isNotBlank()) it.xbnGamertag = updatedXbnUser.gamerTag
                saveUser(it)
            }
        }

        observeXbnUser(updatedXbnUser.xuid)
    }

    override fun xbnUserLive() = _xbnUser

    override suspend fun logoutXbn() {
        xbnLogoutRepository.logout()
        GlobalScope.launch(Dispatchers.Main) {
            _xbnUser.value = null
        }
    }

    private fun observeXbnUser(id: String) {
        GlobalScope.launch(Dispatchers.Main) {
            xbnUserSource?.removeObserver(xbnUserObserver)
            xbnUserSource = xbnUserRepository.cachedUserLive(id).also { it.observeForever(xbnUserObserver) }
        }
    }

    // STEAM

    override fun steamUser(): SteamUser? {
        // Unlike PSN and Xbox, this posts the loaded value even when it is null and does not call
        // setSteamUser. A load therefore neither re-targets the Steam observer nor saves the user.
        val steamId = getUser()?.steamId ?: return null
        if (getSteamUser() != null && getSteamUser()?.steamId == steamId) {
            return getSteamUser()
        }

        // The loaded user is returned now while the LiveData is set on Main later.
        val newUser = steamUserRepository.cachedUserSync(steamId)
        GlobalScope.launch(Dispatchers.Main) {
            _steamUser.value = newUser
        }

        return newUser
    }

    override fun setSteamUser(updatedSteamUser: SteamUser) {
        val existingSteamId = getUser()?.steamId ?: ""

        // Keep the stored ID when the update comes without one.
        if (updatedSteamUser.steamId.isBlank() && existingSteamId.isNotBlank()) {
            updatedSteamUser.steamId = existingSteamId
        }

        _steamUser.value = updatedSteamUser

        // Same rule as PSN. A changed non-blank steamId is copied to the AreaX user and saved in
        // the background.
        if (existingSteamId != updatedSteamUser.steamId && updatedSteamUser.steamId.isNotBlank()) {
            getUser()?.let {
                it.steamId = updatedSteamUser.steamId
                saveUser(it)
            }
        }

        observeSteamUser(updatedSteamUser.steamId)
    }

    override fun steamUserLive() = _steamUser

    override suspend fun logoutSteam() {
        logoutSteam(userInitiated = true)
    }

    /**
     * A user-initiated logout first clears steamId and saves it remotely, ignoring the result,
     * before the platform logout. With userInitiated false, only the platform logout and the
     * LiveData reset run.
     */
    private suspend fun logoutSteam(userInitiated: Boolean) {
        if (userInitiated) {
            getUser()?.let { user ->
                user.steamId = ""
                saveUserSync(user)
            }
        }

        steamLogoutRepository.logout()
        GlobalScope.launch(Dispatchers.Main) {
            _steamUser.value = null
        }
    }

    private fun observeSteamUser(steamId: String) {
        GlobalScope.launch(Dispatchers.Main) {
            steamUserSource?.removeObserver(steamUserObserver)
            steamUserSource = steamUserRepository.cachedUserLive(steamId).also { it.observeForever(steamUserObserver) }
        }
    }

    // Premium

    override fun premiumTierLive(): LiveData<PremiumTier> = _premiumTier
    /**
     * Falls back to BASIC while the LiveData holds no value.
     */
    override fun premiumTier(): PremiumTier = _premiumTier.value ?: PremiumTier.BASIC

    /**
     * Access depends only on the current tier's feature set, which follows subscription status
     * once that has arrived.
     */
    override fun accessToFeature(feature: PremiumFeature): Boolean {
        return premiumTier().features.contains(feature)
    }

    /**
     * Standard maps to BASIC and Pro to PRO, and any other status changes nothing. The LiveData
     * updates on the observer's thread. The user save runs on Dispatchers.Default and reads
     * getUser() again there, so a logout in between skips it. The userId() check prevents a save
     * when getUser() is null, because null never equals the tier.
     */
    private fun observeSubscriptions() {
        purchaseRepository.liveSubscriptionStatus().observeForever { status ->
            when (status) {
                AreaXSubscription.STANDARD -> {
                    if (_premiumTier.value != PremiumTier.BASIC) {
                        // The subscription is Standard...
                        _premiumTier.value = PremiumTier.BASIC
                    }
                    if (getUser()?.premiumTier != PremiumTier.BASIC && userId().isNotBlank()) {
                        // ...We have a logged in user that needs to be updated.
                        GlobalScope.launch(Dispatchers.Default) {
                            getUser()?.let {
                                it.premiumTier = PremiumTier.BASIC
                                saveUserSync(it)
                            }
                        }
                    }
                }
                AreaXSubscription.PRO -> {
                    if (_premiumTier.value != PremiumTier.PRO) {
                        // The subscription is Pro...
                        _premiumTier.value = PremiumTier.PRO
                    }
                    if (getUser()?.premiumTier != PremiumTier.PRO && userId().isNotBlank()) {
                        // ...We have a logged in user that needs to be updated.
                        GlobalScope.launch(Dispatchers.Default) {
                            getUser()?.let {
                                it.premiumTier = PremiumTier.PRO
                                saveUserSync(it)
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }

    // UserList tags

    override fun listTags() = listTags

    /**
     * Returns true unconditionally without consulting any user state.
     */
    override fun isDeviceUser(): Boolean = true
}
