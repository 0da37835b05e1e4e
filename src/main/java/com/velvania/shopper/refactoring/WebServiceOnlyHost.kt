/*
 * Retrofit interface for the services that live at the root of the app's host rather than under
 * its REST path. Its calls come with the screens that make them: getProducts asks the product-list
 * service a showcase row names (its path, like "showcase/products") with the row's query.
 */
package com.velvania.shopper.refactoring

import com.velvania.model.response.ProductGalleryResponseItem
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface WebServiceOnlyHost {

    @GET("{apiName}")
    suspend fun getProducts(
        @Path(value = "apiName", encoded = true) apiName: String,
        @QueryMap queries: Map<String, @JvmSuppressWildcards Any>
    ): Response<ProductGalleryResponseItem>
}
