/*
 * Holds one computed collection change: the resulting list, entries to save, game ids with
 * platforms to delete, and whether every saved entry is new.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.collection

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CollectedGame

data class UserCollectionResult(
    val updatedCollection: List<CollectedGame>,
    val gamesToSave: List<CollectedGame>,
    val gamesToDelete: List<Pair<String, List<PlatformType>>>,
    val areGamesToSaveAllNew: Boolean
)
