package com.fenlerel.sort_filter_presentation.sort_filter

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenlerel.sort_filter_domain.model.SortFilterContent
import com.fenlerel.sort_filter_presentation.di.SortFilterViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

@Composable
fun sortFilterViewModel(
    content: SortFilterContent,
    storeOwner: ViewModelStoreOwner,
    activity: Activity
): SortFilterViewModel {
    val factory = EntryPointAccessors.fromActivity(
        activity,
        SortFilterViewModelFactoryProvider::class.java
    ).sortFilterViewModelFactory()

    // The factory runs only when storeOwner holds no SortFilterViewModel yet; later calls return
    // the stored instance, so a changed content is ignored.
    return viewModel(
        storeOwner = storeOwner,
        factory = SortFilterViewModel.provideFactory(
            assistedFactory = factory,
            content = content
        )
    )
}
