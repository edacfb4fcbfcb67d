/*
 * Backs a screen that shows one review of a game, builds its toolbar, tracks likes and loads an
 * avatar. rating starts as the given review, and reloadData replaces it with the user's latest
 * MAIN rating for the game. allRatings puts the current rating first, followed by the user's
 * ratings of other types. Likes go through a LikeService bound at construction to the logged-in
 * user and the first rating's id. likeCounter reads the count from whatever rating is current, and
 * changeLikeStatus adjusts that count locally before calling the service. The avatar bitmap
 * arrives asynchronously and is stored in userAvatar on the main thread.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.review

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.valnonix.benjaminwordsworth.area_x.R
import com.valnonix.benjaminwordsworth.area_x.engine.adapters.lists.ToolbarButtonData
import com.valnonix.benjaminwordsworth.area_x.engine.community.LikeService
import com.valnonix.benjaminwordsworth.area_x.engine.friends.AreaXFriendImageService
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.friends.LikeCategory
import com.valnonix.benjaminwordsworth.area_x.enums.game.ratings.GameRatingType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListActionType
import com.valnonix.benjaminwordsworth.area_x.enums.user.UserImageType
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.managers.LoggedInUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating
import com.valnonix.benjaminwordsworth.area_x.storage.repos.community.LikesRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReviewViewModel(user: UserCoordinator,
                      var rating: UserRating,
                      val game: Game) : BaseViewModel(user) {

    /**
     * This is built once from the rating's id and owner, and reloadData does not rebind it when it
     * replaces rating.
     */
    private val likeService = LikeService(LikesRepo(), LoggedInUser.user.id, rating.id, LikeCategory.REVIEW, rating.userId)
    private val userImageService = AreaXFriendImageService(null)

    var userAvatar: Bitmap? = null

    /**
     * Example: if the user has a MAIN and a second-type rating for this game, the result is
     * [rating, second-type]. MAIN entries from the user's list are filtered out, so the only MAIN
     * one is rating itself.
     */
    fun allRatings(): List<UserRating> {
        val main = rating
        val rev = userCoordinator.user.ratings.filter { r -> (r.gameId == game.id) && (r.ratingType != GameRatingType.MAIN) }
        val all = mutableListOf(main)
        all.addAll(rev)
        return all
    }

    fun reloadData() {
        val latestMainRating = userCoordinator.user.ratings.firstOrNull { r -> (r.gameId == game.id) && (r.ratingType == GameRatingType.MAIN) }
        // The current rating is kept when the user has no MAIN rating for this game.
        rating = latestMainRating ?: rating
    }

    fun toolbarOptions(): List<ToolbarButtonData> {

        // When isDeviceUser is true, three unlabelled buttons are returned, and the like slot is
        // always UNLIKE with the count. Otherwise the result is a LIKE or UNLIKE button plus a
        // labelled share button. Each button id is the ListActionType ordinal.
        return if (userCoordinator.isDeviceUser) {
            listOf(
                    ToolbarButtonData(ListActionType.EXTRAS.iconResource(), "", ListActionType.EXTRAS.ordinal),
                    ToolbarButtonData(ListActionType.SHARE.iconResource(), "", ListActionType.SHARE.ordinal),
                    ToolbarButtonData(ListActionType.UNLIKE.iconResource(), likeCounter().toString(), ListActionType.UNLIKE.ordinal),
            )
        } else {
            // The choice follows likeService.currentStatus at call time, and the count label is
            // the same in either case.
            val likeBtn = if (likeService.currentStatus) {
                ToolbarButtonData(ListActionType.UNLIKE.iconResource(), likeCounter().toString(), ListActionType.UNLIKE.ordinal)
            } else {
                ToolbarButtonData(ListActionType.LIKE.iconResource(), likeCounter().toString(), ListActionType.LIKE.ordinal)
            }
            listOf(
                    likeBtn,
                    ToolbarButtonData(ListActionType.SHARE.iconResource(), AppContext.instance.getString(R.string.list_action_share), ListActionType.SHARE.ordinal)
            )
        }

    }

    fun likeStatus(handler: (Boolean) -> Unit) {
        likeService.isItemLiked(handler)
    }

    fun likeCounter(): Int {
        return rating.likeCounter
    }

    fun changeLikeStatus() {
        // This compares the review's author with the logged-in user, not with userCoordinator's
        // user.
        if (rating.userId == LoggedInUser.user.id) {
            return  // can not like own reviews.
        }

        // update the UI counter before running service
        if (!likeService.currentStatus) {
            // Example: a count of 3 while not liked becomes 4 and a like is sent. A count of 0
            // while liked stays 0 and an unlike is sent, so the counter never drops below zero.
            rating.likeCounter += 1
            likeService.likeItem()
        } else {
            if (rating.likeCounter > 0) {
                rating.likeCounter -= 1
            }
            likeService.unlikeItem()
        }
    }

    fun userAvatarDrawable(): Drawable? {
        val avatarId = userCoordinator.user.data.avatarId
        // A missing avatar id is passed on as -1.
        return userImageService.imageDrawable(avatarId ?: -1)
    }

    fun fetchUserImage(handler: (Bitmap) -> Unit) {
        // If no bitmap comes back, the handler is never called and userAvatar keeps its previous
        // value.
        userImageService.userImage(UserImageType.AVATAR, userCoordinator.user.id, null, 0) { bitmap ->
            if (bitmap != null) {
                GlobalScope.launch(Dispatchers.Main) {
                    // The value is set on Main just before the handler runs, so main-thread code
                    // sees it once the handler is called.
                    userAvatar = bitmap
                    handler(bitmap)
                }
            }
        }
    }

}
