/*
 * Provides Hilt singletons for PSN. The token repository uses PSN keys. PSNAuthService runs on a
 * client that relabels every request body as a url-encoded form. PSNApi runs on a client that adds
 * headers through PSNHeaderProvider and passes 401 replies to PSNApiAuthenticator, which gets the
 * auth service and the repository. Both clients start from client(), with logging switched off.
 */
package com.fenlerel.core_networking.di

import android.app.Application
import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.core_domain.domain.utils.LogoutHandler
import com.fenlerel.core_networking.auth.psn.PSNApiAuthenticator
import com.fenlerel.core_networking.auth.psn.PSNAuthKeyProvider
import com.fenlerel.core_networking.auth.psn.PSNAuthService
import com.fenlerel.core_networking.auth.psn.PSNAuthTokenRepository
import com.fenlerel.core_networking.endpoints.psn.PSNApi
import com.fenlerel.core_networking.endpoints.psn.PSNAuthApi
import com.fenlerel.core_networking.interceptors.psn.PSNHeaderProvider
import com.fenlerel.core_networking.util.JsonParser
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object PSNNetworkingModule {
    @Provides
    @Singleton
    fun providePsnAuthTokenRepository(app: Application): PSNAuthTokenRepository =
        PSNAuthTokenRepository(app, PSNAuthKeyProvider())

    @Provides
    @Singleton
    fun providePsnAuthService(): PSNAuthService {
        // The token endpoint takes a form body, which is sent as text by the scalars converter.
        val client = client()
            .addInterceptor(Interceptor { chain ->
                val request = chain.request()
                // Requests without a body, such as GETs, pass through unchanged.
                val body = request.body ?: return@Interceptor chain.proceed(request)
                // The body is written out to bytes and rebuilt with the form content type; the
                // bytes themselves stay as they are.
                val form = Buffer().also { body.writeTo(it) }.readByteArray()
                    .toRequestBody("application/x-www-form-urlencoded".toMediaType())
                // The original method is kept, so only the body and its content type change.
                chain.proceed(request.newBuilder().method(request.method, form).build())
            })
            .build()
        // Only the scalars converter is registered: PSNAuthApi sends and returns plain Strings,
        // and PSNAuthService parses the reply itself.
        val api = Retrofit.Builder()
            .baseUrl(NetworkHosts.psnAuthBaseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .client(client)
            .build()
            .create(PSNAuthApi::class.java)
        return PSNAuthService(api)
    }

    @Provides
    @Singleton
    fun providePsnApi(
        authService: PSNAuthService,
        tokenRepository: PSNAuthTokenRepository,
        userPreferences: UserPreferences,
        logoutHandler: LogoutHandler,
    ): PSNApi {
        // PSNHeaderProvider runs on every request; the authenticator is consulted only when a
        // reply asks for authentication.
        val client = client()
            .addInterceptor(PSNHeaderProvider(tokenRepository, userPreferences))
            .authenticator(PSNApiAuthenticator(authService, tokenRepository, logoutHandler))
            .build()
        // Moshi alone, with no scalars converter, so this API's bodies are JSON.
        return Retrofit.Builder()
            .baseUrl(NetworkHosts.psnBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create(JsonParser.moshi))
            .client(client)
            .build()
            .create(PSNApi::class.java)
    }

    private fun client() = OkHttpClient.Builder()
        .addInterceptor(
            HttpLoggingInterceptor().apply {
                // NONE switches the logging interceptor off, so PSN requests and their tokens are
                // not logged.
                level = HttpLoggingInterceptor.Level.NONE
            },
        )
        .readTimeout(15L, TimeUnit.SECONDS)
        .connectTimeout(15L, TimeUnit.SECONDS)
}
