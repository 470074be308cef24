package com.ralvivo.base.systemmanager.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** The system services (location, notification, job, sensor, Bluetooth, activity managers) for the singleton component. */
@Module(includes = {unnamed.SystemServiceModule.class})
@InstallIn(SingletonComponent.class)
public final class SystemManagerModule {
}
