/*
 * Picks display images from a game's image list by type, ignoring letter case and skipping blank
 * URLs. Each helper returns the earliest match in list order, or null.
 */
@file:JvmName("PSNGameImageKt")

package com.fenlerel.psn_domain.model.game

fun List<PSNGameImage>.logo(): PSNGameImage? {
    for (image in this) {
        if (image.type.lowercase() == "logo" && image.url.isNotBlank()) {
            return image
        }
    }

    return null
}

/**
 * Cover art wins over background art wherever it sits. For example, [background_layer_art,
 * gamehub_cover_art] returns the second entry.
 */
fun List<PSNGameImage>.artwork(): PSNGameImage? {
    val gameHubImage = this.firstOrNull {
        it.type.lowercase() == "gamehub_cover_art" && it.url.isNotBlank()
    }
    if (gameHubImage != null) {
        return gameHubImage
    }

    // Reached only when no cover art with a non-blank URL exists.
    for (image in this) {
        if (image.type.lowercase() == "background_layer_art" && image.url.isNotBlank()) {
            return image
        }
    }
    return null
}
