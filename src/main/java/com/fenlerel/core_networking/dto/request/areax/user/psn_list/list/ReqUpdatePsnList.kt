/*
 * Update request with the same shape and keys as the create request: the user's id under key id
 * plus the full list.
 */
package com.fenlerel.core_networking.dto.request.areax.user.psn_list.list

import com.squareup.moshi.Json

data class ReqUpdatePsnList(
    @Json(name = "id") val userId: String,
    @Json(name = "list") val list: ReqPsnList
)
