/*
 * Maps stored integer codes to comparison operators, each with a string resource label.
 */
package com.fenlerel.core_domain.domain.model

import com.fenlerel.core_domain.R

enum class SliderOperator(val value: Int) {
    GREATER_OR_EQUAL(0),
    LESS_OR_EQUAL(1),
    EQUAL(2);

    val title: Int
        get() = when (this) {
            GREATER_OR_EQUAL -> R.string.greater_or_equal_to
            LESS_OR_EQUAL -> R.string.less_or_equal_to
            EQUAL -> R.string.equal_to
        }

    companion object {
        /**
         * Unknown or null codes, such as 7, fall back to GREATER_OR_EQUAL, so callers always get
         * an operator.
         */
        fun operator(value: Int?): SliderOperator {
            return entries.firstOrNull { it.value == value } ?: GREATER_OR_EQUAL
        }
    }
}
