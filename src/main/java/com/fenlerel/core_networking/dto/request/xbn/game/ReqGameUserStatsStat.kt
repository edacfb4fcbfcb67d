/*
 * Entry in the stats list, with the same shape as a group entry.
 */
package com.fenlerel.core_networking.dto.request.xbn.game

import com.squareup.moshi.Json

data class ReqGameUserStatsStat(
	@Json(name = "name")
	val name: String,
	@Json(name = "titleId")
	val titleId: String,
)
