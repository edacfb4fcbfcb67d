/*
 * Passes a callback directly to the purchase repository. The Pro offering, or its failure, arrives
 * only through that callback.
 */
package com.fenlerel.store_domain.use_case

import com.fenlerel.purchase_domain.model.StoreOffering
import com.fenlerel.purchase_domain.repository.PurchaseRepository

class ProSubscriptionOfferingUseCase(
    private val purchaseRepository: PurchaseRepository
) {
    operator fun invoke(handler: (Result<StoreOffering>) -> Unit) {
        purchaseRepository.proSubscriptionOffering(handler)
    }
}
