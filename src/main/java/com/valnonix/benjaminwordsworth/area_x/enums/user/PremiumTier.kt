/*
 * Maps an integer tier to PremiumTier; a null or unknown value falls back to BASIC, so it never
 * yields PRO.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.user

/**
 * The available premium tiers in the app
 */
enum class PremiumTier(val value: Int) {
    BASIC(0),
    PRO(1);

    companion object {
        fun type(value: Int?): PremiumTier {
            for (type in values()) {
                if (value != null && type.value == value) {
                    return type
                }
            }
            return BASIC
        }
    }
}
