/*
 * Draws a list screen header in Compose: a row with an optional leading image, a title and
 * subtitle column, and one tappable icon per action, with an optional user banner placed below it.
 * ConstraintLayout places the row at topPadding from the top with 15dp side insets and a fixed
 * height, then anchors the banner to the row's bottom. Which image and which title appear is
 * chosen by fallbacks: a non-blank URL beats a drawable resource, and a plain title beats an
 * annotated one. Taps go out through the two callbacks, and the composable keeps no state of its
 * own.
 */
package com.fenlerel.core_ui.components.lists

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.core_ui.theme.Fonts
import com.fenlerel.core_ui.theme.LocalAreaXColors
import kotlinx.coroutines.Dispatchers

/**
 * iconResId is required but is used only when iconUrl is blank and the id is positive, so passing
 * 0 shows no image. The actions are drawn in list order after the text column.
 */
@Composable
fun ListHeader(
    title: String = "",
    titleAnnotated: AnnotatedString = AnnotatedString(""),
    @DrawableRes iconResId: Int,
    iconUrl: String = "",
    subtitle: String,
    username: String = "",
    userTitle: String = "",
    avatarId: Int? = null,
    avatarUrl: String? = null,
    topPadding: Dp,
    actions: List<ListActionType>,
    onButtonClick: (ListActionType) -> Unit,
    onUserSelected: () -> Unit = { }
) {
    val dimens = LocalDimens.current
    val colors = LocalAreaXColors.current

    ConstraintLayout(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Both refs are created on every pass, but the user ref is constrained only when a banner
        // is drawn.
        val (headerRow, user) = createRefs()

        Row(
            modifier = Modifier.constrainAs(headerRow)
            {
                top.linkTo(parent.top, topPadding)
                start.linkTo(parent.start, 15.dp)
                end.linkTo(parent.end, 15.dp)
                // The row spans the parent's width minus the two 15dp insets, and its height is
                // fixed by dimens.listHeaderHeight instead of following its content.
                width = Dimension.fillToConstraints
                height = Dimension.value(dimens.listHeaderHeight)
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        )
        {
            // A URL that is empty or only whitespace counts as absent, so the drawable branch is
            // tried instead.
            if (iconUrl.isNotBlank())
            {
                val context = LocalContext.current
                // The URL is both the memory and the disk cache key, so the same icon URL reuses a
                // cached image. The load runs on the IO dispatcher.
                val image = ImageRequest.Builder(context)
                    .data(iconUrl)
                    .dispatcher(Dispatchers.IO)
                    .memoryCacheKey(iconUrl)
                    .diskCacheKey(iconUrl)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .build()

                // The height is fixed at 40dp, but the width may range from 40dp to 100dp. With
                // Fit, a wide logo can grow to 100dp across without losing its aspect ratio.
                AsyncImage(
                    model = image,
                    contentDescription = "",
                    modifier = Modifier
                        .height(40.dp)
                        .widthIn(min = 40.dp, max = 100.dp),
                    contentScale = ContentScale.Fit
                )
            }
            else if (iconResId > 0)
            {
                // The drawable is forced into a 40dp square, unlike the URL image, whose width can
                // vary.
                Image(
                    painter = painterResource(id = iconResId),
                    contentDescription = "",
                    modifier = Modifier
                        .width(40.dp)
                        .height(40.dp)
                )
            }

            // weight(1f) gives the text column whatever width is left after the image and the 50dp
            // action icons.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The annotated title is shown only when the plain title is blank. If both are
                // blank, no title line is drawn.
                if (title.isNotBlank())
                {
                    Text(
                        text = title,
                        modifier = Modifier.fillMaxWidth(),
                        color = colors.primaryTextColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 20.sp
                    )
                }
                else if (titleAnnotated.isNotBlank())
                {
                    // No SemiBold is applied here, so any bold text must come from the annotated
                    // string's own span styles.
                    Text(
                        text = titleAnnotated,
                        modifier = Modifier.fillMaxWidth(),
                        color = colors.primaryTextColor,
                        fontSize = 16.sp,
                        lineHeight = 20.sp
                    )
                }

                // Although subtitle is required, a blank value hides the line.
                if (subtitle.isNotBlank())
                {
                    Text(
                        text = subtitle,
                        modifier = Modifier.fillMaxWidth(),
                        color = colors.primaryTextColor,
                        fontSize = 12.sp,
                        fontFamily = Fonts.defaultFont,
                        lineHeight = 16.sp
                    )
                }
            }

            // Each action fills the row's height in a 50dp slot. Clipping comes before clickable
            // so the ripple has rounded corners. Padding comes after it, so the whole slot reacts
            // to taps while the icon is drawn 10dp inside on every side.
            actions.forEach { type ->
                Icon(
                    painter = painterResource(id = type.iconResId),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(50.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .clickable { onButtonClick(type) }
                        .padding(10.dp),
                    tint = colors.primaryTextColor
                )
            }
        }

        // The banner depends only on username. userTitle and the avatar values are passed through
        // unchecked.
        if (username.isNotBlank())
        {
            UserHeader(
                modifier = Modifier.constrainAs(user) {
                    // The banner's top follows the row's bottom with a (-10).dp margin. With 50dp
                    // and 20dp side insets, its width is the parent's width minus 70dp.
                    top.linkTo(headerRow.bottom, (-10).dp)
                    start.linkTo(parent.start, 50.dp)
                    end.linkTo(parent.end, 20.dp)
                    width = Dimension.fillToConstraints
                    height = Dimension.value(dimens.userBannerHeight)
                },
                title = userTitle,
                username = username,
                avatarId = avatarId,
                avatarUrl = avatarUrl,
                onClick = onUserSelected
            )
        }
    }
}
