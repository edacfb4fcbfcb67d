/*
 * Draws a centred profile header: an avatar at the top centre, the username under it, an optional
 * gamerscore line under the name, and optional trophy counts in two rows on either side of the
 * avatar. One ConstraintLayout places every element through refs created up front. Each child's
 * constraints point at the parent, the avatar, the username or an earlier trophy entry. The avatar
 * image comes from a drawable id, a bitmap or a placeholder, and its clip shape is also chosen
 * from that id. The avatar size comes from LocalDimens and the text colour from LocalAreaXColors.
 */
package com.fenlerel.profile_presentation.profile.components.header

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.rememberAsyncImagePainter
import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.Fonts
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.psn_domain.model.trophy.PSNTrophyType
import com.fenlerel.psn_presentation.PSNTrophyTotal
import com.fenlerel.xbn_presentation.XBNAwardsGamerscoreText

@Composable
fun CenteredUserProfileHeader(
    modifier: Modifier = Modifier,
    avatarResId: Int?,
    avatarBitmap: Bitmap?,
    username: String,
    gamerscore: Long,
    emeralds: Int,
    xbnCompletions: Int,
    platinum: Int,
    gold: Int,
    silver: Int,
    bronze: Int,
    showGamerscore: Boolean,
    showTrophies: Boolean,
    textFocus: Float,
    onAvatarClick: (() -> Unit)?,
) {
    // Dimensions and colours are read from composition locals, so they follow whatever providers
    // sit above this composable.
    val dimens = LocalDimens.current
    val colors = LocalAreaXColors.current
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        // Refs are destructured in declaration order. The gamerscore and trophy refs are created
        // even when showGamerscore or showTrophies skips the child that would claim them.
        val (
            avatar,
            usernameText,
            gamerscoreText,
            platinumText,
            goldText,
            silverText,
            bronzeText,
            unusedRef,
        ) = createRefs()

        // Picks the avatar source in priority order: a positive drawable id wins even if a bitmap
        // is also given, then the bitmap, then the placeholder drawable. For example, avatarResId
        // = 0 with a non-null bitmap falls through to the bitmap branch.
        val painter = when {
            avatarResId != null && avatarResId > 0 -> {
                painterResource(id = avatarResId)
            }
            avatarBitmap != null -> {
                // Coil's painter is remembered across recompositions and takes the bitmap as its
                // model.
                rememberAsyncImagePainter(avatarBitmap)
            }
            else -> {
                painterResource(id = R.drawable.avatar_placeholder)
            }
        }

        // A drawable id above 1 gets 10dp rounded corners and no border. Every other case,
        // including a bitmap or the placeholder, gets heavy 70dp rounding plus a 3dp white border
        // drawn on that same shape.
        val shapeModifier = when {
            avatarResId != null && avatarResId > 1 -> {
                Modifier.clip(RoundedCornerShape(10.dp))
            }
            else -> {
                Modifier
                    .clip(RoundedCornerShape(70.dp))
                    .border(3.dp, Color.White, RoundedCornerShape(70.dp))
            }
        }

        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier
                .constrainAs(avatar) {
                    // Linking both start and end to the parent centres the avatar horizontally.
                    // Height and width use the same dimension, so it is square before clipping.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    height = Dimension.value(dimens.centeredProfileHeaderAvatarSize)
                    width = Dimension.value(dimens.centeredProfileHeaderAvatarSize)
                }
                .then(shapeModifier)
                .then(
                    if(onAvatarClick != null) {
                        // A click handler is attached only when a callback is supplied. With null,
                        // the avatar gets no click handling at all.
                        Modifier.clickable { onAvatarClick() }
                    }
                    else Modifier
                ),
            contentScale = ContentScale.Crop,
        )

        Text(
            text = username,
            modifier = Modifier.constrainAs(usernameText) {
                start.linkTo(parent.start, 10.dp)
                // The username sits 20dp below the avatar with 10dp side margins, and maxLines = 1
                // keeps long names to a single line.
                top.linkTo(avatar.bottom, 20.dp)
                end.linkTo(parent.end, 10.dp)
            },
            color = colors.primaryTextColor,
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = Fonts.defaultFont,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )

        if(showGamerscore) {
            XBNAwardsGamerscoreText(
                modifier = Modifier.constrainAs(gamerscoreText) {
                    start.linkTo(parent.start, 10.dp)
                    // The gamerscore line hangs 15dp below the username at a fixed 36dp height.
                    // Its start has a 10dp margin but its end has none.
                    top.linkTo(usernameText.bottom, 15.dp)
                    end.linkTo(parent.end)
                    height = Dimension.value(36.dp)
                },
                emeralds = emeralds,
                completions = xbnCompletions,
                gamerscore = gamerscore,
                fontSize = 22.sp
            )
        }

        if(showTrophies) {
            // All four trophy entries share this height, so entries in the same row line up.
            val trophyHeight = 50.dp
            PSNTrophyTotal(
                modifier = Modifier.constrainAs(platinumText) {
                    start.linkTo(parent.start, 10.dp)
                    end.linkTo(avatar.start, 20.dp)
                    top.linkTo(avatar.top, 30.dp)
                    height = Dimension.value(trophyHeight)
                    width = Dimension.fillToConstraints
                },
                type = PSNTrophyType.PLATINUM,
                total = platinum,
                fontSize = 20.sp,
                reverse = true
            )

            PSNTrophyTotal(
                modifier = Modifier.constrainAs(goldText) {
                    start.linkTo(avatar.end, 20.dp)
                    end.linkTo(parent.end, 10.dp)
                    // Gold copies platinum's top, forming the first row on the right of the avatar
                    // with a matching 20dp gap.
                    top.linkTo(platinumText.top)
                    height = Dimension.value(trophyHeight)
                    width = Dimension.fillToConstraints
                },
                type = PSNTrophyType.GOLD,
                total = gold,
                fontSize = 20.sp,
                reverse = false
            )

            PSNTrophyTotal(
                modifier = Modifier.constrainAs(silverText) {
                    start.linkTo(parent.start, 10.dp)
                    end.linkTo(avatar.start)
                    // Silver starts a second row 20dp under platinum. Its end links to the avatar
                    // with no gap, unlike the 20dp gap in the first row.
                    top.linkTo(platinumText.bottom, 20.dp)
                    height = Dimension.value(trophyHeight)
                    width = Dimension.fillToConstraints
                },
                type = PSNTrophyType.SILVER,
                total = silver,
                fontSize = 20.sp,
                reverse = true
            )

            PSNTrophyTotal(
                modifier = Modifier.constrainAs(bronzeText) {
                    start.linkTo(avatar.end)
                    end.linkTo(parent.end, 10.dp)
                    // Bronze copies silver's top to pair with it, and fills from the avatar's end
                    // to 10dp before the parent end.
                    top.linkTo(silverText.top)
                    height = Dimension.value(trophyHeight)
                    width = Dimension.fillToConstraints
                },
                type = PSNTrophyType.BRONZE,
                total = bronze,
                fontSize = 20.sp,
                reverse = false
            )
        }
    }
}
