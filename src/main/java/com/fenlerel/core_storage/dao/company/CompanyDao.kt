/*
 * Room access to the Company table: plain batch insert, full reads of rows or ids, and three
 * deletion scopes: listed ids, all but listed ids, or every row.
 */
package com.fenlerel.core_storage.dao.company

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.fenlerel.core_storage.dao.BaseDao
import com.fenlerel.core_storage.entity.company.CompanyEntity

@Dao
interface CompanyDao : BaseDao<CompanyEntity> {

    @Insert
    suspend fun insertCompanies(companies: List<CompanyEntity>)

    @Query("SELECT * FROM Company")
    suspend fun allCompanies(): List<CompanyEntity>

    @Query("SELECT id FROM Company")
    suspend fun companyIds(): List<String?>

    @Query("DELETE FROM Company WHERE id IN (:ids)")
    suspend fun deleteCompaniesWithIds(ids: List<String?>)

    /**
     * Keeps only the listed ids; with an empty list every row is deleted.
     */
    @Query("DELETE FROM Company WHERE id NOT IN (:ids)")
    suspend fun deleteCompaniesNotIn(ids: List<String>)

    @Query("DELETE FROM Company")
    suspend fun clear()
}
