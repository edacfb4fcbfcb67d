package com.valnonix.benjaminwordsworth.area_x.engine.xboxlive

import com.valnonix.benjaminwordsworth.area_x.models.xboxlive.XboxAchievementRsp
import com.valnonix.benjaminwordsworth.area_x.storage.models.xboxlive.game.XBLGame

/**
 * An object (similar to a static class) that handles all image logic for achievements only.
 */
object XBLAchievementImageHelper {

    fun imageUrlForAchievement(achievement: XboxAchievementRsp, game: XBLGame): String? {
        // Sources are tried in order: the first asset with a non-empty URL (requested as a
        // 720-wide JPEG), then the unlocked image URL, then a URL built from bingId.
        achievement.assets?.firstOrNull { !it.url.isNullOrEmpty() }?.let {
            // Get the image from assets
            return it.url + "&w=720&format=jpg"
        } ?: let {
            if (!achievement.imageUnlockedUrl.isNullOrEmpty()) {
                // Get the achievement's unlocked url image
                return achievement.imageUnlockedUrl
            } else {
                // The built URL uses the last 8 characters of bingId and the image ID in lowercase
                // hex; for example, image ID 255 becomes "ff".
                if (game.data.bingId.length > 8) {
                    achievement.imageId?.let {
                        // Finally, build the remote image URL from the image ID
                        return "http://image.xboxlive.com/global/t." + game.data.bingId.takeLast(8) + "/ach/0/" + Integer.toHexString(it)
                    }
                }
            }
        }

        // This is reached only when none of the three sources gives a URL.
        return null
    }

}
