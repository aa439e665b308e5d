/*
 * Declares one method taking a QuizResultActivity, which a Dagger component implements.
 */
package vkm.style.app.ui.quiz;

public interface QuizResultActivity_GeneratedInjector {
  void injectQuizResultActivity(QuizResultActivity quizResultActivity);
}
