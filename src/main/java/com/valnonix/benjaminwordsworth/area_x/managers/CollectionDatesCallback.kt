/*
 * Receives the collection after collectedAtDates are added and passes it straight to
 * LoggedInUser.updateCollection, with false as the second argument.
 */
package com.valnonix.benjaminwordsworth.area_x.managers

import com.valnonix.benjaminwordsworth.area_x.storage.models.user.CollectedGame

/** (List<CollectedGame>) -> Unit callback used by LoggedInUser.downloadGamesAndCompanies(). */
internal object CollectionDatesCallback : (List<CollectedGame>) -> Unit {
    override fun invoke(updatedCollection: List<CollectedGame>) {
        LoggedInUser.updateCollection(updatedCollection, false)
    }
}
