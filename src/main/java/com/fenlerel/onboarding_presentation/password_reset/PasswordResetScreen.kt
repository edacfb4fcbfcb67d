/*
 * Shows a password reset form and passes the entered values to PasswordResetViewModel only when
 * the button is pressed, as a PasswordResetEvent.OnResetPassword. The three fields keep their text
 * in local saveable state, while field errors, alerts and the loading flag are read back from
 * viewModel.state on each recomposition. Dismissing the success alert sends OnDismissAlert and
 * then calls onNavigateUp, so the screen is left only after a successful reset is acknowledged.
 */
package com.fenlerel.onboarding_presentation.password_reset

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import androidx.hilt.navigation.compose.hiltViewModel
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.forms.FormButton
import com.fenlerel.core_ui.components.forms.FormEntryField
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.onboarding_presentation.R

@Composable
fun PasswordResetScreen(
    viewModel: PasswordResetViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onNavigateUp: () -> Unit
) {
    // The view model gets the typed values only through the button's event, so the errors shown
    // under each field match the values sent with the last press, not what is currently typed.
    val state = viewModel.state

    // rememberSaveable keeps the typed text across configuration changes and saved-state
    // restoration, so the form is not cleared when the activity is recreated.
    var email by rememberSaveable {
        mutableStateOf("")
    }

    var password by rememberSaveable {
        mutableStateOf("")
    }

    var confirmPassword by rememberSaveable {
        mutableStateOf("")
    }

    // The context is needed later to turn the alert titles and messages into strings through
    // asString.
    val colors = LocalAreaXColors.current
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.primaryBackgroundColor)
            .padding(
                start = 20.dp,
                end = 20.dp,
                top = paddingValues.calculateTopPadding() + 10.dp,
                bottom = paddingValues.calculateBottomPadding() + 10.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Text(
            text = stringResource(R.string.reset_password),
            modifier = Modifier
                .fillMaxWidth(),
            color = colors.primaryTextColor,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
        )

        // weight(1f, true) makes this column take all height left between the title and the
        // button. Centering inside it places the fields mid-screen and pushes the button to the
        // bottom edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, true),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {

            FormEntryField(
                modifier = Modifier
                    .fillMaxWidth(),
                text = email,
                onValueChanged = {
                    email = it
                },
                placeholder = stringResource(R.string.enter_email_placeholder),
                errors = state.emailErrors ?: emptyList(),
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next,
                capitalization = KeyboardCapitalization.None,
            )

            Spacer(modifier = Modifier.height(20.dp))

            FormEntryField(
                modifier = Modifier
                    .fillMaxWidth(),
                text = password,
                onValueChanged = {
                    password = it
                },
                placeholder = stringResource(R.string.enter_new_password),
                errors = state.passwordErrors ?: emptyList(),
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Next,
                visualTransformation = PasswordVisualTransformation(),
            )

            Spacer(Modifier.height(20.dp))

            FormEntryField(
                modifier = Modifier
                    .fillMaxWidth(),
                text = confirmPassword,
                onValueChanged = {
                    confirmPassword = it
                },
                placeholder = stringResource(R.string.confirm_new_password),
                errors = state.confirmPasswordErrors ?: emptyList(),
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done,
                visualTransformation = PasswordVisualTransformation(),
            )
        }

        // The three strings are sent exactly as typed. Any checking, such as whether the two
        // passwords match, is left to the view model and comes back as field errors.
        FormButton(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(R.string.reset_password),
            onClick = {
                viewModel.onEvent(
                    PasswordResetEvent.OnResetPassword(
                        email,
                        password,
                        confirmPassword,
                    )
                )
            }
        )
    }

    // Dismissing the error alert only clears it, so the user stays on the form with their entered
    // values kept.
    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context)
        ) { viewModel.onEvent(PasswordResetEvent.OnDismissAlert) }
    }

    // The success message reuses the ErrorAlert component, with the same title and message layout.
    state.successAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context)
        ) {
            // The alert is cleared before navigating up. This order resets the view model state
            // even if that view model outlives this screen.
            viewModel.onEvent(PasswordResetEvent.OnDismissAlert)
            onNavigateUp()
        }
    }

    // The loading screen is emitted after the form and the alerts whenever isLoading is true, so
    // it appears while the reset request is running.
    if (state.isLoading) {
        LoadingScreen()
    }
}
