package com.fenlerel.purchase_domain.model

/**
 * Metadata values are typed Any, so readers must check each value's type before casting.
 */
data class StoreOffering(
    /**
     * Unique identifier of the offering
     */
    val id: String,

    /**
     * Description of this offering (as configured on server)
     */
    val serverDescription: String,

    /**
     * Metadata of the offering (as configured on server)
     */
    val metadata: Map<String, Any>,

    /**
     * Available packages for purchase
     */
    val availablePackages: List<StoreOfferingPackage>
)
