/*
 * Sets App's mPrefUtils field from a PrefUtils provider through Dagger's MembersInjector.
 * injectMembers fetches an instance and hands it to the static setter.
 */
package vkm.style.app.app;

import dagger.MembersInjector;

import javax.inject.Provider;

import vkm.style.app.utils.resource.PrefUtils;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<PrefUtils> mPrefUtilsProvider;

  public App_MembersInjector(Provider<PrefUtils> mPrefUtilsProvider) {
    this.mPrefUtilsProvider = mPrefUtilsProvider;
  }

  public static MembersInjector<App> create(Provider<PrefUtils> mPrefUtilsProvider) {
    return new App_MembersInjector(mPrefUtilsProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Each call asks the provider again, so whether every App gets the same PrefUtils depends on
    // the provider.
    injectMPrefUtils(instance, mPrefUtilsProvider.get());
  }

  public static void injectMPrefUtils(App instance, PrefUtils mPrefUtils) {
    instance.mPrefUtils = mPrefUtils;
  }
}
