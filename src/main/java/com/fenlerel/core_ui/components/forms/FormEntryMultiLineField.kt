/*
 * Draws a themed multi-line text field with a floating label and a list of error messages below
 * it. The caller owns the text: it passes the current value in and gets each edit back through
 * onValueChanged. Colors, corner radius, font sizes and fonts come from composition locals, so the
 * field takes its look from the surrounding theme. A Password keyboard type turns off automatic
 * capitalization.
 */
package com.fenlerel.core_ui.components.forms

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.dimensions.LocalFontSizes
import com.fenlerel.core_ui.theme.Fonts
import com.fenlerel.core_ui.theme.LocalAreaXColors

@Composable
fun FormEntryMultiLineField(
    modifier: Modifier = Modifier,
    text: String,
    onValueChanged: (value: String) -> Unit,
    placeholder: String,
    errors: List<UIText> = emptyList(),
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.Sentences
) {
    // These locals are read once here and shared by the field's border, shape, label, container
    // colors and error text.
    val dimens = LocalDimens.current
    val colors = LocalAreaXColors.current

    //Is Setting Password
    val isPassword = keyboardType == KeyboardType.Password

    // The caller's modifier sizes this Column, and that decides how tall the weighted field can
    // grow.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val fontSize = LocalFontSizes.current
        val fonts = Fonts

        // The typed text uses the normal weight while the label below uses Light, so the two look
        // different in the same font family.
        val entryTextStyle = TextStyle(
            fontSize = fontSize.formEntry,
            fontWeight = FontWeight.Normal,
            fontFamily = fonts.defaultFont
        )

        // The weight(1f, true) modifier makes the field fill whatever height the Column has left
        // after the error lines are measured. Both indicator colors are set to clearColor to hide
        // the underline, and the thin rounded border gives the outline in its place.
        TextField(
            value = text,
            onValueChange = onValueChanged,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, true)
                .border(
                    0.5.dp,
                    colors.formEntryBorderColor,
                    RoundedCornerShape(dimens.formEntryCornerRadius)
                ),
            textStyle = entryTextStyle,
            label = {
                Text(
                    text = placeholder,
                    color = colors.formPlaceholderTextColor,
                    fontFamily = fonts.defaultFont,
                    fontWeight = FontWeight.Light
                )
            },
            keyboardOptions = KeyboardOptions(
                capitalization = if(isPassword) KeyboardCapitalization.Unspecified else capitalization,
                keyboardType = keyboardType,
                imeAction = imeAction
            ),
            visualTransformation = visualTransformation,
            singleLine = false,
            shape = RoundedCornerShape(dimens.formEntryCornerRadius),
            colors = TextFieldDefaults.colors(
                focusedTextColor = colors.primaryTextColor,
                unfocusedTextColor = colors.primaryTextColor,
                focusedContainerColor = colors.formEntryBackgroundColor,
                unfocusedContainerColor = colors.formEntryBackgroundColor,
                cursorColor = colors.primaryTextColor,
                focusedIndicatorColor = colors.clearColor,
                unfocusedIndicatorColor = colors.clearColor
            )
        )

        // Each error is resolved to a string with the current Context and shown in list order. An
        // empty list adds nothing under the field.
        for(error in errors){
            // The spacer goes before each message, so three errors add three 5dp gaps, one above
            // each line.
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = error.asString(LocalContext.current),
                modifier = Modifier.padding(start = 5.dp),
                color = colors.error
            )
        }
    }
}
