/*
 * Draws one year's row: the year label with two checkboxes, and below them a one-line caption
 * showing the current game. The row keeps no state of its own. Both checkbox values come from the
 * caller, and each click is passed straight to a callback. A box therefore changes only when the
 * caller recomposes with new values. The runner-up box sits to the left of the winner box.
 */
package com.fenlerel.games_presentation.goty

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.games_presentation.R
import com.fenlerel.core_ui.theme.gotyGold

@Composable
fun GotySelectionRow(
    modifier: Modifier = Modifier,
    year: Int,
    game: String,
    winner: Boolean,
    runnerUp: Boolean,
    background: Color,
    onRunnerUpChanged: (Boolean) -> Unit,
    onWinnerChanged: (Boolean) -> Unit
) {
    // Background comes before padding in the chain, so the colour fills the padded area as well as
    // the content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(background)
            .padding(horizontal = 15.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Weight 1f gives the year all the width left over, which pushes both checkboxes to
            // the row's right edge.
            Text(
                modifier = Modifier.weight(1f),
                text = year.toString(),
                color = LocalAreaXColors.current.primaryTextColor,
                fontSize = 22.sp,
                fontWeight = FontWeight.Medium
            )

            // This is a controlled checkbox. A tap sends the new value to onRunnerUpChanged, and
            // the box shows it only once the caller passes back an updated runnerUp.
            Checkbox(
                checked = runnerUp,
                modifier = Modifier.size(50.dp),
                colors = CheckboxDefaults.colors(
                    checkedColor = LocalAreaXColors.current.psnLight,
                    checkmarkColor = Color.White
                ),
                onCheckedChange = onRunnerUpChanged
            )

            Spacer(modifier = Modifier.width(30.dp))

            // Nothing here clears runnerUp when winner is checked. Any rule tying the two boxes
            // together has to live in the handler behind the callbacks.
            Checkbox(
                checked = winner,
                modifier = Modifier.size(50.dp),
                colors = CheckboxDefaults.colors(
                    checkedColor = LocalAreaXColors.current.psnLight,
                    checkmarkColor = Color.White
                ),
                onCheckedChange = onWinnerChanged
            )
        }

        // The caption is limited to one line with an ellipsis, so a long title is cut short
        // instead of making the row taller.
        Text(
            text = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = LocalAreaXColors.current.primaryTextColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal
                    )
                ) {
                    // stringResource can be called here because buildAnnotatedString is inline, so
                    // its lambda runs during composition.
                    append(stringResource(R.string.current))
                }
                // The space is added even when the game is blank, which leaves the label with a
                // trailing space.
                append(" ")
                // isNotBlank also skips whitespace-only titles, so a game of "  " shows only the
                // label.
                if (game.isNotBlank()) {
                    withStyle(
                        SpanStyle(
                            color = Color.gotyGold,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium
                        )
                    ) {
                        append(game)
                    }
                }
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
