/*
 * Maps string keys to UnsavedGame. The no-argument constructor starts with an empty map, so
 * isEmpty returns true.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user.cache

import com.google.gson.annotations.SerializedName

/**
 * {"games":{String:UnsavedGame}}
 */
data class UnsavedUserListsGames(
    @SerializedName("games")
    var games: HashMap<String, UnsavedGame>
) {
    constructor() : this(HashMap())

    fun isEmpty(): Boolean {
        return games.isEmpty()
    }
}
