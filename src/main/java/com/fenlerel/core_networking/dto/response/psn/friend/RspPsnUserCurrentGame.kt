/*
 * Moshi-mapped model of one game entry in a presence response, which renames JSON keys such as
 * titleName and npTitleId to Kotlin properties.
 */
package com.fenlerel.core_networking.dto.response.psn.friend

import com.squareup.moshi.Json

/**
 * Every property is nullable, so a JSON null in any field is accepted.
 */
data class RspPsnUserCurrentGame(

    @Json(name = "titleName")
    val name:String?,

    @Json(name = "gameStatus")
    val status:String?,

    @Json(name = "launchPlatform")
    val launchPlatform:String?,

    @Json(name = "npTitleId")
    val gameId:String?,

    @Json(name = "format")
    val platform:String?
)
