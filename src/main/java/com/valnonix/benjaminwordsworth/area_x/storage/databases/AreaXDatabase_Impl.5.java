package com.valnonix.benjaminwordsworth.area_x.storage.databases;

import com.valnonix.benjaminwordsworth.area_x.storage.daos.community.AutoAddedConnectionDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.community.AutoAddedConnectionDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.community.LikesDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.community.LikesDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.community.UserConnectionDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.community.UserConnectionDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.company.CompanyDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.company.CompanyDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.franchise.FranchiseDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.franchise.FranchiseDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.news.NewsItemUserStatusDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.news.NewsItemUserStatusDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameUserTrophyDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameUserTrophyDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameUserTrophyGroupsDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNGameUserTrophyGroupsDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNTrophyGroupDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNTrophyGroupDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNTrophyUserGroupDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.psn.trophies.PSNTrophyUserGroupDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.settings.UserProfileLayoutSettingsDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.settings.UserProfileLayoutSettingsDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.steam.SteamGameDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.steam.SteamGameDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.steam.SteamUserDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.steam.SteamUserDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement.XBLAchievementDataDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement.XBLAchievementDataDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement.XBLAchievementProgressDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement.XBLAchievementProgressDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement.XBLAchievementProgressRequirementDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement.XBLAchievementProgressRequirementDao_Impl;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement.XBLAchievementRarityDao;
import com.valnonix.benjaminwordsworth.area_x.storage.daos.xboxlive.acievement.XBLAchievementRarityDao_Impl;

/*
 * Lazily created, thread-safe accessors for the data access objects, along with
 * the cached fields that back them.
 */
public final class AreaXDatabase_Impl extends AreaXDatabase {
  /**
   * Every cache field is volatile so that a thread reading a non-null value on the unlocked fast
   * path also sees the DAO fully constructed. Without it, the double-checked pattern below could
   * hand out a reference before the constructor's writes are visible to that thread.
   */
  private volatile CompanyDao _companyDao;

  private volatile PSNGameUserTrophyDao _pSNGameUserTrophyDao;

  private volatile PSNGameUserTrophyGroupsDao _pSNGameUserTrophyGroupsDao;

  private volatile PSNTrophyGroupDao _pSNTrophyGroupDao;

  private volatile PSNTrophyUserGroupDao _pSNTrophyUserGroupDao;

  private volatile XBLAchievementDataDao _xBLAchievementDataDao;

  private volatile XBLAchievementProgressDao _xBLAchievementProgressDao;

  private volatile XBLAchievementProgressRequirementDao _xBLAchievementProgressRequirementDao;

  private volatile XBLAchievementRarityDao _xBLAchievementRarityDao;

  private volatile UserConnectionDao _userConnectionDao;

  private volatile LikesDao _likesDao;

  private volatile SteamGameDao _steamGameDao;

  private volatile SteamUserDao _steamUserDao;

  private volatile AutoAddedConnectionDao _autoAddedConnectionDao;

  private volatile UserProfileLayoutSettingsDao _userProfileLayoutSettingsDao;

  private volatile FranchiseDao _franchiseDao;

  private volatile NewsItemUserStatusDao _newsItemUserStatusDao;

  /**
   * Every accessor in this class follows the same lazy pattern. A new DAO needs its own volatile
   * field and its own double-checked block, or it may be built more than once or seen half-built
   * by another thread.
   */
  @Override
  public PSNGameUserTrophyDao psnGameUserTrophyDao() {
    // This is the fast path: once the field is set, each call is one volatile read with no
    // locking. Nothing here resets a field to null, so after the first call this branch is always
    // taken.
    if (_pSNGameUserTrophyDao != null) {
      return _pSNGameUserTrophyDao;
    } else {
      // All accessors lock on this same object, so first-time creation of one DAO briefly blocks
      // first-time creation of any other. Calls that find their field already set never touch the
      // lock.
      synchronized(this) {
        // The second null check, made while holding the lock, stops two threads that both missed
        // on the fast path from each building a DAO. Only the first to take the lock constructs
        // one, so each accessor hands out a single instance per database object.
        if(_pSNGameUserTrophyDao == null) {
          // The DAO is given this database object, so each DAO works against the instance that
          // created it. Two database objects therefore each build their own DAOs.
          _pSNGameUserTrophyDao = new PSNGameUserTrophyDao_Impl(this);
        }
        // The field is read again under the lock, so this returns whichever instance was stored
        // first, whether this thread built it or an earlier one did.
        return _pSNGameUserTrophyDao;
      }
    }
  }

  @Override
  public PSNGameUserTrophyGroupsDao psnGameUserTrophyGroupsDao() {
    if (_pSNGameUserTrophyGroupsDao != null) {
      return _pSNGameUserTrophyGroupsDao;
    } else {
      synchronized(this) {
        if(_pSNGameUserTrophyGroupsDao == null) {
          _pSNGameUserTrophyGroupsDao = new PSNGameUserTrophyGroupsDao_Impl(this);
        }
        return _pSNGameUserTrophyGroupsDao;
      }
    }
  }

  @Override
  public PSNTrophyGroupDao psnTrophyGroupDao() {
    if (_pSNTrophyGroupDao != null) {
      return _pSNTrophyGroupDao;
    } else {
      synchronized(this) {
        if(_pSNTrophyGroupDao == null) {
          _pSNTrophyGroupDao = new PSNTrophyGroupDao_Impl(this);
        }
        return _pSNTrophyGroupDao;
      }
    }
  }

  @Override
  public PSNTrophyUserGroupDao psnTrophyUserGroupDao() {
    if (_pSNTrophyUserGroupDao != null) {
      return _pSNTrophyUserGroupDao;
    } else {
      synchronized(this) {
        if(_pSNTrophyUserGroupDao == null) {
          _pSNTrophyUserGroupDao = new PSNTrophyUserGroupDao_Impl(this);
        }
        return _pSNTrophyUserGroupDao;
      }
    }
  }

  @Override
  public XBLAchievementDataDao xblAchievementDataDao() {
    if (_xBLAchievementDataDao != null) {
      return _xBLAchievementDataDao;
    } else {
      synchronized(this) {
        if(_xBLAchievementDataDao == null) {
          _xBLAchievementDataDao = new XBLAchievementDataDao_Impl(this);
        }
        return _xBLAchievementDataDao;
      }
    }
  }

  @Override
  public XBLAchievementProgressDao xblAchievementProgressDao() {
    if (_xBLAchievementProgressDao != null) {
      return _xBLAchievementProgressDao;
    } else {
      synchronized(this) {
        if(_xBLAchievementProgressDao == null) {
          _xBLAchievementProgressDao = new XBLAchievementProgressDao_Impl(this);
        }
        return _xBLAchievementProgressDao;
      }
    }
  }

  @Override
  public XBLAchievementProgressRequirementDao xblAchievementProgressRequirementDao() {
    if (_xBLAchievementProgressRequirementDao != null) {
      return _xBLAchievementProgressRequirementDao;
    } else {
      synchronized(this) {
        if(_xBLAchievementProgressRequirementDao == null) {
          _xBLAchievementProgressRequirementDao = new XBLAchievementProgressRequirementDao_Impl(this);
        }
        return _xBLAchievementProgressRequirementDao;
      }
    }
  }

  @Override
  public XBLAchievementRarityDao xblAchievementRarityDao() {
    if (_xBLAchievementRarityDao != null) {
      return _xBLAchievementRarityDao;
    } else {
      synchronized(this) {
        if(_xBLAchievementRarityDao == null) {
          _xBLAchievementRarityDao = new XBLAchievementRarityDao_Impl(this);
        }
        return _xBLAchievementRarityDao;
      }
    }
  }

  @Override
  public UserConnectionDao userConnectionDao() {
    if (_userConnectionDao != null) {
      return _userConnectionDao;
    } else {
      synchronized(this) {
        if(_userConnectionDao == null) {
          _userConnectionDao = new UserConnectionDao_Impl(this);
        }
        return _userConnectionDao;
      }
    }
  }

  @Override
  public LikesDao likesDao() {
    if (_likesDao != null) {
      return _likesDao;
    } else {
      synchronized(this) {
        if(_likesDao == null) {
          _likesDao = new LikesDao_Impl(this);
        }
        return _likesDao;
      }
    }
  }

  @Override
  public SteamGameDao steamGameDao() {
    if (_steamGameDao != null) {
      return _steamGameDao;
    } else {
      synchronized(this) {
        if(_steamGameDao == null) {
          _steamGameDao = new SteamGameDao_Impl(this);
        }
        return _steamGameDao;
      }
    }
  }

  @Override
  public SteamUserDao steamUserDao() {
    if (_steamUserDao != null) {
      return _steamUserDao;
    } else {
      synchronized(this) {
        if(_steamUserDao == null) {
          _steamUserDao = new SteamUserDao_Impl(this);
        }
        return _steamUserDao;
      }
    }
  }

  @Override
  public AutoAddedConnectionDao autoAddedConnectionDao() {
    if (_autoAddedConnectionDao != null) {
      return _autoAddedConnectionDao;
    } else {
      synchronized(this) {
        if(_autoAddedConnectionDao == null) {
          _autoAddedConnectionDao = new AutoAddedConnectionDao_Impl(this);
        }
        return _autoAddedConnectionDao;
      }
    }
  }

  @Override
  public UserProfileLayoutSettingsDao profileLayoutSettingsDao() {
    if (_userProfileLayoutSettingsDao != null) {
      return _userProfileLayoutSettingsDao;
    } else {
      synchronized(this) {
        if(_userProfileLayoutSettingsDao == null) {
          _userProfileLayoutSettingsDao = new UserProfileLayoutSettingsDao_Impl(this);
        }
        return _userProfileLayoutSettingsDao;
      }
    }
  }

  @Override
  public FranchiseDao franchiseDao() {
    if (_franchiseDao != null) {
      return _franchiseDao;
    } else {
      synchronized(this) {
        if(_franchiseDao == null) {
          _franchiseDao = new FranchiseDao_Impl(this);
        }
        return _franchiseDao;
      }
    }
  }

  @Override
  public NewsItemUserStatusDao newsItemUserStatusDao() {
    if (_newsItemUserStatusDao != null) {
      return _newsItemUserStatusDao;
    } else {
      synchronized(this) {
        if(_newsItemUserStatusDao == null) {
          _newsItemUserStatusDao = new NewsItemUserStatusDao_Impl(this);
        }
        return _newsItemUserStatusDao;
      }
    }
  }

  @Override
  public CompanyDao companyDao() {
    if (_companyDao != null) {
      return _companyDao;
    } else {
      synchronized(this) {
        if(_companyDao == null) {
          _companyDao = new CompanyDao_Impl(this);
        }
        return _companyDao;
      }
    }
  }
}
