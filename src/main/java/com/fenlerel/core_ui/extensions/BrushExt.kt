package com.fenlerel.core_ui.extensions

import android.content.res.Configuration
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.fenlerel.core_ui.dimensions.Dimens
import com.fenlerel.core_ui.dimensions.Spacing

/**
 * Vertical Gradient that fades at the top and bottom
 *
 * @param spacing some spacing value under the header's height
 * @param paddingValues the padding the list actually gets put into
 * @param dimens some header height specs
 * @param includeSearch for adjusting the top gradient stops for header -> search spacing
 */
fun Brush.Companion.listGradient(
    spacing: Spacing,
    paddingValues: PaddingValues,
    dimens: Dimens,
    includeSearch: Boolean,
    config: Configuration,
    includeBottomSpacing: Boolean = true
): Brush {
    // Stops are fractions of screen height, so the fades line up only when the brush covers the
    // full screen height.
    val top = paddingValues.calculateTopPadding()
    val headerHeight = dimens.listHeaderHeight.let {
        if (includeSearch) {
            it + dimens.searchBarHeight
        } else it
    }
    val screenHeight = config.screenHeightDp.dp
    // The extra gap before full white is dropped when search sits under the header or bottom
    // spacing is turned off.
    val smallSpacing = if (includeSearch || !includeBottomSpacing) 0.dp else spacing.listHeaderBottomSpacing

    // Example without search: top 24dp, header 56dp and screen 800dp put the faint stop at (24 +
    // 28) / 800 = 0.065. Bottom padding 80dp starts the lower fade at 1 - 80 / 800 = 0.9.
    return verticalGradient(
        0.0f to Color.Transparent,
        (top + (headerHeight * (if (includeSearch) 0.75f else 0.5f))) / screenHeight to Color(0x4DFFFFFF),
        (top + headerHeight + smallSpacing) / screenHeight to Color.White,
        (1f - paddingValues.calculateBottomPadding() / screenHeight) to Color.White,
        1.0f to Color.Transparent
    )
}

/**
 * Vertical Gradient that fades at the top and bottom
 *
 * @param topPadding some spacing value under the top padding
 * @param paddingValues the padding the list actually gets put into
 */
fun Brush.Companion.listGradient(
    topPadding: Dp,
    paddingValues: PaddingValues,
    config: Configuration
): Brush {
    // Same layout as above, with topPadding taking the place of the header height and no extra
    // gap.
    val screenHeight = config.screenHeightDp.dp
    val top = paddingValues.calculateTopPadding()
    return verticalGradient(
        0.0f to Color.Transparent,
        (top + (topPadding * 0.5f)) / screenHeight to Color(0x4DFFFFFF),
        (top + topPadding) / screenHeight to Color.White,
        (1f - paddingValues.calculateBottomPadding() / screenHeight) to Color.White,
        1.0f to Color.Transparent
    )
}

/**
 * Gradient starting white and fading to clear
 *
 * @param navBarHeight height of the bottom navigation bar
 */
fun Brush.Companion.bottomNavGradient(
    navBarHeight: Dp,
    config: Configuration
): Brush {
    // White covers everything above the nav bar. Only the last navBarHeight of the screen fades
    // out.
    return verticalGradient(
        0.0f to Color.White,
        (1f - navBarHeight / config.screenHeightDp.dp) to Color.White,
        1.0f to Color.Transparent
    )
}

/**
 * Gradient transparent fading to white
 *
 * @param paddingValues actual top PaddingValue for the box
 */
fun Brush.Companion.statusBarGradient(
    paddingValues: PaddingValues,
    config: Configuration
): Brush {
    return verticalGradient(
        0.0f to Color.Transparent,
        (paddingValues.calculateTopPadding() / config.screenHeightDp.dp) to Color.White,
        1.0f to Color.White
    )
}

/**
 * Gradient with top clear, fading to white, then bottom fades to clear again
 *
 * @param paddingValues actual PaddingValue for the box
 */
fun Brush.Companion.statusAndNavGradient(
    paddingValues: PaddingValues,
    config: Configuration
): Brush {
    val top = paddingValues.calculateTopPadding()
    val screenHeight = config.screenHeightDp.dp
    return verticalGradient(
        0.0f to Color.Transparent,
        (top / screenHeight) to Color.White,
        (1f - paddingValues.calculateBottomPadding() / screenHeight) to Color.White,
        1.0f to Color.Transparent
    )
}

/** gradient with minimum bottom padding
 * fades from clear to white to clear
 *
 * @param paddingValues actual PaddingValue for the box
 */
fun Brush.Companion.statusBarAndSmallBottomGradient(
    paddingValues: PaddingValues,
    config: Configuration
): Brush {
    // Full white begins 5dp below the top padding. The bottom fade is a fixed 2% of the height,
    // whatever the padding.
    return verticalGradient(
        0.0f to Color.Transparent,
        ((paddingValues.calculateTopPadding() + 5.dp) / config.screenHeightDp.dp) to Color.White,
        0.98f to Color.White,
        1.0f to Color.Transparent
    )
}
