/*
 * Wraps a SharedPreferences instance into PrefUtils through UtilsModules.providePrefUtils. The
 * resulting PrefUtils is the input the Api factory in this package consumes, so Api creation
 * depends on this factory.
 */
package vkm.style.app.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vkm.style.app.utils.resource.PrefUtils;

public final class UtilsModules_ProvidePrefUtilsFactory implements Factory<PrefUtils> {
  private final UtilsModules module;

  private final Provider<SharedPreferences> preferencesProvider;

  public UtilsModules_ProvidePrefUtilsFactory(UtilsModules module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PrefUtils get() {
    // The preferences are fetched from the provider on each call rather than held in a field, so
    // this factory itself keeps no shared state between calls.
    return providePrefUtils(module, preferencesProvider.get());
  }

  public static UtilsModules_ProvidePrefUtilsFactory create(UtilsModules module,
      Provider<SharedPreferences> preferencesProvider) {
    return new UtilsModules_ProvidePrefUtilsFactory(module, preferencesProvider);
  }

  public static PrefUtils providePrefUtils(UtilsModules instance, SharedPreferences preferences) {
    // Rejects a null PrefUtils from the module method with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePrefUtils(preferences));
  }
}
