/*
 * Renders the sign-up step that links a Steam account. Before linking, it lists what syncing
 * brings and offers a Steam login button; after linking, it shows the avatar and username from the
 * view model state. Navigation is not done here directly: the bottom button calls `steamCompleted`
 * on the view model, and the screen listens to `viewModel.uiEvent` and passes only navigation
 * events on to `onContinue`.
 */
package com.fenlerel.onboarding_presentation.sign_up

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import com.fenlerel.core_ui.theme.SteamLight
import com.fenlerel.onboarding_presentation.R
import com.fenlerel.onboarding_presentation.sign_up.components.SignUpServiceButton
import com.fenlerel.onboarding_presentation.sign_up.components.SignUpServiceRow

@Composable
fun SignUpSteamScreen(
    viewModel: SignUpViewModel,
    paddingValues: PaddingValues,
    onContinue: (UIEvent.Navigate) -> Unit,
    onSteamLogin: () -> Unit
) {
    val colors = LocalAreaXColors.current
    // Whether `steamUsername` is blank decides both which block is shown and which label the
    // bottom button gets.
    val state = viewModel.state

    // With the constant key `true`, the collector starts once when the screen enters composition
    // and is cancelled when it leaves. Recomposition does not restart it. Events other than
    // `Navigate` are dropped.
    LaunchedEffect(key1 = true) {
        viewModel.uiEvent.collect { event ->
            when(event) {
                is UIEvent.Navigate -> onContinue(event)
                else -> {}
            }
        }
    }

    // The top and bottom padding add the insets from `paddingValues` to fixed margins. For
    // example, a 24dp top inset gives 54dp of top padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.primaryBackgroundColor)
            .verticalScroll(rememberScrollState())
            .padding(
                start = 30.dp,
                end = 30.dp,
                top = paddingValues.calculateTopPadding() + 30.dp,
                bottom = paddingValues.calculateBottomPadding() + 10.dp
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = stringResource(R.string.sync_steam),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 60.dp, end = 60.dp),
            color = colors.primaryTextColor,
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            lineHeight = 32.sp
        )

        // The `weight` with fill set to true takes up the height left between the title and the
        // bottom button. This block also has its own scroll state, separate from the outer
        // column's.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, true)
                .padding(bottom = 30.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // A non-blank username marks Steam as linked. An empty or whitespace-only name shows
            // the unlinked layout, even when an avatar URL is set.
            if (state.steamUsername.isNotBlank()) {

                // The 75dp corner radius is half of the 150dp size, so the clip and the border
                // form a circle. If the image fails to load, the Steam logo drawable is drawn in
                // its place.
                AsyncImage(
                    model = state.steamAvatarUrl,
                    contentDescription = "",
                    modifier = Modifier
                        .size(150.dp)
                        .clip(RoundedCornerShape(75.dp))
                        .border(4.dp, color = colors.primaryTextColor, shape = RoundedCornerShape(75.dp)),
                    error = painterResource(id = com.fenlerel.steam_domain.R.drawable.steam_logo),
                    contentScale = ContentScale.Fit
                )

                Spacer(modifier = Modifier.height(30.dp))

                Text(
                    text = state.steamUsername,
                    color = colors.primaryTextColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium
                )

            } else {

                // Four rows describe the synced data: profile, achievements, friends and
                // collection. The first three icons come from core_ui, and the last one comes from
                // this module's resources.
                SignUpServiceRow(icon = com.fenlerel.core_ui.R.drawable.steam_logo_basic, title = stringResource(R.string.steam_sync_profile))
                SignUpServiceRow(icon = com.fenlerel.core_ui.R.drawable.steam_controller_color, title = stringResource(R.string.steam_sync_achievements))
                SignUpServiceRow(icon = com.fenlerel.core_ui.R.drawable.steam_friends_color, title = stringResource(R.string.steam_sync_friends))
                SignUpServiceRow(icon = R.drawable.steam_collection, title = stringResource(R.string.steam_sync_collection))

                Spacer(modifier = Modifier.height(40.dp))

                // The button only calls `onSteamLogin`. Any login flow runs outside this screen.
                SignUpServiceButton(
                    color = Color.SteamLight,
                    onClick = onSteamLogin
                )

            }

        }

        // The label reads "skip" when no username is set and "continue" otherwise. Both cases call
        // the same `steamCompleted` handler.
        FormButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = if (state.steamUsername.isBlank()) R.string.skip else R.string.continue_txt),
            onClick = viewModel::steamCompleted
        )

    }

}
