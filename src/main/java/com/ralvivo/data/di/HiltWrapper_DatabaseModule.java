package com.ralvivo.data.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** Hilt's wrapper of DatabaseModule (the Room database), listed in the singleton component. */
@Module(includes = {unnamed.DatabaseModule.class})
@InstallIn(SingletonComponent.class)
public final class HiltWrapper_DatabaseModule {
}
