/*
 * Pairs an xuid with its online state and optional display text.
 */
package com.fenlerel.xbn_domain.model.user

import com.fenlerel.core_domain.domain.navigation.UIText

data class XBNPresence(
    val xuid: String,
    val online: Boolean,
    val displayText: UIText?
)
