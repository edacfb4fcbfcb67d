package com.fenlerel.core_storage.database

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.fenlerel.core_storage.dao.community.AutoAddedConnectionDao
import com.fenlerel.core_storage.dao.community.LikesDao
import com.fenlerel.core_storage.dao.community.UserConnectionDao
import com.fenlerel.core_storage.dao.company.CompanyDao
import com.fenlerel.core_storage.dao.franchise.FranchiseDao
import com.fenlerel.core_storage.dao.game.ExternalGameDao
import com.fenlerel.core_storage.dao.game.GameDao
import com.fenlerel.core_storage.dao.game.GameRatingDao
import com.fenlerel.core_storage.dao.game.GameReleaseDateDao
import com.fenlerel.core_storage.dao.game.GameVideoDao
import com.fenlerel.core_storage.dao.news.NewsArticleDao
import com.fenlerel.core_storage.dao.news.NewsItemUserStatusDao
import com.fenlerel.core_storage.dao.psn.game.PSNGameDataDao
import com.fenlerel.core_storage.dao.psn.game.PSNGameGroupsDao
import com.fenlerel.core_storage.dao.psn.game.PSNGameImageDao
import com.fenlerel.core_storage.dao.psn.game.PSNGameTrophyGroupsDao
import com.fenlerel.core_storage.dao.psn.game.PSNGameUserDetailsDao
import com.fenlerel.core_storage.dao.psn.game.PSNGameUserGroupsDao
import com.fenlerel.core_storage.dao.psn.game.PSNGameUserProgressDao
import com.fenlerel.core_storage.dao.psn.game.PSNGameUserTrophyGroupsDao
import com.fenlerel.core_storage.dao.psn.game.PSNTrophyGroupDao
import com.fenlerel.core_storage.dao.psn.game.PSNTrophyTotalsDao
import com.fenlerel.core_storage.dao.psn.game.PSNTrophyUserGroupDao
import com.fenlerel.core_storage.dao.psn.trophy.PSNGameTrophyDao
import com.fenlerel.core_storage.dao.psn.trophy.PSNGameUserTrophyDao
import com.fenlerel.core_storage.dao.psn.user.PSNUserAvatarDao
import com.fenlerel.core_storage.dao.psn.user.PSNUserDao
import com.fenlerel.core_storage.dao.psn.user.PSNUserTrophySummaryDao
import com.fenlerel.core_storage.dao.settings.DisplaySettingsDao
import com.fenlerel.core_storage.dao.settings.ListDisplayConfigDao
import com.fenlerel.core_storage.dao.settings.ListDisplaySettingsDao
import com.fenlerel.core_storage.dao.settings.NotificationSettingsDao
import com.fenlerel.core_storage.dao.settings.PSNPlatinumsListDisplayConfigDao
import com.fenlerel.core_storage.dao.settings.SettingsDao
import com.fenlerel.core_storage.dao.settings.UserProfileLayoutSettingsDao
import com.fenlerel.core_storage.dao.steam.SteamGameDao
import com.fenlerel.core_storage.dao.steam.SteamUserDao
import com.fenlerel.core_storage.dao.tags.ListTagLinkDao
import com.fenlerel.core_storage.dao.tags.ListTagsDao
import com.fenlerel.core_storage.dao.user.BacklogGameDao
import com.fenlerel.core_storage.dao.user.CollectedGameDao
import com.fenlerel.core_storage.dao.user.CompletedGameDao
import com.fenlerel.core_storage.dao.user.FavouriteGameDao
import com.fenlerel.core_storage.dao.user.GameOfTheYearDao
import com.fenlerel.core_storage.dao.user.ListDataDao
import com.fenlerel.core_storage.dao.user.UserDataDao
import com.fenlerel.core_storage.dao.user.UserGameCustomDataDao
import com.fenlerel.core_storage.dao.user.UserRatingDao
import com.fenlerel.core_storage.dao.user.WantedGameDao
import com.fenlerel.core_storage.dao.user.psn_list.PSNListDao
import com.fenlerel.core_storage.dao.user.psn_list.PSNListItemDao
import com.fenlerel.core_storage.dao.user.xbn_list.XBNListDao
import com.fenlerel.core_storage.dao.user.xbn_list.XBNListItemDao
import com.fenlerel.core_storage.dao.xbn.achievement.XBNAchievementDataDao
import com.fenlerel.core_storage.dao.xbn.achievement.XBNAchievementProgressDao
import com.fenlerel.core_storage.dao.xbn.achievement.XBNAchievementProgressRequirementDao
import com.fenlerel.core_storage.dao.xbn.achievement.XBNAchievementRarityDao
import com.fenlerel.core_storage.dao.xbn.emerald.XBNEmeraldDao
import com.fenlerel.core_storage.dao.xbn.game.XBNGameDataDao
import com.fenlerel.core_storage.dao.xbn.game.XBNGameUserDataDao
import com.fenlerel.core_storage.dao.xbn.user.XBNUserDao
import com.fenlerel.core_storage.entity.community.AutoAddedConnectionEntity
import com.fenlerel.core_storage.entity.community.LikesEntity
import com.fenlerel.core_storage.entity.community.UserConnectionEntity
import com.fenlerel.core_storage.entity.company.CompanyEntity
import com.fenlerel.core_storage.entity.franchise.FranchiseEntity
import com.fenlerel.core_storage.entity.game.ExternalGameEntity
import com.fenlerel.core_storage.entity.game.GameEntity
import com.fenlerel.core_storage.entity.game.GameRatingEntity
import com.fenlerel.core_storage.entity.game.GameReleaseDateEntity
import com.fenlerel.core_storage.entity.game.GameVideoEntity
import com.fenlerel.core_storage.entity.news.NewsArticleEntity
import com.fenlerel.core_storage.entity.news.NewsItemUserStatusEntity
import com.fenlerel.core_storage.entity.psn.game.PSNGameEntity
import com.fenlerel.core_storage.entity.psn.game.PSNGameGroupsEntity
import com.fenlerel.core_storage.entity.psn.game.PSNGameImageEntity
import com.fenlerel.core_storage.entity.psn.game.PSNGameTrophyGroupsEntity
import com.fenlerel.core_storage.entity.psn.game.PSNGameUserEntity
import com.fenlerel.core_storage.entity.psn.game.PSNGameUserGroupsEntity
import com.fenlerel.core_storage.entity.psn.game.PSNGameUserTrophyGroupsEntity
import com.fenlerel.core_storage.entity.psn.game.PSNTrophyGroupEntity
import com.fenlerel.core_storage.entity.psn.game.PSNTrophyTotalsEntity
import com.fenlerel.core_storage.entity.psn.game.PSNTrophyUserGroupEntity
import com.fenlerel.core_storage.entity.psn.game.PSNUserProgressEntity
import com.fenlerel.core_storage.entity.psn.trophy.PSNGameTrophyEntity
import com.fenlerel.core_storage.entity.psn.trophy.PSNGameUserTrophyEntity
import com.fenlerel.core_storage.entity.psn.user.PSNUserAvatarEntity
import com.fenlerel.core_storage.entity.psn.user.PSNUserEntity
import com.fenlerel.core_storage.entity.psn.user.PSNUserTrophySummaryEntity
import com.fenlerel.core_storage.entity.settings.DisplaySettingsEntity
import com.fenlerel.core_storage.entity.settings.ListDisplayConfigEntity
import com.fenlerel.core_storage.entity.settings.ListDisplaySettingsEntity
import com.fenlerel.core_storage.entity.settings.NotificationsSettingsEntity
import com.fenlerel.core_storage.entity.settings.PSNPlatinumsListDisplayConfigEntity
import com.fenlerel.core_storage.entity.settings.SettingsEntity
import com.fenlerel.core_storage.entity.settings.UserProfileLayoutSettingsEntity
import com.fenlerel.core_storage.entity.steam.SteamGameEntity
import com.fenlerel.core_storage.entity.steam.SteamUserEntity
import com.fenlerel.core_storage.entity.tags.ListTagLinkEntity
import com.fenlerel.core_storage.entity.tags.ListTagsEntity
import com.fenlerel.core_storage.entity.user.BacklogGameEntity
import com.fenlerel.core_storage.entity.user.CollectedGameEntity
import com.fenlerel.core_storage.entity.user.CompletedGameEntity
import com.fenlerel.core_storage.entity.user.FavouriteGameEntity
import com.fenlerel.core_storage.entity.user.GameOfTheYearEntity
import com.fenlerel.core_storage.entity.user.MyListsEntity
import com.fenlerel.core_storage.entity.user.UserEntity
import com.fenlerel.core_storage.entity.user.UserGameCustomDataEntity
import com.fenlerel.core_storage.entity.user.UserRatingEntity
import com.fenlerel.core_storage.entity.user.WantedGameEntity
import com.fenlerel.core_storage.entity.user.psn_list.PSNListEntity
import com.fenlerel.core_storage.entity.user.psn_list.PSNListItemEntity
import com.fenlerel.core_storage.entity.user.xbn_list.XBNListEntity
import com.fenlerel.core_storage.entity.user.xbn_list.XBNListItemEntity
import com.fenlerel.core_storage.entity.xbn.achievement.XBNAchievementDataEntity
import com.fenlerel.core_storage.entity.xbn.achievement.XBNAchievementProgressEntity
import com.fenlerel.core_storage.entity.xbn.achievement.XBNAchievementProgressRequirementEntity
import com.fenlerel.core_storage.entity.xbn.achievement.XBNAchievementRarityEntity
import com.fenlerel.core_storage.entity.xbn.award.XBNEmeraldEntity
import com.fenlerel.core_storage.entity.xbn.game.XBNGameDataEntity
import com.fenlerel.core_storage.entity.xbn.user.XBNUserDataEntity

@Database(
    entities = [
        PSNUserEntity::class,
        PSNUserAvatarEntity::class,
        UserEntity::class,
        XBNUserDataEntity::class,
        PSNGameUserEntity::class,
        XBNGameDataEntity::class,
        XBNEmeraldEntity::class,
        SteamUserEntity::class,
        PSNGameEntity::class,
        PSNUserProgressEntity::class,
        PSNGameTrophyGroupsEntity::class,
        PSNGameGroupsEntity::class,
        PSNTrophyGroupEntity::class,
        PSNGameTrophyEntity::class,
        PSNGameUserTrophyEntity::class,
        PSNGameImageEntity::class,
        PSNUserTrophySummaryEntity::class,
        PSNTrophyUserGroupEntity::class,
        PSNGameUserGroupsEntity::class,
        PSNGameUserTrophyGroupsEntity::class,
        PSNTrophyTotalsEntity::class,
        PSNListEntity::class,
        PSNListItemEntity::class,
        XBNAchievementDataEntity::class,
        XBNAchievementProgressEntity::class,
        XBNAchievementProgressRequirementEntity::class,
        SteamGameEntity::class,
        XBNAchievementRarityEntity::class,
        XBNListEntity::class,
        XBNListItemEntity::class,
        MyListsEntity::class,
        GameEntity::class,
        GameRatingEntity::class,
        GameReleaseDateEntity::class,
        GameVideoEntity::class,
        ExternalGameEntity::class,
        ListTagsEntity::class,
        ListTagLinkEntity::class,
        CollectedGameEntity::class,
        WantedGameEntity::class,
        FavouriteGameEntity::class,
        CompletedGameEntity::class,
        BacklogGameEntity::class,
        UserRatingEntity::class,
        UserGameCustomDataEntity::class,
        GameOfTheYearEntity::class,
        DisplaySettingsEntity::class,
        SettingsEntity::class,
        NotificationsSettingsEntity::class,
        ListDisplaySettingsEntity::class,
        ListDisplayConfigEntity::class,
        PSNPlatinumsListDisplayConfigEntity::class,
        UserProfileLayoutSettingsEntity::class,
        NewsArticleEntity::class,
        NewsItemUserStatusEntity::class,
        FranchiseEntity::class,
        CompanyEntity::class,
        UserConnectionEntity::class,
        LikesEntity::class,
        AutoAddedConnectionEntity::class,
    ],
    version = 5,
    autoMigrations = [
        AutoMigration(from = 3, to = 4),
        AutoMigration(from = 4, to = 5)
    ]
)
/**
 * Converters declared at database level apply to every entity and DAO. A field or query parameter
 * type with no converter and no native SQLite mapping fails at compile time, not at runtime.
 * Changing how a converter encodes a value does not rewrite rows already stored in the old form.
 */
@TypeConverters(RoomTypeConverters::class)
abstract class AreaXDatabase: RoomDatabase() {
    // Room generates the implementation of each getter. Every query in these DAOs is checked at
    // compile time against the tables of the entities above, so a DAO whose table is not among
    // them will not build. Adding or removing a DAO alone leaves the schema unchanged and needs no
    // version bump.
    abstract val userDao: UserDataDao
    abstract val psnUserDao: PSNUserDao
    abstract val psnUserAvatarDao: PSNUserAvatarDao
    // Its insertFriendsAndDeleteMissing removes every row of xbn-users except the given users and
    // the own user id.
    abstract val xbnUserDao: XBNUserDao
    abstract val psnGameUserDetailsDao: PSNGameUserDetailsDao
    // emeraldCountLive on this DAO emits a new count whenever the xbn-emeralds table changes, as
    // long as the LiveData is observed.
    abstract val xbnEmeraldDao: XBNEmeraldDao
    // Clearing a game takes deleteGamesWithIds on both this DAO and xbnGameDataDao, since each
    // deletes only from its own table.
    abstract val xbnGameUserDataDao: XBNGameUserDataDao
    abstract val steamUserDao: SteamUserDao
    abstract val psnGameDataDao: PSNGameDataDao
    // Writes on this DAO take XBNGameDataEntity, while reads return XBNGameEntity. Both read and
    // write the xbn-games table.
    abstract val xbnGameDataDao: XBNGameDataDao
    abstract val psnGameUserProgressDao: PSNGameUserProgressDao
    abstract val psnGameTrophyDao: PSNGameTrophyDao
    abstract val psnGameUserTrophyDao: PSNGameUserTrophyDao
    abstract val psnGameImageDao: PSNGameImageDao
    abstract val psnGameTrophyGroupsDao: PSNGameTrophyGroupsDao
    abstract val psnGameUserTrophyGroupsDao: PSNGameUserTrophyGroupsDao
    abstract val psnGameUserGroupsDao: PSNGameUserGroupsDao
    abstract val psnUserTrophySummaryDao: PSNUserTrophySummaryDao
    abstract val psnTrophyTotalsDao: PSNTrophyTotalsDao
    abstract val psnListDao: PSNListDao
    abstract val psnTrophyUserGroupDao: PSNTrophyUserGroupDao
    abstract val psnTrophyGroupDao: PSNTrophyGroupDao
    abstract val psnListItemDao: PSNListItemDao
    abstract val psnGameGroupsDao: PSNGameGroupsDao
    abstract val xbnAchievementDataDao: XBNAchievementDataDao
    abstract val xbnAchievementProgressDao: XBNAchievementProgressDao
    abstract val xbnAchievementRarityDao: XBNAchievementRarityDao
    abstract val xbnAchievementProgressRequirementDao: XBNAchievementProgressRequirementDao
    abstract val steamGameDao: SteamGameDao
    abstract val xbnListItemDao: XBNListItemDao
    abstract val xbnListDao: XBNListDao
    abstract val listDataDao: ListDataDao
    abstract val gameDao: GameDao
    abstract val gameVideoDao: GameVideoDao
    abstract val gameReleaseDateDao: GameReleaseDateDao
    abstract val gameRatingDao: GameRatingDao
    abstract val externalGameDao: ExternalGameDao
    abstract val listTagsDao: ListTagsDao
    abstract val listTagLinkDao: ListTagLinkDao
    abstract val wantedGameDao: WantedGameDao
    abstract val collectedGameDao: CollectedGameDao
    abstract val gameOfTheYearDao: GameOfTheYearDao
    abstract val backlogGameDao: BacklogGameDao
    abstract val completedGameDao: CompletedGameDao
    abstract val favouriteGameDao: FavouriteGameDao
    abstract val userRatingDao: UserRatingDao
    abstract val userGameCustomDataDao: UserGameCustomDataDao
    abstract val displaySettingsDao: DisplaySettingsDao
    abstract val settingsDao: SettingsDao
    abstract val newsArticleDao: NewsArticleDao
    abstract val newsItemUserStatusDao: NewsItemUserStatusDao
    abstract val notificationSettingsDao: NotificationSettingsDao
    abstract val listDisplaySettingsDao: ListDisplaySettingsDao
    abstract val listDisplayConfigDao: ListDisplayConfigDao
    abstract val psnPlatinumsListDisplayConfigDao: PSNPlatinumsListDisplayConfigDao
    abstract val userProfileLayoutSettingsDao: UserProfileLayoutSettingsDao
    abstract val userConnectionDao: UserConnectionDao
    abstract val likesDao: LikesDao
    abstract val autoAddedConnectionDao: AutoAddedConnectionDao
    abstract val franchiseDao: FranchiseDao
    abstract val companyDao: CompanyDao
}
