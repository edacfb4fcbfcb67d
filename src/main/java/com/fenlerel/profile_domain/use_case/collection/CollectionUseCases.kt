/*
 * Groups the nine collection use cases into one value, so a caller can take them as a single
 * constructor dependency and reach each one by its property name.
 */
package com.fenlerel.profile_domain.use_case.collection

data class CollectionUseCases(
    val collection: CollectedGamesUseCase,
    val collectionLive: ObserveCollectedGamesUseCase,
    val deleteGame: DeleteCollectedGameUseCase,
    val fetchCollection: FetchCollectionUseCase,
    val sortFilter: CollectionSortFilterUseCase,
    val cacheSortFilter: CacheCollectionSortFilterUseCase,
    val sort: SortCollectionUseCase,
    val trackScreenViewed: TrackCollectionViewedUseCase,
    val layoutConfigLive: CollectionPlatformLayoutConfigLiveUseCase
)
