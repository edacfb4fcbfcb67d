/*
 * Result of a list merge: the resulting lists plus the ids of the lists it updated.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.datamerge

import com.valnonix.benjaminwordsworth.area_x.storage.models.user.UserList

class ListMergeResult(val updatedLists: List<UserList>, val updatedListIds: List<String>)
