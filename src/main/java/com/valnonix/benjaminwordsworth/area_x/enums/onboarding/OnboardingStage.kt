/*
 * Names the onboarding steps; declaration order sets each ordinal and compareTo result.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.onboarding

enum class OnboardingStage {
    LANDING,
    FEATURE_SELECT,
    AVATAR,
    PSN,
    XBL,
    STEAM,
    CREDENTIALS
}
