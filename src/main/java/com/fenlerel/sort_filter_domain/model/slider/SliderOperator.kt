/*
 * Slider comparison operators, each paired with a fixed integer value.
 */
package com.fenlerel.sort_filter_domain.model.slider

enum class SliderOperator(val value: Int) {
    GREATER_OR_EQUAL(0),
    LESS_OR_EQUAL(1),
    EQUAL(2)
}
