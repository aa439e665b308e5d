/*
 * Constructs a HomeRepository from an Api and a ResponseHandler without going through a module
 * method. The stored providers are resolved in get, and newInstance invokes the constructor.
 */
package vkm.style.app.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import vkm.style.app.api.Api;
import vkm.style.app.utils.resource.ResponseHandler;

public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<Api> apiProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  public HomeRepository_Factory(Provider<Api> apiProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.apiProvider = apiProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public HomeRepository get() {
    // The Api is resolved before the ResponseHandler on each call, and a fresh repository results
    // every time.
    return newInstance(apiProvider.get(), responseHandlerProvider.get());
  }

  public static HomeRepository_Factory create(Provider<Api> apiProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new HomeRepository_Factory(apiProvider, responseHandlerProvider);
  }

  public static HomeRepository newInstance(Api api, ResponseHandler response) {
    // Direct construction means no null check is needed on the result.
    return new HomeRepository(api, response);
  }
}
