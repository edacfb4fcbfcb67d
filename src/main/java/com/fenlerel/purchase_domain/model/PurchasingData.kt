/*
 * Carries a product id together with its StoreProductType for purchasing.
 */
package com.fenlerel.purchase_domain.model

data class PurchasingData(
    val productId: String,
    val productType: StoreProductType
)
