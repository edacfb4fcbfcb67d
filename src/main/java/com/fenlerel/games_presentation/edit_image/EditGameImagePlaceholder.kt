/*
 * Renders the image section of a game edit form: a cover preview or an empty-cover placeholder, an
 * upload button and, when an image exists, a delete action. A non-null bitmap takes precedence
 * over the url, and a blank url counts as no image. The placeholder box and the upload button both
 * call onClick, while onDelete is reachable only through the delete text. The caller holds the
 * state; this composable only reads url and bitmap and reports taps.
 */
package com.fenlerel.games_presentation.edit_image

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.components.button.SmallFormButton
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.extensions.dashedBorder
import com.fenlerel.core_ui.theme.LocalAreaXColors
import kotlinx.coroutines.Dispatchers

@Composable
internal fun EditGameImagePlaceholder(
    modifier: Modifier = Modifier,
    placeholderText: String,
    buttonText: String,
    url: String,
    bitmap: Bitmap?,
    onClick: () -> Unit,
    onDelete: () -> Unit,
) {
    // Colors and dimensions come from composition locals, so they follow whatever provider wraps
    // this call.
    val colors = LocalAreaXColors.current
    val dimens = LocalDimens.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Cases are checked in order: bitmap, then non-blank url, then placeholder, so a bitmap
        // with a non-blank url still shows the bitmap.
        if (bitmap != null) {
            // Only the height is fixed at 140.dp; with ContentScale.Fit the width follows the
            // image's aspect ratio, and the clip rounds the corners.
            Image(
                painter = rememberAsyncImagePainter(
                    model = bitmap,
                ),
                contentDescription = "",
                modifier = Modifier
                    .height(140.dp)
                    .clip(RoundedCornerShape(dimens.gameCoverCornerRadius)),
                contentScale = ContentScale.Fit,
            )
        } else if (url.isNotBlank()) {
           // The url serves as both the memory and the disk cache key, with both caches enabled.
           // Loading runs on the IO dispatcher, and a failed load shows the no-cover drawable
           // instead.
           AsyncImage(
               model = ImageRequest.Builder(LocalContext.current)
                   .data(url)
                   .dispatcher(Dispatchers.IO)
                   .memoryCacheKey(url)
                   .diskCacheKey(url)
                   .error(R.drawable.no_cover_placeholder)
                   .fallback(R.drawable.no_cover_placeholder)
                   .diskCachePolicy(CachePolicy.ENABLED)
                   .memoryCachePolicy(CachePolicy.ENABLED)
                   .build(),
               contentDescription = "",
               modifier = Modifier
                   .height(140.dp)
                   .clip(RoundedCornerShape(dimens.gameCoverCornerRadius)),
               contentScale = ContentScale.Fit
           )
        } else {
            // The empty state has a fixed 110 by 140 dp size, matching the preview height, and a
            // tap calls the same onClick as the upload button.
            Box(
                modifier = Modifier
                    .width(110.dp)
                    .height(140.dp)
                    .dashedBorder(
                        color = Color.White,
                        shape = RoundedCornerShape(10.dp),
                        dashLength = 8.dp,
                        gapLength = 8.dp
                    )
                    .clickable(onClick = onClick),

                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = placeholderText,
                    modifier = Modifier.padding(10.dp),
                    color = colors.primaryTextColor,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )
            }
        }

        Spacer(modifier = Modifier.height(20.dp))

        SmallFormButton(
            buttonTitle = buttonText,
            icon = R.drawable.ic_upload_image,
            onClick = onClick
        )

        // This uses the same condition as the two preview branches, so delete appears exactly when
        // an image is shown.
        if (url.isNotBlank() || bitmap != null) {
            Spacer(modifier = Modifier.height(10.dp))
            // Clip comes before clickable so the press ripple is rounded, and padding after
            // clickable keeps the padded area inside the tap target.
            Text(
                text = stringResource(id = com.fenlerel.games_presentation.R.string.delete),
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .clickable(onClick = onDelete)
                    .padding(start = 15.dp, end = 15.dp, top = 5.dp, bottom = 5.dp),
                color = colors.destructiveAction,
                fontSize = 14.sp,
            )
        }

        // Bottom spacing is added in every case, after the delete text when it is present.
        Spacer(modifier = Modifier.height(10.dp))
    }
}
