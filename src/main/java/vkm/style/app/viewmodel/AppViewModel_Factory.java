/*
 * Builds AppViewModel instances for Dagger. get takes an AppRepository from the stored provider on
 * every call and hands it to newInstance, which simply calls the constructor. create and the
 * constructor only store the provider.
 */
package vkm.style.app.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import vkm.style.app.repository.AppRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppViewModel_Factory implements Factory<AppViewModel> {
  private final Provider<AppRepository> repositoryProvider;

  public AppViewModel_Factory(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AppViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static AppViewModel_Factory create(Provider<AppRepository> repositoryProvider) {
    return new AppViewModel_Factory(repositoryProvider);
  }

  public static AppViewModel newInstance(AppRepository repository) {
    return new AppViewModel(repository);
  }
}
