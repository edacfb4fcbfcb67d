/*
 * Adapts CreateCustomListViewModel_Factory to the CreateCustomListViewModel.Factory interface, so
 * callers pass only the edit data and the delegate supplies the injected dependencies.
 */
package com.fenlerel.profile_presentation.custom_list.create;

import com.fenlerel.areax_user_domain.model.list.CustomListEditData;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CreateCustomListViewModel_Factory_Impl implements CreateCustomListViewModel.Factory {
  private final CreateCustomListViewModel_Factory delegateFactory;

  CreateCustomListViewModel_Factory_Impl(CreateCustomListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CreateCustomListViewModel create(CustomListEditData existingData) {
    return delegateFactory.get(existingData);
  }

  public static Provider<CreateCustomListViewModel.Factory> create(
      CreateCustomListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CreateCustomListViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Wraps the Impl the same way as create above but is typed as Dagger's internal Provider. Each
   * call of either method builds its own Impl, and the returned provider hands back that one Impl
   * every time.
   */
  public static dagger.internal.Provider<CreateCustomListViewModel.Factory> createFactoryProvider(
      CreateCustomListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CreateCustomListViewModel_Factory_Impl(delegateFactory));
  }
}
