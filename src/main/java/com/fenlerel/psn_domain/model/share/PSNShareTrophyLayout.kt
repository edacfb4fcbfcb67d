/*
 * Layouts for a shared trophy image, each stored as an int value, with a flag for whether artwork
 * is needed and a string resource title.
 */
package com.fenlerel.psn_domain.model.share

import com.fenlerel.psn_domain.R

enum class PSNShareTrophyLayout(val value: Int) {
    ARTWORK_HORIZONTAL(0),
    NO_ARTWORK_HORIZONTAL(1),
    ARTWORK_VERTICAL(2),
    NO_ARTWORK_VERTICAL(3);

    val requiresArtwork: Boolean get() = when (this) {
        ARTWORK_VERTICAL, ARTWORK_HORIZONTAL -> true
        NO_ARTWORK_VERTICAL, NO_ARTWORK_HORIZONTAL -> false
    }

    /**
     * Resource names use 1 for vertical and 2 for horizontal, while the stored values put
     * horizontal first.
     */
    val title: Int get() = when (this) {
        ARTWORK_VERTICAL -> R.string.psn_share_layout_artwork_1
        ARTWORK_HORIZONTAL -> R.string.psn_share_layout_artwork_2
        NO_ARTWORK_VERTICAL -> R.string.psn_share_layout_no_artwork_1
        NO_ARTWORK_HORIZONTAL -> R.string.psn_share_layout_no_artwork_2
    }

    companion object {
        /**
         * A null or unknown value, such as 7, resolves to ARTWORK_VERTICAL, the same layout as
         * PSNShareTrophyConfig.default.
         */
        fun layout(value: Int?): PSNShareTrophyLayout =
            entries.firstOrNull { it.value == value } ?: ARTWORK_VERTICAL
    }
}
