/*
 * Maps a RevenueCat Offering to a domain StoreOffering, converting each available package in order
 * and copying the other fields.
 */
package com.fenlerel.purchase_data.mapper

import com.fenlerel.purchase_domain.model.StoreOffering
import com.revenuecat.purchases.Offering

fun Offering.toStoreOffering(): StoreOffering {
    return StoreOffering(
        id = identifier,
        serverDescription = serverDescription,
        metadata = metadata,
        availablePackages = availablePackages.map { it.toStoreOfferingPackage() }
    )
}
