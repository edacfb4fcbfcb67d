/*
 * Builds the top of the connections list: a spacer, the title and a search field. The field's text
 * comes from searchQuery, and three callback objects that share that state and the view model
 * handle typing, submitting and clearing. Each of these callbacks writes searchQuery before
 * calling the view model, so the field and the view model receive the same text.
 */
package com.fenlerel.connections_presentation.connections

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.fenlerel.connections_presentation.R
import com.fenlerel.core_ui.components.forms.SearchField
import com.fenlerel.core_ui.dimensions.FontSizes
import com.fenlerel.core_ui.dimensions.Spacing
import com.fenlerel.core_ui.theme.AreaXColors
import com.fenlerel.core_ui.theme.Fonts

/**
 * Receives layout values, focus and keyboard handles, and the query state from the caller.
 * isLoading is fixed for each instance, so a new instance is needed before the field can show a
 * changed loading flag.
 */
class SearchHeader(
    private val paddingValues: PaddingValues,
    private val spacing: Spacing,
    private val colors: AreaXColors,
    private val fontSizes: FontSizes,
    private val focusRequester: FocusRequester,
    private val isLoading: Boolean,
    private val searchQuery: MutableState<String>,
    private val viewModel: ConnectionsViewModel,
    private val keyboardController: SoftwareKeyboardController?,
) {
    /**
     * The top spacer adds 40 dp to the top content padding, so a 24 dp inset gives a 64 dp gap.
     * focusRequester is attached to the search field so that focus requests from outside land
     * there, and each composition creates fresh callbacks around the same viewModel and
     * searchQuery.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // Top space below the content padding
        Spacer(modifier = Modifier.height(paddingValues.calculateTopPadding() + 40.dp))

        // Header
        Text(
            text = stringResource(R.string.connections),
            modifier = Modifier
                .padding(start = spacing.newsSidePadding),
            fontSize = fontSizes.mainPageHeader,
            fontWeight = FontWeight.SemiBold,
            color = colors.primaryTextColor,
            fontFamily = Fonts.defaultFont,
        )

        // Search field
        SearchField(
            modifier = Modifier
                .padding(horizontal = 15.dp)
                .focusRequester(focusRequester),
            placeholder = stringResource(R.string.enter_search_term),
            query = searchQuery.value,
            isLoading = isLoading,
            onQueryChange = SearchTextChanged(viewModel, searchQuery),
            onSearch = SearchSubmitted(keyboardController, viewModel, searchQuery),
            onClear = ClearSearch(keyboardController, viewModel, searchQuery),
        )
    }
}
