package com.ralvivo.activity.entrance.inspection.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/** The entrance inspection (StartupValidator), for the activity-retained component. */
@Module(includes = {unnamed.RepositoryModule.class})
@InstallIn(ActivityRetainedComponent.class)
public final class InspectionModule {
}
