/*
 * Keeps the NEW_VERSION_ITEMS entries whose version is newer than a given one, comparing the
 * integer forms of the version strings.
 */
package com.fenlerel.walkthrough_domain.util

import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_domain.domain.extensions.toVersionInteger
import com.fenlerel.walkthrough_domain.model.NEW_VERSION_ITEMS
import com.fenlerel.walkthrough_domain.model.NewVersionItem

object NewVersionWalkthroughProvider {

    fun newVersionItems(lastVersion: String): List<NewVersionItem> {
        // When the last version has no integer form, no items are returned.
        val lastVersionInt = lastVersion.toVersionInteger() ?: return emptyList()

        return NEW_VERSION_ITEMS.filter {
             // An item version without an integer form counts as zero, and the strict comparison
             // drops items at exactly the last version.
             it.version.toVersionInteger().orZero() > lastVersionInt && doesUserMeetRequirements(it)
        }
    }

    // Every item is currently shown to all users.
    private fun doesUserMeetRequirements(item: NewVersionItem): Boolean {
        return true
    }
}
