/*
 * Draws a full-width banner, 200 dp tall, that shows the pro logo on the current theme's
 * settings-row colour and calls the supplied onClick when tapped.
 */
package com.fenlerel.store_presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fenlerel.core_ui.theme.localAreaXColors
import com.fenlerel.store_presentation.R

@Composable
fun ProSubscriptionAdvert(
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
            .background(localAreaXColors.current.settingsRowColor)
            .clickable(onClick = onClick)
            .padding(20.dp),
        contentAlignment = Alignment.Center
    ) {
        // The logo fills the padded height (200 − 2 × 20 = 160 dp), and ContentScale.Fit keeps its
        // aspect ratio, so its width follows from the image and it stays centred.
        Image(
            painter = painterResource(R.drawable.pro_logo),
            contentDescription = "",
            modifier = Modifier.fillMaxHeight(),
            contentScale = ContentScale.Fit
        )
    }
}
