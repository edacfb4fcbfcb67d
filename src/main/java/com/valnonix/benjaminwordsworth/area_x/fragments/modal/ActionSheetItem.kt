package com.valnonix.benjaminwordsworth.area_x.fragments.modal

import com.valnonix.benjaminwordsworth.area_x.enums.ActionSheetItemType

/**
 * Pairs a row's display text with the type that sets its text colour.
 */
data class ActionSheetItem(val title: String, val type: ActionSheetItemType)
