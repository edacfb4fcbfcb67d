/*
 * Holds one user's PSN title record: names, image URLs, play dates, play count, duration, platform
 * and images. It also derives two name strings from the raw name using the shared PSN suffix list.
 */
package com.fenlerel.psn_data.model

import com.fenlerel.core_domain.domain.utils.StringSanitizer
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.psn_domain.constants.PSNConstants
import com.fenlerel.psn_domain.model.game.PSNGameImage
import java.util.Date

data class PSNGameUserDetailsBridge(
    val titleId: String,
    val name: String,
    val localizedName: String,
    val imageUrl: String,
    val localizedImageUrl: String,
    val firstPlayedAt: Date?,
    val lastPlayedAt: Date?,
    val playCount: Int,
    val playDuration: String,
    val platform: Platform,
    val images: List<PSNGameImage>
) {
    /**
     * Both derived names are computed once at construction and, being body properties, are left
     * out of the data class's equals, hashCode, copy and toString.
     */
    val sanitizedName = StringSanitizer.sanitize(name, PSNConstants.allSuffixes)
    val nameToMatch = StringSanitizer.basicSanitized(name, PSNConstants.allSuffixes)
}
