/*
 * Gives a LiveData view of one custom list by id, taken straight from CustomListRepository; its
 * value is nullable, so observers must handle null.
 */
package com.fenlerel.profile_domain.use_case.custom_list

import androidx.lifecycle.LiveData
import com.fenlerel.areax_user_domain.model.list.CustomList
import com.fenlerel.areax_user_domain.repository.CustomListRepository

class ObserveCustomListUseCase(
    private val repository: CustomListRepository
) {

    operator fun invoke(listId: String): LiveData<CustomList?> {
        return repository.listLive(listId)
    }
}
