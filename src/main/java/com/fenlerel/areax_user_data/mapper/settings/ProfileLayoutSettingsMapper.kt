/*
 * Converts profile layout settings between the storage entity and the domain model, and translates
 * the section enum both ways. The two when mappings are inverses of each other, so a section is
 * unchanged after a save and reload. Layout is stored as its value and read back through
 * UserProfileSectionLayout.type.
 */
package com.fenlerel.areax_user_data.mapper.settings

import com.fenlerel.areax_user_domain.model.profile.UserProfileSection
import com.fenlerel.areax_user_domain.model.profile.UserProfileSectionLayout
import com.fenlerel.areax_user_domain.model.settings.UserProfileLayoutSetting
import com.fenlerel.core_storage.entity.settings.UserProfileLayoutSettingEntity
import com.fenlerel.core_storage.entity.settings.UserProfileSectionType

fun UserProfileLayoutSettingEntity.toProfileLayoutSettings(): UserProfileLayoutSetting {
    return UserProfileLayoutSetting(
        settingsId = settingsId,
        section = profileType.toSection(),
        layout = UserProfileSectionLayout.type(layout),
        numberOfColumns = numberOfColumns,
    )
}

fun UserProfileLayoutSetting.toEntity(): UserProfileLayoutSettingEntity {
    return UserProfileLayoutSettingEntity(
        settingsId = settingsId,
        profileType = section.toSectionType(),
        layout = layout.value,
        numberOfColumns = numberOfColumns,
    )
}


/**
 * The when has no else branch, so a new UserProfileSectionType constant stops this from compiling
 * until it is mapped here. XBOX_LIVE is the only name that differs, and it becomes XBN.
 */
fun UserProfileSectionType.toSection(): UserProfileSection {
    return when (this) {
        UserProfileSectionType.LISTS -> UserProfileSection.LISTS
        UserProfileSectionType.COLLECTION -> UserProfileSection.COLLECTION
        UserProfileSectionType.RATINGS -> UserProfileSection.RATINGS
        UserProfileSectionType.COMPLETED -> UserProfileSection.COMPLETED
        UserProfileSectionType.PSN -> UserProfileSection.PSN
        UserProfileSectionType.XBOX_LIVE -> UserProfileSection.XBN
        UserProfileSectionType.STEAM -> UserProfileSection.STEAM
        UserProfileSectionType.STATS -> UserProfileSection.STATS
    }
}


/**
 * This must stay the exact inverse of toSection; for example, XBN must keep mapping to XBOX_LIVE,
 * or a saved section would come back different.
 */
fun UserProfileSection.toSectionType(): UserProfileSectionType {
    return when (this) {
        UserProfileSection.LISTS -> UserProfileSectionType.LISTS
        UserProfileSection.COLLECTION -> UserProfileSectionType.COLLECTION
        UserProfileSection.RATINGS -> UserProfileSectionType.RATINGS
        UserProfileSection.COMPLETED -> UserProfileSectionType.COMPLETED
        UserProfileSection.PSN -> UserProfileSectionType.PSN
        UserProfileSection.XBN -> UserProfileSectionType.XBOX_LIVE
        UserProfileSection.STEAM -> UserProfileSectionType.STEAM
        UserProfileSection.STATS -> UserProfileSectionType.STATS
    }
}
