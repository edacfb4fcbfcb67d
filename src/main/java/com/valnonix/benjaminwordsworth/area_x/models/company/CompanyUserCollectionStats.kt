/*
 * Holds companies each paired with an Int, split by developer or publisher role, for collection
 * and completed lists.
 */
package com.valnonix.benjaminwordsworth.area_x.models.company

import com.valnonix.benjaminwordsworth.area_x.storage.models.company.Company

data class CompanyUserCollectionStats(
    val developerCollection: List<Pair<Company, Int>>,
    val publisherCollection: List<Pair<Company, Int>>,
    val developerCompleted: List<Pair<Company, Int>>,
    val publisherCompleted: List<Pair<Company, Int>>
)
