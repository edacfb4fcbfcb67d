/*
 * Wraps a custom list with a selection flag; because isSelected is a var, toggling it changes
 * equals and hashCode.
 */
package com.fenlerel.games_domain.model

import com.fenlerel.areax_user_domain.model.list.CustomList

data class CustomListSelectionItem(
    val list: CustomList,
    var isSelected: Boolean
)
