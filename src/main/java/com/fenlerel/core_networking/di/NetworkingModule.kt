/*
 * Provides Hilt singletons for the app's own server. One token repository serves as both
 * AuthTokenRepository and AuthTokenCache. AuthApi runs on a plain client, while AreaXApi's client
 * adds the stored AUTH token to each request and hands 401 replies to APIAuthenticator, which gets
 * that repository and AuthApi. Every client starts from client(), so all share the logging level
 * and 15-second timeouts, and every Retrofit instance points at NetworkHosts.areaxBaseUrl as read
 * when it is built.
 */
package com.fenlerel.core_networking.di

import android.app.Application
import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.core_domain.domain.utils.LogoutHandler
import com.fenlerel.core_networking.auth.AuthTokenCache
import com.fenlerel.core_networking.auth.AuthTokenRepository
import com.fenlerel.core_networking.auth.AuthValueType
import com.fenlerel.core_networking.auth.areax.APIAuthenticator
import com.fenlerel.core_networking.auth.areax.AreaXAuthKeyProvider
import com.fenlerel.core_networking.endpoints.areax.AreaXApi
import com.fenlerel.core_networking.endpoints.areax.AuthApi
import com.fenlerel.core_networking.endpoints.areax.GameImageApi
import com.fenlerel.core_networking.util.AreaXImageDownloader
import com.fenlerel.core_networking.util.AreaXImageUploader
import com.fenlerel.core_networking.util.GameImageDownloader
import com.fenlerel.core_networking.util.JsonParser
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkingModule {
    @Provides
    @Singleton
    fun provideAuthTokenRepository(app: Application): AuthTokenRepository =
        AuthTokenRepository(app, AreaXAuthKeyProvider())

    /**
     * Returns the same instance, so anything reading through AuthTokenCache sees tokens written
     * through the repository.
     */
    @Provides
    @Singleton
    fun provideAuthTokenCache(tokenRepository: AuthTokenRepository): AuthTokenCache = tokenRepository

    /**
     * This client has neither the bearer header nor the authenticator, so calls through AuthApi,
     * including any APIAuthenticator makes, never trigger the authenticator themselves.
     */
    @Provides
    @Singleton
    fun provideAuthApi(): AuthApi = retrofit(client().build()).create(AuthApi::class.java)

    @Provides
    @Singleton
    fun provideAreaXApi(
        tokenRepository: AuthTokenRepository,
        authApi: AuthApi,
        userPreferences: UserPreferences,
        logoutHandler: LogoutHandler,
    ): AreaXApi {
        val client = client()
            .addInterceptor(Interceptor { chain ->
                val request = chain.request().newBuilder()
                // The token is read on every request, so a token stored after a refresh is used at
                // once; with no token the request goes out without Authorization.
                tokenRepository.token(AuthValueType.AUTH)?.let {
                    request.header("Authorization", "Bearer $it")
                }
                chain.proceed(request.build())
            })
            .authenticator(APIAuthenticator(tokenRepository, authApi, userPreferences, logoutHandler))
            .build()
        return retrofit(client).create(AreaXApi::class.java)
    }

    @Provides
    @Singleton
    fun provideGameImageApi(
        app: Application,
        api: AreaXApi,
        userPreferences: UserPreferences,
    ): GameImageApi = GameImageDownloader(AreaXImageDownloader(app.filesDir), api, userPreferences)

    @Provides
    @Singleton
    fun provideAreaXImageUploader(app: Application): AreaXImageUploader = AreaXImageUploader(app)

    /**
     * Each call returns a new builder, so interceptors added for one API do not leak into another.
     */
    private fun client() = OkHttpClient.Builder()
        .addInterceptor(
            HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BASIC
            },
        )
        .readTimeout(15L, TimeUnit.SECONDS)
        .connectTimeout(15L, TimeUnit.SECONDS)

    /**
     * Scalars comes first, so String and primitive bodies go as plain text and everything else
     * goes through Moshi.
     */
    private fun retrofit(client: OkHttpClient) = Retrofit.Builder()
        .baseUrl(NetworkHosts.areaxBaseUrl)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(JsonParser.moshi))
        .client(client)
        .build()
}
