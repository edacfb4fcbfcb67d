/*
 * Screen data for one game's awards: title, cover with fallback drawable, optional emerald and
 * completion entries, tag id and options flag.
 */
package com.fenlerel.xbox_network_presentation.award.detail

import androidx.annotation.DrawableRes

data class XBNAwardDetailState(
    val gameName: String,
    val gameImageUrl: String,
    @get:DrawableRes val gameImagePlaceholder: Int,
    val emerald: XBNAwardDetailItem? = null,
    val completion: XBNAwardDetailItem? = null,
    val taggableId: String,
    val displayOptions: Boolean = true
)
