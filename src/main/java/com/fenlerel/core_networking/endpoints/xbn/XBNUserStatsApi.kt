/*
 * Declares one POST to the batch path that sends a stats request object and decodes grouped
 * per-game user stats.
 */
package com.fenlerel.core_networking.endpoints.xbn

import com.fenlerel.core_networking.dto.request.xbn.game.ReqGameUserStats
import com.fenlerel.core_networking.dto.response.xbn.achievement.RspXbnGameUserStatsGroups
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface XBNUserStatsApi {

    @POST("batch")
    suspend fun gameUserStats(
        @Body req: ReqGameUserStats
    ): Response<RspXbnGameUserStatsGroups>

}
