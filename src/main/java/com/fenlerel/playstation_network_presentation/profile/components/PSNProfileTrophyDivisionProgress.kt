/*
 * Renders a rounded card that shows progress from one trophy division to the next. A row holds the
 * left group, a circular progress indicator and the right group, spaced evenly. Colors and the
 * corner radius come from the LocalAreaXColors and LocalDimens composition locals, so callers must
 * provide both. PSNProfileTrophyGroup draws each side as a column of label, icon, group name and
 * formatted level.
 */
package com.fenlerel.playstation_network_presentation.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.components.chart.ProgressCircle
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.playstation_network_presentation.R

@Composable
fun PSNProfileTrophyDivisionProgress(
    modifier: Modifier = Modifier,
    leftIcon: Int,
    leftTitle: String,
    leftLevel: Int,
    rightIcon: Int,
    rightTitle: String,
    rightLevel: Int,
    progress: Int
) {
    val colors = LocalAreaXColors.current
    val dimens = LocalDimens.current

    // Clipping comes before the background so the fill takes the rounded shape. Padding comes
    // after it, so the padding area is also filled.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimens.psnProfileItemCornerRadius))
            .background(colors.displayViewBackgroundColor)
            .padding(top = 10.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The side label is always the "current" string resource; leftTitle is shown as the group
        // name beneath the icon instead.
        PSNProfileTrophyGroup(
            icon = leftIcon,
            title = stringResource(R.string.current),
            group = leftTitle,
            level = leftLevel
        )

        // The Int progress is passed as a Float with no scaling or clamping, so 42 becomes 42f.
        // The caller must supply a value in whatever range ProgressCircle expects.
        ProgressCircle(
            modifier = Modifier
                .width(80.dp)
                .height(80.dp),
            size = 80.dp,
            foregroundIndicatorColor = colors.psnLight,
            shadowColor = colors.secondaryTextColor,
            progress = progress.toFloat(),
            showValue = true
        )

        PSNProfileTrophyGroup(
            icon = rightIcon,
            title = stringResource(R.string.next),
            group = rightTitle,
            level = rightLevel
        )
    }
}

@Composable
fun PSNProfileTrophyGroup(
    icon: Int,
    title: String,
    group: String,
    level: Int
) {
    val colors = LocalAreaXColors.current

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            color = colors.secondaryTextColor,
            fontSize = 11.sp
        )
        // icon is used as a resource id for painterResource. ContentScale.Fit keeps the image's
        // aspect ratio inside the fixed 60dp square.
        Image(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier
                .width(60.dp)
                .height(60.dp),
            contentScale = ContentScale.Fit
        )

        Spacer(modifier = Modifier.height(10.dp))

        Text(
            text = group,
            color = colors.primaryTextColor,
            fontSize = 14.sp
        )

        // The level_brackets resource serves as the format pattern, and String.format inserts
        // level into it. For example, a %d placeholder with level 7 yields that pattern with 7 in
        // place.
        Text(
            text = String.format(stringResource(R.string.level_brackets), level),
            color = colors.secondaryTextColor,
            fontSize = 11.sp
        )
    }
}
