package com.ralvivo.swp.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;

/** Hilt's wrapper of the SWP service module (trip notifier, upload coordinator), listed in the service component. */
@Module(includes = {unnamed.ServiceModule.class, unnamed.NotificationModule.class})
@InstallIn(ServiceComponent.class)
public final class HiltWrapper_ServiceModule {
}
