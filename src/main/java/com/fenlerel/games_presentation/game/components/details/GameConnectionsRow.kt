/*
 * Shows a titled horizontal strip of tappable connection tiles and reports which GameService the
 * user tapped. GameConnectionsRow draws a header and a fixed-height, rounded LazyRow. It turns
 * each GameConnectionItem into a GameConnection tile, passing along the item's name resource,
 * icon, gradient and icon-only flag. Each tile's click lambda captures its own item and forwards
 * that item's service to the caller's onClick, so the tiles keep no state of their own.
 */
package com.fenlerel.games_presentation.game.components.details

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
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
import com.fenlerel.game_domain.model.game.GameService
import com.fenlerel.games_presentation.R

@Composable
fun GameConnectionsRow(
    modifier: Modifier,
    connections: List<GameConnectionItem>,
    onClick: (GameService) -> Unit
) {
    // The caller's modifier applies only to this outer Column; the LazyRow below starts from a
    // fresh Modifier.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {

        Text(
            text = stringResource(id = R.string.connections),
            color = LocalAreaXColors.current.primaryTextColor,
            fontSize = LocalFontSizes.current.gameSectionHeaderFontSize,
            fontWeight = FontWeight.Medium
        )

        // A 100dp height minus 10dp of content padding at top and bottom leaves exactly the 80dp
        // that each GameConnection tile takes.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .clip(RoundedCornerShape(LocalDimens.current.gameSectionCornerRadius))
                .background(LocalAreaXColors.current.displayViewBackgroundColor),
            contentPadding = PaddingValues(10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {

            // Items are built by count and looked up by index; an empty list still shows the
            // header and an empty background strip.
            items(connections.count()) {
                val connection = connections[it]
                // connection.name is read as a string resource id and resolved here, so the tile
                // receives plain text.
                GameConnection(
                    title = stringResource(connection.name),
                    icon = connection.icon,
                    isOnlyIcon = connection.isOnlyIcon,
                    gradient = connection.gradient
                ) {
                    onClick.invoke(connection.service)
                }
            }
        }
    }
}

@Composable
fun GameConnection(
    modifier: Modifier = Modifier,
    title:String,
    @DrawableRes icon: Int,
    isOnlyIcon: Boolean,
    gradient: Pair<Color,Color>,
    onClick:()->Unit
) {

    // Every tile is a fixed 140x80dp. Icon-only tiles centre the image, while labelled tiles stack
    // the gradient box and the icon from the top.
    Box(
        modifier = modifier
            .height(80.dp)
            .width(140.dp),
        contentAlignment = if (isOnlyIcon) Alignment.Center else Alignment.TopCenter
    ) {

        // In icon-only mode only the 50dp image is clickable, so taps on the rest of the tile are
        // ignored.
        if (isOnlyIcon) {
            Image(
                modifier = Modifier
                    .height(50.dp)
                    .clickable {
                        onClick.invoke()
                    },
                painter = painterResource(id = icon),
                contentDescription = "",
                contentScale = ContentScale.Fit
            )

        } else {
            // The 30dp top padding pushes the gradient box down. The 55dp icon drawn afterwards at
            // TopCenter therefore overlaps its top 25dp, while the title sits at the bottom. Clip
            // comes before background so the gradient gets rounded corners. The trailing padding
            // only insets the text.
            Box(
                modifier = Modifier
                    .padding(top = 30.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .fillMaxSize()
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(gradient.first,gradient.second),
                        )
                    )
                    .clickable {
                        onClick.invoke()
                    }
                    .padding(start = 5.dp,end=5.dp),
                contentAlignment = Alignment.BottomCenter
            ) {
                // The label gets 130dp of width (140 minus 5dp on each side) and is kept to a
                // single line.
                Text(
                    text = title,
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }


            // The icon is drawn after the box, so it sits on top, and its own clickable takes taps
            // in the overlap; both paths call the same onClick.
            Image(
                modifier = Modifier
                    .width(55.dp)
                    .height(55.dp)
                    .clickable {
                        onClick.invoke()
                    },
                painter = painterResource(id = icon),
                contentDescription = "",
                contentScale = ContentScale.Fit
            )
        }

    }
}
