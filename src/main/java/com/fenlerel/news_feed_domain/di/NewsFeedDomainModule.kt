/*
 * Provides the app-wide user news sorter as a UserNewsSorterImpl built from the PSN, XBN,
 * logged-in user, news and game repositories. Because it is marked @Singleton in the singleton
 * component, every consumer shares one instance, including both user news use cases.
 */
package com.fenlerel.news_feed_domain.di

import com.fenlerel.areax_user_domain.repository.LoggedInUserRepository
import com.fenlerel.game_domain.repository.GameRepository
import com.fenlerel.news_domain.repository.NewsRepository
import com.fenlerel.news_domain.util.UserNewsSorter
import com.fenlerel.news_feed_domain.util.UserNewsSorterImpl
import com.fenlerel.psn_domain.repository.PSNGameRepository
import com.fenlerel.xbn_domain.repository.XBNGameRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object NewsFeedDomainModule {

    @Provides
    @Singleton
    fun provideUserNewsSorter(
        userRepository: LoggedInUserRepository,
        psnGameRepository: PSNGameRepository,
        xbnGameRepository: XBNGameRepository,
        newsRepository: NewsRepository,
        gameRepository: GameRepository
    ): UserNewsSorter {
        // The arguments are positional, so their order must match UserNewsSorterImpl's
        // constructor, not this provider's parameter order.
        return UserNewsSorterImpl(
            psnGameRepository,
            xbnGameRepository,
            userRepository,
            newsRepository,
            gameRepository
        )
    }
}
