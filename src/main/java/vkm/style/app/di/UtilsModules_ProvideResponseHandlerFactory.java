/*
 * Builds the ResponseHandler that every repository factory in this document takes alongside the
 * Api. get resolves a Context and an ErrorUtils and passes both to
 * UtilsModules.provideResponseHandler. The ErrorUtils normally comes from
 * UtilsModules_ProvideErrorUtilsFactory, which itself also needs a Context.
 */
package vkm.style.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vkm.style.app.utils.error.ErrorUtils;
import vkm.style.app.utils.resource.ResponseHandler;

public final class UtilsModules_ProvideResponseHandlerFactory implements Factory<ResponseHandler> {
  private final UtilsModules module;

  private final Provider<Context> contextProvider;

  private final Provider<ErrorUtils> errorUtilsProvider;

  public UtilsModules_ProvideResponseHandlerFactory(UtilsModules module,
      Provider<Context> contextProvider, Provider<ErrorUtils> errorUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.errorUtilsProvider = errorUtilsProvider;
  }

  @Override
  public ResponseHandler get() {
    // The Context is resolved before the ErrorUtils. A failure in either provider stops the call
    // before any handler exists.
    return provideResponseHandler(module, contextProvider.get(), errorUtilsProvider.get());
  }

  public static UtilsModules_ProvideResponseHandlerFactory create(UtilsModules module,
      Provider<Context> contextProvider, Provider<ErrorUtils> errorUtilsProvider) {
    return new UtilsModules_ProvideResponseHandlerFactory(module, contextProvider, errorUtilsProvider);
  }

  public static ResponseHandler provideResponseHandler(UtilsModules instance, Context context,
      ErrorUtils errorUtils) {
    // A null ResponseHandler from the module is turned into a NullPointerException, so
    // repositories never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideResponseHandler(context, errorUtils));
  }
}
