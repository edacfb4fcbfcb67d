/*
 * Builds BacklogViewModel instances whose eight service dependencies come from injected providers,
 * while the user id comes from the caller at build time. The providers are stored at construction
 * and are not read until get runs. Each get call asks every provider for a value, then passes
 * those values plus the id to newInstance, which calls the view model constructor in one fixed
 * argument order.
 */
package com.fenlerel.profile_presentation.backlog;

import com.fenlerel.areax_user_domain.repository.UserImageRepository;
import com.fenlerel.areax_user_domain.repository.UserRepositoryProvider;
import com.fenlerel.core_domain.domain.preferences.UserPreferences;
import com.fenlerel.core_networking.endpoints.areax.GameImageApi;
import com.fenlerel.game_domain.repository.GameInMemoryCache;
import com.fenlerel.games_domain.repository.GameSearchInMemoryCache;
import com.fenlerel.profile_domain.use_case.backlog.BacklogUseCases;

import javax.inject.Provider;

import repository.ShareLinkRepository;

/**
 * Holding providers rather than resolved objects means no dependency is looked up until a view
 * model is actually built.
 */
public final class BacklogViewModel_Factory {
    /**
     * Each of the eight provider fields is final, set once in the constructor and read only inside
     * get.
     */
    private final Provider<BacklogUseCases> useCasesProvider;

    private final Provider<GameInMemoryCache> gameCacheProvider;

    private final Provider<GameImageApi> gameImageApiProvider;

    /**
     * This is a provider of a UserRepositoryProvider, so get yields that provider object itself
     * rather than a repository, and it is passed on unchanged.
     */
    private final Provider<UserRepositoryProvider> userRepositoryProvider;

    private final Provider<UserPreferences> prefsProvider;

    private final Provider<ShareLinkRepository> shareLinkRepositoryProvider;

    private final Provider<GameSearchInMemoryCache> searchInMemoryCacheProvider;

    private final Provider<UserImageRepository> userImageRepositoryProvider;

    /**
     * Stores the providers as given. No provider is called here and none is checked for null, so a
     * null provider only surfaces as an exception when get dereferences it.
     */
    public BacklogViewModel_Factory(Provider<BacklogUseCases> useCasesProvider,
                                    Provider<GameInMemoryCache> gameCacheProvider,
                                    Provider<GameImageApi> gameImageApiProvider,
                                    Provider<UserRepositoryProvider> userRepositoryProvider,
                                    Provider<UserPreferences> prefsProvider,
                                    Provider<ShareLinkRepository> shareLinkRepositoryProvider,
                                    Provider<GameSearchInMemoryCache> searchInMemoryCacheProvider,
                                    Provider<UserImageRepository> userImageRepositoryProvider
    ) {
        this.useCasesProvider = useCasesProvider;
        this.gameCacheProvider = gameCacheProvider;
        this.gameImageApiProvider = gameImageApiProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.prefsProvider = prefsProvider;
        this.shareLinkRepositoryProvider = shareLinkRepositoryProvider;
        this.searchInMemoryCacheProvider = searchInMemoryCacheProvider;
        this.userImageRepositoryProvider = userImageRepositoryProvider;
    }

    /**
     * Every call asks all eight providers again, so view models built for different ids share a
     * dependency only if the binding behind that provider returns the same object. userId is not
     * checked here and reaches the constructor exactly as passed, null included.
     */
    public BacklogViewModel get(String userId) {
        // Arguments are evaluated left to right, so the providers are queried in field order
        // before newInstance runs. If one of them throws, no view model is created.
        return newInstance(useCasesProvider.get(),
                gameCacheProvider.get(),
                gameImageApiProvider.get(),
                userRepositoryProvider.get(),
                prefsProvider.get(),
                shareLinkRepositoryProvider.get(),
                searchInMemoryCacheProvider.get(),
                userImageRepositoryProvider.get(),
        userId);
    }

    /**
     * Static counterpart of the constructor that takes the same providers in the same order and
     * returns a new factory on each call.
     */
    public static BacklogViewModel_Factory create(Provider<BacklogUseCases> useCasesProvider,
                                                  Provider<GameInMemoryCache> gameCacheProvider,
                                                  Provider<GameImageApi> gameImageApiProvider,
                                                  Provider<UserRepositoryProvider> userRepositoryProvider,
                                                  Provider<UserPreferences> prefsProvider,
                                                  Provider<ShareLinkRepository> shareLinkRepositoryProvider,
                                                  Provider<GameSearchInMemoryCache> searchInMemoryCacheProvider,
                                                  Provider<UserImageRepository> userImageRepositoryProvider
    ) {
        return new BacklogViewModel_Factory(useCasesProvider,
                gameCacheProvider,
                gameImageApiProvider,
                userRepositoryProvider,
                prefsProvider,
                shareLinkRepositoryProvider,
                searchInMemoryCacheProvider,
                userImageRepositoryProvider);
    }

    /**
     * Skips the providers entirely, so a caller that already holds resolved dependencies can build
     * a view model directly; get also goes through here, keeping construction in one place.
     */
    public static BacklogViewModel newInstance(BacklogUseCases useCases,
                                               GameInMemoryCache gameCache,
                                               GameImageApi gameImageApi,
                                               UserRepositoryProvider userRepositoryProvider,
                                               UserPreferences prefs,
                                               ShareLinkRepository shareLinkRepository,
                                               GameSearchInMemoryCache searchInMemoryCache,
                                               UserImageRepository userImageRepository,
                                               String userId) {
        // Passes the nine values in the order newInstance receives them, with the caller-supplied
        // userId last.
        return new BacklogViewModel(useCases,
                gameCache,
                gameImageApi,
                userRepositoryProvider,
                prefs,
                shareLinkRepository,
                searchInMemoryCache,
                userImageRepository,
                userId);
    }
}
