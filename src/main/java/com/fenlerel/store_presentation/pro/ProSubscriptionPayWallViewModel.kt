/*
 * Backs the pro subscription paywall. On creation it loads the feature list and the store
 * offering, turns the packages into option items with a savings label and a monthly price, and
 * records the screen view. Subscribe and restore both set isLoading, and onEvent drops every event
 * while that flag or finished is set. A successful purchase or restore goes through
 * subscribedToPro, which updates user settings, marks the state finished and emits Success.
 * Failures show an error alert that OnDismissAlert clears.
 */
package com.fenlerel.store_presentation.pro

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlerel.core_domain.domain.navigation.UIAlert
import com.fenlerel.core_domain.domain.navigation.UIEvent
import com.fenlerel.core_domain.domain.navigation.UIText
import com.fenlerel.purchase_domain.model.AreaXSubscription
import com.fenlerel.purchase_domain.model.StoreOfferingPackage
import com.fenlerel.store_domain.use_case.ProSubscriptionPayWallUseCases
import com.fenlerel.store_presentation.R
import com.fenlerel.store_presentation.components.SubscriptionOptionItem
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.roundToInt

@HiltViewModel
class ProSubscriptionPayWallViewModel @Inject constructor(
    private val useCases: ProSubscriptionPayWallUseCases
) : ViewModel() {

    /**
     * Compose reads this as observable state. Only this class can assign it, and every change
     * replaces it with a copy.
     */
    var state by mutableStateOf(ProSubscriptionPayWallState())
        private set

    /**
     * A default Channel has no buffer, so send suspends until the UI collects. With receiveAsFlow,
     * each event reaches a single collector.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent: Flow<UIEvent> = _uiEvent.receiveAsFlow()

    init {
        state = state.copy(features = useCases.features())

        // The offering arrives through a callback, and state is updated inside it.
        useCases.offering { result ->
            result
                .onSuccess { proOffering ->
                    val sorted = proOffering.availablePackages.sortedBy { it.packageType.value }
                    // Items follow the sorted order, but saving is computed against the full list,
                    // so sorting does not change the result.
                    state = state.copy(
                        subscriptions = sorted.map { offeringPackage ->
                            SubscriptionOptionItem(
                                storeProductId = offeringPackage.product.id,
                                duration = offeringPackage.packageType.title,
                                price = offeringPackage.product.price.formatted,
                                saving = saving(offeringPackage, proOffering.availablePackages),
                                pricePerMonth = pricePerMonth(offeringPackage),
                            )
                        }
                    )
                }
                .onFailure { exception ->
                    state = state.copy(
                        isLoading = false,
                        errorAlert = UIAlert(
                            title = UIText.StringResource(R.string.failed_to_load_subscriptions_title),
                            message = UIText.DynamicString(exception.message ?: ""),
                        )
                    )
                }
        }
        useCases.trackScreenViewed()
    }

    fun onEvent(event: ProSubscriptionPayWallEvent) {
        // While a request is running, or after finishing, even OnDismissAlert is ignored.
        if (state.isLoading || state.finished) return

        when (event) {
            is ProSubscriptionPayWallEvent.OnSubscriptionSelected -> {
                // The index is not checked here; OnSubscribe checks it before using it.
                state = state.copy(selectedIndex = event.index)
            }
            is ProSubscriptionPayWallEvent.OnSubscribe -> {
                // Nothing starts unless selectedIndex points at a loaded subscription.
                val subscription = state.subscriptions.getOrNull(state.selectedIndex) ?: return
                // Setting isLoading before the call makes the guard above reject repeated taps
                // until the callback resets it.
                state = state.copy(isLoading = true)
                useCases.subscribe(
                    storeProductId = subscription.storeProductId,
                    activity = event.activity,
                ) { result ->
                    result
                        .onSuccess {
                            subscribedToPro()
                        }
                        .onFailure { error ->
                            state = state.copy(
                                isLoading = false,
                                errorAlert = UIAlert(
                                    title = UIText.StringResource(R.string.sub_failed_title),
                                    message = UIText.DynamicString(error.message ?: ""),
                                )
                            )
                        }
                }
            }
            is ProSubscriptionPayWallEvent.OnDismissAlert -> {
                state = state.copy(errorAlert = null)
            }
            is ProSubscriptionPayWallEvent.OnRestorePurchases -> {
                state = state.copy(isLoading = true)
                useCases.restorePurchases { result ->
                    when (result) {
                        // Restore counts as successful only when it yields PRO. UNKNOWN and
                        // STANDARD both show the failure alert.
                        AreaXSubscription.UNKNOWN,
                        AreaXSubscription.STANDARD -> {
                            state = state.copy(
                                isLoading = false,
                                errorAlert = UIAlert(
                                    title = UIText.StringResource(R.string.restore_purchases_failed_title),
                                    message = UIText.StringResource(R.string.restore_purchases_failed_message),
                                )
                            )
                        }
                        AreaXSubscription.PRO -> {
                            subscribedToPro()
                        }
                    }
                }
            }
        }
    }

    private fun subscribedToPro() {
        // This runs in viewModelScope, so it is cancelled if the ViewModel is cleared. The state
        // and the event wait for updateUserSettings. Setting finished before sending blocks later
        // events.
        viewModelScope.launch {
            useCases.updateUserSettings()
            state = state.copy(
                isLoading = false,
                finished = true
            )
            _uiEvent.send(UIEvent.Success)
        }
    }

    // Percentage saved compared with the most expensive package over a year
    private fun saving(offeringPackage: StoreOfferingPackage, available: List<StoreOfferingPackage>): String {
        // Example: a package at 10,000,000 micros with annualMultiplier 12 gives 120,000,000, and
        // one at 60,000,000 with multiplier 1 gives 60,000,000. The maximum is 120,000,000. An
        // empty list leaves it at 0.
        var mostExpensive = 0L
        available.forEach { current ->
            mostExpensive = max(
                current.product.price.priceInMicroUnits * current.packageType.annualMultiplier,
                mostExpensive,
            )
        }

        var currentValue = offeringPackage.product.price.priceInMicroUnits * offeringPackage.packageType.annualMultiplier
        // In that example the first package matches the maximum and gets "", while the second gets
        // 1 − 60/120 = 0.5, shown as "Save 50%". The ">=" also returns "" when every price is 0,
        // which avoids dividing by zero.
        return if (currentValue >= mostExpensive) {
            ""
        } else {
            "Save ${((1.0 - (currentValue.toFloat() / mostExpensive)) * 100).roundToInt()}%"
        }
    }

    private fun pricePerMonth(offeringPackage: StoreOfferingPackage): String {
        // The annual cost in micros is divided by 12 months × 1,000,000 micros per unit. For
        // example, 60,000,000 × 1 / 12,000,000 gives 5.0.
        val amount = (offeringPackage.product.price.priceInMicroUnits * offeringPackage.packageType.annualMultiplier) / 12_000_000f
        // String.format uses the default locale, so the decimal separator may be a comma.
        val formattedAmount = String.format("%.2f", amount)

        // The formatter is used only to get the currency symbol. The symbol is always placed
        // before the number, whatever the locale's usual position. Currency.getInstance throws for
        // an unknown currency code.
        val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
        format.setCurrency(Currency.getInstance(offeringPackage.product.price.currencyCode))
        val currencySymbol = format.currency?.symbol ?: ""
        return "$currencySymbol$formattedAmount"
    }
}
