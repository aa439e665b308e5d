/*
 * Declares one method taking a SplashActivity, which a Dagger component implements.
 */
package vkm.style.app.ui.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
