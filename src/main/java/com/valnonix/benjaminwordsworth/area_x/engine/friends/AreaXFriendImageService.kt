/*
 * Supplies friend avatars in two forms: built-in avatars, resolved from a numeric id to a drawable
 * resource, and per-user bitmaps held in the images map by type and user id. On a miss, image can
 * start the inherited userImage fetch, and it returns null rather than the fetched bitmap.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.friends

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.engine.images.AreaXUserImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.user.UserImageType
import com.valnonix.benjaminwordsworth.area_x.interfaces.images.AreaXUserImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.interfaces.images.UserImageCache
import com.valnonix.benjaminwordsworth.area_x.managers.AppContext
import com.valnonix.benjaminwordsworth.area_x.models.user.Avatars
import com.valnonix.benjaminwordsworth.area_x.storage.models.community.UserConnection

import java.util.ArrayList
import java.util.HashMap

class AreaXFriendImageService(private val cache: UserImageCache?) : AreaXUserImageRetrieval {
    override var userImageRecyclerView: RecyclerView? = null
    override val imageRetriever: AreaXUserImageCoordinator = AreaXUserImageCoordinator()
    override var images  : HashMap<UserImageType, HashMap<String,Bitmap>> = hashMapOf()
    override var updatedImageIds : HashMap<UserImageType, ArrayList<String>> = hashMapOf()

    fun imageDrawable(user: UserConnection): Drawable? {
        return imageDrawable(user.avatarId)
    }

    fun imageDrawable(avatarId: Int): Drawable? {
        // A linear search; an id with no matching avatar gives null instead of an error.
        val avatar = Avatars.avatars.find { it.id == avatarId }
        return avatar?.let {
            ContextCompat.getDrawable(AppContext.instance,it.imageResource)
        }
    }

    fun image(userId: String, position: Int, fetchIfNull: Boolean, saveImage: Boolean): Bitmap? {
        val image = images[UserImageType.AVATAR]?.get(userId)

        if(image != null) return image

        // With fetchIfNull false, a miss just returns null and no fetch starts.
        if(fetchIfNull) {
            // Passing a null cache lets the fetch run without storing the image.
            val imageCache = if (saveImage) cache else null
            userImage(UserImageType.AVATAR, userId, imageCache, position)
        }
        return null
    }
}
