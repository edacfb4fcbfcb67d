package com.valnonix.benjaminwordsworth.area_x.engine.community

import com.valnonix.benjaminwordsworth.area_x.enums.friends.LikeCategory
import com.valnonix.benjaminwordsworth.area_x.services.dispatchers.NetworkCoordinator
import com.valnonix.benjaminwordsworth.area_x.services.interfaces.ListableNetworkOperation
import com.valnonix.benjaminwordsworth.area_x.services.operations.community.LikeListTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.community.LikeReviewTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.community.UnlikeListTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.community.UnlikeReviewTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.community.UserLikedListTask
import com.valnonix.benjaminwordsworth.area_x.services.operations.community.UserLikedReviewTask
import com.valnonix.benjaminwordsworth.area_x.storage.repos.community.LikesRepo

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Tracks one user's like status for one item. It reports the cached value first, then the web
 * service value, and replays any like or unlike pressed before that value arrived.
 */
class LikeService(
    private val cache: LikesRepo,
    private val userId: String,
    private val itemId: String,
    private val likeCategory: LikeCategory,
    private val creatorId: String,
) {

    // Stores the like status returned from asking the web service.
    private var fetchedLikeStatus: AtomicBoolean? = null

    private val dispatcher = NetworkCoordinator()

    // Determines if an item should be liked once the web service call returns. Happens when the user
    // presses like before the fetched like status has come back.
    private var likeOnFetch = AtomicBoolean(false)

    // Determines if an item should be unliked once the web service call returns. Happens when the user
    // presses unlike before the fetched like status has come back.
    private var unlikeOnFetch = AtomicBoolean(false)

    private var isUpdatingStatus = AtomicBoolean(false)

    // Gets the like status of the current item. Reports the cached value first as long as nothing has
    // been fetched yet, then asks the web service for the true value.
    fun isItemLiked(handler: (Boolean) -> Unit) {
        // Retrieve from cache.
        cache.isLiked(itemId) { localStatus ->
            if (fetchedLikeStatus == null)
                handler(localStatus)
        }

        // Fetch from web service.
        taskForCategory()?.fetchArray(dispatcher) { response ->
            if (response.isSuccess) {
                // An empty result means the service holds no like from this user for the item.
                val remoteStatus = response.getOrThrow().isNotEmpty()
                // Once this is set, cached results no longer reach the handler, and like or unlike
                // act at once instead of being deferred.
                fetchedLikeStatus = AtomicBoolean(remoteStatus)

                // If the user unliked or liked while the call was pending then update
                // the table based on the necessary scenario. Otherwise just update the
                // cache to whatever the service returned.
                if (remoteStatus) {
                    // The unlike pressed during the fetch runs now. The status is already set, so
                    // unlikeItem gets past its pending check and updates both the cache and the
                    // service.
                    if (unlikeOnFetch.get())
                        unlikeItem()
                    else
                        cache.itemLiked(itemId, likeCategory)
                } else {
                    if (likeOnFetch.get())
                        likeItem()
                    else
                        cache.deleteLike(itemId)
                }
                // The handler runs on the main thread here. On the cache path it runs in whatever
                // thread the cache callback uses.
                val settledStatus = currentStatus
                GlobalScope.launch(Dispatchers.Main) {
                    handler(settledStatus)
                }
            }
        }
    }

    // Adds the item to the user's likes and updates the fetched status to true.
    // Sets an atomic boolean so the fetch knows to run a remote like if still pending.
    fun likeItem() {
        // Presses are dropped while a like or unlike request is in flight. The request's callback
        // clears this flag, whether or not the request succeeds.
        if (isUpdatingStatus.get()) return
        // There is no fetched status yet, so the like is only recorded. isItemLiked runs it after
        // the fetch returns "not liked".
        if (fetchedLikeStatus?.get() == null) {
            likeOnFetch.set(true)
            return
        } else likeOnFetch.set(false)
        // The item is already liked, so no request is sent.
        if (currentStatus) return
        isUpdatingStatus.set(true)
        // The status flips before the request returns, so currentStatus reads true straight away.
        fetchedLikeStatus?.set(true)
        cache.itemLiked(itemId, likeCategory)
        when (likeCategory) {
            LikeCategory.LIST -> LikeListTask(userId, itemId, creatorId)
                .executeRequest(dispatcher) { isUpdatingStatus.set(false) }
            LikeCategory.REVIEW -> LikeReviewTask(userId, itemId, creatorId)
                .executeRequest(dispatcher) { isUpdatingStatus.set(false) }
            else -> {}
        }
    }

    // Removes the item from the users likes and updates the fetched status to false.
    // Sets an atomic boolean so the fetch knows to run a remote unlike if still pending.
    fun unlikeItem() {
        // Presses are dropped while a like or unlike request is in flight.
        if (isUpdatingStatus.get()) return
        // The unlike is recorded and replayed by isItemLiked if the fetch returns "liked".
        if (fetchedLikeStatus?.get() == null) {
            unlikeOnFetch.set(true)
            return
        } else unlikeOnFetch.set(false)
        if (!currentStatus) return
        isUpdatingStatus.set(true)
        fetchedLikeStatus?.set(false)
        cache.deleteLike(itemId)
        when (likeCategory) {
            LikeCategory.LIST -> UnlikeListTask(userId, itemId, creatorId)
                .executeRequest(dispatcher) { isUpdatingStatus.set(false) }
            LikeCategory.REVIEW -> UnlikeReviewTask(userId, itemId, creatorId)
                .executeRequest(dispatcher) { isUpdatingStatus.set(false) }
            else -> {}
        }
    }

    // The current like status of the item.
    val currentStatus: Boolean get() = fetchedLikeStatus?.get() ?: false

    // Gets the matching service operation for fetching like status.
    private fun taskForCategory(): ListableNetworkOperation? {
        return when (likeCategory) {
            LikeCategory.LIST -> UserLikedListTask(userId, itemId)
            LikeCategory.REVIEW -> UserLikedReviewTask(userId, itemId)
            // With no fetch task, fetchedLikeStatus stays null, so likeItem and unlikeItem only
            // record deferred presses.
            LikeCategory.CLIP -> null
        }
    }
}
