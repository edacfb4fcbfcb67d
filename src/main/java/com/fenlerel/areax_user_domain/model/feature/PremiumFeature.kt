/*
 * Lists the premium feature kinds as named constants.
 */
package com.fenlerel.areax_user_domain.model.feature

enum class PremiumFeature {
    LIST_CUSTOMISATION,
    FONTS,
    THEMES,
    GAME_IMAGES,
    PROFILE_HEADER,
    STAT_FILTERS,
    REVIEW_CUSTOMISATION,
    TAGS
}
