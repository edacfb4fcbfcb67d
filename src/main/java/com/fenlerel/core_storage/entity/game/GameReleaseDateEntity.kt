package com.fenlerel.core_storage.entity.game

/**
 * Holds both a date string and a numeric timestamp; earlyAccessProgram may be null.
 */
data class GameReleaseDateEntity(
    val id: String,
    val gameId: String,
    val platform: Int,
    val date: String,
    val region: Int,
    val timestamp: Double,
    val earlyAccessProgram: Int?
) {
    companion object {
        const val TABLE_NAME = "releasedate"
    }
}
