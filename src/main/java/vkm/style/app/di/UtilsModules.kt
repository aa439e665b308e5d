/*
 * Supplies Hilt with app-wide utility singletons. SharedPreferences is built from the application
 * context and feeds PrefUtils, while ErrorUtils feeds ResponseHandler, so every injection site
 * shares one instance of each.
 */
package vkm.style.app.di

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import vkm.style.app.utils.error.ErrorUtils
import vkm.style.app.utils.resource.PrefUtils
import vkm.style.app.utils.resource.ResponseHandler

@Module
@InstallIn(SingletonComponent::class)
class UtilsModules {

    /**
     * The app's default preferences file ("<package>_preferences"), the one
     * PreferenceManager.getDefaultSharedPreferences also opens.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

    /**
     * Receives the same SharedPreferences instance that provideSharedPreferences returns.
     */
    @Provides
    @Singleton
    fun providePrefUtils(preferences: SharedPreferences): PrefUtils = PrefUtils(preferences)

    @Provides
    @Singleton
    fun provideErrorUtils(@ApplicationContext context: Context): ErrorUtils = ErrorUtils(context)

    /**
     * Hilt resolves errorUtils from provideErrorUtils, so ResponseHandler and every other consumer
     * share one ErrorUtils.
     */
    @Provides
    @Singleton
    fun provideResponseHandler(
        @ApplicationContext context: Context,
        errorUtils: ErrorUtils
    ): ResponseHandler = ResponseHandler(context, errorUtils)
}
