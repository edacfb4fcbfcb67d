/*
 * Holds process-wide in-memory caches of bitmaps, users and game lists so one screen can hand data
 * to the next without loading it again. Avatar caches are maps keyed by user id whose entries are
 * removed when read back. Single-slot caches (game cover, franchise logo, news cover, news group
 * logo) keep one bitmap together with the id it belongs to, and answer only for that id.
 * Screenshots and the trophy image are also taken out on read, so a second read gets nothing.
 * Nothing here is synchronized.
 */
package com.valnonix.benjaminwordsworth.area_x.managers

import android.graphics.Bitmap
import com.valnonix.benjaminwordsworth.area_x.enums.GameServiceType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.models.user.UserBundle
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User

object CachedValues {

    /**
     * Null until a value is set, so callers must handle the unset case.
     */
    var cachedNavBarHeight: Int? = null
    /**
     * setMostWanted clears and refills this same list instead of assigning a new one, so a
     * reference already held to it sees the new games.
     */
    var communityMostWanted: MutableList<Game> = mutableListOf()
    var createCollectionSuggestions: MutableMap<PlatformType,List<Game>> = mutableMapOf()
    var cachedServiceEmail: MutableMap<GameServiceType,String> = mutableMapOf()

    /**
     * Each entry is removed the first time it is read back through its remove method.
     */
    private val areaxUserAvatars: MutableMap<String, Bitmap> = mutableMapOf()
    private val psnUserAvatars: MutableMap<String, Bitmap> = mutableMapOf()
    private val xblUserAvatars: MutableMap<String, Bitmap> = mutableMapOf()
    var cachedAreaXUser: User? = null
    var cachedUserBundle: UserBundle? = null

    private var cachedGameCover: Bitmap? = null
    /**
     * Id that cachedGameCover belongs to; a lookup with any other id returns null.
     */
    private var cachedGameId: String = ""
    private var cachedTrophyImage: Bitmap? = null
    /**
     * Holds at most one game's screenshots, because cacheScreenshots clears the map before adding.
     */
    private var cachedGameScreenshots: MutableMap<String, List<Bitmap>> = mutableMapOf()

    private var cachedFranchiseLogo: Bitmap? = null
    private var cachedFranchiseId: String = ""

    private var cachedNewsArticleCover: Bitmap? = null
    private var cachedNewsId: String = ""

    private var cachedNewsGroupCover: Bitmap? = null
    private var cachedNewsGroupId: String = ""

    /**
     * A null avatar or id is ignored and keeps any existing entry; a non-null pair overwrites an
     * earlier avatar for the same id.
     */
    fun savePSNUserAvatar(avatar: Bitmap?, id: String?){
        if(avatar != null && id != null){
            psnUserAvatars[id] = avatar
        }
    }

    /**
     * Returning null if no image has been cached of the parameter id or if the given id is null
     */
    fun removePSNUserAvatar(id: String?): Bitmap? {
        if(id == null) return null;
        // The logged-in PSN user's avatar comes from the image coordinator, and any cached entry
        // for that id stays in the map.
        return if(id == LoggedInUser.psnUser?.accountId){
            LoggedInUser.imageCoordinator.avatarForGameService(GameServiceType.PSN)
        }
        else {
            val avatarImage = psnUserAvatars[id]
            psnUserAvatars.remove(id)
            avatarImage
        }
    }

    /**
     * Passing null empties the slot.
     */
    fun cacheTrophyImage(image: Bitmap?){
        cachedTrophyImage = image
    }

    /**
     * Once the trophy image is removed, it is discarded
     */
    fun removeTrophyImage(): Bitmap? {
        val image = cachedTrophyImage
        cachedTrophyImage = null
        return image
    }

    fun saveXBLUserAvatar(avatar: Bitmap?, id: String?){
        if(avatar != null && id != null){
            xblUserAvatars[id] = avatar
        }
    }

    /**
     * Returning null if no image has been cached of the parameter id or if the given id is null
     */
    fun removeXBLUserAvatar(id: String?): Bitmap? {
        if(id == null) return null;
        return if(id == LoggedInUser.xblUser?.xuid){
            LoggedInUser.imageCoordinator.avatarForGameService(GameServiceType.PSN)
        }
        else {
            val avatarImage = xblUserAvatars[id]
            xblUserAvatars.remove(id)
            avatarImage
        }
    }

    /**
     * Overwrites the single slot, so caching game B's cover drops game A's; a null cover stored
     * with an id makes lookups for that id return null.
     */
    fun cacheGameCover(gameId: String, cover: Bitmap?){
        cachedGameCover = cover
        cachedGameId = gameId
    }

    /**
     * After cacheGameCover("a", bmp), cachedGameCover("a") returns bmp on every call and
     * cachedGameCover("b") returns null; reading does not clear the slot.
     */
    fun cachedGameCover(gameId: String): Bitmap? {
        return if(gameId == cachedGameId)
            cachedGameCover
        else null
    }

    fun setMostWanted(games: List<Game>){
        communityMostWanted.clear()
        communityMostWanted.addAll(games)
    }

    fun cacheScreenshots(screenshots: List<Bitmap>, gameId: String) {
        cachedGameScreenshots.clear()
        cachedGameScreenshots[gameId] = screenshots
    }

    /**
     * Takes the list out, so a second call for the same id returns an empty list, never null.
     */
    fun cachedScreenshots(gameId: String): List<Bitmap> {
        return cachedGameScreenshots.remove(gameId) ?: listOf()
    }

    fun cacheNewsArticleCover(newsId: String, cover: Bitmap?){
        cachedNewsArticleCover = cover
        cachedNewsId = newsId
    }

    fun cachedNewsArticleCover(newsId: String): Bitmap? {
        return if(newsId == cachedNewsId)
            cachedNewsArticleCover
        else null
    }

    fun cacheNewsGroupLogo(newsGroupId: String, logo: Bitmap?){
        cachedNewsGroupCover = logo
        cachedNewsGroupId = newsGroupId
    }

    fun cachedNewsGroupLogo(newsGroupId: String): Bitmap? {
        return if(newsGroupId == cachedNewsGroupId)
            cachedNewsGroupCover
        else null
    }

    fun cacheAreaxUserAvatar(avatar: Bitmap?, id: String?){
        if(avatar != null && id != null){
            areaxUserAvatars[id] = avatar
        }
    }

    /**
     * Returning null if no image has been cached of the parameter id or if the given id is null
     */
    fun removeAreaxUserAvatar(id: String?): Bitmap? {
        // Unlike the PSN and Xbox lookups, there is no logged-in user check; every hit is removed.
        if(id == null) return null;
        val avatarImage = areaxUserAvatars[id]
        areaxUserAvatars.remove(id)
        return avatarImage
    }

    fun cacheFranchiseLogo(franchiseId: String, logo: Bitmap?){
        cachedFranchiseLogo = logo
        cachedFranchiseId = franchiseId
    }

    fun cachedFranchiseLogo(franchiseId: String): Bitmap? {
        return if(franchiseId == cachedFranchiseId)
            cachedFranchiseLogo
        else null
    }

}
