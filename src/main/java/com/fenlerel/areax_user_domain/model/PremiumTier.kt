/*
 * Maps a stored integer to a premium tier and the features it unlocks: BASIC unlocks none and PRO
 * unlocks every PremiumFeature entry.
 */
package com.fenlerel.areax_user_domain.model

import com.fenlerel.areax_user_domain.model.feature.PremiumFeature

enum class PremiumTier(val value: Int) {
    BASIC(0),
    PRO(1);

    val features: List<PremiumFeature>
        get() {
            return when (this) {
                BASIC -> emptyList()
                PRO -> PremiumFeature.entries
            }
        }

    companion object {
        /**
         * A null or unmatched value such as 7 falls back to BASIC instead of failing.
         */
        fun tier(value: Int?) = entries.find { it.value == value } ?: BASIC
    }
}
