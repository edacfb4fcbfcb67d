/*
 * Declares one GET for a user's social list. The requested decorations are fixed in the path
 * rather than passed as parameters.
 */
package com.fenlerel.core_networking.endpoints.xbn

import com.fenlerel.core_networking.dto.response.xbn.friend.RspXbnFriends
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface XBNPeopleHubApi {

    @GET("users/{xuid}/people/social/decoration/preferredColor,presenceTitleIds,detail")
    suspend fun friends(
        @Path("xuid") xuid: String
    ): Response<RspXbnFriends>

}
