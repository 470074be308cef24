package com.ralvivo.data.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** Hilt's wrapper of the data-source module (the auth and health-check clients), listed in the singleton component. */
@Module(includes = {unnamed.AppProvidersModule.class})
@InstallIn(SingletonComponent.class)
public final class HiltWrapper_SourceModule {
}
