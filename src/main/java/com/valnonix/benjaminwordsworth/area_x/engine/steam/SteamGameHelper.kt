/*
 * Builds Steam community media URLs for a game's icon and logo from its appId and stored image
 * hash.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.steam

import com.valnonix.benjaminwordsworth.area_x.storage.models.steam.SteamGame

class SteamGameHelper {
    companion object {
        fun imageIconUrl(game: SteamGame): String? {
            return image(game.appId, game.iconUrl)
        }

        fun imageLogoUrl(game: SteamGame): String? {
            return image(game.appId, game.logoUrl)
        }

        /**
         * A null hash yields null; otherwise appId 440 and hash "abc" give a URL ending in
         * apps/440/abc.jpg.
         */
        fun image(appId: Long, hash: String?): String? {
            if(hash == null) return null
            return "http://media.steampowered.com/steamcommunity/public/images/apps/" +
                    "$appId/$hash.jpg"
        }
    }
}
