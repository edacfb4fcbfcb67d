/*
 * Title layout choices stored as integers. type maps null or unknown values to STANDARD, so
 * type(4) gives STANDARD.
 */
package com.fenlerel.areax_user_domain.model.settings

enum class ListTitleLayout(val value: Int) {
    HIDDEN(1),
    STANDARD(2),
    CENTER(3);

    companion object {
        fun type(value: Int?): ListTitleLayout {
            return entries.stream().filter { it.value == value }.findFirst().orElse(STANDARD)
        }
    }
}
