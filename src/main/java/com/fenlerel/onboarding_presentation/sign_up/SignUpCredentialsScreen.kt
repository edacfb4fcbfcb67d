/*
 * Renders the last sign-up step, where the user picks a username and then either sets an email and
 * password or signs up with Google. Three locally remembered strings hold the field text. Each
 * edit updates its local value and is also forwarded to the view model, whose state supplies the
 * per-field errors, the loading flag and the error alert. The Complete button sends the three
 * local values to completeSignUp, while the Google button launches the sign-in intent and passes
 * the returned ID token with the username to completeSignUpWithGoogle. A single collector on the
 * view model's UI events calls onContinue when a Success event arrives.
 */
package com.fenlerel.onboarding_presentation.sign_up

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.forms.FormButton
import com.fenlerel.core_ui.components.forms.FormEntryField
import com.fenlerel.core_ui.components.forms.GoogleButton
import com.fenlerel.core_ui.components.forms.TextDivider
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.extensions.statusAndNavGradient
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.onboarding_presentation.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient

@Composable
fun SignUpCredentialsScreen(
    viewModel: SignUpViewModel,
    paddingValues: PaddingValues,
    googleAuthClient: GoogleSignInClient,
    onContinue: () -> Unit
) {

    val state = viewModel.state
    val colors = LocalAreaXColors.current
    val context = LocalContext.current

    // The initial username is the first non-blank platform name, checked in the order PSN, Xbox,
    // Steam. For example, a blank psnUsername and an xbnUsername of "abc" give "abc". Because
    // remember runs this block only on first composition, later changes to those state fields do
    // not refill the field.
    val usernameState = remember { mutableStateOf(
        when {
            state.psnUsername.isNotBlank() -> state.psnUsername
            state.xbnUsername.isNotBlank() -> state.xbnUsername
            else -> state.steamUsername
        }
    ) }

    // Prefilled once from extractedEmail; later edits live in emailState and are passed to the
    // view model through the field callback.
    val emailState = remember { mutableStateOf(
        state.extractedEmail
    ) }

    // The password is never prefilled and always starts empty.
    val passwordState = remember { mutableStateOf("") }

    // The callback acts only on RESULT_OK, so a cancelled or failed result makes no sign-up call
    // at all.
    val googleAuthResult = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if(result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if(data != null) {
                val account = GoogleSignIn.getSignedInAccountFromIntent(data)
                val credentials = account.result
                // A missing ID token is passed as an empty string rather than null. The username
                // sent is whatever the field holds when the result arrives, not when the button
                // was tapped.
                viewModel.completeSignUpWithGoogle(usernameState.value, credentials.idToken ?: "")
            } else {
                // With no result intent, the sign-up call is still made, with an empty token.
                viewModel.completeSignUpWithGoogle(usernameState.value, "")
            }
        }
    }

    // The constant key starts this collector once when the screen enters composition, and it keeps
    // running until the screen leaves. Event types other than Success are ignored here.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            if(event is UIEvent.Success) {
                onContinue()
            }
        }
    }

    // Scrolling is applied before the padding, so the inset-based padding scrolls together with
    // the content. Top and bottom padding are the system-bar insets from paddingValues plus 10 dp
    // each.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .fadingEdge(Brush.statusAndNavGradient(paddingValues, LocalConfiguration.current))
            .background(colors.primaryBackgroundColor)
            .verticalScroll(rememberScrollState())
            .padding(
                start = 30.dp,
                top = paddingValues.calculateTopPadding() + 10.dp,
                end = 30.dp,
                bottom = paddingValues.calculateBottomPadding() + 10.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 40.dp, end = 40.dp),
            text = stringResource(R.string.complete_your_account),
            color = colors.primaryTextColor,
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            lineHeight = 32.sp
        )

        Spacer(modifier = Modifier.height(40.dp))

        // Errors shown under the field come from the view model state after usernameValueChanged,
        // not from checks done in this screen.
        FormEntryField(
            modifier = Modifier.fillMaxWidth(),
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next,
            errors = state.usernameErrors,
            placeholder = stringResource(R.string.username),
            text = usernameState.value,
            onValueChanged = {
                usernameState.value = it
                viewModel.usernameValueChanged(it)
            }
        )

        Spacer(modifier = Modifier.height(40.dp))

        TextDivider(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.and)
        )

        Spacer(modifier = Modifier.height(40.dp))

        FormEntryField(
            modifier = Modifier.fillMaxWidth(),
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next,
            capitalization = KeyboardCapitalization.Unspecified,
            errors = state.emailErrors,
            placeholder = stringResource(R.string.email),
            text = emailState.value,
            onValueChanged = {
                emailState.value = it
                viewModel.emailValueChanged(it)
            }
        )

        Spacer(modifier = Modifier.height(30.dp))

        FormEntryField(
            modifier = Modifier.fillMaxWidth(),
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Next,
            visualTransformation = PasswordVisualTransformation(),
            errors = state.passwordErrors,
            placeholder = stringResource(R.string.password),
            text = passwordState.value,
            onValueChanged = {
                passwordState.value = it
                viewModel.passwordValueChanged(it)
            }
        )

        Spacer(modifier = Modifier.height(30.dp))

        // Sends the three local field values as they stand at the moment of the click.
        FormButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.complete),
            onClick = { viewModel.completeSignUp(usernameState.value, emailState.value, passwordState.value) }
        )

        Spacer(modifier = Modifier.height(30.dp))

        TextDivider(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.or)
        )

        Spacer(modifier = Modifier.height(30.dp))

        GoogleButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                try {
                    // The intent is fetched from the client on each click, so every tap starts a
                    // fresh sign-in attempt.
                    val intent = googleAuthClient.signInIntent
                    googleAuthResult.launch(intent)
                } catch (e: Exception) {
                    // Failures to start the Google sign-in flow are ignored
                }
            }
        )
    }

    // The loading screen is composed after the form and only while isLoading is true.
    if(state.isLoading) {
        LoadingScreen()
    }

    // Nothing is shown while errorAlert is null. The title and message are resolved to strings
    // against the current context, and dismissing leaves clearing the alert to the view model.
    state.errorAlert?.let { error ->
        ErrorAlert(
            title = error.title.asString(context),
            message = error.message.asString(context),
            onDismiss = {
                viewModel.dismissError()
            }
        )
    }
}
