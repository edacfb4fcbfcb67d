/*
 * Keeps a PSN user's friends list for a RecyclerView screen. reloadData first shows cached
 * friends, then replaces them with a network fetch, saves that result back to the cache and asks
 * for presences. sortFriends rebuilds filteredFriends from allFriends and the coordinator's
 * presence cache, so it runs again after every data change. The avatar methods read and request
 * bitmaps through the GameImageRetrieval members declared here, keyed by account id under
 * ImageType.COVER.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.psn

import android.graphics.Bitmap

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.psn.PSNUserHelper
import com.valnonix.benjaminwordsworth.area_x.engine.psn.friends.PSNFriendsService
import com.valnonix.benjaminwordsworth.area_x.engine.psn.friends.PSNPresenceFormatter
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.interfaces.psn.PSNUserCache
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNFriend
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PSNFriendsViewModel(userCoordinator: UserCoordinator, val userCache: PSNUserCache?) :
    BaseViewModel(userCoordinator), GameImageRetrieval {

    override var gameImageRecyclerView: RecyclerView? = null

    var allFriends: List<PSNFriend> = mutableListOf()
    /**
     * Holds header strings and PSNFriend rows in one list, so readers must check each element's
     * type, for example [online header, friendA, offline header, friendB].
     */
    var filteredFriends = mutableListOf<Any>()

    val psnFriendsService = PSNFriendsService()
    var currentSearchTerm: String = ""

    override val imageRetriever = GameImageCoordinator()
    override var images: HashMap<ImageType, HashMap<String, Bitmap?>> = hashMapOf()
    override var updatedImageIds: HashMap<ImageType, ArrayList<String>> = hashMapOf()

    fun reloadData(completion: (Boolean) -> Unit) {
        val accountId = userCoordinator.psnUser?.accountId
        // Without an account id the caller hears false at once, and neither the cache nor the
        // network is touched.
        if (accountId.isNullOrEmpty()) return completion(false)

        // Set only on the main thread after a network success. The cache callback checks it both
        // before and inside its main-thread block, so cached data that arrives late cannot
        // overwrite the newer network list.
        var fetchedData = false

        userCache?.savedFriends(accountId) { users ->
            if (!fetchedData && users != null) {
                GlobalScope.launch(Dispatchers.Main) {
                    if (fetchedData) return@launch
                    allFriends = users.toMutableList()
                    sortFriends(currentSearchTerm)
                    completion(true)
                }
            }
        }

        // completion may fire up to three times with true: once for cached data, once for the
        // fetch and once after presences.
        psnFriendsService.fetchFriends(accountId) { result ->
            GlobalScope.launch(Dispatchers.Main) {
                if (result != null) {
                    fetchedData = true
                    allFriends = result.friends.toMutableList()
                    sortFriends(currentSearchTerm)
                    completion(true)

                    // An empty fetch result is not written to the cache.
                    if (result.friends.isNotEmpty()) {
                        userCache?.saveFriends(result, accountId) {}
                    }

                    // This callback ignores its result and only re-sorts, so the online grouping
                    // reflects whatever userCoordinator.psnPresenceCache holds at that moment.
                    psnFriendsService.presences(result.friendIds) {
                        GlobalScope.launch(Dispatchers.Main) {
                            sortFriends(currentSearchTerm)
                            completion(true)
                        }
                    }

                    // Let's automatically connect these users together
                    if (userCoordinator.isDeviceUser) {
                        LoggedInUser.createConnectionsForFriends(result.friendIds, GameServiceType.PSN)
                    }
                } else {
                    completion(false)
                }
            }
        }
    }

    fun sortFriends(searchTerm: String) {
        filteredFriends.clear()
        // The normalized term is stored so that later reloads apply the same filter again.
        currentSearchTerm = searchTerm.trim().toLowerCase()

        // sortedBy puts friends with a null onlineId first. When the search term is not empty, the
        // filter below drops those friends.
        var friends = allFriends.sortedBy { it.onlineId?.toLowerCase() }

        if (currentSearchTerm.isNotEmpty()) {
            friends = friends.filter { it.onlineId?.toLowerCase()?.contains(currentSearchTerm) ?: false }.toMutableList()
        }

        val cache = userCoordinator.psnPresenceCache
        // The two filters are exact complements, so each friend appears once. A friend with no
        // presence entry counts as offline. Both groups keep the alphabetical order.
        val onlineFriends = friends.filter { cache[it.accountId]?.platformInfo?.isOnline() == true }
        val offlineFriends = friends.filter { cache[it.accountId]?.platformInfo?.isOnline() != true }

        // A header is added only for a group that has members, so an empty friends list leaves
        // filteredFriends empty.
        if (onlineFriends.isNotEmpty()) {
            filteredFriends.add(AppContext.instance.getString(R.string.online))
            filteredFriends.addAll(onlineFriends)
        }

        if (offlineFriends.isNotEmpty()) {
            filteredFriends.add(AppContext.instance.getString(R.string.offline))
            filteredFriends.addAll(offlineFriends)
        }
    }

    fun userAvatar(user: PSNFriend, position: Int): Bitmap? {
        val uuid = user.accountId
        val avatarUrl = PSNUserHelper.smallestAvatarUrl(user) ?: ""
        // A friend with no account id gets no avatar and starts no retrieval. A missing avatar URL
        // is passed on as an empty string.
        if (uuid.isEmpty()) return null

        val bitmap = gameImageOfType(ImageType.COVER, uuid)
        if (bitmap == null) {
            retrieveGameImage(
                ImageType.COVER,
                uuid,
                avatarUrl,
                position,
                userCache
            ) {}
        }

        // May be null on first render while the image is being retrieved
        return bitmap
    }

    fun avatarForUser(user: PSNFriend): Bitmap? {
        // Only reads what is already stored and never starts a retrieval.
        return gameImageOfType(ImageType.COVER, user.accountId ?: "")
    }

    fun isUserOnline(accountId: String?): Boolean {
        if (accountId == null) return false
        // A missing presence entry counts as offline, which matches the grouping in sortFriends.
        return userCoordinator.psnPresenceCache[accountId]?.platformInfo?.isOnline() ?: false
    }

    fun lastOnlineDate(accountId: String): String? {
        return PSNPresenceFormatter.lastOnlineDate(accountId, userCoordinator.psnPresenceCache)
    }
}
