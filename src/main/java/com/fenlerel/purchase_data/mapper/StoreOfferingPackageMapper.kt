/*
 * Converts RevenueCat Package objects into domain StoreOfferingPackage values. The product goes
 * through toProduct in StoreProductMapper, and the package type is translated one value at a time
 * into the domain enum.
 */
package com.fenlerel.purchase_data.mapper

import com.fenlerel.purchase_domain.model.StoreOfferingPackage
import com.fenlerel.purchase_domain.model.StoreOfferingPackageType
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType

/**
 * identifier and offering are copied unchanged; only the type and product are converted.
 */
fun Package.toStoreOfferingPackage(): StoreOfferingPackage {
    return StoreOfferingPackage(
        id = identifier,
        packageType = packageType.toPackageType(),
        product = product.toProduct(),
        offering = offering
    )
}

fun PackageType.toPackageType(): StoreOfferingPackageType {
    // The when has no else branch, so a new RevenueCat PackageType value stops compilation until
    // it is mapped here.
    return when(this) {
        PackageType.ANNUAL -> StoreOfferingPackageType.ANNUAL
        PackageType.WEEKLY -> StoreOfferingPackageType.WEEKLY
        PackageType.MONTHLY -> StoreOfferingPackageType.MONTHLY
        PackageType.LIFETIME -> StoreOfferingPackageType.LIFETIME
        PackageType.SIX_MONTH -> StoreOfferingPackageType.SIX_MONTH
        PackageType.TWO_MONTH -> StoreOfferingPackageType.TWO_MONTH
        PackageType.THREE_MONTH -> StoreOfferingPackageType.THREE_MONTH
        PackageType.UNKNOWN -> StoreOfferingPackageType.UNKNOWN
        PackageType.CUSTOM -> StoreOfferingPackageType.CUSTOM
    }
}
