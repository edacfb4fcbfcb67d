/*
 * Declares a Retrofit service for one user's account, custom lists, game shelves (collection,
 * completed, backlog, favourites, wishlist), ratings, game-of-the-year picks, image signatures and
 * reordering. Each method is a suspend function returning a Retrofit Response. Callers therefore
 * check isSuccessful and the status code themselves: a non-2xx reply does not throw, while network
 * and conversion failures still do. Paths have no leading slash, so they resolve against the base
 * URL of the Retrofit instance that creates this interface. Deletes that carry a payload use @HTTP
 * with hasBody, because Retrofit's @DELETE does not accept a @Body.
 */
package com.fenlerel.core_networking.endpoints.areax

import com.fenlerel.core_networking.dto.request.areax.user.backlog.ReqAddBacklogGames
import com.fenlerel.core_networking.dto.request.areax.user.backlog.ReqRemoveBacklogGame
import com.fenlerel.core_networking.dto.request.areax.user.backlog.ReqReorderBacklog
import com.fenlerel.core_networking.dto.request.areax.user.collection.ReqAddCollectedGames
import com.fenlerel.core_networking.dto.request.areax.user.collection.ReqCollectedGames
import com.fenlerel.core_networking.dto.request.areax.user.collection.ReqDeleteCollectedGames
import com.fenlerel.core_networking.dto.request.areax.user.completed.ReqAddCompletedGames
import com.fenlerel.core_networking.dto.request.areax.user.completed.ReqCompletedGames
import com.fenlerel.core_networking.dto.request.areax.user.completed.ReqDeleteCompletedGames
import com.fenlerel.core_networking.dto.request.areax.user.custom_list.ReqCreateList
import com.fenlerel.core_networking.dto.request.areax.user.custom_list.ReqDeleteList
import com.fenlerel.core_networking.dto.request.areax.user.custom_list.ReqUpdateList
import com.fenlerel.core_networking.dto.request.areax.user.favourite.ReqAddFavouriteGames
import com.fenlerel.core_networking.dto.request.areax.user.favourite.ReqFavouriteGames
import com.fenlerel.core_networking.dto.request.areax.user.favourite.ReqRemoveFavouriteGame
import com.fenlerel.core_networking.dto.request.areax.user.favourite.ReqReorderFavourites
import com.fenlerel.core_networking.dto.request.areax.user.goty.ReqCreateGameOfTheYear
import com.fenlerel.core_networking.dto.request.areax.user.goty.ReqDeleteGameOfTheYear
import com.fenlerel.core_networking.dto.request.areax.user.image.ReqUserSharedAccessSignature
import com.fenlerel.core_networking.dto.request.areax.user.rating.ReqCreateRating
import com.fenlerel.core_networking.dto.request.areax.user.rating.ReqDeleteRatings
import com.fenlerel.core_networking.dto.request.areax.user.rating.ReqUpdateRating
import com.fenlerel.core_networking.dto.request.areax.user.rating.ReqUserGameRatings
import com.fenlerel.core_networking.dto.request.areax.user.user.ReqCreateUser
import com.fenlerel.core_networking.dto.request.areax.user.user.ReqCreateUserWithGoogle
import com.fenlerel.core_networking.dto.request.areax.user.user.ReqDeleteUser
import com.fenlerel.core_networking.dto.request.areax.user.user.ReqResetPassword
import com.fenlerel.core_networking.dto.request.areax.user.user.ReqUpdateUser
import com.fenlerel.core_networking.dto.request.areax.user.wishlist.ReqRemoveWantedGame
import com.fenlerel.core_networking.dto.request.areax.user.wishlist.ReqReorderWishlist
import com.fenlerel.core_networking.dto.request.areax.user.wishlist.ReqWantedGames
import com.fenlerel.core_networking.dto.response.areax.user.RspBacklogGame
import com.fenlerel.core_networking.dto.response.areax.user.RspCollectedGame
import com.fenlerel.core_networking.dto.response.areax.user.RspCompletedGame
import com.fenlerel.core_networking.dto.response.areax.user.RspFavouriteGame
import com.fenlerel.core_networking.dto.response.areax.user.RspGameOfTheYear
import com.fenlerel.core_networking.dto.response.areax.user.RspList
import com.fenlerel.core_networking.dto.response.areax.user.RspPlatform
import com.fenlerel.core_networking.dto.response.areax.user.RspServiceAuthUser
import com.fenlerel.core_networking.dto.response.areax.user.RspUser
import com.fenlerel.core_networking.dto.response.areax.user.RspUserGameRating
import com.fenlerel.core_networking.dto.response.areax.user.RspWishlistGame
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit builds the implementation from these annotations, so the path strings, verbs and query
 * keys are the whole contract with the server and must match it exactly.
 */
interface UserApi {

    // User
    @GET("user-data")
    suspend fun user(@Query("id") userId: String): Response<RspUser>

    /**
     * Shares the user-data path with user() and updateUser(). Only the HTTP verb picks fetch,
     * create or update, so editing one annotation's verb silently calls a different operation.
     */
    @POST("user-data")
    suspend fun createUser(@Body request: ReqCreateUser): Response<RspUser>

    /**
     * Response<Any> promises no typed result, so callers can rely only on the status and should
     * treat the body as opaque.
     */
    @PATCH("user-data")
    suspend fun updateUser(@Body request: ReqUpdateUser): Response<Any>

    /**
     * Unlike the create and update calls, account deletion uses its own user-delete path rather
     * than user-data.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "user-delete")
    suspend fun deleteUser(@Body request: ReqDeleteUser): Response<Any>

    /**
     * Retrofit sends this camelCase path exactly as written, unlike the kebab-case paths around
     * it, so it must not be normalised.
     */
    @POST("resetPassword")
    suspend fun resetPassword(@Body request: ReqResetPassword): Response<Any>

    // List
    @POST("user-list")
    suspend fun createList(@Body request: ReqCreateList): Response<RspList>

    /**
     * The query key here is "user", while user() uses "id" and the platform lookups use "userId".
     * Each key must stay as the server reads it.
     */
    @GET("user-list")
    suspend fun lists(@Query("user") userId: String): Response<List<RspList>>

    /**
     * Returns the updated list, so a caller can take the stored state from the response instead of
     * fetching lists again.
     */
    @PATCH("user-list")
    suspend fun updateList(@Body request: ReqUpdateList): Response<RspList>

    /**
     * DELETE with a JSON body on the same user-list path as create, read and update; the verb
     * alone selects removal.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "user-list")
    suspend fun deleteList(@Body request: ReqDeleteList): Response<Any>

    // Signup
    @POST("signup-google")
    suspend fun createUser(@Body request: ReqCreateUserWithGoogle): Response<RspServiceAuthUser?>

    // Collection
    @POST("user-collection")
    suspend fun collectedGames(@Body req: ReqCollectedGames): Response<List<RspCollectedGame>>

    /**
     * Takes the same request type as bulkAddCollectedGames. Single versus bulk creation is chosen
     * only by which method, and so which path, is called, not by the payload.
     */
    @POST("user-collection-create")
    suspend fun addCollectedGames(@Body req: ReqAddCollectedGames): Response<List<RspCollectedGame>>

    /**
     * Returns the stored collection entries as a list, the same shape as the single-create call.
     */
    @POST("user-collection-bulk")
    suspend fun bulkAddCollectedGames(@Body req: ReqAddCollectedGames): Response<List<RspCollectedGame>>

    /**
     * Shares the user-collection path with the POST read in collectedGames; DELETE versus POST
     * decides whether entries are removed or listed.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "user-collection")
    suspend fun deleteCollectedGames(@Body req: ReqDeleteCollectedGames): Response<Any>

    /**
     * Platforms are looked up by the userId query key, while the collection itself is read with a
     * POST body.
     */
    @GET("user-collection-platforms")
    suspend fun collectionPlatforms(@Query("userId") userId: String): Response<List<RspPlatform>>

    /**
     * This read uses POST so that its filter travels in a JSON body; it returns a list and is not
     * a write.
     */
    @POST("user-completed")
    suspend fun completedGames(@Body req: ReqCompletedGames): Response<List<RspCompletedGame>>

    /**
     * Pairs with bulkAddCompletedGames: both send ReqAddCompletedGames, and only the path differs.
     */
    @POST("user-completed-create")
    suspend fun addCompletedGames(@Body req: ReqAddCompletedGames): Response<List<RspCompletedGame>>

    @POST("user-completed-bulk")
    suspend fun bulkAddCompletedGames(@Body req: ReqAddCompletedGames): Response<List<RspCompletedGame>>

    /**
     * DELETE on user-completed, the same path that completedGames reads with POST.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "user-completed")
    suspend fun deleteCompletedGames(@Body req: ReqDeleteCompletedGames): Response<Any>

    /**
     * The backlog paths have no "user-" prefix, unlike the other shelves, and must be kept that
     * way.
     */
    @POST("backlog")
    suspend fun backlogGames(@Body req: ReqFavouriteGames): Response<List<RspBacklogGame>>

    @POST("backlog-create")
    suspend fun addBacklogGames(@Body req: ReqAddBacklogGames): Response<List<RspBacklogGame>>

    /**
     * Shares the backlog path with the POST read; the DELETE verb selects removal of one entry.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "backlog")
    suspend fun removeBacklogGame(@Body req: ReqRemoveBacklogGame): Response<Any>

    /**
     * Same userId query key as collectionPlatforms, but a separate path for completed games.
     */
    @GET("user-completed-platforms")
    suspend fun completedGamesPlatforms(@Query("userId") userId: String): Response<List<RspPlatform>>

    @POST("user-favourites")
    suspend fun favouriteGames(@Body req: ReqFavouriteGames): Response<List<RspFavouriteGame>>

    /**
     * Returns the resulting favourite entries as a list after creation.
     */
    @POST("user-favourites-create")
    suspend fun addFavouriteGames(@Body req: ReqAddFavouriteGames): Response<List<RspFavouriteGame>>

    @HTTP(hasBody = true, method = "DELETE", path = "user-favourites")
    suspend fun removeFavouriteGame(@Body req: ReqRemoveFavouriteGame): Response<Any>

    /**
     * The wishlist is read by GET with a "user" query key, while collection, completed, backlog
     * and favourites are read by POST with a body.
     */
    @GET("user-wishlist")
    suspend fun wishlist(@Query("user") userId: String): Response<List<RspWishlistGame>>

    /**
     * Creation returns the stored wishlist entries as a list.
     */
    @POST("user-wishlist-create")
    suspend fun createWantedGames(@Body req: ReqWantedGames): Response<List<RspWishlistGame>>

    @HTTP(hasBody = true, method = "DELETE", path = "user-wishlist")
    suspend fun removeWantedGame(@Body req: ReqRemoveWantedGame): Response<Any>

    /**
     * The body arrives as a String, whose form depends on the converter registered on the Retrofit
     * instance; interpreting it is left to the caller.
     */
    @GET("user-pro-status")
    suspend fun subscriptionStatus(@Query("userId") userId: String): Response<String>

    // Image
    @GET("user-image-sas")
    suspend fun generateUserSharedAccessSignature(): Response<String>

    /**
     * generateUserSharedAccessSignature is a bodiless GET. This call instead posts a request body
     * describing the access needed, and also returns the signature as a string.
     */
    @POST("user-sas")
    suspend fun generateWritableUserSharedAccessSignature(@Body req: ReqUserSharedAccessSignature): Response<String>

    @GET
    suspend fun image(@Url endpoint: String): Response<ResponseBody>

    // Ratings
    @GET("user-ratings")
    suspend fun ratings(@Query("user") userId: String): Response<List<RspUserGameRating>>

    /**
     * POST and PATCH on user-ratings each return one stored rating, while the GET on the same path
     * returns a user's whole list.
     */
    @POST("user-ratings")
    suspend fun createRating(@Body request: ReqCreateRating): Response<RspUserGameRating>

    @PATCH("user-ratings")
    suspend fun updateRating(@Body request: ReqUpdateRating): Response<RspUserGameRating>

    /**
     * Ratings for chosen games go to a separate path by POST, so the selection can be sent in a
     * body.
     */
    @POST("user-game-ratings")
    suspend fun gameRatings(@Body request: ReqUserGameRatings): Response<List<RspUserGameRating>>

    @HTTP(hasBody = true, method = "DELETE", path = "user-ratings")
    suspend fun deleteRatings(@Body request: ReqDeleteRatings): Response<Any>

    // GOTY
    @GET("user-game-year")
    suspend fun gameOfTheYear(@Query("user") userId: String): Response<List<RspGameOfTheYear>>

    /**
     * Returns a list of picks rather than a single one.
     */
    @POST("user-game-year")
    suspend fun addGameOfTheYears(@Body request: ReqCreateGameOfTheYear): Response<List<RspGameOfTheYear>>

    @HTTP(hasBody = true, method = "DELETE", path = "user-game-year")
    suspend fun deleteGameOfTheYear(@Body request: ReqDeleteGameOfTheYear): Response<Any>

    // Reordering actions
    @POST("backlog-games-reorder")
    suspend fun reorderBacklog(@Body request: ReqReorderBacklog): Response<Void?>

    /**
     * Retrofit discards the body for a Void result, so success is judged from the status code
     * alone; the same holds for the other reorder calls.
     */
    @POST("favourite-games-reorder")
    suspend fun reorderFavourites(@Body request: ReqReorderFavourites): Response<Void?>

    @POST("wanted-games-reorder")
    suspend fun reorderWishlist(@Body request: ReqReorderWishlist): Response<Void?>
}
