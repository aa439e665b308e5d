/*
 * Gives a QuizActivity its PrefUtils. The constructor or create stores a provider, and
 * injectMembers asks that provider for an instance on every call. It then passes the instance to
 * injectMPrefUtils, which writes the activity's mPrefUtils field.
 */
package vkm.style.app.ui.quiz;

import dagger.MembersInjector;

import javax.inject.Provider;

import vkm.style.app.utils.resource.PrefUtils;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuizActivity_MembersInjector implements MembersInjector<QuizActivity> {
  private final Provider<PrefUtils> mPrefUtilsProvider;

  public QuizActivity_MembersInjector(Provider<PrefUtils> mPrefUtilsProvider) {
    this.mPrefUtilsProvider = mPrefUtilsProvider;
  }

  public static MembersInjector<QuizActivity> create(Provider<PrefUtils> mPrefUtilsProvider) {
    return new QuizActivity_MembersInjector(mPrefUtilsProvider);
  }

  @Override
  public void injectMembers(QuizActivity instance) {
    injectMPrefUtils(instance, mPrefUtilsProvider.get());
  }

  public static void injectMPrefUtils(QuizActivity instance, PrefUtils mPrefUtils) {
    // Plain field assignment, so mPrefUtils must stay visible to this package.
    instance.mPrefUtils = mPrefUtils;
  }
}
