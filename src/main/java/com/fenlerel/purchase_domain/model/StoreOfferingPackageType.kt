package com.fenlerel.purchase_domain.model

/**
 * Each value equals the entry's ordinal; keep both in step when reordering entries.
 */
enum class StoreOfferingPackageType(val value: Int) {

    /**
     * A package configured with the predefined weekly identifier.
     */
    WEEKLY(0),

    /**
     * A package configured with the predefined monthly identifier.
     */
    MONTHLY(1),

    /**
     * A package configured with the predefined two month identifier.
     */
    TWO_MONTH(2),

    /**
     * A package configured with the predefined three month identifier.
     */
    THREE_MONTH(3),

    /**
     * A package configured with the predefined six month identifier.
     */
    SIX_MONTH(4),

    /**
     * A package configured with the predefined annual identifier.
     */
    ANNUAL(5),

    /**
     * A package configured with the predefined lifetime identifier.
     */
    LIFETIME(6),

    /**
     * A package configured with the unknown identifier.
     */
    UNKNOWN(7),

    /**
     * A package configured with the custom identifier.
     */
    CUSTOM(8);

    val title: String
        get() {
            return when (this) {
                WEEKLY -> "1 Week"
                MONTHLY -> "1 Month"
                TWO_MONTH -> "2 Months"
                THREE_MONTH -> "3 Months"
                SIX_MONTH -> "6 Months"
                ANNUAL -> "1 Year"
                LIFETIME -> "Lifetime"
                // UNKNOWN and CUSTOM have no fixed length, so their title is empty.
                UNKNOWN -> ""
                CUSTOM -> ""
            }
        }

    /**
     * Periods per year: a weekly price of 2.00 times 52 gives 104.00 a year.
     */
    val annualMultiplier: Int
        get() {
            return when (this) {
                WEEKLY -> 52
                MONTHLY -> 12
                TWO_MONTH -> 6
                THREE_MONTH -> 4
                SIX_MONTH -> 2
                ANNUAL -> 1
                // LIFETIME, UNKNOWN and CUSTOM use 1, so their price stands as the yearly figure.
                LIFETIME -> 1
                UNKNOWN -> 1
                CUSTOM -> 1
            }
        }
}
