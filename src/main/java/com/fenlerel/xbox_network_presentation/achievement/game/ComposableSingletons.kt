/*
 * Holds prebuilt composable lambdas kept as top-level values so the same instances are reused. Two
 * lazy-list item bodies each draw a 20 dp gap and then a stats section header, with the title read
 * from a string resource. A third composable draws nothing.
 */
package com.fenlerel.xbox_network_presentation.achievement.game

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenlerel.xbox_network_presentation.R
import com.fenlerel.xbox_network_presentation.achievement.game.stats.XBNGameStatHeader

/**
 * The spacer sits above the header, so the section is set apart from the items before it.
 */
internal val lambda1: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(20.dp))
    XBNGameStatHeader(title = stringResource(R.string.nearly_completed_achievements))
}

internal val lambda2: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(20.dp))
    XBNGameStatHeader(title = stringResource(R.string.in_game_stats))
}

/**
 * Its body is empty, so calling it adds nothing to the layout.
 */
internal val lambda3: @Composable () -> Unit = {  }
