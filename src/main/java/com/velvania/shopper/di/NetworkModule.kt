/*
 * Supplies the Retrofit services. The app's REST services (Service, PlatformService) live on the
 * configured host, WebServiceOnlyHost on that host's root, and the log table's Service on the
 * configured log host. All share one OkHttpClient and read JSON with Gson.
 */
package com.velvania.shopper.di

import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.refactoring.PlatformService
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.WebServiceOnlyHost
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient()

    /** The Retrofit of the app's host, which Service and PlatformService are created from. */
    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient): Retrofit =
        retrofit(ApplicationsManager.appConfig().host, client)

    @Provides
    @Singleton
    fun provideService(retrofit: Retrofit): Service = retrofit.create(Service::class.java)

    @Provides
    @Singleton
    fun providePlatformService(retrofit: Retrofit): PlatformService =
        retrofit.create(PlatformService::class.java)

    /** The host alone: "https://shop.test/rest1/" gives "https://shop.test/". */
    @Provides
    @Singleton
    @Named("VelvaNiaRetrofitOnlyHost")
    fun provideWebServiceOnlyHost(client: OkHttpClient): WebServiceOnlyHost =
        retrofit(ApplicationsManager.appConfig().host.toHttpUrl().resolve("/").toString(), client)
            .create(WebServiceOnlyHost::class.java)

    /** Service on the log table's host, for PosgrestLogRepositoryImpl's setPosgrestLog. */
    @Provides
    @Singleton
    @Named("PosgrestRetrofit")
    fun providePosgrestService(client: OkHttpClient): Service =
        retrofit(ApplicationsManager.appConfig().logHost, client).create(Service::class.java)

    private fun retrofit(baseUrl: String, client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        // Enqueued calls answer on the main thread, as Retrofit does on a device (elsewhere it
        // answers on OkHttp's thread, where the screens' callbacks cannot show anything).
        .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
        .build()
}
