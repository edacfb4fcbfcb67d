/*
 * Draws a white trophy icon next to white medium-weight text in one row, so that an achievement
 * figure can be shown. The caller sets the layout through modifier and the text size through
 * fontSize.
 */
package com.fenlerel.xbn_presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.fenlerel.xbn_domain.R

@Composable
fun AchievementsText(
    modifier: Modifier = Modifier,
    achievements: String,
    fontSize: TextUnit
) {
    // The two children sit 10dp apart and are centred vertically, so the icon lines up with the
    // text.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // fillMaxHeight with aspectRatio(1f) keeps the icon square at the row's height. The empty
        // contentDescription means no spoken label is given for it.
        Icon(
            painter = painterResource(R.drawable.ic_xbox_live_achievement_trophy),
            contentDescription = "",
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f),
            tint = Color.White
        )

        // The text is shown exactly as passed in. Nothing here counts or formats achievements.
        Text(
            text = achievements,
            color = Color.White,
            fontSize = fontSize,
            fontWeight = FontWeight.Medium
        )
    }
}
