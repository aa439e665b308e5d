/*
 * Supplies the app's Retrofit-backed Api to Hilt. provideAPIService builds Retrofit with a default
 * OkHttpClient and a lenient Gson converter, then creates the Api proxy. Every class that injects
 * Api gets that same instance.
 */
package vkm.style.app.di

import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import vkm.style.app.api.Api
import vkm.style.app.utils.Constants
import vkm.style.app.utils.resource.PrefUtils

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /**
     * One Api for the whole app, against Constants.UrlsAndPaths.BASE_URL as it is when first
     * injected. Gson is lenient so loosely formed server JSON still parses. No screen stores an
     * auth token, so prefUtils adds nothing to the requests.
     */
    @Provides
    @Singleton
    fun provideAPIService(prefUtils: PrefUtils): Api =
        Retrofit.Builder()
            .baseUrl(Constants.UrlsAndPaths.BASE_URL)
            .client(OkHttpClient.Builder().build())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .build()
            .create(Api::class.java)
}
