/*
 * Gives each kind of user statistic a stable integer code, numbered 1 to 25 in declaration order,
 * and turns codes back into constants.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.user

/**
 * Lists the types of user stat
 * These are for example show the collection totals, or the highest rating per year
 */
enum class UserStatType(val value: Int) {
    /**
     * type() matches on value alone, so each number must stay unique; if a number were reused, the
     * later constant with it could never be returned.
     */
    COLLECTION_TOTALS(1),
    COLLECTION_PLATFORM_TOTALS(2),
    COLLECTION_YEAR_TOTALS(3),
    COMPLETED_GAMES_PLATFORM_TOTALS(4),
    COMPLETED_GAMES_YEAR_TOTALS(5),
    COLLECTION_PLATFORM_PUBLISHER_TOTALS(6),
    COMPLETED_GAMES_PLATFORM_PUBLISHER_TOTALS(7),
    RATING_TOTALS(8),
    AVERAGE_PLATFORM_RATING(9),
    HIGHEST_PLATFORM_RATING(10),
    AVERAGE_CONSOLE_MAKER_RATING(11),
    HIGHEST_CONSOLE_MAKER_RATING(12),
    AVERAGE_RATING_PER_YEAR(13),
    HIGHEST_RATING_PER_YEAR(14),
    FRANCHISE_TOTALS(15),
    FRANCHISE_COLLECTION(16),
    FRANCHISE_COMPLETED(17),
    FRANCHISE_RATINGS(18),
    FRANCHISE_GOTYS(19),
    DEVELOPER_COLLECTION(20),
    PUBLISHER_COLLECTION(21),
    DEVELOPER_COMPLETED(22),
    PUBLISHER_COMPLETED(23),
    DEVELOPER_RATINGS(24),
    PUBLISHER_RATINGS(25);

    companion object {
        /**
         * Searches all constants in order by code and returns null for any code with no match,
         * such as 0 or 26, so callers get no default and must handle null themselves.
         */
        fun type(value: Int): UserStatType? {
            for (type in values()) {
                if (type.value == value) {
                    return type
                }
            }
            return null
        }
    }
}
