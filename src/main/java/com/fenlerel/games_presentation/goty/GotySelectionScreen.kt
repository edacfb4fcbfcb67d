/*
 * Shows a game-of-the-year picker: a title, right-aligned column headers, a height-capped
 * scrolling list of years, and a save button. Each row's winner and runner-up callbacks, and the
 * save button, are forwarded to the view model as GotySelectionEvent values. The view model
 * answers through its uiEvent flow, which is collected once per composition to show snackbars and,
 * on success, to call onComplete. A loading indicator is layered over the content whenever
 * state.isLoading is true.
 */
package com.fenlerel.games_presentation.goty

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerel.core_domain.domain.navigation.SnackbarType
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.forms.FormButton
import com.fenlerel.core_ui.components.generic.Loading
import com.fenlerel.core_ui.dimensions.LocalDimens
import com.fenlerel.core_ui.dimensions.LocalFontSizes
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.games_presentation.R
import unnamed.AutoSizeText

@Composable
fun GotySelectionScreen(
    viewModel: GotySelectionViewModel,
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState,
    onComplete: () -> Unit
) {
    val colors = LocalAreaXColors.current
    val context = LocalContext.current
    val state = viewModel.state

    // The constant key means the collector starts once and is only cancelled when the screen
    // leaves composition. showSnackbar suspends until the snackbar is dismissed, so later events
    // wait their turn.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            if (event is UIEvent.ShowSnackbar) {
                // Failure snackbars stay up longer than the others. For example,
                // SnackbarType.FAILURE gives SnackbarDuration.Long, and any other type gives
                // Short.
                snackbarHostState.showSnackbar(
                    message = event.message.asString(context),
                    duration = if (event.type == SnackbarType.FAILURE) SnackbarDuration.Long else SnackbarDuration.Short,
                )
            }
            // onComplete runs before the success snackbar is shown, because showSnackbar suspends
            // until the snackbar is dismissed.
            if (event is UIEvent.Success) {
                onComplete()
                snackbarHostState.showSnackbar(
                    message = context.getString(R.string.success),
                    duration = SnackbarDuration.Short,
                )
            }
        }
    }

    // containerSize is in pixels, so it is converted inside the density scope before taking 65%.
    // For example, 2000 px at density 2.5 is 800 dp, which caps the list at 520 dp.
    val maxHeight = LocalDensity.current.run {
        LocalWindowInfo.current.containerSize.height.toDp() * .65f
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colors.displayViewBackgroundColor),
        contentAlignment = Alignment.Center
    ) {
        // The bottom padding adds 10 dp on top of whatever bottom inset the caller's scaffold
        // passes in.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = LocalDimens.current.modalTopPadding,
                    bottom = paddingValues.calculateBottomPadding() + 10.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.game_of_the_year),
                color = colors.primaryTextColor,
                fontSize = LocalFontSizes.current.modalTitle,
                fontWeight = FontWeight.Medium
            )

            Spacer(modifier = Modifier.height(20.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Fixed widths with AutoSizeText keep each header on a single line inside its
                // slot, shrinking the text rather than wrapping it.
                AutoSizeText(
                    modifier = Modifier.width(80.dp),
                    text = stringResource(R.string.runner_up),
                    maxLines = 1,
                    fontWeight = FontWeight.Normal,
                    color = colors.primaryTextColor,
                    fontSize = 15.sp
                )

                Spacer(modifier = Modifier.width(10.dp))

                AutoSizeText(
                    modifier = Modifier.width(70.dp),
                    text = stringResource(R.string.winner),
                    maxLines = 1,
                    fontWeight = FontWeight.Normal,
                    color = colors.primaryTextColor,
                    fontSize = 15.sp
                )
            }
            // heightIn caps the list at maxHeight, which keeps the divider and save button on
            // screen when there are many years.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = maxHeight),
                state = rememberLazyListState()
            ) {
                // The year is the item key, so each year must appear only once in state.years.
                // Compose rejects duplicate keys in a lazy list.
                items(
                    count = state.years.size,
                    key = { state.years[it].year}
                ) {
                    val index = it
                    val item = state.years[it]
                    GotySelectionRow(
                        year = item.year,
                        game = item.currentGame,
                        winner = item.winner,
                        runnerUp = item.runnerUp,
                        background = if((index + 2) % 2 == 0) colors.sortFilterRowBackgroundEven else colors.sortFilterRowBackgroundOdd,
                        onRunnerUpChanged = { byRank -> viewModel.onEvent(GotySelectionEvent.OnSelection(item.year, false, byRank)) },
                        onWinnerChanged = { byRank -> viewModel.onEvent(GotySelectionEvent.OnSelection(item.year, byRank, false)) },
                    )
                }
            }

            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(.5.dp),
                color = colors.dividerColor
            )

            Spacer(modifier = Modifier.height(20.dp))

            FormButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp),
                text = stringResource(R.string.save),
                onClick = {
                    viewModel.onEvent(GotySelectionEvent.OnSaveSelected)
                }
            )
        }

        // Loading is declared after the Column, so it draws on top of the list and is centred by
        // the Box's content alignment.
        if(state.isLoading){
            Loading()
        }
    }
}
