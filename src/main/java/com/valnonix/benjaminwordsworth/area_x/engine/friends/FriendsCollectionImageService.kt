/*
 * Routes avatar requests for friend-list rows to one of four image services: the app's own
 * connections, PSN, Xbox Live and Steam. Each service is built around the cache passed in for it.
 * Kotlin picks the avatar overload from the static type of the user argument, and position and
 * fetchIfNull are forwarded unchanged. setRecyclerView gives the same RecyclerView to all four
 * services, and clearCache empties the images of each one.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.friends

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.valnonix.benjaminwordsworth.area_x.engine.psn.friends.PSNFriendImageService
import com.valnonix.benjaminwordsworth.area_x.engine.steam.SteamFriendImageService
import com.valnonix.benjaminwordsworth.area_x.engine.xboxlive.XBLFriendImageService
import com.valnonix.benjaminwordsworth.area_x.enums.friends.ConnectionType
import com.valnonix.benjaminwordsworth.area_x.interfaces.gameretrieval.ImageCache
import com.valnonix.benjaminwordsworth.area_x.interfaces.images.UserImageCache
import com.valnonix.benjaminwordsworth.area_x.storage.models.community.UserConnection
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.user.XBLUser

class FriendsCollectionImageService(
  friendCache: UserImageCache,
  psnCache: ImageCache,
  xbnCache: ImageCache,
  steamCache: ImageCache,
) {
  /**
   * Only the service for the app's own connections takes a UserImageCache; the three platform
   * services take an ImageCache.
   */
  private val areaxFriendService = AreaXFriendImageService(friendCache)
  private val psnFriendService = PSNFriendImageService(psnCache)
  private val xbnFriendService = XBLFriendImageService(xbnCache)
  private val steamFriendService = SteamFriendImageService(steamCache)

  /**
   * All four services get the same RecyclerView; nothing here keeps its own reference.
   */
  fun setRecyclerView(recyclerView: RecyclerView) {
    areaxFriendService.userImageRecyclerView = recyclerView
    psnFriendService.gameImageRecyclerView = recyclerView
    xbnFriendService.gameImageRecyclerView = recyclerView
    steamFriendService.gameImageRecyclerView = recyclerView
  }

  /**
   * Unlike avatar, this takes no position or fetchIfNull, and it asks only the service for the
   * app's own connections.
   */
  fun avatarDrawable(user: UserConnection): Drawable? {
    return areaxFriendService.imageDrawable(user)
  }

  /**
   * saveImage is true only for FOLLOWING connections; any other connection type passes false.
   */
  fun avatar(user: UserConnection, position: Int, fetchIfNull: Boolean): Bitmap? {
    // Of the connection, only userId and connectionType are passed on; connectionType is used only
    // to decide saveImage.
    return areaxFriendService.image(
      userId = user.userId,
      position = position,
      fetchIfNull = fetchIfNull,
      saveImage = user.connectionType == ConnectionType.FOLLOWING,
    )
  }

  /**
   * The PSN service is reached through image, while the Xbox Live and Steam services are reached
   * through avatar.
   */
  fun avatar(user: PSNUser, position: Int, fetchIfNull: Boolean): Bitmap? {
    return psnFriendService.image(user, position, fetchIfNull)
  }

  fun avatar(user: XBLUser, position: Int, fetchIfNull: Boolean): Bitmap? {
    return xbnFriendService.avatar(user, position, fetchIfNull)
  }

  fun avatar(user: SteamUser, position: Int, fetchIfNull: Boolean): Bitmap? {
    return steamFriendService.avatar(user, position, fetchIfNull)
  }

  fun clearCache() {
    // Only the images collection of each service is cleared here; the caches passed to the
    // constructor are not touched directly by this method.
    areaxFriendService.images.clear()
    psnFriendService.images.clear()
    xbnFriendService.images.clear()
    steamFriendService.images.clear()
  }
}
