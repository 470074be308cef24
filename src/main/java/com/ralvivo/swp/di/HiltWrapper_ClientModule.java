package com.ralvivo.swp.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/** Hilt's wrapper of the SWP client module (the service launcher), listed in the activity-retained component. */
@Module(includes = {unnamed.SwpServiceModule.class})
@InstallIn(ActivityRetainedComponent.class)
public final class HiltWrapper_ClientModule {
}
