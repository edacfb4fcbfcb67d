/*
 * Describes one row of the collection settings list: a header (both optional fields null), a sort
 * option, or a platform.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.settings

import com.valnonix.benjaminwordsworth.area_x.enums.game.PlatformType
import com.valnonix.benjaminwordsworth.area_x.enums.lists.CollectionSortType

class CollectionSettingsItem(
    val sortType: CollectionSortType? = null,
    val platformType: PlatformType? = null,
    val header: Boolean) {
}
