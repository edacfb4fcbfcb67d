/*
 * Renders a pro subscription paywall and sends each user action to the view model as an event. The
 * composable reads the view model's state for the feature list, subscription options, selected
 * index, loading flag and error alert, and recomposes when that state changes. A collector started
 * once on the view model's event stream shows a success snackbar and then calls onFinish.
 * Subscribing needs an Activity, which is taken from the composition's context before the
 * subscribe event is sent.
 */
package com.fenlerel.store_presentation.pro

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fenlerel.core_domain.domain.extensions.getActivity
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_ui.components.alert.ErrorAlert
import com.fenlerel.core_ui.components.generic.LoadingScreen
import com.fenlerel.core_ui.extensions.fadingEdge
import com.fenlerel.core_ui.extensions.statusBarAndSmallBottomGradient
import com.fenlerel.core_ui.theme.LocalAreaXColors
import com.fenlerel.store_presentation.R
import com.fenlerel.store_presentation.components.StoreItemDetailColumn
import com.fenlerel.store_presentation.components.SubscriptionOptions

/**
 * The top of paddingValues becomes the list's top padding, and its bottom is added to the options
 * panel. Because viewModel has a default and comes first, callers pass the later parameters by
 * name.
 */
@Composable
fun ProSubscriptionPayWallScreen(
    viewModel: ProSubscriptionPayWallViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState,
    onFinish: () -> Unit
) {
    val colors = LocalAreaXColors.current
    val context = LocalContext.current
    val screenState = viewModel.state
    // Builds the gradient that fadingEdge uses to fade list content under the status bar and near
    // the bottom edge.
    val brush = Brush.statusBarAndSmallBottomGradient(
        paddingValues = paddingValues,
        config = LocalConfiguration.current
    )

    // The constant key starts this collector only once, when the screen enters composition, and
    // recomposition does not restart it. Leaving composition cancels it.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            if (event is UIEvent.Success) {
                // showSnackbar suspends until the snackbar times out or is dismissed. For that
                // reason onFinish runs only afterwards, and no later events are collected while
                // the snackbar is up.
                snackbarHostState.showSnackbar(
                    message = context.getString(R.string.success),
                    duration = SnackbarDuration.Short
                )
                onFinish()
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.primaryBackgroundColor),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives the list all the height left over, so the subscription options stay
        // below it at the bottom of the column.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .fadingEdge(brush),
            contentPadding = PaddingValues(
                start = 20.dp,
                top = paddingValues.calculateTopPadding(),
                end = 20.dp,
                bottom = 10.dp
            ),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // The fixed key keeps the header's identity stable while the feature items after it
            // change.
            item(key = "header") {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.pro_logo),
                        contentDescription = "",
                        modifier = Modifier
                            .height(220.dp)
                    )

                    Spacer(modifier = Modifier.height(20.dp))

                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(id = R.string.pro_paywall_subtitle),
                        color = colors.primaryTextColor,
                        textAlign = TextAlign.Center,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Medium
                    )

                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
            // Items are created by count and read by index with no keys, so Compose tracks each
            // feature by its position.
            items(screenState.features.size) { index ->
                val item = screenState.features[index]
                StoreItemDetailColumn(
                    details = item
                )
            }
        }

        // The panel's bottom padding is the inset plus 20dp. For example, a 24dp inset gives 44dp.
        SubscriptionOptions(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colors.displayViewBackgroundColor)
                .padding(
                    bottom = paddingValues.calculateBottomPadding() + 20.dp
                ),
            items = screenState.subscriptions,
            selectedIndex = screenState.selectedIndex,
            onStartSubscription = {
                if (screenState.subscriptions.isEmpty()) {
                    // When the state lists no subscriptions, the button closes the screen instead
                    // of starting a purchase.
                    onFinish()
                } else {
                    // If no Activity can be found from the context, no event is sent and the tap
                    // does nothing.
                    context.getActivity()?.let {
                        viewModel.onEvent(
                            ProSubscriptionPayWallEvent.OnSubscribe(
                                activity = it
                            )
                        )
                    }
                }
            },
            onSubscriptionSelected = {
                viewModel.onEvent(ProSubscriptionPayWallEvent.OnSubscriptionSelected(it))
            },
            onRestorePurchases = {
                viewModel.onEvent(ProSubscriptionPayWallEvent.OnRestorePurchases)
            }
        )
    }

    // Emitted after the main content whenever isLoading is true.
    if (screenState.isLoading) {
        LoadingScreen()
    }

    // The alert is composed only while errorAlert is non-null. Dismissing it sends OnDismissAlert,
    // and the alert stays on screen for as long as the state still holds a value.
    with(screenState.errorAlert) {
        this?.let {
            ErrorAlert(
                title = it.title.asString(context),
                message = it.message.asString(context),
                onDismiss = {
                    viewModel.onEvent(ProSubscriptionPayWallEvent.OnDismissAlert)
                }
            )
        }
    }
}
