/*
 * Create request that wraps a full list, with the user's id written under JSON key id.
 */
package com.fenlerel.core_networking.dto.request.areax.user.psn_list.list

import com.squareup.moshi.Json

data class ReqCreatePsnList(
    @Json(name = "id") val userId: String,
    @Json(name = "list") val list: ReqPsnList
)
