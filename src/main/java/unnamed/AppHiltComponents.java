/*
 * Declares the app's Dagger component tree for Hilt: one singleton root, plus nested subcomponents
 * for activity-retained, activity, ViewModel, fragment, view, view-with-fragment and service
 * lifetimes. Parents reach children only through the small modules at the bottom of the file. Each
 * of those modules names one child in its subcomponents attribute and binds that child's builder
 * to the matching Hilt builder interface. The tree runs from AppSingletonComponent to
 * ActivityRetained and Service, from ActivityRetained to Activity and ViewModel, from Activity to
 * Fragment and View, and from Fragment to ViewWithFragment. Each child sees all bindings of its
 * ancestors, and each scope annotation keeps a scoped binding to one instance per component
 * instance.
 */
package unnamed;

import com.ralvivo.activity.entrance.EntranceViewModel_HiltModules;
import com.ralvivo.activity.entrance.inspection.di.InspectionModule;
import com.ralvivo.activity.main.MainActivityViewModel_HiltModules;
import com.ralvivo.base.systemmanager.di.SystemManagerModule;
import com.ralvivo.bbi.ui.screens.bonding.BondingScreenViewModel_HiltModules;
import com.ralvivo.bbi.ui.screens.extrahome.ExtraHomeScreenViewModel_HiltModules;
import com.ralvivo.bbi.ui.screens.home.HomeScreenViewModel_HiltModules;
import com.ralvivo.data.di.HiltWrapper_DatabaseModule;
import com.ralvivo.data.di.HiltWrapper_RepositoryModule;
import com.ralvivo.data.di.HiltWrapper_SourceModule;
import com.ralvivo.data.repository.pedometer.HiltWrapper_HiltModule;
import com.ralvivo.swp.di.HiltWrapper_ClientModule;
import com.ralvivo.swp.di.HiltWrapper_ServiceModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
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
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Only a namespace for the nested types; the private constructor stops it from being instantiated.
 */
public final class AppHiltComponents {
  private AppHiltComponents() {
  }

  /**
   * Leaf of the tree, created from a fragment's component through ViewWithFragmentModule. It
   * installs no modules of its own, so it offers only what the fragment, activity and upper
   * components already bind.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentSubcomponent implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * ViewWithFragmentModule exposes this builder as a ViewWithFragmentComponentBuilder, so
     * callers never name this concrete builder.
     */
    @Subcomponent.Builder
    public interface ViewWithFragmentSubcomponentBuilder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Created per fragment by ActivitySubcomponent through FragmentModule. The two entry point
   * interfaces let the fragment fetch its default ViewModel factories, and a builder for views
   * attached to it, straight from this component.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentSubcomponent implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    public interface FragmentSubcomponentBuilder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivitySubcomponent through ViewModule, for views not tied to a fragment; like the
   * fragment-view variant, it adds no modules.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewSubcomponent implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface ViewSubcomponentBuilder extends ViewComponentBuilder {
    }
  }

  /**
   * One instance per ViewModel creation, a child of ActivityRetainedSubcomponent via
   * ViewModelModule. Each binds module listed here puts one ViewModel into the string-keyed map,
   * while its matching key module sits in the parent. A ViewModel added to the app needs its binds
   * module listed here and its key module listed in ActivityRetainedSubcomponent.
   */
  @Subcomponent(
      modules = {
          AlarmSettingViewModelModules.AlarmSettingViewModelBinding.class,
          BondingScreenViewModel_HiltModules.BindsModule.class,
          ContactViewModelHiltModule.ContactViewModelBindsModule.class,
          EntranceViewModel_HiltModules.BindsModule.class,
          ExtraHomeScreenViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeScreenViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          NotificationHistoryViewModelHiltModule.NotificationHistoryViewModelBindsModule.class,
          OcrScreenViewModelModules.OcrScreenViewModelBinding.class,
          PedometerViewModelModule.PedometerViewModelBindsModule.class,
          PermissionScreenViewModelHiltModules.PermissionViewModelBindingModule.class,
          PracticeViewModelModule.PracticeViewModelBindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelSubcomponent implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    public interface ViewModelSubcomponentBuilder extends ViewModelComponentBuilder {
    }
  }

  /**
   * One per activity instance, a child of ActivityRetainedSubcomponent via ActivityModule. Each
   * injector or entry point interface it implements adds a members-injection method for one
   * activity type, such as EntranceActivity or SelfTestActivity; an activity type absent from this
   * list cannot be injected from here. FragmentModule and ViewModule make this component the
   * parent of the fragment and view components.
   */
  @Subcomponent(
      modules = {
          FragmentModule.class,
          ViewModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivitySubcomponent implements MainActivityEntryPoint, SelfTestActivityEntryPoint, MainConnectionActivityInjector, EntranceActivityInjector, ExtraConnectionActivityInjector, ContactActivityEntryPoint, ReconnectionActivityInjector, CardOcrInjector, LabComponent, NotificationHistoryActivityInjector, ConfigComposeActivityInjector, PedometerActivityInjector, PermileWidgetConfigActivityInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    public interface ActivitySubcomponentBuilder extends ActivityComponentBuilder {
    }
  }

  /**
   * Outlives an activity's configuration changes, so bindings scoped here survive recreation while
   * ActivitySubcomponent is rebuilt. It holds every ViewModel key module, plus the client and
   * inspection modules. ActivityModule and ViewModelModule make it the parent of both the activity
   * and ViewModel components.
   */
  @Subcomponent(
      modules = {
          AlarmSettingViewModelModules.AlarmSettingViewModelKeys.class,
          BondingScreenViewModel_HiltModules.KeyModule.class,
          ActivityModule.class,
          ViewModelModule.class,
          ContactViewModelHiltModule.ContactViewModelKeySetModule.class,
          EntranceViewModel_HiltModules.KeyModule.class,
          ExtraHomeScreenViewModel_HiltModules.KeyModule.class,
          com.ralvivo.cardocr.di.HiltWrapper_ActivityModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ClientModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeScreenViewModel_HiltModules.KeyModule.class,
          InspectionModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          NotificationHistoryViewModelHiltModule.NotificationHistoryViewModelKeySetModule.class,
          OcrScreenViewModelModules.OcrScreenViewModelKeys.class,
          PedometerViewModelModule.PedometerViewModelKeyModule.class,
          PermissionScreenViewModelHiltModules.PermissionViewModelKeyModule.class,
          PracticeViewModelModule.PracticeViewModelKeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedSubcomponent implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    public interface ActivityRetainedSubcomponentBuilder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One per service instance, reached from the root through ServiceModule. The injector interfaces
   * it implements, PedometerServiceEntryPoint among them, decide which service types can be
   * injected; HiltWrapper_ServiceModule is its only own module.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ServiceModule.class
      }
  )
  @ServiceScoped
  public abstract static class ServiceSubcomponent implements BbiServiceInjector, PedometerServiceEntryPoint, PushComponent, SwpComponent, SwpJobServiceInjector, ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface ServiceSubcomponentBuilder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedModule.class,
          ServiceModule.class,
          HiltWrapper_DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_HiltModule.class,
          HiltWrapper_RepositoryModule.class,
          HiltWrapper_SourceModule.class,
          SystemManagerModule.class
      }
  )
  @Singleton
  public abstract static class AppSingletonComponent implements CarrotAppEntryPoint, BleReceiverEntryPoint, EventReceiverEntryPoint, MembersAutoWidgetEntryPoint, PermileWidgetEntryPoint, ServiceEventReceiverInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  @Module(
      subcomponents = ViewWithFragmentSubcomponent.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentModule {
    /**
     * Binding the concrete builder to the Hilt interface lets the library's managers request a
     * builder without knowing this file's types.
     */
    @Binds
    ViewWithFragmentComponentBuilder bindViewWithFragmentBuilder(
        ViewWithFragmentSubcomponent.ViewWithFragmentSubcomponentBuilder builder);
  }

  @Module(
      subcomponents = FragmentSubcomponent.class
  )
  @DisableInstallInCheck
  public interface FragmentModule {
    @Binds
    FragmentComponentBuilder bindFragmentBuilder(FragmentSubcomponent.FragmentSubcomponentBuilder builder);
  }

  @Module(
      subcomponents = ViewSubcomponent.class
  )
  @DisableInstallInCheck
  public interface ViewModule {
    @Binds
    ViewComponentBuilder bindViewBuilder(ViewSubcomponent.ViewSubcomponentBuilder builder);
  }

  @Module(
      subcomponents = ViewModelSubcomponent.class
  )
  @DisableInstallInCheck
  public interface ViewModelModule {
    /**
     * HiltViewModelFactory asks the activity-retained component for a ViewModelComponentBuilder
     * through this binding each time it creates a ViewModel.
     */
    @Binds
    ViewModelComponentBuilder bindViewModelBuilder(ViewModelSubcomponent.ViewModelSubcomponentBuilder builder);
  }

  @Module(
      subcomponents = ActivitySubcomponent.class
  )
  @DisableInstallInCheck
  public interface ActivityModule {
    @Binds
    ActivityComponentBuilder bindActivityBuilder(ActivitySubcomponent.ActivitySubcomponentBuilder builder);
  }

  @Module(
      subcomponents = ActivityRetainedSubcomponent.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedModule {
    /**
     * Installed in the root, so the singleton scope can hand out builders for activity-retained
     * components.
     */
    @Binds
    ActivityRetainedComponentBuilder bindActivityRetainedBuilder(
        ActivityRetainedSubcomponent.ActivityRetainedSubcomponentBuilder builder);
  }

  @Module(
      subcomponents = ServiceSubcomponent.class
  )
  @DisableInstallInCheck
  public interface ServiceModule {
    @Binds
    ServiceComponentBuilder bindServiceBuilder(ServiceSubcomponent.ServiceSubcomponentBuilder builder);
  }
}
