/*
 * Maps integer codes to a user's news status; unknown or null codes become NONE.
 */
package com.fenlerel.news_domain.model

enum class NewsItemUserStatusType(val value: Int) {

    NONE(0),
    SEEN(1),
    READ(2);

    companion object {
        fun type(value: Int?) = NewsItemUserStatusType.entries.firstOrNull { it.value == value } ?: NONE
    }
}
