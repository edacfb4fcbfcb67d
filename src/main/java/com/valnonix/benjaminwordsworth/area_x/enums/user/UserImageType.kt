/*
 * Describes each kind of user image by a fixed image id string, or by null when it has none, and
 * says whether the image needs guidance.
 */
package com.valnonix.benjaminwordsworth.area_x.enums.user

/**
 * The types of user images, so we know which one we are dealing with.
 */
enum class UserImageType {
    AVATAR,
    LIST_BACKGROUND,
    LIST_ICON,
    PROFILE_HEADER_BACKGROUND,
    REVIEW_BACKGROUND;

    fun imageId(): String? {
        return when (this) {
            AVATAR -> "avatar"
            LIST_BACKGROUND -> null
            LIST_ICON -> null
            PROFILE_HEADER_BACKGROUND -> "header_phone"
            REVIEW_BACKGROUND -> null
        }
    }

    /**
     * Returns true only for the list and review images; the two types that have an image id return
     * false.
     */
    fun requiresGuidance(): Boolean {
        return when (this) {
            AVATAR -> false
            LIST_BACKGROUND -> true
            LIST_ICON -> true
            PROFILE_HEADER_BACKGROUND -> false
            REVIEW_BACKGROUND -> true
        }
    }
}
