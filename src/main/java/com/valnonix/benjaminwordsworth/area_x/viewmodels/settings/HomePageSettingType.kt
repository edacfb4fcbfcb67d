/*
 * Row model for the home page settings list: a publisher or a header.
 */
package com.valnonix.benjaminwordsworth.area_x.viewmodels.settings

import com.valnonix.benjaminwordsworth.area_x.enums.news.NewsPublisher

data class HomePageSettingType(
    val publisher: NewsPublisher?,
    val header: String? = null
)
