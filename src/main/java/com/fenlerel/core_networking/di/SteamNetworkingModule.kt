/*
 * Builds the Hilt singleton SteamApi on a client of its own, with no auth interceptor, 15-second
 * timeouts and Moshi for JSON, aimed at NetworkHosts.steamBaseUrl as read when first injected.
 */
package com.fenlerel.core_networking.di

import com.fenlerel.core_networking.endpoints.steam.SteamApi
import com.fenlerel.core_networking.util.JsonParser
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object SteamNetworkingModule {
    @Provides
    @Singleton
    fun provideSteamApi(): SteamApi {
        val client = OkHttpClient.Builder()
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    // BODY logs the headers and full bodies of every Steam request and reply.
                    level = HttpLoggingInterceptor.Level.BODY
                },
            )
            .readTimeout(15L, TimeUnit.SECONDS)
            .connectTimeout(15L, TimeUnit.SECONDS)
            .build()

        // Only Moshi is registered, so every SteamApi method must take and return JSON-mapped
        // types.
        return Retrofit.Builder()
            .baseUrl(NetworkHosts.steamBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create(JsonParser.moshi))
            .client(client)
            .build()
            .create(SteamApi::class.java)
    }
}
