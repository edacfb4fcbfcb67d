/*
 * Shows a titled, padded column with two equal-width, tappable text options for choosing how
 * selected tags combine in a tag filter. The caller owns the selection: the current
 * ListTagsOperator comes in as a parameter and each option only calls its callback. The highlight
 * therefore moves only after the caller passes back a new operator. Each option computes its own
 * background from that operator.
 */
package com.fenlerel.sort_filter_presentation.tags.sort_filter.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.sort_filter_presentation.R
import com.fenlerel.tags_domain.model.sort_filter.ListTagsOperator

/**
 * A composable function that represents a row of two selectable options for choosing an operator.
 *
 * @param modifier Modifier for styling and layout adjustments.
 * @param operator The currently selected [ListTagsOperator].
 * @param title The title of the selection.
 * @param onAnySelectedTags Callback triggered when the "Any Selected Tags" option is clicked.
 * @param onAllSelectedTags Callback triggered when the "All Selected Tags" option is clicked.
 */
@Composable
fun TagsSortFilterOperatorRow(
    modifier: Modifier = Modifier,
    operator: ListTagsOperator,
    title: String,
    onAnySelectedTags: () -> Unit,
    onAllSelectedTags: () -> Unit,
) {
    // The caller's modifier comes first in the chain, so the 20dp side and 10dp top insets are
    // added inside whatever size or placement the caller sets.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, top = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = LocalAreaXColors.current.primaryTextColor,
            fontSize = 14.sp
        )

        Spacer(modifier = Modifier.height(20.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Highlights only when the operator equals ANY_SELECTED_TAGS. If the operator is
            // neither of the two values checked here, both options stay transparent.
            val anyOperatorColor = when {
                operator == ListTagsOperator.ANY_SELECTED_TAGS -> LocalAreaXColors.current.highlightColor
                else -> Color.Transparent
            }

            // Background comes before clickable and padding, so the rounded highlight and the
            // touch area both include the 10dp vertical padding around the text.
            Text(
                text = stringResource(id =  R.string.any_selected_tags),
                modifier = Modifier
                    .weight(1f)
                    .background(anyOperatorColor, RoundedCornerShape(6.dp))
                    .clickable {
                        // Clicking does not change the highlight itself; it changes only once the
                        // caller recomposes with an updated operator.
                        onAnySelectedTags()
                    }
                    .padding(top = 10.dp, bottom = 10.dp),
                textAlign = TextAlign.Center
            )

            val allOperatorColor = when {
                // Mirrors the any-option check, so at most one option is highlighted for any
                // single operator value.
                operator == ListTagsOperator.ALL_SELECTED_TAGS -> LocalAreaXColors.current.highlightColor
                else -> Color.Transparent
            }

            Text(
                text = stringResource(id =  R.string.all_selected_tags),
                modifier = Modifier
                    .weight(1f)
                    .background(allOperatorColor, RoundedCornerShape(6.dp))
                    .clickable {
                        // Tapping the already selected option still fires its callback, since
                        // nothing here skips repeated selections.
                        onAllSelectedTags()
                    }
                    .padding(top = 10.dp, bottom = 10.dp),
                textAlign = TextAlign.Center
            )
        }
    }
}
