/*
 * Shows a centered landing page with a logo and two buttons; each button only sends a navigation
 * event through the caller's callback, which routes new users to sign-up and existing users to
 * login.
 */
package com.fenlerel.onboarding_presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.forms.FormButton
import com.fenlerel.core_ui.components.generic.CoreTextButton
import com.fenlerel.core_ui.dimensions.LocalFontSizes
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.onboarding_presentation.navigation.LoginRoute
import com.fenlerel.onboarding_presentation.navigation.NavRouteSignUp

/**
 * The screen holds no state and never navigates on its own; the caller decides how to act on each
 * UIEvent.Navigate.
 */
@Composable
fun LandingScreen(
    onNavigate: (UIEvent.Navigate) -> Unit
) {

    // Center arrangement keeps the logo and buttons together as one block in the middle of the
    // screen, inset 40dp from each side.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 40.dp, end = 40.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Image(
            painter = painterResource(id = com.fenlerel.core_ui.R.drawable.areax_title),
            contentDescription = "",
            modifier = Modifier
                .width(200.dp)
                .height(148.dp)
        )

        Spacer(Modifier.height(60.dp))

        // Primary action for new users, sending NavRouteSignUp.
        FormButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.new_user),
            onClick = { onNavigate(UIEvent.Navigate(NavRouteSignUp)) }
        )

        Spacer(Modifier.height(20.dp))

        // Secondary action for existing users, sending LoginRoute; font size and text color come
        // from composition locals, so the surrounding theme must provide them.
        CoreTextButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            title = stringResource(id = R.string.existing_user),
            fontSize = LocalFontSizes.current.formButton,
            textColor = LocalAreaXColors.current.primaryTextColor,
            onClick = { onNavigate(UIEvent.Navigate(LoginRoute)) }
        )

    }

}
