/*
 * Chooses one of four share-card composables by the requested PSNShareTrophyLayout and passes the
 * caller's trophy data on to it. No branch changes any value; every argument goes through under
 * the same name. Two layouts are artwork and no-artwork variants, each drawn vertically or
 * horizontally. The no-artwork composables take no artworkUrl, so on those paths the URL the
 * caller gives is dropped.
 */
package com.fenlerel.playstation_network_presentation.trophy.share.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.fenlerel.psn_domain.model.share.PSNShareTrophyLayout

/**
 * The modifier goes only to the composable that is chosen. The other parameters are display-ready
 * values such as URLs, preformatted strings, a gradient and a text colour.
 */
@Composable
internal fun PSNShareTrophyContainer(
    modifier: Modifier = Modifier,
    layout: PSNShareTrophyLayout,
    artworkUrl: String,
    logoUrl: String,
    iconUrl: String,
    displayIcon: Boolean,
    displayWings: Boolean,
    platinumNumber: Int,
    earnedDate: String,
    rarityIcon: Int,
    rarityText: String,
    sessions: String,
    gradient: List<Color>,
    textColor: Color
) {
    // This when only routes the call. Any formatting of earnedDate, rarityText or sessions must
    // happen before this call, because no branch transforms the data.
    when (layout) {
        // The vertical and horizontal artwork branches get the same argument list; only the target
        // composable differs.
        PSNShareTrophyLayout.ARTWORK_VERTICAL -> {
            PSNShareTrophyArtworkVertical(
                modifier = modifier,
                artworkUrl = artworkUrl,
                logoUrl = logoUrl,
                iconUrl = iconUrl,
                displayIcon = displayIcon,
                displayWings = displayWings,
                platinumNumber = platinumNumber,
                earnedDate = earnedDate,
                rarityIcon = rarityIcon,
                rarityText = rarityText,
                sessions = sessions,
                gradient = gradient,
                textColor = textColor
            )
        }

        PSNShareTrophyLayout.ARTWORK_HORIZONTAL -> {
            PSNShareTrophyArtworkHorizontal(
                modifier = modifier,
                artworkUrl = artworkUrl,
                logoUrl = logoUrl,
                iconUrl = iconUrl,
                displayIcon = displayIcon,
                displayWings = displayWings,
                platinumNumber = platinumNumber,
                earnedDate = earnedDate,
                rarityIcon = rarityIcon,
                rarityText = rarityText,
                sessions = sessions,
                gradient = gradient,
                textColor = textColor
            )
        }

        // artworkUrl is left out here and in the horizontal no-artwork branch below, so the
        // caller's artwork has no effect on these layouts.
        PSNShareTrophyLayout.NO_ARTWORK_VERTICAL -> {
            PSNShareTrophyVertical(
                modifier = modifier,
                logoUrl = logoUrl,
                iconUrl = iconUrl,
                displayIcon = displayIcon,
                displayWings = displayWings,
                platinumNumber = platinumNumber,
                earnedDate = earnedDate,
                rarityIcon = rarityIcon,
                rarityText = rarityText,
                sessions = sessions,
                gradient = gradient,
                textColor = textColor
            )
        }

        PSNShareTrophyLayout.NO_ARTWORK_HORIZONTAL -> {
            PSNShareTrophyHorizontal(
                modifier = modifier,
                logoUrl = logoUrl,
                iconUrl = iconUrl,
                displayIcon = displayIcon,
                displayWings = displayWings,
                platinumNumber = platinumNumber,
                earnedDate = earnedDate,
                rarityIcon = rarityIcon,
                rarityText = rarityText,
                sessions = sessions,
                gradient = gradient,
                textColor = textColor
            )
        }
    }
}
