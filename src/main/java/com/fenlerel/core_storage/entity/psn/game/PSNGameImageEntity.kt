package com.fenlerel.core_storage.entity.psn.game

/**
 * Linked to its game by gameId; PSNGameEntity holds a list of these.
 */
data class PSNGameImageEntity(
    val gameId: String,
    val titleId: String,
    val type: String,
    val url: String
) {
    companion object {
        const val TABLE_NAME = "psngameimage"
    }
}
