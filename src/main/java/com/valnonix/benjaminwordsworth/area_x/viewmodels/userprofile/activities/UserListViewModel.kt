/*
 * Acts as the base model for a user's list screen. It holds the list, display flags and
 * empty-state text, and fetches game covers and the user's avatar. Its action, sort, filter and
 * platform hooks return empty lists, null or nothing unless a subclass overrides them. The base
 * reloadData only re-reads the list and never calls its completion, so an override must call it.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.activities

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.engine.friends.AreaXFriendImageService
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.Territory
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.ListActionType
import com.valnonix.benjaminwordsworth.area_x.enums.user.UserImageType
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.interfaces.ListItemSelection
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList
import com.valnonix.benjaminwordsworth.area_x.storage.repos.GameRepo
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class UserListViewModel(var list: UserList,
                             userCoordinator: UserCoordinator): BaseViewModel(userCoordinator),
    GameImageRetrieval {

    // Placeholder
    open val platform = PlatformType.NONE

    // Cache
    val gameCache = GameRepo()

    // Var
    open val emptyStateIcon: Int? = null
    var isEmpty: Boolean = false
    open var multiPlatformSelect = false
    /**
     * True by default, and subclasses such as the game-of-the-year model turn it off.
     */
    var isDeleteEnabled = true
    var isReorderEnabled = false
    var isRightSwipeEnabled = false
    open val emptyStateTitle: String
        get() = list.type.emptyStateTitle()
    open val emptyStateMessage: String
        get() = list.type.emptyStateMessage()

    // Navigation
    var sortFilterTitle = ""
    var filterTitle = ""

    // User
    private val userImageService = AreaXFriendImageService(null)
    var userAvatar: Bitmap? = null
    override var gameImageRecyclerView: RecyclerView? = null

    // Game Image Retrieval
    override val imageRetriever: GameImageCoordinator = GameImageCoordinator()
    /**
     * Images are keyed by image type, then by a string id, and the inner map can hold null
     * bitmaps.
     */
    override var images = hashMapOf<ImageType, HashMap<String, Bitmap?>>() // Mapped key implementation
    override var updatedImageIds = hashMapOf<ImageType, ArrayList<String>>() // Mapped key implementation

    open fun reloadData(completion:() -> Unit) {
        // Looks the list up by id among the user's current lists so later changes to it are picked
        // up. If no list matches, the old copy is kept rather than becoming null.
        list =(userCoordinator.user.lists.filter { it.id == list.id }.firstOrNull() ?: list)
    }

    fun gameCover(game: Game, position: Int): Bitmap? {
        val image = gameImageOfType(ImageType.COVER, game)
        // A fetch starts when no image is held or the helper reports the cover is due for update
        // for any territory. The method does not wait on the empty callback and returns the image
        // found beforehand, which may be null.
        if (image == null || GameImageHelper().shouldUpdateGameCover(game, Territory.ANY)) {
            retrieveGameImage(ImageType.COVER, game, position, gameCache, image == null) { }
        }
        return image
    }

    open fun listActions(): List<ListActionType> {
        return listOf()
    }

    open fun extraListActions(): List<ListActionType> {
        return listOf()
    }

    /**
     * These sort, filter and platform hooks default to no items, no selection and no action.
     */
    open fun sortFilterItems(): List<ListItemSelection>? { return null }
    open fun selectedSortItem(): Int? { return null }
    open fun sortOptionSelected(value: Int) { }
    open fun filterOptionsSelected(value: List<Int>) { }
    open fun platformFilters(): List<PlatformType>? { return null }

    // Platform Selection
    open fun selectedPlatforms(): List<PlatformType> {
        return listOf()
    }

    open fun selectedPlatforms(game: Game): List<PlatformType> {
        // Reads the platforms the user has recorded for this list's type and this game's id.
        return userCoordinator.user.platformsForListType(list.type, game.id)
    }

    // User
    fun userAvatarDrawable(): Drawable? {
        // With no avatar id set, -1 is passed to the image service.
        val avatar = userCoordinator.user.data.avatarId ?: -1

        return userImageService.imageDrawable(avatar)
    }

    fun fetchUserImage(handler:(Bitmap) -> Unit) {
        userImageService.userImage(UserImageType.AVATAR, userCoordinator.user.id, null, 0) {
                // The handler only runs for a non-null bitmap. On null, nothing is stored and the
                // caller is never called back.
                bitmap -> if (bitmap != null) {

            // Main thread
            GlobalScope.launch(Dispatchers.Main) {
                userAvatar = bitmap

                handler(bitmap)
            }
        } }
    }
}
