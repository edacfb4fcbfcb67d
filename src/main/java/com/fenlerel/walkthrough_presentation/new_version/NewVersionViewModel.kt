/*
 * Holds the screen state for a new-version walkthrough. The items and the initial pro-on-finish
 * flag are read synchronously from the use cases at construction. When that flag starts true,
 * subscription status updates can later turn it off. Calling finished() reports the screen as seen
 * through the use cases.
 */
package com.fenlerel.walkthrough_presentation.new_version

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.fenlerel.purchase_domain.model.AreaXSubscription
import com.fenlerel.purchase_domain.repository.PurchaseRepository
import com.fenlerel.walkthrough_domain.use_case.NewVersionUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class NewVersionViewModel @Inject constructor(
    private val useCases: NewVersionUseCases,
    private val purchaseRepository: PurchaseRepository
) : ViewModel() {

    /**
     * Built eagerly in the constructor, so both use case calls run before init. Being Compose
     * state, every reassignment below triggers recomposition of readers.
     */
    var state by mutableStateOf(NewVersionState(
        items = useCases.items(),
        showProOnFinish = useCases.showPremium()
    ))
        /**
         * Only this view model replaces the state, always as a whole new copy.
         */
        private set

    init {
        // Checked once at construction, so if showPremium() was false no subscription updates are
        // ever observed.
        if(state.showProOnFinish) {
            // Keep the pro prompt only while the user is on the standard subscription
            viewModelScope.launch {
                // Collection lives in viewModelScope and stops when the view model is cleared.
                purchaseRepository.liveSubscriptionStatus().asFlow().collect {
                    // The copy keeps items intact, and each emission can switch the flag back on
                    // as well as off.
                    state = state.copy(showProOnFinish = it == AreaXSubscription.STANDARD)
                }
            }
        }
    }

    fun finished() {
        useCases.newVersionSeen()
    }

}
