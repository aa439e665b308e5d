/*
 * Produces a HomeRepository by handing an Api and a ResponseHandler to
 * RepositoryModule.provideHomeRepository. create stores the providers without touching them. Only
 * get resolves them, in the order Api first, then ResponseHandler.
 */
package vkm.style.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vkm.style.app.api.Api;
import vkm.style.app.repository.HomeRepository;
import vkm.style.app.utils.resource.ResponseHandler;

public final class RepositoryModule_ProvideHomeRepositoryFactory implements Factory<HomeRepository> {
  private final RepositoryModule module;

  private final Provider<Api> apiProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  public RepositoryModule_ProvideHomeRepositoryFactory(RepositoryModule module,
      Provider<Api> apiProvider, Provider<ResponseHandler> responseHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public HomeRepository get() {
    // If either provider throws while resolving its dependency, the module method is never reached
    // and no repository is built.
    return provideHomeRepository(module, apiProvider.get(), responseHandlerProvider.get());
  }

  public static RepositoryModule_ProvideHomeRepositoryFactory create(RepositoryModule module,
      Provider<Api> apiProvider, Provider<ResponseHandler> responseHandlerProvider) {
    return new RepositoryModule_ProvideHomeRepositoryFactory(module, apiProvider, responseHandlerProvider);
  }

  public static HomeRepository provideHomeRepository(RepositoryModule instance, Api api,
      ResponseHandler response) {
    // The module method must not return null; a null result ends in a NullPointerException here
    // rather than being passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeRepository(api, response));
  }
}
