/*
 * Renders a white, round-cornered sign-in button whose content is a logo image, a gap and a fixed
 * black label, sized from the shared dimensions local. The caller's modifier handles placement,
 * while this code fixes the height to the form button height, and the click handler is passed
 * straight to the Button.
 */
package com.fenlerel.core_ui.components.forms

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun GoogleButton(modifier: Modifier, onClick: () -> Unit) {
    val dimens = LocalDimens.current
    val colors = LocalAreaXColors.current

    // The Box carries the fixed height and the Button fills it, so the whole box area responds to
    // clicks.
    Box(
        modifier = modifier.height(dimens.formButtonHeight),
        contentAlignment = Alignment.TopStart
    ) {
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxSize(),
            shape = RoundedCornerShape(dimens.formButtonCornerRadius),
            colors = ButtonDefaults.buttonColors(containerColor = Color.White),
        ) {
            Row {
                // The logo stays 24.dp whatever the dimensions say, and is centred vertically
                // against the label.
                Image(
                    painter = painterResource(R.drawable.google_g_logo),
                    contentDescription = "Sign in with Google Icon",
                    modifier = Modifier.size(24.dp).align(Alignment.CenterVertically)
                )
                // The gap is two thirds of the horizontal padding; for example, 24.dp padding
                // gives 16.dp between icon and text.
                Spacer(modifier = Modifier.size(dimens.horizontalPadding / 1.5f))
                Text(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    text = "Sign in with Google",
                    color = Color.Black
                )
            }
        }
    }
}
