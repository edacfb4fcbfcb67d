/*
 * Builds and keeps the rows for a friends screen that switches between the app's own follow graph
 * and PSN, Xbox Live and Steam friend lists. Reload methods pull cached data through
 * FriendsCollectionCache, start network refreshes, and after each refresh re-read the cache,
 * rebuild listData in sortData and call the caller's handler, so one handler may run several
 * times. Search, section collapsing and follower paging all change shared state
 * (currentSearchTerm, searchResults, collapsedSections, followers) and then either rebuild
 * listData or append to it in place. Any change to these fields should be followed by sortData, or
 * by a matching in-place edit of listData.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.friends

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.friends.FriendsListString
import com.valnonix.benjaminwordsworth.area_x.engine.friends.FollowersService
import com.valnonix.benjaminwordsworth.area_x.engine.friends.FollowingUsersService
import com.valnonix.benjaminwordsworth.area_x.engine.friends.FriendsCollectionCache
import com.valnonix.benjaminwordsworth.area_x.engine.friends.FriendsCollectionImageService
import com.valnonix.benjaminwordsworth.area_x.engine.friends.FriendsCollectionResult
import com.valnonix.benjaminwordsworth.area_x.engine.friends.SearchFriendsService
import com.valnonix.benjaminwordsworth.area_x.engine.psn.friends.PSNFriendsService
import com.valnonix.benjaminwordsworth.area_x.engine.psn.friends.PSNPresenceFormatter
import com.valnonix.benjaminwordsworth.area_x.engine.user.ExternalUserCache
import com.valnonix.benjaminwordsworth.area_x.engine.user.UserUpdater
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.xboxlive.XboxLiveFriendsService
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.friends.ConnectionType
import com.valnonix.benjaminwordsworth.area_x.enums.navigation.UserProfileSectionType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.storage.models.community.UserConnection
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.DisplaySettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.UserSettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUser
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.Pair
import kotlin.math.ceil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FriendsViewModel(user: UserCoordinator) : BaseViewModel(user) {
    /**
     * Latest friend collection from the cache; it supplies the platform friend lists and the id
     * maps used by serviceConnections, and stays null until the first cache read returns.
     */
    private var collectionIds: FriendsCollectionResult? = null
    /**
     * Non-null only while fetchUser is running, which is how fetchUser refuses a second
     * overlapping request.
     */
    internal var userUpdater: UserUpdater? = null

    internal val cache = FriendsCollectionCache()
    private val followingService = FollowingUsersService(user.user.id)
    private val followersService = FollowersService(user.user.id, 50)
    private val psnFriendsService = PSNFriendsService()
    private val xbnFriendsService = XboxLiveFriendsService()

    private var currentSearchTerm = ""
    private var searchResults: MutableList<UserConnection> = mutableListOf()
    val displaySearchResults: Boolean
        get() = currentSearchTerm.isNotEmpty()

    private val searchService = SearchFriendsService(1250)
    private val pageSize = 20
    val imageService = FriendsCollectionImageService(
        cache.connectionsRepo,
        cache.psnRepo,
        cache.xbnRepo,
        cache.steamRepo
    )
    var following: MutableList<UserConnection> = mutableListOf()
    val followers: MutableList<UserConnection> = mutableListOf()
    /**
     * Rows for the list: FriendsListString headers or placeholders mixed with UserConnection,
     * PSNUser, XBLUser or SteamUser items, depending on the filter.
     */
    var listData: MutableList<Any> = mutableListOf()
    var currentConnectionType = FriendFilterType.AREAX
    /**
     * Collapsed section indexes; sortData and isSectionAtPositionCollapsed only ever use 0 for the
     * first section and 1 for the second.
     */
    private val collapsedSections: MutableList<Int> = mutableListOf()
    /**
     * Set once a search page comes back shorter than pageSize, so nextPage stops asking for more.
     */
    private val completeDataSet = AtomicBoolean(false)
    /**
     * Page numbers with a request in flight, so repeated scroll events do not fetch the same page
     * twice.
     */
    private val fetchingPages: MutableList<Int> = mutableListOf()

    /**
     * The handler runs first with cached data, again when the network following list arrives, and
     * again for each platform refresh that matches the current filter.
     */
    fun reloadData(handler: () -> Unit) {
        reloadFriendCollection {
            sortData()
            handler()

            // Started only after the cached collection has loaded, so the network list always
            // overwrites the cached following list and never the reverse.
            followingService.fetchUsers { result ->
                if(result.isSuccess) {
                    val networkFollowing = result.getOrThrow()
                    cache.connectionsRepo.saveFollowingAndDeleteMissing(networkFollowing, userCoordinator.user.id)

                    // The list and listData are replaced on the main dispatcher before the handler
                    // runs, so the UI rebuilds from a finished sort.
                    GlobalScope.launch(Dispatchers.Main) {
                        following = networkFollowing.sortedBy { it.username.lowercase() }.toMutableList()
                        sortData()

                        handler()
                    }
                }
            }
        }

        // These start right away and do not wait for the app's own reload, so their handlers may
        // fire before or after it.
        reloadPSNUsers(handler)
        reloadXBLUsers(handler)
        reloadSteamUsers(handler)
    }

    /**
     * Replaces following with the cached list as well as collectionIds, so a later network
     * following result has to be applied after this call.
     */
    internal fun reloadFriendCollection(handler: () -> Unit) {
        cache.friendsCollection(userCoordinator) {
            collectionIds = it
            following = it.following.toMutableList()
            handler()
        }
    }

    fun reloadPSNUsers(handler: () -> Unit) {
        val profileId = userCoordinator.psnUser?.accountId
        // With no linked PSN account nothing is fetched and the handler is never called.
        if(profileId.isNullOrEmpty()) return

        psnFriendsService.fetchFriends(profileId) { result ->
            if(result == null || result.friends.isEmpty()) return@fetchFriends

            // Saving and presence loading each reload the collection on their own; only when PSN
            // is the visible filter is the list rebuilt and the handler called, otherwise the
            // fresh data waits for the next sortData.
            cache.psnRepo.saveFriends(result, profileId) {
                reloadFriendCollection {
                    if(currentConnectionType == FriendFilterType.PSN) {
                        sortData()
                        handler()
                    }
                }
            }

            psnFriendsService.presences(result.friendIds) {
                reloadFriendCollection {
                    if(currentConnectionType == FriendFilterType.PSN) {
                        sortData()
                        handler()
                    }
                }
            }

            userCoordinator.isDeviceUser
        }
    }

    fun reloadXBLUsers(handler: () -> Unit) {
        val xuid = userCoordinator.xboxLiveUser?.xuid
        if(xuid.isNullOrEmpty()) return

        // The device-user flag is passed to the Xbox service; a null or empty reply leaves the
        // cached friends in place.
        xbnFriendsService.fetchFriends(xuid, userCoordinator.isDeviceUser) { users ->
            if(users.isNullOrEmpty()) return@fetchFriends

            cache.xbnRepo.saveUsers(users) {
                reloadFriendCollection {
                    if(currentConnectionType == FriendFilterType.XBN) {
                        sortData()
                        handler()
                    }
                }
            }
        }
    }

    fun reloadSteamUsers(handler: () -> Unit) {
        val steamId = userCoordinator.steamUser()?.steamId
        if(steamId.isNullOrEmpty()) return

        // The returned users are not read here; the friends are taken from the cache through
        // reloadFriendCollection.
        userCoordinator.fetchSteamFriends { users ->
            reloadFriendCollection {
                if(currentConnectionType == FriendFilterType.STEAM) {
                    sortData()
                    handler()
                }
            }
        }
    }

    //region Search Data
    fun search(searchTerm: String, handler: () -> Unit) {
        // Trimmed and lowercased once here, so the contains checks in sortData only lowercase the
        // names.
        currentSearchTerm = searchTerm.trim().lowercase()

        // An empty or blank term means search is off, so the normal sectioned list is rebuilt
        // right away.
        if(!displaySearchResults) {
            sortData()
            handler()
            return
        }

        when(currentConnectionType) {
            FriendFilterType.AREAX -> {
                // A new app-user search restarts paging from page 0, dropping the end-of-results
                // flag and any pages still marked in flight.
                completeDataSet.set(false)
                fetchingPages.clear()

                searchService.search(currentSearchTerm, 0, pageSize) { results ->
                    if (!displaySearchResults) return@search

                    // The signed-in user is removed from the results, so a page can hold fewer
                    // than pageSize rows.
                    searchResults = results.filter { it.id != userCoordinator.user.id }.map {
                        it.toConnection("", ConnectionType.UNKNOWN)
                    }.toMutableList()

                    sortData()
                    handler()
                }
            }
            else -> {
                sortData()
                handler()
            }
        }
    }

    fun nextPage(handler: (results: List<UserConnection>) -> Unit) {
        // The next page index comes from how many results are already held: 20 results give
        // ceil(20 / 20) = 1, and 40 give 2.
        val page = ceil(searchResults.size.toFloat() / pageSize).toInt()

        if(!completeDataSet.get() && !fetchingPages.contains(page)) {
            // The term is captured so that a reply for an older search is thrown away.
            val term = currentSearchTerm
            fetchingPages.add(page)
            searchService.searchNow(currentSearchTerm, page, pageSize) { results ->
                if(term != currentSearchTerm) return@searchNow
                fetchingPages.remove(page)

                // A short page means the server has no more results, so later nextPage calls do
                // nothing until a new search resets the flag.
                if(results.size < pageSize) {
                    completeDataSet.set(true)
                }

                val filteredResults = results
                    .filter { it.userId != userCoordinator.user.id }
                    .map { it.toConnection("", ConnectionType.UNKNOWN) }

                // Rows are appended to both searchResults and listData rather than rebuilt, and
                // the handler gets only the new rows so the adapter can insert them.
                searchResults.addAll(filteredResults)

                listData.addAll(filteredResults)
                handler(filteredResults)
            }
        }
    }

    /**
     * searchResults is kept, but displaySearchResults turns false, so sortData shows the sectioned
     * lists; no handler is called, so the caller has to refresh the view.
     */
    fun clearSearch() {
        currentSearchTerm = ""
        completeDataSet.set(false)
        fetchingPages.clear()
        sortData()
    }
    //endregion search data

    //region User Profile Data
    fun serviceConnections(user: UserConnection): List<Pair<GameServiceType, String>> {
        // For each platform id set on the user, the matching entry from the collection's id map is
        // added in the order PSN, Xbox Live, Steam; the result is empty before the collection
        // loads.
        val connections = mutableListOf<Pair<GameServiceType, String>>()
        user.psnId?.let {
            collectionIds?.psnFriendIds?.get(it)?.let { userId ->
                connections.add(Pair(GameServiceType.PSN, userId))
            }
        }

        user.xbnId?.let {
            collectionIds?.xblFriendIds?.get(it)?.let { userId ->
                connections.add(Pair(GameServiceType.XBOXLIVE, userId))
            }
        }

        user.steamId?.let {
            collectionIds?.steamFriendIds?.get(it)?.let { userId ->
                connections.add(Pair(GameServiceType.STEAM, userId))
            }
        }

        return connections
    }

    fun userAvatar(user: UserConnection, position: Int, fetchIfNull: Boolean): Bitmap? {
        return imageService.avatar(user, position, fetchIfNull)
    }

    fun userAvatarDrawable(user: UserConnection) : Drawable? {
        return imageService.avatarDrawable(user)
    }
    //endregion

    //region Filter Data
    fun availableFilterTypes(): List<FriendFilterType> {
        // The app's own list is always offered first; each platform is added unless its profile
        // section is hidden in the display settings.
        val items: MutableList<FriendFilterType> = mutableListOf(FriendFilterType.AREAX)
        val displaySettings: DisplaySettings = userCoordinator.settings.displaySettings

        if(!displaySettings.hiddenItems().contains(UserProfileSectionType.PSN)) {
            items.add(FriendFilterType.PSN)
        }

        if(!displaySettings.hiddenItems().contains(UserProfileSectionType.XBOX_LIVE)) {
            items.add(FriendFilterType.XBN)
        }

        if(!displaySettings.hiddenItems().contains(UserProfileSectionType.STEAM)) {
            items.add(FriendFilterType.STEAM)
        }

        return items
    }
    //endregion

    //region Sort Data
    fun expandAllSections() {
        collapsedSections.clear()
    }

    /**
     * Any position other than 0 maps to section 1, which fits the two-section layouts sortData
     * builds.
     */
    fun isSectionAtPositionCollapsed(position: Int): Boolean {
        return if(position == 0) collapsedSections.contains(0)
        else collapsedSections.contains(1)
    }

    /**
     * Toggles the section and rebuilds listData at once, so the caller only has to refresh the
     * view.
     */
    fun collapseExpandSection(section: Int) {
        if(collapsedSections.contains(section))
            collapsedSections.removeAt(collapsedSections.indexOf(section))
        else
            collapsedSections.add(section)

        sortData()
    }

    fun fetchUser(user: User, handler: (result: Pair<User?, UserSettings?>) -> Unit) {
        // A second call while a fetch is running returns without calling its handler.
        if(userUpdater != null) return

        val externalUserCache = ExternalUserCache(user)
        // A single ExternalUserCache fills three of the updater's roles, so what the update writes
        // is read back from it below.
        userUpdater = UserUpdater(
            externalUserCache,
            externalUserCache,
            networkCoordinator,
            externalUserCache
        )

        userUpdater!!.update(user.id) {
            GlobalScope.launch(Dispatchers.Main) {
                // Cleared before the handler runs, so the handler can start another fetchUser.
                userUpdater = null

                // A deleted user or an empty cache yields a pair of nulls instead of a partial
                // result.
                if(!it.deleted && externalUserCache.user != null) {
                    handler(Pair(externalUserCache.user, externalUserCache.settings))
                }
                else {
                    handler(Pair(null, null))
                }
            }
        }
    }

    fun fetchNextFollowers(handler: (result: List<Any>) -> Unit) {
        followersService.fetchNextPage {
            if(it.isNotEmpty()) {
                val newFollowers = it.map { follower ->
                    follower.toConnection(userCoordinator.user.id, ConnectionType.FOLLOWER)
                }

                // Followers always go into the backing list; listData is patched only when the
                // followers section is on screen.
                followers.addAll(newFollowers)

                if(currentConnectionType == FriendFilterType.AREAX && !this.displaySearchResults && !collapsedSections.contains(1)) {
                    // A trailing FriendsListString is the empty-followers placeholder from
                    // sortData; it is dropped so new rows do not follow it. The handler runs only
                    // in this visible case.
                    if(listData.lastOrNull() is FriendsListString) listData.removeLast()
                    listData.addAll(newFollowers)
                    handler(newFollowers)
                }
            }
        }
    }

    fun insertFollower(user: UserConnection) {
        // Despite the name, this adds to following; a user already present by userId is not added
        // twice, and the list stays sorted by lowercase username to match reloadData.
        var match = following.firstOrNull {
            it.userId == user.userId
        }

        if(match == null) {
            following.add(user)

            if(following.size > 1) {
                following.sortBy { it.username.lowercase() }
            }
        }
    }

    fun removeFollower(user: UserConnection) {
        // Every following entry with the same userId is dropped; listData changes only on the next
        // sortData.
        following = following.filter { it.userId != user.userId }.toMutableList()
    }
    //endregion

    //region Providers
    fun isUserOnline(user: PSNUser): Boolean {
        // A friend with no presence entry counts as offline.
        return userCoordinator.psnPresenceCache.get(user.accountId)?.platformInfo?.isOnline() ?: false
    }

    fun lastOnlineText(user: PSNUser): String {
        return PSNPresenceFormatter.lastOnlineDate(user.accountId, userCoordinator.psnPresenceCache)
    }

    fun userAvatar(user: PSNUser, position: Int, fetchIfNull: Boolean): Bitmap? {
        return imageService.avatar(user, position, fetchIfNull)
    }

    fun isUserOnline(user: XBLUser): Boolean {
        return userCoordinator.xbnPresenceCache.get(user.xuid)?.online ?: false
    }

    fun lastOnlineText(user: XBLUser): String {
        // Without a presence entry the localized offline string is shown.
        return userCoordinator.xbnPresenceCache.get(user.xuid)?.displayText ?: AppContext.instance.getString(R.string.offline)
    }

    fun userAvatar(user: XBLUser, position: Int, fetchIfNull: Boolean): Bitmap? {
        return imageService.avatar(user, position, fetchIfNull)
    }

    fun userAvatar(user: SteamUser, position: Int, fetchIfNull: Boolean): Bitmap? {
        return imageService.avatar(user, position, fetchIfNull)
    }
    //endregion

    /**
     * Sort follower into their respected spot, and set the listData including collapsable sections.
     */
    fun sortData() {
        // Rebuilt from scratch each time, so callers holding the old list reference will not see
        // the new rows.
        listData = mutableListOf()

        if(displaySearchResults) {
            listData = when(currentConnectionType) {
                FriendFilterType.AREAX -> {
                    // A copy, so later appends from nextPage to searchResults and listData do not
                    // share one list.
                    searchResults.toMutableList()
                }
                FriendFilterType.PSN -> {
                    // Platform searches match a substring of the lowercased display name; before
                    // the collection loads the result is empty.
                    collectionIds?.psnFriends?.filter {
                        it.onlineId.lowercase().contains(currentSearchTerm)
                    }.orEmpty().toMutableList()
                }
                FriendFilterType.XBN -> {
                    collectionIds?.xblFriends?.filter {
                        it.gamerTag.lowercase().contains(currentSearchTerm)
                    }.orEmpty().toMutableList()
                }
                FriendFilterType.STEAM -> {
                    collectionIds?.steamFriends?.filter {
                        it.personaName.lowercase().contains(currentSearchTerm)
                    }.orEmpty().toMutableList()
                }
            }
        }
        else {
            // When the filter's service is not linked, listData stays empty.
            if(isLoggedIntoGameService(currentConnectionType.getService())) {
                when(currentConnectionType) {
                    FriendFilterType.AREAX -> {
                        // The true flag marks a section header row; the empty-section placeholders
                        // below pass false.
                        listData.add(FriendsListString(AppContext.instance.getString(R.string.following), true))
                        // Section 0 is always the following block and section 1 the followers
                        // block, matching isSectionAtPositionCollapsed.
                        if(!collapsedSections.contains(0)) {
                            if(following.isNotEmpty()) {
                                listData.addAll(following)
                            } else {
                                val stringObject = FriendsListString(AppContext.instance.getString(R.string.following_empty), false)
                                listData.add(stringObject)
                            }
                        }

                        listData.add(FriendsListString(AppContext.instance.getString(R.string.followers), true))
                        if(!collapsedSections.contains(1)) {
                            if(followers.isNotEmpty()) {
                                this.listData.addAll(followers)
                            } else {
                                val stringObject = FriendsListString(AppContext.instance.getString(R.string.followers_empty), false)
                                listData.add((stringObject))
                            }
                        }
                    }
                    FriendFilterType.PSN -> {
                        val friends = collectionIds?.psnFriends ?: listOf()
                        val presenceCache = userCoordinator.psnPresenceCache
                        // Friends are split by presence into two disjoint lists; a missing
                        // presence entry puts a friend in the offline group.
                        val onlineUsers = friends.filter {
                            presenceCache.get(it.accountId)?.platformInfo?.isOnline() == true
                        }
                        val offlineUsers = friends.filter {
                            presenceCache.get(it.accountId)?.platformInfo?.isOnline() != true
                        }

                        if(onlineUsers.isNotEmpty()) {
                            // Headers show counts, for example 3 online and 5 offline give two
                            // headers with 3 and 5; a header is still added when its section is
                            // collapsed.
                            val stringObject = FriendsListString(AppContext.instance.getString(R.string.online_count).format(onlineUsers.count()), true)
                            listData.add(stringObject)

                            if(!collapsedSections.contains(0)) {
                                listData.addAll(onlineUsers)
                            }
                        }

                        if(offlineUsers.isNotEmpty()) {
                            val stringObject = FriendsListString(AppContext.instance.getString(R.string.offline_count).format(offlineUsers.count()), true)
                            listData.add(stringObject)

                            // The offline block is section 1 only when an online header comes
                            // before it; with no one online its header is the first row, so it
                            // uses section 0, which is what position 0 maps to.
                            if((onlineUsers.isNotEmpty() && !collapsedSections.contains(1)) ||
                                (onlineUsers.isEmpty() && !collapsedSections.contains(0))) {
                                listData.addAll(offlineUsers)
                            }
                        }
                    }
                    FriendFilterType.XBN -> {
                        // Same layout as PSN, with online status read from the Xbox presence
                        // entry.
                        val friends = collectionIds?.xblFriends ?: listOf()
                        val presenceCache = userCoordinator.xbnPresenceCache
                        val onlineUsers = friends.filter {
                            presenceCache.get(it.xuid)?.online == true
                        }
                        val offlineUsers = friends.filter {
                            presenceCache.get(it.xuid)?.online != true
                        }

                        if(onlineUsers.isNotEmpty()) {
                            val stringObject = FriendsListString(AppContext.instance.getString(R.string.online_count).format(onlineUsers.count()), true)
                            listData.add(stringObject)

                            if(!collapsedSections.contains(0)) {
                                listData.addAll(onlineUsers)
                            }
                        }

                        if(offlineUsers.isNotEmpty()) {
                            val stringObject = FriendsListString(AppContext.instance.getString(R.string.offline_count).format(offlineUsers.count()), true)
                            listData.add(stringObject)

                            if((onlineUsers.isNotEmpty() && !collapsedSections.contains(1)) ||
                                (onlineUsers.isEmpty() && !collapsedSections.contains(0))) {
                                listData.addAll(offlineUsers)
                            }
                        }
                    }
                    FriendFilterType.STEAM -> {
                        // Steam friends are shown as one flat list with no headers, so collapsing
                        // has no effect on this filter.
                        listData = collectionIds?.steamFriends.orEmpty().toMutableList()
                    }
                }
            }
        }
    }
}
