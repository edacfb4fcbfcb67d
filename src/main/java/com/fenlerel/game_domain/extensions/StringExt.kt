/*
 * Parses comma-separated numeric strings into lists of platforms, VR platforms and game modes.
 * Empty segments are skipped, so an empty string gives an empty list.
 */
package com.fenlerel.game_domain.extensions

import com.fenlerel.game_domain.model.game.GameMode
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_domain.model.game.VirtualRealityPlatform

fun String.csvToPlatforms(): List<Platform> {
    return this
        .split(",")
        .filter { it.isNotEmpty() }
        .map { platform -> Platform.platform(platform.toIntOrNull()) }
        .filter { platform -> platform != Platform.NONE }
}

fun String.csvToVrPlatforms(): List<VirtualRealityPlatform> {
    return this
        .split(",")
        .filter { it.isNotEmpty() }
        .map { VirtualRealityPlatform.platform(it.toIntOrNull()) }
        .filter { platform -> platform != VirtualRealityPlatform.NONE }
}

fun String.csvToGameModes(): List<GameMode> {
    return this
        .split(",")
        .filter { it.isNotEmpty() }
        .mapNotNull { mode -> GameMode.mode(mode.toIntOrNull()) }
}
