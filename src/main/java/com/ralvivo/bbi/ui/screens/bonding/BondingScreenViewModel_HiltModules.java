/*
 * Registers BondingScreenViewModel with Hilt in two halves. KeyModule adds its fully qualified
 * name to the activity-retained key set, and BindsModule maps the same string key to the
 * BondingScreenViewModel instance inside the ViewModel component. The two strings must match
 * exactly, or the key that is listed finds no binding.
 */
package com.ralvivo.bbi.ui.screens.bonding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * The Hilt binding of BondingScreenViewModel: its key in the activity-retained key set, and its entry in the ViewModel map
 * (HiltComponents.ViewModelCImpl provides the instance).
 */
@OriginatingElement(
    topLevelClass = BondingScreenViewModel.class
)
public final class BondingScreenViewModel_HiltModules {
  /**
   * Private constructor; only the nested modules are used.
   */
  private BondingScreenViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no factory code, because BondingScreenViewModel itself must be injectable for
     * Hilt to supply it.
     */
    @Binds
    @IntoMap
    @StringKey("com.ralvivo.bbi.ui.screens.bonding.BondingScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BondingScreenViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the @StringKey on BindsModule.binds.
      return "com.ralvivo.bbi.ui.screens.bonding.BondingScreenViewModel";
    }
  }
}
