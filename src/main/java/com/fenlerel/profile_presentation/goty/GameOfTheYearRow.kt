/*
 * Draws a yearly podium: a large plaque with the year printed on it, a divider dropping to the
 * winner's cover, and up to two smaller plaque-and-cover columns on either side. All pieces are
 * placed in one ConstraintLayout through references created together, and both side columns anchor
 * to the winner cover's top and edges. Each cover comes from a Coil request that uses its URL as
 * both memory and disk cache key and shows a shared placeholder drawable while loading or on
 * error. Each cover sends its clicks to its own callback.
 */
package com.fenlerel.profile_presentation.goty

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.fenlerel.core_ui.R as CoreR
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.Fonts
import com.fenlerel.profile_presentation.R

/**
 * The caller's modifier is extended with fillMaxWidth, so the row always takes the full width. A
 * blank runner-up URL removes that whole side column (plaque, divider and cover). The winner cover
 * has no such check and is always laid out.
 */
@Composable
fun GameOfTheYearRow(
    modifier: Modifier,
    year: Int,
    winnerImageUrl: String,
    runnerUpLeftUrl: String,
    runnerUpRightUrl: String,
    onWinnerClick: () -> Unit,
    onLeftRunnerUpClick: () -> Unit,
    onRightRunnerUpClick: () -> Unit
) {
    val dimens = LocalDimens.current
    ConstraintLayout(
        modifier = modifier.fillMaxWidth()
    ) {
        // All ten references are created up front. When a runner-up branch is skipped, its
        // references are simply never attached to a composable.
        val (
            winnerIcon, winnerYear, winnerImage,
            ruLeftIcon, ruLeftImage,
            ruRightIcon, ruRightImage,
            winnerDivider, ruLeftDivider, ruRightDivider
        ) = createRefs()

        // ── Winner plaque ─────────────────────────────────────────────────
        Image(
            painter = painterResource(R.drawable.goty_plaque),
            contentDescription = "",
            modifier = Modifier
                .constrainAs(winnerIcon) {
                    // Top start and end linked to the parent centers the plaque horizontally at a
                    // fixed 200 by 178 dp.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.value(200.dp)
                    height = Dimension.value(178.dp)
                }
        )

        // ── Year text ─────────────────────────────────────────────────────
        Text(
            text = year.toString(),
            modifier = Modifier.constrainAs(winnerYear) {
                start.linkTo(winnerIcon.start)
                end.linkTo(winnerIcon.end)
                // The 57 dp offset from the plaque top does not depend on the text height, so
                // changing fontSize moves the year relative to the plaque art.
                top.linkTo(winnerIcon.top, 57.dp)
            },
            color = Color(0xFF287EEA),
            fontSize = 30.sp,
            fontFamily = Fonts.stange
        )

        // ── Divider under winner plaque ───────────────────────────────────
        VerticalDivider(
            modifier = Modifier.constrainAs(winnerDivider) {
                start.linkTo(winnerIcon.start)
                end.linkTo(winnerIcon.end)
                // The negative margin starts the divider 15 dp above the plaque's bottom edge so
                // it overlaps the plaque. It ends at the winner cover's top, which sits 30 dp
                // below the plaque, so fillToConstraints gives a line about 45 dp tall.
                top.linkTo(winnerIcon.bottom, (-15).dp)
                bottom.linkTo(winnerImage.top)
                width = Dimension.value(3.dp)
                height = Dimension.fillToConstraints
            },
            color = Color(0xFFC83EF8)
        )

        // ── Winner image ──────────────────────────────────────────────────
        val context = androidx.compose.ui.platform.LocalContext.current
        // Using the URL as both cache keys lets the same cover be served from memory or disk on
        // later loads. The request is built again on each recomposition.
        val winnerRequest = coil.request.ImageRequest.Builder(context)
            .data(winnerImageUrl)
            .dispatcher(kotlinx.coroutines.Dispatchers.IO)
            .memoryCacheKey(winnerImageUrl)
            .diskCacheKey(winnerImageUrl)
            .placeholder(CoreR.drawable.no_cover_placeholder)
            .error(CoreR.drawable.no_cover_placeholder)
            .fallback(CoreR.drawable.no_cover_placeholder)
            .diskCachePolicy(coil.request.CachePolicy.ENABLED)
            .memoryCachePolicy(coil.request.CachePolicy.ENABLED)
            .build()

        AsyncImage(
            model = winnerRequest,
            contentDescription = "",
            modifier = Modifier.constrainAs(winnerImage) {
                // Start and end are inset 40 dp inside the 200 dp plaque and the width fills those
                // constraints, so the cover is 120 dp wide and centered under the plaque. Height
                // is left unset, so it follows the loaded image.
                start.linkTo(winnerIcon.start, 40.dp)
                end.linkTo(winnerIcon.end, 40.dp)
                top.linkTo(winnerIcon.bottom, 30.dp)
                width = Dimension.fillToConstraints
            }
                .clip(RoundedCornerShape(dimens.gameCoverCornerRadius))
                .clickable(onClick = onWinnerClick),
            placeholder = painterResource(CoreR.drawable.no_cover_placeholder),
            error = painterResource(CoreR.drawable.no_cover_placeholder),
            contentScale = ContentScale.Crop
        )

        // ── Left runner-up ────────────────────────────────────────────────
        if (runnerUpLeftUrl.isNotBlank()) {
            val context = androidx.compose.ui.platform.LocalContext.current
            // Built only when the left URL is not blank, with the same cache keys, placeholder and
            // policies as the winner request.
            val leftRequest = coil.request.ImageRequest.Builder(context)
                .data(runnerUpLeftUrl)
                .dispatcher(kotlinx.coroutines.Dispatchers.IO)
                .memoryCacheKey(runnerUpLeftUrl)
                .diskCacheKey(runnerUpLeftUrl)
                .placeholder(CoreR.drawable.no_cover_placeholder)
                .error(CoreR.drawable.no_cover_placeholder)
                .fallback(CoreR.drawable.no_cover_placeholder)
                .diskCachePolicy(coil.request.CachePolicy.ENABLED)
                .memoryCachePolicy(coil.request.CachePolicy.ENABLED)
                .build()

            Image(
                painter = painterResource(R.drawable.goty_run_plaque),
                contentDescription = "",
                modifier = Modifier.constrainAs(ruLeftIcon) {
                    // The plaque is centered in the space between the parent start and the winner
                    // cover's start, 20 dp below the cover's top. For example, in a 360 dp row the
                    // cover spans 120 to 240 dp, so the 80 dp plaque lands at 20 to 100 dp.
                    top.linkTo(winnerImage.top, 20.dp)
                    start.linkTo(parent.start)
                    end.linkTo(winnerImage.start)
                    width = Dimension.value(80.dp)
                    height = Dimension.value(80.dp)
                }
            )

            VerticalDivider(
                modifier = Modifier.constrainAs(ruLeftDivider) {
                    start.linkTo(ruLeftIcon.start)
                    end.linkTo(ruLeftIcon.end)
                    // The divider starts 4 dp above the plaque bottom and ends at the cover, which
                    // is 25 dp below the plaque, giving about 29 dp of line.
                    top.linkTo(ruLeftIcon.bottom, (-4).dp)
                    bottom.linkTo(ruLeftImage.top)
                    width = Dimension.value(2.dp)
                    height = Dimension.fillToConstraints
                },
                color = Color(0xFF009EDC)
            )

            AsyncImage(
                model = leftRequest,
                contentDescription = "",
                modifier = Modifier.constrainAs(ruLeftImage) {
                    // The cover is a fixed 60 dp wide, centered under the 80 dp plaque with 10 dp
                    // on each side. ContentScale.Fit shows the whole cover here, while the winner
                    // cover uses Crop.
                    top.linkTo(ruLeftIcon.bottom, 25.dp)
                    start.linkTo(ruLeftIcon.start)
                    end.linkTo(ruLeftIcon.end)
                    width = Dimension.value(60.dp)
                }
                    .clip(RoundedCornerShape(dimens.gameCoverCornerRadius))
                    .clickable(onClick = onLeftRunnerUpClick),
                placeholder = painterResource(CoreR.drawable.no_cover_placeholder),
                error = painterResource(CoreR.drawable.no_cover_placeholder),
                contentScale = ContentScale.Fit
            )
        }

        // ── Right runner-up ───────────────────────────────────────────────
        if (runnerUpRightUrl.isNotBlank()) {
            val context = androidx.compose.ui.platform.LocalContext.current
            val rightRequest = coil.request.ImageRequest.Builder(context)
                .data(runnerUpRightUrl)
                .dispatcher(kotlinx.coroutines.Dispatchers.IO)
                .memoryCacheKey(runnerUpRightUrl)
                .diskCacheKey(runnerUpRightUrl)
                .placeholder(CoreR.drawable.no_cover_placeholder)
                .error(CoreR.drawable.no_cover_placeholder)
                .fallback(CoreR.drawable.no_cover_placeholder)
                .diskCachePolicy(coil.request.CachePolicy.ENABLED)
                .memoryCachePolicy(coil.request.CachePolicy.ENABLED)
                .build()

            Image(
                painter = painterResource(R.drawable.goty_run_plaque),
                contentDescription = "",
                modifier = Modifier.constrainAs(ruRightIcon) {
                    // This mirrors the left column, centered between the winner cover's end and
                    // the parent end. In a 360 dp row that space is 240 to 360 dp, so the plaque
                    // lands at 260 to 340 dp.
                    top.linkTo(winnerImage.top, 20.dp)
                    start.linkTo(winnerImage.end)
                    end.linkTo(parent.end)
                    width = Dimension.value(80.dp)
                    height = Dimension.value(80.dp)
                }
            )

            VerticalDivider(
                modifier = Modifier.constrainAs(ruRightDivider) {
                    start.linkTo(ruRightIcon.start)
                    end.linkTo(ruRightIcon.end)
                    // As on the left, the line starts 4 dp inside the plaque and stretches down to
                    // the cover's top.
                    top.linkTo(ruRightIcon.bottom, (-4).dp)
                    bottom.linkTo(ruRightImage.top)
                    width = Dimension.value(2.dp)
                    height = Dimension.fillToConstraints
                },
                color = Color(0xFF009EDC)
            )

            AsyncImage(
                model = rightRequest,
                contentDescription = "",
                modifier = Modifier.constrainAs(ruRightImage) {
                    // The right cover uses the same 25 dp gap, 60 dp width and centering under its
                    // plaque as the left cover, so both sides stay symmetric.
                    top.linkTo(ruRightIcon.bottom, 25.dp)
                    start.linkTo(ruRightIcon.start)
                    end.linkTo(ruRightIcon.end)
                    width = Dimension.value(60.dp)
                }
                    .clip(RoundedCornerShape(dimens.gameCoverCornerRadius))
                    .clickable(onClick = onRightRunnerUpClick),
                placeholder = painterResource(CoreR.drawable.no_cover_placeholder),
                error = painterResource(CoreR.drawable.no_cover_placeholder),
                contentScale = ContentScale.Fit
            )
        }
    }
}
