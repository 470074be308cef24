/*
 * Tells Hilt which class to supply for each of five interfaces injected across the app. @Binds
 * needs no provider code, so Hilt must be able to build each parameter type itself. Each binding
 * is @Singleton in SingletonComponent, so every injection point of an interface in the process
 * shares one instance.
 */
package com.ralvivo.data.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import unnamed.EventSource;
import unnamed.GpsLocationSource;
import unnamed.HostConfigStore;
import unnamed.PreferenceStore;
import unnamed.SessionManager;
import unnamed.SwpTokenRepository;
import unnamed.TripTracker;
import unnamed.UserRepository;
import unnamed.UserSession;
import unnamed.UserTokenRepository;

/** Hilt's wrapper of the repository bindings: each interface the app injects, bound to its one implementation. */
@Module
@InstallIn(SingletonComponent.class)
public abstract class HiltWrapper_RepositoryModule {
  /**
   * Callers inject only the interface, so switching an implementation means changing just the
   * parameter type here.
   */
  @Binds
  @Singleton
  abstract PreferenceStore bindPreferenceStore(HostConfigStore store);

  @Binds
  @Singleton
  abstract SessionManager bindSessionManager(TripTracker tracker);

  @Binds
  @Singleton
  abstract UserRepository bindUserRepository(UserTokenRepository repository);

  @Binds
  @Singleton
  abstract UserSession bindUserSession(SwpTokenRepository repository);

  @Binds
  @Singleton
  abstract EventSource bindEventSource(GpsLocationSource source);
}
