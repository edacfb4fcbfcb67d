/*
 * Names the files and key for one kind of unsaved data, and picks from UserMergeData the flag that
 * matches its type.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.datamerge

class UnsavedValuesConfig(val filename: String, val deletedFilename: String, val deletedKey: String, val type: UserMergeType) {

	fun didMergeUpdateValues(data: UserMergeData): Boolean {
		return when (this.type) {
			UserMergeType.LISTS -> data.lists
			UserMergeType.BACKLOG -> data.backlog
			UserMergeType.USER -> data.user
		}
	}
}
