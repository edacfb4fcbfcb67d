/*
 * Retrofit endpoints for news articles, news reviews and one user's news feed.
 */
package com.fenlerel.core_networking.endpoints.areax

import com.fenlerel.core_networking.dto.request.areax.news.ReqNewsArticles
import com.fenlerel.core_networking.dto.request.areax.news.ReqNewsReviews
import com.fenlerel.core_networking.dto.response.areax.news.RspNewsReviews
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface NewsApi {

    /**
     * Returns an untyped array and leaves the conversion of each item to callers.
     */
    @POST("news")
    suspend fun getNews(
        @Body req: ReqNewsArticles
    ): Response<Array<Any>>

    @POST("news-reviews")
    suspend fun getReviews(
        @Body req: ReqNewsReviews
    ): Response<RspNewsReviews>

    /**
     * encoded = true inserts userId as given, without URL-encoding, so callers must pass an
     * already encoded id.
     */
    @GET("user-news-all")
    suspend fun userNews(
        @Query("id", encoded = true) userId: String
    ): Response<Array<Any>>
}
