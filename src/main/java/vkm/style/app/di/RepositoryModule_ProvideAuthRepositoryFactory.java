/*
 * Builds an AuthRepository through RepositoryModule. The constructor and create only store the
 * module and the two providers. The work happens in get, which resolves an Api, then a
 * ResponseHandler, and passes both to provideAuthRepository.
 */
package vkm.style.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vkm.style.app.api.Api;
import vkm.style.app.repository.AuthRepository;
import vkm.style.app.utils.resource.ResponseHandler;

public final class RepositoryModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final RepositoryModule module;

  private final Provider<Api> apiProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  public RepositoryModule_ProvideAuthRepositoryFactory(RepositoryModule module,
      Provider<Api> apiProvider, Provider<ResponseHandler> responseHandlerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public AuthRepository get() {
    // Nothing is cached here, so each get call runs the module method again, and the repository it
    // returns may be a new one each time.
    return provideAuthRepository(module, apiProvider.get(), responseHandlerProvider.get());
  }

  public static RepositoryModule_ProvideAuthRepositoryFactory create(RepositoryModule module,
      Provider<Api> apiProvider, Provider<ResponseHandler> responseHandlerProvider) {
    return new RepositoryModule_ProvideAuthRepositoryFactory(module, apiProvider, responseHandlerProvider);
  }

  public static AuthRepository provideAuthRepository(RepositoryModule instance, Api api,
      ResponseHandler response) {
    // checkNotNullFromProvides throws if the module returns null, so callers never get a null
    // AuthRepository from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRepository(api, response));
  }
}
