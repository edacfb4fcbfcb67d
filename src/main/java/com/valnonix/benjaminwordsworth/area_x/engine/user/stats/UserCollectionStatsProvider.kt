/*
 * Builds collection statistics for one User from its collectionMap and collection: counts per
 * platform, games and counts grouped by year, and counts per PlatformCollectionType group. The
 * methods that take a platform list share one filter rule: an empty list, or one containing
 * PlatformType.ALL, means no filtering; otherwise only the listed platforms pass. Year results
 * come out in ascending year order because each passes through toSortedMap. Nothing is stored
 * between calls.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.stats

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformCollectionType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.extensions.component
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CollectedGame
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User

class UserCollectionStatsProvider {

    fun collectionTotals(user: User, platforms: List<PlatformType>): List<Pair<PlatformType, Int>> {
        val collectionMap = user.collectionMap

        val shouldFilterPlatform = platforms.isNotEmpty() && !platforms.contains(PlatformType.ALL)

        // An entry whose platform has isUnique false is dropped even when that platform is listed.
        // Each kept entry reports the size of its id collection.
        return collectionMap.mapNotNull { (platform, ids) ->
            if (platform.isUnique && (!shouldFilterPlatform || platforms.contains(platform))) {
                Pair(platform, ids.size)
            } else {
                null
            }
        }
    }

    fun collectedGamesByYear(user: User, platforms: List<PlatformType>): List<Pair<Int, List<CollectedGame>>> {
        val collection = user.collection

        val map = mutableMapOf<Int, MutableList<CollectedGame>>()

        val shouldFilterPlatform = platforms.isNotEmpty() && !platforms.contains(PlatformType.ALL)

        collection.forEach { game ->
            if (!shouldFilterPlatform || platforms.contains(game.platform)) {
                // A game without collectedAt is skipped, so it appears under no year.
                val collectedAt = game.collectedAt ?: return@forEach
                val year = collectedAt.component(1)

                val games = map[year] ?: mutableListOf()
                games.add(game)

                map[year] = games
            }
        }

        // Example: games a, b and c collected in 2021, 2019 and 2021 give [(2019, [b]), (2021, [a,
        // c])]. A year with no games never appears.
        return map
            .toSortedMap()
            .map { entry ->
                Pair(entry.key, entry.value)
            }
    }

    fun collectionByYear(user: User, platforms: List<PlatformType>): List<Pair<Int, Int>> {
        val collection = user.collection
        val map = mutableMapOf<Int, Int>()

        val shouldFilterPlatform = platforms.isNotEmpty() && !platforms.contains(PlatformType.ALL)

        collection.forEach { game ->
            if (!shouldFilterPlatform || platforms.contains(game.platform)) {
                val collectedAt = game.collectedAt ?: return@forEach
                val year = collectedAt.component(1)

                val existingTotal = map[year] ?: 0
                map[year] = existingTotal + 1
            }
        }

        return map
            .toSortedMap()
            .map { entry ->
                Pair(entry.key, entry.value)
            }
    }

    fun collectionByPlatformPublishers(user: User): Map<PlatformCollectionType, Int> {
        val platformPublishers = PlatformCollectionType.values()
        val collection = user.collection

        val platformGames: MutableMap<PlatformCollectionType, Int> = mutableMapOf()

        // A game is counted under every group whose getPlatforms contains its platform, so the
        // group counts can add up to more than the collection size. No platform filter or
        // collectedAt check applies here.
        platformPublishers.forEach { collectionType ->
            val filteredGames = collection.filter { collectedGame ->
                collectionType.getPlatforms().contains(collectedGame.platform)
            }

            // A group that matches no game is left out of the map rather than mapped to zero.
            if (filteredGames.isNotEmpty()) {
                platformGames[collectionType] = filteredGames.size
            }
        }

        return platformGames
    }
}
