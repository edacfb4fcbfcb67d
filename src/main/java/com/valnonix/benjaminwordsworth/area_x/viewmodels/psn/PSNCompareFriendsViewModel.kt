/*
 * Keeps a list of PSN friends for comparison, loading it from a user cache and from the friends
 * service, then ordering and filtering it by online ID into filteredFriends for display.
 * reloadData fills allFriends, and sortFriends derives filteredFriends from it. Avatar lookups go
 * through the GameImageRetrieval image maps and request any missing image. The cache and fetch
 * callbacks share a fetchedData flag, so cached friends that arrive after the fresh list are
 * ignored.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.psn

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.psn.PSNSortFilterHelper
import com.valnonix.benjaminwordsworth.area_x.engine.psn.PSNUserHelper
import com.valnonix.benjaminwordsworth.area_x.engine.psn.friends.PSNFriendsService
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.psn.PSNFriendSortType
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.interfaces.psn.PSNUserCache
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNFriend
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

class PSNCompareFriendsViewModel(userCoordinator: UserCoordinator, val userCache: PSNUserCache?) : BaseViewModel(userCoordinator), GameImageRetrieval {
    override val imageRetriever = GameImageCoordinator()
    override var images: HashMap<ImageType, HashMap<String, Bitmap?>> = HashMap()
    override var updatedImageIds: HashMap<ImageType, ArrayList<String>> = HashMap()
    override var gameImageRecyclerView: RecyclerView? = null
    val canCompareWithUser = userCoordinator.isExternalUser
    var allFriends = mutableListOf<PSNFriend>()
    var filteredFriends = mutableListOf<PSNFriend>()
    val sortFilterUtil = PSNSortFilterHelper()
    val psnFriendsService = PSNFriendsService()
    var currentSortType = PSNFriendSortType.ALPHABETICAL
    /**
     * Stored trimmed and lowercased by sortFriends, so later reloads reapply the same filter.
     */
    var currentSearchTerm = ""

    /**
     * completion can fire twice, with true for cached friends and then with the fetch result. It
     * fires false when there is no account ID or the fetch yields no friends list.
     */
    fun reloadData(completion: (Boolean) -> Unit){
        var fetchedData = false

        val accountId = LoggedInUser.psnUser?.accountId
        if (accountId.isNullOrEmpty()){
            completion(false)
            return
        }

        // Cached friends are only shown if the fresh list hasn't arrived yet
        userCache?.savedFriends(accountId) {
            if (!fetchedData) {
                it?.let { savedFriends ->
                    allFriends = savedFriends.toMutableList()
                    sortFriends(currentSortType, currentSearchTerm)
                    completion(true)
                }
            }
        }

        psnFriendsService.fetchFriends(accountId) {
            it?.friends?.let { friendList ->
                fetchedData = true
                allFriends = friendList.toMutableList()
                sortFriends(currentSortType, currentSearchTerm)
                completion(true)

                // An empty fetched list is shown but never written to the cache.
                if (friendList.isNotEmpty()) {
                    userCache?.saveFriends(it, accountId) {

                    }
                }
            } ?: completion(false)
        }
    }

    /**
     * Ordering is always by lowercased onlineId, with null IDs first, while sortType is recorded
     * and saved to local settings. For example, a search of " Ben " becomes "ben" and keeps
     * "Benny42", and a friend with a null onlineId is dropped whenever the term is non-empty.
     */
    fun sortFriends(sortType: PSNFriendSortType, searchTerm: String){
        currentSortType = sortType
        currentSearchTerm = searchTerm.trim().toLowerCase()
        val sorted = allFriends.sortedBy { it.onlineId?.toLowerCase() }.toMutableList()
        filteredFriends = if (currentSearchTerm.isEmpty()) sorted else sorted.filter { it.onlineId?.toLowerCase()?.contains(currentSearchTerm) == true }.toMutableList()

        val updatedSettings = userCoordinator.localSettings
        updatedSettings.psnFriendSortInt = sortType.value
        userCoordinator.saveLocalSettings(updatedSettings)
    }

    /**
     * Avatars are stored under ImageType.COVER, keyed by accountId. On a miss this returns null
     * and starts a retrieval with the row position and userCache, using an empty URL when the
     * friend has no avatar.
     */
    fun userAvatar(user: PSNFriend, position: Int): Bitmap? {
        val psnId = user.accountId
        val imageUrl = PSNUserHelper.smallestAvatarUrl(user) ?: ""

        if (psnId.isEmpty()){
            return null
        }

        val image = gameImageOfType(ImageType.COVER, psnId)
        if (image == null) {
            retrieveGameImage(
                ImageType.COVER,
                psnId,
                imageUrl,
                position,
                userCache,
                completion = {}
            )
        }

        return image
    }

    /**
     * Only reads the image map and never starts a retrieval.
     */
    fun avatarForUser(user: PSNUser): Bitmap?{
        return gameImageOfType(ImageType.COVER, user.accountId ?: "")
    }

}
