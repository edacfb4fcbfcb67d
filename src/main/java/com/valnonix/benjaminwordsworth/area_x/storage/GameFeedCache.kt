/*
 * Saves each game section's list as JSON in its own private file and reads it back, using
 * JsonParser.gson and LocalFileCoordinator, so both calls for one GameSectionType share one file.
 */
package com.valnonix.benjaminwordsworth.area_x.storage

import com.valnonix.benjaminwordsworth.area_x.enums.navigation.GameSectionType
import com.valnonix.benjaminwordsworth.area_x.managers.JsonParser
import com.valnonix.benjaminwordsworth.area_x.storage.models.game.Game

import java.util.ArrayList

class GameFeedCache {

    private val fileManager = LocalFileCoordinator()

    fun cacheGames(games: List<Game>?, type: GameSectionType) {
       // A null list returns early and leaves any earlier cache file in place; an empty list is
       // written as an empty JSON array.
       val gson = JsonParser.gson.toJson(games ?: return)
        fileManager.write(gson, fileNameForType(type))
    }


    fun cachedGames(type: GameSectionType): List<Game> {
        // A missing or unreadable file makes readFromFile return null, so an empty list is
        // returned instead.
        fileManager.readFromFile(fileNameForType(type))?.also {
            return JsonParser.gson.fromJson(it, Array<Game>::class.java).toCollection(ArrayList())
        }
        return ArrayList()
    }

    /**
     * The when has no else branch, so a new GameSectionType value needs a file name here before
     * this compiles.
     */
    private fun fileNameForType(type: GameSectionType): String = when(type) {
        GameSectionType.RECENT_RELEASES -> "recent_releases"
        GameSectionType.RECENTLY_RATED -> "recent_ratings"
        GameSectionType.MOST_WANTED -> "most_wanted"
        GameSectionType.FUTURE_RELEASES -> "future_releases"
        GameSectionType.TOP_RATED -> "top_rated"
        GameSectionType.COMMUNITY_RATED -> "community_rated"
    }


}
