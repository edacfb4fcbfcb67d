package com.valnonix.benjaminwordsworth.area_x.interfaces

/**
 * The URL is null when the profile has no avatar.
 */
interface ProfileAvatar {
    val mainProfileAvatarUrl: String?
}
