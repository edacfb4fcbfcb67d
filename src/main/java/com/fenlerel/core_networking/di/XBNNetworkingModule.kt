/*
 * Builds the XBN networking layer as app-wide singletons: a token repository, a 401 authenticator,
 * and one Retrofit service per XBN host. Each service gets its own OkHttpClient with a
 * host-specific header interceptor, then a logging interceptor that logs nothing, then 15-second
 * read and connect timeouts. The login, user-auth and XSTS services have no authenticator and are
 * injected into XBNApiAuthenticator. The five data services share that authenticator and read
 * tokens from the one repository through their own XBNAuthHeaderProvider. Every service parses
 * JSON with the shared JsonParser.moshi instance.
 */
package com.fenlerel.core_networking.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import android.app.Application

import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.core_domain.domain.utils.LogoutHandler
import com.fenlerel.core_networking.auth.xbn.XBNApiAuthenticator
import com.fenlerel.core_networking.auth.xbn.XBNAuthKeyProvider
import com.fenlerel.core_networking.auth.xbn.XBNAuthTokenRepository
import com.fenlerel.core_networking.endpoints.xbn.XBNAchievementsApi
import com.fenlerel.core_networking.endpoints.xbn.XBNLoginApi
import com.fenlerel.core_networking.endpoints.xbn.XBNPeopleHubApi
import com.fenlerel.core_networking.endpoints.xbn.XBNProfileApi
import com.fenlerel.core_networking.endpoints.xbn.XBNTitleHubApi
import com.fenlerel.core_networking.endpoints.xbn.XBNUserAuthApi
import com.fenlerel.core_networking.endpoints.xbn.XBNUserStatsApi
import com.fenlerel.core_networking.endpoints.xbn.XBNXstsAuthApi
import com.fenlerel.core_networking.interceptors.xbn.XBNAchievementsHeaderProvider
import com.fenlerel.core_networking.interceptors.xbn.XBNAuthHeaderProvider
import com.fenlerel.core_networking.interceptors.xbn.XBNLoginHeaderProvider
import com.fenlerel.core_networking.interceptors.xbn.XBNPeopleHubHeaderProvider
import com.fenlerel.core_networking.interceptors.xbn.XBNProfileHeaderProvider
import com.fenlerel.core_networking.interceptors.xbn.XBNTitleHubHeaderProvider
import com.fenlerel.core_networking.interceptors.xbn.XBNUserAuthHeaderProvider
import com.fenlerel.core_networking.interceptors.xbn.XBNUserStatsHeaderProvider
import com.fenlerel.core_networking.interceptors.xbn.XBNXstsAuthHeaderProvider
import com.fenlerel.core_networking.util.JsonParser

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object XBNNetworkingModule {
    /**
     * Being a singleton matters: the authenticator and every data client's header provider receive
     * this same repository, so a token stored after a refresh is seen by all of them.
     */
    @Provides
    @Singleton
    fun provideXbnAuthTokenCache(
        app: Application
    ): XBNAuthTokenRepository = XBNAuthTokenRepository(app, XBNAuthKeyProvider())

    /**
     * The authenticator's header provider wraps the same repository it updates, so headers it
     * builds for a retried request use the refreshed tokens.
     */
    @Provides
    @Singleton
    fun provideXbnAuthenticator(
        authApi: XBNLoginApi,
        userAuthApi: XBNUserAuthApi,
        xstsAuthApi: XBNXstsAuthApi,
        tokenRepository: XBNAuthTokenRepository,
        logoutHandler: LogoutHandler
    ): XBNApiAuthenticator = XBNApiAuthenticator(
        authApi,
        userAuthApi,
        xstsAuthApi,
        tokenRepository,
        XBNAuthHeaderProvider(tokenRepository),
        logoutHandler
    )

    /**
     * The three sign-in services deliberately get no authenticator: the authenticator depends on
     * them, so attaching it would create a cycle that Dagger rejects. A 401 from these hosts is
     * therefore returned to the caller rather than retried here.
     */
    @Provides
    @Singleton
    fun providesXbnLoginApi(): XBNLoginApi {
        // OkHttp runs application interceptors in the order added, so the logging interceptor
        // would see the headers the provider adds.
        val client = OkHttpClient.Builder()
            .addInterceptor(XBNLoginHeaderProvider())
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    // NONE disables output; raising the level would log the auth headers that
                    // later clients attach.
                    level = HttpLoggingInterceptor.Level.NONE
                },
            )
            .readTimeout(15L, TimeUnit.SECONDS)
            .connectTimeout(15L, TimeUnit.SECONDS)
            .build()

        // Retrofit throws IllegalArgumentException at build time unless the base URL ends with
        // "/".
        return Retrofit.Builder()
            .baseUrl(NetworkHosts.xbnLoginBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create(JsonParser.moshi))
            .client(client)
            .build()
            .create(XBNLoginApi::class.java)
    }

    /**
     * Same sign-in shape as the login client, differing only in header provider and host.
     */
    @Provides
    @Singleton
    fun providesXbnUserAuthApi(): XBNUserAuthApi {
        val client = OkHttpClient.Builder()
            .addInterceptor(XBNUserAuthHeaderProvider())
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.NONE
                },
            )
            .readTimeout(15L, TimeUnit.SECONDS)
            .connectTimeout(15L, TimeUnit.SECONDS)
            .build()

        return Retrofit.Builder()
            .baseUrl(NetworkHosts.xbnUserAuthBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create(JsonParser.moshi))
            .client(client)
            .build()
            .create(XBNUserAuthApi::class.java)
    }

    /**
     * Unlike the other sign-in clients, the XSTS header provider receives UserPreferences, so its
     * headers can depend on stored user settings.
     */
    @Provides
    @Singleton
    fun providesXbnXstsAuthApi(
        userPreferences: UserPreferences,
    ): XBNXstsAuthApi {
        val client = OkHttpClient.Builder()
            .addInterceptor(XBNXstsAuthHeaderProvider(userPreferences))
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.NONE
                },
            )
            .readTimeout(15L, TimeUnit.SECONDS)
            .connectTimeout(15L, TimeUnit.SECONDS)
            .build()

        return Retrofit.Builder()
            .baseUrl(NetworkHosts.xbnXstsAuthBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create(JsonParser.moshi))
            .client(client)
            .build()
            .create(XBNXstsAuthApi::class.java)
    }

    /**
     * Data clients combine a per-client XBNAuthHeaderProvider over the shared repository with
     * UserPreferences, and attach the shared authenticator.
     */
    @Provides
    @Singleton
    fun providesXbnProfileApi(
        cache: XBNAuthTokenRepository,
        authenticator: XBNApiAuthenticator,
        userPreferences: UserPreferences,
    ): XBNProfileApi {
        val client = OkHttpClient.Builder()
            .addInterceptor(XBNProfileHeaderProvider(XBNAuthHeaderProvider(cache), userPreferences))
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.NONE
                },
            )
            .authenticator(authenticator)
            .readTimeout(15L, TimeUnit.SECONDS)
            .connectTimeout(15L, TimeUnit.SECONDS)
            .build()

        // With only Moshi registered, every return type, including String, goes through JSON
        // conversion.
        return Retrofit.Builder()
            .baseUrl(NetworkHosts.xbnProfileBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create(JsonParser.moshi))
            .client(client)
            .build()
            .create(XBNProfileApi::class.java)
    }

    /**
     * Same construction as the profile client; only the header provider, host and converter list
     * differ.
     */
    @Provides
    @Singleton
    fun providesXbnTitleHubApi(
        cache: XBNAuthTokenRepository,
        authenticator: XBNApiAuthenticator,
        userPreferences: UserPreferences,
    ): XBNTitleHubApi {
        val client = OkHttpClient.Builder()
            .addInterceptor(XBNTitleHubHeaderProvider(XBNAuthHeaderProvider(cache), userPreferences))
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.NONE
                },
            )
            .authenticator(authenticator)
            .readTimeout(15L, TimeUnit.SECONDS)
            .connectTimeout(15L, TimeUnit.SECONDS)
            .build()

        // Retrofit asks converter factories in the order added. Scalars handles String and
        // primitive bodies, and only other types fall through to Moshi, which must stay last
        // because it accepts any type.
        return Retrofit.Builder()
            .baseUrl(NetworkHosts.xbnTitleHubBaseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(JsonParser.moshi))
            .client(client)
            .build()
            .create(XBNTitleHubApi::class.java)
    }

    /**
     * Mirrors the title-hub client, including the scalars-then-Moshi converter order.
     */
    @Provides
    @Singleton
    fun providesXbnAchievementsApi(
        cache: XBNAuthTokenRepository,
        authenticator: XBNApiAuthenticator,
        userPreferences: UserPreferences,
    ): XBNAchievementsApi {
        val client = OkHttpClient.Builder()
            .addInterceptor(XBNAchievementsHeaderProvider(XBNAuthHeaderProvider(cache), userPreferences))
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.NONE
                },
            )
            .authenticator(authenticator)
            .readTimeout(15L, TimeUnit.SECONDS)
            .connectTimeout(15L, TimeUnit.SECONDS)
            .build()

        return Retrofit.Builder()
            .baseUrl(NetworkHosts.xbnAchievementsBaseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(JsonParser.moshi))
            .client(client)
            .build()
            .create(XBNAchievementsApi::class.java)
    }

    /**
     * Same client shape as the other data services, but parsing is relaxed for this host.
     */
    @Provides
    @Singleton
    fun providesXbnPeopleHubApi(
        cache: XBNAuthTokenRepository,
        authenticator: XBNApiAuthenticator,
        userPreferences: UserPreferences,
    ): XBNPeopleHubApi {
        val client = OkHttpClient.Builder()
            .addInterceptor(XBNPeopleHubHeaderProvider(XBNAuthHeaderProvider(cache), userPreferences))
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.NONE
                },
            )
            .authenticator(authenticator)
            .readTimeout(15L, TimeUnit.SECONDS)
            .connectTimeout(15L, TimeUnit.SECONDS)
            .build()

        return Retrofit.Builder()
            .baseUrl(NetworkHosts.xbnPeopleHubBaseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(JsonParser.moshi).asLenient())
            .client(client)
            .build()
            .create(XBNPeopleHubApi::class.java)
    }

    /**
     * Last data service; like the profile client it registers only Moshi, so responses must be
     * JSON.
     */
    @Provides
    @Singleton
    fun providesXbnUserStatsApi(
        cache: XBNAuthTokenRepository,
        authenticator: XBNApiAuthenticator,
        userPreferences: UserPreferences,
    ): XBNUserStatsApi {
        // A new XBNAuthHeaderProvider is built for each client, but all of them read the same
        // singleton repository.
        val client = OkHttpClient.Builder()
            .addInterceptor(XBNUserStatsHeaderProvider(XBNAuthHeaderProvider(cache), userPreferences))
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.NONE
                },
            )
            .authenticator(authenticator)
            .readTimeout(15L, TimeUnit.SECONDS)
            .connectTimeout(15L, TimeUnit.SECONDS)
            .build()

        return Retrofit.Builder()
            .baseUrl(NetworkHosts.xbnUserStatsBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create(JsonParser.moshi))
            .client(client)
            .build()
            .create(XBNUserStatsApi::class.java)
    }
}
