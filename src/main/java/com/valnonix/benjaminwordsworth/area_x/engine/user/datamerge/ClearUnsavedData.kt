/*
 * Clears the stored unsaved data, the deleted data or both for one list type, with each flag
 * choosing a part.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.datamerge

import com.valnonix.benjaminwordsworth.area_x.enums.lists.UserListType

internal fun UserDataMergeCoordinator.clearUnsavedDataJob(
    type: UserListType,
    unsaved: Boolean,
    deleted: Boolean
) {
    when (type) {
        // Ratings have their own clear calls rather than a file name.
        UserListType.TOP_RATED -> {
            if (unsaved) {
                this.clearUnsavedRatings()
            }
            if (deleted) {
                this.clearUnsavedDeletedRatings()
            }
        }
        // Either flag leads to the same clear(UserMergeType.LISTS) call.
        UserListType.CUSTOM -> {
            if (unsaved) {
                this.clear(UserMergeType.LISTS)
            }
            if (deleted) {
                this.clear(UserMergeType.LISTS)
            }
        }
        else -> {
            // Other types are resolved through listFilename. The boolean picks the unsaved file
            // (false) or the deleted file (true).
            if (unsaved) {
                val filename =
                    this.listFilename(
                        type,
                        false
                    )
                this.deleteFilename(filename)
            }
            if (deleted) {
                val filename =
                    this.listFilename(
                        type,
                        true
                    )
                this.deleteFilename(filename)
            }
        }
    }
}
