/*
 * Draws one tappable game row: a rounded panel filled with a theme brush, a cover image loaded
 * through Coil that rises above the panel's top edge on the left, and the game name placed beside
 * the cover. The ConstraintLayout ties the cover and the text to the panel's edges, so moving the
 * panel moves both of them too. Only the panel handles clicks.
 */
package com.fenlerel.steam_network_presentation.game

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.components.generic.AutoResizeText
import com.fenlerel.core_ui.components.generic.FontSizeRange
import com.fenlerel.core_ui.dimensions.localDimens
import com.fenlerel.core_ui.theme.localAreaXColors
import kotlinx.coroutines.Dispatchers

@Composable
fun SteamGameRow(
    modifier: Modifier = Modifier,
    name: String,
    imageUrl: String,
    onClick: () -> Unit,
) {
    val colors = localAreaXColors.current
    val dimens = localDimens.current

    val context = LocalContext.current
    // The URL serves as both the memory and the disk cache key, so rows that show the same URL can
    // reuse one cached image.
    val imageRequest = ImageRequest.Builder(context)
        .data(imageUrl)
        .dispatcher(Dispatchers.IO)
        .memoryCacheKey(imageUrl)
        .diskCacheKey(imageUrl)
        .placeholder(R.drawable.no_cover_horizontal_placeholder)
        .error(R.drawable.no_cover_horizontal_placeholder)
        .fallback(R.drawable.no_cover_horizontal_placeholder)
        .diskCachePolicy(CachePolicy.ENABLED)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .build()

    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .height(105.dp)
    ) {
        val (cover, nameText, background) = createRefs()
        // The panel is inset 40dp from the left and 20dp from the top. In the 105dp row it spans
        // y=20..105, which is 85dp tall. This leaves room for the cover to stick out above and to
        // the left of it.
        Box(
            modifier = Modifier
                .constrainAs(background) {
                    start.linkTo(parent.start, 40.dp)
                    top.linkTo(parent.top, 20.dp)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end, 10.dp)

                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .clip(RoundedCornerShape(6.dp))
                .background(colors.displayViewBrush)
                .clickable { onClick() }
        )

        AsyncImage(
            model = imageRequest,
            contentDescription = "",
            modifier = Modifier
                .constrainAs(cover) {
                    start.linkTo(parent.start, 20.dp)
                    top.linkTo(parent.top)
                    // The cover runs from the row top to 24dp above the panel bottom, which gives
                    // 105−24 = 81dp of height. ContentScale.Fit keeps the whole image visible
                    // within that height.
                    bottom.linkTo(background.bottom, 24.dp)
                    height = Dimension.fillToConstraints
                }
                .clip(RoundedCornerShape(dimens.gameCoverCornerRadius)),
            placeholder = painterResource(id = R.drawable.no_cover_placeholder),
            error = painterResource(id = R.drawable.no_cover_placeholder),
            contentScale = ContentScale.Fit)

        AutoResizeText(
            text = name,
            fontSizeRange = FontSizeRange(min = 13.sp, max = 16.sp),
            modifier = Modifier
                .constrainAs(nameText) {
                    // The text box spans from 10dp past the cover to 5dp inside the panel's end,
                    // and from y=25 to y=95, a 70dp band. wrapContentHeight centres the measured
                    // text within that band.
                    start.linkTo(cover.end, 10.dp)
                    top.linkTo(background.top, 5.dp)
                    end.linkTo(background.end, 5.dp)
                    bottom.linkTo(background.bottom, 10.dp)
                    height = Dimension.fillToConstraints
                    width = Dimension.fillToConstraints
                }
                .wrapContentHeight(Alignment.CenterVertically),
            color = colors.primaryTextColor
        )
    }
}
