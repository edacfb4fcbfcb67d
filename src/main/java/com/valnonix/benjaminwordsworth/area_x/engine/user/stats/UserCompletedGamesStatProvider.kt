/*
 * Computes completed-game statistics for one User, in the same shape and with the same filter rule
 * as the collection statistics: per-platform totals from completedGamesMap, ascending per-year
 * counts from completedGames, and counts per PlatformCollectionType group. An empty platforms
 * list, or one containing PlatformType.ALL, disables filtering; otherwise only the listed
 * platforms count. Each method reads only its arguments.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.stats

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformCollectionType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.extensions.component
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CompletedGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User

class UserCompletedGamesStatProvider {

    fun completedGamesTotals(user: User, platforms: List<PlatformType>): List<Pair<PlatformType, Int>> {
        val completedGamesMap = user.completedGamesMap

        val shouldFilterPlatform = platforms.isNotEmpty() && !platforms.contains(PlatformType.ALL)

        return completedGamesMap.mapNotNull { (platform, ids) ->
            if (platform.isUnique && (!shouldFilterPlatform || platforms.contains(platform))) {
                Pair(platform, ids.size)
            } else {
                null
            }
        }
    }

    fun completedGamesByYear(user: User, platforms: List<PlatformType>): List<Pair<Int, Int>> {
        val completedGames = user.completedGames
        val map = mutableMapOf<Int, Int>()

        val shouldFilterPlatform = platforms.isNotEmpty() && !platforms.contains(PlatformType.ALL)

        completedGames.forEach { game ->
            if (!shouldFilterPlatform || platforms.contains(game.platform)) {
                // A completed game without completedAt is left out of every year.
                val completedAt = game.completedAt ?: return@forEach
                val year = completedAt.component(1)

                val existingTotal = map[year] ?: 0
                map[year] = existingTotal + 1
            }
        }

        // Example: completions in 2020, 2022 and 2020 yield [(2020, 2), (2022, 1)].
        return map
            .toSortedMap()
            .map { entry ->
                Pair(entry.key, entry.value)
            }
    }

    fun completedGamesByPlatformPublishers(user: User): Map<PlatformCollectionType, Int> {
        val platformPublishers = PlatformCollectionType.values()
        val collection = user.completedGames

        val platformGames: MutableMap<PlatformCollectionType, Int> = mutableMapOf()

        // One completed game adds to each group whose getPlatforms includes its platform. A group
        // with no match is omitted rather than set to zero.
        platformPublishers.forEach { collectionType ->
            val filteredGames = collection.filter { completedGame ->
                collectionType.getPlatforms().contains(completedGame.platform)
            }

            if (filteredGames.isNotEmpty()) {
                platformGames[collectionType] = filteredGames.size
            }
        }

        return platformGames
    }
}
