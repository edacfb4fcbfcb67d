/*
 * Lists user image kinds and the string key each maps to.
 */
package com.fenlerel.areax_user_domain.model.user

enum class UserImageType{
    AVATAR,
    LIST_BACKGROUND,
    LIST_ICON,

    PROFILE_HEADER_BACKGROUND_PORTRAIT,
    PROFILE_HEADER_BACKGROUND_LANDSCAPE,

    REVIEW_BACKGROUND;

    /**
     * Only AVATAR and the two profile header variants have non-empty keys; the list and review
     * kinds return an empty string.
     */
    val key: String
        get() = when(this) {
            AVATAR -> "avatar"
            LIST_BACKGROUND -> ""
            LIST_ICON -> ""

            PROFILE_HEADER_BACKGROUND_PORTRAIT -> "header_phone"
            PROFILE_HEADER_BACKGROUND_LANDSCAPE -> "header_tablet"

            REVIEW_BACKGROUND -> ""
        }
}
