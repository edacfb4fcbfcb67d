/*
 * Holds a signed-in user's friend list for a screen. reloadData first fills it from the optional
 * cache, then replaces it with the friends service's answer plus the signed-in user, and saves
 * that answer back to the cache. sortFriends derives sortedFriends from allFriends using the sort
 * type and a lowercased search term, then stores the sort choice in local settings. Avatars are
 * looked up under ImageType.COVER by xuid, and a fetch is started when no bitmap is held yet.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.xboxlive

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.xboxlive.XboxLiveFriendsService
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.xboxlive.XboxLiveFriendSortType
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.interfaces.xboxlive.XboxLiveUserCache
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUser
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel
import java.util.Locale

class XboxLiveFriendsViewModel(userCoordinator: UserCoordinator, val cache: XboxLiveUserCache?, var currentSortType: XboxLiveFriendSortType):BaseViewModel(userCoordinator), GameImageRetrieval {

    var allFriends: MutableList<XBLUser> = mutableListOf()
    /**
     * Rebuilt by sortFriends whenever allFriends changes, so lists should display this rather than
     * allFriends.
     */
    var sortedFriends: List<XBLUser> = listOf()
    val xblFriendsService: XboxLiveFriendsService = XboxLiveFriendsService()
    /**
     * Stored trimmed and lowercased, so reloadData reapplies the last filter to new data.
     */
    var currentSearchTerm: String = ""

    // Image Retrieval
    override val imageRetriever = GameImageCoordinator()
    override var images: HashMap<ImageType, HashMap<String, Bitmap?>> = hashMapOf()
    override var updatedImageIds: HashMap<ImageType, ArrayList<String>> = hashMapOf()
    override var gameImageRecyclerView: RecyclerView? = null
    /**
     * Zero means retrieval is called without a width argument.
     */
    var imageWidth: Int = 0

    // Retrieving Friends
    fun reloadData(completion: (Boolean) -> Unit) {

        val xuid = userCoordinator.xboxLiveUser?.xuid

        // Without a signed-in xuid nothing can be fetched, so completion reports false before any
        // cache or service call.
        if (xuid == null) {
            completion(false)
            return
        }

        // Cached users are only used until the service has answered
        var shouldUseApiData = false
        // The flag stops a cache answer that arrives after the service answer from overwriting
        // fresher data. Completion may therefore run twice: once with cached users, once with
        // service users.
        this.cache?.savedUsers { savedFriends ->
            if (shouldUseApiData) {
                return@savedUsers
            }

            if (savedFriends != null) {
                allFriends = savedFriends.toMutableList()
                sortFriends(currentSortType, currentSearchTerm)
                completion(true)
            }
        }

        xblFriendsService.fetchFriends(xuid, userCoordinator.isDeviceUser) { friends ->

            if (friends != null) {
                shouldUseApiData = true

                val friendsToUse = friends.toMutableList()
                userCoordinator.xboxLiveUser?.let {
                    friendsToUse.add(it)
                }
                // Signed-in user is included in the list
                allFriends = friendsToUse
                sortFriends(currentSortType, currentSearchTerm)
                completion(true)

                // An empty answer is not saved, so the cache keeps its last non-empty list. Only
                // the service's friends are saved, not the signed-in user.
                if (friends.isNotEmpty()) {
                    cache?.saveUsers(friends) {}
                }
            }
            else {
                // allFriends keeps any cached list already applied, but completion still reports
                // false.
                completion(false)
            }
        }
    }

    fun sortFriends(sortType: XboxLiveFriendSortType, searchTerm: String){
        currentSortType = sortType
        currentSearchTerm = searchTerm.trim().lowercase(Locale.getDefault())

        // Any other sort type leaves sortedFriends as last built, and the search filter below then
        // narrows that list.
        when(currentSortType){
            XboxLiveFriendSortType.ALPHABETICAL -> {
                sortedFriends = ArrayList(allFriends.sortedBy { it.gamerTag.lowercase(Locale.getDefault()) })
            }
            XboxLiveFriendSortType.GAMERSCORE -> {
                sortedFriends = ArrayList(allFriends.sortedByDescending { it.gamerScore })
            }
            else -> { }
        }

        // This is a case-insensitive substring match on gamerTag. For example, " Ace " becomes
        // "ace", which matches "SpaceCat".
        if (currentSearchTerm.isNotEmpty()) {
            sortedFriends = ArrayList(sortedFriends.filter { friend ->
                friend.gamerTag.lowercase(Locale.getDefault()).contains(currentSearchTerm)
            })
        }

        // Update local settings
        val localSettings = userCoordinator.localSettings
        localSettings.xblUserSortInt = sortType.value
        userCoordinator.saveLocalSettings(localSettings)
    }

    // Images
    fun friendAvatar(friend: XBLUser, position: Int): Bitmap? {
        val xuid = friend.xuid ?: ""
        val avatarString = friend.mainProfileAvatarUrl ?: ""

        // A missing xuid or avatar URL returns null without starting a fetch.
        if (xuid.isEmpty() || avatarString.isEmpty()) {
            return null
        }

        val image = gameImageOfType(ImageType.COVER, xuid)

        // On a miss this returns null and starts retrieval with an empty callback, so the bitmap
        // only appears on a later call.
        if (image == null) {
            if (this.imageWidth > 0) {
                retrieveGameImage(
                    ImageType.COVER, xuid, avatarString, position,
                    cache,
                    this.imageWidth
                ) {}
            }
            else {
                retrieveGameImage(
                    ImageType.COVER, xuid, avatarString, position,
                    cache
                ) {}
            }
        }

        return image
    }

    /**
     * Unlike friendAvatar, this only reads a bitmap that is already held and never starts a
     * retrieval.
     */
    fun coverForFriend(friend: XBLUser): Bitmap? {
        val xuid = friend.xuid

        if (xuid.isNullOrEmpty()) {
            return null
        }

        return gameImageOfType(ImageType.COVER, xuid)
    }
}
