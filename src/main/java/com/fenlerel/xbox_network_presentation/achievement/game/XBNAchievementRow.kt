/*
 * Draws one achievement as a 130dp-tall row, with a cover image on the left that overlaps a
 * rounded content panel holding the name, detail, bottom detail and gamerscore badge. For a locked
 * achievement with some progress, the panel also shows a progress bar and a percentage. The image
 * is loaded through a Coil request that uses the URL as both cache keys and shows the placeholder
 * drawable while loading, on error and on null data. All pieces sit in one ConstraintLayout. The
 * panel is anchored to the image's end edge, and the texts are anchored to the panel and to the
 * name. GamerscoreTextSmall draws the score pill that sits across the panel's top edge.
 */
package com.fenlerel.xbox_network_presentation.achievement.game

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.fenlerel.core_ui.components.chart.ProgressBar
import com.fenlerel.core_ui.components.generic.AutoResizeText
import com.fenlerel.core_ui.components.generic.FontSizeRange
import com.fenlerel.core_ui.dimensions.localDimens
import com.fenlerel.core_ui.theme.localAreaXColors
import kotlinx.coroutines.Dispatchers
import unnamed.AutoSizeText

/**
 * Both the panel and the cover image call onClick, so tapping either one counts as tapping the
 * row. The lock overlay and the progress visuals depend on unlocked and progress, and placeholder
 * is the drawable resource id Coil shows when the image is missing.
 */
@Composable
fun XBNAchievementRow(
    modifier: Modifier = Modifier,
    name: String,
    detail: String,
    bottomDetail: String,
    gamerscore: Int,
    imageUrl: String,
    unlocked: Boolean,
    progress: Int,
    placeholder: Int,
    gameName: String? = null,
    contentBackgroundColor: Color = localAreaXColors.current.primaryBackgroundColor,
    onClick: () -> Unit
) {
    val colors = localAreaXColors.current
    val dimens = localDimens.current
    val context = LocalContext.current
    // Using imageUrl as both the memory and disk cache key makes every row with the same URL share
    // one cached bitmap. Loading runs on the IO dispatcher.
    val imageRequest = ImageRequest.Builder(context)
        .data(imageUrl)
        .dispatcher(Dispatchers.IO)
        .memoryCacheKey(imageUrl)
        .diskCacheKey(imageUrl)
        .placeholder(placeholder)
        .error(placeholder)
        .fallback(placeholder)
        .diskCachePolicy(CachePolicy.ENABLED)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .build()

    ConstraintLayout(
        modifier = modifier
            .height(130.dp)
            .fillMaxWidth()
            .padding(start = 10.dp, end = 10.dp)
    ) {
        // The layout refs are declared together because later constraints point at each other, for
        // example detailsText at both nameText and bottomDetailText.
        val (
            gameImage,
            lockOpacity,
            imageBackground,
            gamerscoreText,
            nameText,
            detailsText,
            bottomDetailText,
            unlockIcon,
            completionText,
            gameNameText
        ) = createRefs()

        // The panel is declared before the image. Compose draws siblings in call order, so the
        // image and its overlays end up painted over the panel's left edge.
        Box(
            modifier = Modifier
                .constrainAs(imageBackground) {
                    // The negative margin starts the panel 20dp left of the image's end, tucking
                    // it under the cover. The 20dp top margin leaves room for the gamerscore badge
                    // that rises above the panel.
                    start.linkTo(gameImage.end, margin = (-20).dp)
                    top.linkTo(parent.top, margin = 20.dp)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .clip(RoundedCornerShape(dimens.gameCoverCornerRadius))
                .background(contentBackgroundColor)
                .clickable { onClick() },
            contentAlignment = Alignment.BottomCenter
        ) {
            // The 4dp bar sits on the panel's bottom edge through BottomCenter alignment. It is
            // shown only when the achievement is locked and progress is above zero, so 0 hides it.
            if (!unlocked && progress > 0) {
                ProgressBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(4.dp),
                    progress = progress,
                    progressColor = colors.xbnLight
                )
            }
        }

        // With the top 10dp and bottom 40dp inset inside the 130dp row, the cover is 130 − 10 − 40
        // = 80dp tall. ContentScale.Fit scales the picture to that height without cropping.
        AsyncImage(
            model = imageRequest,
            contentDescription = "",
            modifier = Modifier
                .constrainAs(gameImage) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top, margin = 10.dp)
                    bottom.linkTo(parent.bottom, margin = 40.dp)
                    height = Dimension.fillToConstraints
                }
                .clip(RoundedCornerShape(dimens.gameCoverCornerRadius))
                .clickable { onClick() },
            contentScale = ContentScale.Fit
        )

        // A null, empty or whitespace-only gameName draws no caption strip.
        if (!gameName.isNullOrBlank()) {
            Text(
                modifier = Modifier
                    .constrainAs(gameNameText) {
                        start.linkTo(gameImage.start)
                        end.linkTo(gameImage.end)
                        bottom.linkTo(gameImage.bottom)
                        // The caption is a fixed 25dp strip pinned to the cover's bottom and as
                        // wide as the cover. It has a half-transparent black background so the
                        // white text stays readable over any artwork.
                        height = Dimension.value(25.dp)
                        width = Dimension.fillToConstraints
                    }
                    .background(
                        color = Color(0x80000000),
                        shape = RoundedCornerShape(dimens.gameCoverCornerRadius)
                    )
                    .padding(start = 6.dp, end = 6.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                text = gameName,
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }

        // For a locked achievement, a translucent white wash with a centred 54dp padlock covers
        // exactly the cover's bounds. Because it is declared after the image, it draws on top of
        // it.
        if (!unlocked) {
            Box(
                modifier = Modifier
                    .constrainAs(lockOpacity) {
                        start.linkTo(gameImage.start)
                        top.linkTo(gameImage.top)
                        end.linkTo(gameImage.end)
                        bottom.linkTo(gameImage.bottom)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                    .clip(RoundedCornerShape(dimens.gameCoverCornerRadius))
                    .background(Color(0x66FFFFFF)),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    modifier = Modifier
                        .width(54.dp)
                        .height(54.dp),
                    painter = painterResource(id = com.fenlerel.areax_user_domain.R.drawable.listiconpadlock),
                    contentDescription = ""
                )
            }
        }

        // The name starts 8dp past the image's end, which is 28dp into the panel because the panel
        // begins 20dp under the image. It ends 5dp short of the panel's right edge.
        AutoSizeText(
            modifier = Modifier
                .constrainAs(nameText) {
                    top.linkTo(imageBackground.top, margin = 10.dp)
                    start.linkTo(gameImage.end, margin = 8.dp)
                    end.linkTo(imageBackground.end, margin = 5.dp)
                    width = Dimension.fillToConstraints
                }
                .wrapContentHeight(Alignment.CenterVertically),
            text = name,
            color = colors.primaryTextColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            lineHeight = 19.sp
        )

        // The detail text takes the whole vertical band between the bottom of the name and the top
        // of the bottom detail. It uses at most two lines at 11–13sp and is centred vertically in
        // that band.
        AutoResizeText(
            text = detail,
            modifier = Modifier
                .constrainAs(detailsText) {
                    start.linkTo(nameText.start)
                    end.linkTo(nameText.end)
                    top.linkTo(nameText.bottom)
                    bottom.linkTo(bottomDetailText.top)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .wrapContentHeight(Alignment.CenterVertically),
            color = colors.secondaryTextColor,
            fontSizeRange = FontSizeRange(min = 11.sp, max = 13.sp),
            lineHeight = 18.sp,
            maxLines = 2
        )

        // The bottom detail starts only 10dp into the panel, which is 10dp left of the image's
        // end. This works because it sits 10dp above the panel bottom, inside the 40dp strip below
        // the cover. Its right edge lines up with the name's.
        AutoSizeText(
            modifier = Modifier
                .constrainAs(bottomDetailText) {
                    start.linkTo(imageBackground.start, margin = 10.dp)
                    end.linkTo(nameText.end)
                    bottom.linkTo(imageBackground.bottom, margin = 10.dp)
                    width = Dimension.fillToConstraints
                }
                .wrapContentHeight(Alignment.CenterVertically),
            text = bottomDetail,
            color = Color(0xFF8C8C8C),
            fontSize = 13.sp,
            maxLines = 1,
            lineHeight = 18.sp
        )

        // The badge is 25dp tall with a 2dp top margin, so it spans 2–27dp. It therefore crosses
        // the panel's top edge at 20dp, and sharing the panel colour makes it read as a tab.
        GamerscoreTextSmall(
            modifier = Modifier.constrainAs(gamerscoreText) {
                end.linkTo(imageBackground.end)
                top.linkTo(parent.top, margin = 2.dp)
                height = Dimension.value(25.dp)
            },
            gamerscore = gamerscore,
            contentBackgroundColor = contentBackgroundColor,
        )

        // The percentage uses the same condition as the progress bar and is drawn as-is, so a
        // progress of 40 shows "40%". It shares the bottom detail's 10dp bottom margin on the
        // right side.
        if (!unlocked && progress > 0) {
            Text(
                modifier = Modifier
                    .constrainAs(completionText) {
                        end.linkTo(imageBackground.end, margin = 5.dp)
                        bottom.linkTo(imageBackground.bottom, margin = 10.dp)
                    },
                text = "$progress%",
                color = colors.xbnLight,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 18.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * The caller's modifier comes first so its constraints set the pill's slot before clipping and
 * background apply. The score is printed as a plain integer followed by the gamerscore icon.
 */
@Composable
fun GamerscoreTextSmall(
    modifier: Modifier,
    gamerscore: Int,
    contentBackgroundColor: Color
) {
    val dimens = localDimens.current
    val colors = localAreaXColors.current

    // Padding is applied after the background, so the colour fills the full rounded pill while the
    // number and icon sit 10dp in from each side, 5dp apart.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(dimens.gameCoverCornerRadius))
            .background(contentBackgroundColor)
            .padding(start = 10.dp, end = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        Text(
            text = gamerscore.toString(),
            color = colors.primaryTextColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 22.sp,
        )

        // An unspecified tint keeps the drawable's own colours instead of recolouring it.
        Icon(
            modifier = Modifier
                .height(18.dp)
                .width(18.dp),
            painter = painterResource(com.fenlerel.xbn_domain.R.drawable.ic_xbox_gamer_score),
            contentDescription = "",
            tint = Color.Unspecified
        )
    }
}
