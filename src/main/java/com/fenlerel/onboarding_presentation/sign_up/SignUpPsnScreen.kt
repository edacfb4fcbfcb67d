/*
 * Shows the sign-up step for linking a PSN account, and switches between two layouts depending on
 * whether the view model's state holds a PSN username. While the username is blank, it lists what
 * syncing covers and offers a login button wired to onPsnLogin. Once a username is present, it
 * shows that profile's avatar and name instead. Navigation reaches the caller only through
 * Navigate events collected from the view model's uiEvent stream. The bottom button calls
 * psnCompleted in both layouts.
 */
package com.fenlerel.onboarding_presentation.sign_up

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.forms.FormButton
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.core_ui.theme.PSNLight
import com.fenlerel.onboarding_presentation.R
import com.fenlerel.onboarding_presentation.sign_up.components.SignUpServiceButton
import com.fenlerel.onboarding_presentation.sign_up.components.SignUpServiceRow

@Composable
fun SignUpPsnScreen(
    viewModel: SignUpViewModel,
    paddingValues: PaddingValues,
    onContinue: (UIEvent.Navigate) -> Unit,
    onPsnLogin: () -> Unit,
) {
    // The colors come from a composition local, so this screen takes whatever palette an enclosing
    // theme provides.
    val colors = LocalAreaXColors.current
    // The whole layout below branches on this state's psnUsername, both for the content area and
    // for the bottom button label.
    val state = viewModel.state

    // A constant key starts this collector once when the screen enters composition. It is not
    // restarted on recomposition, and it is cancelled when the screen leaves.
    LaunchedEffect(key1 = true) {
        // collect suspends for as long as the effect lives. Only Navigate events are forwarded to
        // onContinue, and all other event types are dropped.
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Navigate -> { onContinue(event) }
                else -> {}
            }
        }
    }

    /************************
     * UI
     ************************/
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.primaryBackgroundColor)
            .padding(
                start = 30.dp,
                top = paddingValues.calculateTopPadding() + 30.dp,
                end = 30.dp,
                bottom = paddingValues.calculateBottomPadding() + 10.dp
            )
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 60dp inner padding adds to the outer 30dp, so the centered title wraps within 90dp
        // of each screen edge.
        Text(
            text = stringResource(R.string.sync_psn),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 60.dp, end = 60.dp),
            color = colors.primaryTextColor,
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            lineHeight = 32.sp
        )
        // weight with fill true makes this area take all height left between the title and the
        // FormButton, so the button stays at the bottom. The padding comes before verticalScroll,
        // so the 30dp gap stays outside the scrolled content. Center arrangement only shows when
        // the content is shorter than the area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, true)
                .padding(bottom = 30.dp)
                .verticalScroll(rememberScrollState())
            ,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // isBlank treats an empty or whitespace-only username as not signed in, which selects
            // the login layout.
            when {
                /************************
                 * PSN Login Info
                 ************************/
                state.psnUsername.isBlank() -> {
                    SignUpServiceRow(
                        icon = com.fenlerel.psn_domain.R.drawable.ic_psn_stats,
                        title = stringResource(R.string.psn_sync_profile)
                    )
                    SignUpServiceRow(
                        icon = com.fenlerel.psn_domain.R.drawable.ic_psn_trophy_color,
                        title = stringResource(R.string.psn_sync_trophies)
                    )
                    SignUpServiceRow(
                        icon = com.fenlerel.psn_domain.R.drawable.ic_psn_friends_color,
                        title = stringResource(R.string.psn_sync_friends)
                    )
                    SignUpServiceRow(
                        icon = com.fenlerel.psn_domain.R.drawable.ic_psn_controller_filled,
                        title = stringResource(R.string.psn_sync_collection)
                    )
                    // The 40dp gap separates the feature list from the login button.
                    Spacer(modifier = Modifier.height(40.dp))
                    // This is the only place onPsnLogin is invoked. Any change to the username
                    // must come back through viewModel.state to switch the layout.
                    SignUpServiceButton(
                        color = Color.PSNLight,
                        onClick = onPsnLogin
                    )
                }

                /************************
                 * Signed in PSN Profile
                 ************************/
                else -> {
                    // A corner radius of 75dp is half of the 150dp size, so both the clip and the
                    // border draw a circle. If the avatar URL fails to load, the error painter
                    // shows the friends icon instead.
                    AsyncImage(
                        model = state.psnAvatarUrl,
                        contentDescription = "",
                        modifier = Modifier
                            .size(150.dp)
                            .clip(RoundedCornerShape(75.dp))
                            .border(
                                width = 4.dp,
                                color = colors.primaryTextColor,
                                shape = RoundedCornerShape(75.dp)
                            ),
                        error = painterResource(id = com.fenlerel.psn_domain.R.drawable.ic_psn_friends_color),
                        contentScale = ContentScale.Fit
                    )
                    Spacer(modifier = Modifier.height(30.dp))
                    Text(
                        text = state.psnUsername,
                        color = colors.primaryTextColor,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        } // End Column

        // The label reads Skip while the username is blank and Continue once it is filled, but the
        // click action is the same in both cases.
        FormButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(
                if (state.psnUsername.isBlank()) R.string.skip else R.string.continue_txt
            ),
            onClick = {
                viewModel.psnCompleted()
            }
        )
    }
}
