/*
 * Gson reads a company from JSON, and toCompany converts it into the storage Company model.
 */
package com.valnonix.benjaminwordsworth.area_x.models.company

import com.valnonix.benjaminwordsworth.area_x.extensions.orZero
import com.valnonix.benjaminwordsworth.area_x.storage.models.company.Company
import com.google.gson.annotations.SerializedName

data class CompanyRsp(
    @SerializedName("id")
    val id: String,

    @SerializedName("igdbId")
    val igdbId: Int?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("countryCode")
    val countryCode: Int?,

    @SerializedName("foundedAt")
    val foundedAt: Long?
) {

    /**
     * Only id is non-nullable; a null name becomes an empty string, and the numeric fields pass
     * through orZero before the Company is built.
     */
    fun toCompany(): Company {
        return Company(
            id = id,
            igdbId = igdbId.orZero(),
            name = name.orEmpty(),
            countryCode = countryCode.orZero(),
            foundedAt = foundedAt.orZero()
        )
    }
}
