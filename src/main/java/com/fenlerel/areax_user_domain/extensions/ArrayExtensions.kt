/*
 * Checks a platform list for Xbox or PlayStation entries, choosing the PlayStation flag by
 * includeHandheld.
 */
package com.fenlerel.areax_user_domain.extensions

import com.fenlerel.game_domain.model.game.Platform

fun List<Platform>.containsXboxPlatforms() = any { it.isXbox }

/**
 * An empty list gives false in both branches.
 */
fun List<Platform>.containsPlayStationPlatforms(includeHandheld: Boolean) =
    if (includeHandheld) {
        any { it.isPlayStation }
    } else {
        any { it.isPlayStationHomeConsole }
    }
