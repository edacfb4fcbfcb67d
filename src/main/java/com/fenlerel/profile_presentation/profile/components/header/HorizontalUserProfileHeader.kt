/*
 * Draws a profile header row with the avatar on the left and a vertical stack on its right: the
 * username, then an optional gamerscore line, then an optional trophy row. Everything sits in one
 * ConstraintLayout. Each text's bottom is linked to the top of the next row that is shown, or to
 * the parent's bottom, so hidden rows leave no gap. The avatar comes from a drawable resource, a
 * bitmap or a placeholder. Its clip and border depend on which of these is used.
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.rememberAsyncImagePainter
import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.Fonts
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.psn_presentation.PSNHorizontalTrophyTotals
import com.fenlerel.xbn_presentation.XBNAwardsGamerscoreText

/**
 * A null onAvatarClick leaves the avatar with no click handling at all.
 */
@Composable
fun HorizontalUserProfileHeader(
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
    onAvatarClick: (() -> Unit)?
) {
    val dimens = LocalDimens.current
    val colors = LocalAreaXColors.current

    ConstraintLayout(
        modifier = modifier.fillMaxWidth()
    ) {
        // All four references are always created, but gamerscoreText and trophies are only linked
        // to when their flags are true. That keeps constraints off rows that are not composed.
        val (avatar, usernameText, gamerscoreText, trophies) = createRefs()

        // A resource id above zero wins even when a bitmap is also supplied. Null or 0 with a
        // bitmap gives the async painter, and with neither the placeholder drawable is used.
        val painter = when {
            avatarResId != null && avatarResId > 0 -> {
                painterResource(id = avatarResId)
            }
            avatarBitmap != null -> {
                rememberAsyncImagePainter(
                    model = avatarBitmap
                )
            }
            else -> painterResource(id = R.drawable.avatar_placeholder)
        }


        // Compose clamps corner radii to half the shape's size. With a 60dp radius, the avatar
        // clip is a full circle whenever the avatar is at most 120dp across.
        var innerBordershape = RoundedCornerShape(60.dp)
        var outerBorderShape = RoundedCornerShape(65.dp)

        // Resource avatars get gently rounded 10dp corners instead of the circle, and the branch
        // below gives them no border.
        if(avatarResId != null && avatarResId > 1) { //resource avatar
            innerBordershape = RoundedCornerShape(10.dp) //less rounded corners, no border
        }

        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier
                .constrainAs(avatar) {
                    start.linkTo(parent.start, margin = 15.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    height = Dimension.value(dimens.profileHeaderAvatarSize)
                    width = Dimension.value(dimens.profileHeaderAvatarSize)
                }
                .then(
                    if(avatarResId != null && avatarResId > 1) { //resource avatar
                        Modifier
                            .clip(innerBordershape)
                    } else {
                        // Bitmap and placeholder avatars get a 3dp white border traced on the
                        // slightly rounder 65dp shape.
                        Modifier
                            .clip(innerBordershape)
                            .border(
                                width = 3.dp,
                                color = Color.White,
                                shape = outerBorderShape
                            )
                    }
                )
                .then(
                    if(onAvatarClick != null) {
                        // The click modifier is added after the clip, so the clickable area
                        // follows the clipped shape.
                        Modifier.clickable {
                            onAvatarClick()
                        }
                    } else {
                        Modifier
                    }
                ),
            contentScale = ContentScale.Crop
        )

        // The font drops from 24sp to 20sp only when both extra rows are shown, so three stacked
        // rows fit beside the avatar.
        Text(
            text = username,
            modifier = Modifier
                .constrainAs(usernameText) {
                    // The start margin is 0dp only when both extra rows are shown, and 10dp
                    // otherwise.
                    start.linkTo(avatar.end, margin = if (showGamerscore && showTrophies) {
                        0.dp
                    } else {
                        10.dp
                    })
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    // The bottom link picks the next visible row: the gamerscore line if shown,
                    // else the trophy row, else the parent bottom.
                    bottom.linkTo(
                        if (showGamerscore) {
                            gamerscoreText.top
                        } else if (!showTrophies) {
                            parent.bottom
                        } else {
                            trophies.top
                        }
                    )
                    // fillToConstraints bounds the width between avatar end and parent end, so
                    // maxLines = 1 cuts off long names instead of overflowing.
                    width = Dimension.fillToConstraints
                },
            color = colors.primaryTextColor,
            fontSize = if (showTrophies && showGamerscore) 20.sp else 24.sp,
            fontFamily = Fonts.defaultFont,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1
        )

        if (showGamerscore) {
            XBNAwardsGamerscoreText(
                modifier = Modifier
                    .constrainAs(gamerscoreText) {
                        start.linkTo(avatar.end, margin = 10.dp)
                        // The gamerscore line keeps 10dp gaps above and below. It is 25dp tall
                        // with trophies beneath it and 36dp when it is the last row.
                        top.linkTo(usernameText.bottom, margin = 10.dp)
                        end.linkTo(parent.end)
                        bottom.linkTo(
                            if (showTrophies) {
                                trophies.top
                            } else {
                                parent.bottom
                            },
                            margin = 10.dp
                        )
                        height = Dimension.value(if (showTrophies) 25.dp else 36.dp)
                        width = Dimension.fillToConstraints
                    },
                leftAligned = true,
                emeralds = emeralds,
                completions = xbnCompletions,
                gamerscore = gamerscore,
                fontSize = 18.sp
            )
        }

        if (showTrophies) {
            PSNHorizontalTrophyTotals(
                modifier = Modifier
                    .constrainAs(trophies) {
                        // With the gamerscore shown, this row starts at avatar.end minus 10dp
                        // while the gamerscore starts at avatar.end plus 10dp. The trophy row
                        // therefore sits 20dp further left than the line above it.
                        start.linkTo(
                            anchor = avatar.end,
                            margin = if (showGamerscore) (-10).dp else 0.dp
                        )
                        // The top follows whichever row is directly above, matching the username's
                        // bottom choice.
                        top.linkTo(if (showGamerscore) gamerscoreText.bottom else usernameText.bottom)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                        // The height is fixed at 32dp, so the rows above absorb any leftover
                        // vertical space.
                        height = Dimension.value(32.dp)
                    },
                bronze = bronze,
                silver = silver,
                gold = gold,
                platinum = platinum,
                weighted = true,
                fontSize = 18.sp
            )
        }

    }


}
