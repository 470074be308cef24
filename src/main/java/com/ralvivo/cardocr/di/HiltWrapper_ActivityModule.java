package com.ralvivo.cardocr.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

/** Hilt's wrapper of the card-OCR module (the OCR result store), listed in the activity-retained component. */
@Module(includes = {unnamed.ActivityRetainedModule.class})
@InstallIn(ActivityRetainedComponent.class)
public final class HiltWrapper_ActivityModule {
}
