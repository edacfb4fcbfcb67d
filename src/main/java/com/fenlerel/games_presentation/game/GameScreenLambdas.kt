/*
 * Provides composable lambdas for use as content slots. imageErrorPlaceholder receives Coil's
 * error state but ignores it. It draws the landscape placeholder inside a dark, full-width box
 * 200dp high. The 80dp of top and bottom padding leaves 40dp of height, and ContentScale.Fit
 * shrinks the drawable into it while keeping its aspect ratio.
 */
package com.fenlerel.games_presentation.game

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

import com.fenlerel.core_ui.R

// Shown in place of a game image that failed to load
internal val imageErrorPlaceholder: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
    val landscapePlaceholder = R.drawable.landscape_image_placeholder
    Image(
        painter = painterResource(landscapePlaceholder),
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
            .background(Color(0xFF141414))
            .padding(top = 80.dp, bottom = 80.dp),
        contentScale = ContentScale.Fit,
        contentDescription = ""
    )
}

/**
 * Emits no UI; pass it where a composable parameter is required but nothing should be drawn.
 */
internal val emptyContent: @Composable () -> Unit = {

}
