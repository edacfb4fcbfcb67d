package com.fenlerel.purchase_domain.model

/**
 * offering is a plain String, so equals and toString never recurse into a parent offering.
 */
data class StoreOfferingPackage(
    /**
     * Unique id
     */
    val id: String,

    /**
     * Package type
     */
    val packageType: StoreOfferingPackageType,

    /**
     * Product available for purchase
     */
    val product: StoreProduct,

    /**
     * The offering this package belongs to.
     */
    val offering: String
)
