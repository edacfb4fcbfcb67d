/*
 * Draws one trophy entry as a Compose row. An image request for the trophy's picture is built from
 * imageUrl and handed to PSNTrophyRowContent, which fills a rounded, clickable box tinted with
 * backgroundColor. When a game name is given, a small label is laid out against that box in the
 * same outer ConstraintLayout.
 */
package com.fenlerel.playstation_network_presentation.trophy

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.psn_domain.model.trophy.PSNTrophyType
import kotlinx.coroutines.Dispatchers

@Composable
fun PSNTrophyRow(
    modifier: Modifier = Modifier,
    name: String,
    detail: String,
    info: String,
    trophyType: PSNTrophyType,
    hidden: Boolean,
    locked: Boolean,
    imageUrl: String,
    progress: Int?,
    rarity: String,
    gameName: String = "",
    backgroundColor: Color,
    onClick: () -> Unit
) {
    val colors = LocalAreaXColors.current
    val dimens = LocalDimens.current

    val context = LocalContext.current
    // The URL serves as both the memory and disk cache key, so rows showing the same image reuse
    // one cached copy. A single placeholder drawable is shown while loading and on failure.
    val request = ImageRequest.Builder(context)
        .dispatcher(Dispatchers.IO)
        .data(imageUrl)
        .memoryCacheKey(imageUrl)
        .diskCacheKey(imageUrl)
        .placeholder(com.fenlerel.core_ui.R.drawable.no_cover_square_placeholder)
        .error(com.fenlerel.core_ui.R.drawable.no_cover_square_placeholder)
        .fallback(com.fenlerel.core_ui.R.drawable.no_cover_square_placeholder)
        .diskCachePolicy(CachePolicy.ENABLED)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .build()

    ConstraintLayout(modifier.fillMaxWidth()) {
        // Both references are created even when the label is skipped; gameNameRef then simply goes
        // unused.
        val (row, gameNameRef) = createRefs()
        // An empty or whitespace-only name, including the default "", hides the label completely.
        if (gameName.isNotBlank()) {
            // The first padding sits outside the clip and background, moving the whole pill 10dp
            // inward. The second sits inside the background, so it only spaces the text within the
            // pill.
            Text(
                modifier = Modifier
                    .constrainAs(gameNameRef) {
                        // The label's position is computed from the row reference, so it always
                        // sits relative to the trophy box.
                        PSNTrophyRowMainConstraints(row).invoke(this)
                    }
                    .padding(start = 10.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(colors.displayViewBackgroundColor)
                    .padding(
                        start = 10.dp,
                        top = 15.dp,
                        end = 10.dp
                    ),
            text = gameName,
            color = colors.primaryTextColor,
            fontSize = 11.sp,
            maxLines = 1
            )
        }
        // Padding comes before clip, background and clickable. This keeps the 10dp side margins
        // transparent and outside the tap area.
        ConstraintLayout(
            modifier = Modifier
                .constrainAs(row) {
                    PSNTrophyRowParentConstraints.invoke(this)
                }
                .fillMaxWidth()
                .padding(start = 10.dp, end = 10.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(backgroundColor)
                .clickable { onClick() }
        ) {
            // A fresh Modifier is passed here, so the caller's modifier only affects the outer
            // layout.
            PSNTrophyRowContent(
                colors = colors,
                dimens = dimens,
                hidden = hidden,
                locked = locked,
                request = request,
                trophyType = trophyType,
                rarity = rarity,
                name = name,
                detail = detail,
                info = info,
                progress = progress,
                modifier = Modifier
            )
        }
    }
}
