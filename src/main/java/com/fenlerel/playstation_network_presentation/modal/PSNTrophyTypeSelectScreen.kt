/*
 * Renders a scrollable trophy-type filter panel with a heading, an optional Pro notice, and one
 * tappable row per filter, each row showing an icon and a title. The panel keeps no selection
 * state of its own. It highlights the row that equals selectedTrophyType and reports taps through
 * onTypeSelected, so the caller must pass the new selection back in before the highlight moves.
 */
package com.fenlerel.playstation_network_presentation.modal

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.theme.localAreaXColors
import com.fenlerel.playstation_network_presentation.R
import com.fenlerel.psn_domain.model.sort_filter.PSNTrophyTypeFilter

@Composable
fun PSNTrophyTypeSelectScreen(
    selectedTrophyType: PSNTrophyTypeFilter,
    paddingValues: PaddingValues,
    requiresPro: Boolean,
    onTypeSelected: (PSNTrophyTypeFilter) -> Unit,
) {
    val colors = localAreaXColors.current

    // Padding comes before verticalScroll, so the 20dp margins and the caller's bottom inset stay
    // fixed around the scrolling content. Only the bottom value of paddingValues is used; the top
    // and sides are always 20dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.sortFilterRowBackgroundOdd)
            .padding(
                start = 20.dp,
                top = 20.dp,
                end = 20.dp,
                bottom = paddingValues.calculateBottomPadding()
            )
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.trophy_division),
            color = colors.primaryTextColor,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium
        )

        // The notice only adds text under the heading. The filter rows below are built and stay
        // clickable whether requiresPro is true or false.
        if(requiresPro) {
            Text(
                text = stringResource(id = R.string.unlock_with_pro),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp),
                color = colors.secondaryTextColor,
                fontSize = 12.sp,
                lineHeight = 17.sp,
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        // Row order follows PSNTrophyTypeFilter.ORDER, and each filter supplies its own icon and
        // title resource ids.
        PSNTrophyTypeFilter.ORDER.forEach { filter ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The tap passes the tapped filter to the callback, even when that filter
                        // is already the selected one.
                        onTypeSelected(filter)
                    },
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(filter.icon),
                    contentDescription = "",
                    modifier = Modifier.size(70.dp)
                )

                Text(
                    text = stringResource(filter.title),
                    color = if (selectedTrophyType == filter) colors.highlightColor else colors.primaryTextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 20.sp
                )
            }
        }
    }
}
