/*
 * Renders one row of the achievements lazy list from the shared state at the given index. It picks
 * the description by unlock status and wires the row's click to an XBNAchievementSelectedAction
 * that forwards the selection to the view model. The index must be within state.achievements, or
 * the lookup throws.
 */
package com.fenlerel.xbox_network_presentation.achievement.game

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kotlin.math.floor

internal class XBNAchievementItemsContent(
    private val state: XBNAchievementsState,
    private val context: Context,
    private val viewModel: XBNAchievementsViewModel
) {

    @Composable
    operator fun invoke(
        itemScope: LazyItemScope, index: Int
    ) {
        val item = state.achievements[index]
        // The row counts as unlocked when the achievement is unlocked or the user doesn't own the
        // game. Progress is floored and then truncated to Int, so 42.7 becomes 42 and -0.5 becomes
        // -1.
        XBNAchievementRow(
            name = item.achievement.name,
            detail = if (item.achievement.unlocked) item.achievement.unlockedDescription
            else item.achievement.lockedDescription,
            bottomDetail = item.detail.asString(context),
            gamerscore = item.achievement.gamerScore,
            imageUrl = item.achievement.imageUnlockedUrl,
            unlocked = item.achievement.unlocked || !state.doesUserOwnGame,
            progress = floor(item.achievement.requirementsProgress).toFloat().toInt(),
            placeholder = state.imagePlaceholder,
            onClick = XBNAchievementSelectedAction(viewModel, item)
        )
    }

}
