/*
 * Declares one method taking a StartQuizActivity, which a Dagger component implements.
 */
package vkm.style.app.ui.quiz;

public interface StartQuizActivity_GeneratedInjector {
  void injectStartQuizActivity(StartQuizActivity startQuizActivity);
}
