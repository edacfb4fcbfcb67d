/*
 * Retrofit endpoint that fetches companies for the ids in the request body.
 */
package com.fenlerel.core_networking.endpoints.areax

import com.fenlerel.core_networking.dto.request.areax.company.ReqCompanies
import com.fenlerel.core_networking.dto.response.areax.company.RspCompany
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CompanyApi {

    /**
     * Wrapped in Response, so error statuses arrive without throwing.
     */
    @POST("companies")
    suspend fun companiesWithIds(@Body req: ReqCompanies): Response<List<RspCompany>>
}
