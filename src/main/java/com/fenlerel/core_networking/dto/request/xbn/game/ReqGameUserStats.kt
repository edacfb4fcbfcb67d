/*
 * Moshi request body for a per-user stats query, which pairs player xuids with groups and stats
 * entries; its JSON keys are lowercase, unlike the auth bodies.
 */
package com.fenlerel.core_networking.dto.request.xbn.game

import com.squareup.moshi.Json

data class ReqGameUserStats(
	@Json(name = "arrangebyfield")
	val arrangeByField: String,
	@Json(name = "xuids")
	val xuids: List<String>,
	@Json(name = "groups")
	val groups: List<ReqGameUserStatsGroup>,
	@Json(name = "stats")
	val stats: List<ReqGameUserStatsStat>
)
