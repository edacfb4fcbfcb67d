/*
 * Holds an award's detail values; a null UIText field marks a row to hide.
 */
package com.fenlerel.xbox_network_presentation.award.detail

import com.fenlerel.core_domain.domain.navigation.UIText

data class XBNAwardDetailItem(
    val gamerscore: Int,
    val dateEarned: UIText?,
    val duration: UIText?,
    val rarity: UIText?
)
