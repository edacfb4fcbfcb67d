/*
 * Lays out the account settings page: a header, a sign-out button that sends an event to the view
 * model, and a delete-account button that calls the caller's callback. When the view model's state
 * holds a logout prompt, a Prompt dialog is drawn on top of the page. Dismissing that dialog sends
 * OnDismissAlert back to the view model.
 */
package com.fenlerel.settings_presentation.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fenlerel.core_ui.components.alert.Prompt
import com.fenlerel.core_ui.components.generic.PageHeader
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.settings_presentation.R
import com.fenlerel.settings_presentation.components.SettingsButton

@Composable
fun AccountSettingsScreen(
    viewModel: AccountSettingsViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onDeleteAccount: () -> Unit
) {
    val colors = LocalAreaXColors.current
    // The view model keeps state in a mutableStateOf, so each new state it assigns recomposes this
    // screen and shows or hides the prompt.
    val state = viewModel.state
    // The prompt's title and message are UIText, which needs a Context to resolve into strings
    // here, at display time.
    val context = LocalContext.current

    Column(
        modifier = Modifier.fillMaxSize()
            .background(colors.primaryBackgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PageHeader(
            title = stringResource(R.string.account_details),
            topPadding = paddingValues.calculateTopPadding()
        )
        Spacer(modifier = Modifier.height(50.dp))
        SettingsButton(
            title = stringResource(R.string.sign_out),
            onClick = { viewModel.onEvent(AccountSettingsEvent.OnLogoutSelected) }
        )
        Spacer(modifier = Modifier.height(70.dp))
        // Delete account skips the view model entirely; onDeleteAccount decides what happens.
        SettingsButton(
            title = stringResource(R.string.delete_account),
            onClick = onDeleteAccount
        )
    }

    // The dialog is only drawn while logoutPrompt is non-null. Clearing it in the view model
    // removes the dialog on the next recomposition.
    state.logoutPrompt?.let { prompt ->
        Prompt(
            title = prompt.title.asString(context = context),
            message = prompt.message.asString(context = context),
            actions = prompt.actions,
            onDismiss = { viewModel.onEvent(AccountSettingsEvent.OnDismissAlert) }
        )
    }
}
