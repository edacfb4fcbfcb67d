/*
 * Room Dao for the company table: a full read, an id listing, clearing, deletes by id list and a
 * replace-on-conflict bulk insert.
 */
package com.valnonix.benjaminwordsworth.area_x.storage.daos.company

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.company.Company

@Dao
interface CompanyDao : BaseDao<Company> {
    @Query("SELECT * FROM company")
	suspend fun allCompanies(): List<Company>

	@Query("SELECT id FROM company")
	suspend fun companyIds(): List<String>

	/**
	 * Keeps only the listed ids: stored a, b, c with ids [a] leaves only a. An empty list matches
	 * every row, so it empties the table.
	 */
	@Query("DELETE FROM company WHERE id NOT IN (:ids)")
	suspend fun deleteCompaniesNotIn(ids: List<String>)

	@Query("DELETE FROM company")
	suspend fun clear()

	@Query("DELETE FROM company WHERE id IN (:ids)")
	suspend fun deleteCompaniesWithIds(ids: List<String>)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insertCompanies(companies: List<Company>)
}
