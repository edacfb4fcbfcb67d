package com.valnonix.benjaminwordsworth.area_x.engine.steam

import com.valnonix.benjaminwordsworth.area_x.enums.steam.SteamUserAvatarSize
import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamUser

class SteamUserHelper {
    companion object {
        /**
         * Profile picture URL for user if available
         *
         * @return The URL String
         */
        fun profilePictureURLOrBestFit(user: SteamUser?, bestSize: SteamUserAvatarSize): String? {
            // A null user gives null, the same result as a user with no avatar URL.
            if(user == null) return null

            // all available image sizes starting with the best
            val sizes = SteamUserAvatarSize.values()
                .filter{ it != bestSize }
                .toMutableList()
            // The requested size comes first, then the others in enum order.
            sizes.add(0, bestSize)

            // return the first found image size
            sizes.forEach { size ->
                profilePictureURL(user, size)
                    .also { url ->
                        if(url.isNotEmpty()) return url
                    }
            }

            // Reached only when the URL for every size is null or empty.
            return null
        }

        /**
         * Profile picture URL for user if available
         *
         * @return The URL String
         */
        fun profilePictureURL(user: SteamUser, size: SteamUserAvatarSize): String {
            // An empty string stands for a missing URL, and callers test isNotEmpty instead of
            // null.
            var url = ""

            when(size) {
                SteamUserAvatarSize.LARGE -> {
                    url = user.avatarFullUrl ?: url
                }
                SteamUserAvatarSize.MEDIUM -> {
                    url = user.avatarMediumUrl ?: url
                }
                SteamUserAvatarSize.NORMAL -> {
                    url = user.avatarUrl ?: url
                }
            }

            return url
        }
    }
}
