/*
 * Groups the item, seen-marking and premium use cases into one value.
 */
package com.fenlerel.walkthrough_domain.use_case

data class NewVersionUseCases(
    val items: NewVersionItemsUseCase,
    val newVersionSeen: NewVersionSeenUseCase,
    val showPremium: ShowPremiumAfterNewVersionUseCase,
)
