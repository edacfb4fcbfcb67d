/*
 * Renders a Compose login form and turns user actions into LoginEvent calls on LoginViewModel. The
 * typed credentials live in remembered local state until the login button or the Google sign-in
 * result sends them to the view model. The view model replies in two ways: through its state,
 * which drives the loading screen and error alert, and through the one-shot uiEvent flow, which is
 * collected once to navigate on success or show snackbars. Google sign-in starts the client's
 * sign-in activity and hands the returned ID token to the view model.
 */
package com.fenlerel.onboarding_presentation.login

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fenlerel.core_domain.domain.navigation.SnackbarType
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.forms.FormButton
import com.fenlerel.core_ui.components.forms.FormEntryField
import com.fenlerel.core_ui.components.forms.GoogleButton
import com.fenlerel.core_ui.components.forms.TextDivider
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.dimensions.LocalSpacing
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.onboarding_presentation.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import androidx.compose.foundation.layout.PaddingValues

/**
 * The caller owns the snackbar host, the sign-in client and the padding; the view model defaults
 * to the Hilt instance for the current ViewModelStoreOwner.
 */
@Composable
fun LoginScreen(
    snackbarHostState: SnackbarHostState,
    googleAuthClient: GoogleSignInClient,
    onSuccess: () -> Unit,
    onResetPassword: () -> Unit,
    paddingValues: PaddingValues,
    viewModel: LoginViewModel = hiltViewModel()
) {
    val spacing = LocalSpacing.current
    val context = LocalContext.current
    // Read during composition; the loading and alert blocks at the end of this function depend on
    // it.
    val state = viewModel.state
    // These fields use remember rather than rememberSaveable, so the typed text survives
    // recomposition but not activity recreation.
    var usernameOrEmail by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }

    // Result handler for Google Login
    val googleAuthResult =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // If success, get the account and pass its token to the view model
                result.data?.let { intent ->
                    val task = GoogleSignIn.getSignedInAccountFromIntent(intent)
                    // A null ID token is sent on as an empty string; the field's current username
                    // or email goes with it.
                    val idToken = task.result.idToken
                    viewModel.onEvent(LoginEvent.OnLoginWithGoogle(usernameOrEmail, idToken ?: ""))
                }
            }
        }

    // React to UI events.
    LaunchedEffect(true) {
        // Keyed on a constant, so collection starts once and is not restarted on recomposition. It
        // stops when the screen leaves composition. showSnackbar suspends until the snackbar is
        // dismissed, so events are handled one at a time.
        viewModel.uiEvent.collect {
            // Failure snackbars stay long and all other types stay short. Other UIEvent subtypes
            // are ignored here.
            when(it) {
                is UIEvent.Success -> onSuccess()
                is UIEvent.ShowSnackbar ->
                    snackbarHostState.showSnackbar(
                        message = it.message.asString(context),
                        duration = if (it.type == SnackbarType.FAILURE) SnackbarDuration.Long
                                    else SnackbarDuration.Short
                    )
                else -> {}
            }
        }
    }

    // UI
    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .verticalScroll(rememberScrollState())
            .padding(
                start = spacing.formSidePadding,
                top = paddingValues.calculateTopPadding(),
                end = spacing.formSidePadding,
                bottom = paddingValues.calculateBottomPadding() + 10.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Logo
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, true)
                .padding(bottom = 15.dp),
            contentAlignment = Alignment.Center
        ) {
            // The enclosing box has weight 1f with fill, so it takes the column's leftover height
            // and centres the logo within it.
            Image(
                painter = painterResource(id = com.fenlerel.core_ui.R.drawable.areax_title),
                contentDescription = "Area X Logo",
                modifier = Modifier
                    .width(150.dp)
                    .height(119.dp)
            )
        }

        // Username/Email
        FormEntryField(
            modifier = Modifier.fillMaxWidth(),
            text = usernameOrEmail,
            onValueChanged = { usernameOrEmail = it },
            placeholder = stringResource(id = R.string.username_or_email),
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next
        )

        // Fixed gaps separate the form blocks; the column's side and top padding come from spacing
        // and paddingValues, with 10dp added at the bottom.
        Spacer(modifier = Modifier.height(30.dp))

        // Password
        FormEntryField(
            modifier = Modifier.fillMaxWidth(),
            text = password,
            onValueChanged = { password = it },
            placeholder = stringResource(id = R.string.password),
            keyboardType = KeyboardType.Password,
            visualTransformation = PasswordVisualTransformation()
        )

        // Reset Password
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Arrangement.End right-aligns the link. Padding is applied after clickable, so the
            // extra 15dp at the start and 10dp above and below enlarge the touch area. The end
            // padding is 0, which keeps the text flush with the fields' edge.
            Text(
                text = stringResource(id = R.string.forgot_password),
                modifier = Modifier
                    .clickable {
                        // Navigation to password reset is left to the caller.
                        onResetPassword()
                    }
                    .padding(
                        start = 15.dp,
                        top = 10.dp,
                        end = 0.dp,
                        bottom = 10.dp
                    ),
                color = LocalAreaXColors.current.primaryTextColor,
                fontSize = 14.sp
            )
        }

        // The login button below sends both current field values unchanged; this screen does no
        // checks on them.
        Spacer(modifier = Modifier.height(30.dp))

        // Login
        FormButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.Log_in),
            onClick = { viewModel.onEvent(LoginEvent.OnLoginClick(usernameOrEmail, password)) }
        )

        Spacer(modifier = Modifier.height(40.dp))

        // Divider
        TextDivider(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(id = R.string.or)
        )

        Spacer(modifier = Modifier.height(40.dp))

        // Google
        GoogleButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                try {
                    // Launching can throw if the intent cannot be started. Any exception is
                    // swallowed, so the screen stays as it is and shows no message.
                    googleAuthResult.launch(googleAuthClient.signInIntent)
                } catch (e: Exception) { }

            }
        )
    }

    // Show loading screen
    if (state.isLoading) {
        // LoadingScreen is emitted after the form column while the view model reports isLoading.
        LoadingScreen()
    }

    // Error alert
    state.errorAlert?.let {
        // The alert shows while errorAlert is non-null. Dismissing only sends OnDismissAlert, so
        // the alert goes away only when the view model clears errorAlert. Its title and message
        // are resolved to strings with the current context.
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = {
                viewModel.onEvent(LoginEvent.OnDismissAlert)
            }
        )
    }
}
