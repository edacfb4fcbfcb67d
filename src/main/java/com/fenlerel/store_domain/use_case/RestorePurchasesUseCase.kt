/*
 * Forwards a restore request to the purchase repository; the restored subscription reaches the
 * callback instead of being returned.
 */
package com.fenlerel.store_domain.use_case

import com.fenlerel.purchase_domain.model.AreaXSubscription
import com.fenlerel.purchase_domain.repository.PurchaseRepository

class RestorePurchasesUseCase(
    private val purchaseRepository: PurchaseRepository
) {
    operator fun invoke(handler: (AreaXSubscription) -> Unit) {
        purchaseRepository.restorePurchases(handler)
    }
}
