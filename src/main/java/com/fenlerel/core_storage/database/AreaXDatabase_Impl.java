package com.fenlerel.core_storage.database;

import com.fenlerel.core_storage.dao.community.AutoAddedConnectionDao;
import com.fenlerel.core_storage.dao.community.LikesDao;
import com.fenlerel.core_storage.dao.community.UserConnectionDao;
import com.fenlerel.core_storage.dao.company.CompanyDao;
import com.fenlerel.core_storage.dao.franchise.FranchiseDao;
import com.fenlerel.core_storage.dao.game.ExternalGameDao;
import com.fenlerel.core_storage.dao.game.GameDao;
import com.fenlerel.core_storage.dao.game.GameRatingDao;
import com.fenlerel.core_storage.dao.game.GameReleaseDateDao;
import com.fenlerel.core_storage.dao.game.GameVideoDao;
import com.fenlerel.core_storage.dao.news.NewsArticleDao;
import com.fenlerel.core_storage.dao.news.NewsItemUserStatusDao;
import com.fenlerel.core_storage.dao.psn.game.PSNGameDataDao;
import com.fenlerel.core_storage.dao.psn.game.PSNGameGroupsDao;
import com.fenlerel.core_storage.dao.psn.game.PSNGameImageDao;
import com.fenlerel.core_storage.dao.psn.game.PSNGameTrophyGroupsDao;
import com.fenlerel.core_storage.dao.psn.game.PSNGameUserDetailsDao;
import com.fenlerel.core_storage.dao.psn.game.PSNGameUserGroupsDao;
import com.fenlerel.core_storage.dao.psn.game.PSNGameUserProgressDao;
import com.fenlerel.core_storage.dao.psn.game.PSNGameUserTrophyGroupsDao;
import com.fenlerel.core_storage.dao.psn.game.PSNTrophyGroupDao;
import com.fenlerel.core_storage.dao.psn.game.PSNTrophyTotalsDao;
import com.fenlerel.core_storage.dao.psn.game.PSNTrophyUserGroupDao;
import com.fenlerel.core_storage.dao.psn.trophy.PSNGameTrophyDao;
import com.fenlerel.core_storage.dao.psn.trophy.PSNGameUserTrophyDao;
import com.fenlerel.core_storage.dao.psn.user.PSNUserAvatarDao;
import com.fenlerel.core_storage.dao.psn.user.PSNUserDao;
import com.fenlerel.core_storage.dao.psn.user.PSNUserTrophySummaryDao;
import com.fenlerel.core_storage.dao.settings.DisplaySettingsDao;
import com.fenlerel.core_storage.dao.settings.ListDisplayConfigDao;
import com.fenlerel.core_storage.dao.settings.ListDisplaySettingsDao;
import com.fenlerel.core_storage.dao.settings.NotificationSettingsDao;
import com.fenlerel.core_storage.dao.settings.PSNPlatinumsListDisplayConfigDao;
import com.fenlerel.core_storage.dao.settings.SettingsDao;
import com.fenlerel.core_storage.dao.settings.UserProfileLayoutSettingsDao;
import com.fenlerel.core_storage.dao.steam.SteamGameDao;
import com.fenlerel.core_storage.dao.steam.SteamUserDao;
import com.fenlerel.core_storage.dao.tags.ListTagLinkDao;
import com.fenlerel.core_storage.dao.tags.ListTagsDao;
import com.fenlerel.core_storage.dao.user.BacklogGameDao;
import com.fenlerel.core_storage.dao.user.CollectedGameDao;
import com.fenlerel.core_storage.dao.user.CompletedGameDao;
import com.fenlerel.core_storage.dao.user.FavouriteGameDao;
import com.fenlerel.core_storage.dao.user.GameOfTheYearDao;
import com.fenlerel.core_storage.dao.user.ListDataDao;
import com.fenlerel.core_storage.dao.user.UserDataDao;
import com.fenlerel.core_storage.dao.user.UserGameCustomDataDao;
import com.fenlerel.core_storage.dao.user.UserRatingDao;
import com.fenlerel.core_storage.dao.user.WantedGameDao;
import com.fenlerel.core_storage.dao.user.psn_list.PSNListDao;
import com.fenlerel.core_storage.dao.user.psn_list.PSNListItemDao;
import com.fenlerel.core_storage.dao.user.xbn_list.XBNListDao;
import com.fenlerel.core_storage.dao.user.xbn_list.XBNListItemDao;
import com.fenlerel.core_storage.dao.xbn.achievement.XBNAchievementDataDao;
import com.fenlerel.core_storage.dao.xbn.achievement.XBNAchievementProgressDao;
import com.fenlerel.core_storage.dao.xbn.achievement.XBNAchievementProgressRequirementDao;
import com.fenlerel.core_storage.dao.xbn.achievement.XBNAchievementRarityDao;
import com.fenlerel.core_storage.dao.xbn.emerald.XBNEmeraldDao;
import com.fenlerel.core_storage.dao.xbn.game.XBNGameDataDao;
import com.fenlerel.core_storage.dao.xbn.game.XBNGameUserDataDao;
import com.fenlerel.core_storage.dao.xbn.user.XBNUserDao;

/**
 * Declared final, so no subclass can change how the DAO references declared here are held. Each
 * field below stores one instance of one distinct DAO type, and no two fields share a type.
 */
public final class AreaXDatabase_Impl extends AreaXDatabase {
  /**
   * Every DAO field is volatile, so a reference written by one thread is visible to other threads
   * that read the field afterwards, without a lock. Volatile does not make a check-then-assign
   * sequence atomic, though. Two threads that both see null could each store their own instance
   * unless the code assigning the field synchronizes. Until a field is assigned, it holds null,
   * which is the Java default for object fields.
   */
  private volatile SettingsDao _settingsDao;

  private volatile ListDisplaySettingsDao _listDisplaySettingsDao;

  private volatile PSNPlatinumsListDisplayConfigDao _pSNPlatinumsListDisplayConfigDao;

  private volatile NotificationSettingsDao _notificationSettingsDao;

  private volatile UserProfileLayoutSettingsDao _userProfileLayoutSettingsDao;

  private volatile ListDisplayConfigDao _listDisplayConfigDao;

  private volatile DisplaySettingsDao _displaySettingsDao;

  private volatile UserDataDao _userDataDao;

  private volatile FavouriteGameDao _favouriteGameDao;

  private volatile CollectedGameDao _collectedGameDao;

  private volatile BacklogGameDao _backlogGameDao;

  private volatile WantedGameDao _wantedGameDao;

  private volatile CompletedGameDao _completedGameDao;

  private volatile UserGameCustomDataDao _userGameCustomDataDao;

  private volatile UserRatingDao _userRatingDao;

  private volatile GameOfTheYearDao _gameOfTheYearDao;

  private volatile ListDataDao _listDataDao;

  private volatile ListTagsDao _listTagsDao;

  private volatile ListTagLinkDao _listTagLinkDao;

  private volatile SteamUserDao _steamUserDao;

  private volatile SteamGameDao _steamGameDao;

  private volatile XBNUserDao _xBNUserDao;

  private volatile XBNGameUserDataDao _xBNGameUserDataDao;

  private volatile XBNEmeraldDao _xBNEmeraldDao;

  private volatile XBNAchievementDataDao _xBNAchievementDataDao;

  private volatile XBNAchievementProgressDao _xBNAchievementProgressDao;

  private volatile XBNAchievementProgressRequirementDao _xBNAchievementProgressRequirementDao;

  private volatile XBNAchievementRarityDao _xBNAchievementRarityDao;

  private volatile XBNGameDataDao _xBNGameDataDao;

  private volatile XBNListDao _xBNListDao;

  private volatile XBNListItemDao _xBNListItemDao;

  private volatile PSNGameDataDao _pSNGameDataDao;

  private volatile PSNGameGroupsDao _pSNGameGroupsDao;

  private volatile PSNGameUserGroupsDao _pSNGameUserGroupsDao;

  private volatile PSNGameUserDetailsDao _pSNGameUserDetailsDao;

  private volatile PSNGameImageDao _pSNGameImageDao;

  private volatile PSNGameUserProgressDao _pSNGameUserProgressDao;

  private volatile PSNGameTrophyGroupsDao _pSNGameTrophyGroupsDao;

  private volatile PSNGameUserTrophyGroupsDao _pSNGameUserTrophyGroupsDao;

  private volatile PSNTrophyGroupDao _pSNTrophyGroupDao;

  private volatile PSNTrophyTotalsDao _pSNTrophyTotalsDao;

  private volatile PSNTrophyUserGroupDao _pSNTrophyUserGroupDao;

  private volatile PSNUserDao _pSNUserDao;

  private volatile PSNUserTrophySummaryDao _pSNUserTrophySummaryDao;

  private volatile PSNUserAvatarDao _pSNUserAvatarDao;

  private volatile PSNGameTrophyDao _pSNGameTrophyDao;

  private volatile PSNGameUserTrophyDao _pSNGameUserTrophyDao;

  private volatile PSNListDao _pSNListDao;

  private volatile PSNListItemDao _pSNListItemDao;

  /**
   * A new DAO type added to the database follows the same pattern as the fields above: one private
   * volatile field per DAO type. Reusing a field for a second DAO would mix two unrelated
   * instances in one slot.
   */
  private volatile LikesDao _likesDao;

  private volatile UserConnectionDao _userConnectionDao;

  private volatile AutoAddedConnectionDao _autoAddedConnectionDao;

  private volatile GameDao _gameDao;

  private volatile GameVideoDao _gameVideoDao;

  private volatile CompanyDao _companyDao;

  private volatile ExternalGameDao _externalGameDao;

  private volatile FranchiseDao _franchiseDao;

  private volatile GameRatingDao _gameRatingDao;

  private volatile GameReleaseDateDao _gameReleaseDateDao;

  private volatile NewsArticleDao _newsArticleDao;

  private volatile NewsItemUserStatusDao _newsItemUserStatusDao;
}
