/*
 * Turns platform lists into comma-separated strings and leaves out NONE entries. Standard
 * platforms write their value field, while VR platforms write their enum ordinal.
 */
package com.fenlerel.game_domain.extensions

import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.game_domain.model.game.VirtualRealityPlatform

fun List<Platform>.csv(): String {
    return this
        .filter { it != Platform.NONE }
        .joinToString(separator = ",") { it.value.toString() }
}

fun List<VirtualRealityPlatform>.toCsv(): String {
    return this
        .filter { it != VirtualRealityPlatform.NONE }
        .joinToString(separator = ",") { it.ordinal.toString() }
}
