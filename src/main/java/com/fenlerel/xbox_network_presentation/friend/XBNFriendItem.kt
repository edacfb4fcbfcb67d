/*
 * Display data for one friend row, with the info line held as UIText rather than a plain String.
 */
package com.fenlerel.xbox_network_presentation.friend

import com.fenlerel.core_domain.domain.navigation.UIText

data class XBNFriendItem(
    val id: String,
    val name: String,
    val info: UIText,
    val avatarUrl: String,
    val gamerscore: Long,
    val online: Boolean,
)
