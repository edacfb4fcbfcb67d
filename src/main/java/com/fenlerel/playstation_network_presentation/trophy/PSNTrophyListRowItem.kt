/*
 * Renders the trophy list entry at a given index, which holds a trophy, a group header, or both.
 * Trophy text fields are resolved to strings with the context, the row uses the theme's primary
 * background colour, and a tap sends the trophy's id to the view model.
 */
package com.fenlerel.playstation_network_presentation.trophy

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.fenlerel.core_ui.theme.AreaXColors

internal class PSNTrophyListRowItem(
    private val state: PSNTrophiesState,
    private val context: Context,
    private val colors: AreaXColors,
    private val viewModel: PSNTrophiesViewModel
) {
    @Composable
    fun LazyItemScope.Content (index: Int) {
        // The index must lie within state.trophies; an out-of-range index throws.
        val item = state.trophies[index]
        val trophy = item.trophy
        val group = item.group

        // The trophy wins: an item carrying both draws only the trophy row, and an item carrying
        // neither draws nothing.
        if (trophy != null) {
            PSNTrophyRow(
                name = trophy.name.asString(context),
                detail = trophy.detail.asString(context),
                info = trophy.bottomText.asString(context),
                trophyType = trophy.trophyType,
                hidden = trophy.hidden,
                locked = trophy.locked,
                imageUrl = trophy.iconUrl,
                progress = trophy.progress,
                rarity = trophy.rarity.asString(context),
                backgroundColor = colors.primaryBackgroundColor,
                onClick = TrophySelectedAction(viewModel, trophy)
            )
        } else if (group != null) {
            // Group rows are given no click action.
            PSNTrophyGroupRow(
                name = group.name,
                imageUrl = group.imageUrl,
                progress = group.progress,
                earnedTotals = group.progressTotals,
                totals = group.totals
            )
        }
    }
}
