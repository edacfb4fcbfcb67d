/*
 * Identifies a VR headset platform from either a declaration index or a lowercase name, and
 * supplies a logo drawable for each constant.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.game

import com.valnonix.benjaminwordsworth.area_x.R

enum class VirtualRealityPlatform {
    NONE,
    PSVR,
    OCULUS,
    VIVE;

    fun logoDrawable(): Int? {
        return when (this) {
            PSVR -> R.drawable.ic_psvr
            OCULUS -> R.drawable.ic_oculus_rift
            VIVE -> R.drawable.ic_htc_vive
            NONE -> R.drawable.ic_oculus_rift
        }
    }

    companion object {
        fun virtualRealityPlatform(value: Int): VirtualRealityPlatform {
            // The index follows declaration order, so 1 gives PSVR and 4 or more gives NONE;
            // reordering the constants changes this mapping.
            return if (values().size > value) values()[value] else NONE
        }

        fun virtualRealityPlatform(value: String): VirtualRealityPlatform {
            // Matching is exact and case-sensitive, so "PSVR" falls through to NONE.
            return when (value) {
                "psvr", "ps" -> PSVR
                "oculus", "occulus" -> OCULUS
                "vive", "htcvive" -> VIVE
                else -> NONE
            }
        }
    }
}
