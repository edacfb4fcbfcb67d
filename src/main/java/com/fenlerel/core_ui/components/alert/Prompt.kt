/*
 * Shows a modal alert with a centered title, an optional message and a set of tappable actions.
 * Colors and button sizes come from the theme and dimension composition locals. Each action's
 * label is resolved to text and laid out in one of two layouts, chosen by how many actions there
 * are. Tapping an action runs only that action's callback. Closing the dialog is left to the
 * caller through onDismiss. Two private helpers map each action type to a background color and a
 * text color.
 */
package com.fenlerel.core_ui.components.alert

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_domain.domain.model.PromptAction
import com.fenlerel.core_domain.domain.model.PromptActionType
import com.fenlerel.core_ui.components.generic.AutoResizeText
import com.fenlerel.core_ui.components.generic.FontSizeRange
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.theme.AreaXColors
import com.fenlerel.core_ui.theme.LocalAreaXColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Prompt(
    title: String,
    message: String,
    actions: List<PromptAction>,
    onDismiss: () -> Unit
) {
    // The context is read here because action titles are resolved with asString(context) instead
    // of being plain strings.
    val colors = LocalAreaXColors.current
    val context = LocalContext.current
    val dimens = LocalDimens.current

    // The dialog stays on screen for as long as Prompt is composed. A back press or outside tap
    // only calls onDismiss, so the caller must stop composing Prompt to hide it.
    BasicAlertDialog(onDismissRequest = onDismiss) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            color = colors.alertBackgroundColor,
            tonalElevation = AlertDialogDefaults.TonalElevation
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    color = colors.alertTitleColor,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )

                // When the message is blank, both the text and its 10dp spacer are skipped, so the
                // buttons sit 20dp below the title.
                if (message.isNotBlank()) {
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        text = message,
                        color = colors.alertMessageColor,
                        fontSize = 15.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp
                    )
                }

                Spacer(modifier = Modifier.height(20.dp))

                // Up to two actions sit side by side; more are stacked as full-width buttons
                if (actions.size < 3) {
                    // With an empty list this row is composed with no children, which leaves only
                    // onDismiss as a way out of the dialog.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(15.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Each label gets weight(1f), so the actions split the width equally. With
                        // two actions, each gets half the row minus 7.5dp of the 15dp gap. The
                        // label font may shrink toward 10.sp, from the dimension font size, to
                        // stay on one line.
                        actions.forEach { action ->
                            AutoResizeText(
                                text = action.title.asString(context),
                                fontSizeRange = FontSizeRange(
                                    min = 10.sp,
                                    max = dimens.alertButtonFontSize
                                ),
                                modifier = Modifier
                                    .weight(1f)
                                    .height(dimens.alertButtonHeight)
                                    .background(
                                        color = actionBackgroundColor(colors, action.type),
                                        shape = RoundedCornerShape(4.dp)
                                    )
                                    .clickable(
                                        onClick = { action.action.invoke() }
                                    )
                                    .padding(start = 10.dp, end = 10.dp)
                                    .wrapContentHeight(Alignment.CenterVertically),
                                color = actionTextColor(action.type),
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Center,
                                maxLines = 1
                            )
                        }
                    }
                } else {
                    // Spacers go only between buttons, never before the first one. Three actions
                    // therefore get two 10dp gaps.
                    actions.forEachIndexed { index, action ->
                        if (index > 0) {
                            Spacer(modifier = Modifier.height(10.dp))
                        }
                        // Every button fills the width and uses the same fixed height as the
                        // side-by-side labels, so both layouts have matching button heights.
                        Button(
                            onClick = { action.action.invoke() },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(dimens.alertButtonHeight),
                            shape = RoundedCornerShape(4.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = actionBackgroundColor(colors, action.type),
                                contentColor = actionTextColor(action.type)
                            )
                        ) {
                            // The text color is passed again here even though contentColor already
                            // holds the same value.
                            Text(
                                text = action.title.asString(context),
                                color = actionTextColor(action.type),
                                fontSize = dimens.alertButtonFontSize
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The when has no else branch, so adding a PromptActionType fails to compile until it gets a color
 * here and in actionTextColor.
 */
private fun actionBackgroundColor(
    colors: AreaXColors,
    type: PromptActionType
): Color = when (type) {
    // DISMISS uses a fixed color literal, so unlike the other two types it does not follow the
    // AreaXColors theme.
    PromptActionType.DISMISS -> Color(0xFFCCCCCC)
    PromptActionType.STANDARD -> colors.highlightColor
    PromptActionType.DESTRUCTIVE -> colors.destructiveAction
}

/**
 * None of these text colors come from the theme. STANDARD and DESTRUCTIVE share white and differ
 * only in their background.
 */
private fun actionTextColor(type: PromptActionType): Color = when (type) {
    PromptActionType.DISMISS -> Color(0xFF727272)
    PromptActionType.STANDARD -> Color.White
    PromptActionType.DESTRUCTIVE -> Color.White
}
