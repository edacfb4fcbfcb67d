/*
 * Renders the form for writing or editing a game review from a view model's state and its one-shot
 * UI events. The tagline and body text live in local saveable state, seeded from the view model's
 * initial values, so they survive configuration changes. Body edits go to the view model on each
 * keystroke for validation, and both fields go to it together when saving. A long-lived effect
 * listens for a success event, then navigates up and shows a snackbar. A loading overlay and an
 * error dialog are drawn over the form when the state asks for them.
 */
package com.fenlerel.profile_presentation.review.write

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.forms.FormButton
import com.fenlerel.core_ui.components.forms.FormEntryField
import com.fenlerel.core_ui.components.forms.FormEntryMultiLineField
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.profile_presentation.R

@Composable
fun WriteReviewScreen(
    viewModel: WriteReviewViewModel,
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState,
    onNavigateUp: () -> Unit
) {
    val colors = LocalAreaXColors.current
    val context = LocalContext.current
    val state = viewModel.state
    // The initializer runs only when no saved value exists, so a later change to
    // state.initialTagline or state.initialBody does not replace what the field already holds.
    var taglineEntry by rememberSaveable { mutableStateOf(state.initialTagline) }
    var reviewEntry by rememberSaveable { mutableStateOf(state.initialBody) }

    // The constant key starts the collector once, when the screen enters composition. It is not
    // restarted on recomposition and is cancelled when the screen leaves composition.
    LaunchedEffect(true) {
        // Only Success is acted on. Every other event is consumed and ignored here.
        viewModel.uiEvent.collect { event->
            when (event) {
                is UIEvent.Success -> {
                    // Navigation is requested first. showSnackbar then suspends this collector
                    // until the message is dismissed or times out, so any later events wait until
                    // that happens.
                    onNavigateUp()
                    snackbarHostState.showSnackbar(
                        message = context.getString(R.string.success),
                        duration = SnackbarDuration.Short
                    )
                }
                else -> {

                }
            }
        }
    }


    // imePadding comes before verticalScroll so the scrollable area shrinks above the keyboard.
    // The padding comes after it, so it sits inside the scrolled content. The sides use a fixed
    // 20dp, and top and bottom come from the caller's paddingValues.
    val padding = Modifier
        .fillMaxSize()
        .background(colors.primaryBackgroundColor)
        .imePadding()
        .verticalScroll(rememberScrollState())
        .padding(
            start = 20.dp,
            top = paddingValues.calculateTopPadding(),
            bottom = paddingValues.calculateBottomPadding(),
            end = 20.dp
        )

    Column(
        modifier = padding,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = state.title.asString(context),
            fontSize = 30.sp,
            fontWeight = FontWeight.Medium,
            color = colors.primaryTextColor
        )
        Spacer(modifier = Modifier.height(height = 10.dp))
        Text(
            text = state.gameName,
            fontSize = 18.sp,
            color = colors.primaryTextColor
        )

        Spacer(modifier = Modifier.height(20.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.tagline),
                color = colors.primaryTextColor,
                fontSize = 15.sp

            )
            Text(
                text = stringResource(id = R.string.optional),
                color = colors.secondaryTextColor,
                fontSize = 15.sp

            )
        }
        Spacer(modifier = Modifier.height(5.dp))
        FormEntryField(
            modifier = Modifier.fillMaxWidth(),
            text = taglineEntry,
            onValueChanged = {
                taglineEntry = it
            },
            placeholder = stringResource(id = R.string.review_tagline_placeholder)
        )

        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = stringResource(id = R.string.review),
            color = colors.primaryTextColor,
            fontSize = 15.sp
        )
        Spacer(modifier = Modifier.height(5.dp))
        // Each keystroke stores the text locally and also passes it to reviewEdited. The view
        // model can then recompute state.reviewErrors, which are shown under the field.
        FormEntryMultiLineField(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .border(
                    width = 1.dp,
                    color = colors.primaryTextColor,
                    shape = RoundedCornerShape(
                        size = 4.dp
                    )
                ),
            text = reviewEntry,
            onValueChanged = {
                reviewEntry = it
                viewModel.reviewEdited(reviewEntry)
            },
            placeholder = stringResource(id = R.string.put_review_here),
            errors = state.reviewErrors
        )


        Spacer(modifier = Modifier.height(height = 20.dp))
        // Sends the current local entries, not the view model's copies. The tagline is sent even
        // when empty because it is optional.
        FormButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.save),
            onClick = {
                viewModel.onEvent(WriteReviewEvent.OnSaveReviewPressed(taglineEntry, reviewEntry))
            }
        )
    }

    // Composed after the Column, so it is drawn on top of the form while a save or load is in
    // progress.
    if (state.isLoading) {
        LoadingScreen()
    }
    // The dialog stays visible as long as errorAlert is non-null. Dismissing it only sends
    // OnDismissAlert, so it closes once the view model clears the alert.
    state.errorAlert?.let { errorAlert ->
        ErrorAlert(
            title = errorAlert.title.asString(context),
            message = errorAlert.message.asString(context),
            onDismiss = {
                viewModel.onEvent(WriteReviewEvent.OnDismissAlert)
            }
        )
    }
}
