/*
 * Draws one card of the new-version walkthrough: a full-width, rounded, dark column with an
 * optional image on top, then a centered title and message in the theme's text colors. Callers
 * supply plain strings and a nullable drawable resource id.
 */
package com.fenlerel.walkthrough_presentation.new_version

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.theme.localAreaXColors

/**
 * image is a drawable resource id; null leaves the image out, and the 30dp spacer then sits
 * directly under the card's top edge.
 */
@Composable
fun NewVersionItemColumn(
    title: String,
    message: String,
    image: Int?
) {
    val colors = localAreaXColors.current

    // Clipping before the background makes the fill follow the 20dp rounded corners; in the
    // reverse order the square background would show past them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(color = Color(0xFF262629)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (image != null) {
            // FillWidth scales the image to the card's width and keeps its aspect ratio, so the
            // image's height follows the picture.
            Image(
                painter = painterResource(image),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
        }

        Spacer(modifier = Modifier.height(30.dp))

        // lineHeight equals fontSize here, so wrapped title lines sit tight with no extra leading.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp),
            text = title,
            color = colors.primaryTextColor,
            fontSize = 30.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            lineHeight = 30.sp
        )

        Spacer(modifier = Modifier.height(15.dp))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp),
            text = message,
            color = colors.secondaryTextColor,
            fontSize = 18.sp,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        )

        Spacer(modifier = Modifier.height(10.dp))
    }
}
