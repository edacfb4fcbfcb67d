/*
 * Lays out one trophy row inside the caller's ConstraintLayout and places each element with the
 * PSNTrophyRow constraint helpers. The hidden and locked flags choose an overlay image and dim the
 * type icon. A null progress leaves out both the percentage text and the bar.
 */
package com.fenlerel.playstation_network_presentation.trophy

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.fenlerel.core_ui.components.chart.ProgressBar
import com.fenlerel.core_ui.dimensions.Dimens
import com.fenlerel.core_ui.theme.AreaXColors
import com.fenlerel.playstation_network_presentation.R
import com.fenlerel.psn_domain.model.trophy.PSNTrophyType

/**
 * Inside of a trophy row: the trophy image on the left (covered by the hidden or locked art when
 * either applies), name, detail and info text in the middle, and the trophy type icon with its
 * rarity and, when known, the progress on the right.
 */
@Composable
internal fun ConstraintLayoutScope.PSNTrophyRowContent(
    colors: AreaXColors,
    dimens: Dimens,
    hidden: Boolean,
    locked: Boolean,
    request: ImageRequest,
    trophyType: PSNTrophyType,
    rarity: String,
    name: String,
    detail: String,
    info: String,
    progress: Int?,
    modifier: Modifier
) {
    // All nine references are created even when the flags or a null progress leave some elements
    // out. An unused reference is never constrained.
    val (icon, fillIcon, nameText, detailText, infoText, trophyIcon, rarityText, progressText, progressBar) = createRefs()

    AsyncImage(
        model = request,
        contentDescription = name,
        modifier = Modifier
            .constrainAs(icon, PSNTrophyRowIconConstraints)
            .clip(RoundedCornerShape(6.dp))
    )
    // Hidden wins over locked, so a trophy that is both shows the hidden art. The overlay is
    // constrained against the icon reference.
    if (hidden || locked) {
        Image(
            painter = painterResource(if (hidden) R.drawable.trophy_hidden else R.drawable.trophy_locked),
            contentDescription = "",
            modifier = Modifier.constrainAs(fillIcon, PSNTrophyRowFillIconConstraints(icon))
        )
    }
    // The name and detail constraints both receive hidden. The name is also bounded by the image
    // and the trophy type icon.
    Text(
        text = name,
        color = colors.primaryTextColor,
        fontSize = 15.sp,
        modifier = Modifier.constrainAs(nameText, PSNTrophyRowTextConstraints(icon, trophyIcon, hidden))
    )
    Text(
        text = detail,
        color = colors.secondaryTextColor,
        fontSize = 12.sp,
        modifier = Modifier.constrainAs(detailText, PSNTrophyRowNameConstraints(nameText, hidden))
    )
    // The info text is placed from both the name and the detail references.
    Text(
        text = info,
        color = colors.secondaryTextColor,
        fontSize = 11.sp,
        modifier = Modifier.constrainAs(infoText, PSNTrophyRowDetailConstraints(nameText, detailText))
    )
    // A locked trophy draws its type icon at alpha 0.5 instead of 1.
    Image(
        painter = painterResource(trophyType.icon),
        contentDescription = "",
        modifier = Modifier
            .constrainAs(trophyIcon, PSNTrophyRowTrophyIconConstraints)
            .alpha(if (locked) 0.5f else 1f)
    )
    Text(
        text = rarity,
        color = colors.secondaryTextColor,
        fontSize = 11.sp,
        textAlign = TextAlign.Center,
        modifier = Modifier.constrainAs(rarityText, PSNTrophyRowTrophyIconInnerConstraints(trophyIcon))
    )
    // The value is printed as a whole number followed by a percent sign, so 42 gives "42%". The
    // text may refer to progressBar before the bar is composed, because constraint references only
    // need to exist.
    if (progress != null) {
        Text(
            text = "$progress%",
            color = colors.secondaryTextColor,
            fontSize = 11.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.constrainAs(progressText, PSNTrophyRowProgressConstraints(trophyIcon, progressBar))
        )
        // Each side of the bar is inset 10 dp from the trophy icon's edges, and the bar sits 10 dp
        // above the row bottom. fillToConstraints makes its width the icon width minus 20 dp, and
        // its height is fixed at 4 dp.
        ProgressBar(
            modifier = Modifier
                .constrainAs(progressBar) {
                    start.linkTo(trophyIcon.start, 10.dp)
                    end.linkTo(trophyIcon.end, 10.dp)
                    bottom.linkTo(parent.bottom, 10.dp)
                    width = Dimension.fillToConstraints
                }
                .height(4.dp),
            progress = progress,
            progressColor = colors.psnLight,
            emptyColor = colors.secondaryTextColor
        )
    }
}
