package com.valnonix.benjaminwordsworth.area_x.storage.daos.psn

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.psn.PSNUserAvatar

@Dao
interface PSNUserAvatarDao : BaseDao<PSNUserAvatar> {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertAvatars(avatars: List<PSNUserAvatar>)

	/**
	 * User ids are compared with the avatar userId column; an empty list removes no rows.
	 */
	@Query("DELETE FROM psnuseravatar WHERE userId IN (:userIds)")
	suspend fun deleteUsersWithIds(userIds: List<String>)

	@Query("DELETE FROM psnuseravatar")
	suspend fun deleteAll()
}
