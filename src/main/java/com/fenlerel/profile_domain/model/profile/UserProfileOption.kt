/*
 * Lists profile menu actions, each with a fixed integer code, a string resource for its title and
 * a core_ui drawable for its icon.
 */
package com.fenlerel.profile_domain.model.profile

import com.fenlerel.profile_domain.R

enum class UserProfileOption(val value: Int) {
    PROFILE_LAYOUT(0),
    CREATE_LIST(1),
    SHARE(2),
    SETTINGS(3),
    FOLLOW(4),
    UNFOLLOW(5),
    EDIT_HEADER(6),
    CREATE_PSN_LIST(7),
    CREATE_XBN_LIST(8);

    companion object {
        /**
         * An unknown code gives null instead of throwing, so option(9) returns null.
         */
        fun option(value: Int) = entries.firstOrNull { it.value == value }
        /**
         * Fixed subset of four entries that leaves out the follow, header and PSN/XBN list
         * actions.
         */
        val OPTIONS = listOf<UserProfileOption>(PROFILE_LAYOUT, CREATE_LIST, SHARE, SETTINGS)
    }

    /**
     * The when has no else branch, so a new entry will not compile until it gets a title here and
     * an icon below.
     */
    val title: Int
        get() = when (this) {
            PROFILE_LAYOUT -> R.string.profile_layout_option
            CREATE_LIST -> R.string.create_new_list
            SHARE -> R.string.share
            SETTINGS -> R.string.settings
            FOLLOW -> R.string.follow
            UNFOLLOW -> R.string.unfollow
            EDIT_HEADER -> R.string.edit_header
            CREATE_PSN_LIST -> R.string.create_psn_list
            CREATE_XBN_LIST -> R.string.create_xbn_list
        }

    val icon: Int
        get() = when (this) {
            PROFILE_LAYOUT -> com.fenlerel.core_ui.R.drawable.reorder
            CREATE_LIST -> com.fenlerel.core_ui.R.drawable.plus
            SHARE -> com.fenlerel.core_ui.R.drawable.share
            SETTINGS -> com.fenlerel.core_ui.R.drawable.ic_settings
            FOLLOW -> com.fenlerel.core_ui.R.drawable.follow
            UNFOLLOW -> com.fenlerel.core_ui.R.drawable.unfollow
            EDIT_HEADER -> com.fenlerel.core_ui.R.drawable.edit
            // Three entries share the plus drawable, so an icon does not identify one option.
            CREATE_PSN_LIST -> com.fenlerel.core_ui.R.drawable.plus
            CREATE_XBN_LIST -> com.fenlerel.core_ui.R.drawable.plus
        }
}
