package com.ralvivo.data.repository.pedometer;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import unnamed.PedometerDataSource;
import unnamed.PedometerRepository;
import unnamed.PedometerRepository2;
import unnamed.StepDataRepository;

/** Hilt's wrapper of the pedometer bindings: the server repository and the local step data source. */
@Module
@InstallIn(SingletonComponent.class)
public abstract class HiltWrapper_HiltModule {
  @Binds
  @Singleton
  abstract PedometerRepository bindPedometerRepository(PedometerRepository2 repository);

  @Binds
  @Singleton
  abstract PedometerDataSource bindPedometerDataSource(StepDataRepository repository);
}
