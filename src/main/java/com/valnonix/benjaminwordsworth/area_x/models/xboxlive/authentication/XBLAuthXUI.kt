package com.valnonix.benjaminwordsworth.area_x.models.xboxlive.authentication

import com.google.gson.annotations.SerializedName

/**
 * Data model which provides the xui data from an array of identifiers from Xbox Live
 */
data class XBLAuthXUI (
    @SerializedName("xui")
    val identifiers: List<XBLIdentifiers>?,
) {
    /**
     * The first entry with a non-empty uhs. Null if the list is null, empty or has no such entry.
     */
    val identifier: XBLIdentifiers?
        get() = identifiers?.firstOrNull { !it.uhs.isNullOrEmpty() }
}
