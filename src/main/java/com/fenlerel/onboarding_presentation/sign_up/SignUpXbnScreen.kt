/*
 * Shows the onboarding step that links an account with the xbn service: a headline, a scrolling
 * middle area and a bottom button. Each composition reads viewModel.state. A non-blank xbnUsername
 * shows the linked avatar and name; otherwise it lists what syncing brings and offers a login
 * button wired to onXbnLogin. The bottom button calls viewModel.xbnCompleted(), and navigation
 * returns through viewModel.uiEvent, which is collected here and handed to onContinue.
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
import com.fenlerel.core_ui.theme.XBNLight
import com.fenlerel.onboarding_presentation.R
import com.fenlerel.onboarding_presentation.sign_up.components.SignUpServiceButton
import com.fenlerel.onboarding_presentation.sign_up.components.SignUpServiceRow

@Composable
fun SignUpXbnScreen(
    viewModel : SignUpViewModel,
    paddingValues : PaddingValues,
    onContinue : (UIEvent.Navigate) -> Unit,
    onXbnLogin : () -> Unit
) {
    val colors = LocalAreaXColors.current
    val state = viewModel.state

    // The key is a constant, so collection starts once when the screen enters composition and ends
    // when it leaves. Recomposition does not restart it. Events other than Navigate are ignored.
    LaunchedEffect(key1 = true) {
        viewModel.uiEvent.collect { event ->
            when(event) {
                is UIEvent.Navigate -> {
                    // The caller performs the navigation, so this screen needs no navigation
                    // controller of its own.
                    onContinue(event)
                }
                else -> {}
            }
        }
    }

    // Top and bottom padding add the scaffold insets to fixed margins. For example, a 24dp top
    // inset gives 54dp of top padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.primaryBackgroundColor)
            .padding(start = 30.dp,
                top = paddingValues.calculateTopPadding() + 30.dp,
                end = 30.dp,
                bottom = paddingValues.calculateBottomPadding() + 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start){

        // Headline
        Text(
            text = stringResource(R.string.sync_xbn),
            Modifier
                .fillMaxWidth()
                .padding(start = 60.dp, end = 60.dp),
            color = colors.primaryTextColor,
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            lineHeight = 32.sp
        )

        // weight(1f) gives this column all the height left after the headline and the button,
        // which keeps the button at the bottom. verticalScroll lets the content overflow that
        // space on short screens, and the Center arrangement centres it when it fits.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(bottom = 30.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            // A blank username, including one of only whitespace, is treated as no linked account.
            if (state.xbnUsername.isNotBlank()) {
                // A 75dp corner radius on a 150dp box makes a circle, and the border uses the same
                // shape. If the avatar URL fails to load, the error painter shows the friends
                // icon.
                AsyncImage(
                    modifier = Modifier
                        .size(150.dp)
                        .clip(RoundedCornerShape(75.dp))
                        .border(4.dp, colors.primaryTextColor, RoundedCornerShape(75.dp)),
                    model = state.xbnAvatarUrl,
                    error = painterResource(id = com.fenlerel.xbn_domain.R.drawable.ic_xbox_friends_color),
                    contentScale = ContentScale.Fit,
                    contentDescription = "")

                Spacer(modifier = Modifier.height(30.dp))
                Text(
                    text = state.xbnUsername,
                    color = colors.primaryTextColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                )
            } else {
                // Each row pairs an icon from the xbn_domain module with a description string.
                SignUpServiceRow(com.fenlerel.xbn_domain.R.drawable.ic_xbox_stats, stringResource(R.string.xbn_sync_profile))
                SignUpServiceRow(com.fenlerel.xbn_domain.R.drawable.ic_gamer_score_color, stringResource(R.string.xbn_sync_achievements))
                SignUpServiceRow(com.fenlerel.xbn_domain.R.drawable.ic_xbox_friends_color, stringResource(R.string.xbn_sync_friends))
                SignUpServiceRow(com.fenlerel.xbn_domain.R.drawable.ic_xbox_one_controller_color, stringResource(R.string.xbn_sync_collection))

                Spacer(modifier = Modifier.height(40.dp))

                // The login callback passes straight through, so the linked view appears only
                // after the caller's flow updates the view model state.
                SignUpServiceButton(color = Color.XBNLight, onClick = onXbnLogin)
            }
        }

        // The label follows the same username test, but the click always calls xbnCompleted(), so
        // the view model decides between continuing and skipping.
        FormButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = if (state.xbnUsername.isNotBlank()) R.string.continue_txt else R.string.skip),
            onClick = {
                viewModel.xbnCompleted()
            }
        )
    }
}
