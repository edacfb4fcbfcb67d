/*
 * Wires the storage layer into Hilt's application-wide component, so every injection point shares
 * one Room database and one file storage. The database lives in the file named area_x_database,
 * and when Room opens an older copy of it, Room upgrades it by running the registered migrations
 * in sequence. Both providers take the Application, so the objects they build are tied to the
 * process and not to any screen.
 */
package com.fenlerel.core_storage.di

import android.app.Application

import androidx.room.Room

import com.fenlerel.core_storage.database.AreaXDatabase
import com.fenlerel.core_storage.file.FileStorage
import com.fenlerel.core_storage.file.FileStorageImpl
import com.fenlerel.core_storage.migrations.Migration10To11
import com.fenlerel.core_storage.migrations.Migration11To12
import com.fenlerel.core_storage.migrations.Migration12To13
import com.fenlerel.core_storage.migrations.Migration13To14
import com.fenlerel.core_storage.migrations.Migration14To15
import com.fenlerel.core_storage.migrations.Migration15To16
import com.fenlerel.core_storage.migrations.Migration16To17
import com.fenlerel.core_storage.migrations.Migration17To18
import com.fenlerel.core_storage.migrations.Migration18To19
import com.fenlerel.core_storage.migrations.Migration19To20
import com.fenlerel.core_storage.migrations.Migration1To2
import com.fenlerel.core_storage.migrations.Migration20To21
import com.fenlerel.core_storage.migrations.Migration21To22
import com.fenlerel.core_storage.migrations.Migration22To23
import com.fenlerel.core_storage.migrations.Migration23To24
import com.fenlerel.core_storage.migrations.Migration24To25
import com.fenlerel.core_storage.migrations.Migration25To26
import com.fenlerel.core_storage.migrations.Migration26To27
import com.fenlerel.core_storage.migrations.Migration27To28
import com.fenlerel.core_storage.migrations.Migration28To29
import com.fenlerel.core_storage.migrations.Migration29To30
import com.fenlerel.core_storage.migrations.Migration30To31
import com.fenlerel.core_storage.migrations.Migration2To3
import com.fenlerel.core_storage.migrations.Migration3To4
import com.fenlerel.core_storage.migrations.Migration4To5
import com.fenlerel.core_storage.migrations.Migration5To6
import com.fenlerel.core_storage.migrations.Migration6To7
import com.fenlerel.core_storage.migrations.Migration7To8
import com.fenlerel.core_storage.migrations.Migration8To9
import com.fenlerel.core_storage.migrations.Migration9To10

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CoreStorageModule {
    /**
     * Each migration moves the schema forward by exactly one version, from 1→2 up to 30→31, and
     * Room chains them. For example, a file at version 27 runs 27→28, 28→29, 29→30 and 30→31, in
     * that order. No destructive fallback is configured, so if a step on the needed path is not
     * registered, Room fails when it opens the database instead of clearing the data. Raising the
     * schema version needs a matching step added here. allowMainThreadQueries turns off Room's
     * check that otherwise throws when a query runs on the main thread.
     */
    @Singleton
    @Provides
    fun provideAreaXDatabase(app: Application): AreaXDatabase = Room.databaseBuilder(
        app,
        AreaXDatabase::class.java,
        "area_x_database"
    )
        .addMigrations(Migration1To2())
        .addMigrations(Migration2To3())
        .addMigrations(Migration3To4())
        .addMigrations(Migration4To5())
        .addMigrations(Migration5To6())
        .addMigrations(Migration6To7())
        .addMigrations(Migration7To8())
        .addMigrations(Migration8To9())
        .addMigrations(Migration9To10())
        .addMigrations(Migration10To11())
        .addMigrations(Migration11To12())
        .addMigrations(Migration12To13())
        .addMigrations(Migration13To14())
        .addMigrations(Migration14To15())
        .addMigrations(Migration15To16())
        .addMigrations(Migration16To17())
        .addMigrations(Migration17To18())
        .addMigrations(Migration18To19())
        .addMigrations(Migration19To20())
        .addMigrations(Migration20To21())
        .addMigrations(Migration21To22())
        .addMigrations(Migration22To23())
        .addMigrations(Migration23To24())
        .addMigrations(Migration24To25())
        .addMigrations(Migration25To26())
        .addMigrations(Migration26To27())
        .addMigrations(Migration27To28())
        .addMigrations(Migration28To29())
        .addMigrations(Migration29To30())
        .addMigrations(Migration30To31())
        .allowMainThreadQueries()
        .build()

    /**
     * Consumers inject the FileStorage interface, and the implementation is built once with the
     * Application as its context.
     */
    @Singleton
    @Provides
    fun provideFileStorage(app: Application): FileStorage = FileStorageImpl(app)
}
