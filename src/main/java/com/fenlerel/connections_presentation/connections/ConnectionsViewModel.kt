/*
 * Runs a connections screen that switches between AreaX follow lists and PSN, Xbox and Steam
 * friend lists, all exposed through one Compose-observed state object. Init reads the current
 * login flags, subscribes to the logged-in-user LiveData and the friend and following sources,
 * then starts refreshes. The internal update methods rebuild the visible rows from cached friend
 * lists, presence maps and the lowercase localSearch text, so tab switches and search edits re-run
 * them over cached data without refetching. AreaX search instead goes through the _search flow
 * into paged results, and navigation leaves through two event channels.
 */
package com.fenlerel.connections_presentation.connections

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.fenlerel.areax_user_domain.model.user.UserSearchResult
import com.fenlerel.areax_user_domain.repository.ConnectionsRepository
import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider
import com.fenlerel.connections_domain.model.ConnectionsServiceType
import com.fenlerel.connections_domain.use_cases.ConnectionsUseCases
import com.fenlerel.connections_presentation.model.ConnectionRowItem
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.model.Avatars
import com.fenlerel.playstation_network_domain.use_case.friend.PSNFriendsUseCases
import com.fenlerel.playstation_network_presentation.friend.PSNFriendItem
import com.fenlerel.playstation_network_presentation.friend.PSNPresenceFormatter
import com.fenlerel.playstation_network_presentation.navigation.PSNGamesRoute
import com.fenlerel.playstation_network_presentation.navigation.PSNLoginRoute
import com.fenlerel.psn_domain.model.friend.PSNFriend
import com.fenlerel.psn_domain.model.friend.PSNPresence
import com.fenlerel.psn_domain.model.user.PSNUser
import com.fenlerel.steam_domain.model.SteamUser
import com.fenlerel.steam_network_domain.use_case.friend.SteamFriendsUseCases
import com.fenlerel.steam_network_presentation.navigation.SteamLoginRoute
import com.fenlerel.xbn_domain.model.user.XBNPresence
import com.fenlerel.xbn_domain.model.user.XBNUser
import com.fenlerel.xbox_network_domain.use_case.friend.XBNFriendsUseCases
import com.fenlerel.xbox_network_presentation.friend.XBNFriendItem
import com.fenlerel.xbox_network_presentation.navigation.XBNGamesRoute
import com.fenlerel.xbox_network_presentation.navigation.XBNLoginRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ConnectionsViewModel @Inject constructor(
    private val userRepositoryProvider: UserRepositoryProvider,
    internal val connectionsRepository: ConnectionsRepository,
    private val useCases: ConnectionsUseCases,
    private val psnUseCases: PSNFriendsUseCases,
    private val xbnUseCases: XBNFriendsUseCases,
    private val steamUseCases: SteamFriendsUseCases,
    private val loggedInUserRepository: LoggedInUserRepository
): ViewModel() {

    /**
     * Set once a follower page comes back shorter than the page size; from then on
     * loadMoreFollowers does nothing, and nothing here resets it.
     */
    private var finishedLoadingFollowers = false
    /**
     * These flags make each observe method launch its collectors at most once, since the observe
     * methods run from init and again from the user-updated handlers.
     */
    private var hasObservedFollowing = false
    private var hasObservedPsnFriends = false
    private var hasObservedSteamFriends = false
    private var hasObservedXbnFriends = false

    /**
     * Only this class assigns state, and every change is a copy, so Compose sees each update as a
     * new value.
     */
    var state by mutableStateOf(ConnectionsState())
        private set

    /**
     * A default Channel has no buffer, so send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    /**
     * Carries profile navigation separately from the general UIEvent stream.
     */
    private val _connectionsUiEvent = Channel<ConnectionsUiEvent>()
    val connectionsUiEvent = _connectionsUiEvent.receiveAsFlow()

    /**
     * Presence maps are keyed by PSN account id and Xbox xuid; the update methods read them to
     * split friends into online and offline, so changing a map alone does not redraw the lists.
     */
    internal var psnPresences = mapOf<String, PSNPresence>()
    /**
     * Holds the full sorted friend list, without the user's own account and without the search
     * filter; it is used for re-filtering and for looking up a selected friend.
     */
    internal var psnFriends = listOf<PSNFriend>()
    internal var xbnPresences = mapOf<String, XBNPresence>()
    internal var xbnFriends = listOf<XBNUser>()
    private var steamFriends = listOf<SteamUser>()

    /**
     * Lowercased search text used to filter friend lists locally; it is also copied into _search
     * when the user switches back to the AreaX tab.
     */
    private var localSearch = ""

    /**
     * Drives the paged AreaX search; it only changes while on the AreaX tab or when switching to
     * it.
     */
    internal val _search = MutableStateFlow("")
    /**
     * WhileSubscribed stops the upstream when nothing collects it, and "" is the starting value.
     */
    val search = _search
        .asStateFlow()
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            "")

    // Paged AreaX user search that follows the latest [search] query
    @OptIn(ExperimentalCoroutinesApi::class)
    val searchResults: Flow<PagingData<UserSearchResult>> = search
        .transformLatest { query -> this@ConnectionsViewModel.emitSearchResults(this, query) }

    /**
     * Keeps the raw, not lowercased, query last typed on the AreaX tab, set before the search
     * coroutine starts.
     */
    internal var nextSearchQuery = ""

    /**
     * reloadNavTypes runs first so the isLoggedInto flags match the current login before the
     * live-user collectors compare against them; otherwise a first emission for an existing login
     * would be read as a new login.
     */
    init {
        reloadNavTypes()

        // LiveData.asFlow lets the collection run in viewModelScope and stop when the view model
        // is cleared.
        viewModelScope.launch {
            loggedInUserRepository.psnUserLive().asFlow().collect(PsnUserUpdateCollector(this@ConnectionsViewModel))
        }

        viewModelScope.launch {
            loggedInUserRepository.xbnUserLive().asFlow().collect(XbnUserUpdateCollector(this@ConnectionsViewModel))
        }

        viewModelScope.launch {
            loggedInUserRepository.steamUserLive().asFlow().collect(SteamUserUpdateCollector(this@ConnectionsViewModel))
        }

        // Each friend observer returns early when its service is not logged in; the user-updated
        // handlers call it again after a later login.
        observeFollowing()
        observePsnFriends()
        observeXbnFriends()
        observeSteamFriends()

        reloadAreaXConnections()
        reloadPsnFriends()
        reloadXbnFriends()
        reloadSteamFriends()

        useCases.trackScreenViewed()
    }

    /**
     * Every event is dropped while isLoading is true, and only OnUserSelected sets it, until
     * showUser finishes.
     */
    fun onEvent(event: ConnectionsEvent) {
        if (state.isLoading) return

        when(event) {
            is ConnectionsEvent.OnServiceSelected -> {
                val serviceType = event.serviceType
                // Reselecting the current tab is a no-op, so nothing is tracked or reloaded twice.
                if (serviceType == state.currentServiceType) return
                // The AreaX query becomes the lowercased text typed on other tabs, so the paged
                // search matches what the friend lists were filtered by.
                if (serviceType == ConnectionsServiceType.AREAX) _search.update { localSearch }
                state = state.copy(currentServiceType = serviceType)

                useCases.trackServiceSelected(serviceType)

                when(serviceType) {
                    ConnectionsServiceType.PSN -> {
                        // Redraws at once from the cached list with the current search, then asks
                        // for fresh data to arrive through the observers.
                        updatePsnFriends(psnFriends)
                        reloadPsnFriends()
                    }
                    ConnectionsServiceType.XBN -> {
                        updateXbnFriends(xbnFriends)
                        reloadXbnFriends()
                    }
                    ConnectionsServiceType.STEAM -> {
                        updateSteamFriends(steamFriends)
                        reloadSteamFriends()
                    }
                    else -> {}
                }
            }
            is ConnectionsEvent.OnUserSelected -> {
                // Blocks further events until showUser clears the flag, which it does on both
                // success and failure.
                setIsLoading(true)

                viewModelScope.launch {
                    showUser(userId = event.userId)
                }
            }
            is ConnectionsEvent.OnPsnFriendSelected -> {
                // Looks up the full friend record in the unfiltered cache; if the id is not there,
                // nothing is cached and no navigation happens.
                val user = psnFriends.firstOrNull { it.accountId == event.psnFriend.id } ?: return
                userRepositoryProvider.cacheExternalPsnUser(user.toUser())

                viewModelScope.launch {
                    _uiEvent.send(
                        UIEvent.Navigate(PSNGamesRoute(user.accountId))
                    )
                }
            }
            is ConnectionsEvent.OnPsnLogin -> {
                viewModelScope.launch {
                    _uiEvent.send(
                        UIEvent.Navigate(PSNLoginRoute)
                    )
                }
            }
            is ConnectionsEvent.OnXbnFriendSelected -> {
                // Same lookup as PSN, keyed by xuid; the cached XBNUser is stored as is, with no
                // conversion.
                val user = xbnFriends.firstOrNull { it.xuid == event.xbnFriend.id } ?: return
                userRepositoryProvider.cacheExternalXbnUser(user)

                viewModelScope.launch {
                    _uiEvent.send(
                        UIEvent.Navigate(XBNGamesRoute(user.xuid))
                    )
                }
            }
            is ConnectionsEvent.OnXbnLogin -> {
                viewModelScope.launch {
                    _uiEvent.send(
                        UIEvent.Navigate(XBNLoginRoute)
                    )
                }
            }
            is ConnectionsEvent.OnSteamLogin -> {
                viewModelScope.launch {
                    _uiEvent.send(
                        UIEvent.Navigate(SteamLoginRoute)
                    )
                }
            }
            is ConnectionsEvent.OnDismissAlert -> state = state.copy(errorAlert = null)
            is ConnectionsEvent.OnExpandCollapseFollowing -> {
                state = state.copy(isFollowingExpanded = !state.isFollowingExpanded)
            }
            is ConnectionsEvent.OnExpandCollapseFollowers -> {
                state = state.copy(isFollowersExpanded = !state.isFollowersExpanded)
            }
        }
    }

    /**
     * Friend tabs redraw without a filter. On other tabs _search keeps its old value until the
     * user switches to AreaX, where the now-empty localSearch is copied in.
     */
    fun onClearSearch() {
        localSearch = ""

        when(state.currentServiceType) {
            ConnectionsServiceType.PSN -> updatePsnFriends(psnFriends)
            ConnectionsServiceType.XBN -> updateXbnFriends(xbnFriends)
            ConnectionsServiceType.STEAM -> updateSteamFriends(steamFriends)
            ConnectionsServiceType.AREAX -> {
                _search.value = ""
            }
            else -> {}
        }
    }

    /**
     * Friend tabs filter the cached lists on every keystroke; only the AreaX tab launches a remote
     * search, and it passes the raw query.
     */
    fun onSearchTextChanged(query: String) {
        localSearch = query.lowercase()

        when(state.currentServiceType) {
            ConnectionsServiceType.PSN -> updatePsnFriends(psnFriends)
            ConnectionsServiceType.XBN -> updateXbnFriends(xbnFriends)
            ConnectionsServiceType.STEAM -> updateSteamFriends(steamFriends)
            ConnectionsServiceType.AREAX -> {
                nextSearchQuery = query

                viewModelScope.launch {
                    searchAreaXFriends(query)
                }
            }
            else -> {}
        }
    }

    /**
     * The login flags here come from synchronous repository reads; later changes come in through
     * the user-updated handlers.
     */
    private fun reloadNavTypes() {
        state = state.copy(
            connectionTypes = useCases.connectionTypes(),
            isLoggedIntoPsn = loggedInUserRepository.psnUser() != null,
            isLoggedIntoXbn = loggedInUserRepository.xbnUser() != null,
            isLoggedIntoSteam = loggedInUserRepository.steamUser() != null
        )
    }

    private fun setIsLoading(isLoading: Boolean) {
        state = state.copy(isLoading = isLoading)
    }

    // AREAX Implementation
    fun loadMoreFollowers() {
        // Skips while following is still loading, while a follower page is in flight, or after the
        // last page, so two pages never load at once.
        if (state.isLoadingFollowing || finishedLoadingFollowers || state.isLoadingFollowers) return
        state = state.copy(isLoadingFollowers = true)
        // The offset is a page index: with 30 followers loaded it is 30 / 15 = 2. If deduplication
        // had left 28 rows, 28 / 15 = 1 would request page 1 again, and the filter below drops the
        // repeats.
        val pageSize = 15

        viewModelScope.launch {
            val result = useCases.followers(
                offset = state.followers.size / pageSize,
                pageSize = pageSize
            )

            // The new rows leave usernames for the linked services empty, unlike the following
            // rows, which copy them from the source.
            if (result.isSuccess) {
                val followers = result.getOrThrow().map {
                    ConnectionRowItem(
                        id = it.userId,
                        username = it.username,
                        avatarUrl = useCases.avatarUrl(it.userId),
                        avatarIcon = Avatars.avatars.firstOrNull { avatar -> avatar.id == it.avatarId }?.imageResource,
                        avatarId = it.avatarId,
                        premiumTier = it.premiumTier,
                        psnId = it.psnId,
                        psnUsername = "",
                        xbnId = it.xbnId,
                        xbnUsername = "",
                        steamId = it.steamId,
                        steamUsername = ""
                    )
                }.filter { user -> !state.followers.map { follower -> follower.id }.contains(user.id) }

                state = state.copy(
                    followers = state.followers + followers,
                    isLoadingFollowers = false
                )

                // Compares the raw page size, before deduplication: a page of 15 that was all
                // duplicates still does not end paging.
                if (result.getOrThrow().size < pageSize) finishedLoadingFollowers = true
            } else {
                // On failure the loaded followers stay and the end flag stays unset, so a later
                // call retries the same offset.
                state = state.copy(isLoadingFollowers = false)
            }
        }
    }

    /**
     * The refresh result only clears the loading flag; the following list itself is set by
     * updateFollowing(users), not from this result.
     */
    private fun reloadAreaXConnections() {
        viewModelScope.launch {
            // Refresh the users being followed
            val result = useCases.updateFollowing()

            if (result.isSuccess) {
                state = state.copy(isLoadingFollowing = false)
            } else {
                state = state.copy(
                    isLoadingFollowing = false,
                    errorAlert = if (state.following.isEmpty()) {
                        UIAlert(
                            title = UIText.StringResource(
                                com.fenlerel.connections_presentation.R.string.fetch_following_failed
                            ),
                            message = UIText.DynamicString("")
                        )
                    } else null
                )
            }
        }
    }

    private fun observeFollowing() {
        if (hasObservedFollowing) return
        hasObservedFollowing = true

        viewModelScope.launch {
            useCases.followingLive().asFlow().collect(FollowingCollector(this@ConnectionsViewModel))
        }
    }

    /**
     * Replaces the whole following list, leaving out the logged-in user's own id, and clears
     * isLoadingFollowing.
     */
    internal suspend fun updateFollowing(users: List<UserSearchResult>) {
        val following = useCases.followingConnectionItems(users).filter { it.id != loggedInUserRepository.userId() }.map {
            ConnectionRowItem(
                id = it.id,
                username = it.username,
                avatarUrl = useCases.avatarUrl(it.id),
                avatarIcon = Avatars.avatars.firstOrNull { avatar -> avatar.id == it.avatarId }?.imageResource,
                avatarId = it.avatarId,
                premiumTier = it.premiumTier,
                psnId = it.psnId,
                psnUsername = it.psnUsername,
                xbnId = it.xbnId,
                xbnUsername = it.xbnUsername,
                steamId = it.steamId,
                steamUsername = it.steamUsername
            )
        }

        state = state.copy(
            following = following,
            isLoadingFollowing = false
        )
    }

    /**
     * The analytics event depends on whether the user is in the loaded following list; anyone else
     * counts as a follower view.
     */
    private suspend fun showUser(userId: String) {
        val followId = state.following.firstOrNull { it.id == userId }?.id

        if (followId != null) {
            useCases.trackFollowingViewed()
        } else {
            useCases.trackFollowerViewed()
        }

        val result = useCases.fetchUser(userId)

        if (result.isSuccess) {
            val (user, settings) = result.getOrThrow()
            // Loading is cleared before the send, because send can suspend until the screen
            // collects the event.
            setIsLoading(false)

            // The fetched user and settings are cached before the profile event goes out, so the
            // profile screen can read them.
            userRepositoryProvider.cacheExternalUser(user, settings)
            _connectionsUiEvent.send(ConnectionsUiEvent.ViewUserProfile(userId))
        } else {
            state = state.copy(
                isLoading = false,
                errorAlert = UIAlert(
                    title = UIText.StringResource(com.fenlerel.connections_presentation.R.string.failed_to_fetch_user),
                    message = UIText.DynamicString("")
                )
            )
        }
    }

    // PSN Implementation
    private fun observePsnFriends() {
        // The flag is set only after the login check, so an observer skipped while logged out can
        // still start after a later login.
        if (hasObservedPsnFriends) return
        if (loggedInUserRepository.psnUser() == null) return

        hasObservedPsnFriends = true

        viewModelScope.launch {
            psnUseCases.observeFriends().asFlow().collect(PsnFriendsCollector(viewModel = this@ConnectionsViewModel))
        }

        viewModelScope.launch {
            psnUseCases.observePresences().asFlow().collect(PsnPresencesCollector(viewModel = this@ConnectionsViewModel))
        }
    }

    internal fun psnUserUpdated(psnUser: PSNUser?) {
        // Acts only when the login state flips. isLoadingPsn becomes true only when logging in
        // with no rows cached; on logout observePsnFriends returns early.
        if ((psnUser != null && !state.isLoggedIntoPsn) || (psnUser == null && state.isLoggedIntoPsn)) {
            state = state.copy(
                isLoggedIntoPsn = psnUser != null,
                isLoadingPsn = psnUser != null && state.onlinePsnFriends.isEmpty() && state.offlinePsnFriends.isEmpty()
            )

            observePsnFriends()
        }
    }

    /**
     * Fire-and-forget: the result is ignored here, and new friends arrive through the observer.
     */
    private fun reloadPsnFriends() {
        val psnUser = loggedInUserRepository.psnUser() ?: return

        viewModelScope.launch {
            psnUseCases.updateFriends(psnUser.id, psnUser.onlineId)
        }
    }

    /**
     * Returns without touching state when no PSN user is logged in. For example, friends A
     * (online) and B (no presence entry) with an empty search give online [A], offline [B]; a
     * missing presence counts as offline.
     */
    internal fun updatePsnFriends(friends: List<PSNFriend>) {
        val psnUser = loggedInUserRepository.psnUser() ?: return
        psnFriends = friends.filter { it.accountId != psnUser.id }.sortedWith(PsnFriendOnlineIdComparator())
        // Matching is a case-insensitive substring test: the search "ab" keeps "xABy" but not
        // "ba".
        val accounts = if (localSearch.isNotBlank()) psnFriends.filter { it.onlineId.lowercase().contains(localSearch) } else psnFriends

        val onlineFriends = accounts.filter {
            val presence = psnPresences[it.accountId]
            presence?.platformInfo?.isOnline == true
        }.map {
            PSNFriendItem(
                id = it.accountId,
                name = it.onlineId,
                isPlus = it.isPlus,
                info = PSNPresenceFormatter.lastOnlineDate(it.accountId, psnPresences),
                avatarUrl = it.avatars.firstOrNull()?.url ?: "",
                isOnline = true
            )
        }
        val offlineFriends = accounts.filter {
            val presence = psnPresences[it.accountId]
            presence?.platformInfo?.isOnline != true
        }.map {
            PSNFriendItem(
                id = it.accountId,
                name = it.onlineId,
                isPlus = it.isPlus,
                info = PSNPresenceFormatter.lastOnlineDate(it.accountId, psnPresences),
                avatarUrl = it.avatars.firstOrNull()?.url ?: "",
                isOnline = false
            )
        }

        state = state.copy(
            onlinePsnFriends = onlineFriends,
            offlinePsnFriends = offlineFriends,
            isLoadingPsn = false
        )
    }

    // XBN Implementation
    private fun observeXbnFriends() {
        if (hasObservedXbnFriends) return
        if (loggedInUserRepository.xbnUser() == null) return

        hasObservedXbnFriends = true

        viewModelScope.launch {
            xbnUseCases.observeFriends().asFlow().collect(XbnFriendsCollector(this@ConnectionsViewModel))
        }

        viewModelScope.launch {
            xbnUseCases.observePresences().asFlow().collect(XbnPresencesCollector(this@ConnectionsViewModel))
        }
    }

    internal fun xbnUserUpdated(xbnUser: XBNUser?) {
        if ((xbnUser != null && !state.isLoggedIntoXbn) || (xbnUser == null && state.isLoggedIntoXbn)) {
            state = state.copy(
                isLoggedIntoXbn = xbnUser != null,
                isLoadingXbn = xbnUser != null && state.onlineXbnFriends.isEmpty() && state.offlineXbnFriends.isEmpty()
            )

            observeXbnFriends()
        }
    }

    private fun reloadXbnFriends() {
        val xbnUser = loggedInUserRepository.xbnUser() ?: return

        viewModelScope.launch {
            xbnUseCases.updateFriends(xbnUser.xuid)
        }
    }

    /**
     * Mirrors updatePsnFriends, keyed by xuid and sorted by gamertag; a friend without a presence
     * entry lands in offline with the offline label.
     */
    internal fun updateXbnFriends(friends: List<XBNUser>) {
        val xbnUser = loggedInUserRepository.xbnUser() ?: return
        xbnFriends = friends.filter { it.xuid != xbnUser.xuid }.sortedWith(XbnUserGamerTagComparator())
        val accounts = if (localSearch.isNotBlank()) xbnFriends.filter { it.gamerTag.lowercase().contains(localSearch) } else xbnFriends

        val onlineFriends = accounts.filter {
            val presence = xbnPresences[it.xuid]

            presence?.online == true
        }.map {
            val presence = xbnPresences[it.xuid]
            XBNFriendItem(
                id = it.xuid,
                name = it.gamerTag,
                info = presence?.displayText ?: UIText.StringResource(com.fenlerel.xbox_network_presentation.R.string.online),
                avatarUrl = it.avatarUrl,
                gamerscore = it.gamerScore,
                online = true
            )
        }
        val offlineFriends = accounts.filter {
            val presence = xbnPresences[it.xuid]
            presence?.online != true
        }.map {
            val presence = xbnPresences[it.xuid]
            XBNFriendItem(
                id = it.xuid,
                name = it.gamerTag,
                info = presence?.displayText ?: UIText.StringResource(com.fenlerel.xbox_network_presentation.R.string.offline),
                avatarUrl = it.avatarUrl,
                gamerscore = it.gamerScore,
                online = false
            )
        }

        state = state.copy(
            onlineXbnFriends = onlineFriends,
            offlineXbnFriends = offlineFriends,
            isLoadingXbn = false
        )
    }

    // STEAM Implementation
    private fun observeSteamFriends() {
        // The Steam id is read before the guard; a null or blank id stops observation, because
        // observeFriends needs it as an argument.
        val steamId = loggedInUserRepository.steamUser()?.steamId
        if (hasObservedSteamFriends) return
        if (steamId.isNullOrBlank()) return

        hasObservedSteamFriends = true

        viewModelScope.launch {
            steamUseCases.observeFriends(steamId).asFlow().collect(SteamFriendsCollector(this@ConnectionsViewModel))
        }
    }

    /**
     * Unlike PSN and Xbox, a Steam login also starts a friend fetch right away, and a logout does
     * not call the observer again.
     */
    internal fun steamUserUpdated(steamUser: SteamUser?) {
        if ((steamUser != null && !state.isLoggedIntoSteam) || (steamUser == null && state.isLoggedIntoSteam)) {
            state = state.copy(
                isLoggedIntoSteam = steamUser != null,
                isLoadingSteam = steamUser != null && state.steamFriends.isEmpty()
            )

            if (steamUser != null) {
                observeSteamFriends()
                reloadSteamFriends()
            }
        }
    }

    private fun reloadSteamFriends() {
        val steamId = loggedInUserRepository.steamUser()?.steamId ?: return

        viewModelScope.launch {
            steamUseCases.fetchFriends(steamId, true)
        }
    }

    /**
     * The cache keeps the incoming order. Sorting by persona name happens only when the search is
     * blank, so filtered results keep the source order.
     */
    internal fun updateSteamFriends(friends: List<SteamUser>) {
        val steamUser = loggedInUserRepository.steamUser() ?: return
        val steamId = steamUser.steamId ?: return
        steamFriends = friends.filter { it.steamId != steamId }
        val accounts = if (localSearch.isNotBlank()) steamFriends.filter { it.personaName.lowercase().contains(localSearch.lowercase()) } else steamFriends.sortedWith(SteamUserPersonaNameComparator())

        state = state.copy(steamFriends = accounts, isLoadingSteam = false)
    }
}
