/*
 * Six developer or publisher groupings by collection, completed or average rating, each keyed by
 * an Int code.
 */
package com.fenlerel.profile_domain.model.statistics

enum class GamesByCompanyType(val value: Int) {
    DEVELOPER_COLLECTION(0),
    PUBLISHER_COLLECTION(1),
    DEVELOPER_COMPLETED(2),
    PUBLISHER_COMPLETED(3),
    DEVELOPER_AVERAGE_RATING(4),
    PUBLISHER_AVERAGE_RATING(5);

    companion object {
        // Unknown values fall back to DEVELOPER_COLLECTION
        fun type(value: Int): GamesByCompanyType {
            // For example, type(3) returns PUBLISHER_COMPLETED and type(9) returns
            // DEVELOPER_COLLECTION.
            return entries.find { it.value == value } ?: DEVELOPER_COLLECTION
        }
    }
}
