/*
 * Holds the fields for editing one custom list, all with defaults.
 */
package com.fenlerel.areax_user_domain.model.list

data class CustomListEditData(
    val listId: String = "",
    val customListType: CustomListType = CustomListType.AREAX,
    val subType: Int = 0,
    val filter: String = ""
)
