/*
 * Builds the upcoming release entries for a set of games, limited to the given platforms and
 * territory. For each game, the requested platforms it supports and is not yet out on are grouped
 * by release day. Each distinct day yields one entry carrying every platform released that day.
 * Entries from all games are then ordered by how many days away their release is.
 */
package com.valnonix.benjaminwordsworth.area_x.engine

import com.valnonix.benjaminwordsworth.area_x.engine.gamedata.PlatformUtility
import com.valnonix.benjaminwordsworth.area_x.engine.gamedata.ReleaseDateUtility
import com.valnonix.benjaminwordsworth.area_x.enums.Territory
import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.models.game.ReleaseDateInfo
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.GameReleaseDate

class UpcomingGamesCoordinator {

    fun sortGamesByReleaseDate(games: List<Game>, platforms: ArrayList<PlatformType>, territory: Territory): ArrayList<ReleaseDateInfo> {
        val releaseDateInfoObjects = arrayListOf<ReleaseDateInfo>()
        val platformUtility = PlatformUtility()
        val releaseDateUtility = ReleaseDateUtility()

        for (game in games) {
            // A list of pairs rather than a map, because days are matched with
            // isReleaseDateOnSameDay instead of by key equality.
            val releaseDatesMapByDate: ArrayList<Pair<GameReleaseDate, ArrayList<PlatformType>>> = arrayListOf()
            val allPlatformsForGame = platformUtility.platformsForGame(game)

            for (platform in platforms) {
                if (allPlatformsForGame.contains(platform)) {
                    val isGameOut = releaseDateUtility.isGameOut(game, platform, territory)

                    // Platforms where the game is already out, and those with no release date, add
                    // nothing.
                    if(!isGameOut) {
                        val releaseDate = releaseDateUtility.releaseDateForGame(game, platform, territory)

                        if (releaseDate != null) {
                            var foundReleaseDate = false

                            // The first group on the same day takes the platform. For example, two
                            // platforms releasing on one day share a group, while a third platform
                            // on a later day starts a second group.
                            for ((parsedReleaseDate, matchedPlatforms) in releaseDatesMapByDate) {
                                if (releaseDateUtility.isReleaseDateOnSameDay(parsedReleaseDate, releaseDate)) {
                                    foundReleaseDate = true
                                    matchedPlatforms.add(platform)
                                    break
                                }
                            }

                            if (!foundReleaseDate) {
                                val element: Pair<GameReleaseDate, ArrayList<PlatformType>> = Pair(releaseDate, arrayListOf(platform))
                                releaseDatesMapByDate.add(element)
                            }
                        }
                    }
                }
            }

            // A game with no qualifying platforms adds no entries.
            for ((parsedReleaseDate, matchedPlatforms) in releaseDatesMapByDate) {
                releaseDateInfoObjects.add(ReleaseDateInfo(game, parsedReleaseDate, matchedPlatforms))
            }
        }

        // sortedBy is stable, so entries the same number of days away keep their game order and
        // grouping order.
        val sortedObjects =  releaseDateInfoObjects.sortedBy { releaseDateUtility.differenceInDaysFromNow(it.releaseDate) }

        return ArrayList(sortedObjects)
    }

}
