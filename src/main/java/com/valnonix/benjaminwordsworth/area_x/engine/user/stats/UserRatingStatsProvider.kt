/*
 * Derives rating statistics by joining a User's mainRatings to the games in its collection by
 * gameId. ratingsPerPlatform does the join and feeds the per-platform and per-group counts,
 * averages and highs. The per-year methods instead take year buckets from the injected
 * UserCollectionStatsProvider and look up each game's rating. Averages divide the summed rating
 * values by a Double count, so they keep fractions. Platform filters follow the usual rule: a list
 * that is empty or contains PlatformType.ALL means all platforms.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.stats

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformCollectionType
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.User
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserRating

class UserRatingStatsProvider(private val collectionStats: UserCollectionStatsProvider) {

    /**
     * Each main rating is added once per collection entry that shares its gameId. A game held on
     * two platforms therefore puts its rating under both, and a rating for a game not in the
     * collection is dropped. The scan costs the number of ratings times the number of collection
     * entries.
     */
    fun ratingsPerPlatform(user: User): Map<PlatformType, List<UserRating>> {
        val collection = user.collection
        val mainRatings = user.mainRatings
        val platformMap: MutableMap<PlatformType, MutableList<UserRating>> = mutableMapOf()

        mainRatings.forEach { rating ->
            val gamePlatforms = collection.filter { it.gameId == rating.gameId }

            gamePlatforms.forEach { game ->
                val existingRatings = platformMap[game.platform] ?: mutableListOf()
                existingRatings.add(rating)
                platformMap[game.platform] = existingRatings
            }
        }
        return platformMap
    }

    fun ratingsCountPerPlatform(user: User): Map<PlatformType, Int> {
        val ratingsPerPlatform = ratingsPerPlatform(user)
        return ratingsPerPlatform.mapValues { (_, ratings) -> ratings.size }
    }

    fun averageRatingPerPlatform(
        user: User,
        platforms: List<PlatformType>
    ): Map<PlatformType, Double> {
        val averageRatings: MutableMap<PlatformType, Double> = mutableMapOf()
        val ratingsPerPlatform = ratingsPerPlatform(user)
        val shouldFilterPlatform =
            platforms.isNotEmpty() && !platforms.contains(PlatformType.ALL)

        ratingsPerPlatform.forEach { (platform: PlatformType, ratings) ->
            if (!shouldFilterPlatform || platforms.contains(platform)) {
                val totalRatingsValue = ratings.sumOf { it.rating }

                if (ratings.isEmpty()) {
                    averageRatings[platform] = 0.0
                } else {
                    averageRatings[platform] = totalRatingsValue / ratings.size.toDouble()
                }
            }
        }

        // The ALL entry is added only when no filter applies. It averages mainRatings directly,
        // counting each rating once and including ratings of games outside the collection.
        // Example: ratings 8 (game on P1 and P2) and 6 (game on P1) give P1 7.0, P2 8.0 and ALL
        // 7.0.
        if (!shouldFilterPlatform) {
            val mainRatings = user.mainRatings
            val totalRatingsValue = mainRatings.sumOf { it.rating }
            if (mainRatings.isNotEmpty()) {
                averageRatings[PlatformType.ALL] = totalRatingsValue / mainRatings.size.toDouble()
            }
        }

        return averageRatings
    }

    fun averageRatingPerYear(user: User): List<Pair<Int, Double>> {
        // An empty platform list means every collected game is bucketed. Years come only from
        // games with collectedAt set.
        val collectedGames = collectionStats.collectedGamesByYear(user, listOf())
        val mainRatings = user.mainRatings

        val averageRatings = mutableListOf<Pair<Int, Double>>()

        collectedGames.forEach { (year, games) ->
            var totalRatings = 0
            var totalRatingsValue = 0

            games.forEach { game ->
                val rating = mainRatings.firstOrNull {
                    it.gameId == game.gameId
                }

                if (rating != null) {
                    totalRatings += 1
                    totalRatingsValue += rating.rating
                }
            }

            // A year whose games have no ratings still appears, with the value 0.0.
            if (totalRatings > 0) {
                averageRatings.add(Pair(year, totalRatingsValue / totalRatings.toDouble()))
            } else {
                averageRatings.add(Pair(year, 0.0))
            }
        }

        return averageRatings
    }

    fun highestRatingPerPlatform(
        user: User,
        platforms: List<PlatformType>
    ): Map<PlatformType, UserRating> {
        val highestRatings: MutableMap<PlatformType, UserRating> = mutableMapOf()

        val ratingsPerPlatform = ratingsPerPlatform(user)

        val shouldFilterPlatforms = platforms.isNotEmpty() && !platforms.contains(PlatformType.ALL)

        ratingsPerPlatform.forEach { (platform: PlatformType, ratings) ->
            if (shouldFilterPlatforms && !platforms.contains(platform)) {
                return@forEach
            }

            // On a tie, maxByOrNull keeps the first rating it meets, so only one of several equal
            // highs is returned. No ALL entry is added here.
            val highestRating = ratings.maxByOrNull { it.rating }

            if (highestRating != null) {
                highestRatings[platform] = highestRating
            }
        }

        return highestRatings
    }

    fun highestRatingPerYear(user: User): List<Pair<Int, List<UserRating>>> {
        val collectedGames = collectionStats.collectedGamesByYear(user, listOf())
        val mainRatings = user.mainRatings

        val highestRatings = mutableListOf<Pair<Int, List<UserRating>>>()

        collectedGames.forEach { (year, games) ->
            val ratingList: MutableList<UserRating> = mutableListOf()

            games.forEach { game ->
                val rating = mainRatings.firstOrNull {
                    it.gameId == game.gameId
                }

                if (rating == null) {
                    return@forEach
                }

                // ratingList holds every rating tied for the year's maximum: a higher rating
                // replaces the list, and an equal one is appended. Example: ratings 7, 9, 9, 5
                // leave [9, 9].
                val highestRating = ratingList.firstOrNull()

                if (highestRating == null) {
                    ratingList.add(rating)
                } else {
                    if (rating.rating > highestRating.rating) {
                        ratingList.clear()
                        ratingList.add(rating)
                    } else if (rating.rating == highestRating.rating) {
                        ratingList.add(rating)
                    }
                }
            }

            // A year without any rated game is omitted, unlike in averageRatingPerYear.
            if (ratingList.isNotEmpty()) {
                highestRatings.add(Pair(year, ratingList))
            }
        }

        return highestRatings
    }

    fun averageRatingByPlatformCollection(user: User): Map<PlatformCollectionType, Double> {
        val platformGroups = PlatformCollectionType.values()
        val collectionRatings = ratingsPerPlatform(user)

        val averageRatings: MutableMap<PlatformCollectionType, Double> = mutableMapOf()

        platformGroups.forEach { collectionType ->
            var totalRatings = 0
            var totalRatingsValue = 0

            // A rating counts once for each platform of the group it was filed under, so a game
            // held on two platforms of one group weighs twice.
            collectionRatings.forEach { (platform, ratings) ->
                if (collectionType.getPlatforms().contains(platform)) {
                    ratings.forEach { rating ->
                        totalRatingsValue += rating.rating
                        totalRatings += 1
                    }
                }
            }

            // A group with no ratings is omitted.
            if (totalRatings > 0) {
                averageRatings[collectionType] = totalRatingsValue / totalRatings.toDouble()
            }
        }

        return averageRatings
    }

    fun highestRatingByPlatformCollection(user: User): Map<PlatformCollectionType, List<UserRating>> {
        val platformGroups = PlatformCollectionType.values()
        val collectionRatings = ratingsPerPlatform(user)

        val highestRatings: MutableMap<PlatformCollectionType, List<UserRating>> = mutableMapOf()

        platformGroups.forEach { collectionType ->
            val ratingList: MutableList<UserRating> = mutableListOf()

            collectionRatings.forEach { (platform, ratings) ->
                if (collectionType.getPlatforms().contains(platform)) {
                    ratings.forEach { rating ->
                        val highestRating = ratingList.firstOrNull()

                        // Same tie rule as highestRatingPerYear: the list keeps every rating equal
                        // to the group's maximum, across all platforms in the group.
                        if (highestRating == null) {
                            ratingList.add(rating)
                        } else if (rating.rating == highestRating.rating) {
                            ratingList.add(rating)
                        } else if (rating.rating > highestRating.rating) {
                            ratingList.clear()
                            ratingList.add(rating)
                        }
                    }
                }
            }

            // A group without ratings is left out of the map.
            if (ratingList.isNotEmpty()) {
                highestRatings[collectionType] = ratingList
            }
        }

        return highestRatings
    }
}
