/*
 * Declares one GET for a user's title history, with achievement, detail, image and stats
 * decorations fixed in the path.
 */
package com.fenlerel.core_networking.endpoints.xbn

import com.fenlerel.core_networking.dto.response.xbn.game.RspXbnUserGames
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface XBNTitleHubApi {

    @GET("users/{xuid}/titles/titlehistory/decoration/achievement,detail,image,stats")
    suspend fun achievements(
        @Path("xuid") xuid: String
    ): Response<RspXbnUserGames>

}
