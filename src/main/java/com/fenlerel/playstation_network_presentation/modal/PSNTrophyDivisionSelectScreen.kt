/*
 * Renders a scrollable picker that lists trophy divisions, each as a row with an icon and a title.
 * Tapping a row reports that division through onDivisionSelected. Nothing is stored here: the
 * caller owns the selection and must pass back an updated selectedDivision before the highlight
 * moves. The requiresPro flag only adds a notice under the heading; rows stay clickable either
 * way. An empty divisions list shows just the heading and spacer.
 */
package com.fenlerel.playstation_network_presentation.modal

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.playstation_network_presentation.R
import com.fenlerel.psn_domain.model.user.PSNTrophyDivision

@Composable
fun PSNTrophyDivisionSelectScreen(
    divisions: List<PSNTrophyDivision>,
    selectedDivision: PSNTrophyDivision,
    paddingValues: PaddingValues,
    requiresPro: Boolean,
    onDivisionSelected: (PSNTrophyDivision) -> Unit
) {
    val colorScheme = LocalAreaXColors.current

    // Background comes before padding, so the padded margin is also coloured. Padding comes before
    // verticalScroll, so the margins stay fixed while the content scrolls inside them. Only the
    // bottom inset is taken from paddingValues; the other three sides are a fixed 20dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorScheme.sortFilterRowBackgroundOdd)
            .padding(
                start = 20.dp,
                top = 20.dp,
                end = 20.dp,
                bottom = paddingValues.calculateBottomPadding()
            )
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            text = stringResource(id = R.string.trophy_division),
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            color = colorScheme.primaryTextColor
        )

        if (requiresPro) {
            Text(
                text = stringResource(id = R.string.unlock_with_pro),
                fontSize = 12.sp,
                lineHeight = 17.sp,
                color = colorScheme.secondaryTextColor,
                modifier = Modifier.fillMaxWidth()
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        // Rows appear in the order of the divisions list.
        divisions.forEach { division ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The lambda captures this row's division, so each row reports its own
                        // item.
                        onDivisionSelected(division)
                    }
                    .padding(
                        top = 8.dp,
                        bottom = 8.dp
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                // division.icon and division.title are used as resource ids for a drawable and a
                // string.
                Image(
                    painter = painterResource(id = division.icon),
                    contentDescription = "",
                    modifier = Modifier.size(50.dp)
                )
                Text(
                    text = stringResource(id = division.title),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 20.sp,
                    color = if (selectedDivision == division) {
                        // The match uses ==, so it follows PSNTrophyDivision's equals; if
                        // selectedDivision is not in the list, no row is highlighted.
                        colorScheme.highlightColor
                    } else {
                        colorScheme.primaryTextColor
                    }
                )
            }
        }
    }
}
