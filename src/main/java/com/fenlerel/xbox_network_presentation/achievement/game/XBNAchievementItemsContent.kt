package com.fenlerel.xbox_network_presentation.achievement.game

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kotlin.math.floor

internal class XBNAchievementItemsContent(
    private val state: XBNAchievementsState,
    private val context: Context,
    private val viewModel: XBNAchievementsViewModel
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(
        itemScope: LazyItemScope, index: Int
    ) {
        val item = state.achievements[index]
        // Achievements show as unlocked when the user does not own the game, so locked styling
        // applies only to owners. Progress is rounded down, so 99.7 shows as 99, never 100.
        XBNAchievementRow(
            title = item.achievement.name,
            description = if (item.achievement.unlocked) item.achievement.unlockedDescription
            else item.achievement.lockedDescription,
            detail = item.detail.asString(context),
            points = item.achievement.gamerScore,
            imageUrl = item.achievement.imageUnlockedUrl,
            unlocked = item.achievement.unlocked || !state.doesUserOwnGame,
            progressPercentage = floor(item.achievement.requirementsProgress).toFloat().toInt(),
            placeholderImage = state.imagePlaceholder,
            onClick = XBNAchievementSelectedAction(viewModel, item)
        )
    }

}
