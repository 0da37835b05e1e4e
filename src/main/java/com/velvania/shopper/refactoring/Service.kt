/*
 * Retrofit interface for the app's REST services. setPosgrestLog inserts one row into a
 * PostgREST-style table: it POSTs the row as a JSON object to the table's path and asks for the
 * inserted row back as a single object rather than an array.
 */
package com.velvania.shopper.refactoring

import com.velvania.model.PosgrestLogModel
import java.util.HashMap
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface Service {

    @Headers("Prefer: return=representation", "Accept: application/vnd.pgrst.object+json")
    @POST("{tableName}")
    suspend fun setPosgrestLog(
        @Path("tableName") tableName: String,
        @Body params: HashMap<String, Any>
    ): Response<PosgrestLogModel>
}
