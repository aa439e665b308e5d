/*
 * Gives a SplashActivity its PrefUtils. The provider kept by the constructor or create is asked
 * for an instance on each injectMembers call. That instance goes to injectMPrefUtils, which
 * assigns it to the activity's mPrefUtils field.
 */
package vkm.style.app.ui.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import vkm.style.app.utils.resource.PrefUtils;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<PrefUtils> mPrefUtilsProvider;

  public SplashActivity_MembersInjector(Provider<PrefUtils> mPrefUtilsProvider) {
    this.mPrefUtilsProvider = mPrefUtilsProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<PrefUtils> mPrefUtilsProvider) {
    return new SplashActivity_MembersInjector(mPrefUtilsProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectMPrefUtils(instance, mPrefUtilsProvider.get());
  }

  public static void injectMPrefUtils(SplashActivity instance, PrefUtils mPrefUtils) {
    // Direct assignment, so the field cannot be private.
    instance.mPrefUtils = mPrefUtils;
  }
}
