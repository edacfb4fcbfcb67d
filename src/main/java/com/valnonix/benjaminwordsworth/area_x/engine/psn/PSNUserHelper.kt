/*
 * Picks one avatar URL from a user's or friend's avatar list by its size label. Each method
 * returns the first avatar with its preferred label at once. Otherwise it keeps the last "l"
 * avatar seen, falls back to the first avatar of any label, and returns null for an empty list.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.psn

import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNFriend
import com.valnonix.benjaminwordsworth.area_x.models.psn.PSNUserAvatars
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUser
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUserAvatar

/**
 * PSNUserHelper
 */
object PSNUserHelper {

    /**
     * largestAvatarUrl
     */
    fun largestAvatarUrl(user: PSNUser): String? {
        // For sizes ["s", "l"] with no "xl", the first pass stores the "s" URL and the second
        // replaces it with the "l" URL, which is returned.
        var smallestUrl: String? = null
        user.avatars.forEach { avatar ->
            if (avatar.size == "xl") {
                return avatar.url
            }
            if (avatar.size == "l") {
                smallestUrl = avatar.url
            } else if (smallestUrl == null) {
                smallestUrl = avatar.url
            }
        }
        return smallestUrl
    }

    /**
     * smallestAvatarUrl
     */
    fun smallestAvatarUrl(user: PSNUser): String? {
        // The selection is the same with "m" preferred, so the list ["xl", "s"] returns the "xl"
        // URL, the first one seen.
        var smallestUrl: String? = null
        user.avatars.forEach { avatar ->
            if (avatar.size == "m") {
                return avatar.url
            }
            if (avatar.size == "l") {
                smallestUrl = avatar.url
            } else if (smallestUrl == null) {
                smallestUrl = avatar.url
            }
        }
        return smallestUrl
    }

    /**
     * smallestAvatarUrl
     */
    fun smallestAvatarUrl(user: PSNFriend): String? {
        // Follows the PSNUser overload but reads avatarUrl from the friend's avatars.
        var smallestUrl: String? = null
        user.avatars.forEach { avatar ->
            if (avatar.size == "m") {
                return avatar.avatarUrl
            }
            if (avatar.size == "l") {
                smallestUrl = avatar.avatarUrl
            } else if (smallestUrl == null) {
                smallestUrl = avatar.avatarUrl
            }
        }
        return smallestUrl
    }
}
