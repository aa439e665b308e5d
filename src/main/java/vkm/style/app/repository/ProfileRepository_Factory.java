/*
 * Builds a ProfileRepository by resolving an Api and a ResponseHandler from providers and passing
 * them to the repository's constructor. The static newInstance lets callers build one directly
 * when both dependencies are already available.
 */
package vkm.style.app.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import vkm.style.app.api.Api;
import vkm.style.app.utils.resource.ResponseHandler;

public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  private final Provider<Api> apiProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  public ProfileRepository_Factory(Provider<Api> apiProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.apiProvider = apiProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public ProfileRepository get() {
    // Nothing is cached here, so each call resolves both providers again and returns a new
    // ProfileRepository.
    return newInstance(apiProvider.get(), responseHandlerProvider.get());
  }

  public static ProfileRepository_Factory create(Provider<Api> apiProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new ProfileRepository_Factory(apiProvider, responseHandlerProvider);
  }

  public static ProfileRepository newInstance(Api api, ResponseHandler response) {
    // Because this is a plain constructor call, the result is never null and is returned without a
    // check.
    return new ProfileRepository(api, response);
  }
}
