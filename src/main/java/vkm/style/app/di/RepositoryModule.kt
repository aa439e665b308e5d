/*
 * Tells the app-wide Hilt component how to build the auth and home repositories, each wrapping the
 * shared Api and ResponseHandler.
 */
package vkm.style.app.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import vkm.style.app.api.Api
import vkm.style.app.repository.AuthRepository
import vkm.style.app.repository.HomeRepository
import vkm.style.app.utils.resource.ResponseHandler

@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {

    @Singleton
    @Provides
    fun provideAuthRepository(api: Api, responseHandler: ResponseHandler,  ) =
            AuthRepository(api, responseHandler)

    @Singleton
    @Provides
    fun provideHomeRepository(api: Api, responseHandler: ResponseHandler) =
            HomeRepository(api, responseHandler)
}
