/*
 * Pairs an integer icon with a title and value, both as UIText.
 */
package com.fenlerel.playstation_network_domain.model

import com.fenlerel.core_domain.domain.navigation.UIText

data class PSNStat(
    val icon: Int,
    val title: UIText,
    val value: UIText
)
