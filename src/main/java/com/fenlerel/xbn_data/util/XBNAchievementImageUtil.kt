/*
 * Picks a display image URL for an achievement. It tries the first asset with a non-empty URL,
 * then the unlocked image URL, then a URL built from the game and image ids, and returns null
 * otherwise.
 */
package com.fenlerel.xbn_data.util

import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.response.xbn.achievement.RspXbnAchievement
import com.fenlerel.xbn_domain.model.game.XBNGame

object XBNAchievementImageUtil {
    /**
     * An asset URL gets a 720-wide JPEG request appended after "&".
     */
    fun imageUrlForAchievement(achievement: RspXbnAchievement, game: XBNGame): String? =
        achievement.assets
            ?.firstOrNull { !it.url.isNullOrEmpty() }
            ?.let { asset ->
                "${asset.url}&w=720&format=jpg"
            } ?: run {
            // An empty unlocked URL counts as missing. The built URL needs a bing id longer than
            // eight characters, so an id of exactly eight yields null.
            if (achievement.imageUnlockedUrl.isNullOrEmpty().not()) {
                achievement.imageUnlockedUrl
            } else {
                // Build the image URL from the last 8 characters of the game's bing id and the hex image id
                if (game.bingId.length > 8 && achievement.imageId != null) {
                    "http://image.xboxlive.com/global/t.${game.bingId.takeLast(8)}/ach/0/${
                        Integer.toHexString(achievement.imageId.orZero())
                    }"
                } else null
            }
        }
}
