/*
 * Renders an award's icon above an optional gamerscore and optional labeled detail rows, each
 * shown only when it has a value. XBNAwardDetailColumn decides which rows appear and puts a 20dp
 * spacer before each one. XBNAwardDetailColumnDetail draws one row as a secondary-colored title
 * over a medium-weight detail, with both colors read from LocalAreaXColors. Callers pass strings
 * that are already resolved, and null means the row is hidden.
 */
package com.fenlerel.xbox_network_presentation.award.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.xbn_presentation.GamerscoreText
import com.fenlerel.xbox_network_presentation.R

/**
 * icon is a drawable resource id given to painterResource; with a null content description,
 * accessibility services treat the image as decorative.
 */
@Composable
fun XBNAwardDetailColumn(
    modifier: Modifier = Modifier,
    gamerscore: Int,
    dateEarned: String?,
    duration: String?,
    rarity: String?,
    icon: Int,
    iconSize: Dp = 140.dp
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(iconSize)
        )

        // A zero or negative gamerscore hides the score and its spacer; for example, 0 leaves only
        // the icon and any detail rows.
        if (gamerscore > 0) {
            Spacer(Modifier.height(20.dp))

            // The Int is widened to Long because GamerscoreText is called with a Long here.
            GamerscoreText(
                modifier = Modifier.height(34.dp),
                gamerscore = gamerscore.toLong(),
                fontSize = 30.sp
            )
        }

        // Only null hides a row; an empty string still draws the title with a blank detail.
        if (dateEarned != null) {
            Spacer(Modifier.height(20.dp))
            XBNAwardDetailColumnDetail(title = stringResource(R.string.date_earned), detail = dateEarned)
        }

        if (duration != null) {
            Spacer(Modifier.height(20.dp))
            XBNAwardDetailColumnDetail(title = stringResource(R.string.duration), detail = duration)
        }

        if (rarity != null) {
            Spacer(Modifier.height(20.dp))
            XBNAwardDetailColumnDetail(title = stringResource(R.string.rarity), detail = rarity)
        }
    }
}

@Composable
fun XBNAwardDetailColumnDetail(
    modifier: Modifier = Modifier,
    title: String,
    detail: String
) {
    // fillMaxWidth is chained onto the caller's modifier, so rows span the column and start-align
    // even though the parent centers its children.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = LocalAreaXColors.current.secondaryTextColor,
            fontSize = 14.sp
        )

        Text(
            text = detail,
            color = LocalAreaXColors.current.primaryTextColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
