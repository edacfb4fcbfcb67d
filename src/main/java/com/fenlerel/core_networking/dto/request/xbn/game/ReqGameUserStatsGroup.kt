/*
 * Entry in the groups list, naming a group and its title ID.
 */
package com.fenlerel.core_networking.dto.request.xbn.game

import com.squareup.moshi.Json

data class ReqGameUserStatsGroup(
	@Json(name = "name")
	val name: String,
	@Json(name = "titleId")
	val titleId: String,
)
