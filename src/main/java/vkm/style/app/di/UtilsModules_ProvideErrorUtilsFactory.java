/*
 * Creates ErrorUtils for injection by taking a Context from its provider and giving it to
 * UtilsModules.provideErrorUtils. The ErrorUtils made here is one of the inputs the
 * ResponseHandler factory in this package requires.
 */
package vkm.style.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vkm.style.app.utils.error.ErrorUtils;

public final class UtilsModules_ProvideErrorUtilsFactory implements Factory<ErrorUtils> {
  private final UtilsModules module;

  private final Provider<Context> contextProvider;

  public UtilsModules_ProvideErrorUtilsFactory(UtilsModules module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorUtils get() {
    // The Context is resolved only when an ErrorUtils is actually requested, not when the factory
    // is built.
    return provideErrorUtils(module, contextProvider.get());
  }

  public static UtilsModules_ProvideErrorUtilsFactory create(UtilsModules module,
      Provider<Context> contextProvider) {
    return new UtilsModules_ProvideErrorUtilsFactory(module, contextProvider);
  }

  public static ErrorUtils provideErrorUtils(UtilsModules instance, Context context) {
    // A null from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorUtils(context));
  }
}
