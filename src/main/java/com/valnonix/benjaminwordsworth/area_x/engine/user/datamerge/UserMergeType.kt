/*
 * Kinds of user data that are merged separately. UnsavedValuesConfig maps each kind to one
 * UserMergeData flag.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.datamerge

enum class UserMergeType {
	USER, LISTS, BACKLOG
}
