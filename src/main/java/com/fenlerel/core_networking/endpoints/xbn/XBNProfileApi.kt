/*
 * Declares one POST that sends a profile settings request object as the body and returns the
 * decoded profile response.
 */
package com.fenlerel.core_networking.endpoints.xbn

import com.fenlerel.core_networking.dto.request.xbn.profile.ReqXbnProfile
import com.fenlerel.core_networking.dto.response.xbn.profile.RspXbnProfile
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface XBNProfileApi {

    @POST("users/batch/profile/settings")
    suspend fun profile(
        @Body request: ReqXbnProfile
    ): Response<RspXbnProfile>

}
