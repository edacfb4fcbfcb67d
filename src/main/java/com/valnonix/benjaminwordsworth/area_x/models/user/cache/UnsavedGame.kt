/*
 * Holds one game's list memberships as raw platform integers, plus custom list names. isEmpty
 * reports whether any membership is set. The platform accessors map the stored integers through
 * PlatformType.platform, dropping NONE and, except for favourites, ALL.
 */
package com.valnonix.benjaminwordsworth.area_x.models.user.cache

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.google.gson.annotations.SerializedName

data class UnsavedGame(
    @SerializedName("wishlist")
    var wishlist: Int?,
    @SerializedName("favourites")
    var favourites: List<Int>,
    @SerializedName("collection")
    var collection: List<Int>,
    @SerializedName("completed")
    var completed: List<Int>,
    @SerializedName("goty")
    var goty: Int?,
    @SerializedName("custom_lists")
    var lists: List<String>,
    @SerializedName("backlog")
    var backlog: List<Int>
) {
    /**
     * Returns true only when every field is null or empty. A set wishlist counts as non-empty even
     * if its value maps to NONE.
     */
    fun isEmpty(): Boolean {
        if (wishlist != null) {
            return false
        }
        if (favourites.isNotEmpty()) {
            return false
        }
        if (collection.isNotEmpty()) {
            return false
        }
        if (completed.isNotEmpty()) {
            return false
        }
        if (lists.isNotEmpty()) {
            return false
        }
        if (goty != null) {
            return false
        }
        if (backlog.isNotEmpty()) {
            return false
        }
        return true
    }

    /**
     * Returns null when the wishlist value maps to ALL or NONE.
     */
    fun wishlistPlatform(): PlatformType? {
        val platformType = PlatformType.platform(wishlist)
        if (platformType == PlatformType.ALL || platformType == PlatformType.NONE) {
            return null
        }
        return platformType
    }

    /**
     * Favourites is the only list that keeps ALL.
     */
    fun favouritePlatforms(): List<PlatformType> {
        return collectionPlatforms(favourites, true)
    }

    fun collectionPlatforms(): List<PlatformType> {
        return collectionPlatforms(collection, false)
    }

    fun completedPlatforms(): List<PlatformType> {
        return collectionPlatforms(completed, false)
    }

    fun backlogPlatforms(): List<PlatformType> {
        return collectionPlatforms(backlog, false)
    }

    /**
     * Returns a new list in input order with duplicates kept. For example, with allowAll false,
     * integers mapping to [ALL, NONE, X] give [X].
     */
    private fun collectionPlatforms(platformInts: List<Int>, allowAll: Boolean): List<PlatformType> {
        val collection = arrayListOf<PlatformType>()
        platformInts.forEach {
            val type = PlatformType.platform(it)
            if (type != PlatformType.NONE && (type != PlatformType.ALL || allowAll)) {
                collection.add(type)
            }
        }
        return collection
    }

}
