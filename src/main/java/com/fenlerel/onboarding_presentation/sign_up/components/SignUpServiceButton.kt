/*
 * Draws a pill-shaped button with a fixed connect label in white on a background colour chosen by
 * the caller, and calls onClick when it is tapped. Its size and corner radius match AvatarButton,
 * so the two line up when stacked.
 */
package com.fenlerel.onboarding_presentation.sign_up.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.onboarding_presentation.R

@Composable
fun SignUpServiceButton(
    color: Color,
    onClick: () -> Unit
) {
    // wrapContentSize(Alignment.Center) comes last, so the text is measured at its natural size
    // and centred both ways inside the 220 by 54 box. textAlign alone would centre it only
    // horizontally. Because it comes after clickable, the whole pill stays tappable.
    Text(
        text = stringResource(R.string.connect),
        modifier = Modifier
            .width(220.dp)
            .height(54.dp)
            .background(color, RoundedCornerShape(27.dp))
            .clickable { onClick() }
            .wrapContentSize(Alignment.Center),
        color = Color.White,
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center
    )
}
