/*
 * Holds token strings and optional identifiers that Gson fills from short JSON keys.
 */
package com.valnonix.benjaminwordsworth.area_x.models.xboxlive.authentication

import com.google.gson.annotations.SerializedName

data class XBLTokenData (
    @SerializedName("at") var accessToken: String,
    @SerializedName("rt") var refreshToken: String,
    @SerializedName("bt") var bridgeToken: String,
    @SerializedName("jwt") var jwt: String,
    @SerializedName("id") var identifiers: XBLIdentifiers?
) {

    /**
     * Gives an empty instance with four empty strings and null identifiers.
     */
    constructor() : this("", "", "", "", null)

}
