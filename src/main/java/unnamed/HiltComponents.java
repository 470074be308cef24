/*
 * Builds and wires the app's object graph as a tree of Hilt components. A singleton component is
 * built from an application-context module, and each child builder carries references to every
 * ancestor component. The children cover activity-retained, activity, fragment, view,
 * view-with-fragment, view-model and service scopes. In each component that owns providers, a
 * nested SwitchingProvider creates objects: its int id picks one case of a switch, and DoubleCheck
 * wraps the providers whose result is kept for the component's lifetime. Inject methods read these
 * providers and pass the instances to per-class member injectors. Builders need their required
 * inputs set before build(), and several provider ids depend on values returned by
 * ConfigLookup.fetch at construction time.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.Service;
import android.app.job.JobScheduler;
import android.bluetooth.BluetoothManager;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ralvivo.CarrotApp;
import com.ralvivo.activity.MainActivity;
import com.ralvivo.activity.SelfTestActivity;
import com.ralvivo.activity.config.navigation.ConfigComposeActivity;
import com.ralvivo.activity.config.screen.AlarmSettingViewModel;
import com.ralvivo.activity.entrance.EntranceActivity;
import com.ralvivo.activity.entrance.EntranceViewModel;
import com.ralvivo.activity.entrance.EntranceViewModel_HiltModules;
import com.ralvivo.activity.main.MainActivityViewModel;
import com.ralvivo.activity.main.MainActivityViewModel_HiltModules;
import com.ralvivo.bbi.plug.ble.BleEventReceiver;
import com.ralvivo.bbi.service.BbiService;
import com.ralvivo.bbi.service.ServiceEventReceiver;
import com.ralvivo.bbi.ui.activity.extra.ExtraConnectionActivity;
import com.ralvivo.bbi.ui.activity.main.MainConnectionActivity;
import com.ralvivo.bbi.ui.activity.reconnect.ReconnectionActivity;
import com.ralvivo.bbi.ui.screens.bonding.BondingScreenViewModel;
import com.ralvivo.bbi.ui.screens.bonding.BondingScreenViewModel_HiltModules;
import com.ralvivo.bbi.ui.screens.extrahome.ExtraHomeScreenViewModel;
import com.ralvivo.bbi.ui.screens.extrahome.ExtraHomeScreenViewModel_HiltModules;
import com.ralvivo.bbi.ui.screens.home.HomeScreenViewModel;
import com.ralvivo.bbi.ui.screens.home.HomeScreenViewModel_HiltModules;
import com.ralvivo.bbi.ui.screens.permission.PermissionScreenViewModel;
import com.ralvivo.bbi.ui.screens.practice.PracticeScreenViewModel;
import com.ralvivo.cardocr.CardOcrActivity;
import com.ralvivo.cardocr.ui.OcrScreenViewModel;
import com.ralvivo.data.common.room.CarrotDatabase;
import com.ralvivo.experiment.LabActivity;
import com.ralvivo.pedometer.PedometerService;
import com.ralvivo.pedometer.ui.PedometerScreenViewModel;
import com.ralvivo.push.PushService;
import com.ralvivo.swp.SwpService;
import com.ralvivo.swp.broadcast.EventReceiver;
import com.ralvivo.swp.jobservice.SwpJobService;
import com.ralvivo.ui.contacts.ContactActivity;
import com.ralvivo.ui.contacts.ContactViewModel;
import com.ralvivo.ui.notification.NotificationHistoryActivity;
import com.ralvivo.ui.notification.NotificationHistoryViewModel;
import com.ralvivo.ui.pedometer.PedometerActivity;
import com.ralvivo.widget.membersauto.MembersAutoWidget;
import com.ralvivo.widget.permile.PermileWidget;
import com.ralvivo.widget.permile.PermileWidgetConfigActivity;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Only static builder access and nested component types live here; the private constructor keeps
 * the outer class from being instantiated.
 */
@DaggerGenerated
public final class HiltComponents {
  private HiltComponents() {
  }

  /**
   * Each call returns a new, empty builder, so building twice yields two independent graphs whose
   * cached singletons are not shared.
   */
  public static ApplicationComponentBuilder applicationBuilder() {
    return new ApplicationComponentBuilder();
  }

  /**
   * Collects the one required input of the root component, the ApplicationContextModule, before
   * constructing SingletonCImpl.
   */
  public static final class ApplicationComponentBuilder {
    /**
     * Stays null until applicationContextModule(...) is called; build() rejects the builder while
     * it is null.
     */
    public ApplicationContextModule applicationContextModule;

    private ApplicationComponentBuilder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException at once on a null module, so the
     * failure shows up at the call site rather than later at build time; a second call replaces
     * the stored module, and returning this allows chaining.
     */
    public ApplicationComponentBuilder applicationContextModule(
        ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when the module was never set;
     * otherwise the new SingletonCImpl creates all its providers in its constructor, though no
     * object is built until a provider's get() is called.
     */
    public AppHiltComponents.AppSingletonComponent build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Root component: its provider fields are shared by every child component, which reach them
   * through the singletonComponent reference held by each builder and child.
   */
  public static final class SingletonCImpl extends AppHiltComponents.AppSingletonComponent {
    /**
     * Wrapped by DoubleCheck, so the first get() creates the LocationManager and later calls
     * return that same instance.
     */
    public Provider<LocationManager> locationManager;

    /**
     * Cached provider whose switch case is chosen in initialize from a fetched value, case 2 or
     * case 3.
     */
    public Provider<LocalStorage> settingsStoreProvider;

    /**
     * Unscoped provider: every direct get() runs the switch case again and builds a new object;
     * consumers use preferenceStoreProvider, the cached wrapper, instead.
     */
    public Provider<HostConfigStore> preferenceStoreImplProvider;

    /**
     * Cached wrapper around preferenceStoreImplProvider; this is the instance handed to
     * activities, services, widgets and view models.
     */
    public Provider<PreferenceStore> preferenceStoreProvider;

    /**
     * Raw provider for case 0 or 1; like the other raw fields, it is only reached through its
     * DoubleCheck wrapper below.
     */
    public Provider<TripTracker> sessionManagerImplProvider;

    /**
     * Cached session instance injected into BLE receivers, connection activities, BbiService and
     * several view models.
     */
    public Provider<SessionManager> sessionManagerProvider;

    /**
     * Cached; case 4 (UserTokenRepository) reads it, so it is created on the first user-repository
     * request if not earlier.
     */
    public Provider<UserAuthService> deviceRepositoryProvider;

    /**
     * Cached result of case 7; case 6 reads it, so a HealthChecker request creates this first.
     */
    public Provider<FirebaseChecker> permissionCheckerProvider;

    /**
     * Cached result of case 6, built from permissionCheckerProvider.
     */
    public Provider<HealthChecker> eventLoggerProvider;

    /**
     * Raw provider whose case is picked in initialize; wrapped by userRepositoryProvider.
     */
    public Provider<UserTokenRepository> userRepositoryImplProvider;

    /**
     * Cached user repository, the most widely injected singleton here: receivers, widgets,
     * activities, services and view models read it.
     */
    public Provider<UserRepository> userRepositoryProvider;

    /**
     * Raw provider fixed to case 8; case 8 itself reads userRepositoryProvider.
     */
    public Provider<SwpTokenRepository> swpRepositoryImplProvider;

    /**
     * Cached wrapper over case 8, injected into EventReceiver, MainActivity, SwpService,
     * SwpJobService and service-level providers.
     */
    public Provider<UserSession> swpRepositoryProvider;

    /**
     * Cached NotificationManagerCompat from case 9, injected into ConfigComposeActivity.
     */
    public Provider<NotificationManagerCompat> notificationManagerCompat;

    /**
     * Cached database from case 11, so every repository that asks for it shares one instance.
     */
    public Provider<CarrotDatabase> carrotDatabase;

    /**
     * Raw provider fixed to case 12; its cached wrapper is pedometerRepositoryApiProvider.
     */
    public Provider<PedometerRepository2> reportRepositoryImplProvider;

    /**
     * Cached case 12 result; case 10 reads it while building StepDataRepository.
     */
    public Provider<PedometerRepository> pedometerRepositoryApiProvider;

    /**
     * Raw provider fixed to case 10.
     */
    public Provider<StepDataRepository> pedometerRepositoryImplProvider;

    /**
     * Cached StepDataRepository, read by PedometerScreenViewModel and by each service's
     * createPedometerHelper.
     */
    public Provider<PedometerDataSource> pedometerRepositoryProvider;

    /**
     * Cached ActivityManager from case 13, injected into BbiService.
     */
    public Provider<ActivityManager> activityManager;

    /**
     * Cached JobScheduler from case 14, injected into BbiService and SwpService.
     */
    public Provider<JobScheduler> jobScheduler;

    /**
     * Cached SensorManager from case 15; each service builds a new SensorStateSource around it.
     */
    public Provider<SensorManager> sensorManager;

    /**
     * Cached NotificationManager from case 16, used by PedometerService and service-level case 0.
     */
    public Provider<NotificationManager> notificationManager;

    /**
     * Cached BluetoothManager from case 17, injected into SwpService.
     */
    public Provider<BluetoothManager> bluetoothManager;

    /**
     * Raw provider fixed to case 18.
     */
    public Provider<GpsLocationSource> bleScannerImplProvider;

    /**
     * Cached GpsLocationSource; service-level case 1 reads it.
     */
    public Provider<EventSource> bleManagerProvider;

    /**
     * Self reference passed to every SwitchingProvider and child builder so they reach these
     * fields.
     */
    public final SingletonCImpl singletonComponent = this;

    /**
     * Source of the application Context for every provideContext call in this class and in all
     * child components.
     */
    public final ApplicationContextModule applicationContextModule;

    /**
     * The module must be stored before initialize runs, because the providers read it later
     * through singletonComponent.applicationContextModule.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    // Some switching ids are picked from values decoded at runtime.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Integer.parseInt throws NumberFormatException when the fetched text is not a decimal
      // integer, which aborts construction of the whole component. A parsed value above 0 selects
      // case 1, the LocationManager factory; any other value selects case 0, which builds
      // TripTracker.
      this.locationManager = DoubleCheck.provider(new SwitchingProvider<LocationManager>(singletonComponent, Integer.parseInt(ConfigLookup.fetch(new byte[]{}, 1740670143, -1409865600, 999347953, -485616513, false)) > 0 ? 1 : 0));
      // A parsed value above 3 selects case 3 (HostConfigStore); any other value selects case 2
      // (ServiceFactory2.provideService). The result is cached by DoubleCheck.
      this.settingsStoreProvider = DoubleCheck.provider(new SwitchingProvider<LocalStorage>(singletonComponent, Integer.parseInt(ConfigLookup.fetch(new byte[]{}, -368338452, 1933103363, false)) > 3 ? 3 : 2));
      // Above 0 selects case 3, otherwise case 2; left unwrapped here because the next line wraps
      // it.
      this.preferenceStoreImplProvider = new SwitchingProvider<HostConfigStore>(singletonComponent, Integer.parseInt(ConfigLookup.fetch(1222645428, -1204192587, new byte[]{}, false)) > 0 ? 3 : 2);
      // The raw cast lets the generic provider be wrapped despite the declared field types
      // differing; DoubleCheck then caches the first result.
      this.preferenceStoreProvider = DoubleCheck.provider((Provider) preferenceStoreImplProvider);
      // Above 1 selects case 1, otherwise case 0; the diamond takes its type from the field.
      this.sessionManagerImplProvider = new SwitchingProvider<>(singletonComponent, Integer.parseInt(ConfigLookup.fetch(-1340298016, -155447339, new byte[]{}, false)) > 1 ? 1 : 0);
      // Caching wrapper; every session-manager consumer goes through this field, not the raw one.
      this.sessionManagerProvider = DoubleCheck.provider((Provider) sessionManagerImplProvider);
      // Above 6 selects case 6 (FirebaseProvidesFactory); otherwise case 5
      // (ServiceFactory.provide, which takes no arguments).
      this.deviceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserAuthService>(singletonComponent, Integer.parseInt(ConfigLookup.fetch(1702749928, new byte[]{}, -1613812356, 1771459971, 272533971, false)) > 6 ? 6 : 5));
      // Fixed id, so this binding does not depend on any fetched value.
      this.permissionCheckerProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseChecker>(singletonComponent, 7));
      // Fixed case 6; its first get() first resolves permissionCheckerProvider (case 7), then
      // builds from it.
      this.eventLoggerProvider = DoubleCheck.provider(new SwitchingProvider<HealthChecker>(singletonComponent, 6));
      // Unlike most lines, the test is "at most 5": a parsed value of 5 or less selects case 4
      // (UserTokenRepository), and anything larger selects case 5.
      this.userRepositoryImplProvider = new SwitchingProvider<UserTokenRepository>(singletonComponent, Integer.parseInt(ConfigLookup.fetch(new byte[]{}, 1201059864, -1362292908, 439246780, 1262772993, false)) <= 5 ? 4 : 5);
      // Caching wrapper; the first get() runs the chosen case once, and later calls reuse that
      // result.
      this.userRepositoryProvider = DoubleCheck.provider((Provider) userRepositoryImplProvider);
      // Fixed case 8, which needs userRepositoryProvider, so the user repository is created first
      // when needed.
      this.swpRepositoryImplProvider = new SwitchingProvider<SwpTokenRepository>(singletonComponent, 8);
      // Caching wrapper for the SWP token repository.
      this.swpRepositoryProvider = DoubleCheck.provider((Provider) swpRepositoryImplProvider);
      this.notificationManagerCompat = DoubleCheck.provider(new SwitchingProvider<NotificationManagerCompat>(singletonComponent, 9));
      // Fixed case 11; the cached database is reused by case 10.
      this.carrotDatabase = DoubleCheck.provider(new SwitchingProvider<CarrotDatabase>(singletonComponent, 11));
      // Fixed case 12, which pulls preference store, user repository and a new ContextStore.
      this.reportRepositoryImplProvider = new SwitchingProvider<PedometerRepository2>(singletonComponent, 12);
      // Cached wrapper that case 10 reads.
      this.pedometerRepositoryApiProvider = DoubleCheck.provider((Provider) reportRepositoryImplProvider);
      // Fixed case 10. Its first get() builds the database (case 11), a new ContextStore, the case
      // 12 repository (preference store, user repository, another ContextStore) and a new
      // PrefsHelper, in that order.
      this.pedometerRepositoryImplProvider = new SwitchingProvider<StepDataRepository>(singletonComponent, 10);
      // Cached wrapper that view models and services use.
      this.pedometerRepositoryProvider = DoubleCheck.provider((Provider) pedometerRepositoryImplProvider);
      // Cases 13 to 17 each wrap a system-service lookup from the application context, cached per
      // app graph.
      this.activityManager = DoubleCheck.provider(new SwitchingProvider<ActivityManager>(singletonComponent, 13));
      this.jobScheduler = DoubleCheck.provider(new SwitchingProvider<JobScheduler>(singletonComponent, 14));
      this.sensorManager = DoubleCheck.provider(new SwitchingProvider<SensorManager>(singletonComponent, 15));
      this.notificationManager = DoubleCheck.provider(new SwitchingProvider<NotificationManager>(singletonComponent, 16));
      this.bluetoothManager = DoubleCheck.provider(new SwitchingProvider<BluetoothManager>(singletonComponent, 17));
      // Fixed case 18, which builds a new LocationUpdates around the cached LocationManager.
      this.bleScannerImplProvider = new SwitchingProvider<GpsLocationSource>(singletonComponent, 18);
      // Caching wrapper, so all services share one GpsLocationSource.
      this.bleManagerProvider = DoubleCheck.provider((Provider) bleScannerImplProvider);
    }

    /**
     * The body is empty, so injecting the app object sets no members.
     */
    @Override
    public void injectCarrotApp(CarrotApp carrotApp) {
    }

    /**
     * Returns an empty immutable set; Hilt reads this set when deciding how fragments resolve
     * their context, and an empty set keeps its default behaviour.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * A new builder per call; each retained component built from it gets its own cached lifecycle,
     * launcher, validator and result store.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonComponent);
    }

    /**
     * A new builder per call, so each service gets a fresh ServiceCImpl with its own cached
     * providers.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonComponent);
    }

    /**
     * Not cached: each call makes a new LocationUpdates, but every one shares the single cached
     * LocationManager. Cases 0 and 18 use it.
     */
    private LocationUpdates createLocationHelper() {
      return new LocationUpdates(locationManager.get());
    }

    /**
     * Not cached: each caller gets its own ContextStore built on the application context; cases 10
     * and 12 each make one.
     */
    private ContextStore createContextStore() {
      return new ContextStore(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Not cached: a new PrefsHelper per call, used only by case 10.
     */
    private PrefsHelper createPrefsHelper() {
      return new PrefsHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Sets the receiver's session manager and user repository from the cached singletons;
     * returning the instance allows chaining, and callers may ignore it.
     */
    @CanIgnoreReturnValue
    private BleEventReceiver injectBleEventReceiver2(BleEventReceiver instance) {
      BleEventInjector.injectSessionManager(instance, sessionManagerProvider.get());
      BleEventInjector.injectUserRepository(instance, userRepositoryProvider.get());
      return instance;
    }

    /**
     * Public entry point the receiver calls to get its members set; the work is delegated to the
     * private helper.
     */
    @Override
    public void injectBleEventReceiver(BleEventReceiver bleEventReceiver) {
      injectBleEventReceiver2(bleEventReceiver);
    }

    /**
     * Hands the cached user repository to the receiver's userData member.
     */
    @CanIgnoreReturnValue
    private ServiceEventReceiver injectServiceEventReceiver2(ServiceEventReceiver instance) {
      ServiceEventReceiver_MembersInjector.injectUserData(instance, userRepositoryProvider.get());
      return instance;
    }

    /**
     * Entry point for ServiceEventReceiver injection.
     */
    @Override
    public void injectServiceEventReceiver(ServiceEventReceiver serviceEventReceiver) {
      injectServiceEventReceiver2(serviceEventReceiver);
    }

    /**
     * The configuration member receives the SWP token repository (swpRepositoryProvider), not the
     * preference store.
     */
    @CanIgnoreReturnValue
    private EventReceiver injectEventReceiver2(EventReceiver instance) {
      EventReceiverMembersInjector.injectConfiguration(instance, swpRepositoryProvider.get());
      return instance;
    }

    /**
     * Entry point for EventReceiver injection.
     */
    @Override
    public void injectEventReceiver(EventReceiver eventReceiver) {
      injectEventReceiver2(eventReceiver);
    }

    /**
     * Widget members come from the cached user repository and preference store, so every widget
     * instance shares them.
     */
    @CanIgnoreReturnValue
    private MembersAutoWidget injectMembersAutoWidget2(MembersAutoWidget instance) {
      MembersAutoWidget_MembersInjector.injectUserData(instance, userRepositoryProvider.get());
      MembersAutoWidget_MembersInjector.injectConfiguration(instance, preferenceStoreProvider.get());
      return instance;
    }

    /**
     * Overload named inject; picked by the argument type MembersAutoWidget.
     */
    @Override
    public void inject(MembersAutoWidget membersAutoWidget) {
      injectMembersAutoWidget2(membersAutoWidget);
    }

    /**
     * Same two members as the members-auto widget, set through PermileWidgetMembersInjector.
     */
    @CanIgnoreReturnValue
    private PermileWidget injectPermileWidget2(PermileWidget instance) {
      PermileWidgetMembersInjector.injectUserData(instance, userRepositoryProvider.get());
      PermileWidgetMembersInjector.injectConfiguration(instance, preferenceStoreProvider.get());
      return instance;
    }

    /**
     * Entry point for PermileWidget injection.
     */
    @Override
    public void injectPermileWidget(PermileWidget permileWidget) {
      injectPermileWidget2(permileWidget);
    }

    /**
     * One provider class serves every singleton binding: the id fixed at construction selects
     * which switch case builds the object. Unwrapped instances build a new object on each get();
     * caching comes only from DoubleCheck wrappers.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * Back reference used to read the component's fields and helper methods at get() time, so
       * provider creation order in initialize does not matter.
       */
      public final SingletonCImpl singletonComponent;

      /**
       * Switch key; ids 0 to 18 have cases, and any other id makes get() throw AssertionError.
       */
      public final int id;

      public SwitchingProvider(SingletonCImpl singletonComponent, int id) {
        this.singletonComponent = singletonComponent;
        this.id = id;
      }

      /**
       * The unchecked cast is needed because one method returns many types; the caller's field
       * type decides T, so the id must match the field's type.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // Builds TripTracker from the application context, a new LocationUpdates and the cached
          // settings and preference stores.
          case 0: // TripTracker
          return (T) new TripTracker(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule), singletonComponent.createLocationHelper(), singletonComponent.settingsStoreProvider.get(), singletonComponent.preferenceStoreProvider.get());

          // Delegates to LocationManagerFactory with the application context.
          case 1: // android.location.LocationManager
          return (T) LocationManagerFactory.provideLocationManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));

          // Builds through ServiceFactory2.provideService with the application context.
          case 2: // LocalStorage
          return (T) ServiceFactory2.provideService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));

          // Constructs HostConfigStore directly from the application context.
          case 3: // HostConfigStore
          return (T) new HostConfigStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));

          // Needs the cached settings store, device repository and event logger; each is created
          // on demand if not yet built.
          case 4: // UserTokenRepository
          return (T) new UserTokenRepository(singletonComponent.settingsStoreProvider.get(), singletonComponent.deviceRepositoryProvider.get(), singletonComponent.eventLoggerProvider.get());

          // ServiceFactory.provide takes no arguments from the graph.
          case 5: // UserAuthService
          return (T) ServiceFactory.provide();

          // Resolves the cached permission checker first, then passes it to
          // FirebaseProvidesFactory.
          case 6: // HealthChecker
          return (T) FirebaseProvidesFactory.provideFirebase(singletonComponent.permissionCheckerProvider.get());

          // Comes from the AppProvidersModule singleton object's provideHttpConfig.
          case 7: // FirebaseChecker
          return (T) AppProvidersModule.INSTANCE.provideHttpConfig();

          // A new EventReporter2 is created for each build; only the context and user repository
          // are shared.
          case 8: // SwpTokenRepository
          return (T) new SwpTokenRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule), singletonComponent.userRepositoryProvider.get(), new EventReporter2());

          // NotificationManagerCompat built from the application context by SystemServiceModule.
          case 9: // androidx.core.app.NotificationManagerCompat
          return (T) SystemServiceModule.INSTANCE.provideNotificationManagerCompat(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));

          // Argument order matters to the constructor: database, ContextStore, pedometer API
          // repository, PrefsHelper.
          case 10: // StepDataRepository
          return (T) new StepDataRepository(singletonComponent.carrotDatabase.get(), singletonComponent.createContextStore(), singletonComponent.pedometerRepositoryApiProvider.get(), singletonComponent.createPrefsHelper());

          // Database built by CarrotDatabaseFactory from the application context.
          case 11: // com.ralvivo.data.common.room.CarrotDatabase
          return (T) CarrotDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));

          // Combines the cached preference store and user repository with a new ContextStore.
          case 12: // PedometerRepository2
          return (T) new PedometerRepository2(singletonComponent.preferenceStoreProvider.get(), singletonComponent.userRepositoryProvider.get(), singletonComponent.createContextStore());

          // Cases 13 to 17 are thin wrappers over system-service factories, each given the
          // application context.
          case 13: // android.app.ActivityManager
          return (T) ActivityManagerFactory.provideActivityManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));

          case 14: // android.app.job.JobScheduler
          return (T) SystemServiceModule.INSTANCE.provideJobScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));

          case 15: // android.hardware.SensorManager
          return (T) SensorManagerFactory.provideSensorManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));

          case 16: // android.app.NotificationManager
          return (T) SystemServiceModule.INSTANCE.provideNotificationManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));

          case 17: // android.bluetooth.BluetoothManager
          return (T) SystemServiceModule.INSTANCE.provideBluetoothManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));

          // Wraps a new LocationUpdates; caching happens in bleManagerProvider.
          case 18: // GpsLocationSource
          return (T) new GpsLocationSource(singletonComponent.createLocationHelper());

          // The unknown id is carried as the error's message so a mismatched id is visible in the
          // stack trace.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the SavedStateHandleHolder required by the retained component; it keeps the singleton
   * reference from SingletonCImpl.
   */
  public static final class ActivityRetainedCBuilder implements AppHiltComponents.ActivityRetainedSubcomponent.ActivityRetainedSubcomponentBuilder {
    /**
     * Null until set; build() rejects a missing holder.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public final SingletonCImpl singletonComponent;

    /**
     * Private: only SingletonCImpl.retainedComponentBuilder creates these builders.
     */
    private ActivityRetainedCBuilder(SingletonCImpl singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    /**
     * checkNotNull rejects null at once; chaining returns this.
     */
    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    /**
     * Throws IllegalStateException if the holder was never set; the holder is passed into
     * initialize.
     */
    @Override
    public AppHiltComponents.ActivityRetainedSubcomponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonComponent, savedStateHandleHolder);
    }
  }

  /**
   * Owns the bindings scoped to a retained activity: each field is cached per instance, so
   * rotations that keep the component keep these objects.
   */
  public static final class ActivityRetainedCImpl extends AppHiltComponents.ActivityRetainedSubcomponent {
    /**
     * Read by getActivityRetainedLifecycle; its case is chosen from a fetched value in initialize.
     */
    public Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    /**
     * Cached per retained component; MainActivity receives it as its SWP manager.
     */
    public Provider<SwpServiceLauncher> activityHelperProvider;

    /**
     * Cached validator injected into EntranceActivity.
     */
    public Provider<StartupValidator> entranceRepositoryProvider;

    /**
     * Cached ResultStore shared by CardOcrActivity, TextRecognitionProcessor and
     * OcrScreenViewModel within one retained component.
     */
    public Provider<ResultStore> ocrProcessorProvider;

    /**
     * Self reference passed to providers and child builders.
     */
    public final ActivityRetainedCImpl activityRetainedComponent = this;

    public final SingletonCImpl singletonComponent;

    /**
     * Stores the singleton before initialize so the new providers can reach it.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonComponent,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonComponent = singletonComponent;
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // A parsed value above 1 selects case 1 (SwpServiceModule device), otherwise case 0 (Hilt's
      // retained lifecycle factory). Parse failures throw NumberFormatException from the
      // constructor.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonComponent, activityRetainedComponent, Integer.parseInt(ConfigLookup.fetch(new byte[]{}, 1697275068, 1551293539, 1012421282, 1019137818, false)) > 1 ? 1 : 0));
      // Above 0 selects case 1, otherwise case 0.
      this.activityHelperProvider = DoubleCheck.provider(new SwitchingProvider<SwpServiceLauncher>(singletonComponent, activityRetainedComponent, Integer.parseInt(ConfigLookup.fetch(1537409291, -1811260445, -1848243074, -783749761, new byte[]{65}, false)) > 0 ? 1 : 0));
      // Above 0 selects case 2 (RepositoryModule.provideStore), otherwise case 1.
      this.entranceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<StartupValidator>(singletonComponent, activityRetainedComponent, Integer.parseInt(ConfigLookup.fetch(-195042132, new byte[]{}, 2021486235, -1181362941, false)) > 0 ? 2 : 1));
      // A value of 4 or less selects case 3, the ResultStore from ActivityRetainedModule.
      this.ocrProcessorProvider = DoubleCheck.provider(new SwitchingProvider<ResultStore>(singletonComponent, activityRetainedComponent, Integer.parseInt(ConfigLookup.fetch(new byte[]{}, -1117210606, 940510977, false)) <= 4 ? 3 : 4));
    }

    /**
     * Each activity gets a fresh builder tied to this retained component, so activities under it
     * share its cached objects.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonComponent, activityRetainedComponent);
    }

    /**
     * Returns the cached value of activityRetainedLifecycleProvider; the first call creates it.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch pattern as the singleton provider, with an extra reference to the retained
     * component.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonComponent;

      public final ActivityRetainedCImpl activityRetainedComponent;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonComponent,
          ActivityRetainedCImpl activityRetainedComponent, int id) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.id = id;
      }

      /**
       * T is decided by the field this provider is assigned to.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // Hilt's own factory creates the retained lifecycle.
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Built from the application context through SwpServiceModule's companion object.
          case 1: // SwpServiceLauncher
          return (T) SwpServiceModule.Companion.provideDevice(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));

          // Uses the application context plus the cached user repository and preference store from
          // the singleton.
          case 2: // StartupValidator
          return (T) RepositoryModule.INSTANCE.provideStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule), singletonComponent.userRepositoryProvider.get(), singletonComponent.preferenceStoreProvider.get());

          // ResultStore takes no graph inputs.
          case 3: // ResultStore
          return (T) ActivityRetainedModule.INSTANCE.provideResultStore();

          // Any id other than 0 to 3 throws AssertionError with the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Requires the Activity before build(); keeps both ancestor components.
   */
  public static final class ActivityCBuilder implements AppHiltComponents.ActivitySubcomponent.ActivitySubcomponentBuilder {
    /**
     * Null until activity(...) is called.
     */
    public Activity activityInstance;

    public final SingletonCImpl singletonComponent;

    public final ActivityRetainedCImpl activityRetainedComponent;

    private ActivityCBuilder(SingletonCImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Rejects null with NullPointerException; returns this for chaining.
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activityInstance = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Throws IllegalStateException without an activity; otherwise creates a new ActivityCImpl for
     * it.
     */
    @Override
    public AppHiltComponents.ActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(activityInstance, Activity.class);
      return new ActivityCImpl(singletonComponent, activityRetainedComponent, activityInstance);
    }
  }

  /**
   * Injects activities and serves child builders; it holds no cached providers of its own and
   * reads everything from its ancestors.
   */
  public static final class ActivityCImpl extends AppHiltComponents.ActivitySubcomponent {
    /**
     * Self reference handed to fragment and view builders.
     */
    public final ActivityCImpl activityComponent = this;

    public final SingletonCImpl singletonComponent;

    public final ActivityRetainedCImpl activityRetainedComponent;

    /**
     * Only the two ancestor references are stored from the arguments.
     */
    private ActivityCImpl(SingletonCImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent, Activity activityParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;


    }

    /**
     * Delegates to the helper that sets the preference store.
     */
    @Override
    public void injectSelfTestActivity(SelfTestActivity selfTestActivity) {
      injectSelfTestActivity2(selfTestActivity);
    }

    /**
     * Empty body: LabActivity gets no members set here.
     */
    @Override
    public void injectLabActivity(LabActivity labActivity) {
    }

    /**
     * Delegates to the helper that sets six members.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    /**
     * Delegates to the helper that sets the session manager.
     */
    @Override
    public void injectExtraConnectionActivity(
        ExtraConnectionActivity extraConnectionActivity) {
      injectExtraConnectionActivity2(extraConnectionActivity);
    }

    /**
     * Sets preference store and user repository through the helper.
     */
    @Override
    public void injectPermileWidgetConfigActivity(
        PermileWidgetConfigActivity permileWidgetConfigActivity) {
      injectPermileWidgetConfigActivity2(permileWidgetConfigActivity);
    }

    /**
     * Empty body: ContactActivity gets no members set here.
     */
    @Override
    public void injectContactActivity(ContactActivity contactActivity) {
    }

    /**
     * Delegates to the helper that sets the startup validator.
     */
    @Override
    public void injectEntranceActivity(EntranceActivity entranceActivity) {
      injectEntranceActivity2(entranceActivity);
    }

    /**
     * Sets the user repository through the helper.
     */
    @Override
    public void injectNotificationHistoryActivity(
        NotificationHistoryActivity notificationHistoryActivity) {
      injectNotificationHistoryActivity2(notificationHistoryActivity);
    }

    /**
     * Sets four members through the helper.
     */
    @Override
    public void injectConfigComposeActivity(ConfigComposeActivity configComposeActivity) {
      injectConfigComposeActivity2(configComposeActivity);
    }

    /**
     * Delegates to the helper that sets the session manager.
     */
    @Override
    public void injectMainConnectionActivity(MainConnectionActivity mainConnectionActivity) {
      injectMainConnectionActivity2(mainConnectionActivity);
    }

    /**
     * Overloads named inject are chosen by the argument's static type.
     */
    @Override
    public void inject(ReconnectionActivity reconnectionActivity) {
      injectReconnectionActivity2(reconnectionActivity);
    }

    /**
     * Sets camera delegate, OCR launcher and result store.
     */
    @Override
    public void inject(CardOcrActivity cardOcrActivity) {
      injectCardOcrActivity2(cardOcrActivity);
    }

    /**
     * Sets preference store and user repository.
     */
    @Override
    public void inject(PedometerActivity pedometerActivity) {
      injectPedometerActivity2(pedometerActivity);
    }

    /**
     * Fragments under this activity share its ancestors and receive this activity component as
     * well.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonComponent, activityRetainedComponent, activityComponent);
    }

    /**
     * Pairs the view-model key set with a new ViewModelCBuilder; Hilt's view-model factory uses
     * the keys to decide which view models it creates itself.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
          new ViewModelCBuilder(singletonComponent, activityRetainedComponent));
    }

    /**
     * A fresh builder per call, bound to this activity's retained component.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonComponent, activityRetainedComponent);
    }

    /**
     * Six keys are fixed; the other six go into an array whose slots are computed below.
     * ImmutableSet.of rejects null elements, so every slot 0 to 5 must be written, and duplicate
     * keys collapse into one entry.
     */
    @Override
    public Set<String> getViewModelKeys() {
      String alarmSettingKey = AlarmSettingViewModelModules.AlarmSettingViewModelKeys.provideViewModelKey();
      String bondingScreenKey = BondingScreenViewModel_HiltModules.KeyModule.provide();
      String contactKey = ContactViewModelHiltModule.ContactViewModelKeySetModule.provideKey();
      String entranceKey = EntranceViewModel_HiltModules.KeyModule.provide();
      String extraHomeScreenKey = ExtraHomeScreenViewModel_HiltModules.KeyModule.provide();
      String homeScreenKey = HomeScreenViewModel_HiltModules.KeyModule.provide();
      // Six slots for the remaining view-model keys.
      String[] otherKeys = new String[6];
      // Above 1 puts the main view-model key at slot 1, otherwise slot 0.
      otherKeys[Integer.parseInt(ConfigLookup.fetch(-1457074375, 2010356665, -1729138687, new byte[]{}, -1312068948, false))
          > 1 ? 1 : 0] = MainActivityViewModel_HiltModules.KeyModule.provide();
      // Above 0 writes the notification-history key to slot 1, otherwise slot 0.
      otherKeys[Integer.parseInt(ConfigLookup.fetch(new byte[]{}, -1679815092, 1644430351, 1206160910, -870270703, false))
          > 0 ? 1 : 0] = NotificationHistoryViewModelHiltModule.NotificationHistoryViewModelKeySetModule.provideKey();
      // Above 3 writes the OCR key to slot 3, otherwise slot 2.
      otherKeys[Integer.parseInt(ConfigLookup.fetch(new byte[]{}, -1278694979, -415772440, false)) > 3 ? 3 : 2] = OcrScreenViewModelModules.OcrScreenViewModelKeys.provideViewModelKey();
      // Above 4 writes the pedometer key to slot 4, otherwise slot 3.
      otherKeys[Integer.parseInt(ConfigLookup.fetch(2102176850, -785697488, -407526472, new byte[]{}, 792581925, false))
          > 4 ? 4 : 3] = PedometerViewModelModule.PedometerViewModelKeyModule.provideViewModelKey();
      // Above 5 writes the permission key to slot 5, otherwise slot 4.
      otherKeys[Integer.parseInt(ConfigLookup.fetch(1095929215, 437562818, new byte[]{}, -1076144920, false)) > 5 ? 5 : 4] = PermissionScreenViewModelHiltModules.PermissionViewModelKeyModule.providePermissionViewModelKey();
      // A value of 6 or less writes the practice key to slot 5; a larger value selects 6, past the
      // array's end.
      otherKeys[Integer.parseInt(ConfigLookup.fetch(846765297, 878431031, new byte[]{}, false)) <= 6 ? 5 : 6] = PracticeViewModelKeyFactory.provideViewModelKey();
      // The varargs overload takes six single keys followed by the array.
      return ImmutableSet.of(alarmSettingKey, bondingScreenKey, contactKey, entranceKey, extraHomeScreenKey, homeScreenKey, otherKeys);
    }

    /**
     * Views attached directly to the activity get this builder.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonComponent, activityRetainedComponent, activityComponent);
    }

    /**
     * Only the cached preference store is set.
     */
    @CanIgnoreReturnValue
    private SelfTestActivity injectSelfTestActivity2(SelfTestActivity instance) {
      SelfTestActivityMembersInjector.injectConfiguration(instance, singletonComponent.preferenceStoreProvider.get());
      return instance;
    }

    /**
     * The SWP manager comes from the retained component, so it survives while that component
     * lives; the Permissions object is new per injection.
     */
    @CanIgnoreReturnValue
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivityMembersInjector.injectUserData(instance, singletonComponent.userRepositoryProvider.get());
      MainActivityMembersInjector.injectConfiguration(instance, singletonComponent.preferenceStoreProvider.get());
      MainActivityMembersInjector.injectSwpManager(instance, activityRetainedComponent.activityHelperProvider.get());
      MainActivityMembersInjector.injectSwpConfiguration(instance, singletonComponent.swpRepositoryProvider.get());
      MainActivityMembersInjector.injectBbiRepository(instance, singletonComponent.sessionManagerProvider.get());
      MainActivityMembersInjector.injectPermissions(instance, createNavigationHelper());
      return instance;
    }

    /**
     * Connection screens share the one cached session manager.
     */
    @CanIgnoreReturnValue
    private ExtraConnectionActivity injectExtraConnectionActivity2(
        ExtraConnectionActivity instance) {
      ExtraConnectionInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    /**
     * Sets the widget-configuration screen's two members from cached singletons.
     */
    @CanIgnoreReturnValue
    private PermileWidgetConfigActivity injectPermileWidgetConfigActivity2(
        PermileWidgetConfigActivity instance) {
      PermileConfigInjector.injectPreferenceStore(instance, singletonComponent.preferenceStoreProvider.get());
      PermileConfigInjector.injectUserRepository(instance, singletonComponent.userRepositoryProvider.get());
      return instance;
    }

    /**
     * The validator is cached per retained component, so a recreated EntranceActivity gets the
     * same instance.
     */
    @CanIgnoreReturnValue
    private EntranceActivity injectEntranceActivity2(EntranceActivity instance) {
      EntranceActivityMembersInjector.injectInspector(instance, activityRetainedComponent.entranceRepositoryProvider.get());
      return instance;
    }

    /**
     * Only the user repository is set.
     */
    @CanIgnoreReturnValue
    private NotificationHistoryActivity injectNotificationHistoryActivity2(
        NotificationHistoryActivity instance) {
      NotificationHistoryActivityMembersInjector.injectUserData(instance, singletonComponent.userRepositoryProvider.get());
      return instance;
    }

    /**
     * Sets four members, all from singleton-cached providers.
     */
    @CanIgnoreReturnValue
    private ConfigComposeActivity injectConfigComposeActivity2(ConfigComposeActivity instance) {
      ConfigInjector.injectPreferenceStore(instance, singletonComponent.preferenceStoreProvider.get());
      ConfigInjector.injectUserRepository(instance, singletonComponent.userRepositoryProvider.get());
      ConfigInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      ConfigInjector.injectNotificationManager(instance, singletonComponent.notificationManagerCompat.get());
      return instance;
    }

    /**
     * Sets the session manager only.
     */
    @CanIgnoreReturnValue
    private MainConnectionActivity injectMainConnectionActivity2(MainConnectionActivity instance) {
      MainConnectionInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      return instance;
    }

    /**
     * Sets session manager and user repository.
     */
    @CanIgnoreReturnValue
    private ReconnectionActivity injectReconnectionActivity2(ReconnectionActivity instance) {
      ReconnectionInjector.injectSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      ReconnectionInjector.injectUserRepository(instance, singletonComponent.userRepositoryProvider.get());
      return instance;
    }

    /**
     * The result store is set directly and also passed inside the OCR launcher; both refer to the
     * same cached ResultStore.
     */
    @CanIgnoreReturnValue
    private CardOcrActivity injectCardOcrActivity2(CardOcrActivity instance) {
      CardOcrActivityMembersInjector.injectCameraDelegate(instance, createCardOcrHelper());
      CardOcrActivityMembersInjector.injectOcrLauncher(instance, createOcrDetector());
      CardOcrActivityMembersInjector.injectResultData(instance, activityRetainedComponent.ocrProcessorProvider.get());
      return instance;
    }

    /**
     * Sets preference store and user repository.
     */
    @CanIgnoreReturnValue
    private PedometerActivity injectPedometerActivity2(PedometerActivity instance) {
      PedometerActivityInjector2.injectConfiguration(instance, singletonComponent.preferenceStoreProvider.get());
      PedometerActivityInjector2.injectUserData(instance, singletonComponent.userRepositoryProvider.get());
      return instance;
    }

    /**
     * Not cached: a new Permissions per call, built on the application context.
     */
    private Permissions createNavigationHelper() {
      return new Permissions(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));
    }

    /**
     * New CameraController per call, using the application context.
     */
    private CameraController createCardOcrHelper() {
      return new CameraController(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));
    }

    /**
     * New TextRepository with no arguments.
     */
    private TextRepository createPhotoHelper() {
      return new TextRepository();
    }

    /**
     * Wraps a new TextRepository.
     */
    private TextResultHolder createOcrFactory() {
      return new TextResultHolder(createPhotoHelper());
    }

    /**
     * Builds TextResultHolder, then TextRepository under it, each new, plus the shared cached
     * ResultStore.
     */
    private TextRecognitionProcessor createOcrDetector() {
      return new TextRecognitionProcessor(createOcrFactory(), activityRetainedComponent.ocrProcessorProvider.get());
    }
  }

  /**
   * Requires the Fragment before build(); keeps all three ancestor components.
   */
  public static final class FragmentCBuilder implements AppHiltComponents.FragmentSubcomponent.FragmentSubcomponentBuilder {
    public Fragment fragment;

    public final SingletonCImpl singletonComponent;

    public final ActivityRetainedCImpl activityRetainedComponent;

    public final ActivityCImpl activityComponent;

    private FragmentCBuilder(SingletonCImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent, ActivityCImpl activityComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    /**
     * Rejects null; returns this.
     */
    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * Throws IllegalStateException without a fragment.
     */
    @Override
    public AppHiltComponents.FragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonComponent, activityRetainedComponent, activityComponent, fragment);
    }
  }

  /**
   * Holds only ancestor references; fragment-level view-model requests are served through the
   * activity.
   */
  public static final class FragmentCImpl extends AppHiltComponents.FragmentSubcomponent {
    public final FragmentCImpl fragmentComponent = this;

    public final SingletonCImpl singletonComponent;

    public final ActivityRetainedCImpl activityRetainedComponent;

    public final ActivityCImpl activityComponent;

    private FragmentCImpl(SingletonCImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent, ActivityCImpl activityComponent,
        Fragment fragmentParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;


    }

    /**
     * Delegates, so fragments use the same view-model keys and builder source as their activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityComponent.getHiltInternalFactoryFactory();
    }

    /**
     * Views inside this fragment get all four ancestor references.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent);
    }
  }

  /**
   * Requires the View before build(); keeps four ancestors.
   */
  public static final class ViewWithFragmentCBuilder implements AppHiltComponents.ViewWithFragmentSubcomponent.ViewWithFragmentSubcomponentBuilder {
    public View view;

    public final SingletonCImpl singletonComponent;

    public final ActivityRetainedCImpl activityRetainedComponent;

    public final ActivityCImpl activityComponent;

    public final FragmentCImpl fragmentComponent;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent, ActivityCImpl activityComponent,
        FragmentCImpl fragmentComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
      this.fragmentComponent = fragmentComponent;
    }

    /**
     * Rejects null; returns this.
     */
    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws IllegalStateException without a view.
     */
    @Override
    public AppHiltComponents.ViewWithFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, view);
    }
  }

  /**
   * Stores ancestor references only; it defines no bindings of its own.
   */
  public static final class ViewWithFragmentCImpl extends AppHiltComponents.ViewWithFragmentSubcomponent {
    public final ViewWithFragmentCImpl viewWithFragmentComponent = this;

    public final SingletonCImpl singletonComponent;

    public final ActivityRetainedCImpl activityRetainedComponent;

    public final ActivityCImpl activityComponent;

    public final FragmentCImpl fragmentComponent;

    private ViewWithFragmentCImpl(SingletonCImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent, ActivityCImpl activityComponent,
        FragmentCImpl fragmentComponent, View viewParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
      this.fragmentComponent = fragmentComponent;


    }
  }

  /**
   * Builder for views attached to an activity without a fragment; the View is required.
   */
  public static final class ViewCBuilder implements AppHiltComponents.ViewSubcomponent.ViewSubcomponentBuilder {
    public View view;

    public final SingletonCImpl singletonComponent;

    public final ActivityRetainedCImpl activityRetainedComponent;

    public final ActivityCImpl activityComponent;

    private ViewCBuilder(SingletonCImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent, ActivityCImpl activityComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    /**
     * Rejects null; returns this.
     */
    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws IllegalStateException without a view.
     */
    @Override
    public AppHiltComponents.ViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonComponent, activityRetainedComponent, activityComponent, view);
    }
  }

  /**
   * Stores ancestor references only.
   */
  public static final class ViewCImpl extends AppHiltComponents.ViewSubcomponent {
    public final ViewCImpl viewComponent = this;

    public final SingletonCImpl singletonComponent;

    public final ActivityRetainedCImpl activityRetainedComponent;

    public final ActivityCImpl activityComponent;

    private ViewCImpl(SingletonCImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent, ActivityCImpl activityComponent, View viewParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;


    }
  }

  /**
   * Both a SavedStateHandle and a ViewModelLifecycle are required before build().
   */
  public static final class ViewModelCBuilder implements AppHiltComponents.ViewModelSubcomponent.ViewModelSubcomponentBuilder {
    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public final SingletonCImpl singletonComponent;

    public final ActivityRetainedCImpl activityRetainedComponent;

    private ViewModelCBuilder(SingletonCImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Rejects null; returns this.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    /**
     * Rejects null; returns this.
     */
    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Checks both inputs in order, so a missing handle is reported before a missing lifecycle.
     */
    @Override
    public AppHiltComponents.ViewModelSubcomponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonComponent, activityRetainedComponent, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * One instance per view-model creation request; its providers are not DoubleCheck-wrapped, so
   * each get() builds a new view model.
   */
  public static final class ViewModelCImpl extends AppHiltComponents.ViewModelSubcomponent {
    public Provider<AlarmSettingViewModel> alarmSettingViewModelProvider;

    public Provider<BondingScreenViewModel> bondingScreenViewModelProvider;

    public Provider<ContactViewModel> contactViewModelProvider;

    public Provider<EntranceViewModel> entranceViewModelProvider;

    public Provider<ExtraHomeScreenViewModel> extraHomeViewModelProvider;

    public Provider<HomeScreenViewModel> homeScreenViewModelProvider;

    public Provider<MainActivityViewModel> mainActivityViewModelProvider;

    public Provider<NotificationHistoryViewModel> notificationHistoryViewModelProvider;

    public Provider<OcrScreenViewModel> ocrScreenViewModelProvider;

    public Provider<PedometerScreenViewModel> pedometerScreenViewModelProvider;

    public Provider<PermissionScreenViewModel> permissionScreenViewModelProvider;

    public Provider<PracticeScreenViewModel> practiceScreenViewModelProvider;

    /**
     * Self reference passed to each provider.
     */
    public final ViewModelCImpl viewModelComponent = this;

    public final SingletonCImpl singletonComponent;

    public final ActivityRetainedCImpl activityRetainedComponent;

    /**
     * The handle and lifecycle go only to initialize.
     */
    private ViewModelCImpl(SingletonCImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Above 1 selects case 1, otherwise case 0 (AlarmSettingViewModel).
      this.alarmSettingViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponent, Integer.parseInt(ConfigLookup.fetch(-287051748, -871037500, -922126270, new byte[]{}, 686746398, false)) > 1 ? 1 : 0);
      // Above 0 selects case 1 (BondingScreenViewModel), otherwise case 0.
      this.bondingScreenViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponent, Integer.parseInt(ConfigLookup.fetch(new byte[]{}, -777145103, -529978933, false)) > 0 ? 1 : 0);
      // Above 0 selects case 2 (ContactViewModel), otherwise case 1.
      this.contactViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponent, Integer.parseInt(ConfigLookup.fetch(2036053607, -589936665, new byte[]{}, -1598859589, false)) > 0 ? 2 : 1);
      // Above 4 selects case 4, otherwise case 3 (EntranceViewModel).
      this.entranceViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponent, Integer.parseInt(ConfigLookup.fetch(1257347646, 2053941377, new byte[]{}, false)) > 4 ? 4 : 3);
      // Above 5 selects case 5, otherwise case 4 (ExtraHomeScreenViewModel).
      this.extraHomeViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponent, Integer.parseInt(ConfigLookup.fetch(397158299, new byte[]{-68}, -568722522, false)) > 5 ? 5 : 4);
      // Above 6 selects case 6, otherwise case 5 (HomeScreenViewModel).
      this.homeScreenViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponent, Integer.parseInt(ConfigLookup.fetch(new byte[]{}, 1079552751, -1207333961, 1211627419, 1187412189, false)) > 6 ? 6 : 5);
      // Ids 6 to 11 are fixed and match their view-model cases one to one.
      this.mainActivityViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponent, 6);
      this.notificationHistoryViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponent, 7);
      this.ocrScreenViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponent, 8);
      this.pedometerScreenViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponent, 9);
      this.permissionScreenViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponent, 10);
      this.practiceScreenViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, viewModelComponent, 11);
    }

    /**
     * Empty: no view model here is built through assisted injection.
     */
    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<String, Object>of();
    }

    /**
     * Maps each view-model key to its provider; the map is sized for 12 entries, and
     * ImmutableMap.Builder.build throws IllegalArgumentException if two keys are equal.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(12).put(AlarmSettingViewModelModules.AlarmSettingViewModelKeys.provideViewModelKey(), ((Provider) alarmSettingViewModelProvider)).put(BondingScreenViewModel_HiltModules.KeyModule.provide(), ((Provider) bondingScreenViewModelProvider)).put(ContactViewModelHiltModule.ContactViewModelKeySetModule.provideKey(), ((Provider) contactViewModelProvider)).put(EntranceViewModel_HiltModules.KeyModule.provide(), ((Provider) entranceViewModelProvider)).put(ExtraHomeScreenViewModel_HiltModules.KeyModule.provide(), ((Provider) extraHomeViewModelProvider)).put(HomeScreenViewModel_HiltModules.KeyModule.provide(), ((Provider) homeScreenViewModelProvider)).put(MainActivityViewModel_HiltModules.KeyModule.provide(), ((Provider) mainActivityViewModelProvider)).put(NotificationHistoryViewModelHiltModule.NotificationHistoryViewModelKeySetModule.provideKey(), ((Provider) notificationHistoryViewModelProvider)).put(OcrScreenViewModelModules.OcrScreenViewModelKeys.provideViewModelKey(), ((Provider) ocrScreenViewModelProvider)).put(PedometerViewModelModule.PedometerViewModelKeyModule.provideViewModelKey(), ((Provider) pedometerScreenViewModelProvider)).put(PermissionScreenViewModelHiltModules.PermissionViewModelKeyModule.providePermissionViewModelKey(), ((Provider) permissionScreenViewModelProvider)).put(PracticeViewModelKeyFactory.provideViewModelKey(), ((Provider) practiceScreenViewModelProvider)).build();
    }

    /**
     * Same id-switch pattern, holding references to all three reachable components.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonComponent;

      public final ActivityRetainedCImpl activityRetainedComponent;

      public final ViewModelCImpl viewModelComponent;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonComponent,
          ActivityRetainedCImpl activityRetainedComponent, ViewModelCImpl viewModelComponent, int id) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.viewModelComponent = viewModelComponent;
        this.id = id;
      }

      /**
       * T follows the field this provider is assigned to.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // Needs only the application context.
          case 0: // com.ralvivo.activity.config.screen.AlarmSettingViewModel
          return (T) new AlarmSettingViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));

          // Context plus cached session manager and user repository.
          case 1: // com.ralvivo.bbi.ui.screens.bonding.BondingScreenViewModel
          return (T) new BondingScreenViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule), singletonComponent.sessionManagerProvider.get(), singletonComponent.userRepositoryProvider.get());

          // No constructor arguments.
          case 2: // com.ralvivo.ui.contacts.ContactViewModel
          return (T) new ContactViewModel();

          // Context plus cached preference store.
          case 3: // com.ralvivo.activity.entrance.EntranceViewModel
          return (T) new EntranceViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule), singletonComponent.preferenceStoreProvider.get());

          case 4: // com.ralvivo.bbi.ui.screens.extrahome.ExtraHomeScreenViewModel
          return (T) new ExtraHomeScreenViewModel(singletonComponent.sessionManagerProvider.get());

          case 5: // com.ralvivo.bbi.ui.screens.home.HomeScreenViewModel
          return (T) new HomeScreenViewModel(singletonComponent.sessionManagerProvider.get());

          // A new FlagStateHolder per view model, so this state is not shared.
          case 6: // com.ralvivo.activity.main.MainActivityViewModel
          return (T) new MainActivityViewModel(new FlagStateHolder());

          case 7: // com.ralvivo.ui.notification.NotificationHistoryViewModel
          return (T) new NotificationHistoryViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule), singletonComponent.userRepositoryProvider.get());

          // Shares the retained component's cached ResultStore with the OCR activity.
          case 8: // com.ralvivo.cardocr.ui.OcrScreenViewModel
          return (T) new OcrScreenViewModel(activityRetainedComponent.ocrProcessorProvider.get());

          // Reads the cached StepDataRepository.
          case 9: // com.ralvivo.pedometer.ui.PedometerScreenViewModel
          return (T) new PedometerScreenViewModel(singletonComponent.pedometerRepositoryProvider.get());

          case 10: // com.ralvivo.bbi.ui.screens.permission.PermissionScreenViewModel
          return (T) new PermissionScreenViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule));

          // Context plus cached session manager.
          case 11: // com.ralvivo.bbi.ui.screens.practice.PracticeScreenViewModel
          return (T) new PracticeScreenViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule), singletonComponent.sessionManagerProvider.get());

          // Unknown ids throw AssertionError with the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Requires the Service before build(); holds only the singleton.
   */
  public static final class ServiceCBuilder implements AppHiltComponents.ServiceSubcomponent.ServiceSubcomponentBuilder {
    public Service service;

    public final SingletonCImpl singletonComponent;

    private ServiceCBuilder(SingletonCImpl singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    /**
     * Rejects null; returns this.
     */
    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * Throws IllegalStateException without a service; each service gets its own ServiceCImpl.
     */
    @Override
    public AppHiltComponents.ServiceSubcomponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonComponent, service);
    }
  }

  /**
   * Service-scoped bindings: each field is cached per service instance, so two services do not
   * share these objects.
   */
  public static final class ServiceCImpl extends AppHiltComponents.ServiceSubcomponent {
    public Provider<TrackingNotifier> notificationUnitProvider;

    public Provider<TripDataUploader> swpEventHandlerProvider;

    /**
     * Cached wrapper over swpEventHandlerProvider.
     */
    public Provider<TripOutput> bbiConnectionManagerProvider;

    /**
     * Cached; case 1 reads it when building the upload coordinator.
     */
    public Provider<TripOutput> pedometerManagerProvider;

    public Provider<CacheUploadCoordinator> notificationHelperProvider;

    public final ServiceCImpl serviceComponent = this;

    public final SingletonCImpl singletonComponent;

    /**
     * Stores the singleton before initialize so providers can reach it.
     */
    private ServiceCImpl(SingletonCImpl singletonComponent, Service serviceParam) {
      this.singletonComponent = singletonComponent;

      initialize(serviceParam);

    }

    /**
     * Not cached: a new StepCounterViewModel per call around the shared step repository.
     */
    private StepCounterViewModel createPedometerHelper() {
      return new StepCounterViewModel(singletonComponent.pedometerRepositoryProvider.get());
    }

    /**
     * Not cached: a new SensorStateSource per call around the cached SensorManager.
     */
    private SensorStateSource createSensorHelper() {
      return new SensorStateSource(singletonComponent.sensorManager.get());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final Service serviceParam) {
      // Above 1 selects case 1 (ServiceFactory3), otherwise case 0 (NotificationHelperFactory);
      // the first result is cached.
      this.notificationUnitProvider = DoubleCheck.provider(new SwitchingProvider<TrackingNotifier>(singletonComponent, serviceComponent, Integer.parseInt(ConfigLookup.fetch(new byte[]{}, -84241288, 1937458149, 1137949184, false)) > 1 ? 1 : 0));
      // A value of 4 or less selects case 3, TripDataUploader; left raw because the next line
      // caches it.
      this.swpEventHandlerProvider = new SwitchingProvider<TripDataUploader>(singletonComponent, serviceComponent, Integer.parseInt(ConfigLookup.fetch(-598282998, -1979989550, new byte[]{}, -15330900, -195755370, false)) <= 4 ? 3 : 4);
      // Caches the uploader so case 2 and this field share one instance.
      this.bbiConnectionManagerProvider = DoubleCheck.provider((Provider) swpEventHandlerProvider);
      // A value of 3 or less selects case 2, which returns the cached bbiConnectionManagerProvider
      // value, so both TripOutput fields then hold the same object.
      this.pedometerManagerProvider = DoubleCheck.provider(new SwitchingProvider<TripOutput>(singletonComponent, serviceComponent, Integer.parseInt(ConfigLookup.fetch(1530166049, -758784742, -1706687988, new byte[]{}, -1626517542, false)) <= 3 ? 2 : 3));
      // A value of 0 or less selects case 0, otherwise case 1 (ServiceFactory3).
      this.notificationHelperProvider = DoubleCheck.provider(new SwitchingProvider<CacheUploadCoordinator>(singletonComponent, serviceComponent, Integer.parseInt(ConfigLookup.fetch(1883377643, new byte[]{44}, 1055710507, false)) <= 0 ? 0 : 1));
    }

    /**
     * All five members come from singleton-cached providers.
     */
    @CanIgnoreReturnValue
    private BbiService injectBbiService2(BbiService instance) {
      BbiServiceMembersInjector.injectActivityManager(instance, singletonComponent.activityManager.get());
      BbiServiceMembersInjector.injectUserData(instance, singletonComponent.userRepositoryProvider.get());
      BbiServiceMembersInjector.injectConfiguration(instance, singletonComponent.preferenceStoreProvider.get());
      BbiServiceMembersInjector.injectRepository(instance, singletonComponent.sessionManagerProvider.get());
      BbiServiceMembersInjector.injectJobScheduler(instance, singletonComponent.jobScheduler.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PedometerService injectPedometerService2(PedometerService instance) {
      // The data controller and step counter are built new for this injection; the notification
      // manager is shared.
      PedometerServiceMembersInjector.injectDataController(instance, createPedometerHelper());
      PedometerServiceMembersInjector.injectStepCounter(instance, createSensorHelper());
      PedometerServiceMembersInjector.injectNotificationManager(instance, singletonComponent.notificationManager.get());
      return instance;
    }

    /**
     * Sets user repository and preference store.
     */
    @CanIgnoreReturnValue
    private PushService injectPushService2(PushService instance) {
      PushServiceMembersInjector.injectUserData(instance, singletonComponent.userRepositoryProvider.get());
      PushServiceMembersInjector.injectConfiguration(instance, singletonComponent.preferenceStoreProvider.get());
      return instance;
    }

    /**
     * The notification unit and tracker come from this service component's cached providers; the
     * logger is a new EventReporter2.
     */
    @CanIgnoreReturnValue
    private SwpService injectSwpService2(SwpService instance) {
      SwpServiceMembersInjector.injectConfiguration(instance, singletonComponent.swpRepositoryProvider.get());
      SwpServiceMembersInjector.injectNotificationUnit(instance, notificationUnitProvider.get());
      SwpServiceMembersInjector.injectBluetoothManager(instance, singletonComponent.bluetoothManager.get());
      SwpServiceMembersInjector.injectJobScheduler(instance, singletonComponent.jobScheduler.get());
      SwpServiceMembersInjector.injectTracker(instance, notificationHelperProvider.get());
      SwpServiceMembersInjector.injectLogger(instance, new EventReporter2());
      return instance;
    }

    /**
     * Sets only the SWP token repository.
     */
    @CanIgnoreReturnValue
    private SwpJobService injectSwpJobService2(SwpJobService instance) {
      SwpJobServiceMembersInjector.injectConfiguration(instance, singletonComponent.swpRepositoryProvider.get());
      return instance;
    }

    /**
     * Public entry points delegate to the private helpers above.
     */
    @Override
    public void injectSwpService(SwpService swpService) {
      injectSwpService2(swpService);
    }

    @Override
    public void inject(BbiService bbiService) {
      injectBbiService2(bbiService);
    }

    @Override
    public void inject(SwpJobService swpJobService) {
      injectSwpJobService2(swpJobService);
    }

    @Override
    public void injectPushService(PushService pushService) {
      injectPushService2(pushService);
    }

    @Override
    public void injectPedometerService(PedometerService pedometerService) {
      injectPedometerService2(pedometerService);
    }

    /**
     * Same id-switch pattern with the service component reference.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonComponent;

      public final ServiceCImpl serviceComponent;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonComponent, ServiceCImpl serviceComponent,
          int id) {
        this.singletonComponent = singletonComponent;
        this.serviceComponent = serviceComponent;
        this.id = id;
      }

      /**
       * T follows the field this provider is assigned to.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // Context, cached NotificationManager and SWP repository.
          case 0:
          return (T) NotificationHelperFactory.provideNotificationHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule), singletonComponent.notificationManager.get(), singletonComponent.swpRepositoryProvider.get());

          // Reads pedometerManagerProvider, so building this may in turn build the uploader
          // through case 2.
          case 1:
          return (T) ServiceFactory3.provideService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule), singletonComponent.bleManagerProvider.get(), singletonComponent.swpRepositoryProvider.get(), serviceComponent.pedometerManagerProvider.get(), new EventReporter2());

          // Returns the cached uploader instead of building a new one.
          case 2: // TripOutput
          return (T) serviceComponent.bbiConnectionManagerProvider.get();

          // New EventReporter2 per build; context and SWP repository are shared.
          case 3: // TripDataUploader
          return (T) new TripDataUploader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule), singletonComponent.swpRepositoryProvider.get(), new EventReporter2());

          // Unknown ids throw AssertionError with the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
