/*
 * Holds developer and publisher companies, each paired with an Int, for rating statistics.
 */
package com.valnonix.benjaminwordsworth.area_x.models.company

import com.valnonix.benjaminwordsworth.area_x.storage.models.company.Company

data class CompanyUserRatingStats(
    val developerRatings: List<Pair<Company, Int>>,
    val publisherRatings: List<Pair<Company, Int>>
)
