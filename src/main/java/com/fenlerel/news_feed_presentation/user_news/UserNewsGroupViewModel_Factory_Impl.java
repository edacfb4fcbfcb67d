/*
 * Adapts UserNewsGroupViewModel_Factory to the UserNewsGroupViewModel.Factory interface, so
 * callers create view models from a group and its statuses without touching providers. Each static
 * method wraps one new Impl in InstanceFactory, whose provider returns that same Impl on every
 * get().
 */
package com.fenlerel.news_feed_presentation.user_news;

import com.fenlerel.news_domain.model.NewsItemUserStatus;
import com.fenlerel.news_domain.model.UserNewsGroup;

import dagger.internal.InstanceFactory;

import java.util.List;

import javax.inject.Provider;

public final class UserNewsGroupViewModel_Factory_Impl implements UserNewsGroupViewModel.Factory {
  private final UserNewsGroupViewModel_Factory delegateFactory;

  UserNewsGroupViewModel_Factory_Impl(UserNewsGroupViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UserNewsGroupViewModel create(UserNewsGroup userNewsGroup,
      List<NewsItemUserStatus> statuses) {
    // Passes the group and statuses through in order; the delegate adds the injected dependencies.
    return delegateFactory.get(userNewsGroup, statuses);
  }

  public static Provider<UserNewsGroupViewModel.Factory> create(
      UserNewsGroupViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UserNewsGroupViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same result as create, typed as Dagger's own Provider for callers that need that type.
   */
  public static dagger.internal.Provider<UserNewsGroupViewModel.Factory> createFactoryProvider(
      UserNewsGroupViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UserNewsGroupViewModel_Factory_Impl(delegateFactory));
  }
}
