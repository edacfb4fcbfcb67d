/*
 * Produces the per-index item content for the session stats row: each index looks up one entry in
 * state.sessionStats and draws it as a StatisticColumn, with its title and value resolved through
 * the Context.
 */
package com.fenlerel.playstation_network_presentation.trophy

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.fenlerel.core_ui.components.chart.StatisticColumn
import com.fenlerel.core_ui.theme.AreaXColors

internal fun PSNSessionStatItemContent(
    state: PSNTrophiesState,
    context: Context,
    colors: AreaXColors
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val stat = state.sessionStats[index]
    StatisticColumn(
        title = stat.title.asString(context),
        value = stat.value.asString(context),
        icon = stat.icon,
        backgroundColor = colors.primaryBackgroundColor
    )
}
