/*
 * Holds one backlog entry as read by Gson. gamesFromString unpacks a backlog string into an
 * ordered list of game ids and a map from platform to game ids. Each comma-separated entry is
 * platform ids joined by '|', then a colon, then the game id.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user.backlog

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GameBacklogRsp(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("userId")
    val userId: String = "",
    @SerializedName("gameId")
    var gameId: String = "",
    @SerializedName("position")
    var position: Int?,

    @SerializedName("platforms")
    var platforms: String = ""
) : Serializable {

    companion object {
        /**
         * Example: "3|4:g1,4:g2" gives ([g1, g2], {platform(3): [g1], platform(4): [g1, g2]}). An
         * empty string gives two empty collections, because its single empty entry has no colon.
         */
        fun gamesFromString(rawString: String): Pair<ArrayList<String>, HashMap<PlatformType, ArrayList<String>>> {
            val gamesList = rawString.split(",")
            val backlogList = arrayListOf<String>()
            val backlogPlatformList = hashMapOf<PlatformType, ArrayList<String>>()

            gamesList.forEach { item ->
                val split = item.split(":")
                // Entries with no colon, or with more than one, are dropped whole.
                if (split.size == 2) {
                    val platforms = split[0].split("|")
                    val gameId = split[1]

                    if (platforms.isNotEmpty()) {
                        // Game ids keep their first-seen order. A game is listed even when none of
                        // its platform ids pass the checks below.
                        if (!backlogList.contains(gameId)) {
                            backlogList.add(gameId)
                        }
                        platforms.forEach { platformId ->
                            val platformInt = platformId.toIntOrNull()
                            if (platformInt == null) {
                                // Skips platform ids that are not numbers.
                                return@forEach
                            }
                            val platformType = PlatformType.platform(platformInt)
                            // NONE and ALL never become map keys.
                            if (platformType == PlatformType.NONE || platformType == PlatformType.ALL) {
                                return@forEach
                            }

                            // A platform's list is created on first use, and a game appears only
                            // once under each platform.
                            var collectionGames = backlogPlatformList[platformType]
                            if (collectionGames == null) {
                                collectionGames = arrayListOf()
                            }
                            if (!collectionGames.contains(gameId)) {
                                collectionGames.add(gameId)
                            }
                            backlogPlatformList[platformType] = collectionGames
                        }
                    }
                }
            }

            return Pair(backlogList, backlogPlatformList)
        }
    }

}
