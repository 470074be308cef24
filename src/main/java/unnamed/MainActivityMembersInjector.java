/*
 * Fills six fields of a MainActivity from six providers. The providers are stored once, either
 * through the constructor or through create. Each injectMembers call then pulls one value from
 * every provider and hands it to the matching static setter. The setters are public and static, so
 * other code can set one field on its own without building an injector.
 */
package unnamed;

import com.ralvivo.activity.MainActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  /**
   * Each field is read once per injectMembers call. Whether get returns a new object or a shared
   * one is decided by how the provider was bound, not by this class.
   */
  public final Provider<UserRepository> userDataProvider;

  public final Provider<PreferenceStore> configurationProvider;

  public final Provider<SwpServiceLauncher> swpManagerProvider;

  public final Provider<UserSession> swpConfigurationProvider;

  public final Provider<BbiRepository> bbiRepositoryProvider;

  public final Provider<Permissions> permissionsProvider;

  /**
   * The providers are only stored here, without null checks, and none of them is called. A null
   * provider fails only later, when injectMembers calls get on it.
   */
  public MainActivityMembersInjector(Provider<UserRepository> userDataProvider,
      Provider<PreferenceStore> configurationProvider, Provider<SwpServiceLauncher> swpManagerProvider,
      Provider<UserSession> swpConfigurationProvider,
      Provider<BbiRepository> bbiRepositoryProvider, Provider<Permissions> permissionsProvider) {
    this.userDataProvider = userDataProvider;
    this.configurationProvider = configurationProvider;
    this.swpManagerProvider = swpManagerProvider;
    this.swpConfigurationProvider = swpConfigurationProvider;
    this.bbiRepositoryProvider = bbiRepositoryProvider;
    this.permissionsProvider = permissionsProvider;
  }

  /**
   * Static factory that does exactly what the constructor does, but with the MembersInjector
   * interface as its return type.
   */
  public static MembersInjector<MainActivity> create(Provider<UserRepository> userDataProvider,
      Provider<PreferenceStore> configurationProvider, Provider<SwpServiceLauncher> swpManagerProvider,
      Provider<UserSession> swpConfigurationProvider,
      Provider<BbiRepository> bbiRepositoryProvider, Provider<Permissions> permissionsProvider) {
    return new MainActivityMembersInjector(userDataProvider, configurationProvider, swpManagerProvider, swpConfigurationProvider, bbiRepositoryProvider, permissionsProvider);
  }

  /**
   * Each provider is asked for its value in this order, one at a time. Each get happens just
   * before its own assignment. If a get throws, the fields listed before it are already set and
   * the rest keep their old values.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectUserData(instance, userDataProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    injectSwpManager(instance, swpManagerProvider.get());
    injectSwpConfiguration(instance, swpConfigurationProvider.get());
    injectBbiRepository(instance, bbiRepositoryProvider.get());
    injectPermissions(instance, permissionsProvider.get());
  }

  /**
   * The setter writes the field directly. MainActivity is in another package, so the userData
   * field must stay public and keep this name and type, or this line stops compiling.
   */
  @InjectedFieldSignature("com.ralvivo.activity.MainActivity.userData")
  public static void injectUserData(MainActivity instance, UserRepository userData) {
    instance.userData = userData;
  }

  @InjectedFieldSignature("com.ralvivo.activity.MainActivity.configuration")
  public static void injectConfiguration(MainActivity instance, PreferenceStore configuration) {
    instance.configuration = configuration;
  }

  @InjectedFieldSignature("com.ralvivo.activity.MainActivity.swpManager")
  public static void injectSwpManager(MainActivity instance, SwpServiceLauncher swpManager) {
    instance.swpManager = swpManager;
  }

  @InjectedFieldSignature("com.ralvivo.activity.MainActivity.swpConfiguration")
  public static void injectSwpConfiguration(MainActivity instance, UserSession swpConfiguration) {
    instance.swpConfiguration = swpConfiguration;
  }

  @InjectedFieldSignature("com.ralvivo.activity.MainActivity.bbiRepository")
  public static void injectBbiRepository(MainActivity instance, BbiRepository bbiRepository) {
    instance.bbiRepository = bbiRepository;
  }

  @InjectedFieldSignature("com.ralvivo.activity.MainActivity.permissions")
  public static void injectPermissions(MainActivity instance, Permissions permissions) {
    instance.permissions = permissions;
  }
}
