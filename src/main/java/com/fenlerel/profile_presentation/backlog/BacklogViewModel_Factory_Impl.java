/*
 * Exposes BacklogViewModel_Factory through the BacklogViewModel.Factory interface and forwards
 * each create call, with its user id, to the delegate's get.
 */
package com.fenlerel.profile_presentation.backlog;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BacklogViewModel_Factory_Impl implements BacklogViewModel.Factory {
    private final BacklogViewModel_Factory delegateFactory;

    BacklogViewModel_Factory_Impl(BacklogViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public BacklogViewModel create(String userId) {
        return delegateFactory.get(userId);
    }

    /**
     * Wraps one new adapter in InstanceFactory, whose provider returns that same adapter on every
     * get. createFactoryProvider does the same but returns a different declared provider type.
     */
    public static Provider<BacklogViewModel.Factory> create(BacklogViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new BacklogViewModel_Factory_Impl(delegateFactory));
    }

    public static dagger.internal.Provider<BacklogViewModel.Factory> createFactoryProvider(
            BacklogViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new BacklogViewModel_Factory_Impl(delegateFactory));
    }
}
