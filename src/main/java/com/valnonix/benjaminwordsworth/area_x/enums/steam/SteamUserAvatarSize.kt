package com.valnonix.benjaminwordsworth.area_x.enums.steam

/**
 * The sizes of a steam avatar
 */
enum class SteamUserAvatarSize {
    /**
     * There are no explicit values, so anything that stores or compares these relies on the
     * constant names or declaration order.
     */
    NORMAL,
    MEDIUM,
    LARGE
}
