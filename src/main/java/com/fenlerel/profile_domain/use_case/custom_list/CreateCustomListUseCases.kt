/*
 * Groups six use cases for saving lists of several kinds, reading list customisation data and
 * tracking a screen view, so they travel as one dependency.
 */
package com.fenlerel.profile_domain.use_case.custom_list

data class CreateCustomListUseCases(
    val saveCustomList: SaveCustomListUseCase,
    val saveHardcodedList: SaveHardcodedListUseCase,
    val savePsnList: SavePsnListUseCase,
    val saveXbnList: SaveXbnListUseCase,
    val list: UserListCustomisationDataUseCase,
    val trackScreenViewed: TrackEditCustomListViewedUseCase,
)
