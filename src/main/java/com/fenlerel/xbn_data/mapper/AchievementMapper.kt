/*
 * Converts achievement data between network response objects, storage entities and the domain
 * XBNAchievement model, along with its progress, requirement and rarity parts. toEntity splits one
 * domain achievement into a data row, a progress row, requirement rows and an optional rarity row,
 * each carrying gameId, id and customId. Reading back, each entity shape is rebuilt through the
 * small toProgress, toRequirement and toRarity helpers. Network responses are mapped with an
 * XBNGame passed in, which supplies gameId and feeds the image URL. Responses without an id map to
 * null, and other missing fields fall back to empty, zero or false.
 */
package com.fenlerel.xbn_data.mapper

import com.fenlerel.core_domain.domain.extensions.orFalse
import com.fenlerel.core_domain.domain.extensions.orZero
import com.fenlerel.core_networking.dto.response.xbn.achievement.RspXbnAchievement
import com.fenlerel.core_networking.dto.response.xbn.achievement.RspXbnAchievementProgress
import com.fenlerel.core_networking.dto.response.xbn.achievement.RspXbnAchievementProgressRequirement
import com.fenlerel.core_networking.dto.response.xbn.achievement.RspXbnAchievementRarity
import com.fenlerel.core_networking.dto.response.xbn.achievement.RspXbnUnlockedAchievement
import com.fenlerel.core_storage.entity.xbn.achievement.XBNAchievementDataEntity
import com.fenlerel.core_storage.entity.xbn.achievement.XBNAchievementEntity
import com.fenlerel.core_storage.entity.xbn.achievement.XBNAchievementProgressDataEntity
import com.fenlerel.core_storage.entity.xbn.achievement.XBNAchievementProgressEntity
import com.fenlerel.core_storage.entity.xbn.achievement.XBNAchievementProgressRequirementEntity
import com.fenlerel.core_storage.entity.xbn.achievement.XBNAchievementRarityDataEntity
import com.fenlerel.core_storage.entity.xbn.achievement.XBNAchievementRarityEntity
import com.fenlerel.xbn_data.util.XBNAchievementImageUtil
import com.fenlerel.xbn_domain.model.achievement.XBNAchievement
import com.fenlerel.xbn_domain.model.achievement.XBNAchievementRarity
import com.fenlerel.xbn_domain.model.achievement.XBNAchievementRarityType
import com.fenlerel.xbn_domain.model.achievement.XBNAchievementRequirement
import com.fenlerel.xbn_domain.model.achievement.XBNAchievementUserProgress
import com.fenlerel.xbn_domain.model.achievement.XBNUnlockedAchievement
import com.fenlerel.xbn_domain.model.game.XBNGame

/**
 * gamerScore is copied into the progress and rarity rows as well as the data row. The progress
 * row's date is null when userProgress is null. No rarity row is written when rarity is null. The
 * rarity type is stored as its value, which toRarity turns back through
 * XBNAchievementRarityType.rarity.
 */
fun XBNAchievement.toEntity(): XBNAchievementEntity {
    return XBNAchievementEntity(
        data = XBNAchievementDataEntity(
            gameId,
            id,
            customId,
            name,
            unlocked,
            isRevoked,
            unlockedDescription,
            lockedDescription,
            gamerScore,
            progressStateString,
            imageUnlockedUrl,
            imageId
        ),
        progress = XBNAchievementProgressEntity(
            gameId,
            id,
            customId,
            unlocked,
            userProgress?.dateUnlocked,
            gamerScore
        ),
        requirements = requirements.map { requirement ->
            XBNAchievementProgressRequirementEntity(
                requirement.id,
                gameId,
                id,
                customId,
                requirement.currentProgress,
                requirement.targetValue,
                requirement.ruleParticipationType,
                requirement.operationType,
                requirement.valueType
            )
        },
        rarity = rarity?.let { achievementRarity ->
            XBNAchievementRarityEntity(
                gameId,
                id,
                customId,
                achievementRarity.rarity.value,
                achievementRarity.percentageGamersEarned,
                achievementRarity.unlocked,
                gamerScore
            )
        }
    )
}

/**
 * A blank stored customId is rebuilt from gameId and id, so rows saved without one still get a
 * key. requirementsProgress is recomputed from the requirements and the unlocked flag rather than
 * read from storage. gameName is left empty because this entity holds no game.
 */
fun XBNAchievementEntity.toAchievement(): XBNAchievement {
    // Mapped once up front because the same list feeds both requirements and requirementsProgress.
    val reqs = requirements.map { req -> req.toRequirement() }
    return XBNAchievement(
        gameId = data.gameId,
        id = data.id,
        customId = data.customId.ifBlank { XBNAchievement.customId(data.gameId, data.id) },
        name = data.achievementName,
        unlocked = data.unlocked,
        isRevoked = data.isRevoked,
        unlockedDescription = data.unlockedDescription,
        lockedDescription = data.lockedDescription,
        gamerScore = data.gamerScore,
        progressStateString = data.progressStateString,
        imageUnlockedUrl = data.imageUnlockedUrl,
        imageId = data.imageId,
        userProgress = progress?.toProgress(),
        requirements = reqs,
        rarity = rarity?.toRarity(),
        requirementsProgress = XBNAchievement.requirementsProgress(reqs, data.unlocked),
        gameName = ""
    )
}

/**
 * Arguments are passed by position, so reordering the parameters of the entity or the model would
 * silently swap same-typed values such as gameId and customId.
 */
fun XBNAchievementProgressEntity.toProgress(): XBNAchievementUserProgress {
    return XBNAchievementUserProgress(
        gameId,
        achievementId,
        customId,
        unlocked,
        dateUnlocked
    )
}

/**
 * Positional copy like toProgress, so the entity's field order must match the constructor's
 * parameter order.
 */
fun XBNAchievementProgressRequirementEntity.toRequirement(): XBNAchievementRequirement {
    return XBNAchievementRequirement(
        id,
        gameId,
        achievementId,
        customId,
        currentProgress,
        targetValue,
        ruleParticipationType,
        operationType,
        valueType
    )
}

/**
 * The stored rarity value is parsed back into an XBNAchievementRarityType, the reverse of what
 * toEntity stores.
 */
fun XBNAchievementRarityEntity.toRarity(): XBNAchievementRarity {
    return XBNAchievementRarity(
        gameId,
        achievementId,
        customId,
        XBNAchievementRarityType.rarity(rarity),
        percentageGamersEarned,
        unlocked
    )
}

/**
 * Returns null when the response has no id. customId and the requirements are built with
 * id.orZero() before that check, and all of them are discarded when the function returns null. For
 * game "g" and id 5, customId comes from XBNAchievement.customId("g", 5).
 */
fun RspXbnAchievement.toAchievement(game: XBNGame): XBNAchievement? {
    val customId = XBNAchievement.customId(game.id, id.orZero())
    // Read once so userProgress, rarity and requirementsProgress are all built from the same
    // unlocked value.
    val unlocked = isUnlocked
    // No progress or no requirement list gives an empty list. Requirements without an id are
    // skipped, because their toRequirement returns null.
    val requirements = progress?.requirements?.mapNotNull { req ->
        req.toRequirement(game.id, id.orZero(), customId)
    } ?: emptyList()

    // The elvis return on id exits the whole function, not just this argument. The image URL is
    // derived from both the response and the game.
    return XBNAchievement(
        gameId = game.id,
        id = id ?: return null,
        customId = customId,
        name = achievementName.orEmpty(),
        unlocked = unlocked,
        isRevoked = isRevoked.orFalse(),
        unlockedDescription = unlockedDescription.orEmpty(),
        lockedDescription = lockedDescription.orEmpty(),
        gamerScore = getGamerscore().orZero(),
        progressStateString = progressStateString.orEmpty(),
        imageUnlockedUrl = XBNAchievementImageUtil.imageUrlForAchievement(this, game).orEmpty(),
        imageId = imageId.orZero(),
        userProgress = progress?.toProgress(game.id, id.orZero(), customId),
        requirements = requirements,
        rarity = rarity?.toRarity(game.id, id.orZero(), customId, unlocked),
        requirementsProgress = XBNAchievement.requirementsProgress(requirements, unlocked),
        gameName = ""
    )
}

/**
 * The keys come from the caller. unlocked and dateUnlocked pass through without defaults.
 */
fun RspXbnAchievementProgress.toProgress(gameId: String, achievementId: Int, customId: String): XBNAchievementUserProgress {
    return XBNAchievementUserProgress(
        gameId = gameId,
        achievementId = achievementId,
        customId = customId,
        unlocked = unlocked,
        dateUnlocked = dateUnlocked
    )
}

/**
 * Returns null when the requirement has no id, which the caller's mapNotNull drops.
 * currentProgress passes through unchanged, while the target and the type strings default to zero
 * or empty.
 */
fun RspXbnAchievementProgressRequirement.toRequirement(gameId: String, achievementId: Int, customId: String): XBNAchievementRequirement? {
    return XBNAchievementRequirement(
        id = id ?: return null,
        gameId = gameId,
        achievementId = achievementId,
        customId = customId,
        currentProgress = currentProgress,
        targetValue = targetValue.orZero(),
        ruleParticipationType = ruleParticipationType.orEmpty(),
        operationType = operationType.orEmpty(),
        valueType = valueType.orEmpty()
    )
}

/**
 * unlocked comes from the caller rather than the rarity response, so the rarity always matches the
 * achievement it belongs to. The rarity type is parsed from rarityTypeString.
 */
fun RspXbnAchievementRarity.toRarity(gameId: String, achievementId: Int, customId: String, unlocked: Boolean): XBNAchievementRarity {
    return XBNAchievementRarity(
        gameId = gameId,
        achievementId = achievementId,
        customId = customId,
        rarity = XBNAchievementRarityType.rarity(rarityTypeString),
        percentageGamersEarned = percentageGamersEarned.orZero(),
        unlocked = unlocked
    )
}

/**
 * Returns null without an id. customId is only used as a key for the rarity. unlocked defaults to
 * false and is shared with the rarity, so both agree.
 */
fun RspXbnUnlockedAchievement.toUnlockedAchievement(game: XBNGame): XBNUnlockedAchievement? {
    val customId = XBNAchievement.customId(game.id, id.orZero())
    return XBNUnlockedAchievement(
        id = id ?: return null,
        unlockedDescription = unlockedDescription.orEmpty(),
        isRevoked = isRevoked.orFalse(),
        unlockedDate = dateUnlocked,
        rarity = rarity?.toRarity(game.id, id.orZero(), customId, unlocked.orFalse()),
        gamerscore = gamerscore.orZero(),
        unlocked = unlocked.orFalse(),
        lockedDescription = lockedDescription.orEmpty()
    )
}

/**
 * data may be null, so every data field is defaulted. A missing data row yields id 0, an empty
 * gameId and a customId built from those two values. Unlike the stored-entity mapper, customId is
 * always recomputed and never read from storage. progress is non-null in this shape, and gameName
 * comes from the joined game.
 */
fun XBNAchievementProgressDataEntity.toAchievement(): XBNAchievement {
    val requirements = requirements.map { req -> req.toRequirement() }
    // Computed once so unlocked and requirementsProgress agree.
    val unlocked = data?.unlocked.orFalse()
    return XBNAchievement(
        gameId = data?.gameId.orEmpty(),
        id = data?.id.orZero(),
        customId = XBNAchievement.customId(data?.gameId.orEmpty(), data?.id.orZero()),
        name = data?.achievementName.orEmpty(),
        unlocked = unlocked,
        isRevoked = data?.isRevoked.orFalse(),
        unlockedDescription = data?.unlockedDescription.orEmpty(),
        lockedDescription = data?.lockedDescription.orEmpty(),
        gamerScore = data?.gamerScore.orZero(),
        progressStateString = data?.progressStateString.orEmpty(),
        imageUnlockedUrl = data?.imageUnlockedUrl.orEmpty(),
        imageId = data?.imageId.orZero(),
        userProgress = progress.toProgress(),
        requirements = requirements,
        rarity = rarity?.toRarity(),
        requirementsProgress = XBNAchievement.requirementsProgress(requirements, unlocked),
        gameName = game?.name.orEmpty()
    )
}

/**
 * Same mapping as the progress-based shape, except the rarity row is required here and progress is
 * optional. A missing data row gives the same defaults: id 0, an empty gameId and a derived
 * customId.
 */
fun XBNAchievementRarityDataEntity.toAchievement(): XBNAchievement {
    val requirements = requirements.map { req -> req.toRequirement() }
    val unlocked = data?.unlocked.orFalse()
    return XBNAchievement(
        gameId = data?.gameId.orEmpty(),
        id = data?.id.orZero(),
        customId = XBNAchievement.customId(data?.gameId.orEmpty(), data?.id.orZero()),
        name = data?.achievementName.orEmpty(),
        unlocked = unlocked,
        isRevoked = data?.isRevoked.orFalse(),
        unlockedDescription = data?.unlockedDescription.orEmpty(),
        lockedDescription = data?.lockedDescription.orEmpty(),
        gamerScore = data?.gamerScore.orZero(),
        progressStateString = data?.progressStateString.orEmpty(),
        imageUnlockedUrl = data?.imageUnlockedUrl.orEmpty(),
        imageId = data?.imageId.orZero(),
        userProgress = progress?.toProgress(),
        requirements = requirements,
        rarity = rarity.toRarity(),
        requirementsProgress = XBNAchievement.requirementsProgress(requirements, unlocked),
        gameName = game?.name.orEmpty()
    )
}
