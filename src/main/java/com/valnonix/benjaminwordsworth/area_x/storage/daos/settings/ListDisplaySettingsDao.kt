package com.valnonix.benjaminwordsworth.area_x.storage.daos.settings

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valnonix.benjaminwordsworth.area_x.storage.daos.BaseDao
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.ListDisplaySettings
import com.valnonix.benjaminwordsworth.area_x.storage.models.settings.ListDisplaySettingsData

@Dao
interface ListDisplaySettingsDao : BaseDao<ListDisplaySettingsData> {

    /**
     * Self-join pairs the platform_id 1 and platform_id 2 rows for one settings_id. The aliases
     * must match the ListDisplaySettings column names: card_background_ becomes background_, and
     * details_card_ becomes detail_. Renaming either side breaks the mapping.
     */
    @Query("""
        SELECT
            psn.card_background_image_url AS psn_background_image_url,
            psn.card_background_blur AS psn_background_blur,
            psn.card_background_color_url AS psn_background_color_url,
            psn.details_card_background_image_url AS psn_detail_background_image_url,
            psn.details_card_background_blur AS psn_detail_background_blur,
            psn.details_card_background_color_url AS psn_detail_background_color_url,
            psn.hero_card_background_image_url AS psn_hero_background_image_url,
            psn.hero_card_background_blur AS psn_hero_background_blur,
            psn.hero_card_background_color_url AS psn_hero_background_color_url,
            
            steam.card_background_image_url AS steam_background_image_url,
            steam.card_background_blur AS steam_background_blur,
            steam.card_background_color_url AS steam_background_color_url,
            steam.details_card_background_image_url AS steam_detail_background_image_url,
            steam.details_card_background_blur AS steam_detail_background_blur,
            steam.details_card_background_color_url AS steam_detail_background_color_url,
            steam.hero_card_background_image_url AS steam_hero_background_image_url,
            steam.hero_card_background_blur AS steam_hero_background_blur,
            steam.hero_card_background_color_url AS steam_hero_background_color_url
        FROM 
            ListDisplaySettingsData psn 
        INNER JOIN
            ListDisplaySettingsData steam 
        ON 
            psn.settings_id = steam.settings_id 
        WHERE
            psn.settings_id = :userId 
            AND 
            psn.platform_id = 1 
            AND 
            steam.platform_id = 2
    """)
    /**
     * Returns null unless both platform rows exist for userId.
     */
    fun fetchSync(userId: String): ListDisplaySettings?

    @Query(""" DELETE FROM ListDisplaySettingsData """)
    suspend fun clear()

    /**
     * REPLACE overwrites an existing row that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSync(entity: ListDisplaySettingsData)
}
