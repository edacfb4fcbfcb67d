/*
 * Draws a form input: an optional heading, a single-line Material 3 text field styled from the app
 * theme, and one message line per validation error underneath. The field keeps no state of its
 * own. The caller passes the current text and must feed each edit from onValueChanged back into
 * text, or typed characters will not appear. Colors, sizes and fonts are read from composition
 * locals, so the surrounding theme must provide them.
 */
package com.fenlerel.core_ui.components.forms

import androidx.compose.foundation.border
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
import com.fenlerel.core_ui.dimensions.localDimens
import com.fenlerel.core_ui.dimensions.localFontSizes
import com.fenlerel.core_ui.theme.Fonts
import com.fenlerel.core_ui.theme.localAreaXColors

/**
 * Only text, onValueChanged and placeholder are required. With the defaults there is no heading
 * and no errors, and the field uses a plain text keyboard with sentence capitalization and
 * autocorrect off.
 */
@Composable
fun FormEntryField(
    modifier: Modifier = Modifier,
    title: String = "",
    text: String,
    onValueChanged: (String) -> Unit,
    placeholder: String,
    errors: List<UIText> = emptyList(),
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.Sentences,
    autoCorrect: Boolean = false
) {
    // Reading these locals here makes the field recompose with new values whenever an enclosing
    // provider changes them.
    val dimens = localDimens.current
    val colors = localAreaXColors.current
    val fontSizes = localFontSizes.current
    // The context is used only to turn each UIText error into the string shown below the field.
    val context = LocalContext.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A blank title, such as the default empty string or only spaces, drops both the heading
        // and its 15 dp gap, so the field starts at the top of the column.
        if (title.isNotBlank()) {
            Text(
                text = title, color = colors.primaryTextColor, fontWeight = FontWeight.Medium,
                fontSize = 15.sp, lineHeight = 20.sp
            )

            Spacer(modifier = Modifier.height(15.dp))
        }

        // The border and the field's own shape use the same corner radius, so the outline follows
        // the rounded container. The underline indicator takes clearColor in both focus states.
        // The placeholder goes into the label slot, so it shows inside the empty field and moves
        // above the text once the field is focused or filled.
        TextField(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimens.formEntryFieldHeight)
                .border(
                    width = 0.5.dp,
                    color = colors.formEntryBorderColor,
                    shape = RoundedCornerShape(dimens.formEntryCornerRadius)
                ),
            value = text,
            onValueChange = onValueChanged,
            label = {
                Text(
                    placeholder, fontFamily = Fonts.defaultFont,
                    fontWeight = FontWeight.Light, color = colors.formPlaceholderTextColor
                )
            },
            shape = RoundedCornerShape(dimens.formEntryCornerRadius),
            colors = TextFieldDefaults.colors(
                focusedTextColor = colors.primaryTextColor,
                unfocusedTextColor = colors.primaryTextColor,
                focusedContainerColor = colors.formEntryBackgroundColor,
                unfocusedContainerColor = colors.formEntryBackgroundColor,
                cursorColor = colors.primaryTextColor,
                focusedIndicatorColor = colors.clearColor,
                unfocusedIndicatorColor = colors.clearColor
            ),
            singleLine = true,
            textStyle = TextStyle(
                fontSize = fontSizes.formEntry,
                fontWeight = FontWeight.Normal,
                fontFamily = Fonts.defaultFont
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = keyboardType,
                // Password fields never auto-capitalize
                capitalization =
                if (keyboardType == KeyboardType.Password) KeyboardCapitalization.Unspecified else capitalization,
                autoCorrect = autoCorrect,
                imeAction = imeAction
            ),
            visualTransformation = visualTransformation
        )

        // Errors appear in list order, each after its own 5 dp gap. An empty list adds nothing,
        // while two errors add two gaps and two lines.
        errors.forEach { error ->
            Spacer(modifier = Modifier.height(5.dp))
            // The 5 dp start padding sets each message slightly in from the field's left edge.
            Text(
                modifier = Modifier.padding(start = 5.dp),
                text = error.asString(context), color = colors.error
            )
        }
    }
}
