/*
 * Classifies a store product as SUBSCRIPTION, IN_APP or UNKNOWN.
 */
package com.fenlerel.purchase_domain.model

enum class StoreProductType {
    SUBSCRIPTION,
    IN_APP,
    UNKNOWN
}
