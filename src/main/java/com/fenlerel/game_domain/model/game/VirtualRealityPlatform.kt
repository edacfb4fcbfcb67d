/*
 * Maps a nullable integer to the enum entry whose ordinal equals it.
 */
package com.fenlerel.game_domain.model.game

enum class VirtualRealityPlatform {
    NONE, PSVR, OCULUS, VIVE;

    companion object {
        /**
         * Null or out-of-range input falls back to NONE; for example 2 yields OCULUS and 9 yields
         * NONE.
         */
        fun platform(value: Int?): VirtualRealityPlatform {
            VirtualRealityPlatform.values().forEach { virtualRealityPlatform ->
                if (value != null && virtualRealityPlatform.ordinal == value) {
                    return virtualRealityPlatform
                }
            }
            return NONE
        }
    }
}
