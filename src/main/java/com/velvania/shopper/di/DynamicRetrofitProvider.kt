/*
 * Creates a Retrofit service for a base URL known only at run time, over the app's OkHttpClient
 * and Gson. Each call builds a new Retrofit for the URL it is given.
 */
package com.velvania.shopper.di

import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Singleton
class DynamicRetrofitProvider @Inject constructor(private val client: OkHttpClient) {

    /** baseUrl must end with "/", as Retrofit requires. */
    fun <T> createService(baseUrl: String, serviceClass: Class<T>): T = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(serviceClass)
}
