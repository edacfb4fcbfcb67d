/*
 * Renders a labelled single-line input inside a rounded card: a title, a Material 3 TextField and
 * any validation messages stacked below it. The caller owns the text, so each keystroke is handed
 * to onValueChanged and the field only shows whatever value comes back as text. Colors, corner
 * radius and the entry font size are read from composition locals of the surrounding theme, so one
 * call site picks up theme changes without new arguments.
 */
package com.fenlerel.core_ui.components.forms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.unit.sp
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.dimensions.LocalFontSizes
import com.fenlerel.core_ui.theme.Fonts
import com.fenlerel.core_ui.theme.LocalAreaXColors

/**
 * Keyboard type, IME action, visual transformation and capitalization go straight into the field's
 * keyboard options, except that capitalization is overridden for password keyboards.
 */
@Composable
fun FormEntryTitleTextField(
    modifier: Modifier = Modifier,
    title: String,
    text: String,
    onValueChanged: (String) -> Unit,
    placeholder: String,
    errors: List<UIText> = emptyList(),
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.Sentences
) {

    val dimens = LocalDimens.current

    val colors = LocalAreaXColors.current

    // With a Password keyboard the capitalization argument is ignored and Unspecified is sent, so
    // the Sentences default never asks the keyboard to capitalize a secret; hiding the characters
    // still depends on passing a visualTransformation, which defaults to None.
    val isPasswordField = keyboardType == KeyboardType.Password

    // The background, shape and padding are chained after the caller's modifier, so padding passed
    // in lands outside the colored card, not inside it.
    Column(
        modifier = modifier.fillMaxWidth()
            .background(
                color = colors.formEntryBackgroundColor,
                shape = RoundedCornerShape(size = dimens.formEntryCornerRadius)
            )
            .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            color = colors.primaryTextColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium
        )

        // The container colors equal the card background, so the field blends into the card and
        // only the indicator line, primary when focused and secondary otherwise, marks the input
        // area.
        TextField(
            value = text,
            onValueChange = onValueChanged,
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp),
            textStyle = TextStyle(
                fontSize = LocalFontSizes.current.formEntry,
                fontWeight = FontWeight.Normal,
                fontFamily = Fonts.defaultFont
            ),
            placeholder = {
                Text(
                    text = placeholder,
                    color = colors.formPlaceholderTextColor,
                    fontFamily = Fonts.defaultFont,
                    fontWeight = FontWeight.Light,
                )
            },
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(
                capitalization = if(isPasswordField) KeyboardCapitalization.Unspecified else capitalization,
                keyboardType = keyboardType,
                imeAction = imeAction,
            ),
            singleLine = true,
            shape = RoundedCornerShape(size = dimens.formEntryCornerRadius),
            colors = TextFieldDefaults.colors(
                focusedTextColor = colors.primaryTextColor,
                unfocusedTextColor = colors.primaryTextColor,
                focusedContainerColor = colors.formEntryBackgroundColor,
                unfocusedContainerColor = colors.formEntryBackgroundColor,
                cursorColor = colors.primaryTextColor,
                focusedIndicatorColor = colors.primaryTextColor,
                unfocusedIndicatorColor = colors.secondaryTextColor
            )
        )

        // Each error adds a 5 dp spacer and one message in list order; an empty list adds nothing,
        // so the card holds just the title and field, and two errors add two spaced lines.
        errors.forEach { error ->
            Spacer(modifier = Modifier.height(5.dp))
            // The message is resolved against the current Context on every recomposition.
            Text(
                text = error.asString(LocalContext.current),
                color = colors.error,
                modifier = Modifier.padding(start = 5.dp)
            )
        }
    }
}
