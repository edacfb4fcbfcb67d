/*
 * Renders the delete-account form in Compose and routes user actions to DeleteAccountViewModel as
 * DeleteAccountEvent values. Password edits, the delete button, Google sign-in results and alert
 * dismissal each become events, so the screen keeps no state of its own beyond the activity-result
 * launcher. The Google path launches the sign-in client's intent, and the launcher callback pulls
 * the ID token from the returned account and forwards it. The loading overlay and the error alert
 * are driven only by DeleteAccountState fields.
 */
package com.fenlerel.settings_presentation.account.delete

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.forms.FormButton
import com.fenlerel.core_ui.components.forms.FormEntryField
import com.fenlerel.core_ui.components.forms.GoogleButton
import com.fenlerel.core_ui.components.forms.TextDivider
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.fenlerel.settings_presentation.R

@Composable
fun DeleteAccountScreen(
    model: DeleteAccountViewModel = hiltViewModel(),
    googleAuthClient: GoogleSignInClient,
    paddingValues: PaddingValues
) {
    // Reads the view model's current state once per composition, and every field rendered below
    // comes from it.
    val state = model.state
    val colors = LocalAreaXColors.current
    val context = LocalContext.current

    // The launcher must be created with remember during composition so that it survives
    // recomposition; the Google button below only triggers it.
    val googleAuthResult =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any result other than RESULT_OK, such as the user cancelling the account picker,
            // ends here and sends no event.
            if (it.resultCode != Activity.RESULT_OK) return@rememberLauncherForActivityResult
            it.data?.let { intent ->
                val account = GoogleSignIn.getSignedInAccountFromIntent(intent)
                // The ID token of the signed-in Google account is passed to the view model, which
                // carries out the deletion with it.
                model.onEvent(DeleteAccountEvent.OnDeleteWithGoogle(account.result.idToken ?: ""))
            }
        }

    // Padding comes after verticalScroll, so the margins scroll with the content; the top adds the
    // caller's inset to a fixed 20dp.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.primaryBackgroundColor)
            .verticalScroll(rememberScrollState())
            .padding(
                top = paddingValues.calculateTopPadding() + 20.dp,
                start = 20.dp,
                end = 20.dp,
                bottom = 0.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.delete_account),
            fontSize = 24.sp,
            fontWeight = FontWeight.Medium,
            color = colors.primaryTextColor
        )

        Spacer(modifier = Modifier.height(40.dp))

        Text(
            text = stringResource(id = R.string.delete_account_warning),
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            color = colors.destructiveAction
        )

        Spacer(modifier = Modifier.height(40.dp))

        Text(
            text = stringResource(id = R.string.delete_account_message),
            fontSize = 18.sp,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
            color = colors.primaryTextColor
        )

        Spacer(modifier = Modifier.height(30.dp))

        // The field shows state.password and reports each edit as OnPasswordChanged, so the typed
        // value lives in the view model's state.
        FormEntryField(
            modifier = Modifier.fillMaxWidth(),
            text = state.password,
            onValueChanged = { model.onEvent(DeleteAccountEvent.OnPasswordChanged(it)) },
            placeholder = stringResource(id = R.string.enter_password),
            keyboardType = KeyboardType.Password,
        )

        Spacer(modifier = Modifier.height(30.dp))

        // OnDeletePressed carries no data, because the view model already holds the password from
        // earlier OnPasswordChanged events.
        FormButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.delete),
            backgroundColor = colors.destructiveAction,
            onClick = { model.onEvent(DeleteAccountEvent.OnDeletePressed) }
        )

        Spacer(modifier = Modifier.height(30.dp))

        TextDivider(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(id = R.string.or)
        )

        Spacer(modifier = Modifier.height(30.dp))

        GoogleButton(modifier = Modifier.fillMaxWidth()) {
            try {
                // Opens the Google sign-in activity, whose result comes back to the
                // googleAuthResult callback above.
                googleAuthResult.launch(googleAuthClient.signInIntent)
            } catch (_: Exception) {
                // something went wrong
            }
        }
    }

    // Emitted alongside the form rather than instead of it, for as long as isLoading stays true.
    if (state.isLoading) {
        LoadingScreen()
    }

    // The alert shows while errorAlert is non-null; its texts are resolved with the current
    // Context.
    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context)) {
            // Dismissing sends OnDismissAlert, so the view model can clear errorAlert and hide the
            // alert.
            model.onEvent(DeleteAccountEvent.OnDismissAlert)
        }
    }
}
