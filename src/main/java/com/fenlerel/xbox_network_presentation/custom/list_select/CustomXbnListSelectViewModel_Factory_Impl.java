/*
 * Adapts the delegate factory to the CustomXbnListSelectViewModel.Factory interface, so callers
 * that know only that interface can create a view model from an item and a user title. Both static
 * methods wrap one new adapter in Dagger's InstanceFactory. The provider that results returns that
 * same adapter on every get, and the two methods differ only in the Provider type they return.
 */
package com.fenlerel.xbox_network_presentation.custom.list_select;

import com.fenlerel.xbn_domain.model.game.XBNGame;
import com.fenlerel.xbox_network_domain.model.custom.CustomListItemData;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CustomXbnListSelectViewModel_Factory_Impl implements CustomXbnListSelectViewModel.Factory {
  private final CustomXbnListSelectViewModel_Factory delegateFactory;

  CustomXbnListSelectViewModel_Factory_Impl(CustomXbnListSelectViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CustomXbnListSelectViewModel create(CustomListItemData item, XBNGame userTitle) {
    return delegateFactory.get(item, userTitle);
  }

  public static Provider<CustomXbnListSelectViewModel.Factory> create(
      CustomXbnListSelectViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CustomXbnListSelectViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<CustomXbnListSelectViewModel.Factory> createFactoryProvider(
      CustomXbnListSelectViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CustomXbnListSelectViewModel_Factory_Impl(delegateFactory));
  }
}
