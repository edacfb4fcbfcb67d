/*
 * Registers app-wide Hilt singletons so that UserPreferences and AlarmScheduler injections resolve
 * to their implementations, both built from the Application.
 */
package com.fenlerel.core_domain.domain.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import android.app.Application
import android.content.Context
import com.fenlerel.core_domain.data.preferences.UserPreferencesImpl
import com.fenlerel.core_domain.domain.preferences.UserPreferences
import com.fenlerel.core_domain.domain.utils.AlarmScheduler
import com.fenlerel.core_domain.domain.utils.AlarmSchedulerImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CoreDomainModule {

    /**
     * The implementation receives an already opened preferences file, so renaming "savedUserData"
     * here would leave values saved under the old name unread.
     */
    @Provides
    @Singleton
    fun provideUserPreferences(app: Application): UserPreferences =
        UserPreferencesImpl(app.getSharedPreferences("savedUserData", Context.MODE_PRIVATE))

    @Provides
    @Singleton
    fun provideAlarmScheduler(app: Application): AlarmScheduler =
        AlarmSchedulerImpl(app)
}
