/*
 * Models an Xbox game with its raw device strings, the platforms mapped from them, optional user
 * progress and an optional emerald award. The platform list is built from devices at construction
 * and rebuilt only by setGameDevices, so device changes should go through that method to keep both
 * in step. Completion is judged from the user progress gamerscore, and the tag key is the game id.
 */
package com.fenlerel.xbn_domain.model.game

import com.fenlerel.core_domain.domain.utils.StringSanitizer
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.tags_domain.model.Taggable
import com.fenlerel.xbn_domain.constants.XBNConstants
import com.fenlerel.xbn_domain.model.award.XBNEmerald

data class XBNGame(var id: String,
                   val imageUrl: String,
                   val name: String,
                   val modernTitleId: String,
                   val bingId: String,
                   var devices: List<String>,
                   val userProgress: XBNGameUserProgress?,
                   val emerald: XBNEmerald?): Taggable {
    val sanitizedName: String = StringSanitizer.sanitize(name, XBNConstants.AllNameSuffixes)

    var platforms = platformsForDevices(devices)

    companion object {
        // Compares each device lowercased, so "XboxOne" and "XBOXONE" both map; unknown strings
        // are dropped and repeated devices give repeated platforms, e.g. ["XboxOne", "PC"] gives
        // [XBOX_ONE].
        fun platformsForDevices(devices: List<String>): List<Platform> {
            val platforms = mutableListOf<Platform>()
            devices.forEach {
                if (it.lowercase() == "xboxone") {
                    platforms.add(Platform.XBOX_ONE)
                }
                if (it.lowercase() == "xboxseries") {
                    platforms.add(Platform.X_SERIES_X)
                }
                if (it.lowercase() == "xbox360") {
                    platforms.add(Platform.XBOX_360)
                }
            }

            return platforms
        }
    }

    /**
     * Builds a name-only game with empty ids and no devices, so platforms starts empty.
     */
    constructor(name: String): this("", "", name, "", "", listOf(), null, null)

    /**
     * Checks the exact string "Xbox360", with none of the lowercasing used in platformsForDevices.
     */
    fun is360Game() = devices.contains("Xbox360")

    /**
     * Null progress counts as not completed; reaching or passing maxGamerScore counts as
     * completed, so 0 of 0 gives true.
     */
    fun isCompleted(): Boolean {
        return userProgress?.let {
            if (it.currentGamerScore >= it.maxGamerScore) {
                true
            } else {
                false
            }
        } ?: false
    }

    fun setGameDevices(updatedDevices: List<String>) {
        devices = updatedDevices
        platforms = platformsForDevices(devices)
    }

    override fun idToMatchTag(parentId: String?): String = id
}
