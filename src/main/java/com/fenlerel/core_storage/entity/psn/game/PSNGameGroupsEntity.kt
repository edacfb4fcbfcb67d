package com.fenlerel.core_storage.entity.psn.game

/**
 * Unlike PSNGameDataEntity, every field here is non-null, including detail and iconUrl.
 */
data class PSNGameGroupsEntity(
    val gameId: String,
    val name: String,
    val detail: String,
    val iconUrl: String,
    val platform: String
) {
    companion object {
        const val TABLE_NAME = "psngamegroups"
    }
}
