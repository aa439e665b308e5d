/*
 * Fills a QuizResultActivity's mPrefUtils field from a stored provider. The constructor or create
 * keeps the provider. injectMembers fetches an instance and passes it to the static
 * injectMPrefUtils, which other code can also call with a PrefUtils it already holds.
 */
package vkm.style.app.ui.quiz;

import dagger.MembersInjector;

import javax.inject.Provider;

import vkm.style.app.utils.resource.PrefUtils;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuizResultActivity_MembersInjector implements MembersInjector<QuizResultActivity> {
  private final Provider<PrefUtils> mPrefUtilsProvider;

  public QuizResultActivity_MembersInjector(Provider<PrefUtils> mPrefUtilsProvider) {
    this.mPrefUtilsProvider = mPrefUtilsProvider;
  }

  public static MembersInjector<QuizResultActivity> create(Provider<PrefUtils> mPrefUtilsProvider) {
    return new QuizResultActivity_MembersInjector(mPrefUtilsProvider);
  }

  @Override
  public void injectMembers(QuizResultActivity instance) {
    // Fetches from the provider on each call, so whether two activities share one PrefUtils
    // depends on the provider's scope.
    injectMPrefUtils(instance, mPrefUtilsProvider.get());
  }

  public static void injectMPrefUtils(QuizResultActivity instance, PrefUtils mPrefUtils) {
    instance.mPrefUtils = mPrefUtils;
  }
}
