package com.valnonix.benjaminwordsworth.area_x.engine.user.backlog

import com.valnonix.benjaminwordsworth.area_x.storage.models.user.BacklogGame

/**
 * Result of updated User Backlog games
 */
data class UserBacklogResult(
    val updatedBacklog: List<BacklogGame>,
    val gamesToSave: List<BacklogGame>,
    val gameIdsToDelete: List<String>
)
