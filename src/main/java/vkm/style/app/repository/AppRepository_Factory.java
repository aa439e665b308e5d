/*
 * Creates an AppRepository by calling its constructor directly, with no module method involved.
 * get resolves an Api and a ResponseHandler from the stored providers, and newInstance builds the
 * repository from them.
 */
package vkm.style.app.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import vkm.style.app.api.Api;
import vkm.style.app.utils.resource.ResponseHandler;

public final class AppRepository_Factory implements Factory<AppRepository> {
  private final Provider<Api> apiProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  public AppRepository_Factory(Provider<Api> apiProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.apiProvider = apiProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public AppRepository get() {
    // Each call resolves both dependencies again and constructs a fresh AppRepository.
    return newInstance(apiProvider.get(), responseHandlerProvider.get());
  }

  public static AppRepository_Factory create(Provider<Api> apiProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new AppRepository_Factory(apiProvider, responseHandlerProvider);
  }

  public static AppRepository newInstance(Api api, ResponseHandler response) {
    // No null check is needed here, because a constructor never returns null.
    return new AppRepository(api, response);
  }
}
