/*
 * Renders the "what's new" screen as one scrolling list: a header, one entry per item in the view
 * model's state, then a single finish button. The state comes from viewModel.state, and each
 * item's title and message are resolved to strings with the local context before they reach
 * NewVersionItemColumn. The incoming paddingValues feed both the list's content padding and the
 * fading-edge brush, so the list fills the screen while its content is pushed clear of the top and
 * bottom insets. Pressing the button always calls viewModel.finished() first, then calls exactly
 * one of the two callbacks, chosen by showProOnFinish.
 */
package com.fenlerel.walkthrough_presentation.new_version

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fenlerel.core_ui.components.forms.FormButton
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.extensions.statusAndNavGradient
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.walkthrough_presentation.R

@Composable
fun NewVersionScreen(
    viewModel: NewVersionViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onFinish: () -> Unit,
    onShowProWalkthrough: () -> Unit
) {
    val colors = LocalAreaXColors.current
    val context = LocalContext.current
    // - State
    //
    val state = viewModel.state
    // - Fading Edge Modifier
    //
    val configuration = LocalConfiguration.current
    // The brush is derived from the same paddingValues used for contentPadding below, plus the
    // current configuration, and is applied to the list through fadingEdge.
    val fadingEdgeBrush = Brush.statusAndNavGradient(
        paddingValues = paddingValues,
        config = configuration
    )
    val swipeRefreshState = rememberLazyListState()
    // -- Walkthrough Items
    //
    LazyColumn(
        modifier = Modifier.fillMaxSize().fadingEdge(fadingEdgeBrush),
        state = swipeRefreshState,
        contentPadding = PaddingValues(
            start = 30.dp,
            top = paddingValues.calculateTopPadding() + 10.dp,
            end = 30.dp,
            bottom = paddingValues.calculateBottomPadding() + 10.dp
        ),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        item(key = "header") {
            Text(
                text = stringResource(id = R.string.whats_new),
                modifier = Modifier.fillMaxWidth(),
                color = colors.primaryTextColor,
                fontSize = 36.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(10.dp))
        }
        // These entries have no key, so each is identified by its index; indexing state.items
        // stays in range because the count comes from the same list.
        items(state.items.size) {
            val item = state.items[it]
            NewVersionItemColumn(
                title = item.title.asString(context),
                message = item.message.asString(context),
                image = item.imageResource
            )
        }
        // - Finish Button
        //
        item(key = "button") {
            // The label and the branch in onClick both read showProOnFinish from the same state,
            // so the text shown matches the callback that is taken.
            FormButton(
                modifier = Modifier.fillMaxWidth(),
                text = if(state.showProOnFinish) stringResource(R.string.pro_button) else stringResource(R.string.continue_txt),
                onClick = {
                    viewModel.finished()
                    if (state.showProOnFinish) {
                        onShowProWalkthrough()
                    } else {
                        onFinish()
                    }
                }
            )
        }
    }
}
