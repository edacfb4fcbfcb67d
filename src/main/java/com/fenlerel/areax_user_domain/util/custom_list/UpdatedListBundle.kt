/*
 * Pairs the lists that changed with the full set of lists.
 */
package com.fenlerel.areax_user_domain.util.custom_list

import com.fenlerel.areax_user_domain.model.list.CustomList

class UpdatedListBundle(
    val updatedLists: List<CustomList>,
    val allLists: List<CustomList>
)
