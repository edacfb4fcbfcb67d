/*
 * Retrofit endpoints that read a user's settings and save notification, display and list-display
 * settings. Each save uses PATCH and returns its own section response type.
 */
package com.fenlerel.core_networking.endpoints.areax

import com.fenlerel.core_networking.dto.request.areax.settings.ReqSaveDisplaySettings
import com.fenlerel.core_networking.dto.request.areax.settings.ReqSaveListDisplaySettings
import com.fenlerel.core_networking.dto.request.areax.settings.ReqSaveNotificationSettings
import com.fenlerel.core_networking.dto.response.areax.settings.RspDisplaySettings
import com.fenlerel.core_networking.dto.response.areax.settings.RspListDisplaySettings
import com.fenlerel.core_networking.dto.response.areax.settings.RspNotificationSettings
import com.fenlerel.core_networking.dto.response.areax.settings.RspSettings
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Query

interface SettingsApi {
    /**
     * Reads all settings for the user id given as the user query parameter.
     */
    @GET("user-settings")
    suspend fun settings(
        @Query("user") userId: String,
    ): Response<RspSettings>

    /**
     * Sends the notification changes as a PATCH body; errors arrive in the Response rather than as
     * thrown exceptions.
     */
    @PATCH("user-notification-settings")
    suspend fun saveNotificationSettings(
        @Body request: ReqSaveNotificationSettings
    ): Response<RspNotificationSettings>

    @PATCH("user-display-settings")
    suspend fun saveDisplaySettings(
        @Body request: ReqSaveDisplaySettings
    ): Response<RspDisplaySettings>

    /**
     * Follows the same pattern for list display settings.
     */
    @PATCH("list-display-settings")
    suspend fun saveListDisplaySettings(
        @Body request: ReqSaveListDisplaySettings
    ): Response<RspListDisplaySettings>
}
