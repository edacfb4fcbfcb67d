/*
 * Moshi-mapped holder for a user's first and last names and profile pictures; every field may be
 * null.
 */
package com.fenlerel.core_networking.dto.response.psn.user

import com.squareup.moshi.Json

data class RspPsnPersonalDetails(
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "lastName") val lastName: String?,
    @Json(name = "profilePictures") val profilePictures: List<RspPsnUserProfilePicture>?,
)
