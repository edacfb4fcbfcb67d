/*
 * Bundles one collection change: the resulting list, entries to write, platforms to remove per
 * game id, and whether the writes are all inserts.
 */
package com.fenlerel.areax_user_domain.util.collection

import com.fenlerel.areax_user_domain.model.collection.CollectedGame
import com.fenlerel.game_domain.model.game.Platform

data class UserCollectionResult(
    val updatedCollection: List<CollectedGame>,
    val gamesToSave: List<CollectedGame>,
    val gamesToDelete: List<Pair<String, List<Platform>>>,
    val areGamesToSaveAllNew: Boolean
)
