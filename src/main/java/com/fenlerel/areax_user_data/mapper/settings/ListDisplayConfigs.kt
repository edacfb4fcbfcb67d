/*
 * Holds a parsed collapsed-layout config together with the still-unparsed expanded-layout JSON
 * string.
 */
package com.fenlerel.areax_user_data.mapper.settings

import com.fenlerel.areax_user_domain.model.settings.ListDisplayConfig

data class ListDisplayConfigs(
    val collapsedLayout: ListDisplayConfig,
    val expandedLayoutJsonStr: String?,
)
