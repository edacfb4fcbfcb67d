/*
 * Renders a Steam profile page in Jetpack Compose from the view model's state: when the user is
 * logged in it shows a round avatar loaded through Coil, the username and a row with the game and
 * friend counts, and otherwise it shows a login status view whose click sends OnLogin back to the
 * view model. A list header is emitted after either branch, and its customise action hands the
 * profile list id to the caller. Navigation events from the view model's uiEvent flow are passed
 * to onNavigate, and other event types are dropped. SteamStatColumn draws one labelled figure of
 * the stats row.
 */
package com.fenlerel.steam_network_presentation.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.fenlerel.areax_user_domain.model.list.UserSteamListType
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.lists.ListHeader
import com.fenlerel.core_ui.model.ListActionType
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.steam_network_presentation.R
import com.fenlerel.steam_network_presentation.components.SteamLoggedInStatus
import kotlinx.coroutines.Dispatchers

@Composable
fun SteamProfileScreen(
    viewModel: SteamProfileViewModel,
    paddingValues: PaddingValues,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onCustomiseList: (String) -> Unit
) {
    val colors = LocalAreaXColors.current
    val state = viewModel.state

    // The key never changes, so collection starts once when the screen enters composition and is
    // cancelled when it leaves. Recomposition does not restart it, so the onNavigate captured at
    // that first launch is the one that is called.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect {
            when (it) {
                is UIEvent.Navigate -> onNavigate(it)
                else -> Unit
            }
        }
    }

    if (state.isLoggedIn) {
        // The top offset is the inset plus 80dp, so the avatar starts below the header, which only
        // gets the bare inset.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.primaryBackgroundColor)
                .padding(top = paddingValues.calculateTopPadding() + 80.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            val context = LocalContext.current
            // A 200dp box clipped with a 100dp corner radius gives a full circle. The URL doubles
            // as the memory and disk cache key. The same placeholder drawable is shown while
            // loading, on a failed load and when avatarUrl is null.
            AsyncImage(
                modifier = Modifier
                    .size(200.dp)
                    .clip(RoundedCornerShape(100.dp)),
                model = ImageRequest.Builder(context)
                    .data(state.avatarUrl)
                    .dispatcher(Dispatchers.IO)
                    .memoryCacheKey(state.avatarUrl)
                    .diskCacheKey(state.avatarUrl)
                    .placeholder(com.fenlerel.core_ui.R.drawable.no_cover_square_placeholder)
                    .error(com.fenlerel.core_ui.R.drawable.no_cover_square_placeholder)
                    .fallback(com.fenlerel.core_ui.R.drawable.no_cover_square_placeholder)
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .memoryCachePolicy(CachePolicy.ENABLED)
                    .build(),
                contentDescription = "",
                contentScale = ContentScale.Fit
            )

            Spacer(modifier = Modifier.height(30.dp))

            Text(
                text = state.username,
                color = LocalAreaXColors.current.primaryTextColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(30.dp))

            // SpaceEvenly counts the 1dp spacer as a third child, so the free width is split into
            // four equal gaps around the two stat columns and the spacer.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                SteamStatColumn(
                    icon = com.fenlerel.core_ui.R.drawable.steam_controller_color,
                    title = stringResource(R.string.games),
                    value = state.gameCount.toString()
                )

                Spacer(modifier = Modifier.width(1.dp))

                SteamStatColumn(
                    icon = com.fenlerel.core_ui.R.drawable.steam_friends_color,
                    title = stringResource(R.string.friends),
                    value = state.friendCount.toString()
                )
            }
        }
    } else {
        // The status view's look comes from emptyStateStatus and it names the AreaX user. Tapping
        // it only raises OnLogin, and the view model decides what follows.
        SteamLoggedInStatus(
            type = state.emptyStateStatus,
            username = state.areaxUsername,
            onClick = {
                viewModel.onEvent(SteamProfileEvent.OnLogin)
            }
        )
    }

    // The header is emitted after the content in both branches and gets only the top inset. The
    // subtitle is left empty, and the actions shown come from the view model state.
    ListHeader(
        title = stringResource(R.string.profile),
        iconResId = com.fenlerel.core_ui.R.drawable.steam_logo_basic,
        subtitle = "",
        topPadding = paddingValues.calculateTopPadding(),
        actions = state.actions,
        onButtonClick = remember(onCustomiseList) {
            { action ->
                when (action) {
                    // Only CUSTOMIZE is handled: it passes the PROFILE list id to the caller, and
                    // every other action is ignored. The handler sits in remember keyed on
                    // onCustomiseList, so ListHeader gets the same lambda on each recomposition
                    // until that callback changes.
                    ListActionType.CUSTOMIZE -> {
                        onCustomiseList(UserSteamListType.PROFILE.listId)
                    }
                    else -> Unit
                }
            }
        },
    )
}

/**
 * Stacks a tinted icon, an upper-cased title and a larger value with 10dp between them. For
 * example, a title of "Games" with value "42" reads GAMES over 42.
 */
@Composable
fun SteamStatColumn(
    icon: Int,
    title: String,
    value: String,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = "",
            modifier = Modifier.size(40.dp),
            tint = LocalAreaXColors.current.primaryTextColor
        )

        Text(
            text = title.uppercase(),
            color = LocalAreaXColors.current.secondaryTextColor,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )

        Text(
            text = value,
            color = LocalAreaXColors.current.primaryTextColor,
            fontSize = 24.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    }
}
