/*
 * Maps a Gson-parsed trophy response for one game onto storage models: a groups record, and one
 * stored trophy per entry, each tagged with the caller's game id.
 */
package com.valnonix.benjaminwordsworth.area_x.models.psn

import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameUserTrophy
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.trophies.PSNGameUserTrophyGroups
import com.google.gson.annotations.SerializedName

data class PSNGameUserTrophyGroupsRsp(
	@SerializedName("hasTrophyGroups")
	val hasTrophyGroups: Boolean?,
	@SerializedName("trophies")
	val trophies: List<PSNGameUserTrophyRsp>?,
) {
	constructor() : this(false, null)

	fun trophy(id: Int): PSNGameUserTrophyRsp? {
		// If ids repeat, the first match wins; returns null when the list is null or lacks the id.
		return trophies?.firstOrNull { it.trophyId == id }
	}

	fun toUserTrophyGroups(gameId: String): PSNGameUserTrophyGroups {
		return PSNGameUserTrophyGroups(
			gameId = gameId,
			hasTrophyGroups = hasTrophyGroups ?: false
		)
	}

	fun userTrophies(gameId: String): List<PSNGameUserTrophy> {
		// A null trophy list gives an empty list, not null.
		return this.trophies?.map { it.toUserTrophy(gameId) } ?: listOf()
	}
}
