/*
 * Bundles a game's and trophy's display fields, rarity, earned rate, lock and hidden flags, guide
 * list and action flags into one immutable value.
 */
package com.fenlerel.playstation_network_presentation.trophy.details

import com.fenlerel.core_domain.domain.model.PromptData
import com.fenlerel.playstation_network_presentation.model.PSNGuideType
import com.fenlerel.psn_domain.model.trophy.PSNTrophyRarity
import com.fenlerel.psn_domain.model.trophy.PSNTrophyType

/**
 * Adding to a list and tagging default to enabled and sharing to disabled, and promptData stays
 * null unless given; every field is a val, so changes go through copy().
 */
data class PSNTrophyDetailsState(
    val gameName: String,
    val trophyName: String,
    val gameImageUrl: String,
    val trophyIconUrl: String,
    val trophyIconPlaceHolder: Int,
    val trophyType: PSNTrophyType,
    val rarity: PSNTrophyRarity,
    val trophyDetail: String,
    val earnedRate: Double,
    val isLocked: Boolean,
    val isHidden: Boolean,
    val guides: List<PSNGuideType>,
    val canAddToList: Boolean = true,
    val canTag: Boolean = true,
    val canShare: Boolean = false,
    val taggableId: String,
    val taggableParentId: String,
    val promptData: PromptData? = null,
)
