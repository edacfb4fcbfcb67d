/*
 * Shows a game's releases as a heading above a horizontally scrolling, rounded band with one cell
 * per release. GameReleasesRow draws the heading and the band, then hands each (Platform, String)
 * pair to GameReleaseColumn. GameReleaseColumn stacks that platform's logo above the release text
 * in a fixed-size cell. Colours, font sizes and the corner radius are read from composition
 * locals.
 */
package com.fenlerel.games_presentation.game.components.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.dimensions.LocalFontSizes
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.game_domain.model.game.Platform
import com.fenlerel.games_presentation.R

/**
 * Each pair holds a platform and the text shown under its logo, and list order is the on-screen
 * order. An empty list still draws the heading and an empty 130dp band.
 */
@Composable
fun GameReleasesRow(
    modifier: Modifier = Modifier,
    releases: List<Pair<Platform, String>>
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Text(
            text = stringResource(id = R.string.releases),
            color = LocalAreaXColors.current.primaryTextColor,
            fontSize = LocalFontSizes.current.gameSectionHeaderFontSize,
            fontWeight = FontWeight.W500
        )
        // Clip comes before background so the fill takes the rounded shape. The 130dp height minus
        // 10dp padding above and below leaves 110dp for each cell's fillMaxHeight.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .height(130.dp)
                .clip(RoundedCornerShape(LocalDimens.current.gameSectionCornerRadius))
                .background(LocalAreaXColors.current.displayViewBackgroundColor),
            contentPadding = PaddingValues(10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Items are addressed by position, with no key.
            items(releases.size) {
                val (platform, release) = releases[it]
                GameReleaseColumn(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(130.dp),
                    platform = platform,
                    release = release
                )
            }
        }
    }
}

@Composable
fun GameReleaseColumn(
    modifier: Modifier = Modifier,
    platform: Platform,
    release: String
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // weight(1f) gives the logo whatever height is left after the text and the 10dp gap are
        // measured. In a 110dp cell with text about 16dp tall, the logo gets about 84dp and is
        // scaled to fit without cropping.
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            painter = painterResource(id = platform.logoFlat),
            contentDescription = "",
            contentScale = ContentScale.Fit
        )
        // The text spans the 130dp cell width and is centred, so longer release strings wrap onto
        // more lines and shrink the logo.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(align = Alignment.CenterVertically),
            text = release,
            color = LocalAreaXColors.current.primaryTextColor,
            textAlign = TextAlign.Center,
            fontSize = 13.sp
        )
    }
}
