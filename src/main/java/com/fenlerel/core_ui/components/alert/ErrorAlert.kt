/*
 * Shows a modal error dialog with a centered title, an optional message and a full-width OK
 * button, all colored from the theme's LocalAreaXColors. The caller decides whether the dialog is
 * shown. Dismissing it (back press or outside tap) and pressing OK both invoke the same onDismiss
 * callback, and the caller must stop composing ErrorAlert there for the dialog to close.
 */
package com.fenlerel.core_ui.components.alert

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_ui.R
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.LocalAreaXColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ErrorAlert(
    title: String,
    message: String,
    onDismiss: () -> Unit
) {
    // These are read from CompositionLocals, so the colors and the button font size follow
    // whatever values the surrounding theme provides.
    val areaXColors = LocalAreaXColors.current
    val dimens = LocalDimens.current

    // BasicAlertDialog supplies only the window and the dismiss handling, while the Surface below
    // draws the whole visible card.
    BasicAlertDialog(
        onDismissRequest = onDismiss,
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            color = areaXColors.alertBackgroundColor,
            tonalElevation = AlertDialogDefaults.TonalElevation,
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = title,
                    color = areaXColors.alertTitleColor,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )

                // A blank message (empty or only whitespace) drops both the text and its 10dp
                // spacer, so the title sits alone above the 20dp gap before the button.
                if (message.isNotBlank()) {
                    Spacer(Modifier.height(10.dp))
                    Text(
                        text = message,
                        color = areaXColors.alertMessageColor,
                        fontSize = 15.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp
                    )
                }

                Spacer(Modifier.height(20.dp))

                // The button has a fixed 50dp height and the highlight color, and its content
                // color is forced to white both here and on the Text below.
                Button(
                    onClick = onDismiss,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp),
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = areaXColors.highlightColor,
                        contentColor = Color.White
                    ),
                ) {
                    // The label comes from the core_ui string resource, so it follows the app's
                    // localization, and its font size is the only value taken from dimens.
                    Text(
                        text = stringResource(R.string.ok),
                        color = Color.White,
                        fontSize = dimens.alertButtonFontSize
                    )
                }
            }
        }
    }
}
