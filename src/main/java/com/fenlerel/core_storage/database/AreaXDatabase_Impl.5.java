package com.fenlerel.core_storage.database;
import com.fenlerel.core_storage.dao.psn.game.PSNGameGroupsDao;
import com.fenlerel.core_storage.dao.psn.game.PSNGameGroupsDao_Impl;
import com.fenlerel.core_storage.dao.psn.game.PSNGameImageDao;
import com.fenlerel.core_storage.dao.psn.game.PSNGameImageDao_Impl;
import com.fenlerel.core_storage.dao.psn.game.PSNGameTrophyGroupsDao;
import com.fenlerel.core_storage.dao.psn.game.PSNGameTrophyGroupsDao_Impl;
import com.fenlerel.core_storage.dao.psn.game.PSNGameUserDetailsDao;
import com.fenlerel.core_storage.dao.psn.game.PSNGameUserDetailsDao_Impl;
import com.fenlerel.core_storage.dao.psn.game.PSNGameUserGroupsDao;
import com.fenlerel.core_storage.dao.psn.game.PSNGameUserGroupsDao_Impl;
import com.fenlerel.core_storage.dao.psn.game.PSNGameUserTrophyGroupsDao;
import com.fenlerel.core_storage.dao.psn.game.PSNGameUserTrophyGroupsDao_Impl;
import com.fenlerel.core_storage.dao.psn.game.PSNTrophyGroupDao;
import com.fenlerel.core_storage.dao.psn.game.PSNTrophyGroupDao_Impl;
import com.fenlerel.core_storage.dao.psn.game.PSNTrophyTotalsDao;
import com.fenlerel.core_storage.dao.psn.game.PSNTrophyTotalsDao_Impl;
import com.fenlerel.core_storage.dao.psn.game.PSNTrophyUserGroupDao;
import com.fenlerel.core_storage.dao.psn.game.PSNTrophyUserGroupDao_Impl;
import com.fenlerel.core_storage.dao.psn.trophy.PSNGameTrophyDao;
import com.fenlerel.core_storage.dao.psn.trophy.PSNGameTrophyDao_Impl;
import com.fenlerel.core_storage.dao.psn.trophy.PSNGameUserTrophyDao;
import com.fenlerel.core_storage.dao.psn.trophy.PSNGameUserTrophyDao_Impl;
import com.fenlerel.core_storage.dao.psn.user.PSNUserAvatarDao;
import com.fenlerel.core_storage.dao.psn.user.PSNUserAvatarDao_Impl;
import com.fenlerel.core_storage.dao.psn.user.PSNUserTrophySummaryDao;
import com.fenlerel.core_storage.dao.psn.user.PSNUserTrophySummaryDao_Impl;
import com.fenlerel.core_storage.dao.xbn.achievement.XBNAchievementDataDao;
import com.fenlerel.core_storage.dao.xbn.achievement.XBNAchievementDataDao_Impl;
import com.fenlerel.core_storage.dao.xbn.achievement.XBNAchievementProgressDao;
import com.fenlerel.core_storage.dao.xbn.achievement.XBNAchievementProgressDao_Impl;
import com.fenlerel.core_storage.dao.xbn.achievement.XBNAchievementProgressRequirementDao;
import com.fenlerel.core_storage.dao.xbn.achievement.XBNAchievementProgressRequirementDao_Impl;
import com.fenlerel.core_storage.dao.xbn.achievement.XBNAchievementRarityDao;
import com.fenlerel.core_storage.dao.xbn.achievement.XBNAchievementRarityDao_Impl;
import com.fenlerel.core_storage.dao.xbn.emerald.XBNEmeraldDao;
import com.fenlerel.core_storage.dao.xbn.emerald.XBNEmeraldDao_Impl;
import com.fenlerel.core_storage.dao.xbn.game.XBNGameDataDao;
import com.fenlerel.core_storage.dao.xbn.game.XBNGameDataDao_Impl;
import com.fenlerel.core_storage.dao.xbn.game.XBNGameUserDataDao;
import com.fenlerel.core_storage.dao.xbn.game.XBNGameUserDataDao_Impl;
import com.fenlerel.core_storage.dao.xbn.user.XBNUserDao;
import com.fenlerel.core_storage.dao.xbn.user.XBNUserDao_Impl;

/**
 * Supplies lazily created, thread-safe accessors for the data access objects
 * held by the database.
 */
public final class AreaXDatabase_Impl extends AreaXDatabase {
  /**
   * Each DAO field is volatile so the unlocked null check in its getter sees either null or a
   * fully built instance. Without volatile, a thread could see the reference before the
   * constructor's writes are visible. These fields are private, only their getters assign them,
   * and none is ever reset to null. So each one holds at most one instance for the life of this
   * database object.
   */
  private volatile PSNGameGroupsDao _pSNGameGroupsDao;

  private volatile PSNGameImageDao _pSNGameImageDao;

  private volatile PSNGameTrophyDao _pSNGameTrophyDao;

  private volatile PSNGameTrophyGroupsDao _pSNGameTrophyGroupsDao;

  private volatile PSNGameUserDetailsDao _pSNGameUserDetailsDao;

  private volatile PSNGameUserGroupsDao _pSNGameUserGroupsDao;

  private volatile PSNGameUserTrophyDao _pSNGameUserTrophyDao;

  private volatile PSNGameUserTrophyGroupsDao _pSNGameUserTrophyGroupsDao;

  private volatile PSNTrophyGroupDao _pSNTrophyGroupDao;

  private volatile PSNTrophyTotalsDao _pSNTrophyTotalsDao;

  private volatile PSNTrophyUserGroupDao _pSNTrophyUserGroupDao;

  private volatile PSNUserAvatarDao _pSNUserAvatarDao;

  private volatile PSNUserTrophySummaryDao _pSNUserTrophySummaryDao;

  private volatile XBNAchievementDataDao _xBNAchievementDataDao;

  private volatile XBNAchievementProgressDao _xBNAchievementProgressDao;

  private volatile XBNAchievementProgressRequirementDao _xBNAchievementProgressRequirementDao;

  private volatile XBNAchievementRarityDao _xBNAchievementRarityDao;

  private volatile XBNEmeraldDao _xBNEmeraldDao;

  private volatile XBNGameDataDao _xBNGameDataDao;

  private volatile XBNGameUserDataDao _xBNGameUserDataDao;

  private volatile XBNUserDao _xBNUserDao;

  /**
   * Every getter in this class repeats the pattern noted in this one. Changing one getter without
   * the others would leave accessors that follow different thread-safety rules.
   */
  @Override
  public PSNTrophyTotalsDao getPsnTrophyTotalsDao() {
    // Once the instance exists, callers return it without taking the lock, so a repeated lookup
    // costs only a volatile read.
    if (_pSNTrophyTotalsDao != null) {
      return _pSNTrophyTotalsDao;
    } else {
      // The lock is this database object, shared by all twenty-one getters. Creating one DAO for
      // the first time briefly blocks the first creation of any other. Any code that synchronizes
      // on the same database instance also contends here.
      synchronized(this) {
        // This second check is required because two threads can both see null above. The thread
        // that enters second must reuse the instance the first one stored instead of building
        // another.
        if(_pSNTrophyTotalsDao == null) {
          // The new DAO receives this database instance, so each database object builds and keeps
          // its own set of DAOs.
          _pSNTrophyTotalsDao = new PSNTrophyTotalsDao_Impl(this);
        }
        // The field is read again while the lock is still held, returning the one instance that
        // was stored. Every later call on this object gets that same instance.
        return _pSNTrophyTotalsDao;
      }
    }
  }

  @Override
  public PSNUserAvatarDao getPsnUserAvatarDao() {
    if (_pSNUserAvatarDao != null) {
      return _pSNUserAvatarDao;
    } else {
      synchronized(this) {
        if(_pSNUserAvatarDao == null) {
          _pSNUserAvatarDao = new PSNUserAvatarDao_Impl(this);
        }
        return _pSNUserAvatarDao;
      }
    }
  }

  @Override
  public PSNUserTrophySummaryDao getPsnUserTrophySummaryDao() {
    if (_pSNUserTrophySummaryDao != null) {
      return _pSNUserTrophySummaryDao;
    } else {
      synchronized(this) {
        if(_pSNUserTrophySummaryDao == null) {
          _pSNUserTrophySummaryDao = new PSNUserTrophySummaryDao_Impl(this);
        }
        return _pSNUserTrophySummaryDao;
      }
    }
  }

  @Override
  public PSNGameUserDetailsDao getPsnGameUserDetailsDao() {
    if (_pSNGameUserDetailsDao != null) {
      return _pSNGameUserDetailsDao;
    } else {
      synchronized(this) {
        if(_pSNGameUserDetailsDao == null) {
          _pSNGameUserDetailsDao = new PSNGameUserDetailsDao_Impl(this);
        }
        return _pSNGameUserDetailsDao;
      }
    }
  }

  @Override
  public PSNGameImageDao getPsnGameImageDao() {
    if (_pSNGameImageDao != null) {
      return _pSNGameImageDao;
    } else {
      synchronized(this) {
        if(_pSNGameImageDao == null) {
          _pSNGameImageDao = new PSNGameImageDao_Impl(this);
        }
        return _pSNGameImageDao;
      }
    }
  }

  @Override
  public PSNGameGroupsDao getPsnGameGroupsDao() {
    if (_pSNGameGroupsDao != null) {
      return _pSNGameGroupsDao;
    } else {
      synchronized(this) {
        if(_pSNGameGroupsDao == null) {
          _pSNGameGroupsDao = new PSNGameGroupsDao_Impl(this);
        }
        return _pSNGameGroupsDao;
      }
    }
  }

  @Override
  public PSNGameTrophyDao getPsnGameTrophyDao() {
    if (_pSNGameTrophyDao != null) {
      return _pSNGameTrophyDao;
    } else {
      synchronized(this) {
        if(_pSNGameTrophyDao == null) {
          _pSNGameTrophyDao = new PSNGameTrophyDao_Impl(this);
        }
        return _pSNGameTrophyDao;
      }
    }
  }

  @Override
  public PSNGameTrophyGroupsDao getPsnGameTrophyGroupsDao() {
    if (_pSNGameTrophyGroupsDao != null) {
      return _pSNGameTrophyGroupsDao;
    } else {
      synchronized(this) {
        if(_pSNGameTrophyGroupsDao == null) {
          _pSNGameTrophyGroupsDao = new PSNGameTrophyGroupsDao_Impl(this);
        }
        return _pSNGameTrophyGroupsDao;
      }
    }
  }

  @Override
  public PSNGameUserGroupsDao getPsnGameUserGroupsDao() {
    if (_pSNGameUserGroupsDao != null) {
      return _pSNGameUserGroupsDao;
    } else {
      synchronized(this) {
        if(_pSNGameUserGroupsDao == null) {
          _pSNGameUserGroupsDao = new PSNGameUserGroupsDao_Impl(this);
        }
        return _pSNGameUserGroupsDao;
      }
    }
  }

  @Override
  public PSNGameUserTrophyDao getPsnGameUserTrophyDao() {
    if (_pSNGameUserTrophyDao != null) {
      return _pSNGameUserTrophyDao;
    } else {
      synchronized(this) {
        if(_pSNGameUserTrophyDao == null) {
          _pSNGameUserTrophyDao = new PSNGameUserTrophyDao_Impl(this);
        }
        return _pSNGameUserTrophyDao;
      }
    }
  }

  @Override
  public PSNGameUserTrophyGroupsDao getPsnGameUserTrophyGroupsDao() {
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
  public PSNTrophyGroupDao getPsnTrophyGroupDao() {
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
  public PSNTrophyUserGroupDao getPsnTrophyUserGroupDao() {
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

  /**
   * The XBN getters use the same locking as the PSN getters above and share the same monitor.
   */
  @Override
  public XBNUserDao getXbnUserDao() {
    if (_xBNUserDao != null) {
      return _xBNUserDao;
    } else {
      synchronized(this) {
        if(_xBNUserDao == null) {
          _xBNUserDao = new XBNUserDao_Impl(this);
        }
        return _xBNUserDao;
      }
    }
  }

  @Override
  public XBNGameDataDao getXbnGameDataDao() {
    if (_xBNGameDataDao != null) {
      return _xBNGameDataDao;
    } else {
      synchronized(this) {
        if(_xBNGameDataDao == null) {
          _xBNGameDataDao = new XBNGameDataDao_Impl(this);
        }
        return _xBNGameDataDao;
      }
    }
  }

  @Override
  public XBNGameUserDataDao getXbnGameUserDataDao() {
    if (_xBNGameUserDataDao != null) {
      return _xBNGameUserDataDao;
    } else {
      synchronized(this) {
        if(_xBNGameUserDataDao == null) {
          _xBNGameUserDataDao = new XBNGameUserDataDao_Impl(this);
        }
        return _xBNGameUserDataDao;
      }
    }
  }

  @Override
  public XBNAchievementDataDao getXbnAchievementDataDao() {
    if (_xBNAchievementDataDao != null) {
      return _xBNAchievementDataDao;
    } else {
      synchronized(this) {
        if(_xBNAchievementDataDao == null) {
          _xBNAchievementDataDao = new XBNAchievementDataDao_Impl(this);
        }
        return _xBNAchievementDataDao;
      }
    }
  }

  @Override
  public XBNAchievementProgressDao getXbnAchievementProgressDao() {
    if (_xBNAchievementProgressDao != null) {
      return _xBNAchievementProgressDao;
    } else {
      synchronized(this) {
        if(_xBNAchievementProgressDao == null) {
          _xBNAchievementProgressDao = new XBNAchievementProgressDao_Impl(this);
        }
        return _xBNAchievementProgressDao;
      }
    }
  }

  @Override
  public XBNAchievementProgressRequirementDao getXbnAchievementProgressRequirementDao() {
    if (_xBNAchievementProgressRequirementDao != null) {
      return _xBNAchievementProgressRequirementDao;
    } else {
      synchronized(this) {
        if(_xBNAchievementProgressRequirementDao == null) {
          _xBNAchievementProgressRequirementDao = new XBNAchievementProgressRequirementDao_Impl(this);
        }
        return _xBNAchievementProgressRequirementDao;
      }
    }
  }

  @Override
  public XBNAchievementRarityDao getXbnAchievementRarityDao() {
    if (_xBNAchievementRarityDao != null) {
      return _xBNAchievementRarityDao;
    } else {
      synchronized(this) {
        if(_xBNAchievementRarityDao == null) {
          _xBNAchievementRarityDao = new XBNAchievementRarityDao_Impl(this);
        }
        return _xBNAchievementRarityDao;
      }
    }
  }

  @Override
  public XBNEmeraldDao getXbnEmeraldDao() {
    if (_xBNEmeraldDao != null) {
      return _xBNEmeraldDao;
    } else {
      synchronized(this) {
        if(_xBNEmeraldDao == null) {
          _xBNEmeraldDao = new XBNEmeraldDao_Impl(this);
        }
        return _xBNEmeraldDao;
      }
    }
  }
}
