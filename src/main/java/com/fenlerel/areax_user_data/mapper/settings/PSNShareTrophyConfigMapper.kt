/*
 * Maps share-trophy settings between the stored data form and the domain config. Layout,
 * background and tint are kept as raw values and turned back into types by lookup functions on
 * those types.
 */
package com.fenlerel.areax_user_data.mapper.settings

import com.fenlerel.areax_user_data.model.settings.PSNShareTrophyConfigData
import com.fenlerel.core_domain.domain.extensions.orFalse
import com.fenlerel.core_domain.domain.extensions.orTrue
import com.fenlerel.psn_domain.model.share.PSNShareTrophyBackgroundType
import com.fenlerel.psn_domain.model.share.PSNShareTrophyConfig
import com.fenlerel.psn_domain.model.share.PSNShareTrophyLayout
import com.fenlerel.psn_domain.model.share.PSNShareTrophyTint

/**
 * Only this direction resolves nullable flags: wings and platinum number go through orFalse, and
 * the other flags go through orTrue.
 */
fun PSNShareTrophyConfigData.toConfig()
: PSNShareTrophyConfig {
    return PSNShareTrophyConfig(
        layout = PSNShareTrophyLayout.layout(layout),
        displayWings = displayWings.orFalse(),
        displayIcon = displayIcon.orTrue(),
        displayRarity = displayRarity.orTrue(),
        displayPlatinumNumber = displayPlatinumNumber.orFalse(),
        displaySessions = displaySessions.orTrue(),
        displayEarnedDate = displayEarnedDate.orTrue(),
        background = PSNShareTrophyBackgroundType.background(background),
        tint = PSNShareTrophyTint.tint(tint),
    )
}

/**
 * It has the same name, toConfig, as the data-to-domain mapper above, and the receiver type
 * decides which of the two runs.
 */
fun PSNShareTrophyConfig.toConfig()
= PSNShareTrophyConfigData(
    layout = layout.value,
    displayWings = displayWings,
    displayIcon = displayIcon,
    displayRarity = displayRarity,
    displayPlatinumNumber = displayPlatinumNumber,
    displaySessions = displaySessions,
    displayEarnedDate = displayEarnedDate,
    background = background.value,
    tint = tint.value
)
