/*
 * Declares the app's dependency-injection graph as a tree of Dagger components that follow Android
 * lifecycles. SingletonC is the root, with ActivityRetainedC and ServiceC under it. ActivityC and
 * ViewModelC sit under ActivityRetainedC, FragmentC and ViewC under ActivityC, and
 * ViewWithFragmentC under FragmentC. A parent learns of a child only through a small builder
 * module that names the child in its subcomponents list and binds the child's Builder to the
 * matching Hilt builder type. A binding is visible only in the component that installs it and in
 * that component's descendants, so the level a module sits on decides who can inject it.
 */
package com.fenlerel.areax;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.fenlerel.analytics_data.di.AnalyticsDataModule;
import com.fenlerel.areax.activity.MainActivity_GeneratedInjector;
import com.fenlerel.areax.di.ActivityModule;
import com.fenlerel.areax.di.AppModule;
import com.fenlerel.areax_user_data.di.AreaXUserDataModule;
import com.fenlerel.areax_user_domain.di.AreaXUserDomainModule;
import com.fenlerel.company_data.di.CompanyDataModule;
import com.fenlerel.connections_domain.di.ConnectionsDomainModule;
import com.fenlerel.connections_presentation.connections.ConnectionsViewModel_HiltModules;
import com.fenlerel.core_domain.domain.di.CoreDomainModule;
import com.fenlerel.core_networking.di.NetworkingModule;
import com.fenlerel.core_networking.di.PSNNetworkingModule;
import com.fenlerel.core_networking.di.SteamNetworkingModule;
import com.fenlerel.core_networking.di.XBNNetworkingModule;
import com.fenlerel.core_storage.di.CoreStorageModule;
import com.fenlerel.game_data.di.GameDataModule;
import com.fenlerel.games_data.di.GamesDataModule;
import com.fenlerel.games_domain.di.GamesDomainActivityModule;
import com.fenlerel.games_domain.di.GamesDomainModule;
import com.fenlerel.games_presentation.di.GamesViewModelFactoryProvider;
import com.fenlerel.games_presentation.discover.GameDiscoverViewModel_HiltModules;
import com.fenlerel.games_presentation.search.GameSearchViewModel_HiltModules;
import com.fenlerel.news_data.di.NewsDataModule;
import com.fenlerel.news_feed_domain.di.NewsFeedDomainActivityModule;
import com.fenlerel.news_feed_domain.di.NewsFeedDomainModule;
import com.fenlerel.news_feed_domain.di.NewsFeedDomainViewModelModule;
import com.fenlerel.news_feed_presentation.di.NewsFeedViewModelFactoryProvider;
import com.fenlerel.news_feed_presentation.feed.NewsFeedViewModel_HiltModules;
import com.fenlerel.onboarding_domain.di.OnboardingDomainModule;
import com.fenlerel.onboarding_presentation.login.LoginViewModel_HiltModules;
import com.fenlerel.onboarding_presentation.password_reset.PasswordResetViewModel_HiltModules;
import com.fenlerel.onboarding_presentation.sign_up.SignUpViewModel_HiltModules;
import com.fenlerel.playstation_network_data.di.PlaystationNetworkDataModule;
import com.fenlerel.playstation_network_domain.di.PlaystationNetworkDomainModule;
import com.fenlerel.playstation_network_domain.di.PlaystationNetworkDomainModule2;
import com.fenlerel.playstation_network_presentation.auth.PSNLoginViewModel_HiltModules;
import com.fenlerel.playstation_network_presentation.di.PSNViewModelFactoryProvider;
import com.fenlerel.playstation_network_presentation.friend.PSNFriendsViewModel_HiltModules;
import com.fenlerel.playstation_network_presentation.platinum.edit.PSNEditPlatinumsViewModel_HiltModules;
import com.fenlerel.playstation_network_presentation.platinum.screenshot.PSNPlatinumScreenshotViewModel_HiltModules;
import com.fenlerel.playstation_network_presentation.trophy_cabinet.PSNTrophyCabinetViewModel_HiltModules;
import com.fenlerel.profile_domain.di.ProfileDomainActivityModule;
import com.fenlerel.profile_domain.di.ProfileViewModelScopedModule;
import com.fenlerel.profile_presentation.di.ProfileViewModelFactoryProvider;
import com.fenlerel.profile_presentation.profile_header.EditProfileHeaderViewModel_HiltModules;
import com.fenlerel.profile_presentation.statistics.collection.CollectionStatsViewModel_HiltModules;
import com.fenlerel.profile_presentation.statistics.franchise.FranchiseStatsViewModel_HiltModules;
import com.fenlerel.profile_presentation.statistics.ratings.RatingStatsViewModel_HiltModules;
import com.fenlerel.psn_data.di.PSNDataModule;
import com.fenlerel.psn_data.worker.PSNPeriodicWorker_HiltModule;
import com.fenlerel.psn_data.worker.PSNUpdateTrophiesWorker_HiltModule;
import com.fenlerel.purchase_data.di.PurchaseModule;
import com.fenlerel.settings_domain.di.SettingsDomainModule;
import com.fenlerel.settings_presentation.account.AccountSettingsViewModel_HiltModules;
import com.fenlerel.settings_presentation.account.delete.DeleteAccountViewModel_HiltModules;
import com.fenlerel.settings_presentation.collection.CollectionSettingsViewModel_HiltModules;
import com.fenlerel.settings_presentation.completed.CompletedSettingsViewModel_HiltModules;
import com.fenlerel.settings_presentation.lists.ListSettingsViewModel_HiltModules;
import com.fenlerel.settings_presentation.news.NewsSettingsViewModel_HiltModules;
import com.fenlerel.settings_presentation.notifications.NotificationSettingsViewModel_HiltModules;
import com.fenlerel.settings_presentation.profile_layout.ProfileLayoutSettingsViewModel_HiltModules;
import com.fenlerel.settings_presentation.psn.PSNSettingsViewModel_HiltModules;
import com.fenlerel.settings_presentation.ratings.RatingsSettingsViewModel_HiltModules;
import com.fenlerel.settings_presentation.settings.SettingsViewModel_HiltModules;
import com.fenlerel.settings_presentation.steam.SteamSettingsViewModel_HiltModules;
import com.fenlerel.settings_presentation.tags.TagsSettingsViewModel_HiltModules;
import com.fenlerel.settings_presentation.xbn.XBNSettingsViewModel_HiltModules;
import com.fenlerel.sharing_data.di.SharingDataModule;
import com.fenlerel.sort_filter_domain.di.SortFilterDomainActivityModule;
import com.fenlerel.sort_filter_domain.di.SortFilterDomainModule;
import com.fenlerel.sort_filter_presentation.di.SortFilterViewModelFactoryProvider;
import com.fenlerel.sort_filter_presentation.tags.create.CreateTagViewModel_HiltModules;
import com.fenlerel.steam_data.di.SteamDataModule;
import com.fenlerel.steam_network_domain.di.SteamNetworkDomainModule;
import com.fenlerel.steam_network_domain.di.SteamNetworkDomainModule2;
import com.fenlerel.steam_network_presentation.di.SteamViewModelProviderFactory;
import com.fenlerel.steam_network_presentation.login.SteamLoginViewModel_HiltModules;
import com.fenlerel.store_domain.di.StoreDomainModule;
import com.fenlerel.store_presentation.pro.ProSubscriptionPayWallViewModel_HiltModules;
import com.fenlerel.tags_data.di.TagsDataModule;
import com.fenlerel.walkthrough_domain.di.WalkthroughDomainModule;
import com.fenlerel.walkthrough_domain.di.WalkthroughDomainViewModelModule;
import com.fenlerel.walkthrough_presentation.new_version.NewVersionViewModel_HiltModules;
import com.fenlerel.xbn_data.di.XBNDataModule;
import com.fenlerel.xbn_data.worker.XBNPeriodicWorker_HiltModule;
import com.fenlerel.xbn_data.worker.XBNUpdateDataWorker_HiltModule;
import com.fenlerel.xbox_network_data.di.XboxNetworkDataModule;
import com.fenlerel.xbox_network_domain.di.XboxNetworkDomainModule;
import com.fenlerel.xbox_network_domain.di.XboxNetworkDomainModule2;
import com.fenlerel.xbox_network_presentation.achievement.collection.XBNAchievementCollectionViewModel_HiltModules;
import com.fenlerel.xbox_network_presentation.auth.XBNLoginViewModel_HiltModules;
import com.fenlerel.xbox_network_presentation.award.share.XBNAwardsShareViewModel_HiltModules;
import com.fenlerel.xbox_network_presentation.di.XBNViewModelFactoryProvider;
import com.fenlerel.xbox_network_presentation.friend.XBNFriendsViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder for the nested component and module types; it keeps no state, and the nested types are
 * reached by qualified name, such as AreaXApp_HiltComponents.SingletonC.
 */
public final class AreaXApp_HiltComponents {
  /**
   * Private so the holder itself can never be instantiated; only its nested types are used.
   */
  private AreaXApp_HiltComponents() {
  }

  /**
   * Leaf component for a View whose context carries a Fragment; it installs no modules, so
   * everything it injects must come from FragmentC or an ancestor. It becomes FragmentC's child
   * because FragmentC installs ViewWithFragmentCBuilderModule.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Takes its methods unchanged from ViewWithFragmentComponentBuilder, so it binds nothing
     * beyond what that Hilt interface declares; build() creates a ViewWithFragmentC attached to
     * the FragmentC that handed out the builder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Per-fragment component under ActivityC. Implementing
   * DefaultViewModelFactories.FragmentEntryPoint lets Hilt's fragment view model factory lookup
   * read from it. Implementing ViewWithFragmentComponentBuilderEntryPoint is how
   * ViewComponentManager reaches the ViewWithFragmentC builder bound by the module installed here.
   * Removing either interface breaks that lookup for fragments and their views.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Reached through FragmentCBuilderModule in ActivityC; each build() call yields a separate
     * FragmentC child of the current ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View component without a fragment, child of ActivityC through ViewCBuilderModule; with no
   * modules of its own it resolves every dependency from ActivityC and above.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound as ViewComponentBuilder, which ViewComponentManager obtains through the
     * ViewComponentBuilderEntryPoint that ActivityC implements.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Per-view-model component, child of ActivityRetainedC. Each view model's BindsModule here puts
   * that view model into the provider map HiltViewModelFactory reads through
   * ViewModelFactoriesEntryPoint. Each has a KeyModule partner in ActivityRetainedC, so keep the
   * two lists in step when adding or removing a view model. Domain modules installed here, such as
   * games, onboarding, settings and store, are seen only inside view models, never by the sibling
   * ActivityC.
   */
  @Subcomponent(
      modules = {
          AccountSettingsViewModel_HiltModules.BindsModule.class,
          AreaXUserDomainModule.class,
          CollectionSettingsViewModel_HiltModules.BindsModule.class,
          CollectionStatsViewModel_HiltModules.BindsModule.class,
          CompletedSettingsViewModel_HiltModules.BindsModule.class,
          ConnectionsDomainModule.class,
          ConnectionsViewModel_HiltModules.BindsModule.class,
          CreateTagViewModel_HiltModules.BindsModule.class,
          DeleteAccountViewModel_HiltModules.BindsModule.class,
          EditProfileHeaderViewModel_HiltModules.BindsModule.class,
          FranchiseStatsViewModel_HiltModules.BindsModule.class,
          GameDiscoverViewModel_HiltModules.BindsModule.class,
          GameSearchViewModel_HiltModules.BindsModule.class,
          GamesDomainModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ListSettingsViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          NewVersionViewModel_HiltModules.BindsModule.class,
          NewsFeedDomainViewModelModule.class,
          NewsFeedViewModel_HiltModules.BindsModule.class,
          NewsSettingsViewModel_HiltModules.BindsModule.class,
          NotificationSettingsViewModel_HiltModules.BindsModule.class,
          OnboardingDomainModule.class,
          PSNEditPlatinumsViewModel_HiltModules.BindsModule.class,
          PSNFriendsViewModel_HiltModules.BindsModule.class,
          PSNLoginViewModel_HiltModules.BindsModule.class,
          PSNPlatinumScreenshotViewModel_HiltModules.BindsModule.class,
          PSNSettingsViewModel_HiltModules.BindsModule.class,
          PSNTrophyCabinetViewModel_HiltModules.BindsModule.class,
          PasswordResetViewModel_HiltModules.BindsModule.class,
          PlaystationNetworkDomainModule.class,
          ProSubscriptionPayWallViewModel_HiltModules.BindsModule.class,
          ProfileLayoutSettingsViewModel_HiltModules.BindsModule.class,
          ProfileViewModelScopedModule.class,
          RatingStatsViewModel_HiltModules.BindsModule.class,
          RatingsSettingsViewModel_HiltModules.BindsModule.class,
          SettingsDomainModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SignUpViewModel_HiltModules.BindsModule.class,
          SortFilterDomainModule.class,
          SteamLoginViewModel_HiltModules.BindsModule.class,
          SteamNetworkDomainModule.class,
          SteamSettingsViewModel_HiltModules.BindsModule.class,
          StoreDomainModule.class,
          TagsSettingsViewModel_HiltModules.BindsModule.class,
          WalkthroughDomainViewModelModule.class,
          XBNAchievementCollectionViewModel_HiltModules.BindsModule.class,
          XBNAwardsShareViewModel_HiltModules.BindsModule.class,
          XBNFriendsViewModel_HiltModules.BindsModule.class,
          XBNLoginViewModel_HiltModules.BindsModule.class,
          XBNSettingsViewModel_HiltModules.BindsModule.class,
          XboxNetworkDomainModule2.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Takes its methods unchanged from ViewModelComponentBuilder; ActivityRetainedC makes it
    // available through ViewModelCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-activity component, child of ActivityRetainedC; its two builder modules make FragmentC and
   * ViewC its children. The activity-level domain modules here (games, news feed, profile,
   * sort/filter, PlaystationNetworkDomainModule2, SteamNetworkDomainModule2,
   * XboxNetworkDomainModule) reach the activity, its fragments and its views, but not ViewModelC.
   * The MainActivity and StartActivity injector interfaces let those activities be injected from
   * it. The feature factory-provider interfaces, including SteamViewModelProviderFactory, are
   * entry points that code holding this component can cast it to.
   */
  @Subcomponent(
      modules = {
          ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          GamesDomainActivityModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          NewsFeedDomainActivityModule.class,
          PlaystationNetworkDomainModule2.class,
          ProfileDomainActivityModule.class,
          SortFilterDomainActivityModule.class,
          SteamNetworkDomainModule2.class,
          XboxNetworkDomainModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      StartActivity_GeneratedInjector,
      GamesViewModelFactoryProvider,
      NewsFeedViewModelFactoryProvider,
      PSNViewModelFactoryProvider,
      ProfileViewModelFactoryProvider,
      SortFilterViewModelFactoryProvider,
      SteamViewModelProviderFactory,
      XBNViewModelFactoryProvider,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound as ActivityComponentBuilder, which ActivityComponentManager fetches through
    // ActivityRetainedC's ActivityComponentBuilderEntryPoint; each build() gives a separate
    // ActivityC under the same retained parent.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component that survives activity configuration changes and is the parent of both ActivityC and
   * ViewModelC, so its bindings, such as the saved-state and retained-lifecycle modules, reach
   * activities and view models alike. Each view model's KeyModule sits here rather than in
   * ViewModelC because the factory must know which view models Hilt can build before any
   * ViewModelC exists. It reads those keys through the ActivityCreatorEntryPoint implemented by
   * the child ActivityC.
   */
  @Subcomponent(
      modules = {
          AccountSettingsViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          CollectionSettingsViewModel_HiltModules.KeyModule.class,
          CollectionStatsViewModel_HiltModules.KeyModule.class,
          CompletedSettingsViewModel_HiltModules.KeyModule.class,
          ConnectionsViewModel_HiltModules.KeyModule.class,
          CreateTagViewModel_HiltModules.KeyModule.class,
          DeleteAccountViewModel_HiltModules.KeyModule.class,
          EditProfileHeaderViewModel_HiltModules.KeyModule.class,
          FranchiseStatsViewModel_HiltModules.KeyModule.class,
          GameDiscoverViewModel_HiltModules.KeyModule.class,
          GameSearchViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          ListSettingsViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          NewVersionViewModel_HiltModules.KeyModule.class,
          NewsFeedViewModel_HiltModules.KeyModule.class,
          NewsSettingsViewModel_HiltModules.KeyModule.class,
          NotificationSettingsViewModel_HiltModules.KeyModule.class,
          PSNEditPlatinumsViewModel_HiltModules.KeyModule.class,
          PSNFriendsViewModel_HiltModules.KeyModule.class,
          PSNLoginViewModel_HiltModules.KeyModule.class,
          PSNPlatinumScreenshotViewModel_HiltModules.KeyModule.class,
          PSNSettingsViewModel_HiltModules.KeyModule.class,
          PSNTrophyCabinetViewModel_HiltModules.KeyModule.class,
          PasswordResetViewModel_HiltModules.KeyModule.class,
          ProSubscriptionPayWallViewModel_HiltModules.KeyModule.class,
          ProfileLayoutSettingsViewModel_HiltModules.KeyModule.class,
          RatingStatsViewModel_HiltModules.KeyModule.class,
          RatingsSettingsViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SignUpViewModel_HiltModules.KeyModule.class,
          SteamLoginViewModel_HiltModules.KeyModule.class,
          SteamSettingsViewModel_HiltModules.KeyModule.class,
          TagsSettingsViewModel_HiltModules.KeyModule.class,
          XBNAchievementCollectionViewModel_HiltModules.KeyModule.class,
          XBNAwardsShareViewModel_HiltModules.KeyModule.class,
          XBNFriendsViewModel_HiltModules.KeyModule.class,
          XBNLoginViewModel_HiltModules.KeyModule.class,
          XBNSettingsViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound as ActivityRetainedComponentBuilder, which SingletonC exposes through its
    // ActivityRetainedComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-service component under SingletonC; it installs no modules, so a service can inject only
   * singleton-level bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Bound as ServiceComponentBuilder and fetched by ServiceComponentManager through the entry
     * point SingletonC implements.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AnalyticsDataModule.class,
          AppModule.class,
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          AreaXUserDataModule.class,
          CompanyDataModule.class,
          CoreDomainModule.class,
          CoreStorageModule.class,
          GameDataModule.class,
          GamesDataModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          NetworkingModule.class,
          NewsDataModule.class,
          NewsFeedDomainModule.class,
          PSNDataModule.class,
          PSNNetworkingModule.class,
          PSNPeriodicWorker_HiltModule.class,
          PSNUpdateTrophiesWorker_HiltModule.class,
          PlaystationNetworkDataModule.class,
          PurchaseModule.class,
          SharingDataModule.class,
          SteamDataModule.class,
          SteamNetworkingModule.class,
          TagsDataModule.class,
          WalkthroughDomainModule.class,
          XBNDataModule.class,
          XBNNetworkingModule.class,
          XBNPeriodicWorker_HiltModule.class,
          XBNUpdateDataWorker_HiltModule.class,
          XboxNetworkDataModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements AreaXApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Installed in FragmentC; the subcomponents entry is what makes ViewWithFragmentC a child, and
   * without it the Builder bound below could not be injected.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, making FragmentC a child of each activity component.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Maps FragmentComponentBuilder to FragmentC.Builder, which ActivityC hands out through
     * FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, making ViewC a sibling of FragmentC under the activity.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Maps ViewComponentBuilder to ViewC.Builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, so view model components hang off the
   * retained component and see its bindings, including the saved-state module.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Maps ViewModelComponentBuilder to ViewModelC.Builder, the builder HiltViewModelFactory uses
     * to create one ViewModelC per view model.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, making ActivityC its child.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Maps ActivityComponentBuilder to ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ActivityRetainedC a child of the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Maps ActivityRetainedComponentBuilder to ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ServiceC a child of the root beside ActivityRetainedC.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Maps ServiceComponentBuilder to ServiceC.Builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
