/*
 * Supplies the Api object for injection: get takes a PrefUtils from its provider and passes it to
 * NetworkModule.provideAPIService. The static provideAPIService helper makes the same call when a
 * module and PrefUtils are already at hand.
 */
package vkm.style.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vkm.style.app.api.Api;
import vkm.style.app.utils.resource.PrefUtils;

/**
 * Api factory class.
 */

public final class NetworkModule_ProvideAPIServiceFactory implements Factory<Api> {
  private final NetworkModule module;

  private final Provider<PrefUtils> prefUtilsProvider;

  public NetworkModule_ProvideAPIServiceFactory(NetworkModule module,
      Provider<PrefUtils> prefUtilsProvider) {
    this.module = module;
    this.prefUtilsProvider = prefUtilsProvider;
  }

  @Override
  public Api get() {
    // The provider is asked on every call, so whether the same PrefUtils comes back depends on how
    // that provider is scoped.
    return provideAPIService(module, prefUtilsProvider.get());
  }

  public static NetworkModule_ProvideAPIServiceFactory create(NetworkModule module,
      Provider<PrefUtils> prefUtilsProvider) {
    return new NetworkModule_ProvideAPIServiceFactory(module, prefUtilsProvider);
  }

  public static Api provideAPIService(NetworkModule instance, PrefUtils prefUtils) {
    // A null returned by the module method is rejected with a NullPointerException instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAPIService(prefUtils));
  }
}
