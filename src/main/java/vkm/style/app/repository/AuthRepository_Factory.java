/*
 * Builds an AuthRepository directly through its constructor, separately from the RepositoryModule
 * route that also yields an AuthRepository. get resolves an Api and a ResponseHandler, then passes
 * them to newInstance.
 */
package vkm.style.app.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import vkm.style.app.api.Api;
import vkm.style.app.utils.resource.ResponseHandler;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<Api> apiProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  public AuthRepository_Factory(Provider<Api> apiProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.apiProvider = apiProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public AuthRepository get() {
    // No instance is kept between calls, so every get produces a new AuthRepository.
    return newInstance(apiProvider.get(), responseHandlerProvider.get());
  }

  public static AuthRepository_Factory create(Provider<Api> apiProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new AuthRepository_Factory(apiProvider, responseHandlerProvider);
  }

  public static AuthRepository newInstance(Api api, ResponseHandler response) {
    // The result of a constructor call cannot be null, so no precondition check wraps it.
    return new AuthRepository(api, response);
  }
}
