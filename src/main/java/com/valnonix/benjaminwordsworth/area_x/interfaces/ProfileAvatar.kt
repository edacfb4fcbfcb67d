package com.valnonix.benjaminwordsworth.area_x.interfaces

/**
 * The URL is non-null, so a missing avatar cannot be represented as null.
 */
interface ProfileAvatar {
    val mainProfileAvatarUrl: String
}
