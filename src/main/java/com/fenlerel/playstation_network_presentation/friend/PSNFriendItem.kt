/*
 * Immutable row data for one friend. info holds localizable status text, not a plain string.
 */
package com.fenlerel.playstation_network_presentation.friend

import com.fenlerel.core_domain.domain.navigation.UIText

data class PSNFriendItem(
    val id: String,
    val name: String,
    val isPlus: Boolean,
    val info: UIText,
    val avatarUrl: String,
    val isOnline: Boolean
)
