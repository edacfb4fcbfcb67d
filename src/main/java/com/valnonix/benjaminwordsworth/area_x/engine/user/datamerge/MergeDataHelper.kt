/*
 * Reads from a selection bundle whether the user lists, custom lists and backlog contain its game,
 * and packs the three flags into UserMergeData.
 */
package com.valnonix.benjaminwordsworth.area_x.engine.user.datamerge

import com.valnonix.benjaminwordsworth.area_x.models.user.UserGameSelectionBundle

object MergeDataHelper {
	fun doValuesContainGame(bundle: UserGameSelectionBundle): UserMergeData {
		val user = bundle.doUserListsContainGame()
		val backlog = bundle.doesBacklogContainGame()
		val lists = bundle.doCustomListsContainGame()
		return UserMergeData(user, lists, backlog)
	}
}
