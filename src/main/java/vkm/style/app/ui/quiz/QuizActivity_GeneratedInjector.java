/*
 * Declares one method taking a QuizActivity, which a Dagger component implements.
 */
package vkm.style.app.ui.quiz;

public interface QuizActivity_GeneratedInjector {
  void injectQuizActivity(QuizActivity quizActivity);
}
