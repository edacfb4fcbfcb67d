/*
 * Draws a full-screen, vertically centred placeholder for an empty list, with a title, a message
 * and, when a label is given, one action button. Text colours come from the theme's composition
 * locals. The button fill comes from the color parameter, so each caller can set its own accent.
 */
package com.fenlerel.core_ui.components.lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.dimensions.LocalFontSizes
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.core_ui.theme.PSNLight
import com.fenlerel.core_ui.theme.Fonts

@Composable
fun EmptyState(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
    buttonTitle: String?,
    color: Color = Color.PSNLight,
    onClick: () -> Unit,
) {
    // These theme values are read once here and shared by every child below.
    val colors = LocalAreaXColors.current
    val dimens = LocalDimens.current

    // fillMaxSize with Arrangement.Center places the group in the vertical middle, while
    // Alignment.Start keeps the text left-aligned inside the 30 dp side insets.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(start = 30.dp, end = 30.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = colors.primaryTextColor,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium
        )

        Spacer(modifier = Modifier.height(5.dp))

        Text(
            text = message,
            color = colors.secondaryTextColor,
            fontSize = 16.sp,
            lineHeight = 22.sp
        )

        // A null, empty or whitespace-only label hides both the spacer and the button, so onClick
        // can never fire. For example, buttonTitle = "  " shows only the title and the message.
        if (!buttonTitle.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(10.dp))

            Button(
                modifier = Modifier.height(46.dp),
                onClick = onClick,
                shape = RoundedCornerShape(dimens.formButtonCornerRadius),
                colors = ButtonDefaults.buttonColors(
                    containerColor = color
                ),
            ) {
                // buttonTitle is known to be non-null here, because the contract of isNullOrBlank
                // smart-casts it after the check above.
                Text(
                    modifier = Modifier
                        .padding(start = 20.dp, end = 20.dp),
                    text = buttonTitle,
                    color = colors.primaryButtonTextColor,
                    fontSize = LocalFontSizes.current.formButton,
                    fontFamily = Fonts.defaultFont,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}
