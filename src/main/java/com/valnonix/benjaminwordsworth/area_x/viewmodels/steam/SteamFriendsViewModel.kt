/*
 * Keeps a Steam user's friend list for display, loading it from an optional local cache and from
 * the user coordinator, then filtering it by a search term and sorting it by persona name.
 * reloadData starts both loads on an IO coroutine. Each load replaces friends, re-runs sortFriends
 * with the stored search term, and posts completion on the main dispatcher, so completion can run
 * more than once. Avatars go through the GameImageRetrieval maps under ImageType.COVER, keyed by
 * steamId.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.steam

import android.graphics.Bitmap

import androidx.recyclerview.widget.RecyclerView

import com.valnonix.benjaminwordsworth.area_x.engine.images.GameImageCoordinator
import com.valnonix.benjaminwordsworth.area_x.engine.steam.SteamUserHelper
import com.valnonix.benjaminwordsworth.area_x.engine.user.coordinators.UserCoordinator
import com.valnonix.benjaminwordsworth.area_x.enums.game.ImageType
import com.valnonix.benjaminwordsworth.area_x.enums.steam.SteamUserAvatarSize
import com.valnonix.benjaminwordsworth.area_x.interfaces.GameImageRetrieval
import com.valnonix.benjaminwordsworth.area_x.interfaces.steam.SteamUserCache
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamUser
import com.valnonix.benjaminwordsworth.area_x.viewmodels.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SteamFriendsViewModel(userCoordinator: UserCoordinator,
                            val steamFriendCache: SteamUserCache?) :
        BaseViewModel(userCoordinator), GameImageRetrieval {
    private var friends: List<SteamUser> = listOf()
    var sortedFriends: List<SteamUser> = listOf()
    var currentSearchTerm: String = ""
    override val imageRetriever = GameImageCoordinator()
    override var images = hashMapOf<ImageType, HashMap<String, Bitmap?>>()
    override var updatedImageIds = hashMapOf<ImageType, ArrayList<String>>()
    override var gameImageRecyclerView: RecyclerView? = null

    /**
     * With no Steam user signed in, completion runs at once and nothing loads.
     */
    fun reloadData(completion: () -> Unit) {
        val user = userCoordinator.steamUser()
        if (user == null) {
            completion()
            return
        }

        // Set only after the server response is applied, so the cached list fills friends only
        // until then, or while sortedFriends is still empty.
        var fetchedData = false

        GlobalScope.launch(Dispatchers.IO) {
            // With a null cache only the server path runs; cached entries drop the signed-in
            // user's own steamId.
            steamFriendCache?.let { cache ->
                cache.savedUsers { savedFriends ->
                    if (savedFriends != null && (!fetchedData || sortedFriends.isEmpty())) {
                        //we either haven't fetched any friends or our sortedFriends is empty, which means we either haven't populated it from the server yet or
                        //haven't populated it from the cache yet
                        friends = savedFriends.filter { it.steamId != user.steamId }
                    }
                    sortFriends(currentSearchTerm)

                    GlobalScope.launch(Dispatchers.Main) {
                        completion()
                    }
                }
            }

            // A null response keeps the current friends but still re-sorts and completes.
            userCoordinator.fetchSteamFriends { responses ->
                responses?.let {
                    friends = it
                }

                sortFriends(currentSearchTerm)

                fetchedData = true

                GlobalScope.launch(Dispatchers.Main) {
                    completion()
                }
            }
        }
    }

    fun sortFriends(search: String) {
        // Trims and lowercases, so "  Bob " becomes "bob" and matches "Bobby".
        currentSearchTerm = search.trim().toLowerCase()

        // sortedBy puts null persona names first; a non-empty search excludes them.
        sortedFriends = if (currentSearchTerm.isEmpty()) {
            ArrayList(friends.sortedBy { it.personaName?.toLowerCase() })
        } else {
            ArrayList(friends.filter {
                it.personaName?.toLowerCase()?.contains(currentSearchTerm) == true
            }.sortedBy { it.personaName?.toLowerCase() })
        }
    }

    /**
     * On a cache miss, starts retrieval of the MEDIUM avatar with an empty callback and returns
     * null, so the bitmap shows on a later call. A blank id or URL returns null without fetching.
     */
    fun userAvatar(user: SteamUser, position: Int): Bitmap? {
        val id = user.steamId
        val url = SteamUserHelper.profilePictureURLOrBestFit(user, SteamUserAvatarSize.MEDIUM) ?: ""
        if (id.isEmpty() || url.isEmpty()) {
            return null
        }

        var image = gameImageOfType(ImageType.COVER, id)
        if (image == null) {
            retrieveGameImage(ImageType.COVER, id, url, position, steamFriendCache) {

            }
        }

        return image
    }

    /**
     * Reads only images already stored and never starts a download.
     */
    fun coverForGame(user: SteamUser): Bitmap? {
        val id = user.steamId
        return if (id.isNotEmpty()) {
            gameImageOfType(ImageType.COVER, id)
        } else {
            null
        }
    }
}
