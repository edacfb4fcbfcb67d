/*
 * Renders a single-line search input that keeps no text state of its own: the caller owns the
 * query and receives every edit through onQueryChange, so the field shows only what the caller
 * passes back. A rounded pill is drawn first inside a centered Box, and a TextField with
 * transparent containers is layered over it, so the pill acts as the visible background. While
 * isLoading is true the leading slot shows a spinner in place of the search icon. The trailing
 * clear icon appears only for a non-empty query, and pressing the keyboard's Done key hands the
 * current query to onSearch.
 */
package com.fenlerel.core_ui.components.forms

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.dimensions.LocalFontSizes
import com.fenlerel.core_ui.theme.Fonts
import com.fenlerel.core_ui.theme.LocalAreaXColors

/**
 * This is the text box to search query text.
 */
@Composable
fun SearchField(
    modifier: Modifier = Modifier,
    query: String,
    placeholder: String,
    isLoading: Boolean = false,
    onQueryChange: (String) -> Unit,
    onSearch: (query: String) -> Unit,
    onClear: () -> Unit
) {
    // Colors come from a composition local, so the field follows whichever theme provider encloses
    // it.
    val colors = LocalAreaXColors.current
    val dimens = LocalDimens.current

    // Children of this Box are stacked in declaration order and centered, so the later TextField
    // draws over the earlier pill.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {

        // The pill is 44dp tall with a 22dp corner radius, which is half its height and gives
        // fully round ends. It is shorter than the TextField's 56dp minimum, so centering leaves
        // about 6dp of field above and below it.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .clip(RoundedCornerShape(22.dp))
            .background(colors.searchBarBackgroundColor)
        )

        // Edits go straight to the caller, so if the caller does not write them back into query,
        // typing has no visible effect. Words are auto-capitalized, and autocorrect is off. The
        // Done key searches with the query value from the latest recomposition.
        TextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp),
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
                              fontWeight = FontWeight.Light
                          )
            },
            leadingIcon = {
                if(isLoading) {
                    // The 25dp spinner has no start padding, unlike the search icon, so it sits at
                    // a different horizontal offset while loading.
                    CircularProgressIndicator(
                        modifier = Modifier.size(25.dp),
                        color = colors.loadingSpinnerColor,
                        strokeWidth = 2.dp,
                        trackColor = colors.loadingSpinnerTrackColor,
                        strokeCap = StrokeCap.Round
                    )
                } else {
                    // Shown whenever isLoading is false, with 20dp start padding that moves it in
                    // from the pill's rounded left end.
                    Icon(
                        imageVector = Icons.Default.Search,
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 20.dp),
                        tint = colors.primaryTextColor,
                    )
                }
            },
            singleLine = true,
            trailingIcon = {
                if (query.isNotEmpty()) {
                    // Hidden for an empty query, since there is nothing to clear. The 4dp clip
                    // bounds the clickable area's ripple to a small rounded square.
                    Icon(imageVector = Icons.Default.Clear, contentDescription = null,
                        modifier = Modifier
                            .padding(end = 20.dp)
                            .clip(
                                shape = RoundedCornerShape(4.dp)
                            )
                            .clickable {
                            // Clearing is left to the caller: this does not call onQueryChange, so
                            // the field empties only if onClear resets the query it passes in.
                            onClear()
                        },
                        tint = colors.primaryTextColor
                    )
                }
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                autoCorrect = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = { onSearch(query) }
            ),
            colors = TextFieldDefaults.colors(
                focusedTextColor = colors.primaryTextColor,
                unfocusedTextColor = colors.primaryTextColor,
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                cursorColor = colors.primaryTextColor,
                focusedIndicatorColor = colors.clearColor,
                unfocusedIndicatorColor = colors.clearColor
            )
        )
    }
}
