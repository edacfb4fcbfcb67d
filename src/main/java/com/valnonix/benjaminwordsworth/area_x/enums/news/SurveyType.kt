/*
 * Survey categories keyed by integer code, with unknown or null codes resolving to UNKNOWN.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.news

enum class SurveyType(val value: Int) {
    UNKNOWN(0),
    STANDARD(1),
    GAMES(2);

    companion object {

        fun type(value: Int?): SurveyType =
            SurveyType.values().find { it.value == value } ?: UNKNOWN
    }
}
