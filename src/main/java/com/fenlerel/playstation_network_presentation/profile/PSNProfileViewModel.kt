package com.fenlerel.playstation_network_presentation.profile

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_ui.components.chart.HorizontalBarChartItem
import com.fenlerel.core_ui.theme.PSNDark
import com.fenlerel.core_ui.theme.PSNLight
import com.fenlerel.playstation_network_presentation.di.PSNViewModelFactoryProvider
import com.fenlerel.psn_domain.model.trophy.PSNTrophyRarity
import com.fenlerel.psn_domain.model.trophy.PSNTrophyType
import dagger.hilt.android.EntryPointAccessors

@Composable
fun psnProfileViewModel(userId: String, storeOwner: ViewModelStoreOwner): PSNProfileViewModel {
    // Throws if the composition provides no Activity, since null cannot be cast to Activity.
    val activity = LocalActivity.current as Activity
    // The factory comes through a Hilt entry point on the activity because a composable cannot
    // receive constructor injection.
    val entryPoint = EntryPointAccessors.fromActivity(activity, PSNViewModelFactoryProvider::class.java)
    val factory = entryPoint.psnProfileViewModelFactory()

    // The instance is scoped to storeOwner and created only once per owner, so a later call on the
    // same owner with a different userId returns the existing model.
    return viewModel<PSNProfileViewModel>(
        viewModelStoreOwner = storeOwner,
        factory = PSNProfileViewModel.provideFactory(factory, userId)
    )
}

// Each pair holds (earned, total) for its trophy type
fun Map<PSNTrophyType, Pair<Int, Int>>.toChart() = listOf(
    HorizontalBarChartItem(
        icon = PSNTrophyType.PLATINUM.icon,
        totalAmount = this[PSNTrophyType.PLATINUM]?.second.orZero(),
        amount = this[PSNTrophyType.PLATINUM]?.first.orZero(),
        colors = Color.PSNLight to Color.PSNDark
    ),
    HorizontalBarChartItem(
        icon = PSNTrophyType.GOLD.icon,
        totalAmount = this[PSNTrophyType.GOLD]?.second.orZero(),
        amount = this[PSNTrophyType.GOLD]?.first.orZero(),
        colors = Color.PSNLight to Color.PSNDark
    ),
    HorizontalBarChartItem(
        icon = PSNTrophyType.SILVER.icon,
        totalAmount = this[PSNTrophyType.SILVER]?.second.orZero(),
        amount = this[PSNTrophyType.SILVER]?.first.orZero(),
        colors = Color.PSNLight to Color.PSNDark
    ),
    HorizontalBarChartItem(
        icon = PSNTrophyType.BRONZE.icon,
        totalAmount = this[PSNTrophyType.BRONZE]?.second.orZero(),
        amount = this[PSNTrophyType.BRONZE]?.first.orZero(),
        colors = Color.PSNLight to Color.PSNDark
    )
)

/**
 * An empty map yields no bars at all, but a non-empty map always yields four, rarest first. For
 * example, a map holding only RARE to (3, 10) gives RARE 3 of 10 and the others 0 of 0.
 */
fun Map<PSNTrophyRarity, Pair<Int, Int>>.toChartItems() = if (this.isEmpty()) listOf() else listOf(
    HorizontalBarChartItem(
        icon = PSNTrophyRarity.ULTRA_RARE.icon,
        totalAmount = this[PSNTrophyRarity.ULTRA_RARE]?.second.orZero(),
        amount = this[PSNTrophyRarity.ULTRA_RARE]?.first.orZero(),
        colors = Color.PSNLight to Color.PSNDark
    ),
    HorizontalBarChartItem(
        icon = PSNTrophyRarity.VERY_RARE.icon,
        totalAmount = this[PSNTrophyRarity.VERY_RARE]?.second.orZero(),
        amount = this[PSNTrophyRarity.VERY_RARE]?.first.orZero(),
        colors = Color.PSNLight to Color.PSNDark
    ),
    HorizontalBarChartItem(
        icon = PSNTrophyRarity.RARE.icon,
        totalAmount = this[PSNTrophyRarity.RARE]?.second.orZero(),
        amount = this[PSNTrophyRarity.RARE]?.first.orZero(),
        colors = Color.PSNLight to Color.PSNDark
    ),
    HorizontalBarChartItem(
        icon = PSNTrophyRarity.COMMON.icon,
        totalAmount = this[PSNTrophyRarity.COMMON]?.second.orZero(),
        amount = this[PSNTrophyRarity.COMMON]?.first.orZero(),
        colors = Color.PSNLight to Color.PSNDark
    ),
)
