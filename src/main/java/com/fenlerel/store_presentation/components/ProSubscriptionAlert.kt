/*
 * Shows a modal upgrade prompt with a logo, a title, an optional message and a vertical stack of
 * full-width buttons: subscribe, an optional continue button, then cancel. All three buttons are
 * drawn by the shared button composable below, each with its own colors and callback. Dialog
 * colors come from the LocalAreaXColors composition local. Button height and font size come from
 * LocalDimens.
 */
package com.fenlerel.store_presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.AreaXColors
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.core_ui.theme.PSNLight
import com.fenlerel.store_presentation.R

/**
 * Both button titles default to string resources, which is allowed because default values of a
 * composable's parameters are evaluated in composable scope. Passing null for continueTitle
 * removes the continue button and its spacer.
 */
@Composable
fun ProSubscriptionAlert(
    title: String,
    message: String,
    subscribeTitle: String = stringResource(R.string.unlock_pro_tier),
    continueTitle: String? = stringResource(R.string.save_basic_features),
    onSubscribe: () -> Unit,
    onContinue: () -> Unit,
    onCancel: () -> Unit
) {
    // The theme colors are read once here and shared by the surface, the texts and the continue
    // button.
    val colors = LocalAreaXColors.current
    // Passing onCancel as the dismiss handler makes a back press or a tap outside the dialog
    // behave the same as the cancel button.
    BasicAlertDialog(
        onDismissRequest = onCancel,
        content = {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                color = colors.alertBackgroundColor,
                tonalElevation = AlertDialogDefaults.TonalElevation
            ) {
                Column(modifier = Modifier.padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top) {
                    Image(
                        painter = painterResource(R.drawable.pro_logo),
                        contentDescription = "",
                        modifier = Modifier.size(150.dp)
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(text = title,
                        color = colors.alertTitleColor,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center)
                    // Both empty and whitespace-only messages fail this check, and the message's
                    // 10dp spacer goes with it. In that case the title is followed directly by the
                    // 20dp gap before the buttons.
                    if (message.isNotBlank()) {
                        Spacer(modifier = Modifier.height(10.dp))
                        Text(text = message,
                            color = colors.alertMessageColor,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 20.sp)
                    }
                    Spacer(modifier = Modifier.height(20.dp))

                    // The subscribe button is always shown and is the only one with a fixed
                    // non-theme fill.
                    ProSubscriptionAlertButton(
                        title = subscribeTitle,
                        color = Color.PSNLight,
                        textColor = Color.White,
                        onClick = onSubscribe
                    )

                    // The let block serves only as a null check. Inside it continueTitle is
                    // smart-cast to a non-null String, and its spacer is placed inside so a hidden
                    // button leaves no extra gap.
                    continueTitle?.let {
                        Spacer(modifier = Modifier.height(20.dp))
                        ProSubscriptionAlertButton(
                            title = continueTitle,
                            color = colors.highlightColor,
                            textColor = Color.White,
                            onClick = onContinue
                        )
                    }

                    // Cancel always comes last and uses fixed gray colors instead of theme colors.
                    Spacer(modifier = Modifier.height(20.dp))
                    ProSubscriptionAlertButton(
                        title = stringResource(R.string.cancel),
                        color = Color(0xFFCCCCCC),
                        textColor = Color(0xFF727272),
                        onClick = onCancel
                    )
                }
            }
        }
    )
}

/**
 * Renders one full-width dialog button with rounded corners, a caller-chosen fill color and a
 * caller-chosen label color. The button's content color is set to white, but the Text below passes
 * its own color, so textColor is what the label shows. For example, the cancel button gets a gray
 * label on a light gray fill.
 */
@Composable
fun ProSubscriptionAlertButton(
    title: String,
    color: Color,
    textColor: Color,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(LocalDimens.current.alertButtonHeight),
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = color,
            contentColor = Color.White
        )
    ) {
        // The explicit color overrides the content color supplied by the Button.
        Text(text = title,
            color = textColor,
            fontSize = LocalDimens.current.alertButtonFontSize)
    }
}
